package jp.valsarel.base.model;

import javax.xml.bind.Element;

/**
 * JAXB Element form of NotaryId; valueObject holds the wrapped NotaryId content.
 */
public interface NotaryIdElem
    extends Element, NotaryId {

    /**
     * Gets the value of the valueObject property.
     */
    public NotaryId getValueObject();

    /**
     * Sets the value of the valueObject property.
     */
    public void setValueObject(NotaryId value);

}

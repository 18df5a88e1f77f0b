package jp.valsarel.base.model;

import javax.xml.bind.Element;

/**
 * JAXB Element form of Notary; valueObject holds the wrapped Notary content.
 */
public interface NotaryElem
    extends Element, Notary {

    /**
     * Gets the value of the valueObject property.
     */
    public Notary getValueObject();

    /**
     * Sets the value of the valueObject property.
     */
    public void setValueObject(Notary value);

}

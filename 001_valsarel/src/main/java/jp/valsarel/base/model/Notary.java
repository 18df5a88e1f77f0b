package jp.valsarel.base.model;

import java.util.List;

/**
 * Adds a raw attributeElem list with no setter; entries change through getAttributeElem.
 */
public interface Notary
    extends NotaryId {

    /**
     * Gets the value of the attributeElem property.
     */
    public List getAttributeElem();

    /**
     * Checks if the attributeElem property is set.
     */
    public boolean isSetAttributeElem();

    /**
     * Unsets the attributeElem property.
     */
    public void unsetAttributeElem();

}

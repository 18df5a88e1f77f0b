package jp.valsarel.base.model;

/**
 * Extends Notary with nine flags: the eight shared with NotaryIdInfo and IdentificationInfo, plus
 * attributeElemEnable, which only this type declares. Each flag has get, set, isSet and unset
 * methods, so it is unset, true or false. isX returns a primitive boolean, so call isSetX before
 * trusting a false result. NotaryInfo is a NotaryId through Notary, but it is not a NotaryIdInfo.
 * It cannot be passed where a NotaryIdInfo is expected, even though the eight common methods match
 * in name and type.
 */
public interface NotaryInfo
    extends Notary {

    /**
     * Gets the value of the validtimeStartEnable property.
     */
    public boolean isValidtimeStartEnable();

    /**
     * Sets the value of the validtimeStartEnable property.
     */
    public void setValidtimeStartEnable(boolean value);

    /**
     * Checks if the validtimeStartEnable property is set.
     */
    public boolean isSetValidtimeStartEnable();

    /**
     * Unsets the validtimeStartEnable property.
     */
    public void unsetValidtimeStartEnable();

    /**
     * Gets the value of the extensionEnable property.
     */
    public boolean isExtensionEnable();

    /**
     * Sets the value of the extensionEnable property.
     */
    public void setExtensionEnable(boolean value);

    /**
     * Checks if the extensionEnable property is set.
     */
    public boolean isSetExtensionEnable();

    /**
     * Unsets the extensionEnable property.
     */
    public void unsetExtensionEnable();

    /**
     * Gets the value of the commentEnable property.
     */
    public boolean isCommentEnable();

    /**
     * Sets the value of the commentEnable property.
     */
    public void setCommentEnable(boolean value);

    /**
     * Checks if the commentEnable property is set.
     */
    public boolean isSetCommentEnable();

    /**
     * Unsets the commentEnable property.
     */
    public void unsetCommentEnable();

    /**
     * Gets the value of the regstryTimeEnable property.
     */
    public boolean isRegstryTimeEnable();

    /**
     * Sets the value of the regstryTimeEnable property.
     */
    public void setRegstryTimeEnable(boolean value);

    /**
     * Checks if the regstryTimeEnable property is set.
     */
    public boolean isSetRegstryTimeEnable();

    /**
     * Unsets the regstryTimeEnable property.
     */
    public void unsetRegstryTimeEnable();

    /**
     * Gets the value of the updateTimeEnable property.
     */
    public boolean isUpdateTimeEnable();

    /**
     * Sets the value of the updateTimeEnable property.
     */
    public void setUpdateTimeEnable(boolean value);

    /**
     * Checks if the updateTimeEnable property is set.
     */
    public boolean isSetUpdateTimeEnable();

    /**
     * Unsets the updateTimeEnable property.
     */
    public void unsetUpdateTimeEnable();

    /**
     * Gets the value of the statusEnable property.
     */
    public boolean isStatusEnable();

    /**
     * Sets the value of the statusEnable property.
     */
    public void setStatusEnable(boolean value);

    /**
     * Checks if the statusEnable property is set.
     */
    public boolean isSetStatusEnable();

    /**
     * Unsets the statusEnable property.
     */
    public void unsetStatusEnable();

    /**
     * Gets the value of the rootEnable property.
     */
    public boolean isRootEnable();

    /**
     * Sets the value of the rootEnable property.
     */
    public void setRootEnable(boolean value);

    /**
     * Checks if the rootEnable property is set.
     */
    public boolean isSetRootEnable();

    /**
     * Unsets the rootEnable property.
     */
    public void unsetRootEnable();

    /**
     * Gets the value of the attributeElemEnable property.
     */
    public boolean isAttributeElemEnable();

    /**
     * Sets the value of the attributeElemEnable property.
     */
    public void setAttributeElemEnable(boolean value);

    /**
     * Checks if the attributeElemEnable property is set.
     */
    public boolean isSetAttributeElemEnable();

    /**
     * Unsets the attributeElemEnable property.
     */
    public void unsetAttributeElemEnable();

    /**
     * Gets the value of the validtimeEndEnable property.
     */
    public boolean isValidtimeEndEnable();

    /**
     * Sets the value of the validtimeEndEnable property.
     */
    public void setValidtimeEndEnable(boolean value);

    /**
     * Checks if the validtimeEndEnable property is set.
     */
    public boolean isSetValidtimeEndEnable();

    /**
     * Unsets the validtimeEndEnable property.
     */
    public void unsetValidtimeEndEnable();

}

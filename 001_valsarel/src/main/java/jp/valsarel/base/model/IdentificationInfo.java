package jp.valsarel.base.model;

/**
 * Adds eight boolean flags to Identification. Each flag has get, set, isSet and unset methods, so
 * it has three states: unset, true and false. isX returns a primitive boolean and cannot report
 * absence, so call isSetX first to tell an unset flag from one set to false. The spelling
 * regstryTime is part of the method names, and callers depend on it. NotaryIdInfo declares the
 * same eight flags, but neither type extends the other. An IdentificationInfo therefore cannot be
 * passed where a NotaryIdInfo is expected.
 */
public interface IdentificationInfo
    extends Identification {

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

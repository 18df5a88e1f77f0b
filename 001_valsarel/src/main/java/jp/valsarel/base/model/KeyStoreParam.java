package jp.valsarel.base.model;

/**
 * Settings for one key store entry. name, uri, alias, storePass and keyPass are strings that may
 * be left unset. isSetX tells whether a value was given, and unsetX returns the property to the
 * unset state. storePassSave and keyPassSave are separate boolean properties with their own
 * methods. Setting a password string does not change its Save flag through this interface. The
 * Save flags are primitives, so isSetX is needed to tell unset from false.
 */
public interface KeyStoreParam {

    /**
     * Gets the value of the keyPassSave property.
     */
    public boolean isKeyPassSave();

    /**
     * Sets the value of the keyPassSave property.
     */
    public void setKeyPassSave(boolean value);

    /**
     * Checks if the keyPassSave property is set.
     */
    public boolean isSetKeyPassSave();

    /**
     * Unsets the keyPassSave property.
     */
    public void unsetKeyPassSave();

    /**
     * Gets the value of the storePass property.
     */
    public String getStorePass();

    /**
     * Sets the value of the storePass property.
     */
    public void setStorePass(String value);

    /**
     * Checks if the storePass property is set.
     */
    public boolean isSetStorePass();

    /**
     * Unsets the storePass property.
     */
    public void unsetStorePass();

    /**
     * Gets the value of the keyPass property.
     */
    public String getKeyPass();

    /**
     * Sets the value of the keyPass property.
     */
    public void setKeyPass(String value);

    /**
     * Checks if the keyPass property is set.
     */
    public boolean isSetKeyPass();

    /**
     * Unsets the keyPass property.
     */
    public void unsetKeyPass();

    /**
     * Gets the value of the name property.
     */
    public String getName();

    /**
     * Sets the value of the name property.
     */
    public void setName(String value);

    /**
     * Checks if the name property is set.
     */
    public boolean isSetName();

    /**
     * Unsets the name property.
     */
    public void unsetName();

    /**
     * Gets the value of the uri property.
     */
    public String getUri();

    /**
     * Sets the value of the uri property.
     */
    public void setUri(String value);

    /**
     * Checks if the uri property is set.
     */
    public boolean isSetUri();

    /**
     * Unsets the uri property.
     */
    public void unsetUri();

    /**
     * Gets the value of the alias property.
     */
    public String getAlias();

    /**
     * Sets the value of the alias property.
     */
    public void setAlias(String value);

    /**
     * Checks if the alias property is set.
     */
    public boolean isSetAlias();

    /**
     * Unsets the alias property.
     */
    public void unsetAlias();

    /**
     * Gets the value of the storePassSave property.
     */
    public boolean isStorePassSave();

    /**
     * Sets the value of the storePassSave property.
     */
    public void setStorePassSave(boolean value);

    /**
     * Checks if the storePassSave property is set.
     */
    public boolean isSetStorePassSave();

    /**
     * Unsets the storePassSave property.
     */
    public void unsetStorePassSave();

}

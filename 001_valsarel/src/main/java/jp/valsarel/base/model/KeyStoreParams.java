package jp.valsarel.base.model;

import java.util.List;

/**
 * Holds the algSign and algMsgdigest names plus a list of entries. param has no setter, so through
 * this interface it changes only by editing the list getParam returns. The raw List declares no
 * element type, so callers cast each entry.
 */
public interface KeyStoreParams {

    /**
     * Gets the value of the algSign property.
     */
    public String getAlgSign();

    /**
     * Sets the value of the algSign property.
     */
    public void setAlgSign(String value);

    /**
     * Checks if the algSign property is set.
     */
    public boolean isSetAlgSign();

    /**
     * Unsets the algSign property.
     */
    public void unsetAlgSign();

    /**
     * Gets the value of the param property.
     */
    public List getParam();

    /**
     * Checks if the param property is set.
     */
    public boolean isSetParam();

    /**
     * Unsets the param property.
     */
    public void unsetParam();

    /**
     * Gets the value of the algMsgdigest property.
     */
    public String getAlgMsgdigest();

    /**
     * Sets the value of the algMsgdigest property.
     */
    public void setAlgMsgdigest(String value);

    /**
     * Checks if the algMsgdigest property is set.
     */
    public boolean isSetAlgMsgdigest();

    /**
     * Unsets the algMsgdigest property.
     */
    public void unsetAlgMsgdigest();

}

/*
 * Describes a store configuration: a name (AaName), certificate and private directory paths, key
 * store parameters and a default issuer day count. Each property has get, set, isSet and unset
 * calls, so an absent value is kept apart from any value.
 */
package jp.valsarel.base.model;

public interface AaStore {
    java.math.BigInteger getDefaultIssuerDay();
    void setDefaultIssuerDay(java.math.BigInteger object);
    boolean isSetDefaultIssuerDay();
    void unsetDefaultIssuerDay();

    String getPrivateDir();
    void setPrivateDir(String object);
    boolean isSetPrivateDir();
    void unsetPrivateDir();

    KeyStoreParams getKeystore();
    void setKeystore(KeyStoreParams object);
    boolean isSetKeystore();
    void unsetKeystore();

    String getCertDir();
    void setCertDir(String object);
    boolean isSetCertDir();
    void unsetCertDir();

    String getAaName();
    void setAaName(String object);
    boolean isSetAaName();
    void unsetAaName();

}

/*
 * Holds the settings for a named store: six PolicyMatch strings, six DefaultIssuer strings, each
 * paired with a BigInteger of the same stem plus Max, four directory paths, two day counts and key
 * store parameters. Every property has get, set, isSet and unset calls, so an unset value stays
 * distinct from an empty string or zero.
 */
package jp.valsarel.base.model;

public interface CaStore {
    /**
     * PolicyMatch values use the suffixes C, O, L, Cn, Ou and St, the same six as the
     * DefaultIssuer group, one for one.
     */
    String getPolicyMatchC();
    void setPolicyMatchC(String object);
    boolean isSetPolicyMatchC();
    void unsetPolicyMatchC();

    String getPolicyMatchO();
    void setPolicyMatchO(String object);
    boolean isSetPolicyMatchO();
    void unsetPolicyMatchO();

    /**
     * BigInteger has no fixed width, so no limit overflows here, and this interface sets no range;
     * zero or negative values are accepted by the type.
     */
    java.math.BigInteger getDefaultIssuerOMax();
    void setDefaultIssuerOMax(java.math.BigInteger object);
    boolean isSetDefaultIssuerOMax();
    void unsetDefaultIssuerOMax();

    String getDefaultIssuerOu();
    void setDefaultIssuerOu(String object);
    boolean isSetDefaultIssuerOu();
    void unsetDefaultIssuerOu();

    /**
     * DefaultIssuerDay also appears on AaStore with the same type, as do Keystore, CertDir and
     * PrivateDir.
     */
    java.math.BigInteger getDefaultIssuerDay();
    void setDefaultIssuerDay(java.math.BigInteger object);
    boolean isSetDefaultIssuerDay();
    void unsetDefaultIssuerDay();

    /**
     * Keystore is the only property here whose type is another model interface, KeyStoreParams.
     */
    KeyStoreParams getKeystore();
    void setKeystore(KeyStoreParams object);
    boolean isSetKeystore();
    void unsetKeystore();

    String getDefaultIssuerC();
    void setDefaultIssuerC(String object);
    boolean isSetDefaultIssuerC();
    void unsetDefaultIssuerC();

    String getDefaultIssuerCn();
    void setDefaultIssuerCn(String object);
    boolean isSetDefaultIssuerCn();
    void unsetDefaultIssuerCn();

    java.math.BigInteger getDefaultIssuerCnMax();
    void setDefaultIssuerCnMax(java.math.BigInteger object);
    boolean isSetDefaultIssuerCnMax();
    void unsetDefaultIssuerCnMax();

    /**
     * CaName is the only name property here, parallel to AaName on AaStore.
     */
    String getCaName();
    void setCaName(String object);
    boolean isSetCaName();
    void unsetCaName();

    String getCertDir();
    void setCertDir(String object);
    boolean isSetCertDir();
    void unsetCertDir();

    String getPolicyMatchL();
    void setPolicyMatchL(String object);
    boolean isSetPolicyMatchL();
    void unsetPolicyMatchL();

    String getDefaultIssuerO();
    void setDefaultIssuerO(String object);
    boolean isSetDefaultIssuerO();
    void unsetDefaultIssuerO();

    /**
     * DefaultCrlDay is a second day count, separate from DefaultIssuerDay; both are BigInteger.
     */
    java.math.BigInteger getDefaultCrlDay();
    void setDefaultCrlDay(java.math.BigInteger object);
    boolean isSetDefaultCrlDay();
    void unsetDefaultCrlDay();

    String getDefaultIssuerSt();
    void setDefaultIssuerSt(String object);
    boolean isSetDefaultIssuerSt();
    void unsetDefaultIssuerSt();

    /**
     * CrlDir, CertDir, NewcertDir and PrivateDir are plain Strings, so the type checks no path
     * form.
     */
    String getCrlDir();
    void setCrlDir(String object);
    boolean isSetCrlDir();
    void unsetCrlDir();

    String getPolicyMatchCn();
    void setPolicyMatchCn(String object);
    boolean isSetPolicyMatchCn();
    void unsetPolicyMatchCn();

    String getNewcertDir();
    void setNewcertDir(String object);
    boolean isSetNewcertDir();
    void unsetNewcertDir();

    String getPolicyMatchOu();
    void setPolicyMatchOu(String object);
    boolean isSetPolicyMatchOu();
    void unsetPolicyMatchOu();

    java.math.BigInteger getDefaultIssuerLMax();
    void setDefaultIssuerLMax(java.math.BigInteger object);
    boolean isSetDefaultIssuerLMax();
    void unsetDefaultIssuerLMax();

    String getDefaultIssuerL();
    void setDefaultIssuerL(String object);
    boolean isSetDefaultIssuerL();
    void unsetDefaultIssuerL();

    String getPrivateDir();
    void setPrivateDir(String object);
    boolean isSetPrivateDir();
    void unsetPrivateDir();

    java.math.BigInteger getDefaultIssuerStMax();
    void setDefaultIssuerStMax(java.math.BigInteger object);
    boolean isSetDefaultIssuerStMax();
    void unsetDefaultIssuerStMax();

    java.math.BigInteger getDefaultIssuerCMax();
    void setDefaultIssuerCMax(java.math.BigInteger object);
    boolean isSetDefaultIssuerCMax();
    void unsetDefaultIssuerCMax();

    java.math.BigInteger getDefaultIssuerOuMax();
    void setDefaultIssuerOuMax(java.math.BigInteger object);
    boolean isSetDefaultIssuerOuMax();
    void unsetDefaultIssuerOuMax();

    String getPolicyMatchSt();
    void setPolicyMatchSt(String object);
    boolean isSetPolicyMatchSt();
    void unsetPolicyMatchSt();

}

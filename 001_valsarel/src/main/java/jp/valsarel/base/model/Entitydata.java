/*
 * Describes stored data: name, reference, media, a hash code string, encoded content as Object,
 * and registry and update times as Calendars. Each part can be set, checked for presence or unset
 * on its own.
 */
package jp.valsarel.base.model;

/**
 * 情報データ
 * @stereotype 情報データ
 */
public interface Entitydata {
    java.util.Calendar getUpdateTime();
    void setUpdateTime(java.util.Calendar object);
    boolean isSetUpdateTime();
    void unsetUpdateTime();

    java.util.Calendar getRegstryTime();
    void setRegstryTime(java.util.Calendar object);
    boolean isSetRegstryTime();
    void unsetRegstryTime();

    String getHashcode();
    void setHashcode(String object);
    boolean isSetHashcode();
    void unsetHashcode();

    /**
     * Typed as Object, so callers must cast to whatever concrete type was stored.
     */
    Object getEncodeddata();
    void setEncodeddata(Object object);
    boolean isSetEncodeddata();
    void unsetEncodeddata();

    String getName();
    void setName(String object);
    boolean isSetName();
    void unsetName();

    String getReference();
    void setReference(String object);
    boolean isSetReference();
    void unsetReference();

    String getMedia();
    void setMedia(String object);
    boolean isSetMedia();
    void unsetMedia();

}

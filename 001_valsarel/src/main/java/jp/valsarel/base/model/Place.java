package jp.valsarel.base.model;

import java.util.List;

/**
 * <p>Javaクラス Place complex type のインターフェイス定義です.
 * 
 * 
 */
public interface Place
    extends PlaceId
{


    /**
     * 値を取得します
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    String getSubjectdomainName();

    /**
     * 値を設定します
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    void setSubjectdomainName(String value);

    /**
     * 値が設定されているかどうかを返します
     * 
     * @return
     *     属性が設定された, つまり null 以外の値を保持している場合のみ, true
     */
    boolean isSetSubjectdomainName();

    /**
     * 値を初期化します
     * 
     */
    void unsetSubjectdomainName();

    /**
     * 値を取得します
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    String getPassword();

    /**
     * 値を設定します
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    void setPassword(String value);

    /**
     * 値が設定されているかどうかを返します
     * 
     * @return
     *     属性が設定された, つまり null 以外の値を保持している場合のみ, true
     */
    boolean isSetPassword();

    /**
     * 値を初期化します
     * 
     */
    void unsetPassword();

    /**
     * Attr プロパティを取得します．
     *
     */
    List getAttr();
    
    /**
     * 値が設定されているかどうかを返します
     * 
     * @return
     *     属性が設定された, つまり null 以外の値を保持している場合のみ, true
     */
    boolean isSetAttr();

    /**
     * 値を初期化します
     * 
     */
    void unsetAttr();

}

package jp.valsarel.base.model;

import javax.xml.bind.Element;

/**
 * <p>Java クラス RoleCd の JAXB Element プロパティ定義です.
 * 
 * 
 */
public interface RoleCdElem
    extends Element, RoleCd
{


    /**
     * 値を取得します
     * 
     * @return
     *     possible object is
     *     {@link RoleCd}
     */
    RoleCd getValueObject();

    /**
     * 値を設定します
     * 
     * @param value
     *     allowed object is
     *     {@link RoleCd}
     */
    void setValueObject(RoleCd value);

}

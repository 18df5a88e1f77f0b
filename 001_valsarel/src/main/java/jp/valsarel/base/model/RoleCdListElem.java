package jp.valsarel.base.model;

import javax.xml.bind.Element;

/**
 * <p>Java クラス RoleCdList の JAXB Element プロパティ定義です.
 * 
 * 
 */
public interface RoleCdListElem
    extends Element, RoleCdList
{


    /**
     * 値を取得します
     * 
     * @return
     *     possible object is
     *     {@link RoleCdList}
     */
    RoleCdList getValueObject();

    /**
     * 値を設定します
     * 
     * @param value
     *     allowed object is
     *     {@link RoleCdList}
     */
    void setValueObject(RoleCdList value);

}

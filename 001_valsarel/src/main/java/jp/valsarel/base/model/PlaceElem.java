package jp.valsarel.base.model;

import javax.xml.bind.Element;

/**
 * <p>Java クラス Place の JAXB Element プロパティ定義です.
 * 
 * 
 */
public interface PlaceElem
    extends Element, Place
{


    /**
     * 値を取得します
     * 
     * @return
     *     possible object is
     *     {@link Place}
     */
    Place getValueObject();

    /**
     * 値を設定します
     * 
     * @param value
     *     allowed object is
     *     {@link Place}
     */
    void setValueObject(Place value);

}

package jp.valsarel.base.model;

import javax.xml.bind.Element;

/**
 * <p>Java クラス PlaceId の JAXB Element プロパティ定義です.
 * 
 * 
 */
public interface PlaceIdElem
    extends Element, PlaceId
{


    /**
     * 値を取得します
     * 
     * @return
     *     possible object is
     *     {@link PlaceId}
     */
    PlaceId getValueObject();

    /**
     * 値を設定します
     * 
     * @param value
     *     allowed object is
     *     {@link PlaceId}
     */
    void setValueObject(PlaceId value);

}

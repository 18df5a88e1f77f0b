package jp.valsarel.base.model;

import javax.xml.bind.Element;

/**
 * <p>Java クラス StatusCd の JAXB Element プロパティ定義です.
 * 
 * 
 */
public interface StatusCdElem
    extends Element, StatusCd
{


    /**
     * 値を取得します
     * 
     * @return
     *     possible object is
     *     {@link StatusCd}
     */
    StatusCd getValueObject();

    /**
     * 値を設定します
     * 
     * @param value
     *     allowed object is
     *     {@link StatusCd}
     */
    void setValueObject(StatusCd value);

}

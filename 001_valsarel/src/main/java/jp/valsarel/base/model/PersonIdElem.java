package jp.valsarel.base.model;

import javax.xml.bind.Element;

/**
 * <p>Java クラス PersonId の JAXB Element プロパティ定義です.
 * 
 * 
 */
public interface PersonIdElem
    extends Element, PersonId
{


    /**
     * 値を取得します
     * 
     * @return
     *     possible object is
     *     {@link PersonId}
     */
    PersonId getValueObject();

    /**
     * 値を設定します
     * 
     * @param value
     *     allowed object is
     *     {@link PersonId}
     */
    void setValueObject(PersonId value);

}

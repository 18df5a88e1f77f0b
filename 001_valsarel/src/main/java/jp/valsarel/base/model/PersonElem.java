package jp.valsarel.base.model;

import javax.xml.bind.Element;

/**
 * <p>Java クラス Person の JAXB Element プロパティ定義です.
 * 
 * 
 */
public interface PersonElem
    extends Element, Person
{


    /**
     * 値を取得します
     * 
     * @return
     *     possible object is
     *     {@link Person}
     */
    Person getValueObject();

    /**
     * 値を設定します
     * 
     * @param value
     *     allowed object is
     *     {@link Person}
     */
    void setValueObject(Person value);

}

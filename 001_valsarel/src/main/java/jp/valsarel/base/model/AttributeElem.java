/*
 * Wraps Attribute content as an XML element with a typed value object.
 */
package jp.valsarel.base.model;

public interface AttributeElem extends javax.xml.bind.Element, Attribute {

    Attribute getValueObject();
    void setValueObject(Attribute object);

}

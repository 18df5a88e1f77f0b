/*
 * Wraps Entitydata content as an XML element with a typed value object.
 */
package jp.valsarel.base.model;

public interface EntitydataElem extends javax.xml.bind.Element, Entitydata {

    Entitydata getValueObject();
    void setValueObject(Entitydata object);

}

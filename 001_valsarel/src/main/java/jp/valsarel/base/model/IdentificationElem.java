/*
 * Wraps Identification content as an XML element with a typed value object.
 */
package jp.valsarel.base.model;

public interface IdentificationElem extends javax.xml.bind.Element, Identification {

    Identification getValueObject();
    void setValueObject(Identification object);

}

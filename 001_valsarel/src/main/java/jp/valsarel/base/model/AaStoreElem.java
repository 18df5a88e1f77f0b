/*
 * Wraps AaStore content as an XML element with a typed value object.
 */
package jp.valsarel.base.model;

public interface AaStoreElem extends javax.xml.bind.Element, AaStore {

    AaStore getValueObject();
    void setValueObject(AaStore object);

}

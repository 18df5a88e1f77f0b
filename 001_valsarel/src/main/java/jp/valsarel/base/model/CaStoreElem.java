/*
 * Wraps CaStore content as an XML element with a typed value object.
 */
package jp.valsarel.base.model;

public interface CaStoreElem extends javax.xml.bind.Element, CaStore {

    CaStore getValueObject();
    void setValueObject(CaStore object);

}

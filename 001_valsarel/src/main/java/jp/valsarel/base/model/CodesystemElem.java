/*
 * Wraps Codesystem content as an XML element with a typed value object.
 */
package jp.valsarel.base.model;

/**
 * コード体系の基本
 * @stereotype コード体系
 */
public interface CodesystemElem extends javax.xml.bind.Element, Codesystem {

    Codesystem getValueObject();
    void setValueObject(Codesystem object);

}

/*
 * Wraps Authorization content as an XML element with a typed value object.
 */
package jp.valsarel.base.model;

public interface AuthorizationElem extends javax.xml.bind.Element, Authorization {

    Authorization getValueObject();
    void setValueObject(Authorization object);

}

/*
 * Wraps IdAuthorization content as an XML element with a typed value object.
 */
package jp.valsarel.base.model;

public interface IdAuthorizationElem extends javax.xml.bind.Element, IdAuthorization {

    IdAuthorization getValueObject();
    void setValueObject(IdAuthorization object);

}

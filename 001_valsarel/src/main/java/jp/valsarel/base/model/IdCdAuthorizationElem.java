/*
 * Wraps IdCdAuthorization content as an XML element with a typed value object.
 */
package jp.valsarel.base.model;

public interface IdCdAuthorizationElem extends javax.xml.bind.Element, IdCdAuthorization {

    IdCdAuthorization getValueObject();
    void setValueObject(IdCdAuthorization object);

}

/*
 * Wraps CdAuthorization content as an XML element with a typed value object.
 */
package jp.valsarel.base.model;

public interface CdAuthorizationElem extends javax.xml.bind.Element, CdAuthorization {

    CdAuthorization getValueObject();
    void setValueObject(CdAuthorization object);

}

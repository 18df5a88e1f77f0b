/*
 * Wraps ActivityCd content as an XML element with a typed value object.
 */
package jp.valsarel.base.model;

public interface ActivityCdElem extends javax.xml.bind.Element, ActivityCd {

    ActivityCd getValueObject();
    void setValueObject(ActivityCd object);

}

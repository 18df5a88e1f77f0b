/*
 * Wraps ActivityCdList content as an XML element with a typed value object.
 */
package jp.valsarel.base.model;

public interface ActivityCdListElem extends javax.xml.bind.Element, ActivityCdList {

    ActivityCdList getValueObject();
    void setValueObject(ActivityCdList object);

}

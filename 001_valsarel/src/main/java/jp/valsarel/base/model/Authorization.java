/*
 * Extends Specify with a status, a validity window of two Calendars, and an activity typed as
 * XmlReference rather than as ActivityCd. Each property can be set, checked for presence or unset
 * on its own.
 */
package jp.valsarel.base.model;

public interface Authorization extends Specify {
    StatusCd getStatus();
    void setStatus(StatusCd object);
    boolean isSetStatus();
    void unsetStatus();

    jp.valsarel.base.xjc.XmlReference  getActivity();
    void setActivity(jp.valsarel.base.xjc.XmlReference object);
    boolean isSetActivity();
    void unsetActivity();

    java.util.Calendar getValidtimeEnd();
    void setValidtimeEnd(java.util.Calendar object);
    boolean isSetValidtimeEnd();
    void unsetValidtimeEnd();

    java.util.Calendar getValidtimeStart();
    void setValidtimeStart(java.util.Calendar object);
    boolean isSetValidtimeStart();
    void unsetValidtimeStart();

}

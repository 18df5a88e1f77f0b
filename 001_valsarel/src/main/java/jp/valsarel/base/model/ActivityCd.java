/*
 * Extends Codesystem with a status, an action, a target and a validity window given as two
 * Calendars. Each property can be set, checked for presence or unset, so a missing end time is
 * kept apart from any date.
 */
package jp.valsarel.base.model;

public interface ActivityCd extends Codesystem {
    StatusCd getStatus();
    void setStatus(StatusCd object);
    boolean isSetStatus();
    void unsetStatus();

    String getAction();
    void setAction(String object);
    boolean isSetAction();
    void unsetAction();

    java.util.Calendar getValidtimeEnd();
    void setValidtimeEnd(java.util.Calendar object);
    boolean isSetValidtimeEnd();
    void unsetValidtimeEnd();

    String getTarget();
    void setTarget(String object);
    boolean isSetTarget();
    void unsetTarget();

    java.util.Calendar getValidtimeStart();
    void setValidtimeStart(java.util.Calendar object);
    boolean isSetValidtimeStart();
    void unsetValidtimeStart();

}

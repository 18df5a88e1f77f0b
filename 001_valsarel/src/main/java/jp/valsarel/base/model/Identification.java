/*
 * Extends Specify with a status and a validity window of start and end Calendars, matching
 * Authorization without the activity reference.
 */
package jp.valsarel.base.model;

public interface Identification extends Specify {
    StatusCd getStatus();
    void setStatus(StatusCd object);
    boolean isSetStatus();
    void unsetStatus();

    java.util.Calendar getValidtimeEnd();
    void setValidtimeEnd(java.util.Calendar object);
    boolean isSetValidtimeEnd();
    void unsetValidtimeEnd();

    java.util.Calendar getValidtimeStart();
    void setValidtimeStart(java.util.Calendar object);
    boolean isSetValidtimeStart();
    void unsetValidtimeStart();

}

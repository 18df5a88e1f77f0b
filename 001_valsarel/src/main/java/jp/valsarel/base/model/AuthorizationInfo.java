/*
 * Adds boolean switches to Authorization, one for each of the validity start and end, Activity,
 * Comment, Status, Mode, RegstryTime and UpdateTime. Switches are primitive, so only the isSet
 * query tells a never-set switch from one set to false.
 */
package jp.valsarel.base.model;

public interface AuthorizationInfo extends Authorization {
    /**
     * This is the same switch set as IdAuthorizationInfo without Person and Place, and as
     * CdAuthorizationInfo without Role.
     */
    boolean isValidtimeStartEnable();
    void setValidtimeStartEnable(boolean object);
    boolean isSetValidtimeStartEnable();
    void unsetValidtimeStartEnable();

    boolean isActivityEnable();
    void setActivityEnable(boolean object);
    boolean isSetActivityEnable();
    void unsetActivityEnable();

    boolean isCommentEnable();
    void setCommentEnable(boolean object);
    boolean isSetCommentEnable();
    void unsetCommentEnable();

    boolean isRegstryTimeEnable();
    void setRegstryTimeEnable(boolean object);
    boolean isSetRegstryTimeEnable();
    void unsetRegstryTimeEnable();

    boolean isUpdateTimeEnable();
    void setUpdateTimeEnable(boolean object);
    boolean isSetUpdateTimeEnable();
    void unsetUpdateTimeEnable();

    boolean isStatusEnable();
    void setStatusEnable(boolean object);
    boolean isSetStatusEnable();
    void unsetStatusEnable();

    boolean isModeEnable();
    void setModeEnable(boolean object);
    boolean isSetModeEnable();
    void unsetModeEnable();

    boolean isValidtimeEndEnable();
    void setValidtimeEndEnable(boolean object);
    boolean isSetValidtimeEndEnable();
    void unsetValidtimeEndEnable();

}

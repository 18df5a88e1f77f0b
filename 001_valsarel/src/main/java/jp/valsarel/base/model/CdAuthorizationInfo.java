/*
 * Adds boolean switches to CdAuthorization: the eight of AuthorizationInfo plus one for Role, the
 * property CdAuthorization adds. Because a switch is primitive, it reads false both when cleared
 * and when set to false, so the isSet query is the only way to tell the two apart.
 */
package jp.valsarel.base.model;

public interface CdAuthorizationInfo extends CdAuthorization {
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

    /**
     * Role is the one switch here beyond AuthorizationInfo's set; the Role property itself is
     * typed XmlReference.
     */
    boolean isRoleEnable();
    void setRoleEnable(boolean object);
    boolean isSetRoleEnable();
    void unsetRoleEnable();

    boolean isValidtimeEndEnable();
    void setValidtimeEndEnable(boolean object);
    boolean isSetValidtimeEndEnable();
    void unsetValidtimeEndEnable();

}

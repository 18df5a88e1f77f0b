/*
 * Adds boolean switches to IdCdAuthorization: the eight of AuthorizationInfo plus Person, Place
 * and Role, matching the three references IdCdAuthorization declares. That gives eleven switches,
 * the most of the four authorization Info interfaces. Because the switches are primitive booleans,
 * false cannot signal absence; use the isSet query for that.
 */
package jp.valsarel.base.model;

public interface IdCdAuthorizationInfo extends IdCdAuthorization {
    boolean isValidtimeStartEnable();
    void setValidtimeStartEnable(boolean object);
    boolean isSetValidtimeStartEnable();
    void unsetValidtimeStartEnable();

    boolean isActivityEnable();
    void setActivityEnable(boolean object);
    boolean isSetActivityEnable();
    void unsetActivityEnable();

    /**
     * IdCdAuthorization extends Authorization directly, not IdAuthorization, so this interface is
     * not a subtype of IdAuthorizationInfo even though it has the same Person and Place switches.
     */
    boolean isPersonEnable();
    void setPersonEnable(boolean object);
    boolean isSetPersonEnable();
    void unsetPersonEnable();

    boolean isCommentEnable();
    void setCommentEnable(boolean object);
    boolean isSetCommentEnable();
    void unsetCommentEnable();

    boolean isPlaceEnable();
    void setPlaceEnable(boolean object);
    boolean isSetPlaceEnable();
    void unsetPlaceEnable();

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

    boolean isRoleEnable();
    void setRoleEnable(boolean object);
    boolean isSetRoleEnable();
    void unsetRoleEnable();

    boolean isValidtimeEndEnable();
    void setValidtimeEndEnable(boolean object);
    boolean isSetValidtimeEndEnable();
    void unsetValidtimeEndEnable();

}

/*
 * Adds boolean switches to IdAuthorization: the eight of AuthorizationInfo plus Person and Place,
 * the two references IdAuthorization adds. Switches are primitive, so one that was cleared and one
 * set to false both read false; only the isSet query separates them.
 */
package jp.valsarel.base.model;

public interface IdAuthorizationInfo extends IdAuthorization {
    boolean isValidtimeStartEnable();
    void setValidtimeStartEnable(boolean object);
    boolean isSetValidtimeStartEnable();
    void unsetValidtimeStartEnable();

    boolean isActivityEnable();
    void setActivityEnable(boolean object);
    boolean isSetActivityEnable();
    void unsetActivityEnable();

    /**
     * The Person and Place switches match the XmlReference properties declared on IdAuthorization;
     * there is no Role switch because IdAuthorization declares no Role.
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

    boolean isValidtimeEndEnable();
    void setValidtimeEndEnable(boolean object);
    boolean isSetValidtimeEndEnable();
    void unsetValidtimeEndEnable();

}

/*
 * Adds boolean switches to ActivityCd, one for each of Code, Version, Comment, DisplayName, Root,
 * Status, Action and the validity start and end. The switches are primitive booleans, so a getter
 * cannot report absence; only the isSet query tells a never-set switch from one set to false.
 */
package jp.valsarel.base.model;

public interface ActivityCdInfo extends ActivityCd {
    /**
     * Each switch follows the same four-call pattern as the data properties, so it can be cleared
     * back to unset rather than only set to false.
     */
    boolean isValidtimeStartEnable();
    void setValidtimeStartEnable(boolean object);
    boolean isSetValidtimeStartEnable();
    void unsetValidtimeStartEnable();

    boolean isCodeEnable();
    void setCodeEnable(boolean object);
    boolean isSetCodeEnable();
    void unsetCodeEnable();

    boolean isVersionEnable();
    void setVersionEnable(boolean object);
    boolean isSetVersionEnable();
    void unsetVersionEnable();

    boolean isCommentEnable();
    void setCommentEnable(boolean object);
    boolean isSetCommentEnable();
    void unsetCommentEnable();

    boolean isDisplayNameEnable();
    void setDisplayNameEnable(boolean object);
    boolean isSetDisplayNameEnable();
    void unsetDisplayNameEnable();

    boolean isActionEnable();
    void setActionEnable(boolean object);
    boolean isSetActionEnable();
    void unsetActionEnable();

    boolean isStatusEnable();
    void setStatusEnable(boolean object);
    boolean isSetStatusEnable();
    void unsetStatusEnable();

    boolean isRootEnable();
    void setRootEnable(boolean object);
    boolean isSetRootEnable();
    void unsetRootEnable();

    boolean isValidtimeEndEnable();
    void setValidtimeEndEnable(boolean object);
    boolean isSetValidtimeEndEnable();
    void unsetValidtimeEndEnable();

}

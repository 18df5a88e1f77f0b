/*
 * Adds boolean switches to Codesystem for Code, Version, Comment, DisplayName and Root. Primitive
 * switches read false when unset, so only isSet shows whether one was given. ActivityCdInfo
 * repeats these five.
 */
package jp.valsarel.base.model;

public interface CodesystemInfo extends Codesystem {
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

    boolean isRootEnable();
    void setRootEnable(boolean object);
    boolean isSetRootEnable();
    void unsetRootEnable();

}

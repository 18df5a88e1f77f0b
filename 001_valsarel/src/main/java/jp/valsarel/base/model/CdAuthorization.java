package jp.valsarel.base.model;

/**
 * 資格認証情報（コード必須）
 * @stereotype 資格認証情報必須（コード）
 */
public interface CdAuthorization extends Authorization {
    /**
     * 資格認証コード
     * @stereotype 資格認証コード
     * @uml.property name="role"
     */
    jp.valsarel.base.xjc.XmlReference getRole();
    /**
     * Role is held as an XmlReference, like Activity in Authorization.
     */
    void setRole(jp.valsarel.base.xjc.XmlReference object);
    boolean isSetRole();
    void unsetRole();

}

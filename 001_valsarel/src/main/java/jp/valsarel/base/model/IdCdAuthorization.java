package jp.valsarel.base.model;

/**
 * 資格認証情報（ID・コード必須）
 * @stereotype 資格認証情報必須（ID・コード）
 */
public interface IdCdAuthorization extends Authorization {
    /**
     * 場所ID
     * @stereotype 場所ID
     * @uml.property name="place"
     */
    jp.valsarel.base.xjc.XmlReference getPlace();
    /**
     * Extends Authorization directly, not IdAuthorization or CdAuthorization. It is assignable to
     * neither, even though it declares the same Place, Role and Person.
     */
    void setPlace(jp.valsarel.base.xjc.XmlReference object);
    boolean isSetPlace();
    void unsetPlace();

    /**
     * @stereotype 資格認証コード
     * @uml.property name="role"
     */
    jp.valsarel.base.xjc.XmlReference getRole();
    void setRole(jp.valsarel.base.xjc.XmlReference object);
    boolean isSetRole();
    void unsetRole();

    /**
     * @stereotype 人ID
     * @uml.property name="person"
     */
    jp.valsarel.base.xjc.XmlReference getPerson();
    void setPerson(jp.valsarel.base.xjc.XmlReference object);
    boolean isSetPerson();
    void unsetPerson();

}

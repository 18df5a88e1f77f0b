package jp.valsarel.base.model;

/**
 * 資格認証情報（ID必須）
 * @stereotype 資格認証情報必須（ID）
 */
public interface IdAuthorization extends Authorization {
    /**
     * 場所ID
     * @stereotype 場所ID
     * @uml.property name="place"
     */
    jp.valsarel.base.xjc.XmlReference getPlace();
    /**
     * Place and Person are separate XmlReferences, each with its own isSet and unset.
     */
    void setPlace(jp.valsarel.base.xjc.XmlReference object);
    boolean isSetPlace();
    void unsetPlace();

    /**
     * @stereotype 人ID
     * @uml.property name="person"
     */
    jp.valsarel.base.xjc.XmlReference getPerson();
    void setPerson(jp.valsarel.base.xjc.XmlReference object);
    boolean isSetPerson();
    void unsetPerson();

}

package jp.valsarel.base.model;

/**
 * <p>Javaクラス Place 型についてのプロパティ有効・無効定義です.
 * 
 * <p>このインターフェイス定義の内容は Place 型が持つ全プロパティに対してプロパティの有効・無効を切り替えるインターフェイスです.
 * 
 * 
 */
public interface PlaceInfo
    extends Place
{


    /**
     * validtimeStart プロパティの有効設定を取得します
     * 
     * @return
     *     プロパティが有効である, つまり有効な値を保持している場合のみ, true
     */
    boolean isValidtimeStartEnable();

    /**
     * validtimeStart プロパティの有効設定をセットします
     * 
     * @param value
     *     allowed object is
     *     boolean
     */
    void setValidtimeStartEnable(boolean value);

    /**
     * 値が設定されているかどうかを返します
     * 
     * @return
     *     プロパティの値が明示的に設定されている場合, true
     */
    boolean isSetValidtimeStartEnable();

    /**
     * 値を初期化します
     * 
     */
    void unsetValidtimeStartEnable();

    /**
     * extension プロパティの有効設定を取得します
     * 
     * @return
     *     プロパティが有効である, つまり有効な値を保持している場合のみ, true
     */
    boolean isExtensionEnable();

    /**
     * extension プロパティの有効設定をセットします
     * 
     * @param value
     *     allowed object is
     *     boolean
     */
    void setExtensionEnable(boolean value);

    /**
     * 値が設定されているかどうかを返します
     * 
     * @return
     *     プロパティの値が明示的に設定されている場合, true
     */
    boolean isSetExtensionEnable();

    /**
     * 値を初期化します
     * 
     */
    void unsetExtensionEnable();

    /**
     * password プロパティの有効設定を取得します
     * 
     * @return
     *     プロパティが有効である, つまり有効な値を保持している場合のみ, true
     */
    boolean isPasswordEnable();

    /**
     * password プロパティの有効設定をセットします
     * 
     * @param value
     *     allowed object is
     *     boolean
     */
    void setPasswordEnable(boolean value);

    /**
     * 値が設定されているかどうかを返します
     * 
     * @return
     *     プロパティの値が明示的に設定されている場合, true
     */
    boolean isSetPasswordEnable();

    /**
     * 値を初期化します
     * 
     */
    void unsetPasswordEnable();

    /**
     * comment プロパティの有効設定を取得します
     * 
     * @return
     *     プロパティが有効である, つまり有効な値を保持している場合のみ, true
     */
    boolean isCommentEnable();

    /**
     * comment プロパティの有効設定をセットします
     * 
     * @param value
     *     allowed object is
     *     boolean
     */
    void setCommentEnable(boolean value);

    /**
     * 値が設定されているかどうかを返します
     * 
     * @return
     *     プロパティの値が明示的に設定されている場合, true
     */
    boolean isSetCommentEnable();

    /**
     * 値を初期化します
     * 
     */
    void unsetCommentEnable();

    /**
     * regstryTime プロパティの有効設定を取得します
     * 
     * @return
     *     プロパティが有効である, つまり有効な値を保持している場合のみ, true
     */
    boolean isRegstryTimeEnable();

    /**
     * regstryTime プロパティの有効設定をセットします
     * 
     * @param value
     *     allowed object is
     *     boolean
     */
    void setRegstryTimeEnable(boolean value);

    /**
     * 値が設定されているかどうかを返します
     * 
     * @return
     *     プロパティの値が明示的に設定されている場合, true
     */
    boolean isSetRegstryTimeEnable();

    /**
     * 値を初期化します
     * 
     */
    void unsetRegstryTimeEnable();

    /**
     * roleCd プロパティの有効設定を取得します
     * 
     * @return
     *     プロパティが有効である, つまり有効な値を保持している場合のみ, true
     */
    boolean isRoleCdElemEnable();

    /**
     * roleCd プロパティの有効設定をセットします
     * 
     * @param value
     *     allowed object is
     *     boolean
     */
    void setRoleCdElemEnable(boolean value);

    /**
     * 値が設定されているかどうかを返します
     * 
     * @return
     *     プロパティの値が明示的に設定されている場合, true
     */
    boolean isSetRoleCdElemEnable();

    /**
     * 値を初期化します
     * 
     */
    void unsetRoleCdElemEnable();

    /**
     * updateTime プロパティの有効設定を取得します
     * 
     * @return
     *     プロパティが有効である, つまり有効な値を保持している場合のみ, true
     */
    boolean isUpdateTimeEnable();

    /**
     * updateTime プロパティの有効設定をセットします
     * 
     * @param value
     *     allowed object is
     *     boolean
     */
    void setUpdateTimeEnable(boolean value);

    /**
     * 値が設定されているかどうかを返します
     * 
     * @return
     *     プロパティの値が明示的に設定されている場合, true
     */
    boolean isSetUpdateTimeEnable();

    /**
     * 値を初期化します
     * 
     */
    void unsetUpdateTimeEnable();

    /**
     * status プロパティの有効設定を取得します
     * 
     * @return
     *     プロパティが有効である, つまり有効な値を保持している場合のみ, true
     */
    boolean isStatusEnable();

    /**
     * status プロパティの有効設定をセットします
     * 
     * @param value
     *     allowed object is
     *     boolean
     */
    void setStatusEnable(boolean value);

    /**
     * 値が設定されているかどうかを返します
     * 
     * @return
     *     プロパティの値が明示的に設定されている場合, true
     */
    boolean isSetStatusEnable();

    /**
     * 値を初期化します
     * 
     */
    void unsetStatusEnable();

    /**
     * root プロパティの有効設定を取得します
     * 
     * @return
     *     プロパティが有効である, つまり有効な値を保持している場合のみ, true
     */
    boolean isRootEnable();

    /**
     * root プロパティの有効設定をセットします
     * 
     * @param value
     *     allowed object is
     *     boolean
     */
    void setRootEnable(boolean value);

    /**
     * 値が設定されているかどうかを返します
     * 
     * @return
     *     プロパティの値が明示的に設定されている場合, true
     */
    boolean isSetRootEnable();

    /**
     * 値を初期化します
     * 
     */
    void unsetRootEnable();

    /**
     * attributeElem プロパティの有効設定を取得します
     * 
     * @return
     *     プロパティが有効である, つまり有効な値を保持している場合のみ, true
     */
    boolean isAttributeElemEnable();

    /**
     * attributeElem プロパティの有効設定をセットします
     * 
     * @param value
     *     allowed object is
     *     boolean
     */
    void setAttributeElemEnable(boolean value);

    /**
     * 値が設定されているかどうかを返します
     * 
     * @return
     *     プロパティの値が明示的に設定されている場合, true
     */
    boolean isSetAttributeElemEnable();

    /**
     * 値を初期化します
     * 
     */
    void unsetAttributeElemEnable();

    /**
     * subjectdomainName プロパティの有効設定を取得します
     * 
     * @return
     *     プロパティが有効である, つまり有効な値を保持している場合のみ, true
     */
    boolean isSubjectdomainNameEnable();

    /**
     * subjectdomainName プロパティの有効設定をセットします
     * 
     * @param value
     *     allowed object is
     *     boolean
     */
    void setSubjectdomainNameEnable(boolean value);

    /**
     * 値が設定されているかどうかを返します
     * 
     * @return
     *     プロパティの値が明示的に設定されている場合, true
     */
    boolean isSetSubjectdomainNameEnable();

    /**
     * 値を初期化します
     * 
     */
    void unsetSubjectdomainNameEnable();

    /**
     * validtimeEnd プロパティの有効設定を取得します
     * 
     * @return
     *     プロパティが有効である, つまり有効な値を保持している場合のみ, true
     */
    boolean isValidtimeEndEnable();

    /**
     * validtimeEnd プロパティの有効設定をセットします
     * 
     * @param value
     *     allowed object is
     *     boolean
     */
    void setValidtimeEndEnable(boolean value);

    /**
     * 値が設定されているかどうかを返します
     * 
     * @return
     *     プロパティの値が明示的に設定されている場合, true
     */
    boolean isSetValidtimeEndEnable();

    /**
     * 値を初期化します
     * 
     */
    void unsetValidtimeEndEnable();

}

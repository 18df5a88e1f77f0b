package jp.valsarel.base.model;

/**
 * <p>Javaクラス PersonId 型についてのプロパティ有効・無効定義です.
 * 
 * <p>このインターフェイス定義の内容は PersonId 型が持つ全プロパティに対してプロパティの有効・無効を切り替えるインターフェイスです.
 * 
 * 
 */
public interface PersonIdInfo
    extends PersonId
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

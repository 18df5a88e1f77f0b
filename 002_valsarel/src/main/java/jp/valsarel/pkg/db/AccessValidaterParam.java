/*
 * Holds the person, place and role inputs that AccessValidater.findAuthorization reads; callers
 * fill the public fields after construction, and null or empty strings count as absent there.
 */
package jp.valsarel.pkg.db;

import java.util.List;

/**
 * AccessValidaterのfindAuthorizationに指定する許可オブジェクト検索パラメータ。
 */
public class AccessValidaterParam {

	/** パラメータ:人員識別子 */
	public String personExtension = null;

	/** パラメータ:人員パスワード */
	public String personPassword = null;

	/** パラメータ:人員名 */
	public String personSubjectDomainName = null;

	/** パラメータ:人員が有するロールのリスト */
	public List personRoles = null;

	/** パラメータ:場所識別子 */
	public String placeExtension = null;

	/** パラメータ:場所名 */
	public String placeSubjectDomainName = null;

	/** パラメータ:場所が有するロールのリスト */
	public List placeRoles = null;

	/**
	 * 許可オブジェクト検索パラメータ構造体を生成する。
	 * @param activityAction 処理名（null または空の場合は NullPointerException）
	 */
	public AccessValidaterParam(final String activityAction) {
		// An empty string is rejected like null, with the same NullPointerException.
		if (activityAction == null || "".equals(activityAction)) {
			throw new NullPointerException("action is null.");
		}
	}


}

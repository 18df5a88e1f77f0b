package jp.valsarel.pkg;

import jp.valsarel.base.db.NyxBaseDbException;

/**
 * jp.valsarel.pkg パッケージの例外クラス。<br>
 * 権威(Authority)のDBアクセサはNyxBaseDbExceptionのみを宣言するため、その下位クラスとします。
 */
public class NyxPkgException extends NyxBaseDbException {

	/**
	 * コンストラクタ
	 */
	public NyxPkgException() {
		super();
	}

	/**
	 * コンストラクタ
	 * @param messageKey メッセージキー
	 */
	public NyxPkgException(final String messageKey) {
		super(messageKey);
	}

	/**
	 * コンストラクタ
	 * @param messageKey メッセージキー
	 * @param description 詳しい内容の説明
	 */
	public NyxPkgException(final String messageKey, final String description) {
		super(messageKey, description);
	}

	/**
	 * コンストラクタ
	 * @param messageKey メッセージキー
	 * @param e 例外
	 */
	public NyxPkgException(final String messageKey, final Throwable e) {
		super(messageKey, e);
	}

	/**
	 * コンストラクタ
	 * @param messageKey メッセージキー
	 * @param e 例外
	 * @param description 詳しい内容の説明
	 */
	public NyxPkgException(final String messageKey, final Throwable e, final String description) {
		super(messageKey, e, description);
	}

}

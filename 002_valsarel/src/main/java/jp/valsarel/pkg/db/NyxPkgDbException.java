package jp.valsarel.pkg.db;

import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import jp.valsarel.pkg.NyxPkgException;

/**
 * jp.valsarel.pkg.db パッケージの例外クラス
 */
public class NyxPkgDbException extends NyxPkgException {

	/**
	 * メッセージリソースを読み込む。
	 */
	static {
		final ResourceBundle bundle = PropertyResourceBundle.getBundle("jp.valsarel.pkg.db.messages");
		loadMessages(bundle);
	}


	/**
	 * コンストラクタ
	 */
	public NyxPkgDbException() {
		super();
	}

	/**
	 * コンストラクタ
	 * @param messageKey メッセージキー
	 */
	public NyxPkgDbException(final String messageKey) {
		super(messageKey);
	}

	/**
	 * コンストラクタ
	 * @param messageKey メッセージキー
	 * @param description 詳しい内容の説明
	 */
	public NyxPkgDbException(final String messageKey, final String description) {
		super(messageKey, description);
	}

	/**
	 * コンストラクタ
	 * @param messageKey メッセージキー
	 * @param e 例外
	 */
	public NyxPkgDbException(final String messageKey, final Throwable e) {
		super(messageKey, e);
	}

	/**
	 * コンストラクタ
	 * @param messageKey メッセージキー
	 * @param e 例外
	 * @param description 詳しい内容の説明
	 */
	public NyxPkgDbException(final String messageKey, final Throwable e, final String description) {
		super(messageKey, e, description);
	}


}

package jp.valsarel.base.db;

import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import jp.valsarel.common.db.NyxDbException;

/**
 * Nyx共通の例外を表します。
 */
public class NyxBaseDbException extends NyxDbException {
	static {
// プロパティローダーの読み込み
		loadMessages(PropertyResourceBundle.getBundle("jp.valsarel.base.db.messages"));
	}

	/**
	 * コンストラクタ
	 */
	public NyxBaseDbException() {
	}

	/**
	 * コンストラクタ
	 * @param key
	 */
	public NyxBaseDbException(String key) {
		// When this class loads, its static block adds jp.valsarel.base.db.messages to the shared
		// message store. Keys from that bundle resolve only after this class is initialized.
		super(key);
	}

	/**
	 * コンストラクタ
	 * @param key
	 * @param detail
	 */
	public NyxBaseDbException(String key, String detail) {
		super(key,detail);
	}

	/**
	 * コンストラクタ
	 * @param key
	 * @param cause
	 */
	public NyxBaseDbException(String key, Throwable cause) {
		// The cause is kept through NyxException.initCause.
		super(key,cause);
	}

	/**
	 * コンストラクタ
	 * @param key
	 * @param cause
	 * @param detail
	 */
	public NyxBaseDbException(String key, Throwable cause, String detail) {
		super(key,cause,detail);
	}

}

/*
 * Base checked exception whose message text is looked up by key. The static block builds a console
 * logger and copies every entry of the jp.valsarel.messages bundle into LoggerBuilder's shared
 * property store. Each key-taking constructor turns its key into text through localize, which
 * reads that store. Subclasses call loadMessages from their own static blocks to add their bundles
 * to the same store. The printStackTrace overrides print the normal trace and then a dashed
 * separator line to the same output.
 */
package jp.valsarel;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import jp.valsarel.common.log.LoggerBuilder;

/**
 * NyxBaseフレームワーク共通の例外を表します。
 */
public class NyxException extends Exception {
	protected static final Logger logger;
	static {
		LoggerBuilder builder = new LoggerBuilder(NyxException.class);
		builder.configureConsoleHandler();
		logger = builder.logger;
		// Running this during class initialization means any key passed to a constructor can be
		// resolved. getBundle throws MissingResourceException if the bundle is absent, which fails
		// initialization of the class.
		loadMessages(PropertyResourceBundle.getBundle("jp.valsarel.messages"));
	}

	// メッセージのロード
	protected static void loadMessages(ResourceBundle bundle) {
		// Each key and value of the bundle is copied into the shared store, so messages from every
		// loaded bundle become resolvable through localize.
		for (Enumeration keys = bundle.getKeys();keys.hasMoreElements();) {
			String key = (String)keys.nextElement();
			LoggerBuilder.putProperty(key, bundle.getString(key));
		}
	}

	/**
	 * コンストラクタ
	 */
	protected NyxException() {
		super();
	}

	/**
	 * コンストラクタ
	 * @param key
	 */
	public NyxException(String key) {
		super(localize(key));
	}

	/**
	 * コンストラクタ
	 * @param key
	 * @param detail
	 */
	public NyxException(String key, String detail) {
		// The detail is appended after " - ", so a key resolving to "X" with detail "d" gives "X -
		// d". The cause-taking variant below joins with a bare "-" and gives "X-d".
		super(localize(key)+" - "+detail);
	}

	/**
	 * コンストラクタ
	 * @param key
	 * @param cause
	 */
	public NyxException(String key, Throwable cause) {
		super(localize(key));
		// The cause is attached with initCause because super(String) leaves it unset, and
		// initCause may be called only once per throwable.
		initCause(cause);
	}

	/**
	 * コンストラクタ
	 * @param key
	 * @param cause
	 * @param detail
	 */
	public NyxException(String key, Throwable cause, String detail) {
		super(localize(key)+"-"+detail);
		initCause(cause);
	}

	/**
	 * スタックトレースなどを表示します。
	 * @see java.lang.Throwable#printStackTrace()
	 */
	@Override
	public final void printStackTrace() {
// super
		super.printStackTrace();
// 区切り線
		System.err.println("-----------------------------------------");
	}

	/**
	 * スタックトレースなどを表示します。
	 * @see java.lang.Throwable#printStackTrace(PrintStream)
	 */
	@Override
	public final void printStackTrace(PrintStream s) {
// super
		super.printStackTrace(s);
// 区切り線
		s.println("-----------------------------------------");
	}

	/**
	 * スタックトレースなどを表示します。
	 * @see java.lang.Throwable#printStackTrace(PrintWriter)
	 */
	@Override
	public final void printStackTrace(PrintWriter s) {
// super
		super.printStackTrace(s);
// 区切り線
		s.println("-----------------------------------------");
	}

	/**
	 * キーに対応するメッセージを取得します。
	 * @param key
	 * @return メッセージ
	 */
	public static String localize(String key) {
		// The result for an unknown key is whatever LoggerBuilder.describeProperty returns for it.
		return LoggerBuilder.describeProperty(key);
	}

}

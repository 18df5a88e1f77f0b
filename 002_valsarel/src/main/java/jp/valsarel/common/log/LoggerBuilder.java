package jp.valsarel.common.log;

import java.util.Properties;
import java.util.logging.ConsoleHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds the logger of a class and keeps the message texts shared by the whole JVM.
 */
public class LoggerBuilder {
	/** メッセージの格納先 */
	private static final Properties properties = new Properties();

	/** 構築したロガー */
	public Logger logger;

	/**
	 * コンストラクタ
	 * @param clazz ロガーの名前となるクラス
	 */
	public LoggerBuilder(Class clazz) {
		logger = Logger.getLogger(clazz.getName());
	}

	/**
	 * 全レベルを出力するコンソールハンドラを追加します。
	 */
	public void configureConsoleHandler() {
		ConsoleHandler handler = new ConsoleHandler();
		handler.setLevel(Level.ALL);
		logger.addHandler(handler);
	}

	/**
	 * メッセージを登録します。
	 */
	public static void putProperty(String key, String msg) {
		properties.setProperty(key, msg);
	}

	/**
	 * メッセージを返します。登録がなければキーそのものを返します。
	 */
	public static String describeProperty(String key) {
		return properties.getProperty(key, key);
	}
}

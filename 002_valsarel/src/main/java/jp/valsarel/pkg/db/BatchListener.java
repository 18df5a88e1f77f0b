package jp.valsarel.pkg.db;

/**
 * データベースバッチ処理に関するリスナクラス
 */
public interface BatchListener {

	/**
	 * 処理成功
	 *
	 * @param arg 成功処理の引数
	 */
	public void success(String[] arg);

	/**
	 * 処理失敗
	 *
	 * @param arg 失敗処理の引数
	 * @param e 発生した例外
	 */
	public void error(String[] arg, Exception e);

}

/*
 * Starts the access controller class in a separate JVM via Start and blocks until it exits.
 */
package jp.valsarel.start;

/**
 * NyxAccessControllerのスタートアップです。
 */
public class NyxAccessControllerStart extends Start {
	/**
	 * コンストラクタです。
	 */
	public NyxAccessControllerStart(){
        super("jp.valsarel.pkg.aa.swt.NyxAccessController");
    }
	
	/**
	 * メインのエントリーポイントです。
	 * @param args コマンド引数
	 */
	public static void main(String[] args) {
		try {
			NyxAccessControllerStart start = new NyxAccessControllerStart();
			start.start();
		} catch (Throwable e) {
			// Failures are printed and main returns normally.
			e.printStackTrace();
		}
	}

	
}

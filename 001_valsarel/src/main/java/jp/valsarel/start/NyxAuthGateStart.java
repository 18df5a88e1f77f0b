/*
 * Runs the auth gate class as a child JVM through Start, waiting for it to finish.
 */
package jp.valsarel.start;

/**
 * NyxAuthGateのStartです。
 */
public class NyxAuthGateStart extends Start {

	/**
	 * コンストラクタです。
	 */
	public NyxAuthGateStart(){
        super("jp.valsarel.pkg.server.swt.NyxAuthGate");
    }
	
	/**
	 * メインのエントリーポイントです。
	 * @param args コマンド引数
	 */
	public static void main(String[] args) {
		try {
			NyxAuthGateStart start = new NyxAuthGateStart();
			start.start();
		} catch (Throwable e) {
			// Errors are only printed; main still returns.
			e.printStackTrace();
		}
	}

}

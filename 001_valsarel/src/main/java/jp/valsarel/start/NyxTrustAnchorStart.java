/*
 * Launches the trust anchor class in its own JVM via Start and waits until that process ends.
 */
package jp.valsarel.start;

/**
 * <p>NyxTrustAnchorのスタートアップです。
 */
public class NyxTrustAnchorStart extends Start {
	/**
	 * <p>コンストラクタです。
	 */
	public NyxTrustAnchorStart(){
        super("jp.valsarel.pkg.ca.swt.NyxTrustAnchor");
    }
	
	/**
	 * <p>メインのエントリーポイントです。
	 * @param args コマンド引数
	 */
	public static void main(String[] args) {
		try {
			NyxTrustAnchorStart start = new NyxTrustAnchorStart();
			start.start();
		} catch (Throwable e) {
			// Any Throwable, including errors, is printed instead of rethrown.
			e.printStackTrace();
		}
	}

}

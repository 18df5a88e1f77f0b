/*
 * Declares the callbacks a delegated search uses: begin with a count, per-step state notices,
 * result commits, a disposal check and a step-count query.
 */
package jp.valsarel.base.db.xml;

/**
 * 検索を上位からデリゲートするためのリスナ。
 */
public interface SearchListener {
	
	public String getListenerName();
	
	/**
	 * 開始要求。
	 */
	public void begin(int count);
	
	/**
	 * リスナが指定ステップに応じて処理すべき内容の定義。
	 */
	public void nextStep(String state);
	
	/**
	 * 下層の検索結果確定要求。
	 */
	public void commit(String result);
	
	/**
	 * 上位からのリスナdispose要求。
	 */
	public boolean isDisposed();
	
	/**
	 * 自身のステップカウント取得。
	 */
	public int getStepCount();
	
}

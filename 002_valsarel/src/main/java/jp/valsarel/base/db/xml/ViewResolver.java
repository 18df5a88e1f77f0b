package jp.valsarel.base.db.xml;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.util.Properties;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;

/**
 * ビューリソースの接続を担う論理解決クラス。
 */
public abstract class ViewResolver implements Cloneable, Serializable {
	
	// ========================================
	// フィールド。
	// ========================================
	
	/** リゾルバが接続するリソースルート位置。 */
	private String baseUri = null;
	
	/** 接続ステイタス。 */
	private boolean connected = false;
	
	/** トランザクションステイタス。 */
	private boolean began     = false;
	
	/** XPath設定。 */
	private Properties xPathConf = new Properties();
	
	
	// ========================================
	// コンストラクタ。
	// ========================================
	
	/**
	 * ViewResolver。接続先を設定し、接続する。
	 * @param baseUri 接続するリソースルート位置。
	 */
	protected ViewResolver(String baseUri) throws NyxBaseDbException {
		// baseUri is validated before connect. connect is overridable, so a subclass override runs
		// before that subclass's own field initialisers.
		this.setBaseUri(baseUri);
		this.connect();
	}
	
	
	// ========================================
	// 共通。
	// ========================================
	
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(this.getClass().getName());
		buffer.append("[");
		buffer.append("baseUri=");
		buffer.append(this.baseUri);
		buffer.append(",");
		buffer.append("isConnected=");
		buffer.append(this.isConnected());
		buffer.append(",");
		buffer.append("isBegan=");
		buffer.append(this.isBegan());
		buffer.append("]");
		
		return buffer.toString();
	}
	
	
	// ========================================
	// 構造系。
	// ========================================
	
	/**
	 * 接続先パスを取得。
	 * @return 接続先パス。
	 */
	public String getBaseUri() {
		return this.baseUri;
	}
	
	
	/**
	 * 接続先パスを設定。
	 * @param baseUri 接続先パス。
	 */
	protected void setBaseUri(String baseUri) {
		// An empty string is rejected the same way as null, also with a NullPointerException.
		if (baseUri == null || "".equals(baseUri)) {
			throw new NullPointerException("baseUri is null.");
		}
		this.baseUri = baseUri;
	}
	
	
	/**
	 * This only sets the flag; no resource is opened here.
	 */
	public void connect() throws NyxBaseDbException {
		this.connected = true;
	}
	
	
	public void disconnect() throws NyxBaseDbException {
		this.connected = false;
	}
	
	
	public void begin() throws NyxBaseDbException {
		this.began = true;
	}
	
	
	/**
	 * commit and rollback both just clear began; the difference lies only in subclass overrides.
	 */
	public void commit() throws NyxBaseDbException {
		this.began = false;
	}
	
	
	public void rollback() throws NyxBaseDbException {
		this.began = false;
	}
	
	
	/**
	 * 接続ステイタス取得用。
	 * @return boolean - 接続ステイタス。
	 */
	public boolean isConnected() {
		return this.connected;
	}
	
	
	/**
	 * トランザクションステイタス取得用。
	 * @return boolean - トランザクションステイタス。
	 */
	public boolean isBegan() {
		return this.began;
	}
	
	
	/**
	 * XPath設定。
	 * @return Properties - XPaths設定群。
	 */
	public Properties getXPathConf() throws NyxBaseDbException {
		// This returns the live Properties, not a copy, so changes by the caller affect this
		// resolver.
		return this.xPathConf;
	}
	
	
	// ========================================
	// サーチ系。
	// ========================================
	
	/**
	 * 検索条件追加。
	 * @param nativePath 検索範囲トップとなるエクスクューションパス。
	 */
	public abstract void putCondition(String nativePath, Condition condition) throws NyxBaseDbException;
	
	
	/**
	 * カーソルセット。
	 * @param xPath 検索範囲トップのxpath。
	 * @return 検索範囲内件数。
	 * @exception NyxBaseDbException
	 */
	public abstract int searchViewCount(String xPath) throws NyxBaseDbException;
	
	
	/**
	 * カーソル動作。
	 * @param xPath 検索範囲トップのxpath。
	 * @return 次のレコードがあるか。
	 * @exception NyxBaseDbException
	 */
	public abstract boolean hasNext(String xPath) throws NyxBaseDbException;
	
	
	/**
	 * カーソル動作。
	 * @param xPath 検索範囲トップのxpath。
	 * @param key カーソル検索キー。
	 * @return 次のレコードがあるか。
	 * @exception NyxBaseDbException
	 */
	public abstract boolean hasXPathNext(String xPath, String key) throws NyxBaseDbException;
	
	
	/**
	 * 検索条件にマッチするpath取得。
	 * @param xPath 検索範囲トップのxpath。
	 * @return 次のrecordのxPath。
	 * @exception NyxBaseDbException
	 */
	public abstract String next(String xPath) throws NyxBaseDbException;
	
	
	/**
	 * 次のノードの値の取得。
	 * @param xPath 検索範囲トップのxpath。
	 * @return nodeValue。
	 * @exception NyxBaseDbException
	 */
	public abstract String nextValue(String xPath) throws NyxBaseDbException;
	
	
	// ========================================
	// CRUD系。
	// ========================================
	
	/**
	 * xPathに値を設定。
	 * @param xPath 書き込み箇所のパス。
	 * @param value xPathに書き込まれる値。
	 * @exception NyxBaseDbException
	 */
	public abstract void set(String xPath, String value) throws NyxBaseDbException;
	
	
	/**
	 * xPathで指定されたノードを削除。
	 * @param xPath 削除ノード箇所を指すパス。
	 * @exception NyxBaseDbException
	 */
	public abstract void del(String xPath) throws NyxBaseDbException;
	
	
	/**
	 * pPathで指定された位置への追加。
	 * @param pPath 追加位置。
	 * @param name 追加する名前。
	 * @param value 追加する値。
	 * @exception NyxBaseDbException
	 */
	public abstract void add(String pPath, String name, String value) throws NyxBaseDbException;
	
	
	/**
	 * パスから有効なURIを生成。
	 * @param path 変換するパス。
	 * @return 生成されたURI。
	 * @exception NyxBaseDbException
	 */
	protected abstract URI createValidURI(String path) throws NyxBaseDbException;
	
	protected abstract void buildXPathConf(Object root, PathBuilder pathBuilder, String rootPath) throws NyxBaseDbException;
	
	/**
	 * このリゾルバ自身のクローンを生成する。
	 */
	@Override
	public Object clone() {
		// A subclass needs a public constructor taking String. The clone is built from baseUri
		// alone and connects in its constructor; flags and xPathConf are not copied.
		try {
			Class  clazz = this.getClass();
			Class[] thisArgTypes = { String.class };
			Object[] thisArgs    = { this.baseUri  };
			
			Constructor constructor = clazz.getConstructor(thisArgTypes);
			return constructor.newInstance(thisArgs);
			
		} catch (Exception e) {
			// On any failure the stack trace is printed and null is returned, so callers must
			// handle null.
			e.printStackTrace();
		}
		
		return null;
	}

}

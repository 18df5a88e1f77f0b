/*
 * Loads AaStore objects by AA name and fills in their defaults, working with a
 * KeyStoreParamsDbAccess built from the same resolver and path builder. loadObject builds the
 * store path and loads the store through the inherited loader. It then fills empty certificate and
 * private-key directories and the default issuer day from BaseDbAccess.defaultBundle. Finally it
 * ensures the store's keystore has a parameter named after the AA, creating the keystore or that
 * parameter when absent. Each lifecycle method runs the inherited step first, then the same step
 * on the keystore access object when its state calls for it; begin, commit and rollback hold lock
 * throughout.
 */
package jp.valsarel.base.db.xml;

import java.math.BigInteger;

import jp.valsarel.base.db.BaseDbAccess;
import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.base.model.AaStore;
import jp.valsarel.base.model.AaStoreElem;
import jp.valsarel.base.model.KeyStoreParam;
import jp.valsarel.base.model.KeyStoreParams;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.Resolver;

/**
 * AaStore 用DBクラスです。
 */
public class AaStoreDbAccess 
				extends XrefDbAccess {
// 変数

	protected KeyStoreParamsDbAccess keyStoreParamsDb;

	/**
	 * コンストラクタです。
	 * @param Resolver リゾルバー
	 */
	public AaStoreDbAccess(Resolver resolver, PathBuilder pathBuilder) {
// super
		super(resolver, pathBuilder);
// initialize
		keyStoreParamsDb = new KeyStoreParamsDbAccess(resolver, pathBuilder);
	}

	public AaStore loadObject(String aaName, AccessType accessType, boolean isFormat) throws NyxBaseDbException {
		// The default digest and signature algorithm names only take effect when the loaded store
		// has no keystore yet.
		return loadObject(aaName,BaseDbAccess.defaultBundle.getString("db.aastore.default.keystoreparam.algmsgdigest"),BaseDbAccess.defaultBundle.getString("db.aastore.default.keystoreparam.algsign"),accessType,isFormat);
	}

	/**
	 * The text of the store path up to and including its last '/' is the base for default
	 * directories and the keystore URI; for a path a/b/c that base is a/b/.
	 */
	public AaStore loadObject(String aaName, String algMsgDigest, String algSign, AccessType accessType, boolean isFormat) throws NyxBaseDbException {

// AAストア存在パスを生成
		String storePath = pathBuilder.createPath(AaStoreElem.class,AaStore.class.getSimpleName(),aaName);
// uri生成用パス
		String createPath = storePath.substring(0, storePath.lastIndexOf('/')) + '/';

// 親AAストアオブジェクトをロード
		AaStore store = (AaStore)super.loadObject(storePath,AaStoreElem.class,accessType,isFormat);

// 自身を初期化
		init(store, aaName, createPath, accessType,isFormat);

		// A store without a keystore gets a new one built with the given algorithms. Whether new
		// or loaded, the keystore is set back on the store.
		KeyStoreParams keyStoreParams = store.getKeystore();

		if (keyStoreParams == null) {
			keyStoreParams = keyStoreParamsDb.createKeyStoreParams(algMsgDigest,algSign);
		}

// AAストアオブジェクトに設定
		store.setKeystore(keyStoreParams);

		// If some keystore parameter already has the name aaName, the store is returned with only
		// init's defaults applied. Otherwise a parameter is created with aaName for both
		// arguments. Its URI is createPath plus the default keystore URI suffix, and it is
		// appended to the parameter list.
		boolean isPresentParam = false;

// キーストアのパラメータに存在しているかチェックする
		for (Object oKeyStoreParam : keyStoreParams.getParam()) {
			KeyStoreParam keyStoreParam = (KeyStoreParam)oKeyStoreParam;
			if (keyStoreParam.getName().equals(aaName)) {
// 存在するフラグをtrueに
				isPresentParam = true;
// ループを抜ける
				break;
			}
		}

// 既に存在するなら
		if (isPresentParam) {
// 処理終了
			return store;
		}

// パラメータを生成
		KeyStoreParam keyStoreParam = keyStoreParamsDb.paramDb.createKeyStoreParam(aaName,aaName);

// AA用URIを生成
		keyStoreParam.setUri(createPath
							+ BaseDbAccess.defaultBundle.getString("db.aastore.default.keystoreparam.keystoreparam.uri"));


// 親に追加
		keyStoreParams.getParam().add(keyStoreParam);

// 戻り
		return store;
	}

	/**
	 * 次に使用するCERTのシリアル番号を取得します。
	 * @param sp アクセス用文字列
	 * @return BigInteger シリアル番号
	 */
	public java.math.BigInteger nextIssueCertSerial(String sp, boolean isFormat) throws NyxBaseDbException {
		try {
			// The sequence is held at the AaStoreElem serial path under the AaStore database,
			// keyed by sp with _cert appended; for example, sp "ca1" reads key "ca1_cert".
			return unFormatSequence(pathBuilder.createSerialPath(AaStoreElem.class,AaStore.class.getSimpleName()),sp + "_cert",isFormat);
		}
		catch (java.lang.Exception ex1) {
			// Any exception is caught here, including a NyxBaseDbException from the path builder
			// or the sequence call, and wrapped once more under ERROR-BASE-DB-00001.
			throw new NyxBaseDbException("ERROR-BASE-DB-00001",ex1);
		}
	}

// 初期化
	protected void init(Object object, String name, String createPath, AccessType accessType, boolean isFormat) throws NyxBaseDbException {
// AAストアじゃないなら
		if (! (object instanceof AaStore)) {
// 処理終了
			return;
		}

// キャストする
		AaStore store = (AaStore)object;
// AA名をセット
		store.setAaName(name);
// 証明書ディレクトリ格納用
		String certDir = store.getCertDir();
// 秘密鍵ディレクトリ格納用
		String privateDir = store.getPrivateDir();
// デフォルト有効期限
		java.math.BigInteger exp = store.getDefaultIssuerDay();

// 証明書ディレクトリがnullか空文字なら
		if (certDir == null || "".equals(certDir)) {
// デフォルトのディレクトリを設定
			store.setCertDir(createPath + BaseDbAccess.defaultBundle.getString("db.aastore.default.certdir"));
		}

// 秘密鍵ディレクトリがnullか空文字なら
		if (privateDir == null || "".equals(privateDir)) {
// デフォルトの秘密鍵ディレクトリを設定
			store.setPrivateDir(createPath + BaseDbAccess.defaultBundle.getString("db.aastore.default.privatedir"));
		}

// 有効期限がnullなら
		if (exp == null) {
// デフォルトの有効期限を設定
			store.setDefaultIssuerDay(new java.math.BigInteger(BaseDbAccess.defaultBundle.getString("db.aastore.default.defaultissuerday")));
		}
	}


	/**
	 * Two stores match only when both are AaStore instances whose AA names are non-null and equal.
	 * A null argument, any other type or a null name gives false, so two unnamed stores never
	 * match.
	 */
	@Override
	public boolean equals(Object o1, Object o2) {
// IN check
		if (o1 == null || o2 == null) return false;
		if (! (o1 instanceof AaStore)) return false;
		if (! (o2 instanceof AaStore)) return false;
		if (((AaStore)o1).getAaName() == null
				|| ((AaStore)o2).getAaName() == null) return false;
// equals
		if (! ((AaStore)o1).getAaName().equals(
					((AaStore)o2).getAaName())) return false;
// チェック終了
		return true;
	}


// 接続
	@Override
	public void connect() throws NyxBaseDbException {
// paramsDbが存在しないなら
		if (keyStoreParamsDb == null) throw new NyxBaseDbException("ERROR-BASE-DB-00002","this.paramsDb="+keyStoreParamsDb);

		// The keystore access object is connected only after the inherited connect succeeds, and
		// only if it is not already connected.
		super.connect();

// paramsDbが接続されていないなら
		if (! keyStoreParamsDb.isConnected()) keyStoreParamsDb.connect();
	}

// 開始
	@Override
	public void begin() throws NyxBaseDbException {
		// Holding lock across both begins means no other code synchronized on the same lock runs
		// between them.
		synchronized(lock) {
// paramsDbが存在しないなら
			if (keyStoreParamsDb == null) throw new NyxBaseDbException("ERROR-BASE-DB-00002","this.paramsDb="+keyStoreParamsDb);
			super.begin();
// paramsDbが開始されていないなら
			if (! keyStoreParamsDb.isBegan()) keyStoreParamsDb.begin();
		}
	}

// コミット
	@Override
	public void commit() throws NyxBaseDbException {
		synchronized(lock) {
// paramsDbが存在しないなら
			if (keyStoreParamsDb == null) throw new NyxBaseDbException("ERROR-BASE-DB-00002","this.paramsDb="+keyStoreParamsDb);
			// The keystore access object is committed only if it has begun; if super.commit
			// throws, its commit is skipped.
			super.commit();
// paramsDbが開始されているなら
			if (keyStoreParamsDb.isBegan()) keyStoreParamsDb.commit();
		}
	}

// ロールバック
	@Override
	public void rollback() throws NyxBaseDbException {
		synchronized(lock) {
// paramsDbが存在しないなら
			if (keyStoreParamsDb == null) throw new NyxBaseDbException("ERROR-BASE-DB-00002","this.paramsDb="+keyStoreParamsDb);
			// As with commit, the keystore access object is rolled back only if it has begun and
			// only after the inherited rollback returns.
			super.rollback();
// paramsDbが開始されているなら
			if (keyStoreParamsDb.isBegan()) keyStoreParamsDb.rollback();
		}
	}

// Closeします。
	@Override
	public void disconnect() throws NyxBaseDbException {
// paramsDbが存在しないなら
		if (keyStoreParamsDb == null) throw new NyxBaseDbException("ERROR-BASE-DB-00002","this.paramsDb="+keyStoreParamsDb);
		// The inherited disconnect runs first; the keystore access object is disconnected only
		// while it is still connected.
		super.disconnect();
// paramsDbが接続されているなら
		if (keyStoreParamsDb.isConnected()) keyStoreParamsDb.disconnect();
	}

	@Override
	protected void setView(Object object, String viewPath, String path) throws NyxBaseDbException {
		// Only AaStore objects receive view information; anything else is ignored.
		if (object instanceof AaStore) super.setView(object,viewPath,path);
	}

}

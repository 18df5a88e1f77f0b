package jp.valsarel.pkg.db;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.EnumMap;
import java.util.Enumeration;
import java.util.Map;
import java.util.ResourceBundle;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.xml.AaStoreDbAccess;
import jp.valsarel.base.db.xml.IdCdAuthorizationDbAccess;
import jp.valsarel.base.db.xml.PersonDbAccess;
import jp.valsarel.base.db.xml.PkgBaseDbAccessBuilder;
import jp.valsarel.base.db.xml.PlaceDbAccess;
import jp.valsarel.base.db.xml.RoleCdDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccessBuilder;
import jp.valsarel.base.db.xml.XmlBaseDbAccessBuilder.AUTH_TYPE;
import jp.valsarel.base.db.xml.XmlFilePathBuilder;
import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.base.db.xml.XrefDbAccess;
import jp.valsarel.base.model.AaStore;
import jp.valsarel.base.model.AaStoreElem;
import jp.valsarel.base.model.ActivityCdElem;
import jp.valsarel.base.model.CdAuthorizationElem;
import jp.valsarel.base.model.IdAuthorizationElem;
import jp.valsarel.base.model.IdCdAuthorizationElem;
import jp.valsarel.base.model.PersonElem;
import jp.valsarel.base.model.PlaceElem;
import jp.valsarel.base.model.RoleCdElem;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.NyxDbException;
import jp.valsarel.common.db.xml.JAXBFileResolver;
import jp.valsarel.pkg.BCKeyStore;
import jp.valsarel.pkg.db.event.AuthorityListener;

/**
 * 属性権威(AA)です。<br>
 * AaStore(/AaStore/&lt;DB名&gt;/index.xml)とキーストア(サーバーの鍵とCA証明書)を持ち、
 * 同じルートURIの属性データベース(人・場所・役割・行為・権限)へのアクセサを権限の種類ごとに提供します。
 */
public class AttributeAuthority extends Authority {

	/*
	 * 以下のフィールドは Authority のコンストラクタから呼ばれる initialize で設定するため、
	 * 初期化子を書かないこと(書くと initialize の後で上書きされる)。
	 */

	/** DBのルートURI */
	public String baseUri;

	/** DB名(nameと同じ) */
	public String dbName;

	/** 新しいIDの接頭辞(nameと同じ) */
	public String prefix;

	/** 新しいIDの接頭辞(nameと同じ) */
	public String userId;

	/** AaStoreのDBアクセス */
	protected AaStoreDbAccess storeDb;

	/** 読み込んだAaStore */
	protected AaStore store;

	/** 権限の種類ごとのDBアクセスビルダー */
	protected final Map<AUTH_TYPE, XmlBaseDbAccessBuilder> builders = new EnumMap<AUTH_TYPE, XmlBaseDbAccessBuilder>(AUTH_TYPE.class);

	/**
	 * コンストラクタ。既存のDBならキーストアを読み込みます(ストアパスワードが違えば失敗します)。
	 * 新規のDBは、この後 startup から finishInitialization までで作ります。
	 * @param baseUri DBのルートURI
	 * @param name DB名
	 * @param storePass キーストア(管理者)パスワード
	 * @param keyPass サーバーの秘密鍵のパスワード
	 * @throws NyxPkgDbException 例外発生時
	 */
	public AttributeAuthority(final String baseUri, final String name, final String storePass, final String keyPass) throws NyxPkgDbException {
		super(baseUri, name, name, storePass);
		this.keyPass = keyPass;
	}

	/**
	 * 初期化する。
	 * @see jp.valsarel.pkg.db.Authority#initialize(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected void initialize(final String uri, final String certAlias, final String keyStorePass) throws NyxPkgDbException {
		baseUri = uri;
		dbName = prefix = userId = name;
		storePass = keyStorePass;
		storeDb = openDbAccess(uri);
		try {
			if (storeDb.exists(storeDb.getBuilder().createPath(AaStoreElem.class, AaStore.class.getSimpleName(), name))) {
				store = storeDb.loadObject(name, AccessType.READ_EXISTING, false);
				try {
					readKeyStore(storeDb, getKeyStoreUri());
				} finally {
					storeDb.rollback();
				}
			}
		} catch (Exception e) {
			throw new NyxPkgDbException("ERROR-PKG-DB-00001", e);
		}
	}

	/**
	 * AaStoreのDBアクセスを生成する。
	 * @param rootUri DBのルートURI
	 * @return DBアクセス
	 */
	public static AaStoreDbAccess openDbAccess(final String rootUri) {
		return new PkgBaseDbAccessBuilder(new JAXBFileResolver(rootUri), new XmlFilePathBuilder()).createAaStoreDbAccess();
	}

	/**
	 * AaStoreを読み込み、そのアクセサを生成する。
	 * @param aaDb DBアクセス
	 * @param aaName DB名
	 * @param accessType アクセス種別
	 * @param force 強制的に読み込む
	 * @return アクセサ
	 * @throws NyxBaseDbException 例外発生時
	 */
	public static XmlObjectAccesser getAccesser(final AaStoreDbAccess aaDb, final String aaName, final AccessType accessType, final boolean force) throws NyxBaseDbException {
		return new XmlObjectAccesser(aaDb.loadObject(aaName, accessType, force), aaDb);
	}

	/**
	 * PEM形式の証明書を読み込む。readCertificate と同じ。
	 * @param reader 読込元
	 * @return 証明書
	 * @throws IOException 例外発生時
	 * @throws CertificateException 例外発生時
	 */
	public static X509Certificate loadCertificate(final BufferedReader reader) throws IOException, CertificateException {
		return readCertificate(reader);
	}

	/**
	 * 進捗を通知するリスナを登録する。
	 * @param listener リスナ
	 */
	public void setSplashWindow(final AuthorityListener listener) {
		addListener(listener);
	}

	/**
	 * 新しいDBを作り始める。AaStoreとディレクトリと空のキーストアを作ります。
	 * @throws NyxDbException 例外発生時
	 * @throws GeneralSecurityException 例外発生時
	 * @throws IOException 例外発生時
	 */
	public void startup() throws NyxDbException, GeneralSecurityException, IOException {
		store = storeDb.loadObject(name, AccessType.WRITE_EXISTING, true);
		storeDb.makeDirectory(store.getCertDir(), true);
		storeDb.makeDirectory(store.getPrivateDir(), true);
		keyStore = BCKeyStore.createKeyStore();
	}

	/**
	 * サーバーの証明書と秘密鍵(PEM)をDB名のエイリアスでキーストアに入れ、
	 * パスワード保存フラグ(とフラグが立っているパスワード)を書く。
	 * @param certReader サーバー証明書
	 * @param keyReader サーバーの秘密鍵
	 * @param saveStorePass ストアパスワードを保存する場合はtrue
	 * @param saveKeyPass キーパスワードを保存する場合はtrue
	 * @throws NyxDbException 例外発生時
	 * @throws GeneralSecurityException 例外発生時
	 * @throws IOException 例外発生時
	 */
	public void importServerCredentials(final BufferedReader certReader, final BufferedReader keyReader, final boolean saveStorePass, final boolean saveKeyPass)
			throws NyxDbException, GeneralSecurityException, IOException {
		keyStore.setKeyEntry(name, BCKeyStore.readPrivateKey(keyReader), keyPass.toCharArray(), new Certificate[] {readCertificate(certReader)});
		savePasswords(new XmlObjectAccesser(store, storeDb), saveStorePass, saveKeyPass);
	}

	/**
	 * 信頼する証明書(CA証明書)をキーストアに入れる。
	 * @param keyStoreName キーストアの名前(DB名。キーストアは1つなので使わない)
	 * @param certAlias エイリアス
	 * @param certificate 証明書
	 * @throws KeyStoreException 例外発生時
	 */
	public void addCertificate(final String keyStoreName, final String certAlias, final X509Certificate certificate) throws KeyStoreException {
		keyStore.setCertificateEntry(certAlias, certificate);
	}

	/**
	 * 新しいDBを作り終える。キーストアを書き込み、AaStoreをコミットし、既定の役割を作ってビューを作ります。
	 * @throws NyxDbException 例外発生時
	 * @throws GeneralSecurityException 例外発生時
	 * @throws IOException 例外発生時
	 */
	public void finishInitialization() throws NyxDbException, GeneralSecurityException, IOException {
		writeKeyStore(storeDb, getKeyStoreUri());
		storeDb.commit();
		final RoleCdDbAccess roleDb = ((IdCdAuthorizationDbAccess) getPersonDbAccess(AUTH_TYPE.IDCD_AUTH).getAuthorizationDbAccess()).getRoleDb();
		roleDb.loadAdministratorRoleCd(AccessType.WRITE_EXISTING, true);
		roleDb.loadWorkRoleCd(AccessType.WRITE_EXISTING, true);
		roleDb.loadUserRoleCd(AccessType.WRITE_EXISTING, true);
		roleDb.loadAnonymousRoleCd(AccessType.WRITE_EXISTING, true);
		roleDb.loadNoneRoleCd(AccessType.WRITE_EXISTING, true);
		roleDb.commit();
		normalize();
		commit();
		notifyCommit("データベースを構築しました。");
	}

	/**
	 * 人のDBアクセスを取得する。種類ごとに同じインスタンスを返します。
	 * @param type 権限の種類
	 * @return DBアクセス
	 * @throws NyxBaseDbException 例外発生時
	 */
	public PersonDbAccess getPersonDbAccess(final AUTH_TYPE type) throws NyxBaseDbException {
		try {
			return getBuilder(type).getPersonDb();
		} catch (NyxDbException e) {
			throw new NyxPkgDbException("ERROR-PKG-DB-00001", e);
		}
	}

	/**
	 * 人のDBアクセスを取得する。getPersonDbAccess と同じ。
	 * @param type 権限の種類
	 * @return DBアクセス
	 * @throws NyxBaseDbException 例外発生時
	 */
	public PersonDbAccess getDbAccess(final AUTH_TYPE type) throws NyxBaseDbException {
		return getPersonDbAccess(type);
	}

	/**
	 * 場所のDBアクセスを取得する。種類ごとに同じインスタンスを返します。
	 * @param type 権限の種類
	 * @return DBアクセス
	 * @throws NyxBaseDbException 例外発生時
	 */
	public PlaceDbAccess getPlaceDbAccess(final AUTH_TYPE type) throws NyxBaseDbException {
		try {
			return getBuilder(type).getPlaceDb();
		} catch (NyxDbException e) {
			throw new NyxPkgDbException("ERROR-PKG-DB-00001", e);
		}
	}

	/**
	 * 一覧の読込みの開始をリスナに通知する。
	 */
	public void beginLoading() {
		notifyBegin(1);
		notifyNextStep("データベースを読み込んでいます。");
	}

	/**
	 * 一覧の読込みの終了をリスナに通知する。
	 */
	public void endLoading() {
		notifyCommit("データベースを読み込みました。");
	}

	/**
	 * 人・場所・役割・行為・各権限のビューを作り直す(正規化)。
	 * @throws NyxBaseDbException 例外発生時
	 */
	public void normalize() throws NyxBaseDbException {
		final XrefDbAccess[] dbs = getViewDbs();
		final ResourceBundle xmlBundle = XmlBaseDbAccess.RESOURCE_BUNDLE;
		dbs[0].normalization(PersonElem.class, bundle.getString("pkg.aa.db.person.user.root"));
		dbs[1].normalization(PlaceElem.class, bundle.getString("pkg.aa.db.place.root"));
		dbs[2].normalization(RoleCdElem.class, xmlBundle.getString("db.role.root"));
		dbs[3].normalization(ActivityCdElem.class, xmlBundle.getString("db.activity.root"));
		dbs[4].normalization(IdCdAuthorizationElem.class, xmlBundle.getString("db.idcdauth.root"));
		dbs[5].normalization(IdAuthorizationElem.class, xmlBundle.getString("db.idauth.root"));
		dbs[6].normalization(CdAuthorizationElem.class, xmlBundle.getString("db.cdauth.root"));
	}

	/**
	 * 人・場所・役割・行為・各権限のDBをコミットする。
	 * @throws NyxBaseDbException 例外発生時
	 */
	public void commit() throws NyxBaseDbException {
		for (XrefDbAccess db : getViewDbs()) {
			db.commit();
		}
	}

	/**
	 * 人・場所・役割・行為・各権限のDBをロールバックする。
	 * @throws NyxBaseDbException 例外発生時
	 */
	public void rollback() throws NyxBaseDbException {
		for (XrefDbAccess db : getViewDbs()) {
			db.rollback();
		}
	}

	/**
	 * ゲートサーバー用のキーストア(PKCS12)を書き出す。サーバーの鍵と信頼する証明書を、指定したパスワードで保護します。
	 * @param keyAlias サーバーの鍵のエイリアス(DB名)
	 * @param out 書出先(閉じない)
	 * @param password 書き出すキーストアのストアパスワードとキーパスワード
	 * @throws GeneralSecurityException 例外発生時
	 * @throws IOException 例外発生時
	 */
	public void saveKeyStore(final String keyAlias, final OutputStream out, final String password) throws GeneralSecurityException, IOException {
		final KeyStore server = BCKeyStore.createKeyStore();
		server.setKeyEntry(keyAlias, getPrivateKey(keyAlias), password.toCharArray(), keyStore.getCertificateChain(keyAlias));
		for (Enumeration<String> aliases = keyStore.aliases(); aliases.hasMoreElements();) {
			final String certAlias = aliases.nextElement();
			if (keyStore.isCertificateEntry(certAlias)) {
				server.setCertificateEntry(certAlias, keyStore.getCertificate(certAlias));
			}
		}
		server.store(out, password.toCharArray());
	}

	/**
	 * DBを放す(AaStoreのDBを切断し、各DBをロールバックする)。release, shutdown も同じ処理です。
	 * @throws NyxBaseDbException 例外発生時
	 */
	public void close() throws NyxBaseDbException {
		storeDb.disconnect();
		rollback();
	}

	/** @throws NyxBaseDbException 例外発生時 @see #close() */
	public void release() throws NyxBaseDbException {
		close();
	}

	/** @throws NyxBaseDbException 例外発生時 @see #close() */
	public void shutdown() throws NyxBaseDbException {
		close();
	}

	/** @return キーストアパスワード */
	public String getStorePass() {
		return storePass;
	}

	/** @return キーストアパスワード */
	public String storePassword() {
		return storePass;
	}

	/** @return キーパスワード */
	public String getKeyPass() {
		return keyPass;
	}

	/** @return キーパスワード */
	public String keyPassword() {
		return keyPass;
	}

	/** 権限の種類ごとのビルダー */
	private XmlBaseDbAccessBuilder getBuilder(final AUTH_TYPE type) {
		XmlBaseDbAccessBuilder builder = builders.get(type);
		if (builder == null) {
			builder = new XmlBaseDbAccessBuilder(new JAXBFileResolver(baseUri), new XmlFilePathBuilder());
			builder.setAuthType(type);
			builders.put(type, builder);
		}
		return builder;
	}

	/** ビューを持つDB: 人, 場所, 役割, 行為, IDCD権限, ID権限, CD権限 */
	private XrefDbAccess[] getViewDbs() throws NyxBaseDbException {
		final PersonDbAccess person = getPersonDbAccess(AUTH_TYPE.IDCD_AUTH);
		final IdCdAuthorizationDbAccess idcd = (IdCdAuthorizationDbAccess) person.getAuthorizationDbAccess();
		return new XrefDbAccess[] {person, idcd.getPlaceDb(), idcd.getRoleDb(), idcd.getActivityDb(), idcd,
				getPersonDbAccess(AUTH_TYPE.ID_AUTH).getAuthorizationDbAccess(), getPersonDbAccess(AUTH_TYPE.CD_AUTH).getAuthorizationDbAccess()};
	}

	/** キーストアのパス */
	private String getKeyStoreUri() throws NyxDbException {
		return (String) new XmlObjectAccesser(store, storeDb).get(getUriXpath(), AccessType.READ_EXISTING, true);
	}

}

package jp.valsarel.pkg.db;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.xml.CaStoreDbAccess;
import jp.valsarel.base.db.xml.PkgBaseDbAccessBuilder;
import jp.valsarel.base.db.xml.XmlFilePathBuilder;
import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.base.model.CaStore;
import jp.valsarel.base.model.CaStoreElem;
import jp.valsarel.common.csv.CsvReader;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.NyxDbException;
import jp.valsarel.common.db.xml.JAXBFileResolver;
import jp.valsarel.pkg.BCKeyStore;
import jp.valsarel.pkg.db.event.AuthorityListener;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.CRLNumber;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.X509v2CRLBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CRLConverter;
import org.bouncycastle.cert.jcajce.JcaX509CRLHolder;
import org.bouncycastle.cert.jcajce.JcaX509v2CRLBuilder;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.PKCSException;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

/**
 * 認証局(CA)です。<br>
 * CaStore(/CaStore/&lt;CA名&gt;/index.xml)とキーストアを持ち、証明書の発行と失効を行います。
 * CAの鍵はキーストアにCA名のエイリアスで保存されます。
 */
public class CertificateAuthority extends Authority {

	/*
	 * 以下のフィールドは Authority のコンストラクタから呼ばれる initialize で設定するため、
	 * 初期化子を書かないこと(書くと initialize の後で上書きされる)。
	 */

	/** CA名(nameと同じ) */
	public String caName;

	/** CAの鍵のエイリアス(nameと同じ) */
	public String alias;

	/** 権威名(nameと同じ) */
	public String authorityName;

	/** CaStoreのDBアクセス */
	protected CaStoreDbAccess db;

	/** 最後に読み込んだCaStore */
	protected CaStore caStore;

	/**
	 * 失効リストの作成中の状態。
	 */
	public static class CrlBuilder {
		/** 最後に署名した失効リスト */
		public X509CRL crl;
		/** 失効リストのビルダー */
		protected X509v2CRLBuilder builder;
		/** CRL番号 */
		protected BigInteger number;
	}

	/**
	 * コンストラクタ。既存のCAならキーストアを読み込みます(ストアパスワードが違えば失敗します)。
	 * 新規のCAは、この後 createDatabase と initialize で作ります。
	 * @param baseUri DBのルートURI
	 * @param caName CA名
	 * @param storePass キーストア(管理者)パスワード
	 * @param keyPass CAの秘密鍵のパスワード
	 * @throws NyxPkgDbException 例外発生時
	 */
	public CertificateAuthority(final String baseUri, final String caName, final String storePass, final String keyPass) throws NyxPkgDbException {
		super(baseUri, caName, caName, storePass);
		this.keyPass = keyPass;
	}

	/**
	 * 初期化する。
	 * @see jp.valsarel.pkg.db.Authority#initialize(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected void initialize(final String uri, final String certAlias, final String keyStorePass) throws NyxPkgDbException {
		caName = alias = authorityName = certAlias;
		storePass = keyStorePass;
		db = openDbAccess(uri);
		try {
			if (db.exists(db.getBuilder().createPath(CaStoreElem.class, CaStore.class.getSimpleName(), caName))) {
				open();
				try {
					readKeyStore(db, getKeyStoreUri());
				} finally {
					rollback();
				}
			}
		} catch (Exception e) {
			throw new NyxPkgDbException("ERROR-PKG-DB-00001", e);
		}
	}

	/**
	 * CaStoreのDBアクセスを生成する。
	 * @param rootUri DBのルートURI
	 * @return DBアクセス
	 */
	public static CaStoreDbAccess openDbAccess(final String rootUri) {
		return new PkgBaseDbAccessBuilder(new JAXBFileResolver(rootUri), new XmlFilePathBuilder()).createCaStoreDbAccess();
	}

	/**
	 * CaStoreを読み込み、そのアクセサを生成する。
	 * @param caDb DBアクセス
	 * @param caName CA名
	 * @param accessType アクセス種別
	 * @param force 強制的に読み込む
	 * @return アクセサ
	 * @throws NyxBaseDbException 例外発生時
	 */
	public static XmlObjectAccesser openAccesser(final CaStoreDbAccess caDb, final String caName, final AccessType accessType, final boolean force) throws NyxBaseDbException {
		return new XmlObjectAccesser(caDb.loadObject(caName, accessType, force), caDb);
	}

	/**
	 * 管理者(ストア)パスワードのXpath。buildStorePassXpath と同じ。
	 * @param name 権威名
	 * @return Xpath
	 */
	public static String adminPasswordPath(final String name) {
		return buildStorePassXpath(name);
	}

	/**
	 * キーパスワードのXpath。buildKeyPassXpath と同じ。
	 * @param name 権威名
	 * @return Xpath
	 */
	public static String keyPasswordPath(final String name) {
		return buildKeyPassXpath(name);
	}

	/** @return getStorePassXpath() */
	public final String getStorePassPath() {
		return getStorePassXpath();
	}

	/** @return getStorePassSaveXpath() */
	public final String getStorePassSavePath() {
		return getStorePassSaveXpath();
	}

	/** @return getKeyPassXpath() */
	public final String getKeyPassPath() {
		return getKeyPassXpath();
	}

	/** @return getKeyPassSaveXpath() */
	public final String getKeyPassSavePath() {
		return getKeyPassSaveXpath();
	}

	/**
	 * トランザクションを開始し(開始済みならそのまま続け)、CaStoreを更新用に読み込む。
	 * open, openDatabase, loadDatabase, loadSettings も同じ処理です。
	 * @throws NyxBaseDbException 例外発生時
	 */
	public void beginTransaction() throws NyxBaseDbException {
		caStore = db.loadObject(caName, AccessType.WRITE_EXISTING, true);
	}

	/** @throws NyxBaseDbException 例外発生時 @see #beginTransaction() */
	public void open() throws NyxBaseDbException {
		beginTransaction();
	}

	/** @throws NyxBaseDbException 例外発生時 @see #beginTransaction() */
	public void openDatabase() throws NyxBaseDbException {
		beginTransaction();
	}

	/** @throws NyxBaseDbException 例外発生時 @see #beginTransaction() */
	public void loadDatabase() throws NyxBaseDbException {
		beginTransaction();
	}

	/** @throws NyxBaseDbException 例外発生時 @see #beginTransaction() */
	public void loadSettings() throws NyxBaseDbException {
		beginTransaction();
	}

	/**
	 * トランザクション中のCaStoreのアクセサを取得する。
	 * @return アクセサ
	 * @throws NyxBaseDbException 例外発生時
	 */
	public XmlObjectAccesser getAccesser() throws NyxBaseDbException {
		beginTransaction();
		return new XmlObjectAccesser(caStore, db);
	}

	/** @return アクセサ @throws NyxBaseDbException 例外発生時 @see #getAccesser() */
	public XmlObjectAccesser getConfig() throws NyxBaseDbException {
		return getAccesser();
	}

	/**
	 * コミットする。commitTransaction, save も同じ処理です。
	 * @throws NyxBaseDbException 例外発生時
	 */
	public void commit() throws NyxBaseDbException {
		db.commit();
	}

	/** @throws NyxBaseDbException 例外発生時 @see #commit() */
	public void commitTransaction() throws NyxBaseDbException {
		commit();
	}

	/** @throws NyxBaseDbException 例外発生時 @see #commit() */
	public void save() throws NyxBaseDbException {
		commit();
	}

	/**
	 * ロールバックする。rollbackTransaction も同じ処理です。
	 * @throws NyxBaseDbException 例外発生時
	 */
	public void rollback() throws NyxBaseDbException {
		db.rollback();
	}

	/** @throws NyxBaseDbException 例外発生時 @see #rollback() */
	public void rollbackTransaction() throws NyxBaseDbException {
		rollback();
	}

	/**
	 * CAのデータベース(CaStore、証明書・CRL等のディレクトリ)と空のキーストアを作る。
	 * @param listener 進捗を通知するリスナ
	 * @throws NyxDbException 例外発生時
	 * @throws GeneralSecurityException 例外発生時
	 * @throws IOException 例外発生時
	 */
	public void createDatabase(final AuthorityListener listener) throws NyxDbException, GeneralSecurityException, IOException {
		addListener(listener);
		open();
		db.makeDirectory(caStore.getCertDir(), true);
		db.makeDirectory(caStore.getCrlDir(), true);
		db.makeDirectory(caStore.getPrivateDir(), true);
		db.makeDirectory(caStore.getNewcertDir(), true);
		keyStore = BCKeyStore.createKeyStore();
	}

	/**
	 * CAの鍵ペアと自己署名のCA証明書を作り、キーストアとCA証明書ディレクトリに保存して、
	 * パスワード保存フラグ(とフラグが立っているパスワード)を書いてコミットする。
	 * @param subjectDn CAの主体者名
	 * @param saveStorePass ストアパスワードを保存する場合はtrue
	 * @param saveKeyPass キーパスワードを保存する場合はtrue
	 * @throws NyxDbException 例外発生時
	 * @throws GeneralSecurityException 例外発生時
	 * @throws IOException 例外発生時
	 */
	public void initialize(final String subjectDn, final boolean saveStorePass, final boolean saveKeyPass) throws NyxDbException, GeneralSecurityException, IOException {
		notifyNextStep("CAの鍵ペアと証明書を生成しています。");
		final KeyPair keyPair = BCKeyStore.generateKeyPair();
		final X509Certificate certificate = BCKeyStore.createCertificate(null, keyPair.getPrivate(), getAlgSign(),
				db.nextIssueCertSerial(caName, true), new X500Name(subjectDn), keyPair.getPublic(),
				Integer.parseInt(bundle.getString("pkg.ca.db.ca.validity.day")), GenCertType.SUBCA);
		keyStore.setKeyEntry(caName, keyPair.getPrivate(), keyPass.toCharArray(), new Certificate[] {certificate});
		writeKeyStore(db, getKeyStoreUri());
		writePemFile(caStore.getCertDir() + '/' + caName + ".pem", certificate);
		savePasswords(getAccesser(), saveStorePass, saveKeyPass);
		commit();
		notifyCommit("CAを構築しました。");
	}

	/**
	 * 証明書を取得する。getCertificate と同じ。
	 * @param certAlias エイリアス
	 * @return 証明書
	 * @throws KeyStoreException 例外発生時
	 */
	public Certificate findCertificate(final String certAlias) throws KeyStoreException {
		return getCertificate(certAlias);
	}

	/**
	 * 証明書をPEM形式で書き出す。
	 * @param certAlias エイリアス
	 * @param writer 書出先
	 * @throws KeyStoreException 例外発生時
	 * @throws IOException 例外発生時
	 */
	public void writeCertificate(final String certAlias, final Writer writer) throws KeyStoreException, IOException {
		writePem(getCertificate(certAlias), writer);
	}

	/**
	 * 証明書をPEM形式で書き出す。
	 * @param certificate 証明書
	 * @param writer 書出先
	 * @throws IOException 例外発生時
	 */
	public static void writeCertificate(final X509Certificate certificate, final Writer writer) throws IOException {
		writePem(certificate, writer);
	}

	/**
	 * 証明書発行依頼書(PKCS#10)をPEM形式で書き出す。主体者名は certAlias の証明書の主体者名です。
	 * @param publicKey 公開鍵
	 * @param privateKey 署名する秘密鍵
	 * @param certAlias 主体者名を取る証明書のエイリアス
	 * @param writer 書出先
	 * @throws GeneralSecurityException 例外発生時
	 * @throws IOException 例外発生時
	 */
	public void writeCertificationRequest(final PublicKey publicKey, final PrivateKey privateKey, final String certAlias, final Writer writer)
			throws GeneralSecurityException, IOException {
		final X500Name subject = X500Name.getInstance(((X509Certificate) getCertificate(certAlias)).getSubjectX500Principal().getEncoded());
		writePem(new JcaPKCS10CertificationRequestBuilder(subject, publicKey).build(BCKeyStore.createSigner(getAlgSign(), privateKey)), writer);
	}

	/**
	 * PEM形式の証明書発行依頼書を読み込む。
	 * @param reader 読込元
	 * @return 発行依頼書
	 * @throws IOException 例外発生時
	 */
	public CertificateRequest readCsr(final Reader reader) throws IOException {
		return new CertificateRequest((PKCS10CertificationRequest) new PEMParser(reader).readObject());
	}

	/**
	 * 証明書発行依頼書の署名を検証し、その公開鍵と指定の主体者名で証明書を発行する。
	 * @param type 証明書の種類
	 * @param subjectDn 主体者名
	 * @param reader PEM形式の発行依頼書
	 * @param days 有効日数
	 * @return 証明書
	 * @throws NyxDbException 署名が正しくない場合など
	 * @throws GeneralSecurityException 例外発生時
	 * @throws IOException 例外発生時
	 */
	public X509Certificate issueCertificate(final GenCertType type, final String subjectDn, final Reader reader, final int days) throws NyxDbException, GeneralSecurityException, IOException {
		final JcaPKCS10CertificationRequest request = new JcaPKCS10CertificationRequest(readCsr(reader).request);
		final PublicKey publicKey = request.getPublicKey();
		try {
			if (!request.isSignatureValid(new JcaContentVerifierProviderBuilder().build(publicKey))) {
				throw new NyxPkgDbException("ERROR-PKG-DB-00003", "CSR signature");
			}
		} catch (OperatorCreationException | PKCSException e) {
			throw new GeneralSecurityException(e);
		}
		return issue(caName, type, new X500Name(subjectDn), publicKey, days);
	}

	/**
	 * 進捗を通知するリスナを登録する。
	 * @param listener リスナ
	 */
	public void setSplashWindow(final AuthorityListener listener) {
		addListener(listener);
	}

	/**
	 * 新しい鍵ペアを作り、その証明書を発行する。
	 * @param caAlias 発行するCAの鍵のエイリアス
	 * @param subjectDn 主体者名
	 * @param newKeyPass 新しい鍵のパスワード(PKCS#12に書き出すときに呼出し側が使う。ここでは使わない)
	 * @param type 証明書の種類
	 * @param days 有効日数
	 * @return 秘密鍵と証明書
	 * @throws NyxDbException 例外発生時
	 * @throws GeneralSecurityException 例外発生時
	 * @throws IOException 例外発生時
	 */
	public BCKeyStore.X509CertificateContainer generateCertificate(final String caAlias, final String subjectDn, final String newKeyPass,
			final GenCertType type, final int days) throws NyxDbException, GeneralSecurityException, IOException {
		final KeyPair keyPair = BCKeyStore.generateKeyPair();
		final BCKeyStore.X509CertificateContainer container = new BCKeyStore.X509CertificateContainer();
		container.privateKey = keyPair.getPrivate();
		container.certificate = issue(caAlias, type, new X500Name(subjectDn), keyPair.getPublic(), days);
		return container;
	}

	/**
	 * 一括発行を始める。
	 * @param listener 全体の進捗を通知するリスナ
	 */
	public void startIssuing(final AuthorityListener listener) {
		addListener(listener);
		notifyBegin(1);
		notifyNextStep("証明書を一括発行しています。");
	}

	/**
	 * CSVの各行 [種類(client/server/subca), 主体者名, キーパスワード, 有効日数] から証明書を発行し、
	 * CLIENTは &lt;CN&gt;.p12、それ以外は &lt;CN&gt;.cer と &lt;CN&gt;.key として書き出す。
	 * 行ごとの結果をバッチリスナに通知します(失敗した行は飛ばします)。
	 * @param reader CSV
	 * @param outputDir 書出先ディレクトリ
	 * @param batchListener 行ごとの結果を受けるリスナ
	 * @param progress 行ごとの進捗を通知するリスナ
	 * @param lineCount 行数
	 * @throws IOException CSVの読込みに失敗した場合
	 */
	public void issueFromCsv(final CsvReader reader, final File outputDir, final BatchListener batchListener, final AuthorityListener progress,
			final int lineCount) throws IOException {
		progress.begin(lineCount);
		for (String[] row; (row = reader.readFields()) != null;) {
			progress.nextStep(String.join(",", row));
			try {
				final GenCertType type = GenCertType.valueOf(row[0].trim().toUpperCase());
				final BCKeyStore.X509CertificateContainer container = generateCertificate(caName, row[1], row[2], type, Integer.parseInt(row[3].trim()));
				final String path = new File(outputDir, BCKeyStore.getSubjectPart(new X500Name(row[1]), "CN")).getPath();
				if (type == GenCertType.CLIENT) {
					try (OutputStream out = new FileOutputStream(path + ".p12")) {
						writePkcs12(container.privateKey, row[2], container.certificate, out);
					}
				} else {
					try (Writer writer = new FileWriter(path + ".cer")) {
						writePem(container.certificate, writer);
					}
					try (Writer writer = new FileWriter(path + ".key")) {
						writePem(container.privateKey, writer);
					}
				}
				batchListener.success(row);
			} catch (Exception e) {
				batchListener.error(row, e);
			}
		}
	}

	/**
	 * 一括発行を終える。
	 * @param listener startIssuing で渡したリスナ
	 */
	public void finishIssuing(final AuthorityListener listener) {
		notifyCommit("証明書の一括発行が完了しました。");
		removeListener(listener);
	}

	/**
	 * 鍵を持つ権威のエイリアスを求める。
	 * @param name 権威名
	 * @return エイリアス
	 * @throws NyxPkgDbException 鍵が無い場合
	 * @throws KeyStoreException 例外発生時
	 */
	public String findAuthority(final String name) throws NyxPkgDbException, KeyStoreException {
		if (!keyStore.isKeyEntry(name)) {
			throw new NyxPkgDbException("ERROR-PKG-DB-00003", "name=" + name);
		}
		return name;
	}

	/**
	 * 上位CAが発行した証明書を、鍵はそのままにその権威の証明書として保存し、キーストアと証明書ファイルを書き込む。
	 * @param authority findAuthority で求めたエイリアス
	 * @param certificate 証明書。公開鍵が権威の鍵と一致すること
	 * @throws NyxDbException 公開鍵が一致しない場合など
	 * @throws GeneralSecurityException 例外発生時
	 * @throws IOException 例外発生時
	 */
	public void storeCertificate(final String authority, final X509Certificate certificate) throws NyxDbException, GeneralSecurityException, IOException {
		if (!Arrays.equals(certificate.getPublicKey().getEncoded(), getCertificate(authority).getPublicKey().getEncoded())) {
			throw new NyxPkgDbException("ERROR-PKG-DB-00003", "public key mismatch: " + certificate.getSubjectX500Principal());
		}
		keyStore.setKeyEntry(authority, getPrivateKey(authority), keyPass.toCharArray(), new Certificate[] {certificate});
		writeKeyStore(db, getKeyStoreUri());
		writePemFile(caStore.getCertDir() + '/' + authority + ".pem", certificate);
	}

	/**
	 * 失効リストのディレクトリの一覧。
	 * @param isDir trueならディレクトリ配下を再帰的にたどる
	 * @return パスの一覧
	 * @throws NyxDbException 例外発生時
	 */
	public List<String> getCrlList(final boolean isDir) throws NyxDbException {
		return db.getList(caStore.getCrlDir(), isDir);
	}

	/**
	 * 信頼済み証明書(CA証明書)のディレクトリの一覧。
	 * @param isDir trueならディレクトリ配下を再帰的にたどる
	 * @return パスの一覧
	 * @throws NyxDbException 例外発生時
	 */
	public List<String> getTrustedCertList(final boolean isDir) throws NyxDbException {
		return db.getList(caStore.getCertDir(), isDir);
	}

	/**
	 * 発行済み証明書のディレクトリの一覧。
	 * @param isDir trueならディレクトリ配下を再帰的にたどる
	 * @return パスの一覧
	 * @throws NyxDbException 例外発生時
	 */
	public List<String> getIssuedCertList(final boolean isDir) throws NyxDbException {
		return db.getList(caStore.getNewcertDir(), isDir);
	}

	/**
	 * DB上のファイルを開く。
	 * @param path パス
	 * @return 入力ストリーム
	 * @throws NyxDbException 例外発生時
	 */
	public InputStream getInputStream(final String path) throws NyxDbException {
		return db.openInputStream(path);
	}

	/**
	 * 失効リストを読み込む。
	 * @param in 読込元
	 * @return 失効リスト
	 * @throws CertificateException 例外発生時
	 * @throws CRLException 例外発生時
	 */
	public static X509CRL readCrl(final InputStream in) throws CertificateException, CRLException {
		return (X509CRL) CertificateFactory.getInstance("X.509").generateCRL(in);
	}

	/**
	 * 失効リストをDER形式で書き出す。書出先は閉じない。
	 * @param crl 失効リスト
	 * @param out 書出先
	 * @throws CRLException 例外発生時
	 * @throws IOException 例外発生時
	 */
	public static void writeCrl(final X509CRL crl, final OutputStream out) throws CRLException, IOException {
		out.write(crl.getEncoded());
	}

	/**
	 * 新しい失効リストを作り始める。CRL番号を採番し、次回更新日はCaStoreの既定CRL日数後とします。
	 * @return 作成中の失効リスト
	 * @throws NyxBaseDbException 例外発生時
	 * @throws GeneralSecurityException 例外発生時
	 * @throws IOException 例外発生時
	 */
	public CrlBuilder createCrlBuilder() throws NyxBaseDbException, GeneralSecurityException, IOException {
		final Date now = new Date();
		final CrlBuilder crlBuilder = new CrlBuilder();
		crlBuilder.number = db.nextIssueCrlSerial(caName, true);
		crlBuilder.builder = new JcaX509v2CRLBuilder((X509Certificate) getCertificate(caName), now);
		crlBuilder.builder.setNextUpdate(new Date(now.getTime() + caStore.getDefaultCrlDay().longValue() * BCKeyStore.DAY));
		crlBuilder.builder.addExtension(Extension.cRLNumber, false, new CRLNumber(crlBuilder.number));
		return crlBuilder;
	}

	/**
	 * 証明書を失効させる。失効リストを署名し直し、CRLディレクトリに保存します。
	 * @param crlBuilder 作成中の失効リスト
	 * @param certificate 失効させる証明書
	 * @param reason 失効理由
	 * @throws NyxDbException 例外発生時
	 * @throws GeneralSecurityException 例外発生時
	 * @throws IOException 例外発生時
	 */
	public void revokeCertificate(final CrlBuilder crlBuilder, final X509Certificate certificate, final CRLReasonCode reason)
			throws NyxDbException, GeneralSecurityException, IOException {
		crlBuilder.builder.addCRLEntry(certificate.getSerialNumber(), new Date(), reason.code);
		signCrl(crlBuilder);
	}

	/**
	 * 失効リストの項目を加える(結合)。失効リストを署名し直し、CRLディレクトリに保存します。
	 * @param crlBuilder 作成中の失効リスト
	 * @param crl 加える失効リスト
	 * @throws NyxDbException 例外発生時
	 * @throws GeneralSecurityException 例外発生時
	 * @throws IOException 例外発生時
	 */
	public void addCrl(final CrlBuilder crlBuilder, final X509CRL crl) throws NyxDbException, GeneralSecurityException, IOException {
		crlBuilder.builder.addCRL(new JcaX509CRLHolder(crl));
		signCrl(crlBuilder);
	}

	/**
	 * 失効リストに署名し、CRLディレクトリに &lt;CRL番号&gt;.crl として保存する。
	 */
	private void signCrl(final CrlBuilder crlBuilder) throws NyxDbException, GeneralSecurityException, IOException {
		crlBuilder.crl = new JcaX509CRLConverter().getCRL(crlBuilder.builder.build(BCKeyStore.createSigner(getAlgSign(), getPrivateKey(caName))));
		try (OutputStream out = db.openOutputStream(caStore.getCrlDir() + '/' + crlBuilder.number + ".crl")) {
			writeCrl(crlBuilder.crl, out);
		}
	}

	/**
	 * 証明書を発行し、発行済み証明書ディレクトリに &lt;シリアル番号&gt;.pem として保存する。
	 */
	private X509Certificate issue(final String caAlias, final GenCertType type, final X500Name subject, final PublicKey publicKey, final int days)
			throws NyxDbException, GeneralSecurityException, IOException {
		final X509Certificate certificate = BCKeyStore.createCertificate((X509Certificate) getCertificate(caAlias), getPrivateKey(caAlias),
				getAlgSign(), db.nextIssueCertSerial(caName, true), subject, publicKey, days, type);
		writePemFile(caStore.getNewcertDir() + '/' + certificate.getSerialNumber() + ".pem", certificate);
		return certificate;
	}

	/** 署名アルゴリズム */
	private String getAlgSign() {
		return caStore.getKeystore().getAlgSign();
	}

	/** キーストアのパス */
	private String getKeyStoreUri() throws NyxDbException {
		return (String) new XmlObjectAccesser(caStore, db).get(getUriXpath(), AccessType.READ_EXISTING, true);
	}

	/** DB上のファイルにPEM形式で書く */
	private void writePemFile(final String path, final Object object) throws NyxDbException, IOException {
		try (Writer writer = new OutputStreamWriter(db.openOutputStream(path), StandardCharsets.US_ASCII)) {
			writePem(object, writer);
		}
	}

}

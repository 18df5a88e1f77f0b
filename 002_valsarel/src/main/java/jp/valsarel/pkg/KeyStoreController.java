package jp.valsarel.pkg;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import jp.valsarel.common.db.DbAccess;
import jp.valsarel.common.db.NyxDbException;

import org.bouncycastle.asn1.x509.CRLReason;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;

/**
 * 権威のキーストアを保持する抽象クラスです。<br>
 * キーストア(PKCS12)はストアパスワードで、その中の秘密鍵はキーパスワードで保護されます。
 */
public abstract class KeyStoreController {

	/**
	 * 発行する証明書の種類。
	 */
	public static enum GenCertType {
		/** クライアント証明書 */
		CLIENT,
		/** サーバー証明書 */
		SERVER,
		/** 下位CA証明書 */
		SUBCA
	}

	/**
	 * 失効理由(RFC 5280)。
	 */
	public static enum CRLReasonCode {
		UNSPECIFIED("unspecified", CRLReason.unspecified),
		KEY_COMPROMISE("keyCompromise", CRLReason.keyCompromise),
		CA_COMPROMISE("cACompromise", CRLReason.cACompromise),
		AFFILIATION_CHANGED("affiliationChanged", CRLReason.affiliationChanged),
		SUPERSEDED("superseded", CRLReason.superseded),
		CESSATION_OF_OPERATION("cessationOfOperation", CRLReason.cessationOfOperation),
		CERTIFICATE_HOLD("certificateHold", CRLReason.certificateHold),
		REMOVE_FROM_CRL("removeFromCRL", CRLReason.removeFromCRL),
		PRIVILEGE_WITHDRAWN("privilegeWithdrawn", CRLReason.privilegeWithdrawn),
		AA_COMPROMISE("aACompromise", CRLReason.aACompromise);

		/** 表示名 */
		public final String label;

		/** CRLReasonの値 */
		public final int code;

		private CRLReasonCode(final String label, final int code) {
			this.label = label;
			this.code = code;
		}

		/**
		 * 全ての失効理由を取得する。
		 * @return 失効理由
		 */
		public static CRLReasonCode[] all() {
			return values();
		}
	}

	/** キーストア */
	protected KeyStore keyStore;

	/** キーストアパスワード */
	protected String storePass;

	/** 秘密鍵のパスワード */
	protected String keyPass;

	/**
	 * キーストアをDBから読み込む。ストアパスワードが違えば失敗する。
	 * @param db DBアクセス
	 * @param uri キーストアのパス
	 * @throws NyxDbException 例外発生時
	 * @throws GeneralSecurityException 例外発生時
	 * @throws IOException パスワードが違う場合など
	 */
	protected final void readKeyStore(final DbAccess db, final String uri) throws NyxDbException, GeneralSecurityException, IOException {
		final KeyStore store = KeyStore.getInstance(BCKeyStore.KEYSTORE_TYPE);
		try (InputStream in = db.openInputStream(uri)) {
			store.load(in, storePass.toCharArray());
		}
		keyStore = store;
	}

	/**
	 * キーストアをDBに書き込む。
	 * @param db DBアクセス
	 * @param uri キーストアのパス
	 * @throws NyxDbException 例外発生時
	 * @throws GeneralSecurityException 例外発生時
	 * @throws IOException 例外発生時
	 */
	protected final void writeKeyStore(final DbAccess db, final String uri) throws NyxDbException, GeneralSecurityException, IOException {
		try (OutputStream out = db.openOutputStream(uri)) {
			keyStore.store(out, storePass.toCharArray());
		}
	}

	/**
	 * 証明書を取得する。
	 * @param alias エイリアス
	 * @return 証明書。無ければnull
	 * @throws KeyStoreException 例外発生時
	 */
	public Certificate getCertificate(final String alias) throws KeyStoreException {
		return keyStore.getCertificate(alias);
	}

	/**
	 * 秘密鍵を取得する。
	 * @param alias エイリアス
	 * @return 秘密鍵
	 * @throws GeneralSecurityException キーパスワードが違う場合など
	 */
	public PrivateKey getPrivateKey(final String alias) throws GeneralSecurityException {
		return (PrivateKey) keyStore.getKey(alias, keyPass.toCharArray());
	}

	/**
	 * PEM形式の証明書を読み込む。
	 * @param reader 読込元
	 * @return 証明書
	 * @throws IOException 例外発生時
	 * @throws CertificateException 例外発生時
	 */
	public static X509Certificate readCertificate(final Reader reader) throws IOException, CertificateException {
		return new JcaX509CertificateConverter().getCertificate((X509CertificateHolder) new PEMParser(reader).readObject());
	}

	/**
	 * PEM形式またはDER形式の証明書を読み込む。
	 * @param in 読込元
	 * @return 証明書
	 * @throws CertificateException 例外発生時
	 */
	public static X509Certificate readCertificate(final InputStream in) throws CertificateException {
		return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
	}

	/**
	 * 証明書・秘密鍵・発行依頼書などをPEM形式で書き出す。書出先は閉じない。
	 * @param object 書き出すオブジェクト
	 * @param writer 書出先
	 * @throws IOException 例外発生時
	 */
	public static void writePem(final Object object, final Writer writer) throws IOException {
		final JcaPEMWriter pemWriter = new JcaPEMWriter(writer);
		pemWriter.writeObject(object);
		pemWriter.flush();
	}

	/**
	 * 秘密鍵と証明書をPKCS#12形式で書き出す。書出先は閉じない。
	 * @param key 秘密鍵
	 * @param password パスワード
	 * @param certificate 証明書
	 * @param out 書出先
	 * @throws GeneralSecurityException 例外発生時
	 * @throws IOException 例外発生時
	 */
	public static void writePkcs12(final PrivateKey key, final String password, final X509Certificate certificate, final OutputStream out)
			throws GeneralSecurityException, IOException {
		final KeyStore store = BCKeyStore.createKeyStore();
		store.setKeyEntry(certificate.getSubjectX500Principal().getName(), key, password.toCharArray(), new Certificate[] {certificate});
		store.store(out, password.toCharArray());
	}

}

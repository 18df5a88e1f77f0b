/*
 * Static helpers that make PKCS12 key stores, 2048-bit RSA key pairs, content signers and X.509
 * certificates, and that read PEM private keys and distinguished-name parts. A certificate is
 * built by generating a key pair and then calling createCertificate with the subject's public key
 * and the issuer's private key; createCertificate signs through createSigner. The result can be
 * put in a store from createKeyStore. The class keeps no state besides constants, so its methods
 * need no particular call order.
 */
package jp.valsarel.pkg;

import java.io.IOException;
import java.io.Reader;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Date;

import jp.valsarel.pkg.KeyStoreController.GenCertType;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * Bouncy Castle を使って鍵・証明書・署名を作るユーティリティ。<br>
 * 暗号処理そのものはJDKの標準プロバイダで行います。キーストアの形式はPKCS12です。
 */
public final class BCKeyStore {

	/**
	 * 生成した秘密鍵と証明書の組。
	 */
	public static class X509CertificateContainer {
		/** 秘密鍵 */
		public PrivateKey privateKey;
		/** 証明書 */
		public X509Certificate certificate;
	}

	/** キーストアの形式 */
	public static final String KEYSTORE_TYPE = "PKCS12";

	/** RSA鍵長 */
	private static final int KEY_SIZE = 2048;

	/** 1日のミリ秒 */
	public static final long DAY = 24L * 60 * 60 * 1000;

	/**
	 * Only static members, so no instance is made.
	 */
	private BCKeyStore() {
	}

	/**
	 * 空のキーストアを生成する。
	 * @return キーストア
	 * @throws GeneralSecurityException 例外発生時
	 * @throws IOException 例外発生時
	 */
	public static KeyStore createKeyStore() throws GeneralSecurityException, IOException {
		final KeyStore keyStore = KeyStore.getInstance(KEYSTORE_TYPE);
		// Loading with a null stream gives an empty, initialized store. Without a load call, any
		// entry method throws KeyStoreException.
		keyStore.load(null, null);
		return keyStore;
	}

	/**
	 * RSA鍵ペアを生成する。
	 * @return 鍵ペア
	 * @throws GeneralSecurityException 例外発生時
	 */
	public static KeyPair generateKeyPair() throws GeneralSecurityException {
		final KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(KEY_SIZE);
		return generator.generateKeyPair();
	}

	/**
	 * 署名器を生成する。
	 * @param algSign 署名アルゴリズム(例 SHA256withRSA)
	 * @param key 署名鍵
	 * @return 署名器
	 * @throws GeneralSecurityException 例外発生時
	 */
	public static ContentSigner createSigner(final String algSign, final PrivateKey key) throws GeneralSecurityException {
		try {
			// An unknown algorithm name surfaces here as OperatorCreationException, which is
			// rewrapped so that callers handle only GeneralSecurityException.
			return new JcaContentSignerBuilder(algSign).build(key);
		} catch (OperatorCreationException e) {
			throw new GeneralSecurityException(e);
		}
	}

	/**
	 * 証明書を生成して署名する。<br>
	 * CLIENTとSERVERには拡張鍵用途(clientAuth/serverAuth)を、SUBCAにはCA用の基本制約と鍵用途を付けます。
	 * @param issuer 発行者の証明書。nullなら自己署名
	 * @param issuerKey 発行者の秘密鍵
	 * @param algSign 署名アルゴリズム
	 * @param serial シリアル番号
	 * @param subject 主体者
	 * @param publicKey 主体者の公開鍵
	 * @param days 有効日数
	 * @param type 証明書の種類
	 * @return 証明書
	 * @throws GeneralSecurityException 例外発生時
	 * @throws IOException 例外発生時
	 */
	public static X509Certificate createCertificate(final X509Certificate issuer, final PrivateKey issuerKey, final String algSign,
			final BigInteger serial, final X500Name subject, final PublicKey publicKey, final int days, final GenCertType type)
			throws GeneralSecurityException, IOException {
		final Date from = new Date();
		// DAY is long, so the product is computed in long: 365 days gives 31,536,000,000 ms,
		// beyond the int range. Validity starts at the current time.
		final Date to = new Date(from.getTime() + days * DAY);
		final JcaX509ExtensionUtils utils = new JcaX509ExtensionUtils();
		final X509v3CertificateBuilder builder;
		if (issuer == null) {
			// Self-signed case: the subject is also the issuer name and no authority key
			// identifier is added. issuerKey must be the private half of publicKey for the
			// signature to verify.
			builder = new JcaX509v3CertificateBuilder(subject, serial, from, to, subject, publicKey);
		} else {
			builder = new JcaX509v3CertificateBuilder(issuer, serial, from, to, subject, publicKey);
			// The issuer certificate supplies the issuer name and the authority key identifier,
			// which links this certificate to the issuer's subject key identifier.
			builder.addExtension(Extension.authorityKeyIdentifier, false, utils.createAuthorityKeyIdentifier(issuer));
		}
		builder.addExtension(Extension.subjectKeyIdentifier, false, utils.createSubjectKeyIdentifier(publicKey));
		// SUBCA gets critical CA basic constraints with no path length limit, plus critical key
		// usage for signing certificates and CRLs, and no extended key usage.
		if (type == GenCertType.SUBCA) {
			builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
			builder.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign));
		} else {
			// Only SERVER gets serverAuth; CLIENT, and any other value including null, gets
			// clientAuth.
			builder.addExtension(Extension.extendedKeyUsage, false, new ExtendedKeyUsage(
					type == GenCertType.SERVER ? KeyPurposeId.id_kp_serverAuth : KeyPurposeId.id_kp_clientAuth));
		}
		// Signed with issuerKey under algSign, then converted from the Bouncy Castle holder to a
		// JCA certificate.
		return new JcaX509CertificateConverter().getCertificate(builder.build(createSigner(algSign, issuerKey)));
	}

	/**
	 * PEM形式の秘密鍵(RSA PRIVATE KEY または PRIVATE KEY)を読み込む。
	 * @param reader 読込元
	 * @return 秘密鍵
	 * @throws IOException 例外発生時
	 */
	public static PrivateKey readPrivateKey(final Reader reader) throws IOException {
		Object object = new PEMParser(reader).readObject();
		// PEMParser yields a PEMKeyPair for an RSA PRIVATE KEY block and a PrivateKeyInfo for a
		// PRIVATE KEY block. The pair is reduced to its private part so both forms reach the same
		// converter, and any other object fails the cast.
		if (object instanceof PEMKeyPair) {
			object = ((PEMKeyPair) object).getPrivateKeyInfo();
		}
		return new JcaPEMKeyConverter().getPrivateKey((PrivateKeyInfo) object);
	}

	/**
	 * 名前の一部(C, ST, L, O, OU, CN など)の最初の値を取得する。
	 * @param name 名前
	 * @param attr 属性名
	 * @return 値。無ければnull
	 */
	public static String getSubjectPart(final X500Name name, final String attr) {
		final RDN[] rdns = name.getRDNs(BCStyle.INSTANCE.attrNameToOID(attr));
		// Only the first matching RDN and its first attribute are read. With subject "CN=node1,
		// OU=ops, O=org1" and attr "OU" the result is "ops". IETFUtils.valueToString renders the
		// value with special characters escaped.
		return rdns.length == 0 ? null : IETFUtils.valueToString(rdns[0].getFirst().getValue());
	}

}

/*
 * Tests CertificateAuthority with the JDK certificate classes. setUp creates a self-signed CA in a
 * fresh temporary directory, named after the test method, and tearDown deletes the directory.
 * createCa, parse and toPem are static helpers, and AttributeAuthorityTest also uses them. The
 * tests reopen the CA from disk and issue client and server certificates, checking their key
 * usages and serials. They also sign a request for the CA's own key, revoke certificates into CRLs
 * and merge them, and import an answer certificate from an upper CA.
 */
package jp.valsarel.pkg.db;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.CRLReason;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Comparator;
import java.util.List;

import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.BCKeyStore;
import jp.valsarel.pkg.KeyStoreController.CRLReasonCode;
import jp.valsarel.pkg.KeyStoreController.GenCertType;
import jp.valsarel.pkg.db.event.AuthorityListener;

import junit.framework.TestCase;

import org.bouncycastle.asn1.x500.X500Name;

/**
 * CertificateAuthority: CAの作成・発行・失効を、JDKの証明書クラスで確かめる。
 */
public class CertificateAuthorityTest extends TestCase {

	/** 何もしない進捗リスナ */
	static final AuthorityListener LISTENER = new AuthorityListener() {
		public String getListenerName() { return "test"; }
		public void begin(int count) {}
		public void nextStep(String state) {}
		public void commit(String result) {}
		public boolean isDisposed() { return false; }
		public int getStepCount() { return 0; }
	};

	File dir;
	String uri;
	CertificateAuthority ca;

	@Override
	protected void setUp() throws Exception {
		dir = Files.createTempDirectory("ca").toFile();
		uri = dir.toURI().toString();
		// The test method name becomes the CA name, so each test gets its own CA name as well as
		// its own directory.
		ca = createCa(uri, getName(), "CN=Test CA,O=Valsarel,C=JP");
	}

	@Override
	protected void tearDown() throws Exception {
		// Reverse order deletes files before the directories that hold them.
		Files.walk(dir.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
	}

	/** 新しいCAを作る。ストアパスワードだけ保存する。 */
	static CertificateAuthority createCa(String uri, String name, String dn) throws Exception {
		CertificateAuthority ca = new CertificateAuthority(uri, name, "storepw", "keypw1");
		ca.createDatabase(LISTENER);
		// The effect of the true and false flags is checked in testReopen: the store password is
		// saved and the key password is not.
		ca.initialize(dn, true, false);
		return ca;
	}

	static X509Certificate parse(String pem) throws Exception {
		// The text is read with the platform charset; PEM is ASCII, so the result does not depend
		// on it.
		return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(pem.getBytes()));
	}

	/** 作ったCAを開き直せ、誤ったパスワードは拒まれる。保存フラグどおりにパスワードが保存される。 */
	public void testReopen() throws Exception {
		X509Certificate caCert = (X509Certificate) ca.getCertificate(ca.caName);
		// The CA certificate is self-signed, so it verifies with its own public key. A
		// non-negative basic constraints value marks it as a CA.
		caCert.verify(caCert.getPublicKey());
		assertTrue(caCert.getBasicConstraints() >= 0);

		CertificateAuthority reopened = new CertificateAuthority(uri, getName(), "storepw", "keypw1");
		// A second instance built on the same files yields an equal CA certificate and finds the
		// private key.
		assertEquals(caCert, reopened.getCertificate(getName()));
		assertNotNull(reopened.getPrivateKey(getName()));
		try {
			new CertificateAuthority(uri, getName(), "wrongpw", "keypw1");
			fail();
		} catch (NyxPkgDbException expected) {
		}
		XmlObjectAccesser accesser = CertificateAuthority.openAccesser(CertificateAuthority.openDbAccess(uri), getName(), AccessType.READ_EXISTING, false);
		// The admin password path holds storepw, while the key password path holds nothing.
		assertEquals("storepw", accesser.get(CertificateAuthority.adminPasswordPath(getName()), AccessType.READ_EXISTING, true));
		assertNull(accesser.get(CertificateAuthority.keyPasswordPath(getName()), AccessType.READ_EXISTING, true));
	}

	/** クライアント証明書(PKCS#12)とサーバー証明書(PEM)を発行し、シリアル番号は開き直しても重ならない。 */
	public void testIssue() throws Exception {
		X509Certificate caCert = (X509Certificate) ca.getCertificate(getName());
		ca.open();
		BCKeyStore.X509CertificateContainer client = ca.generateCertificate(getName(), "CN=alice,O=Valsarel", "p12pass", GenCertType.CLIENT, 10);
		ca.commit();
		ByteArrayOutputStream p12 = new ByteArrayOutputStream();
		CertificateAuthority.writePkcs12(client.privateKey, "p12pass", client.certificate, p12);
		KeyStore store = KeyStore.getInstance("PKCS12");
		store.load(new ByteArrayInputStream(p12.toByteArray()), "p12pass".toCharArray());
		// The PKCS#12 written above holds one entry, so the first alias is the client's.
		String alias = store.aliases().nextElement();
		X509Certificate clientCert = (X509Certificate) store.getCertificate(alias);
		clientCert.verify(caCert.getPublicKey());
		assertEquals(caCert.getSubjectX500Principal(), clientCert.getIssuerX500Principal());
		// 1.3.6.1.5.5.7.3.2 is the client authentication extended key usage; 1.3.6.1.5.5.7.3.1
		// further down is server authentication.
		assertTrue(clientCert.getExtendedKeyUsage().contains("1.3.6.1.5.5.7.3.2"));
		assertNotNull(store.getKey(alias, "p12pass".toCharArray()));

		ca.open();
		BCKeyStore.X509CertificateContainer server = ca.generateCertificate(getName(), "CN=localhost", "x", GenCertType.SERVER, 10);
		ca.commit();
		StringWriter pem = new StringWriter();
		// The server certificate goes out as PEM text and comes back through the JDK parser before
		// it is verified.
		CertificateAuthority.writePem(server.certificate, pem);
		X509Certificate serverCert = parse(pem.toString());
		serverCert.verify(caCert.getPublicKey());
		assertTrue(serverCert.getExtendedKeyUsage().contains("1.3.6.1.5.5.7.3.1"));

		CertificateAuthority reopened = new CertificateAuthority(uri, getName(), "storepw", "keypw1");
		reopened.open();
		// The third certificate is issued from a reopened instance and must still get a new
		// serial, so the counter is read from disk.
		X509Certificate third = reopened.generateCertificate(getName(), "CN=bob", "x", GenCertType.CLIENT, 10).certificate;
		reopened.commit();
		// The set holds four distinct serials: the CA's and the three issued ones. The issued list
		// counts only the three.
		assertEquals(4, new java.util.HashSet<Object>(List.of(caCert.getSerialNumber(), clientCert.getSerialNumber(),
				serverCert.getSerialNumber(), third.getSerialNumber())).size());
		assertEquals(3, reopened.getIssuedCertList(true).size());
	}

	/** CA自身の鍵の発行依頼書を書き、画面で直した主体者名でそれに署名する。 */
	public void testCsr() throws Exception {
		X509Certificate caCert = (X509Certificate) ca.getCertificate(getName());
		ca.open();
		StringWriter csr = new StringWriter();
		// The request is for the CA's own public key and is signed with its private key.
		ca.writeCertificationRequest(caCert.getPublicKey(), ca.getPrivateKey(getName()), getName(), csr);
		assertTrue(csr.toString().contains("CERTIFICATE REQUEST"));
		CertificateRequest request = ca.readCsr(new StringReader(csr.toString()));
		// CN and C come from the DN given in setUp; no ST part was given, so it is null.
		assertEquals("Test CA", request.getSubjectPart("CN"));
		assertEquals("JP", request.getSubjectPart("C"));
		assertNull(request.getSubjectPart("ST"));

		// The subject is replaced by the edited DN, while the public key stays the one from the
		// request, as checked below.
		X509Certificate subCa = ca.issueCertificate(GenCertType.SUBCA, "C=JP,O=Edited,CN=Test CA", new StringReader(csr.toString()), 5);
		ca.commit();
		subCa.verify(caCert.getPublicKey());
		assertEquals(caCert.getPublicKey(), subCa.getPublicKey());
		assertEquals("Edited", BCKeyStore.getSubjectPart(X500Name.getInstance(subCa.getSubjectX500Principal().getEncoded()), "O"));
		assertTrue(subCa.getBasicConstraints() >= 0);
	}

	/** 2枚を理由付きで失効させてCRLに見つけ、2つのCRLを結合する。 */
	public void testRevokeAndMerge() throws Exception {
		X509Certificate caCert = (X509Certificate) ca.getCertificate(getName());
		ca.open();
		X509Certificate c1 = ca.generateCertificate(getName(), "CN=c1", "x", GenCertType.CLIENT, 10).certificate;
		X509Certificate c2 = ca.generateCertificate(getName(), "CN=c2", "x", GenCertType.CLIENT, 10).certificate;
		X509Certificate c3 = ca.generateCertificate(getName(), "CN=c3", "x", GenCertType.SERVER, 10).certificate;
		ca.commit();

		// Revocation runs inside beginTransaction rather than open, and is committed before the
		// CRL is read from the builder.
		ca.beginTransaction();
		CertificateAuthority.CrlBuilder builder = ca.createCrlBuilder();
		ca.revokeCertificate(builder, c1, CRLReasonCode.KEY_COMPROMISE);
		ca.revokeCertificate(builder, c2, CRLReasonCode.SUPERSEDED);
		ca.commit();
		X509CRL crl1 = builder.crl;
		crl1.verify(caCert.getPublicKey());
		assertEquals(CRLReason.KEY_COMPROMISE, crl1.getRevokedCertificate(c1).getRevocationReason());
		assertEquals(CRLReason.SUPERSEDED, crl1.getRevokedCertificate(c2).getRevocationReason());
		// c3 was not revoked for the first CRL.
		assertFalse(crl1.isRevoked(c3));

		ca.beginTransaction();
		CertificateAuthority.CrlBuilder builder2 = ca.createCrlBuilder();
		ca.revokeCertificate(builder2, c3, CRLReasonCode.CESSATION_OF_OPERATION);
		// A third builder merges crl1, which holds c1 and c2, with builder2's CRL, which holds c3,
		// giving three entries.
		CertificateAuthority.CrlBuilder merged = ca.createCrlBuilder();
		ca.addCrl(merged, crl1);
		ca.addCrl(merged, builder2.crl);
		ca.commit();
		merged.crl.verify(caCert.getPublicKey());
		assertEquals(3, merged.crl.getRevokedCertificates().size());
		assertTrue(merged.crl.isRevoked(c1) && merged.crl.isRevoked(c3));

		// Three CRL builders were made in this test and three CRLs are listed; the first is read
		// back from its stream and verified.
		List<String> crls = ca.getCrlList(true);
		assertEquals(3, crls.size());
		try (InputStream in = ca.getInputStream(crls.get(0))) {
			CertificateAuthority.readCrl(in).verify(caCert.getPublicKey());
		}
	}

	/** CA証明書を書き出し、上位CAの応答証明書を自分の鍵に取り込む。鍵の合わない証明書は拒む。 */
	public void testExportAndImportAnswer() throws Exception {
		StringWriter exported = new StringWriter();
		ca.writeCertificate(getName(), exported);
		// The exported PEM parses back to a certificate equal to the stored one.
		assertEquals(ca.getCertificate(getName()), parse(exported.toString()));

		// A second CA named upper is created in the same directory.
		CertificateAuthority upper = createCa(uri, "upper", "CN=Upper CA,C=JP");
		StringWriter csr = new StringWriter();
		ca.open();
		ca.writeCertificationRequest(ca.getCertificate(getName()).getPublicKey(), ca.getPrivateKey(getName()), getName(), csr);
		ca.commit();
		upper.open();
		// upper signs the CSR as a subordinate CA, using the same DN parts as setUp but in reverse
		// order.
		X509Certificate answer = upper.issueCertificate(GenCertType.SUBCA, "C=JP,O=Valsarel,CN=Test CA", new StringReader(csr.toString()), 100);
		X509Certificate other = upper.generateCertificate("upper", "CN=other", "x", GenCertType.CLIENT, 1).certificate;
		upper.commit();

		ca.open();
		try {
			// other carries a different public key, so storing it for this CA must fail.
			ca.storeCertificate(ca.findAuthority(getName()), other);
			fail();
		} catch (NyxPkgDbException expected) {
		}
		// The answer is read from PEM and stored. It is written to the certificate directory as
		// the CA name plus .pem, which the next line reads.
		ca.storeCertificate(ca.findAuthority(getName()), CertificateAuthority.readCertificate(new StringReader(toPem(answer))));
		ca.commit();
		assertEquals(answer, parse(new String(Files.readAllBytes(new File(dir, ca.caStore.getCertDir() + '/' + getName() + ".pem").toPath()))));

		// After reopening, the stored certificate is the answer, it verifies with upper's key, and
		// the private key is still found.
		CertificateAuthority reopened = new CertificateAuthority(uri, getName(), "storepw", "keypw1");
		X509Certificate stored = (X509Certificate) reopened.getCertificate(getName());
		assertEquals(answer, stored);
		stored.verify(upper.getCertificate("upper").getPublicKey());
		assertNotNull(reopened.getPrivateKey(getName()));
	}

	static String toPem(Object object) throws Exception {
		// Writes whatever writePem accepts into a string; these tests pass certificates and
		// private keys.
		StringWriter writer = new StringWriter();
		CertificateAuthority.writePem(object, writer);
		return writer.toString();
	}

}

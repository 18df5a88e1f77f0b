package jp.valsarel.pkg.db;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Comparator;
import java.util.List;

import jp.valsarel.base.db.xml.Condition;
import jp.valsarel.base.db.xml.Condition.ConditionMode;
import jp.valsarel.base.db.xml.PersonDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccessBuilder.AUTH_TYPE;
import jp.valsarel.base.model.PersonElem;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.BCKeyStore;
import jp.valsarel.pkg.KeyStoreController.GenCertType;

import junit.framework.TestCase;

/**
 * AttributeAuthority: CAが発行したサーバー証明書と鍵から属性DBを作り、開き直して使う。
 */
public class AttributeAuthorityTest extends TestCase {

	File dir;

	@Override
	protected void tearDown() throws Exception {
		Files.walk(dir.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
	}

	public void testBuildReopenAndUse() throws Exception {
		dir = Files.createTempDirectory("aa").toFile();
		String uri = dir.toURI().toString();
		CertificateAuthority ca = CertificateAuthorityTest.createCa(uri, "ca", "CN=AA Test CA");
		X509Certificate caCert = (X509Certificate) ca.getCertificate("ca");
		ca.open();
		BCKeyStore.X509CertificateContainer server = ca.generateCertificate("ca", "CN=localhost", "x", GenCertType.SERVER, 10);
		ca.commit();

		AttributeAuthority aa = new AttributeAuthority(uri, "aa1", "storepw", "keypw1");
		aa.setSplashWindow(CertificateAuthorityTest.LISTENER);
		aa.startup();
		aa.importServerCredentials(new BufferedReader(new StringReader(CertificateAuthorityTest.toPem(server.certificate))),
				new BufferedReader(new StringReader(CertificateAuthorityTest.toPem(server.privateKey))), true, true);
		aa.addCertificate("aa1", "ca", AttributeAuthority.readCertificate(
				new BufferedInputStream(new ByteArrayInputStream(CertificateAuthorityTest.toPem(caCert).getBytes()))));
		aa.finishInitialization();

		AttributeAuthority reopened = new AttributeAuthority(uri, "aa1", "storepw", "keypw1");
		assertEquals("aa1", reopened.prefix);
		assertEquals("keypw1", AttributeAuthority.getAccesser(AttributeAuthority.openDbAccess(uri), "aa1", AccessType.READ_EXISTING, false)
				.get(Authority.buildKeyPassXpath("aa1"), AccessType.READ_EXISTING, true));
		try {
			new AttributeAuthority(uri, "aa1", "wrongpw", "keypw1");
			fail();
		} catch (NyxPkgDbException expected) {
		}

		PersonDbAccess personDb = reopened.getPersonDbAccess(AUTH_TYPE.IDCD_AUTH);
		assertSame(personDb, reopened.getDbAccess(AUTH_TYPE.IDCD_AUTH));
		String root = Authority.bundle.getString("pkg.aa.db.person.user.root");
		PersonElem person = personDb.loadPrefixObject(root, reopened.prefix + "_", true);
		person.setPassword("secret");
		personDb.commit();
		reopened.normalize();
		reopened.commit();
		List found = personDb.searchObject(root, "/extension", new Condition(ConditionMode.PERFECT, person.getExtension()), AccessType.READ_EXISTING, true);
		assertEquals(1, found.size());
		assertEquals("secret", ((PersonElem) found.get(0)).getPassword());

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		reopened.saveKeyStore(reopened.dbName, out, "serverpw");
		reopened.release();
		KeyStore store = KeyStore.getInstance("PKCS12");
		store.load(new ByteArrayInputStream(out.toByteArray()), "serverpw".toCharArray());
		assertNotNull(store.getKey("aa1", "serverpw".toCharArray()));
		store.getCertificate("aa1").verify(caCert.getPublicKey());
		assertEquals(caCert, store.getCertificate("ca"));
	}

}

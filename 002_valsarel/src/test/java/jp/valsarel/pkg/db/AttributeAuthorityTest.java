/*
 * Tests AttributeAuthority end to end on a temporary directory. In the first test a
 * CertificateAuthority issues a server certificate, and an authority is built from it with the CA
 * certificate added. The authority is reopened with the right and a wrong store password, its
 * default roles are checked, and a person is saved and found. Its keystore is then exported as
 * PKCS#12 to verify the chain. The second test prepares a person and a place with roles plus an
 * activity. It then creates, links, enables and commits a new ID authorization and reads its
 * references back.
 */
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
import jp.valsarel.base.db.xml.IdAuthorizationDbAccess;
import jp.valsarel.base.db.xml.PersonDbAccess;
import jp.valsarel.base.db.xml.PlaceDbAccess;
import jp.valsarel.base.db.xml.StatusCdDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccessBuilder.AUTH_TYPE;
import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.base.model.ActivityCd;
import jp.valsarel.base.model.IdAuthorization;
import jp.valsarel.base.model.PersonElem;
import jp.valsarel.base.model.PlaceElem;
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
		// Reverse order removes the contents of each directory before the directory itself.
		Files.walk(dir.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
	}

	public void testBuildReopenAndUse() throws Exception {
		dir = Files.createTempDirectory("aa").toFile();
		String uri = dir.toURI().toString();
		// The CA and the AA share one directory URI. createCa is the helper in
		// CertificateAuthorityTest.
		CertificateAuthority ca = CertificateAuthorityTest.createCa(uri, "ca", "CN=AA Test CA");
		X509Certificate caCert = (X509Certificate) ca.getCertificate("ca");
		// Issuing a certificate runs between open and commit on the CA.
		ca.open();
		BCKeyStore.X509CertificateContainer server = ca.generateCertificate("ca", "CN=localhost", "x", GenCertType.SERVER, 10);
		ca.commit();

		AttributeAuthority aa = new AttributeAuthority(uri, "aa1", "storepw", "keypw1");
		// A listener that ignores progress is set before startup.
		aa.setSplashWindow(CertificateAuthorityTest.LISTENER);
		aa.startup();
		// The server certificate and private key are passed in as PEM text produced by toPem.
		aa.importServerCredentials(new BufferedReader(new StringReader(CertificateAuthorityTest.toPem(server.certificate))),
				new BufferedReader(new StringReader(CertificateAuthorityTest.toPem(server.privateKey))), true, true);
		// The CA certificate goes into the aa1 keystore under the alias ca, which the PKCS#12
		// export checks at the end.
		aa.addCertificate("aa1", "ca", AttributeAuthority.readCertificate(
				new BufferedInputStream(new ByteArrayInputStream(CertificateAuthorityTest.toPem(caCert).getBytes()))));
		aa.finishInitialization();

		// Reopening with the same four arguments must succeed on the persisted files.
		AttributeAuthority reopened = new AttributeAuthority(uri, "aa1", "storepw", "keypw1");
		assertEquals("aa1", reopened.prefix);
		// The key password keypw1 is readable from the database at the path that buildKeyPassXpath
		// builds.
		assertEquals("keypw1", AttributeAuthority.getAccesser(AttributeAuthority.openDbAccess(uri), "aa1", AccessType.READ_EXISTING, false)
				.get(Authority.buildKeyPassXpath("aa1"), AccessType.READ_EXISTING, true));
		try {
			// A wrong store password must raise NyxPkgDbException from the constructor.
			new AttributeAuthority(uri, "aa1", "wrongpw", "keypw1");
			fail();
		} catch (NyxPkgDbException expected) {
		}

		PersonDbAccess personDb = reopened.getPersonDbAccess(AUTH_TYPE.IDCD_AUTH);
		// getDbAccess for the same type returns the very same instance.
		assertSame(personDb, reopened.getDbAccess(AUTH_TYPE.IDCD_AUTH));
		// A new database has its default roles, searchable with no normalization.
		assertEquals(5, personDb.getRoleCdDbAccess().searchView(XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.role.root"), "/displayName", new Condition()).size());
		AccessValidater validater = new AccessValidater(reopened, false);
		// Each of the five default role names resolves to a role whose extension is that name.
		for (String role : new String[] {"administrator", "work", "user", "anonymous", "none"}) {
			assertEquals(role, validater.getDefaultRole(role).getExtension());
		}
		String root = Authority.bundle.getString("pkg.aa.db.person.user.root");
		// The new person's extension is generated from the prefix and an underscore. The search
		// below therefore takes it from the returned element.
		PersonElem person = personDb.loadPrefixObject(root, reopened.prefix + "_", true);
		person.setPassword("secret");
		personDb.commit();
		// Normalization and the authority commit come before the exact-match search.
		reopened.normalize();
		reopened.commit();
		List found = personDb.searchObject(root, "/extension", new Condition(ConditionMode.PERFECT, person.getExtension()), AccessType.READ_EXISTING, true);
		assertEquals(1, found.size());
		assertEquals("secret", ((PersonElem) found.get(0)).getPassword());

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		reopened.saveKeyStore(reopened.dbName, out, "serverpw");
		// The authority is released only after its keystore has been written to the stream.
		reopened.release();
		KeyStore store = KeyStore.getInstance("PKCS12");
		store.load(new ByteArrayInputStream(out.toByteArray()), "serverpw".toCharArray());
		assertNotNull(store.getKey("aa1", "serverpw".toCharArray()));
		// The aa1 entry holds the server certificate that the CA signed, so it verifies with the
		// CA public key.
		store.getCertificate("aa1").verify(caCert.getPublicKey());
		assertEquals(caCert, store.getCertificate("ca"));
	}

	/** 役割を持つ人と場所へのID権限を、IdAuthorizationEditDbAction の新規作成と保存の呼び出しどおりに保存する。 */
	public void testSaveIdAuthorizationAsTheForm() throws Exception {
		dir = Files.createTempDirectory("aa").toFile();
		// This test imports no server credentials: startup is followed directly by
		// finishInitialization.
		AttributeAuthority aa = new AttributeAuthority(dir.toURI().toString(), "tsubame", "storepw", "keypw1");
		aa.startup();
		aa.finishInitialization();
		IdAuthorizationDbAccess idAuthDb = (IdAuthorizationDbAccess) aa.getPersonDbAccess(AUTH_TYPE.ID_AUTH).getAuthorizationDbAccess();
		String personRoot = Authority.bundle.getString("pkg.aa.db.person.user.root");
		String placeRoot = Authority.bundle.getString("pkg.aa.db.place.root");
		String activityRoot = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.activity.root");
		PersonDbAccess personDb = idAuthDb.getPersonDb();
		// Alice gets the default user role as her main role part, and room1 below gets the work
		// role.
		personDb.addAttrPart(personDb.loadObject(personRoot, "alice", AccessType.WRITE_EXISTING, true), new String[] {personDb.getBuilder().createAttrPathPart("role", "mainpart")}, "first",
				personDb.getRoleCdDbAccess().loadDefaultObject("user", AccessType.WRITE_EXISTING, true), AccessType.WRITE_EXISTING, true);
		PlaceDbAccess placeDb = idAuthDb.getPlaceDb();
		placeDb.addAttrPart(placeDb.loadObject(placeRoot, "room1", AccessType.WRITE_EXISTING, true), new String[] {placeDb.getBuilder().createAttrPathPart("role", "mainpart")}, "first",
				placeDb.getRoleCdDbAccess().loadDefaultObject("work", AccessType.WRITE_EXISTING, true), AccessType.WRITE_EXISTING, true);
		// Activity a0001 gets the display name app, which is the value the later search finds it
		// by.
		idAuthDb.getActivityDb().loadDefaultObject("a0001", AccessType.WRITE_EXISTING, true).setDisplayName("app");
		// Each changed store commits before the authority normalizes and commits.
		personDb.commit();
		placeDb.commit();
		idAuthDb.getActivityDb().commit();
		aa.normalize();
		aa.commit();

		// The authorization store may have no open transaction after the authority commit, so one
		// is begun only when needed.
		if (!idAuthDb.isBegan()) {
			idAuthDb.begin();
		}
		// Makes a new authorization whose extension is generated under the db.idauth.root root.
		IdAuthorization idAuth = idAuthDb.loadPrefixObject(XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.idauth.root"), aa.name + "_", false);
		// The other three stores are rolled back before the save steps.
		idAuthDb.getActivityDb().rollback();
		personDb.rollback();
		placeDb.rollback();
		// Reloads the record by root, extension and status with its sequence stepped up. The
		// result is the object that is linked and edited below.
		IdAuthorization own = idAuthDb.loadObjectWithSequenceUp(idAuth.getRoot(), idAuth.getExtension(), idAuth.getStatus().getExtension(), AccessType.WRITE_EXISTING, true, aa.name + '_');
		// The linked objects are found by search rather than reused from setup: the activity by
		// display name, the person and the place by extension.
		idAuthDb.setActivity(own, (ActivityCd) idAuthDb.getActivityDb().searchObject(activityRoot, "/displayName", new Condition(ConditionMode.PERFECT, "app"), AccessType.WRITE_EXISTING, true).get(0), AccessType.WRITE_EXISTING, true);
		idAuthDb.setPerson(own, (PersonElem) personDb.searchObject(personRoot, "/extension", new Condition(ConditionMode.PERFECT, "alice"), AccessType.WRITE_EXISTING, true).get(0), AccessType.WRITE_EXISTING, true);
		idAuthDb.setPlace(own, (PlaceElem) placeDb.searchObject(placeRoot, "/extension", new Condition(ConditionMode.PERFECT, "room1"), AccessType.WRITE_EXISTING, true).get(0), AccessType.WRITE_EXISTING, true);
		XmlObjectAccesser accesser = new XmlObjectAccesser(own, idAuthDb);
		// The status is set to the enable code before the comment and the commit.
		accesser.set("/status/extension", StatusCdDbAccess.ENABLE_EXTENSION, AccessType.WRITE_EXISTING, true);
		accesser.set("/comment", "saved", AccessType.WRITE_EXISTING, true);
		idAuthDb.commit();

		// Once reloaded in read mode after the commit, the saved references must resolve to alice
		// and room1.
		XmlObjectAccesser saved = new XmlObjectAccesser(idAuthDb.loadObject(own.getRoot(), own.getExtension(), AccessType.READ_EXISTING, false), idAuthDb);
		assertEquals("alice", saved.get("/person/loadObject/extension", AccessType.READ_EXISTING, false));
		assertEquals("room1", saved.get("/place/loadObject/extension", AccessType.READ_EXISTING, false));
	}

}

/*
 * Tests the ID-and-code authorization store. It links a person, the user role and an activity to
 * one authorization record and commits, then reopens the same temporary directory and follows the
 * stored references back. The private open helper builds a fresh builder over the directory with
 * the IDCD authorization type. It returns a person store that is already connected and inside a
 * transaction, so each phase reads only what the files hold.
 */
package jp.valsarel.base.db.xml;

import java.io.File;
import java.nio.file.Files;

import jp.valsarel.base.db.test.XmlBaseDbAccessTest;
import jp.valsarel.base.db.xml.XmlBaseDbAccessBuilder.AUTH_TYPE;
import jp.valsarel.base.model.ActivityCd;
import jp.valsarel.base.model.IdCdAuthorization;
import jp.valsarel.base.model.PersonElem;
import jp.valsarel.base.model.RoleCd;
import jp.valsarel.base.model.RoleCdElem;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.xml.JAXBFileResolver;

/**
 * 役割と行為を参照する権限を人に与え、参照を辿って読み戻す試験です。
 */
public class AuthorizationDbTest extends XmlBaseDbAccessTest {

	private PersonDbAccess open(File dir) throws Exception {
		XmlBaseDbAccessBuilder builder = new XmlBaseDbAccessBuilder(
				new JAXBFileResolver(dir.toURI().toString()), new XmlFilePathBuilder());
		builder.setAuthType(AUTH_TYPE.IDCD_AUTH);
		PersonDbAccess personDb = builder.getPersonDb();
		personDb.connect();
		personDb.begin();
		return personDb;
	}

	public void testAuthorizationReferences() throws Exception {
		File dir = Files.createTempDirectory("nyxdb").toFile();
		PersonDbAccess personDb = open(dir);
		// The cast relies on the builder having been set to IDCD_AUTH in open.
		IdCdAuthorizationDbAccess authDb = (IdCdAuthorizationDbAccess) personDb.getAuthorizationDbAccess();
		PersonElem person = personDb.loadObject("PersonalDB", "u0001", AccessType.WRITE_EXISTING, true);
		RoleCdElem role = personDb.getRoleCdDbAccess().loadUserRoleCd(AccessType.WRITE_EXISTING, true);
		ActivityCd activity = authDb.getActivityDb().loadDefaultObject("a0001", AccessType.WRITE_EXISTING, true);
		activity.setAction("/nyx/app");
		IdCdAuthorization auth = authDb.loadObject("IdCdAuthDB", "x0001", AccessType.WRITE_EXISTING, true);
		authDb.setPerson(auth, person, AccessType.WRITE_EXISTING, true);
		authDb.setRole(auth, role, AccessType.WRITE_EXISTING, true);
		authDb.setActivity(auth, activity, AccessType.WRITE_EXISTING, true);
		// The person store and the authorization store are committed one after the other before
		// the reopen.
		personDb.commit();
		authDb.commit();

		// A new builder over the same directory means the assertions below see only what was
		// written to disk.
		personDb = open(dir);
		authDb = (IdCdAuthorizationDbAccess) personDb.getAuthorizationDbAccess();
		auth = authDb.loadObject("IdCdAuthDB", "x0001", AccessType.READ_EXISTING, false);
		XmlObjectAccesser accesser = new XmlObjectAccesser(auth, authDb);
		// The path loads the person reference and reads its extension, which must be the id the
		// person was created with.
		assertEquals("u0001", accesser.get("/person/loadObject/extension", AccessType.READ_EXISTING, false));
		assertEquals("/nyx/app", accesser.get("/activity/loadObject/action", AccessType.READ_EXISTING, false));
		// The role is loaded through the role store rather than by path. It is a different
		// instance, so it is compared by extension.
		RoleCd readRole = (RoleCd) auth.getRole().load(authDb.getRoleDb(), AccessType.READ_EXISTING, false);
		assertEquals(role.getExtension(), readRole.getExtension());
	}
}

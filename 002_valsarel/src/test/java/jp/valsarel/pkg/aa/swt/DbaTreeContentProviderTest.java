/*
 * Tests the tree and label providers against a real AttributeAuthority created in a temporary
 * directory. The authority is the single root and is labelled with its name. Its children are
 * seven databases in a fixed order, each of them a leaf. The test then checks that these children
 * are the very store instances the authority hands out. tearDown removes the directory.
 */
package jp.valsarel.pkg.aa.swt;

import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;

import jp.valsarel.base.db.xml.PersonDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccessBuilder.AUTH_TYPE;
import jp.valsarel.pkg.db.AttributeAuthority;

import junit.framework.TestCase;

/**
 * The database explorer of an opened AttributeAuthority: the authority and its seven databases.
 */
public class DbaTreeContentProviderTest extends TestCase {

	File dir;

	@Override
	protected void tearDown() throws Exception {
		// Walking in reverse order deletes files before the directories that hold them, since a
		// directory must be empty to be deleted.
		Files.walk(dir.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
	}

	public void testSevenDatabasesOfTheAuthority() throws Exception {
		dir = Files.createTempDirectory("aa").toFile();
		AttributeAuthority authority = new AttributeAuthority(dir.toURI().toString(), "aa1", "storepw", "keypw");
		DbaTreeContentProvider content = new DbaTreeContentProvider(null);
		DbaTreeLabelProvider labels = new DbaTreeLabelProvider();
		assertSame(authority, content.getElements(authority)[0]);
		assertTrue(content.hasChildren(authority));
		assertEquals("aa1", labels.getText(authority));

		Object[] children = content.getChildren(authority);
		String[] names = {"PersonalDB", "PlaceDB", "RoleDB", "ActivityDB", "IdAuthDB", "CdAuthDB", "IdCdAuthDB"};
		assertEquals(names.length, children.length);
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], labels.getText(children[i]));
			assertFalse(content.hasChildren(children[i]));
		}
		// addDbActions gives the bulk-add tools these instances; the views are registered per instance.
		PersonDbAccess person = authority.getPersonDbAccess(AUTH_TYPE.IDCD_AUTH);
		// These checks are by identity: child 0 is the IDCD person store, and children 3 and 6 are
		// its activity and authorization stores. Child 4 is the authorization store of the ID
		// type.
		assertSame(person, children[0]);
		assertSame(person.getAuthorizationDbAccess().getActivityDb(), children[3]);
		assertSame(person.getAuthorizationDbAccess(), children[6]);
		assertSame(authority.getPersonDbAccess(AUTH_TYPE.ID_AUTH).getAuthorizationDbAccess(), children[4]);
	}
}

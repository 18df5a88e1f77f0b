/*
 * Tests the person and place stores over XML files in a temporary directory. A person gets a
 * comment and three attribute parts: a real name, a main role, and a link to the name attribute. A
 * second person and a place are also written, and everything is committed. A second builder then
 * reopens the files and reads the person back. Each store is normalized, and the test checks
 * prefix, exact and offset-limited searches on the comment. A separate test round-trips values
 * through the Base64 object converter.
 */
package jp.valsarel.base.db.xml;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import jp.valsarel.base.db.test.XmlBaseDbAccessTest;
import jp.valsarel.base.model.AttributeElem;
import jp.valsarel.base.model.PersonElem;
import jp.valsarel.base.model.PlaceElem;
import jp.valsarel.base.model.RoleCdElem;
import jp.valsarel.base.xjc.ObjectConverter;
import jp.valsarel.base.xjc.XmlReference;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.xml.JAXBFileResolver;

/**
 * 人と場所の作成、読み込み、正規化後の条件検索を試験します。
 */
public class PersonPlaceDbTest extends XmlBaseDbAccessTest {

	public void testPersonAndPlace() throws Exception {
		File dir = Files.createTempDirectory("nyxdb").toFile();
		XmlBaseDbAccessBuilder builder = new XmlBaseDbAccessBuilder(
				new JAXBFileResolver(dir.toURI().toString()), new XmlFilePathBuilder());
		PersonDbAccess personDb = builder.getPersonDb();
		PlaceDbAccess placeDb = builder.getPlaceDb();
		personDb.connect();
		personDb.begin();
		PersonElem person = personDb.loadObject("PersonalDB", "u0001", AccessType.WRITE_EXISTING, true);
		person.setComment("hello");
		personDb.addAttrPart(person, new String[] {"/name_real"}, "first", "Taro", AccessType.WRITE_EXISTING, true);
		RoleCdElem role = personDb.getRoleCdDbAccess().loadUserRoleCd(AccessType.WRITE_EXISTING, true);
		personDb.addAttrPart(person, new String[] {"/role_mainpart"}, "first", role, AccessType.WRITE_EXISTING, true);
		// Loads the person's first attribute reference so that the next call can add it as a link
		// part.
		AttributeElem name = (AttributeElem) ((XmlReference) person.getAttr().get(0)).load(personDb, AccessType.WRITE_EXISTING, true);
		personDb.addAttrPart(person, new String[] {"/link_name"}, "first", name, AccessType.WRITE_EXISTING, true);
		// The second person's comment also starts with h, so the prefix search on h further down
		// finds two people.
		personDb.loadObject("PersonalDB", "u0002", AccessType.WRITE_EXISTING, true).setComment("hi");
		personDb.commit();
		placeDb.connect();
		placeDb.begin();
		PlaceElem place = placeDb.loadObject("PlaceDB", "p0001", AccessType.WRITE_EXISTING, true);
		place.setComment("office");
		placeDb.commit();

		builder = new XmlBaseDbAccessBuilder(new JAXBFileResolver(dir.toURI().toString()), new XmlFilePathBuilder());
		personDb = builder.getPersonDb();
		personDb.connect();
		personDb.begin();
		PersonElem read = personDb.loadObject("PersonalDB", "u0001", AccessType.READ_EXISTING, false);
		assertEquals("hello", read.getComment());
		XmlObjectAccesser accesser = new XmlObjectAccesser(read, personDb);
		// Selects the attribute whose type is role and whose use is mainpart, takes its part at
		// position first, and reads the extension of the role it refers to.
		assertEquals(role.getExtension(), accesser.get("/attr[loadObject/type='role' and loadObject/use='mainpart']/loadObject/partElem[position='first']/role/loadObject/extension", AccessType.READ_EXISTING, false));
		// The searches below run only after normalization and its commit.
		personDb.normalization("PersonalDB");
		personDb.commit();
		// FIRST matches a prefix: hel matches hello but not hi, so only u0001 is returned.
		List found = personDb.searchObject("PersonalDB", "/comment", new Condition(Condition.ConditionMode.FIRST, "hel"), AccessType.READ_EXISTING, false);
		assertEquals(1, found.size());
		assertEquals("u0001", ((PersonElem) found.get(0)).getExtension());
		TreeMap conditions = new TreeMap();
		conditions.put("/comment", new Condition(Condition.ConditionMode.FIRST, "h"));
		assertEquals(2, personDb.searchObject("PersonalDB", conditions, AccessType.READ_EXISTING, false).size());
		// Adding the arguments 1 and -1 to the same search cuts its two matches down to one.
		assertEquals(1, personDb.searchObject("PersonalDB", conditions, AccessType.READ_EXISTING, false, 1, -1).size());
		// PERFECT needs the whole value: hello is not equal to hel, so nothing is found.
		assertEquals(0, personDb.searchObject("PersonalDB", "/comment", new Condition(Condition.ConditionMode.PERFECT, "hel"), AccessType.READ_EXISTING, false).size());

		placeDb = builder.getPlaceDb();
		placeDb.normalization("PlaceDB");
		placeDb.commit();
		// The place written in the first phase is found by an exact match on its comment, office.
		found = placeDb.searchObject("PlaceDB", "/comment", new Condition(Condition.ConditionMode.PERFECT, "office"), AccessType.READ_EXISTING, false);
		assertEquals("p0001", ((PlaceElem) found.get(0)).getExtension());
	}

	/** 属性データのBase64はjava.baseと自前のクラスだけを復元し、それ以外のクラスは拒む。 */
	public void testEncodedDataRestoresOnlyJavaBaseAndOwnClasses() {
		List<Object> list = Arrays.asList("a", 1);
		// A list holding a string and an integer must come back equal after encoding and decoding.
		assertEquals(list, ObjectConverter.parseString(ObjectConverter.toString(list)));
		try {
			// A java.awt.Point is encoded, and decoding it must throw IllegalArgumentException;
			// reaching fail means it was restored.
			ObjectConverter.parseString(ObjectConverter.toString(new java.awt.Point(1, 2)));
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}
}

/*
 * Tests the CA and AA store access classes on XML files in a temporary directory. Each test writes
 * a store in one transaction, then builds a fresh access object on the same directory to read it
 * back. The CA test also checks that the certificate serial counter carries on across the reopen,
 * while the CRL counter counts on its own.
 */
package jp.valsarel.base.db.xml;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;

import jp.valsarel.base.db.test.XmlBaseDbAccessTest;
import jp.valsarel.base.model.AaStore;
import jp.valsarel.base.model.CaStore;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.xml.JAXBFileResolver;

/**
 * CA・AAの格納庫の書き込みと読み戻し、シリアル番号の払い出しを試験します。
 */
public class StoreDbTest extends XmlBaseDbAccessTest {

	/**
	 * Each call makes a new builder, so the second phase shares no in-memory state with the first.
	 */
	private PkgBaseDbAccessBuilder builder(File dir) throws Exception {
		return new PkgBaseDbAccessBuilder(new JAXBFileResolver(dir.toURI().toString()), new XmlFilePathBuilder());
	}

	public void testCaStoreAndSerials() throws Exception {
		File dir = Files.createTempDirectory("nyxdb").toFile();
		CaStoreDbAccess db = builder(dir).createCaStoreDbAccess();
		db.connect();
		db.begin();
		CaStore store = db.loadObject("ca1", AccessType.WRITE_EXISTING, true);
		store.setDefaultIssuerDay(new BigInteger("99"));
		// The first certificate serial of a new store is 1.
		assertEquals(BigInteger.ONE, db.nextIssueCertSerial("ca1", true));
		db.commit();

		db = builder(dir).createCaStoreDbAccess();
		db.connect();
		db.begin();
		store = db.loadObject("ca1", AccessType.READ_EXISTING, false);
		assertEquals(new BigInteger("99"), store.getDefaultIssuerDay());
		// The CRL directory, signature algorithm and single keystore parameter were never set by
		// the test, so these are the values the store was created with.
		assertEquals("/CaStore/ca1/crl", store.getCrlDir());
		assertEquals("SHA256withRSA", store.getKeystore().getAlgSign());
		assertEquals(1, store.getKeystore().getParam().size());
		// The counter reached 1 before the commit, so after reopening the next serial is 2. The
		// CRL counter is separate and still starts at 1.
		assertEquals(new BigInteger("2"), db.nextIssueCertSerial("ca1", true));
		assertEquals(BigInteger.ONE, db.nextIssueCrlSerial("ca1", true));
	}

	public void testAaStore() throws Exception {
		File dir = Files.createTempDirectory("nyxdb").toFile();
		AaStoreDbAccess db = builder(dir).createAaStoreDbAccess();
		db.connect();
		db.begin();
		db.loadObject("aa1", AccessType.WRITE_EXISTING, true).setDefaultIssuerDay(new BigInteger("7"));
		db.commit();

		db = builder(dir).createAaStoreDbAccess();
		db.connect();
		db.begin();
		AaStore store = db.loadObject("aa1", AccessType.READ_EXISTING, false);
		assertEquals(new BigInteger("7"), store.getDefaultIssuerDay());
		assertEquals("SHA256withRSA", store.getKeystore().getAlgSign());
	}
}

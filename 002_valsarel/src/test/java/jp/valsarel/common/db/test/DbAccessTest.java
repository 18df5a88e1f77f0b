/*
 * JUnit base that raises the shared DbAccess logger to FINE before each test so the sequence
 * methods' debug records pass its level check; tearDown does not reset it.
 */
package jp.valsarel.common.db.test;

import java.util.logging.Level;

import jp.valsarel.common.db.DbAccess;

import junit.framework.TestCase;

public class DbAccessTest extends TestCase {

    @Override
    protected final void setUp() throws Exception {
        DbAccess.LOGGER.setLevel(Level.FINE);
        super.setUp();
    }

    @Override
    protected final void tearDown() throws Exception {
        super.tearDown();
    }

}

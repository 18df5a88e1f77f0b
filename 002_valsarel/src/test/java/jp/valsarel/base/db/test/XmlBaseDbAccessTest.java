/*
 * JUnit 3 base fixture that raises the DbAccess logger to FINE. For each test it sends System.err
 * to the buffered file error.log, then restores the earlier stream afterwards.
 */
package jp.valsarel.base.db.test;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.logging.Level;

import jp.valsarel.common.db.DbAccess;

import junit.framework.TestCase;

public class XmlBaseDbAccessTest extends TestCase {

	/** setUp で差し替える前の標準エラー出力 */
	private PrintStream originalErr;

	/**
	 * テスト前処理
	 * @see junit.framework.TestCase#setUp()
	 */
	@Override
	protected final void setUp() throws Exception {
		DbAccess.LOGGER.setLevel(Level.FINE);
		super.setUp();
		// Saved before redirecting so that tearDown can put it back.
		this.originalErr = System.err;
		System.setErr(
			new PrintStream(
				new BufferedOutputStream(new FileOutputStream("error.log"))));
	}

	/**
	 * テスト後処理
	 * @see junit.framework.TestCase#tearDown()
	 */
	@Override
	protected final void tearDown() throws Exception {
		PrintStream err = System.err;
		System.setErr(this.originalErr);
		// Closing flushes the buffered file. It happens only after System.err is restored, so
		// later error output never goes to a closed stream.
		err.close();
		super.tearDown();
	}

}

package jp.valsarel.start;

import java.io.File;
import java.nio.file.Files;

import junit.framework.TestCase;

/**
 * Starts the desktop programs in a child JVM, in a new folder without a licence file. Each start
 * ends in the licence check, which writes the expired .ser and stops the program.
 */
public class StartTest extends TestCase {

	private static final String EXPIRED = "ライセンスの期限が切れています。";

	/**
	 * Runs the main class in a child JVM on this classpath, in a new temporary folder whose libs/
	 * links to the classpath entries (what the launchers read), and returns its output.
	 */
	private static String run(String className) throws Exception {
		File dir = Files.createTempDirectory("start").toFile();
		File libs = new File(dir, "libs");
		dir.deleteOnExit();
		libs.deleteOnExit();
		libs.mkdir();
		String[] cp = System.getProperty("java.class.path").split(File.pathSeparator);
		for (int i = 0; i < cp.length; i++) {
			Files.createSymbolicLink(new File(libs, "" + i).toPath(), new File(cp[i]).getAbsoluteFile().toPath()).toFile().deleteOnExit();
		}
		new File(dir, ".ser").deleteOnExit();
		ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), className);
		// The licence message is Japanese; this holds for the launcher's child too.
		builder.environment().put("JAVA_TOOL_OPTIONS", "-Dfile.encoding=UTF-8");
		Process process = builder.directory(dir).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes(), "UTF-8");
		process.waitFor();
		return output;
	}

	public void testNyxTrustAnchor() throws Exception {
		assertTrue(run("jp.valsarel.pkg.ca.swt.NyxTrustAnchor").contains(EXPIRED));
	}

	public void testNyxTrustAnchorStart() throws Exception {
		assertTrue(run("jp.valsarel.start.NyxTrustAnchorStart").contains(EXPIRED));
	}

	public void testNyxAuthGateStart() throws Exception {
		assertTrue(run("jp.valsarel.start.NyxAuthGateStart").contains(EXPIRED));
	}

	public void testNyxAccessController() throws Exception {
		assertTrue(run("jp.valsarel.pkg.aa.swt.NyxAccessController").contains(EXPIRED));
	}
}

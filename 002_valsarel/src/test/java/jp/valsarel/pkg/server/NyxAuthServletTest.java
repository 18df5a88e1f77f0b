/*
 * Starts one shared stack for every test: a loopback HTTP backend, an AttributeAuthority store in
 * a temporary folder holding the users, roles and activities, and an embedded Tomcat serving the
 * nyx webapp on a port picked beforehand. System properties pass the store location and passwords
 * to the servlet before Tomcat starts. The tests then send plain HTTP requests to the gate, using
 * Basic credentials or agent query parameters, and check the status, the body and the headers the
 * backend echoes back.
 */
package jp.valsarel.pkg.server;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Base64;

import jp.valsarel.base.db.xml.CdAuthorizationDbAccess;
import jp.valsarel.base.db.xml.IdAuthorizationDbAccess;
import jp.valsarel.base.db.xml.PersonDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccessBuilder.AUTH_TYPE;
import jp.valsarel.base.model.ActivityCd;
import jp.valsarel.base.model.CdAuthorization;
import jp.valsarel.base.model.IdAuthorization;
import jp.valsarel.base.model.PersonElem;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.db.AttributeAuthority;
import jp.valsarel.pkg.db.Authority;

import junit.framework.TestCase;

import org.apache.catalina.core.StandardContext;
import org.apache.catalina.startup.Tomcat;

import com.sun.net.httpserver.HttpServer;

/**
 * The gate and the agent in Tomcat 9, from the shipped server home and web.xml, on a database that
 * AttributeAuthority built: alice/pw1 with role r0001 may use the activity "http://127.0.0.1:port/nyx/app",
 * whose target is a small backend, and through r0001 alone the activity "cd"; bob/pw2 has no role.
 */
public class NyxAuthServletTest extends TestCase {

	private static String gate;

	@Override
	protected void setUp() throws Exception {
		// JUnit 3 runs setUp before each test, so this check keeps the backend, the store and
		// Tomcat from being built a second time.
		if (gate != null) {
			return;
		}
		// Port 0 lets the system choose the backend port. The handler echoes the request URI in
		// the body (a request for /app/x?q=1 gives "backend /app/x?q=1") and copies the Cookie and
		// Accept-Language headers into X-Cookie and X-Lang, which hold "null" when absent. Paths
		// ending in /missing get 404.
		HttpServer backend = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		backend.createContext("/", exchange -> {
			byte[] body = ("backend " + exchange.getRequestURI()).getBytes();
			exchange.getResponseHeaders().add("Content-Type", "text/x-backend");
			exchange.getResponseHeaders().add("X-Cookie", String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")));
			exchange.getResponseHeaders().add("X-Lang", String.valueOf(exchange.getRequestHeaders().getFirst("Accept-Language")));
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith("/missing") ? 404 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		backend.start();
		// Binding to port 0 and closing again yields a free port number, which the activity URLs
		// need before Tomcat is started on that port.
		ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		int port = free.getLocalPort();
		free.close();

		File dir = Files.createTempDirectory("gate").toFile();
		AttributeAuthority aa = new AttributeAuthority(dir.toURI().toString(), "aa", "storepw", "keypw");
		aa.startup();
		aa.finishInitialization();
		PersonDbAccess personDb = aa.getPersonDbAccess(AUTH_TYPE.ID_AUTH);
		PersonElem person = personDb.loadObject(Authority.bundle.getString("pkg.aa.db.person.user.root"), "alice", AccessType.WRITE_EXISTING, true);
		person.setPassword("pw1");
		personDb.addAttrPart(person, new String[] {personDb.getBuilder().createAttrPathPart("role", "mainpart")}, "first",
				personDb.getRoleCdDbAccess().loadDefaultObject("r0001", AccessType.WRITE_EXISTING, true), AccessType.WRITE_EXISTING, true);
		IdAuthorizationDbAccess authDb = (IdAuthorizationDbAccess) personDb.getAuthorizationDbAccess();
		ActivityCd activity = authDb.getActivityDb().loadDefaultObject("a0001", AccessType.WRITE_EXISTING, true);
		// The action is the gate URL that maps to this activity, and the target is the backend
		// root; testGate expects the gate to send app/x?q=1 on to the backend as /app/x?q=1.
		activity.setAction("http://127.0.0.1:" + port + "/nyx/app");
		activity.setTarget("http://127.0.0.1:" + backend.getAddress().getPort() + "/");
		IdAuthorization auth = authDb.loadObject(XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.idauth.root"), "i0001", AccessType.WRITE_EXISTING, true);
		authDb.setActivity(auth, activity, AccessType.WRITE_EXISTING, true);
		authDb.setPerson(auth, person, AccessType.WRITE_EXISTING, true);
		// bob, without a role; the activity "cd" is given to the role r0001 alone (CD権限).
		personDb.loadObject(Authority.bundle.getString("pkg.aa.db.person.user.root"), "bob", AccessType.WRITE_EXISTING, true).setPassword("pw2");
		ActivityCd cd = authDb.getActivityDb().loadDefaultObject("a0002", AccessType.WRITE_EXISTING, true);
		cd.setAction("http://127.0.0.1:" + port + "/nyx/cd");
		// Same backend as "app", so a request to cd reaches the backend as /cd.
		cd.setTarget(activity.getTarget());
		CdAuthorizationDbAccess cdDb = (CdAuthorizationDbAccess) aa.getPersonDbAccess(AUTH_TYPE.CD_AUTH).getAuthorizationDbAccess();
		CdAuthorization cdAuth = cdDb.loadObject(XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.cdauth.root"), "c0001", AccessType.WRITE_EXISTING, true);
		cdDb.setActivity(cdAuth, cd, AccessType.WRITE_EXISTING, true);
		cdDb.setRole(cdAuth, "r0001", AccessType.WRITE_EXISTING, true);
		// Each access object is committed, and then the authority is normalized, committed and
		// closed, so the servlet finds the finished data when it opens the same store.
		personDb.commit();
		authDb.commit();
		cdDb.commit();
		aa.normalize();
		aa.commit();
		aa.close();

		// The -D options of BootstrapAction; it passes the passwords in the environment, which
		// the servlet reads when these properties are not set.
		System.setProperty("nyx.db.baseuri", dir.toURI().toString());
		// These values match the name and passwords given to the AttributeAuthority constructor
		// above.
		System.setProperty("nyx.db.name", "aa");
		System.setProperty("nyx.storepass", "storepw");
		System.setProperty("nyx.keypass", "keypw");
		// Relative to the working directory; the shipped server home holds webapps/nyx with its
		// web.xml.
		File home = new File("../servlet");
		Tomcat tomcat = new Tomcat();
		tomcat.setBaseDir(home.getAbsolutePath());
		tomcat.setPort(port);
		tomcat.getConnector().setProperty("address", "127.0.0.1");
		// Without Tomcat's default web.xml, only the webapp's own descriptor configures servlets
		// and mappings.
		tomcat.setAddDefaultWebXmlToWebapp(false);
		// Parent first, so that this build's classes win over jars an earlier build left in WEB-INF/lib.
		((StandardContext) tomcat.addWebapp("/nyx", new File(home, "webapps/nyx").getAbsolutePath())).setDelegate(true);
		tomcat.start();
		// Set last, so a setUp that fails earlier leaves gate null and the next test tries again.
		gate = "http://127.0.0.1:" + port + "/nyx/";
	}

	/**
	 * Returns the connection unsent, so callers can still add request headers; userPw such as
	 * "alice:pw1" is Base64-encoded into a Basic Authorization header.
	 */
	private static HttpURLConnection get(String path, String userPw) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(gate + path).openConnection();
		if (userPw != null) {
			conn.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(userPw.getBytes()));
		}
		return conn;
	}

	/**
	 * Checks for 200 before reading, so an error status fails the assertion with the status code
	 * instead of an I/O exception.
	 */
	private static String body(HttpURLConnection conn) throws Exception {
		assertEquals(200, conn.getResponseCode());
		return new String(conn.getInputStream().readAllBytes());
	}

	private static String agent(String query) {
		return "agent?action=" + URLEncoder.encode(gate + "app") + "&" + query;
	}

	public void testGate() throws Exception {
		assertEquals("backend /app/x?q=1", body(get("app/x?q=1", "alice:pw1")));
		HttpURLConnection wrong = get("app", "alice:bad");
		assertEquals(401, wrong.getResponseCode());
		assertTrue(wrong.getHeaderField("WWW-Authenticate").startsWith("Basic realm="));
		// Valid credentials on a path with no activity are refused with 403, not 401.
		assertEquals(403, get("other", "alice:pw1").getResponseCode());
	}

	public void testGatePassesHeadersCookiesAndStatus() throws Exception {
		HttpURLConnection conn = get("app/x", "alice:pw1");
		conn.setRequestProperty("Cookie", "s=1");
		conn.setRequestProperty("Accept-Language", "ja");
		assertEquals("backend /app/x", body(conn));
		assertEquals("text/x-backend", conn.getContentType());
		assertEquals("s=1", conn.getHeaderField("X-Cookie"));
		assertEquals("ja", conn.getHeaderField("X-Lang"));
		assertEquals(404, get("app/missing", "alice:pw1").getResponseCode());
	}

	public void testGateRoleRight() throws Exception {
		assertEquals("backend /cd", body(get("cd", "alice:pw1")));
		// bob's password is right, but without the role he still gets 401.
		assertEquals(401, get("cd", "bob:pw2").getResponseCode());
	}

	public void testAgentVerify() throws Exception {
		assertEquals("true", body(get(agent("method=verify&uid=alice&upw=pw1"), null)));
		assertEquals(401, get(agent("method=verify&uid=alice&upw=bad"), null).getResponseCode());
		// A place role is the place's: alice keeps the role r0001 she names, which the activity "cd" needs.
		assertEquals("true", body(get("agent?action=" + URLEncoder.encode(gate + "cd") + "&method=verify&uid=alice&upw=pw1&ur=r0001&pr=user", null)));
	}

	public void testAgentUserGetRole() throws Exception {
		// No action or password is passed; the returned XML lists alice's role codes.
		String xml = body(get("agent?method=user.getrole&uid=alice", null));
		assertTrue(xml, xml.contains("RoleCdListElem") && xml.contains("r0001"));
	}
}

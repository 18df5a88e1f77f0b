/*
 * Base for the gateway servlets: init resolves the database URI, database name, keystore password
 * and key password, then builds the AccessValidater that subclasses query. Each setting comes from
 * a servlet init parameter, falling back to a system property, and for the two passwords to an
 * environment variable; startup fails if any is still empty. Static helpers send 401 and 400
 * responses, and two URL builders derive the action URL and the backend target URL from a request.
 */
package jp.valsarel.pkg.server;

import java.io.IOException;
import java.net.URL;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.pkg.db.AccessValidater;
import jp.valsarel.pkg.db.NyxPkgDbException;

/**
 * <p>Title: Natural Yakuwari X</p>
 * <p>Description: 自然役割管理システム</p>
 */

public class NyxAuthServlet extends HttpServlet {

	/**
	 * The bundle loads once per class, before subclass static fields read their names from it,
	 * since a superclass is initialised first.
	 */
	protected static final ResourceBundle messages = PropertyResourceBundle.getBundle("jp.valsarel.pkg.server.default");

	/**
	 * Stays null until init succeeds; subclasses use it on every request.
	 */
	protected AccessValidater accessValidater = null;
	/**
	 * Prefix that buildTargetUrl strips from request URIs; the nyx.authgate.path init parameter
	 * replaces it.
	 */
	protected String authgatePath = "/nyx/";

	public void init() throws ServletException {
		String baseUri      = getInitParameter("nyx.db.baseuri");
		String databaseName = getInitParameter("nyx.db.name");
		String keystorePass = getInitParameter("nyx.storepass");
		String keyPass      = getInitParameter("nyx.keypass");
		String authPath     = getInitParameter("nyx.authgate.path");

		// Any non-null value replaces the default, even an empty one; with "" every URI matches
		// the prefix and gets an extra leading slash, so "/app" becomes "//app".
		if (authPath != null) {
			authgatePath = authPath;
		}

		if (baseUri == null || "".equals(baseUri)) {
			baseUri = System.getProperty("nyx.db.baseuri");
		}
		if (databaseName == null || "".equals(databaseName)) {
			databaseName = System.getProperty("nyx.db.name");
		}
		if (keystorePass == null || "".equals(keystorePass)) {
			// A system property takes precedence over the environment variable for both passwords.
			keystorePass = System.getProperty("nyx.storepass", System.getenv("NYX_STOREPASS"));
		}
		if (keyPass == null || "".equals(keyPass)) {
			keyPass = System.getProperty("nyx.keypass", System.getenv("NYX_KEYPASS"));
		}

		// After the fallbacks, any value still null or empty stops the servlet from starting.
		if (baseUri == null || "".equals(baseUri)) {
			throw new ServletException("Not found nyx.db.baseuri system property.");
		}
		if (databaseName == null || "".equals(databaseName)) {
			throw new ServletException("Not found nyx.db.name system property.");
		}
		if (keystorePass == null || "".equals(keystorePass)) {
			throw new ServletException("Not found nyx.storepass system property.");
		}
		if (keyPass == null || "".equals(keyPass)) {
			throw new ServletException("Not found nyx.keypass system property.");
		}


		// A failure while building the AccessValidater also stops startup, wrapped as a
		// ServletException.
		try {
			/*	アクセス検証クラスの取得	*/
			accessValidater = new AccessValidater(baseUri, databaseName, keystorePass, keyPass);
		} catch (Exception e) {
			ServletException nse = new ServletException(e);
			nse.initCause(e);
			throw nse;
		}
	}

	protected static void sendUnauthorized(HttpServletResponse res, String msg) throws IOException {
		// The challenge header must be added before sendError, which commits the response.
		res.addHeader("WWW-Authenticate", "Basic realm=\"" + "Please input Nyx User Account." + "\"");
		res.sendError(HttpServletResponse.SC_UNAUTHORIZED, msg);
	}

	protected static void sendBadRequest(HttpServletResponse res, String msg) throws IOException {
		res.sendError(HttpServletResponse.SC_BAD_REQUEST, msg);
	}

	/**
	 * ベースURLだけを取得する。
	 * @param req
	 * @return
	 * @throws java.io.IOException
	 */
	protected static String getBaseRequestUri(HttpServletRequest req) throws IOException {
		StringBuffer buf = new StringBuffer();

		URL requestURL = new URL(req.getRequestURL().toString());

		buf.append(requestURL.getProtocol()).append("://").append(requestURL.getHost());
		if ("http".equals(requestURL.getProtocol()) && requestURL.getPort() != 80 && requestURL.getPort() > 0) {
			buf.append(':').append(requestURL.getPort());
		}
		// getRequestURI excludes the query string, so actions never contain one.
		buf.append(req.getRequestURI());

		return buf.toString();
	}

	/**
	 * テキストのURIからURLオブジェクトを生成する。
	 * @param req
	 * @param uri　転送先のURI
	 * @return
	 * @throws java.io.IOException
	 * @throws NyxBaseDbException
	 * @throws NyxPkgDbException
	 */
	protected final URL buildTargetUrl(HttpServletRequest req, String uri) throws IOException, NyxBaseDbException, NyxPkgDbException {
		StringBuffer buf = new StringBuffer();

		URL target = new URL(uri);

		buf.append(target.getProtocol()).append("://").append(target.getHost());
		if (target.getPort() != target.getDefaultPort() && target.getPort() > 0) {
			buf.append(':').append(target.getPort());
		}

		//	リクエストURIの先頭からauthgatePath部分をカットする。
		//	残りのリクエストURIを末尾に付加して、結局リクエストのURIを（ホストとポートだけ変えて）
		//	そのまま使うことになる。
		String servlet = getServletName();
		String requestUri = req.getRequestURI();

		// With the default prefix, "/nyx/app/list" becomes "/app/list"; a URI without the prefix
		// is used unchanged.
		if (requestUri.startsWith(authgatePath)) {
			requestUri = new StringBuilder().append('/').append(requestUri.substring(authgatePath.length())).toString();
		}

		buf.append(requestUri);

		//	QueryStringを付加
		String query = null;
		// The raw query string is appended as received, without re-encoding.
		if ((query = req.getQueryString()) != null && !"".equals(query)) {
			buf.append('?').append(query);
		}

		return new URL(buf.toString());
	}

}

/*
 * Authenticates each request and then proxies it to a backend server. service turns the request
 * URL into an action, fetches the candidate authorizations for it, fills in person credentials
 * from the container principal or an HTTP Basic header, and asks accessValidater for an
 * Authorization. forward then sends the request to the target of that authorization's activity,
 * copying the method, headers, cookies and any POST body, and streams the backend status, headers
 * and body back. The client's Authorization header is not passed on, and backend error responses
 * are relayed with their status and error body.
 */
package jp.valsarel.pkg.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.security.Principal;
import java.util.Base64;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.valsarel.base.model.ActivityCd;
import jp.valsarel.base.model.Authorization;
import jp.valsarel.pkg.db.AccessValidaterParam;

public class NyxAuthGateServlet extends NyxAuthServlet {

	protected final void service(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		try {
			long start = System.currentTimeMillis();

			//	アクション取得
			String action = getBaseRequestUri(req);

			//	検証条件の構築
			AccessValidaterParam param = new AccessValidaterParam(action);

			//	利用可能な業務検索
			Set authes = null;
			// No registered authorization for the action gives 403 before any credential check.
			if ((authes = accessValidater.getAuthorizationsFor(action)).size() < 1) {
				//	業務が登録されていないはずはないため、これはプロキシエラー
				res.sendError(HttpServletResponse.SC_FORBIDDEN, "Not found target server. This is proxy error. action=" + action);
				return;
			}

			//	個人データの設定
			Principal userPrincipal = null;
			// A principal authenticated by the container wins; its name is the subject, and its
			// roles come from getPlaceRoles of that name.
			if ((userPrincipal = req.getUserPrincipal()) != null) {
				param.personSubjectDomainName = userPrincipal.getName();
				param.personRoles = accessValidater.getPlaceRoles(param.personSubjectDomainName);
			} else {
				String authheader = null;
				// A missing header or one without "Basic " gives 401 with a challenge, so a
				// browser prompts for an account.
				if ((authheader = req.getHeader("Authorization")) == null) {
					sendUnauthorized(res, "Nyx Authorization Valid Error.");
					return;
				}
				if (authheader.indexOf("Basic ") < 0) {
					sendUnauthorized(res, "Nyx Authorization Valid Error.");
					return;
				}
				// The credential is the text after the first "Basic "; the MIME decoder skips
				// characters outside the Base64 alphabet, such as line breaks.
				String encodedUserPw = authheader.substring((authheader.indexOf("Basic ") + "Basic ".length()));
				//この時点では、ユーザID:パスワードという形になっているはず
				String userPw = new String(Base64.getMimeDecoder().decode(encodedUserPw));
				if (userPw.indexOf(':') < 0) {
					sendUnauthorized(res, "Nyx Authorization Valid Error.");
					return;
				}
				// The split is at the first colon, so "user1:a:b" gives the id "user1" and the
				// password "a:b".
				param.personExtension = userPw.substring(0, userPw.indexOf(':'));
				param.personPassword = userPw.substring((userPw.indexOf(':') + 1));
				param.personRoles = accessValidater.getPersonRoles(param.personExtension);
			}

			Authorization authorization = null;
			try {
				// A null result and a thrown exception both end in 401, as in the agent servlet.
				authorization = accessValidater.findAuthorization(param, authes);
				if (authorization == null) {
					sendUnauthorized(res, "Nyx Authorization Valid Error.");
					return;
				}
			} catch (Exception e) {
				//	認証失敗を認可失敗として処理しておく。
				sendUnauthorized(res, "Nyx Authorization Valid Error.");
				return;
			}

			long end = System.currentTimeMillis() - start;
			log(action + " / 認証時間 : " + end + " ms");

			// Timing is logged before forwarding, so the logged time covers authentication only.
			forward(req, res, authorization);
		} catch (Exception e) {
			ServletException nse = new ServletException(e);
			nse.initCause(e);
			throw nse;
		}
	}

	protected final void forward(HttpServletRequest req, HttpServletResponse res, Authorization authorization) throws ServletException {
		try {
		    ActivityCd activity = null;
			// An activity with no loaded object gives 403, naming the authorization's extension.
			if ((activity = (ActivityCd)authorization.getActivity().getLoadObject()) == null) {
	    		res.sendError(HttpServletResponse.SC_FORBIDDEN, "Not found target server. This is proxy error. AuthID=" + authorization.getExtension());
	    		return;
			}
			// The backend host and port come from the activity target; the path and query come
			// from the client request.
			URL target = buildTargetUrl(req, activity.getTarget());

            HttpURLConnection conn = (HttpURLConnection)target.openConnection();
			// setDefaultUseCaches changes the default for URLConnection instances created
			// afterwards, not just this connection.
			conn.setDefaultUseCaches(true);
			conn.setDoInput(true);
			conn.setInstanceFollowRedirects(true);

	        conn.setRequestMethod(req.getMethod());

			// Cookies go out in one rebuilt Cookie header, and the loop skips Cookie and
			// Authorization so cookies are not doubled and the client's Basic credentials stay at
			// the gateway.
			setCookieHeaders(conn, req.getCookies());
            Enumeration names = req.getHeaderNames();
            while (names.hasMoreElements()) {
            	String name = (String) names.nextElement();
            	if ("Cookie".equalsIgnoreCase(name) || "Authorization".equalsIgnoreCase(name)) {
            		continue;
            	}
            	for (Enumeration values = req.getHeaders(name); values.hasMoreElements();) {
            		conn.addRequestProperty(name, (String) values.nextElement());
            	}
            }

			//	出力設定は接続前に行う必要がある
			if ("POST".equals(req.getMethod())) {
				conn.setDoOutput(true);
				copyStream(req.getInputStream(), conn.getOutputStream());
			}

			// connect does nothing if the POST copy above already opened the connection.
			conn.connect();

			try {
    			// getInputStream throws for error statuses, so status and headers are copied only
    			// after it succeeds.
    			InputStream in = conn.getInputStream();
    			res.setStatus(conn.getResponseCode());
    			Map headers = conn.getHeaderFields();
    			Set keys = headers.keySet();
    			for (Iterator i = keys.iterator(); i.hasNext();) {
    				String key = (String) i.next();
    				// The null key holds the status line; Transfer-Encoding is dropped because the
    				// container frames the copied body itself.
    				if (key == null || "Transfer-Encoding".equalsIgnoreCase(key)) {
    					continue;
    				}
    				for (Iterator v = ((List) headers.get(key)).iterator(); v.hasNext();) {
    					res.addHeader(key, (String) v.next());
    				}
    			}

    			copyStream(in, res.getOutputStream());
			} catch (SocketTimeoutException ste) {
		    	throw ste;
			} catch (FileNotFoundException ste) {
		    	// HttpURLConnection raises FileNotFoundException for 404 and 410; the backend
		    	// error body is relayed with its status, and sendError failing with
		    	// IllegalStateException after the copy commits the response is ignored.
		    	InputStream is = conn.getErrorStream();
		    	res.setStatus(conn.getResponseCode());
			    copyStream(is, res.getOutputStream());
			    try {
					res.sendError(conn.getResponseCode(), conn.getResponseMessage());
			    } catch (IllegalStateException ise) {
			    	
			    }
			} catch (IOException ioe) {
				String msg = "";
				// An IOException with a null message, or one mentioning SocketException, writes
				// nothing further; any other is logged and relayed like the 404 case.
				if ((msg = ioe.getMessage()) != null && msg.indexOf("java.net.SocketException") < 0) {
			    	InputStream is = conn.getErrorStream();
			    	res.setStatus(conn.getResponseCode());
				    copyStream(is, res.getOutputStream());
				    try {
				    	log(msg, ioe);
						res.sendError(conn.getResponseCode(), conn.getResponseMessage());
				    } catch (IllegalStateException ise) {
				    	
				    }
				}
			}
		} catch (Exception e) {
			ServletException nse = new ServletException(e);
			nse.initCause(e);
			throw nse;
		}
    }

	//  =========================================================================
	private static void copyStream(InputStream in, OutputStream out) throws IOException {
		// Copies 4096-byte chunks until read returns zero or less, then flushes; neither stream is
		// closed here.
		BufferedInputStream bin = new BufferedInputStream(in);
		BufferedOutputStream bout = new BufferedOutputStream(out);
		int length = 0;
		byte[] buf = new byte[4096];

		while ((length = bin.read(buf, 0, buf.length)) > 0) {
			String temp = new String(buf);
			bout.write(buf, 0, length);
		}
		bout.flush();
	}

	private static void setCookieHeaders(URLConnection conn, Cookie[] cookies) {
		// A null array adds nothing; otherwise each name=value pair is joined onto the Cookie
		// request property with "; ", so cookies a=1 and b=2 give "a=1; b=2".
		for (int i = 0; cookies != null && i < cookies.length; i++) {
			StringBuffer buf = new StringBuffer();
			buf.append(cookies[i].getName());
			buf.append('=');
			buf.append(cookies[i].getValue());
			buf.append(';');
			if (cookies[i].getMaxAge() > 0) {
				Calendar cal = Calendar.getInstance();
				cal.add(Calendar.SECOND, cookies[i].getMaxAge());
				buf.append("expires=");
				buf.append(cal.toString());
				buf.append(';');
			}
			if (cookies[i].getDomain() != null) {
				buf.append("domain=");
				buf.append(cookies[i].getDomain());
				buf.append(';');
			}
			if (cookies[i].getPath() != null) {
				buf.append("path=");
				buf.append(cookies[i].getPath());
				buf.append(';');
			}

			buf.append(cookies[i].getSecure());

			String pair = cookies[i].getName() + "=" + cookies[i].getValue();
			String prev = conn.getRequestProperty("Cookie");
			conn.setRequestProperty("Cookie", prev == null ? pair : prev + "; " + pair);
		}
	}

}

/*
 * Authenticates each incoming request against the access rules for its own URL and, on success,
 * proxies it to the target server recorded on the granted authorization. The caller is identified
 * by the container's user principal when present, otherwise by an HTTP Basic header, and the
 * resulting AccessValidaterParam is checked by the inherited validater. doProxy then opens an
 * HttpURLConnection to the target and copies the method, cookies, headers and POST body across. It
 * copies the response status, headers and body back. Failures before proxying become 401 or 403
 * replies, and other errors are rethrown as ServletException.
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
import java.util.Calendar;
import java.util.Enumeration;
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

import sun.misc.BASE64Decoder;

public class NyxAuthGateServlet extends NyxAuthServlet {

    /**
     * Base64 Decoder.
     */
    protected static final BASE64Decoder base64Decoder = new BASE64Decoder();
    
    protected void service(HttpServletRequest request, HttpServletResponse responce)
        throws ServletException , IOException {
        
        long ms;
        
        try {
            ms = System.currentTimeMillis();
            
            String action = createRequestURL(request);
            
            AccessValidaterParam param = new AccessValidaterParam(action);
            
            // An action with no registered authorizations is refused with 403 before any
            // credentials are examined.
            Set auths = validater.searchValidAuth(action);
            if (auths.size() < 1) {
                responce.sendError(HttpServletResponse.SC_FORBIDDEN, 
                        "Not found target server. This is proxy error. action=" + action);
                return;
            }
            
            Principal principal = request.getUserPrincipal();
            // A principal set by the container supplies the subject DN, and its roles are looked
            // up by that DN with searchRole4PersonCert rather than by account id.
            if (principal != null) {
                param.setPersonSubjectDn(principal.getName());
                param.setPersonRole(validater.searchRole4PersonCert(param.getPersonSubjectDn()));
            } else {
                String auth = request.getHeader("Authorization");
                if (auth == null) {
                    redirect401Error(responce, "Nyx Authorization Valid Error.");
                    return;
                }
                // The scheme is searched for anywhere in the header, not only at its start.
                // Everything after "Basic " is Base64-decoded and turned into text with the
                // platform default charset.
                if (auth.indexOf("Basic ") < 0) {
                    redirect401Error(responce, "Nyx Authorization Valid Error.");
                    return;
                }
                auth = auth.substring(auth.indexOf("Basic ") + "Basic ".length());
                auth = new String(new BASE64Decoder().decodeBuffer(auth));
                // The decoded text is split at its first colon, so "alice:pa:ss" gives id alice
                // and password pa:ss; text with no colon gets a 401.
                if (auth.indexOf(':') < 0) {
                    redirect401Error(responce, "Nyx Authorization Valid Error.");
                    return;
                }
                param.setPersonExtension(auth.substring(0, auth.indexOf(':')));
                param.setPersonPasswd(auth.substring(auth.indexOf(':') + 1));
                param.setPersonRole(validater.searchRole4Person(param.getPersonExtension()));
            }
            
            Authorization auth = null;
            try {
                auth = validater.verify(param, auths);
    
                if (auth == null) {
                    redirect401Error(responce, "Nyx Authorization Valid Error.");
                    return;
                }
            } catch (Exception e) {
                // Unlike the earlier checks, a verify exception is logged before the 401 is sent.
                log("Nyx Authorization verify error.", e);
                redirect401Error(responce, "Nyx Authorization Valid Error.");
                return;
            }

            long tm = (System.currentTimeMillis() - ms);
            // Timing is logged before proxying, so it covers authentication only and not the call
            // to the target.
            log(action + " / 認証時間 : " + tm + " ms");

            this.doProxy(request, responce, auth);
            
        } catch (Exception e) {
            ServletException ex = new ServletException(e);
            ex.initCause(e);
            throw ex;
        }
    }

    protected void doProxy(HttpServletRequest request, HttpServletResponse responce, Authorization auth) 
        throws ServletException {
        
        try {
            // The target comes from the activity attached to the granted authorization; when no
            // activity is loaded, the request is refused with 403.
            ActivityCd act = (ActivityCd) auth.getActivity().getLoadObject();
            if (act == null) {
                responce.sendError(HttpServletResponse.SC_FORBIDDEN, 
                        "Not found target server. This is proxy error. AuthID=" + auth.getExtension());
                return;
            }
            
            // Only the target's protocol, host and port are used; the path and query come from the
            // gate request, as built by createTargetURL.
            URL u = createTargetURL(request, act.getTarget());
            
            HttpURLConnection targetConnection = 
                (HttpURLConnection) u.openConnection();
            targetConnection.setDefaultUseCaches(true);
            targetConnection.setDoInput(true);
            targetConnection.setInstanceFollowRedirects(true);
            targetConnection.setRequestMethod(request.getMethod());
            
            // Cookies are rebuilt into one Cookie header by setCookie, so the header loop skips
            // the original Cookie header. The Authorization header is dropped and never reaches
            // the target.
            setCookie(targetConnection, request.getCookies());
            
            Enumeration attNames = request.getHeaderNames();
            for (; attNames.hasMoreElements() ;) {
                String an = (String) attNames.nextElement();
                if ("Cookie".equalsIgnoreCase(an) || "Authorization".equalsIgnoreCase(an)) {
                    continue;
                }
                Enumeration values = request.getHeaders(an);
                for (; values.hasMoreElements() ;) {
                    targetConnection.addRequestProperty(an, (String) values.nextElement());
                }
            }
            
            // doOutput must be set before the connection is opened
            if ("POST".equals(request.getMethod())) {
                targetConnection.setDoOutput(true);
            }
            
            targetConnection.connect();
            
            // Only POST bodies are forwarded; the body is written after connect and before any
            // response is read.
            if ("POST".equals(request.getMethod())) {
                pipe(request.getInputStream(), targetConnection.getOutputStream());
            }
            
            try {
                Map<String, List<String>> headerMap = targetConnection.getHeaderFields();
                Set<String> headerNames = headerMap.keySet();
                for (String headerName : headerNames) {
                    // HttpURLConnection reports the status line under a null key, which is
                    // skipped. Transfer-Encoding is left to the container for the response it
                    // writes.
                    if (headerName == null || "Transfer-Encoding".equalsIgnoreCase(headerName)) {
                        continue;
                    }
                    List<String> values = headerMap.get(headerName);
                    int n = values.size();
                    for (int i = 0; i < n; i++) {
                        responce.addHeader(headerName, values.get(i));
                    }
                }
                
                pipe(targetConnection.getInputStream(), responce.getOutputStream());

            } catch (SocketTimeoutException e) {
                throw e;
            } catch (FileNotFoundException e) {
                // getInputStream throws FileNotFoundException for 404 and 410 replies, so the
                // status and error body are copied instead. The later sendError fails with
                // IllegalStateException once the copied body has committed the response, and that
                // exception is ignored.
                responce.setStatus(targetConnection.getResponseCode());
                pipe(targetConnection.getErrorStream(), responce.getOutputStream());
                try { 
                    responce.sendError(targetConnection.getResponseCode(), targetConnection.getResponseMessage());
                } catch (IllegalStateException ignore) {
                    
                }
            } catch (IOException e) {
                String msg = e.getMessage();               
                // Other I/O errors whose message does not mention java.net.SocketException are
                // treated as an HTTP error reply and copied the same way; a null message or a
                // socket failure is rethrown.
                if (msg != null && (msg.indexOf("java.net.SocketException") < 0)) {
                    responce.setStatus(targetConnection.getResponseCode());
                    pipe(targetConnection.getErrorStream(), responce.getOutputStream());
                    try {
                        log(msg, e);
                        responce.sendError(targetConnection.getResponseCode(), targetConnection.getResponseMessage());
                    } catch (IllegalStateException ignore) {
                        
                    }
                } else {
                    throw e;
                }
            }
        } catch (Exception e) {
            ServletException ex = new ServletException(e);
            ex.initCause(e);
            throw ex;
        }
    }
    
    private void pipe(InputStream in, OutputStream out)
        throws IOException {
        
        // Copies in to out in 4096-byte chunks until read reports end of stream, then flushes;
        // neither stream is closed here.
        BufferedInputStream bin = new BufferedInputStream(in);
        BufferedOutputStream bout = new BufferedOutputStream(out);
        
        byte[] b = new byte[4096];
        int n = -1;
        while((n = bin.read(b, 0, b.length)) > 0) {
            new String(b);
            bout.write(b, 0, n);
        }
        
        bout.flush();
    }
    
    private void setCookie(URLConnection con, Cookie[] cookies) {
        
        // Appends each cookie as name=value to the Cookie request property, joined by "; ", so
        // cookies a=1 and b=2 give "a=1; b=2". A null array adds nothing.
        for (int i = 0; (cookies != null) && (i < cookies.length); i++) {
            StringBuffer cv = new StringBuffer();
            cv.append(cookies[i].getName());
            cv.append('=');
            cv.append(cookies[i].getValue());
            String prev = con.getRequestProperty("Cookie");
            con.setRequestProperty("Cookie", prev == null ? cv.toString() : prev + "; " + cv.toString());
        }        
    }  
}

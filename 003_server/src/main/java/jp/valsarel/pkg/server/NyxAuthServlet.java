/*
 * Base servlet for the auth gate and agent servlets. In init it builds the AccessValidater from
 * settings, and every subclass uses it on each request, so init must succeed before service runs.
 * It also provides the error replies and builds both the action URL of the incoming request and
 * the URL of the proxy target.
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

public class NyxAuthServlet extends HttpServlet {

    /**
     * DEFAULT.
     */
    protected static final ResourceBundle DEFAULT 
        = PropertyResourceBundle.getBundle("jp.valsarel.pkg.server.default");
    
    /**
     * validater.
     */
    protected AccessValidater validater = null;
    
    /**
     * Path prefix of the auth gate, stripped from forwarded request URIs.
     */
    protected String authgatePath = "/nyx/";
    
    public void init() throws ServletException {

        // Each setting is read from a servlet init parameter first. A null or empty value falls
        // back to a system property, and the two passwords fall back further to the NYX_STOREPASS
        // and NYX_KEYPASS environment variables.
        String baseUri = getInitParameter("nyx.db.baseuri");
        String name = getInitParameter("nyx.db.name");
        String storePass = getInitParameter("nyx.storepass");
        String keyPass = getInitParameter("nyx.keypass");
        
        String ap = getInitParameter("nyx.authgate.path");
        // Any non-null init parameter replaces the default prefix, including an empty one.
        if (ap != null) {
            authgatePath = ap;
        }
        
        if (baseUri == null || "".equals(baseUri)) {
            baseUri = System.getProperty("nyx.db.baseuri");
        }
        if (name == null || "".equals(name)) {
            name = System.getProperty("nyx.db.name");
        }
        if (storePass == null || "".equals(storePass)) {
            storePass = System.getProperty("nyx.storepass", System.getenv("NYX_STOREPASS"));
        }
        if (keyPass == null || "".equals(keyPass)) {
            keyPass = System.getProperty("nyx.keypass", System.getenv("NYX_KEYPASS"));
        }
        
        // The checks run in this order, so only the first missing setting is reported.
        if (baseUri == null || "".equals(baseUri)) {
            throw new ServletException("Not found nyx.db.baseuri system property.");
        } else if (name == null || "".equals(name)) {
            throw new ServletException("Not found nyx.db.name system property.");
        } else if (storePass == null || "".equals(storePass)) {
            throw new ServletException("Not found nyx.storepass system property.");
        } else if (keyPass == null || "".equals(keyPass)) {
            throw new ServletException("Not found nyx.keypass system property.");
        }
        
        try {
            // Created once per servlet instance and shared by all requests it serves; any
            // construction failure aborts init.
            validater = new AccessValidater(baseUri, name, storePass, keyPass);
        } catch (Exception e) {
            ServletException ex = new ServletException(e);
            ex.initCause(e);
            throw ex;
        }
    }
        
    protected void redirect401Error(HttpServletResponse responce, String msg) throws IOException {
        
        // The Basic challenge makes browsers prompt for an account, which the gate then reads from
        // the Authorization header.
        responce.addHeader("WWW-Authenticate", "Basic realm=\"Please input Nyx User Account.\"");
        responce.sendError(HttpServletResponse.SC_UNAUTHORIZED, msg);
    }
    
    protected void redirect400Error(HttpServletResponse responce, String msg) throws IOException {
        
        responce.sendError(HttpServletResponse.SC_BAD_REQUEST, msg);
    }
    
    protected String createRequestURL(HttpServletRequest request) throws IOException {
        
        StringBuffer su = new StringBuffer();
        URL u = new URL(request.getRequestURL().toString());
        
        su.append(u.getProtocol());
        su.append("://");
        su.append(u.getHost());
        if ("http".equals(u.getProtocol()) && 
                (u.getPort() != 80) && (u.getPort() > 0)) {
            su.append(':');
            su.append(u.getPort());
        }
        su.append(request.getRequestURI());
        
        return su.toString();
    }
    
    protected URL createTargetURL(HttpServletRequest request, String target)
        throws IOException, NyxBaseDbException, NyxPkgDbException {
        
        StringBuffer su = new StringBuffer();
        URL t = new URL(target);
        
        su.append(t.getProtocol());
        su.append("://");
        su.append(t.getHost());
        // The target's own path is ignored, and its port is kept only when it differs from the
        // scheme default.
        if ((t.getPort() != t.getDefaultPort()) && (t.getPort() > 0)) {
            su.append(':');
            su.append(t.getPort());
        }
        getServletName();
        String requestUrl = request.getRequestURI();
        if (requestUrl.startsWith(authgatePath)) {
            requestUrl = '/' + requestUrl.substring(authgatePath.length());
        }
        
        su.append(requestUrl);
        
        String qu = request.getQueryString();
        if (qu != null && !"".equals(qu)) {
            su.append('?');
            su.append(qu);
        }
        
        return new URL(su.toString());
    }
}

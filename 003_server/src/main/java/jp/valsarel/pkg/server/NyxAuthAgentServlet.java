/*
 * Answers back-end agents over HTTP with either a role list or a verification result, chosen by a
 * method request parameter. Role lookups take an id, fetch role codes through the inherited
 * validater and stream them back as XML through the JAXB helper. Verification reads an action and
 * finds the authorizations registered for it. It then fills an AccessValidaterParam with person
 * and place credentials and replies with plain "true" or with the Authorization as XML. Failures
 * become 400, 401 or 403 responses, and each successful branch logs its elapsed time in
 * milliseconds.
 */
package jp.valsarel.pkg.server;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.valsarel.base.model.Authorization;
import jp.valsarel.base.model.RoleCdElem;
import jp.valsarel.base.model.RoleCdListElem;
import jp.valsarel.common.db.xml.JAXBUtility;
import jp.valsarel.pkg.db.AccessValidaterParam;

public class NyxAuthAgentServlet extends NyxAuthServlet {
    
    /**
     * Method names.
     */
    protected static final String METHOD_VERYFY
        = DEFAULT.getString("pkg.server.authgate.agent.method.verify");
    /**
     * Method value that verifies like METHOD_VERYFY but writes the matched Authorization back as
     * XML instead of the text true.
     */
    protected static final String METHOD_VERYFY_GETAUTH
        = DEFAULT.getString("pkg.server.authgate.agent.method.verify.getauth");
    /**
     * Method values that select a role-list lookup; the id is read from PARAM_UID or PARAM_PID
     * respectively.
     */
    protected static final String METHOD_USER_GETROLE
        = DEFAULT.getString("pkg.server.authgate.agent.method.user.getrole");
    protected static final String METHOD_PLACE_GETROLE
        = DEFAULT.getString("pkg.server.authgate.agent.method.place.getrole");
    
    /**
     * Request parameter names.
     */
    protected static final String PARAM_METHOD 
        = DEFAULT.getString("pkg.server.authgate.agent.method.param");
    /**
     * Names the access target to verify; the verify methods require it, and a missing or empty
     * value gives a 400 reply.
     */
    protected static final String PARAM_ACTION 
        = DEFAULT.getString("pkg.server.authgate.agent.action.param");
    
    protected static final String PARAM_UID 
        = DEFAULT.getString("pkg.server.authgate.agent.user.id.param");
    protected static final String PARAM_UPW 
        = DEFAULT.getString("pkg.server.authgate.agent.user.pw.param");
    protected static final String PARAM_USN 
        = DEFAULT.getString("pkg.server.authgate.agent.user.subject.param");
    /**
     * Optional single role code; when given it is resolved through getRole and set as a
     * one-element role list.
     */
    protected static final String PARAM_UR 
        = DEFAULT.getString("pkg.server.authgate.agent.user.role.param");
    
    protected static final String PARAM_PID 
        = DEFAULT.getString("pkg.server.authgate.agent.place.id.param");
    protected static final String PARAM_PPW 
        = DEFAULT.getString("pkg.server.authgate.agent.place.pw.param");
    protected static final String PARAM_PSN 
        = DEFAULT.getString("pkg.server.authgate.agent.place.subject.param");
    protected static final String PARAM_PR 
        = DEFAULT.getString("pkg.server.authgate.agent.place.role.param");
    
    /**
     * Parse Utility.
     */
    protected JAXBUtility util = new JAXBUtility();
    
    protected void service(HttpServletRequest request, HttpServletResponse responce)
        throws ServletException ,IOException {
                
        long ms;
        
        try {
            // Start time for the elapsed-time log written at the end of each successful branch.
            ms = System.currentTimeMillis();

            String method = request.getParameter(PARAM_METHOD);
            // A missing or empty method falls back to plain verification, so a request carrying
            // only an action and credentials is valid.
            if (method == null || "".equals(method) || METHOD_VERYFY.equals(method)
                    || METHOD_VERYFY_GETAUTH.equals(method)) {
                // verify
            } else if (METHOD_USER_GETROLE.equals(method)){
                // getRole
                String uid = request.getParameter(PARAM_UID);
                
                List<RoleCdElem> list = validater.searchRole4Person(uid);
                
                RoleCdListElem roleList = (RoleCdListElem) util.newInstance(RoleCdListElem.class);
                // Each looked-up role is added to the list returned by getRoleCdElem, and the
                // filled RoleCdListElem is then marshalled as the response body.
                List target = roleList.getRoleCdElem();
                int n = list.size();
                for (int i = 0; i < n; i++) {
                    target.add(list.get(i));
                }
                responce.setContentType("text/xml");
                util.writeObject(new BufferedOutputStream(responce.getOutputStream()), roleList);
                
                long tm = (System.currentTimeMillis() - ms);
                log(uid + " / 役割検索時間 : " + tm + " ms");

                // Returns early so a role lookup never falls through into verification.
                return;
            } else if (METHOD_PLACE_GETROLE.equals(method)){
                // getRole
                String pid = request.getParameter(PARAM_PID);
                
                // Same steps as the user branch, keyed by the place id parameter.
                List<RoleCdElem> list = validater.searchRole4Person(pid);
                
                RoleCdListElem roleList = (RoleCdListElem) util.newInstance(RoleCdListElem.class);
                List target = roleList.getRoleCdElem();
                int n = list.size();
                for (int i = 0; i < n; i++) {
                    target.add(list.get(i));
                }
                responce.setContentType("text/xml");
                util.writeObject(new BufferedOutputStream(responce.getOutputStream()), roleList);
                
                long tm = (System.currentTimeMillis() - ms);
                log(pid + " / 役割検索時間 : " + tm + " ms");

                return;
            } else {
                // Any other method value is rejected with 400, and the value is echoed in the
                // message.
                redirect400Error(responce, "Unsupported Method Error. '" + method + "'");
                
                return;
            }
    
            String action = request.getParameter(PARAM_ACTION);
            if (action == null || "".equals(action)) {
                redirect400Error(responce, "Not Found '" + PARAM_ACTION + "' parameter.");
                
                return;                
            }
            
            AccessValidaterParam param = new AccessValidaterParam(action);
            
            // Authorizations registered for this action; if there are none, the request is refused
            // with 403 before any credentials are read.
            Set auths = validater.searchValidAuth(action);
            if (auths.size() < 1) {
                responce.sendError(HttpServletResponse.SC_FORBIDDEN, 
                        "Not found target server. This is proxy error. action=" + action);
                return;
            }
                    
            // Person identity: a subject DN wins, and only without one are the id and password
            // parameters read, either of which may be null.
            String sn = request.getParameter(PARAM_USN);
            if (sn != null) {
                param.setPersonSubjectDn(sn);
            } else {
                param.setPersonExtension(request.getParameter(PARAM_UID));
                param.setPersonPasswd(request.getParameter(PARAM_UPW));
            }
            String ur = request.getParameter(PARAM_UR);
            if (ur != null) {
                List<RoleCdElem> list = new ArrayList<RoleCdElem>();
                list.add(validater.getRole(ur));
                param.setPersonRole(list);
            }
            
            // The same rule applies to the place, reusing the sn and ur variables.
            sn = request.getParameter(PARAM_PSN);
            if (sn != null) {
                param.setPlaceSubjectDn(sn);
            } else {
                param.setPlaceExtension(request.getParameter(PARAM_PID));
                param.setPlacePasswd(request.getParameter(PARAM_PPW));
            }
            ur = request.getParameter(PARAM_PR);
            if (ur != null) {
                List<RoleCdElem> list = new ArrayList<RoleCdElem>();
                list.add(validater.getRole(ur));
                param.setPlaceRole(list);
            }
            
            Authorization auth = null;
            try {
            // A null result and any exception from verify both give the same 401 with a Basic
            // challenge, so the caller sees one reply for rejection and error alike.
            auth = validater.verify(param, auths);
            if (auth == null) {
                redirect401Error(responce, "Nyx Authorization Valid Error.");
                return;                
            }
            } catch (Exception e) {
                redirect401Error(responce, "Nyx Authorization Valid Error.");
                return;                
            }
    
            // Only verify-getauth returns the Authorization object; plain and default verification
            // write the literal text true.
            if (METHOD_VERYFY_GETAUTH.equals(method)) {
                responce.setContentType("text/xml");
                util.writeObject(
                        new BufferedOutputStream(responce.getOutputStream()), auth);
            } else {
                responce.setContentType("text/plain");
                PrintStream out = new PrintStream(responce.getOutputStream());
                out.print("true");
            }
            
            long tm = (System.currentTimeMillis() - ms);
            log(action + " / 権限検証時間 : " + tm + " ms");
            
        } catch (Exception e) {
            // Any other failure, including I/O while writing a response, propagates as a
            // ServletException wrapping the cause.
            ServletException ex = new ServletException(e);
            ex.initCause(e);
            throw ex;
        }
    }
}

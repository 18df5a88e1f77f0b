/*
 * Relays authorization checks and role lookups to the shared accessValidater, choosing the work
 * from the method request parameter. Role lookups return the roles of an id as a RoleCdListElem
 * marshalled to XML. A verify method, or no method at all, builds an AccessValidaterParam from
 * request parameters and asks findAuthorization for a match: verify-get-auth answers with the
 * Authorization as XML, plain verify with the text "true". Failures map to 400 for an unknown
 * method or a missing action, 403 when the action has no registered authorizations, and 401 when
 * no authorization is found or the lookup throws.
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
import jp.valsarel.base.model.RoleCdListElem;
import jp.valsarel.common.db.xml.JAXBUtility;
import jp.valsarel.pkg.db.AccessValidaterParam;

public class NyxAuthAgentServlet extends NyxAuthServlet {

	/**
	 * Method names that the method request parameter is compared against; all values come from the
	 * messages bundle loaded by NyxAuthServlet, so a missing key stops class initialisation with a
	 * MissingResourceException.
	 */
	protected static final String verifyMethod         = messages.getString("pkg.server.authgate.agent.method.verify");
	protected static final String verifyGetAuthMethod  = messages.getString("pkg.server.authgate.agent.method.verify.getauth");
	protected static final String userGetRoleMethod    = messages.getString("pkg.server.authgate.agent.method.user.getrole");
	protected static final String placeGetRoleMethod   = messages.getString("pkg.server.authgate.agent.method.place.getrole");

	/**
	 * Request parameter names read in service; changing a key's value in the bundle changes which
	 * parameters callers must send.
	 */
	protected static final String methodParam    = messages.getString("pkg.server.authgate.agent.method.param");
	protected static final String actionParam    = messages.getString("pkg.server.authgate.agent.action.param");
	protected static final String userIdParam    = messages.getString("pkg.server.authgate.agent.user.id.param");
	protected static final String userPwParam    = messages.getString("pkg.server.authgate.agent.user.pw.param");
	protected static final String userSubjectParam = messages.getString("pkg.server.authgate.agent.user.subject.param");
	protected static final String userRoleParam  = messages.getString("pkg.server.authgate.agent.user.role.param");
        protected static final String placeIdParam   = messages.getString("pkg.server.authgate.agent.place.id.param");
	protected static final String placePwParam   = messages.getString("pkg.server.authgate.agent.place.pw.param");
	protected static final String placeSubjectParam = messages.getString("pkg.server.authgate.agent.place.subject.param");
	protected static final String placeRoleParam = messages.getString("pkg.server.authgate.agent.place.role.param");

	/**
	 * One instance per servlet, used by every request that marshals an XML response.
	 */
	protected JAXBUtility jaxbUtility = new JAXBUtility();

	protected final void service(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		try {
			long start = System.currentTimeMillis();

			String method = null;
			// A null method, an empty method or either verify name falls through to the
			// verification code below; only the role branches and unknown methods return early.
			if ((method = req.getParameter(methodParam)) == null || "".equals(method) || verifyMethod.equals(method) || verifyGetAuthMethod.equals(method)) {
				//	メソッド未指定または検証メソッドの場合は権限検証へ進む
			} else if (userGetRoleMethod.equals(method)) {
			    String userId = req.getParameter(userIdParam);
				// The roles are copied one by one into the list from getRoleCdElem of a fresh
				// RoleCdListElem, and that element is then marshalled.
				List roles = accessValidater.getPersonRoles(userId);
				RoleCdListElem roleElems = (RoleCdListElem)JAXBUtility.createInstance(RoleCdListElem.class);
				List roleCdElems = roleElems.getRoleCdElem();
				for (int i = 0, max = roles.size(); i < max; i++) {
				    roleCdElems.add(roles.get(i));
				}

				// The content type is set before the body is written, because headers cannot
				// change once output is committed.
				res.setContentType("text/xml");
				jaxbUtility.marshal2(new BufferedOutputStream(res.getOutputStream()), roleElems);

				long end = System.currentTimeMillis() - start;
				// The id and the elapsed milliseconds since start are logged for each lookup.
				log(userId + " / 役割検索時間 : " + end + " ms");
				return;
			} else if (placeGetRoleMethod.equals(method)) {
			    String placeId = req.getParameter(placeIdParam);
				// Same steps as the user branch, with the place id parameter passed to the role
				// lookup.
				List roles = accessValidater.getPersonRoles(placeId);
				RoleCdListElem roleElems = (RoleCdListElem)JAXBUtility.createInstance(RoleCdListElem.class);
				List roleCdElems = roleElems.getRoleCdElem();
				for (int i = 0, max = roles.size(); i < max; i++) {
				    roleCdElems.add(roles.get(i));
				}

				res.setContentType("text/xml");
				jaxbUtility.marshal2(new BufferedOutputStream(res.getOutputStream()), roleElems);

				long end = System.currentTimeMillis() - start;
				log(placeId + " / 役割検索時間 : " + end + " ms");
				return;
			} else {
				// Any other method name is answered with 400, echoing the name back.
				sendBadRequest(res, "Unsupported Method Error. '" + method + "'");
				return;
			}

			//	検証条件の構築
			String action = null;
			// Verification needs the action; a missing or empty action gives 400 before any
			// database lookup.
			if ((action = req.getParameter(actionParam)) == null || "".equals(action)) {
				sendBadRequest(res, "Not Found '" + actionParam + "' parameter.");
				return;
			}
			AccessValidaterParam param = new AccessValidaterParam(action);

			//	利用可能な業務検索
			Set authes = null;
			// An empty set is answered with 403 before any credentials are read.
			if ((authes = accessValidater.getAuthorizationsFor(action)).size() < 1) {
				//	業務が登録されていないはずはないため、これはプロキシエラー
				res.sendError(HttpServletResponse.SC_FORBIDDEN, "Not found target server. This is proxy error. action=" + action);
				return;
			}

			//	個人の役割、個人属性の設定
			String personSubjectDomainName = null;
			// When the subject parameter is present it alone identifies the person, and the id and
			// password parameters are not read.
			if ((personSubjectDomainName = req.getParameter(userSubjectParam)) != null) {
				param.personSubjectDomainName = personSubjectDomainName;
			} else {
				param.personExtension = req.getParameter(userIdParam);
				param.personPassword = req.getParameter(userPwParam);
			}
			String explicitRole = null;
			// An explicit role replaces the person's roles with a one-element list holding
			// getDefaultRole of that value; without it personRoles keeps the value set by the
			// constructor.
			if ((explicitRole = req.getParameter(userRoleParam)) != null) {
				ArrayList list = new ArrayList();
				list.add(accessValidater.getDefaultRole(explicitRole));
				param.personRoles = list;
			}

			//	場所の設定
			String placeSubjectDomainName = null;
			// The place is identified by the same precedence: the subject parameter first,
			// otherwise the place id parameter.
			if ((placeSubjectDomainName = req.getParameter(placeSubjectParam)) != null) {
				param.placeSubjectDomainName = placeSubjectDomainName;
			} else {
				param.placeExtension = req.getParameter(placeIdParam);
				String placePassword = req.getParameter(placePwParam);
			}
			String placeExplicitRole = null;
			if ((placeExplicitRole = req.getParameter(placeRoleParam)) != null) {
				ArrayList list = new ArrayList();
				list.add(accessValidater.getDefaultRole(placeExplicitRole));
				param.placeRoles = list;
			}

			//	認証検証
			Authorization authorization = null;
			try {
				// A null result and a thrown exception both end in 401 with a Basic challenge
				// header from sendUnauthorized.
				authorization = accessValidater.findAuthorization(param, authes);
				if (authorization == null) {
					//	認可失敗
					sendUnauthorized(res, "Nyx Authorization Valid Error.");
					return;
				}
			} catch (Exception e) {
				//	認証失敗を認可失敗として処理しておく。
				sendUnauthorized(res, "Nyx Authorization Valid Error.");
				return;
			}

			// Only verify-get-auth returns XML; a null, empty or plain verify method gets the
			// plain text "true".
			if (verifyGetAuthMethod.equals(method)) {
				res.setContentType("text/xml");
				jaxbUtility.marshal2(new BufferedOutputStream(res.getOutputStream()), authorization);
			} else {
				res.setContentType("text/plain");
				PrintStream out = new PrintStream(res.getOutputStream());
				out.print("true");
			}

			long end = System.currentTimeMillis() - start;
			log(action + " / 権限検証時間 : " + end + " ms");
		} catch (Exception e) {
			// Any exception, including one from role lookups or marshalling, reaches the container
			// as a ServletException carrying it as the cause.
			ServletException nse = new ServletException(e);
			nse.initCause(e);
			throw nse;
		}
	}

}

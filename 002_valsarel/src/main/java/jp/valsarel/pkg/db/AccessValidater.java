/*
 * Decides which authorization object applies to a person, place and activity by narrowing a set of
 * authorization objects with XPath conditions. The set is the union of three kinds (IDCD, ID and
 * CD authorizations) read from the store; it is loaded in the constructor or on the first
 * getAuthorizationsFor call, and then kept in a field. getAuthorizationsFor filters that cached
 * set by activity name. findAuthorization instead takes a set from the caller, checks that the
 * person and place exist, then tries the kinds in a fixed priority and returns the match whose
 * activity target is longest. getPersonRoles and getPlaceRoles return role lists of the kind
 * findAuthorization reads from its parameter.
 */
package jp.valsarel.pkg.db;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.xml.AuthorizationDbAccess;
import jp.valsarel.base.db.xml.Condition;
import jp.valsarel.base.db.xml.Condition.ConditionMode;
import jp.valsarel.base.db.xml.PersonDbAccess;
import jp.valsarel.base.db.xml.PlaceDbAccess;
import jp.valsarel.base.db.xml.RoleCdDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccessBuilder.AUTH_TYPE;
import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.base.model.ActivityCd;
import jp.valsarel.base.model.Authorization;
import jp.valsarel.base.model.CdAuthorization;
import jp.valsarel.base.model.IdAuthorization;
import jp.valsarel.base.model.IdCdAuthorization;
import jp.valsarel.base.model.Part;
import jp.valsarel.base.model.PersonElem;
import jp.valsarel.base.model.RoleCdElem;
import jp.valsarel.base.xjc.XmlReference;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.NyxDbException;

/**
 * オブジェクトへの操作が許可されているか検査するステップを実装できるクラス。
 */
public class AccessValidater implements SecurityXpaths {

	/** 属性権威 */
	protected AttributeAuthority authority = null;

	/** 全ての許可オブジェクト */
	private Set authorizations = null;

	/**
	 * AttributeAuthority を生成する。
	 * @param uri ＤＢURI
	 * @param alias キーストア別名
	 * @param keyStorePassword キーストアパスワード
	 * @param keyPassword パスワード
	 * @throws NyxPkgDbException 例外発生時
	 */
	public AccessValidater(final String uri, final String alias, final String keyStorePassword, final String keyPassword) throws NyxPkgDbException {
		// Delegates with isLoad true, so the full authorization set is read from the store during
		// construction.
		this(uri, alias, keyStorePassword, keyPassword, true);
	}

	/**
	 * AttributeAuthority を生成する。
	 * @param uri ＤＢURI
	 * @param alias キーストア別名
	 * @param keyStorePassword キーストアパスワード
	 * @param keyPassword パスワード
	 * @param isLoad 事前ロードする場合はtrue
	 * @throws NyxPkgDbException 例外発生時
	 */
	public AccessValidater(final String uri, final String alias, final String keyStorePassword, final String keyPassword, final boolean isLoad) throws NyxPkgDbException {
		// The authority must exist before loading, because loadAuthorizations reaches every store
		// through it.
		authority = new AttributeAuthority(uri, alias, keyStorePassword, keyPassword);
		if (isLoad) {
			// When isLoad is false the field stays null, and getAuthorizationsFor fills it on
			// first use; findAuthorization never reads this field.
			authorizations = loadAuthorizations();
		}
	}

	/**
	 * 指定した AttributeAuthority を使用する。
	 * @param aa AttributeAuthority
	 * @throws NyxPkgDbException 例外発生時
	 */
	public AccessValidater(final AttributeAuthority aa) throws NyxPkgDbException {
		this(aa, true);
	}

	/**
	 * 指定した AttributeAuthority を使用する。
	 * @param aa AttributeAuthority
	 * @param isLoad 事前ロードする場合はtrue
	 * @throws NyxPkgDbException 例外発生時
	 */
	public AccessValidater(final AttributeAuthority aa, final boolean isLoad) throws NyxPkgDbException {
		// A null authority is rejected here, before loadAuthorizations would dereference it.
		if (aa == null) {
			throw new NyxPkgDbException("ERROR-PKG-DB-00002", "aa==null");
		}
		authority = aa;
		if (isLoad) {
			authorizations = loadAuthorizations();
		}
	}

	/**
	 * 事前ロード（全許可オブジェクトロード）
	 * @return 許可オブジェクトのSet
	 * @throws NyxPkgDbException 例外発生時
	 */
	private Set loadAuthorizations() throws NyxPkgDbException {
		try {
			Set auths = new HashSet();
			Condition matchAll = new Condition();
			// 許可オブジェクトを検索する。1件もない種類はビュー(view.map)がないので飛ばす。
			AuthorizationDbAccess idCdAuthDb = authority.getDbAccess(AUTH_TYPE.IDCD_AUTH).getAuthorizationDbAccess();
			String idCdRoot = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.idcdauth.root");
			// Each kind is added only if its view map exists, so the result can be empty but is
			// never null; equal objects from different searches collapse in the HashSet.
			if (idCdAuthDb.exists(idCdAuthDb.getBuilder().createViewMapPath(idCdRoot))) {
				auths.addAll(idCdAuthDb.searchObject(idCdRoot, "/activity/loadObject/action", matchAll, IdCdAuthorization.class, AccessType.READ_EXISTING, true));
			}
			AuthorizationDbAccess idAuthDb = authority.getDbAccess(AUTH_TYPE.ID_AUTH).getAuthorizationDbAccess();
			String idRoot = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.idauth.root");
			if (idAuthDb.exists(idAuthDb.getBuilder().createViewMapPath(idRoot))) {
				auths.addAll(idAuthDb.searchObject(idRoot, "/activity/loadObject/action", matchAll, IdAuthorization.class, AccessType.READ_EXISTING, true));
			}
			AuthorizationDbAccess cdAuthDb = authority.getDbAccess(AUTH_TYPE.CD_AUTH).getAuthorizationDbAccess();
			String cdRoot = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.cdauth.root");
			if (cdAuthDb.exists(cdAuthDb.getBuilder().createViewMapPath(cdRoot))) {
				auths.addAll(cdAuthDb.searchObject(cdRoot, "/activity/loadObject/action", matchAll, CdAuthorization.class, AccessType.READ_EXISTING, true));
			}

			// A TreeMap iterates keys in sorted order, so matchConditions applies these four paths
			// in the order activity, person, place, role.
			final TreeMap conditions = new TreeMap();
			conditions.put("/activity/loadObject/action", new Condition());
			conditions.put("/role/loadObject/extension", new Condition());
			conditions.put("/person/loadObject/extension", new Condition());
			conditions.put("/place/loadObject/extension", new Condition());
			// 照合結果は返却値に反映しない。
			matchConditions(idCdAuthDb, auths, conditions);

			return auths;
		} catch (Exception e) {
			// Any failure, including a missing resource key (a runtime exception) or a search
			// error, is wrapped as ERROR-PKG-DB-00001.
			throw new NyxPkgDbException("ERROR-PKG-DB-00001", e);
		}
	}

	/**
	 * 処理実行許可オブジェクト取得
	 * カレント処理名に前方一致する action を持つ処理実行許可オブジェクトのうち、
	 * ActivityCd の target が最長のものを返す。
	 * @param currentActivityName カレント処理名
	 * @return 処理実行許可オブジェクトのSet
	 * @throws NyxDbException
	 */
	public final Set getAuthorizationsFor(final String currentActivityName) throws NyxDbException {
		// Authorizations を取得する。
		if (authorizations == null) {
			// This is the lazy load for instances built with isLoad false; the result is cached in
			// the field, so later calls on this instance do not reload from the store.
			authorizations = loadAuthorizations();
		}
		Set findAuth = new HashSet();
		AuthorizationDbAccess authDb = authority.getDbAccess(AUTH_TYPE.IDCD_AUTH).getAuthorizationDbAccess();
		authDb.getActivityDb();
		// selectMostSpecificActivities builds a new set, so the returned set is independent of the
		// cached field.
		findAuth.addAll(selectMostSpecificActivities(authorizations, currentActivityName));
		return findAuth;
	}

	/**
	 * 人員のロール取得
	 * @param personExtension Person.extension
	 * @return ロール(RoleCdElem)のリスト。取得に失敗した場合は空のリスト
	 * @throws NyxPkgDbException 例外発生時
	 */
	public final List getPersonRoles(final String personExtension) throws NyxPkgDbException {
		// このユーザが有しているロールを取得
		try {
			// The person is loaded by extension from the configured user root; a missing person or
			// any other error goes to the catch and yields an empty list, which looks the same as
			// a person with no roles.
			String usersRoot = Authority.bundle.getString("pkg.aa.db.person.user.root");
			PersonDbAccess userDb = authority.getDbAccess(AUTH_TYPE.ID_AUTH);
			PersonElem personElem = userDb.loadObject(usersRoot, personExtension, AccessType.READ_EXISTING, true);
			XmlObjectAccesser accesser = new XmlObjectAccesser(personElem, userDb);
			return loadRoles(accesser, "/attr[loadObject/type='role' and loadObject/use='mainpart']/loadObject/partElem", userDb.getRoleCdDbAccess());
		} catch (Exception e) {
			return new ArrayList();
		}
	}

	/**
	 * subjectdomainName で指定した人員のロール取得
	 * @param personSubjectDomainName Person.subjectdomainName
	 * @return ロール(RoleCdElem)のリスト。取得に失敗した場合は空のリスト
	 * @throws NyxPkgDbException 例外発生時
	 */
	public final List getPlaceRoles(final String personSubjectDomainName) throws NyxPkgDbException {
		// このユーザが有しているロールを取得
		try {
			String usersRoot = Authority.bundle.getString("pkg.aa.db.person.user.root");
			PersonDbAccess userDb = authority.getDbAccess(AUTH_TYPE.ID_AUTH);
			// Persons are found by exact subjectdomainName match and only the first hit is used;
			// an empty result makes get(0) throw, which the catch turns into an empty list.
			List personElemList = userDb.searchObject(usersRoot, "/subjectdomainName", new Condition(ConditionMode.PERFECT, personSubjectDomainName), AccessType.READ_EXISTING, true, 0, 1);
			XmlObjectAccesser accesser = new XmlObjectAccesser(personElemList.get(0), userDb);
			return loadRoles(accesser, "/attr[loadObject/type='role' and loadObject/use='mainpart']/loadObject/partElem", userDb.getRoleCdDbAccess());
		} catch (Exception e) {
			return new ArrayList();
		}
	}

	/**
	 * 指定したパスからroleコードを読み込む。
	 * @param obj XmlObjectAccesser
	 * @param xpathRole xpath
	 * @param roleCdDbAccess RoleCdDbAccess
	 * @return List<RoleCdElem>
	 * @throws NyxDbException
	 */
	protected static List loadRoles(final XmlObjectAccesser obj, final String xpathRole, final RoleCdDbAccess roleCdDbAccess) throws NyxDbException {
		// Each node found by xpathRole is cast to Part; parts without a role reference are
		// skipped, and the rest are loaded as RoleCdElem in the order found, which matters because
		// matchByRoles tries roles in that order.
		List partElemArray = (List) obj.get(xpathRole, AccessType.READ_EXISTING, true);
		// Roleを取得する。
				List roles = new ArrayList();
				for (int i = 0, l = partElemArray.size(); i < l; i++) {
					Part part = (Part) partElemArray.get(i);
					XmlReference roleRef = part.getRole();
					if (roleRef != null) {
						RoleCdElem roleCdElem = (RoleCdElem) roleRef.load(roleCdDbAccess, AccessType.READ_EXISTING, true);
						roles.add(roleCdElem);
					}
				}
		return roles;
	}

	/**
	 * デフォルトロール取得
	 * @param roleExtension RoleCd.extension
	 * @return RoleCdElem
	 * @throws NyxBaseDbException
	 */
	public final RoleCdElem getDefaultRole(final String roleExtension) throws NyxBaseDbException {
		// Roles are reached through the person store of the ID authorization kind, the same route
		// getPersonRoles uses.
		PersonDbAccess personDb = authority.getDbAccess(AUTH_TYPE.ID_AUTH);
		RoleCdDbAccess roleDb = personDb.getRoleCdDbAccess();
		// Roleのロード
		return roleDb.loadDefaultObject(roleExtension, AccessType.READ_EXISTING, true);
	}

	/**
	 * 条件にマッチする許可オブジェクトを返却する。
	 * @param param パラメータ
	 * @param authorizations 絞り込み先の許可オブジェクトのSet
	 * @return target が最長の許可オブジェクト。該当がない場合は null
	 * @throws NyxPkgDbException 例外発生時
	 */
	public final Authorization findAuthorization(final AccessValidaterParam param, final Set authorizations) throws NyxPkgDbException {
		try {
			// Existence is checked first: existsPerson throws when neither a person extension nor
			// a subjectdomainName is given, and existsPlace treats an unspecified place as
			// existing.
			if (!existsPerson(param)) {
				return null;
			}
			if (!existsPlace(param)) {
				return null;
			}
			// 有効な人員とロケーションが指定されたら、次を実行
			List personRoles = null;
			List placeRoles = null;
			TreeMap conditions = new TreeMap();
			personRoles = param.personRoles;
			placeRoles = param.placeRoles;
			String personExtension = param.personExtension;
			String placeExtension = param.placeExtension;
			String personSubjectDomainName = param.personSubjectDomainName;
			String placeSubjectDomainName = param.placeSubjectDomainName;

			// 絞込にパラメータを加える。数は可変なので処理は複雑になる。
			if (personExtension != null && !"".equals(personExtension)) {
				conditions.put("/person/loadObject/extension", new Condition(ConditionMode.PERFECT, personExtension));
			}
			if (placeExtension != null && !"".equals(placeExtension)) {
				conditions.put("/place/loadObject/extension", new Condition(ConditionMode.PERFECT, placeExtension));
			}
			if (personSubjectDomainName != null && !"".equals(personSubjectDomainName)) {
				conditions.put("/person/loadObject/subjectdomainName", new Condition(ConditionMode.PERFECT, personSubjectDomainName));
			}
			if (placeSubjectDomainName != null && !"".equals(placeSubjectDomainName)) {
				conditions.put("/place/loadObject/subjectdomainName", new Condition(ConditionMode.PERFECT, placeSubjectDomainName));
			}
			if (conditions.size() < 1) {
				// This is thrown inside the try, so the catch below rewraps it as
				// ERROR-PKG-DB-00001.
				throw new NyxPkgDbException("ERROR-PKG-DB-00003", "Invalid param.");
			}

			// 絞込を開始する。
			// 順位１．IDCD権限（人員のロール）
			AuthorizationDbAccess authorizationDbAccess= authority.getDbAccess(AUTH_TYPE.IDCD_AUTH).getAuthorizationDbAccess();
			authorizationDbAccess.getActivityDb();
			String rootIdcdOfUser = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.idcdauth.root");
			// The /root condition restricts the set to one kind; in the TreeMap it sorts after the
			// person, place and role paths, so it is applied last.
			conditions.put("/root", new Condition(ConditionMode.PERFECT, rootIdcdOfUser));
			// Priority 1 tries each person role in list order, and the first role that leaves any
			// match ends the search. Example: with person roles [A, B], no match for A and two
			// matches for B, the one of B's two with the longer activity target is returned.
			Set result = matchByRoles(authorizationDbAccess, authorizations, conditions, personRoles);
			if (result != null) {
				return selectLongestTarget(result);
			}
			// 順位２．IDCD権限（場所のロール）
			result = matchByRoles(authorizationDbAccess, authorizations, conditions, placeRoles);
			if (result != null) {
				return selectLongestTarget(result);
			}
			// 順位３．ID権限
			authorizationDbAccess= authority.getDbAccess(AUTH_TYPE.ID_AUTH).getAuthorizationDbAccess();
			authorizationDbAccess.getActivityDb();
			String rootIdAuthOfUser = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.idauth.root");
			conditions.put("/root", new Condition(ConditionMode.PERFECT, rootIdAuthOfUser));
			// Priority 3 reuses the person and place conditions with the ID root but no role
			// condition, because matchByRoles removes its role key before it returns.
			result = matchConditions(authorizationDbAccess, authorizations, conditions);
			if (result != null) {
				return selectLongestTarget(result);
			}
			// 順位４．CD権限（人員のロール、次に場所のロール）
			authorizationDbAccess= authority.getDbAccess(AUTH_TYPE.CD_AUTH).getAuthorizationDbAccess();
			authorizationDbAccess.getActivityDb();
			String rootCdAuthOfPlace = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.cdauth.root");
			// Clearing drops the person and place conditions, so CD authorizations are matched
			// only by root and role.
			conditions.clear();
			conditions.put("/root", new Condition(ConditionMode.PERFECT, rootCdAuthOfPlace));
			result = matchByRoles(authorizationDbAccess, authorizations, conditions, personRoles);
			if (result != null) {
				return selectLongestTarget(result);
			}
			result = matchByRoles(authorizationDbAccess, authorizations, conditions, placeRoles);
			if (result != null) {
				return selectLongestTarget(result);
			}

			// No kind matched at any priority.
			return null;
		} catch (Exception e) {
			throw new NyxPkgDbException("ERROR-PKG-DB-00001", e);
		}
	}

	/**
	 * ロールのリストを順に条件に加えて、許可オブジェクトのSetを絞込む。
	 * @param authorizationDbAccess 許可オブジェクトDB
	 * @param authorizations 許可オブジェクトSet
	 * @param conditions 条件マップ
	 * @param roles ロールのリスト
	 * @return SetAuthorizationElem
	 * @throws NyxDbException
	 */
	private Set matchByRoles(final AuthorizationDbAccess authorizationDbAccess, final Set authorizations, final TreeMap conditions, final List roles) throws NyxDbException {
		// Null or empty roles or authorizations mean this priority cannot match; that is reported
		// as null, the same value an empty narrowing gives.
		if (roles == null) {
			return null;
		}
		if (roles.size() < 1) {
			return null;
		}
		if ((authorizations == null) || (authorizations.size() < 1)) {
			return null;
		}
		RoleCdElem roleCdElem = null;
		for (int i = 0, l = roles.size(); i < l; i++) {
			roleCdElem = (RoleCdElem) roles.get(i);
			if (roleCdElem == null || "".equals(roleCdElem)) {
				continue;
			}
			// The role key is overwritten for each role, so only one role condition is active at a
			// time.
			conditions.put("/role/loadObject/extension", new Condition(ConditionMode.PERFECT, roleCdElem.getExtension()));
			Set result = matchConditions(authorizationDbAccess, authorizations, conditions);
			if (result != null) {
				// The key is removed on both return paths, so the caller's shared map gets back
				// its state from before the call.
				conditions.remove("/role/loadObject/extension");
				return result;
			}
		}
		conditions.remove("/role/loadObject/extension");
		return null;
	}

	/**
	 * 条件でSet<AuthorizationElem>を絞込む。
	 * @param authorizationDbAccess 許可オブジェクトDB
	 * @param authorizations 許可オブジェクトSet
	 * @param conditions 条件マップ
	 * @return SetAuthorizationElem
	 * @throws NyxDbException
	 */
	private static Set matchConditions(final AuthorizationDbAccess authorizationDbAccess, final Set authorizations, final TreeMap conditions) throws NyxDbException {
		if ((authorizations == null) || (authorizations.size() < 1)) {
			return null;
		}
		// Each condition narrows the output of the previous one, in the TreeMap's sorted key
		// order; with an empty map the input set itself is returned.
		Set localAuthList = authorizations;
		Iterator ite = conditions.keySet().iterator();
		while (ite.hasNext()) {
			String xpath = (String) ite.next();
			Condition c = (Condition) conditions.get(xpath);
			localAuthList = XmlObjectAccesser.match(authorizationDbAccess, localAuthList, xpath, c, AccessType.READ_EXISTING, true);
		}
		// An empty narrowing is reported as null, so callers test a single value for no match.
		if (localAuthList.size() < 1) {
			return null;
		} else {
			return localAuthList;
		}
	}

	/**
	 * カレント処理名に前方一致する action を持つ許可オブジェクトのうち、
	 * ActivityCd の target が最長のものを返す。
	 * @param authorizations 許可オブジェクトのSet
	 * @param currentActivityName カレント処理名
	 * @return 許可オブジェクトのSet
	 * @throws NyxDbException
	 */
	private static Set selectMostSpecificActivities(final Set authorizations, final String currentActivityName) throws NyxDbException {
		// Both passes iterate the same unmodified set and see its elements in the same order,
		// which lets targetLenArray be indexed by position.
		int len = authorizations.size();
		int maxTargetLen = -1;
		int l = 0;
		int[] targetLenArray = new int[len];
		for (Iterator ite = authorizations.iterator(); ite.hasNext();) {
			Authorization auth = (Authorization) ite.next();
			XmlReference activityRef = auth.getActivity();
			ActivityCd activityOfAuth = (ActivityCd) activityRef.getLoadObject();
			// An authorization matches when the current name starts with its action; for example,
			// action "edit" matches the name "editDoc".
			if (activityOfAuth != null && currentActivityName.startsWith(activityOfAuth.getAction())) {
				targetLenArray[l] = activityOfAuth.getTarget().length();
				if (targetLenArray[l] > maxTargetLen) {
					maxTargetLen = targetLenArray[l];
				}
			} else {
				// 一致しない許可オブジェクトは選択されない値にする。
				targetLenArray[l] = -2;
			}
			l++;
		}
		// Worked example: two matches with targets of length 3 and 5 plus one non-match (-2) give
		// maxTargetLen 5, so only the length-5 one is kept. With no matches maxTargetLen stays -1,
		// which no entry equals, so the set is empty.
		Set findAuth = new HashSet();
		int m = 0;
		for (Iterator ite = authorizations.iterator(); ite.hasNext();) {
			Authorization auth = (Authorization) ite.next();
			if (targetLenArray[m] == maxTargetLen) {
				findAuth.add(auth);
			}
			m++;
		}
		return findAuth;
	}

	/**
	 * 許可オブジェクトのうち、ActivityCd の target が最長のものを返す。
	 * @param authorizationOfActivityList 許可オブジェクトのSet
	 * @return 許可オブジェクト
	 * @throws NyxDbException
	 */
	private static Authorization selectLongestTarget(final Set authorizationOfActivityList) throws NyxDbException {
		authorizationOfActivityList.size();
		int maxTargetLen = -1;
		Authorization authorization = null;
		// With the strict greater-than, a tie keeps the first element seen, and HashSet iteration
		// order decides which one that is; an empty set returns null.
		for (Iterator ite = authorizationOfActivityList.iterator(); ite.hasNext();) {
			Authorization auth = (Authorization) ite.next();
			XmlReference activityRef = auth.getActivity();
			ActivityCd activityOfAuth = (ActivityCd) activityRef.getLoadObject();
			int targetLen = activityOfAuth.getTarget().length();
			if (targetLen > maxTargetLen) {
				maxTargetLen = targetLen;
				authorization = auth;
			}
		}
		return authorization;
	}

	/**
	 * 人員が存在するか否かを検証する。
	 * @param param パラメータ
	 * @return 人員が存在する場合はtrue
	 * @throws NyxDbException 例外発生時
	 */
	private boolean existsPerson(final AccessValidaterParam param) throws NyxDbException {
		TreeMap conditions = new TreeMap();
		String personExtension = param.personExtension;
		String personSubjectDomainName = param.personSubjectDomainName;
		// 入力チェック
		if (personExtension != null && !"".equals(personExtension)) {
			// An extension always brings a password condition with it.
			conditions.put("/extension", new Condition(ConditionMode.PERFECT, personExtension));
			String personPassword = param.personPassword;
			if (personPassword == null || "".equals(personPassword)) {
				// An absent password is replaced by a carriage-return/line-feed string, so the
				// search still filters on /password and succeeds only if a stored password equals
				// that string.
				personPassword="\r\n";
			}
			conditions.put("/password", new Condition(ConditionMode.PERFECT, personPassword));
		}
		if (personSubjectDomainName != null && !"".equals(personSubjectDomainName)) {
			conditions.put("/subjectdomainName", new Condition(ConditionMode.PERFECT, personSubjectDomainName));
		}
		if (conditions.size() < 1) {
			throw new NyxPkgDbException("ERROR-PKG-DB-00003", "Invalid param.");
		}
		PersonDbAccess personDbAccess = authority.getDbAccess(AUTH_TYPE.IDCD_AUTH);
		String root = Authority.bundle.getString("pkg.aa.db.person.user.root");
		List findPerson = null;
		// Extension plus password takes precedence, and subjectdomainName is used only when no
		// extension was given.
		if (conditions.containsKey("/extension") && conditions.containsKey("/password")) {
			findPerson = personDbAccess.searchObject(root, conditions, AccessType.READ_EXISTING, true, 0, 1);
			if (findPerson == null || findPerson.size() < 1) {
				return false;
			}
		} else if (conditions.containsKey("/subjectdomainName")) {
			// The subjectdomainName route uses a view search on that path instead of an object
			// search.
			findPerson = personDbAccess.searchView(root, "/subjectdomainName", (Condition) conditions.get("/subjectdomainName"), 0, 1);
			if (findPerson == null || findPerson.size() < 1) {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * 場所が存在するか否かを検証する。
	 * @param param パラメータ
	 * @return 場所が存在する場合はtrue
	 * @throws NyxDbException
	 */
	private boolean existsPlace(final AccessValidaterParam param) throws NyxDbException {
		TreeMap conditions = new TreeMap();
		String placeExtension = param.placeExtension;
		String placeSubjectDomainName = param.placeSubjectDomainName;
		// 入力チェック
		if (placeExtension != null && !"".equals(placeExtension)) {
			conditions.put("/extension", new Condition(ConditionMode.PERFECT, placeExtension));
		}
		if (placeSubjectDomainName != null && !"".equals(placeSubjectDomainName)) {
			conditions.put("/subjectdomainName", new Condition(ConditionMode.PERFECT, placeSubjectDomainName));
		}
		if (conditions.size() < 1) {
			return true;// placeの指定はなかったものとする。
		}
		PlaceDbAccess placeDbAccess = authority.getPlaceDbAccess(AUTH_TYPE.IDCD_AUTH);
		String root = Authority.bundle.getString("pkg.aa.db.place.root");
		List findPlace = null;
		// When both are given, extension takes precedence and subjectdomainName is not checked.
		if (conditions.containsKey("/extension")) {
			findPlace = placeDbAccess.searchView(root, "/extension", (Condition) conditions.get("/extension"), 0, 1);
			if (findPlace == null || findPlace.size() < 1) {
				return false;
			}
		} else if (conditions.containsKey("/subjectdomainName")) {
			findPlace = placeDbAccess.searchView(root, "/subjectdomainName", (Condition) conditions.get("/subjectdomainName"), 0, 1);
			if (findPlace == null || findPlace.size() < 1) {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}


}

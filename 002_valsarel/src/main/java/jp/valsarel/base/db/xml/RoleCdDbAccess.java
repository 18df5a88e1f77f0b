package jp.valsarel.base.db.xml;

import java.util.List;
import java.util.TreeMap;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.base.model.RoleCd;
import jp.valsarel.base.model.RoleCdElem;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.Resolver;

/**
 * RoleCdテーブルアクセスクラス。
 */
public class RoleCdDbAccess extends CodesystemDbAccess {
	
	// ========================================
	// コンストラクタ。
	// ========================================
	
	/**
	 * RoleCdテーブルアクセスクラス。
	 * @param tableResolver テーブル位置解決インスタンス。(not null)
	 * @param format 整形フォーマット。(not null)
	 */
	public RoleCdDbAccess(Resolver tableResolver, PathBuilder format) {
		super(tableResolver, format);
	}
	
	
	// ========================================
	// シーケンス系。
	// ========================================
	
	/**
	 * システム管理者固有の値を取得。
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return システム管理者固有の値。
	 * @exception NyxBaseDbException
	 */
	public RoleCdElem loadAdministratorRoleCd(AccessType type, boolean commit) throws NyxBaseDbException {
		// The bundle value serves as both the extension to load and the display name, overwriting
		// the stored one. A missing key throws MissingResourceException, and a null load fails at
		// setDisplayName.
		String extension = RESOURCE_BUNDLE.getString("db.role.extension.administrator");
		RoleCdElem elem = this.loadObject(RESOURCE_BUNDLE.getString("db.role.root"), extension, type, commit);
		elem.setDisplayName(extension);
		
		return elem;
	}
	
	
	/**
	 * 作業ロール固有の値を取得。
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return 作業ロール固有の値。
	 * @exception NyxBaseDbException
	 */
	public RoleCdElem loadWorkRoleCd(AccessType type, boolean commit) throws NyxBaseDbException {
		// This follows the same pattern as loadAdministratorRoleCd, with the key
		// db.role.extension.work.
		String extension = RESOURCE_BUNDLE.getString("db.role.extension.work");
		RoleCdElem elem = this.loadObject(RESOURCE_BUNDLE.getString("db.role.root"), extension, type, commit);
		elem.setDisplayName(extension);
		
		return elem;
	}
	
	
	/**
	 * ユーザーロール固有の値を取得。
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return ユーザーロール固有の値。
	 * @exception NyxBaseDbException
	 */
	public RoleCdElem loadUserRoleCd(AccessType type, boolean commit) throws NyxBaseDbException {
		// This follows the same pattern, with the key db.role.extension.user.
		String extension = RESOURCE_BUNDLE.getString("db.role.extension.user");
		RoleCdElem elem = this.loadObject(RESOURCE_BUNDLE.getString("db.role.root"), extension, type, commit);
		elem.setDisplayName(extension);
		
		return elem;
	}
	
	
	/**
	 * 特定ロール外のAnonymous値を取得。
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return 特定ロール外のAnonymous値。
	 * @exception NyxBaseDbException
	 */
	public RoleCdElem loadAnonymousRoleCd(AccessType type, boolean commit) throws NyxBaseDbException {
		// This follows the same pattern, with the key db.role.extension.anonymous.
		String extension = RESOURCE_BUNDLE.getString("db.role.extension.anonymous");
		RoleCdElem elem = this.loadObject(RESOURCE_BUNDLE.getString("db.role.root"), extension, type, commit);
		elem.setDisplayName(extension);
		
		return elem;
	}
	
	
	/**
	 * 何もできない値を取得。
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return 何もできない値。
	 * @exception NyxBaseDbException
	 */
	public RoleCdElem loadNoneRoleCd(AccessType type, boolean commit) throws NyxBaseDbException {
		// This follows the same pattern, with the key db.role.extension.none.
		String extension = RESOURCE_BUNDLE.getString("db.role.extension.none");
		RoleCdElem elem = this.loadObject(RESOURCE_BUNDLE.getString("db.role.root"), extension, type, commit);
		elem.setDisplayName(extension);
		
		return elem;
	}
	
	
	/**
	 * Root and version come from db.role.root and db.role.version; only the extension comes from
	 * the caller.
	 */
	public RoleCdElem loadDefaultObject(String extension, AccessType type, boolean commit) throws NyxBaseDbException {
		String version = RESOURCE_BUNDLE.getString("db.role.version");
		return (RoleCdElem)loadObject(RESOURCE_BUNDLE.getString("db.role.root"), extension, version, RoleCdElem.class, type, commit);
	}
	
	
	/**
	 * A new id is drawn from the role serial path under prefix, then loaded with WRITE_EXISTING
	 * whatever the caller wants. commit applies to both the numbering and the load.
	 */
	public RoleCdElem loadDefaultPrefixObject(String prefix, boolean commit) throws NyxBaseDbException {
		String version = RESOURCE_BUNDLE.getString("db.role.version");
		String root    = RESOURCE_BUNDLE.getString("db.role.root");
		
		String id = null;
		// リソースインスタンスのナンバリング処理Start.
		String path = this.pathBuilder.createSerialPath(RoleCdElem.class, root);
		id = nextSequence(path, prefix, commit);
		
		return (RoleCdElem)loadObject(root, id, version, RoleCdElem.class, AccessType.WRITE_EXISTING, commit);
	}
	
	
	/**
	 * This is like the two-argument form, but the id is shaped by format through formatSequence,
	 * and the caller's type is used for the load.
	 */
	public RoleCdElem loadDefaultPrefixObject(String prefix, String format, AccessType type, boolean commit) throws NyxBaseDbException {
		String version = RESOURCE_BUNDLE.getString("db.role.version");
		String root    = RESOURCE_BUNDLE.getString("db.role.root");
		
		// シーケンス情報をフォーマットのみ、独自処理。
		String id = null;
		// リソースインスタンスのナンバリング処理Start.
		String path = this.pathBuilder.createSerialPath(RoleCdElem.class, root);
		id = formatSequence(path, format, prefix, commit);
		
		return (RoleCdElem)loadObject(root, id, version, RoleCdElem.class, type, commit);
	}
	
	
	/**
	 * Root and version are filled in from the bundle; the rest is passed to the six-argument
	 * overload.
	 */
	public RoleCdElem loadDefaultObjectWithSequenceUp(String extension, AccessType type, boolean commit, String sequenceId) throws NyxBaseDbException {
		String version = RESOURCE_BUNDLE.getString("db.role.version");
		return loadObjectWithSequenceUp(RESOURCE_BUNDLE.getString("db.role.root"), extension, version, type, commit, sequenceId);
	}
	
	
	/**
	 * SequenceIdを指定したオブジェクトのロード。
	 * @param rootPath ルートリソース名。(not null)
	 * @param extension インスタンスリソース名。(not null)
	 * @param version バージョン名。(not null)
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @param sequenceId 検索するSequenceId。
	 */
	public RoleCdElem loadObjectWithSequenceUp(String rootPath, String extension, String version, AccessType type, boolean commit, String sequenceId) throws NyxBaseDbException {
		// RoleCdElem.class is passed, and the result is cast back.
		return (RoleCdElem)loadObjectWithSequenceUp(rootPath, extension, version, RoleCdElem.class, type, commit, sequenceId);
	}
	
	
	// ========================================
	// リソース系。
	// ========================================
	
	protected RoleCdElem loadObject(String root, String extension, AccessType type, boolean commit) throws NyxBaseDbException {
		// This is used by the loadXxxRoleCd methods: version always comes from db.role.version,
		// while root is the caller's.
		String version = RESOURCE_BUNDLE.getString("db.role.version");
		return (RoleCdElem)loadObject(root, extension, version, RoleCdElem.class, type, commit);
	}
	
	
	/**
	 * 条件による検索。
	 * @param root ルートリソース名。(not null)
	 * @param nativePath エクセクューションパス。Xpathないし独自形式。
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return 検索したオブジェクトリスト。(nuul)
	 * @exception NyxBaseDbException
	 */
	public List searchObject(String root, String nativePath, Condition condition, AccessType type, boolean commit) throws NyxBaseDbException {
		return searchObject(root, nativePath, condition, RoleCdElem.class, type, commit);
	}
	
	
	/**
	 * ページング機能をもたせた条件による検索。
	 * @param root ルートリソース名。(not null)
	 * @param nativePath エクセクューションパス。Xpathないし独自形式。
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @param from ページングのFrom値。
	 * @param to ページングのTo値。
	 * @return 検索したオブジェクトリスト。(nuul)
	 * @exception NyxBaseDbException
	 */
	public List searchObject(String root, String nativePath, Condition condition, AccessType type, boolean commit, int from, int to) throws NyxBaseDbException {
		return searchObject(root, nativePath, condition, RoleCdElem.class, type, commit, from, to);
	}
	
	
	/**
	 * TreeMap型サーチ条件による検索。
	 * @param root ルートリソース名。(not null)
	 * @param conditions サーチ条件。
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return 検索したオブジェクトリスト。(nuul)
	 * @exception NyxBaseDbException
	 */
	public List searchObject(String root, TreeMap conditions, AccessType type, boolean commit) throws NyxBaseDbException {
		return searchObject(root, conditions, RoleCdElem.class, type, commit);
	}
	
	
	/**
	 * ページング機能をもたせたTreeMap型サーチ条件による検索。
	 * @param root ルートリソース名。(not null)
	 * @param conditions サーチ条件。
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @param from ページングのFrom値。
	 * @param to ページングのTo値。
	 * @return 検索したオブジェクトリスト。(nuul)
	 * @exception NyxBaseDbException
	 */
	public List searchObject(String root, TreeMap conditions, AccessType type, boolean commit, int from, int to) throws NyxBaseDbException {
		return searchObject(root, conditions, RoleCdElem.class, type, commit, from, to);
	}
	
	
	/**
	 * DBの正規化。
	 * @param root リソース親名。
	 * @exception NyxBaseDbException
	 */
	public void normalization(String root) throws NyxBaseDbException {
		normalization(RoleCdElem.class, root);
	}
	
	
	// ========================================
	// 共通。
	// ========================================
	
	@Override
	protected void setView(Object obj, String rootPath, String nativePath) throws NyxBaseDbException {
		// Only RoleCd objects reach the base view update; others are ignored.
		if (obj instanceof RoleCd) {
			super.setView(obj, rootPath, nativePath);
		}
	}
	
}

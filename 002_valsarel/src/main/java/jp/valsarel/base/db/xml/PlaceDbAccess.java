package jp.valsarel.base.db.xml;

import java.util.List;
import java.util.TreeMap;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.base.model.AttributeElem;
import jp.valsarel.base.model.Authorization;
import jp.valsarel.base.model.Entitydata;
import jp.valsarel.base.model.Part;
import jp.valsarel.base.model.Place;
import jp.valsarel.base.model.PlaceElem;
import jp.valsarel.base.model.RoleCdElem;
import jp.valsarel.base.xjc.XmlReference;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.Resolver;

/**
 * Placeテーブルアクセスクラス。
 */
public class PlaceDbAccess extends PlaceIdDbAccess {
	
	// ========================================
	// フィールド。
	// ========================================
	
	/** attrテーブルアクセスインスタンス。 */
	protected AttributeDbAccess attrDb = null;
	
	
	// ========================================
	// コンストラクタ。
	// ========================================
	
	/**
	 * Placeテーブルアクセスクラス。
	 * @param tableResolver テーブル位置解決インスタンス。(not null)
	 * @param format 整形フォーマット。(not null)
	 * @param statusDb status参照テーブルアクセスインスタンス。(not null)
	 * @param attrDb attr参照テーブルアクセスインスタンス。(not null)
	 */
	public PlaceDbAccess(Resolver tableResolver, PathBuilder format, StatusCdDbAccess statusDb, AttributeDbAccess attrDb) {
		// The parent chain is built first; attrDb is not checked here, so a null one is only
		// reported later by connect, begin, commit, rollback or disconnect.
		super(tableResolver, format, statusDb);
		this.attrDb = attrDb;
	}
	
	
	// ========================================
	// リソースDB管理クラス系。
	// ========================================
	
	/**
	 * 権限管理DB参照クラスの取得。
	 * @return 権限管理DB参照クラス。
	 * @exception NyxBaseDbException
	 */
	public AuthorizationDbAccess getAuthorizationDbAccess() throws NyxBaseDbException {
		// This reads through attrDb and its partDb field directly, so a null attrDb surfaces as a
		// NullPointerException rather than as NyxBaseDbException.
		return this.attrDb.partDb.authorizationDb;
	}
	
	
	/**
	 * ロール体系DB参照クラスの取得。
	 * @return ロール体系DB参照クラス。
	 * @exception NyxBaseDbException
	 */
	public RoleCdDbAccess getRoleCdDbAccess() throws NyxBaseDbException {
		// This uses the same path as getAuthorizationDbAccess, so both accessors return tables
		// owned by the part table behind attrDb.
		return this.attrDb.partDb.roleCdDb;
	}
	
	
	// ========================================
	// サーチ系。
	// ========================================
	
	/**
	 * DBからのオブジェクトロード。
	 * @param root ルートリソース名。(not null)
	 * @param extension インスタンスリソース名。(not null)
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return ロードされたオブジェクト。(nuul)
	 * @exception NyxBaseDbException
	 */
	public PlaceElem loadObject(String root, String extension, AccessType type, boolean commit) throws NyxBaseDbException {
		// This is a typed wrapper: it passes PlaceElem.class to the base loader and casts the
		// result, so the base must return a PlaceElem or null.
		return (PlaceElem)loadObject(root, extension, PlaceElem.class, type, commit);
	}
	
	
	/**
	 * DBからのオブジェクトロード。
	 * @param root ルートリソース名。(not null)
	 * @param extension インスタンスリソース名。(not null)
	 * @param version バージョンリソース名。(not null)
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return ロードされたオブジェクト。(nuul)
	 * @exception NyxBaseDbException
	 */
	public PlaceElem loadObject(String root, String extension, String version, AccessType type, boolean commit) throws NyxBaseDbException {
		return (PlaceElem)loadObject(root, extension, version, PlaceElem.class, type, commit);
	}
	
	
	/**
	 * DBからのオブジェクトロード。SequenceIdが指定より＋１のものを取得する。
	 * @param root ルートリソース名。(not null)
	 * @param extension インスタンスリソース名。(not null)
	 * @param version バージョンリソース名。(not null)
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @param sequenceId 検索するSequenceId。
	 * @return ロードされたオブジェクト。(null)
	 * @exception NyxBaseDbException
	 */
	public PlaceElem loadObjectWithSequenceUp(String root, String extension, String version, AccessType type, boolean commit, String sequenceId) throws NyxBaseDbException {
		return (PlaceElem)loadObjectWithSequenceUp(root, extension, version, PlaceElem.class, type, commit, sequenceId);
	}
	
	
	/**
	 * This is a typed wrapper over the base prefix loader: PlaceElem.class is passed and the
	 * result is cast.
	 */
	public PlaceElem loadPrefixObject(String root, String alias, boolean commit) throws NyxBaseDbException {
		return (PlaceElem)super.loadPrefixObject(root, alias, PlaceElem.class, commit);
	}
	
	
	public PlaceElem loadPrefixObject(String root, String alias, String prefix, AccessType type, boolean commit) throws NyxBaseDbException {
		return (PlaceElem)super.loadPrefixObject(root, alias, prefix, PlaceElem.class, type, commit);
	}
	
	
	/**
	 * AttrPartの追加。
	 * @param place placeインスタンス。
	 * @param pathParts 追加する階層。{root,extension,part...}(not null)
	 * @param partName パートの種類。
	 * @param partUri ロードするattr。
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return 作成されたPart。
	 * @exception NyxBaseDbException
	 */
	public Part addAttrPart(Place place, String[] pathParts, String partName, String partUri, AccessType type, boolean commit) throws NyxBaseDbException {
		// The part is written through attrDb before connectAttr, which loads the attr at the same
		// pathParts, so the link sees the attr with this part present.
		Part part = this.attrDb.addPart(place, pathParts, partName, partUri, type, commit);
		connectAttr(place, pathParts, type, commit);
		
		return part;
	}
	
	
	/**
	 * AttrPartの追加。
	 * @param place placeインスタンス。
	 * @param pathParts 追加する階層。{root,extension,part...}(not null)
	 * @param partName パートの種類。
	 * @param attrEntitydata Entitydataインスタンス。
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return 作成されたPart。
	 * @exception NyxBaseDbException
	 */
	public Part addAttrPart(Place place, String[] pathParts, String partName, Entitydata attrEntitydata, AccessType type, boolean commit) throws NyxBaseDbException {
		Part part = this.attrDb.addPart(place, pathParts, partName, attrEntitydata, type, commit);
		connectAttr(place, pathParts, type, commit);
		
		return part;
	}
	
	
	/**
	 * AttrPartの追加。
	 * @param place placeインスタンス。
	 * @param pathParts 追加する階層。{root,extension,part...}(not null)
	 * @param partName パートの種類。
	 * @param attrRoleCdElem RoleCdElemインスタンス。
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return 作成されたPart。
	 * @exception NyxBaseDbException
	 */
	public Part addAttrPart(Place place, String[] pathParts, String partName, RoleCdElem attrRoleCdElem, AccessType type, boolean commit) throws NyxBaseDbException {
		Part part = this.attrDb.addPart(place, pathParts, partName, attrRoleCdElem, type, commit);
		connectAttr(place, pathParts, type, commit);
		
		return part;
	}
	
	
	/**
	 * AttrPartの追加。
	 * @param place placeインスタンス。
	 * @param pathParts 追加する階層。{root,extension,part...}(not null)
	 * @param partName パートの種類。
	 * @param attrAttributeElem AttributeElemインスタンス。
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return 作成されたPart。
	 * @exception NyxBaseDbException
	 */
	public Part addAttrPart(Place place, String[] pathParts, String partName, AttributeElem attrAttributeElem, AccessType type, boolean commit) throws NyxBaseDbException {
		Part part = this.attrDb.addPart(place, pathParts, partName, attrAttributeElem, type, commit);
		connectAttr(place, pathParts, type, commit);
		
		return part;
	}
	
	
	/**
	 * AttrPartの追加。
	 * @param place placeインスタンス。
	 * @param pathParts 追加する階層。{root,extension,part...}(not null)
	 * @param partName パートの種類。
	 * @param attrAuthorzationElem Authorizationインスタンス。
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return 作成されたPart。
	 * @exception NyxBaseDbException
	 */
	public Part addAttrPart(Place place, String[] pathParts, String partName, Authorization attrAuthorzationElem, AccessType type, boolean commit) throws NyxBaseDbException {
		Part part = this.attrDb.addPart(place, pathParts, partName, attrAuthorzationElem, type, commit);
		connectAttr(place, pathParts, type, commit);
		
		return part;
	}
	
	
	/**
	 * Xrefリソースを作成。
	 * @param place Place参照インスタンス。
	 * @param pathParts 参照すべきAttrインスタンス階層。{root,extension,part...}(not null)
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return XMLリンク情報を含むリンクインスタンス。(not null)
	 * @exception NyxBaseDbException
	 */
	@SuppressWarnings("unchecked")
	protected XmlReference connectAttr(Place place, String[] pathParts, AccessType type, boolean commit) throws NyxBaseDbException {
		// Rejecting null here gives an ERROR-BASE-DB-00002 with "pathParts=null", instead of a
		// failure inside createAttrPath.
		if (pathParts == null) {
			throw new NyxBaseDbException("ERROR-BASE-DB-00002" , "pathParts=" + pathParts);
		}
		
		// The attr path is built from the place's root and extension plus pathParts, so place must
		// be non-null and already carry both.
		String nativePath = this.pathBuilder.createAttrPath(AttributeElem.class, place.getRoot(), place.getExtension(), pathParts);
		XmlReference xref = new XmlReference(nativePath, AttributeElem.class);
		// Every failure from load, including unchecked ones, is wrapped as ERROR-BASE-DB-00001.
		try {
			xref.load(this.attrDb, type);
			
		} catch (Exception e) {
			throw new NyxBaseDbException("ERROR-BASE-DB-00001" , e);
		}
		
		// The place's own attr list is changed in place. A reference that attrDb.contains already
		// finds is replaced through set, not appended, so repeated calls keep one entry per attr.
		List attrList = place.getAttr();
		if (! this.attrDb.contains(attrList, xref)) {
			attrList.add(xref);
		} else {
			this.attrDb.set(attrList, xref);
		}
		
		// The returned reference is the one just loaded, not any entry that was already in the
		// list.
		return xref;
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
		return searchObject(root, nativePath, condition, PlaceElem.class, type, commit);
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
		return searchObject(root, nativePath, condition, PlaceElem.class, type, commit, from, to);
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
		return searchObject(root, conditions, PlaceElem.class, type, commit);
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
		return searchObject(root, conditions, PlaceElem.class, type, commit, from, to);
	}
	
	
	/**
	 * DBの正規化。
	 * @param root リソース親名。
	 * @exception NyxBaseDbException
	 */
	public void normalization(String root) throws NyxBaseDbException {
		normalization(PlaceElem.class, root);
	}
	
	
	// ========================================
	// 実装。
	// ========================================
	
	@Override
	public void connect() throws NyxBaseDbException {
		// attrDb is checked before super.connect, so nothing is connected when it is missing.
		if (this.attrDb == null) {
			throw new NyxBaseDbException("ERROR-BASE-DB-00002" , "this.attrDb=" + this.attrDb);
		}
		
		// This table connects first. attrDb is connected only if it is not already, so a
		// connection someone else already opened on it is left as is.
		super.connect();
		
		if (! this.attrDb.isConnected()) {
			this.attrDb.connect();
		}
	}
	
	
	/**
	 * The same this.lock guards begin, commit and rollback, so this table and attrDb change
	 * transaction state together.
	 */
	@Override
	public void begin() throws NyxBaseDbException {
		synchronized (this.lock) {
			if (this.attrDb == null) {
				throw new NyxBaseDbException("ERROR-BASE-DB-00002" , "this.attrDb=" + this.attrDb);
			}
			
			super.begin();
			
			// attrDb is begun only when it is not already in a transaction, so an open one is
			// joined, not restarted.
			if (! this.attrDb.isBegan()) {
				this.attrDb.begin();
			}
		}
	}
	
	
	/**
	 * This table commits before attrDb. If super.commit throws, attrDb is left uncommitted.
	 */
	@Override
	public void commit() throws NyxBaseDbException {
		synchronized (this.lock) {
			if (this.attrDb == null) {
				throw new NyxBaseDbException("ERROR-BASE-DB-00002" , "this.attrDb=" + this.attrDb);
			}
			
			super.commit();
			
			// attrDb is committed only while it is in a transaction, so calling commit again does
			// not commit it twice.
			if (this.attrDb.isBegan()) {
				this.attrDb.commit();
			}
		}
	}
	
	
	/**
	 * The order matches commit: this table rolls back first, then attrDb, and only if it has
	 * begun.
	 */
	@Override
	public void rollback() throws NyxBaseDbException {
		synchronized (this.lock) {
			if (this.attrDb == null) {
				throw new NyxBaseDbException("ERROR-BASE-DB-00002" , "this.attrDb=" + this.attrDb);
			}
			
			super.rollback();
			
			if (this.attrDb.isBegan()) {
				this.attrDb.rollback();
			}
		}
	}
	
	
	/**
	 * The order matches connect: this table disconnects first, then attrDb, and only if it is
	 * still connected.
	 */
	@Override
	public void disconnect() throws NyxBaseDbException {
		if (this.attrDb == null) {
			throw new NyxBaseDbException("ERROR-BASE-DB-00002" , "this.attrDb=" + this.attrDb);
		}
		
		super.disconnect();
		
		if (this.attrDb.isConnected()) {
			this.attrDb.disconnect();
		}
	}
	
	
	// ========================================
	// 共通。
	// ========================================
	
	@Override
	protected void setView(Object obj, String rootPath, String nativePath) throws NyxBaseDbException {
		// Only Place objects reach the base view update; anything else is silently ignored.
		if (obj instanceof Place) {
			super.setView(obj, rootPath, nativePath);
		}
	}
	
}

package jp.valsarel.base.db.xml;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.base.model.Specify;
import jp.valsarel.base.xjc.XmlReference;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.NyxDbException;
import jp.valsarel.common.db.Resolver;

/**
 * Specifyテーブルアクセスクラス。
 */
public abstract class SpecifyDbAccess extends XrefDbAccess {
	
	// ========================================
	// コンストラクタ。
	// ========================================
	
	/**
	 * Specifyテーブルアクセスクラス。
	 * @param tableResolver テーブル位置解決インスタンス。(not null)
	 * @param format 整形フォーマット。(not null)
	 */
	public SpecifyDbAccess(Resolver tableResolver, PathBuilder format) {
		super(tableResolver, format);
	}
	
	
	// ========================================
	// 共通。
	// ========================================
	
	/**
	 * Xrefによるオブジェクトロード。
	 * @param path エクスクューションパス。Xpathないし独自形式。
	 * @param clazz ロードするインスタンスのメタクラス。
	 * @param type Create時の動作タイプ。(not null)
	 * @return ロードされたオブジェクト。(nuul)
	 * @exception NyxBaseDbException
	 */
	@Override
	public Object loadObject(String path, Class clazz, AccessType type) throws NyxBaseDbException {
		// commit is always true here. init runs inside the four-argument overload and again here,
		// so the update time is set twice.
		Object obj = this.loadObject(path, clazz, type, true);
		this.init(obj, type, true);
		return obj;
	}
	
	
	/**
	 * Xrefによるオブジェクトロード。
	 * @param path エクスクューションパス。Xpathないし独自形式。
	 * @param clazz ロードするインスタンスのメタクラス。
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return ロードされたオブジェクト。(nuul)
	 * @exception NyxBaseDbException
	 */
	@Override
	public Object loadObject(String path, Class clazz, AccessType type, boolean commit) throws NyxBaseDbException {
		Object obj = super.loadObject(path, clazz, type, commit);
		this.init(obj, type, commit);
		return obj;
	}
	
	
	/**
	 * Xrefによるオブジェクトロード。
	 * @param rootPath ルートリソース名。(not null)
	 * @param extension インスタンスリソース名。(not null)
	 * @param clazz ロードするインスタンスのメタクラス。
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return ロードされたオブジェクト。(nuul)
	 * @exception NyxBaseDbException
	 */
	public Specify loadObject(String rootPath, String extension, Class clazz, AccessType type, boolean commit) throws NyxBaseDbException {
		// root and extension are copied onto the loaded object, because equals compares only those
		// two. A null load is returned as null.
		String nativePath = this.pathBuilder.createPath(clazz, rootPath, extension);
		Specify obj = (Specify)super.loadObject(nativePath, clazz, type, commit);
		if (obj == null) {
			return null;
		}
		obj.setRoot(rootPath);
		obj.setExtension(extension);
		this.init(obj, type, commit);
		return obj;
	}
	
	
	/**
	 * Xrefリソースをロード。内部からの呼び出し用。
	 * @param path エクスクューションパス。
	 * @param clazz ロードするインスタンスのメタクラス。
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return ロードされたオブジェクト。(nuul)
	 * @exception NyxDbException
	 */
	@Override
	protected Object loadObject(String path, Class clazz, AccessType type, boolean commit, boolean flag) throws NyxDbException {
		// init always receives commit=true here, whatever commit was passed.
		Object obj = super.loadObject(path, clazz, type, commit, flag);
		this.init(obj, type, true);
		return obj;
	}
	
	
	/**
	 * 初期化処理。
	 * @param type 初期化時の参照タイプ。
	 * @param commit 初期化時のコミットステイタス。
	 * @exception NyxBaseDbException
	 */
	protected void init(Object obj, AccessType type, boolean commit) throws NyxBaseDbException {
		if (! (obj instanceof Specify)) {
			return;
		}
		
		Specify specify = (Specify)obj;
		Calendar update = specify.getUpdateTime();
		Calendar regstry = specify.getRegstryTime();
		// The update time is reset to now on every load. The registry time is stamped only when
		// absent, so it keeps the first load's time.
		specify.setUpdateTime(this.createCalendar());
		if (regstry == null) {
			specify.setRegstryTime(this.createCalendar());
		}
		
		// リンクリソースの内部参照機能に必要。
		XmlReference.setStaticAccessType(type);
		XmlReference.setStaticCommit(commit);
		XmlReference.setStaticDbAccess(this);
	}
	
	
	/**
	 * 内部での同一比較制御。rootとextensionが同じなら、同一とみなす。
	 */
	@Override
	public boolean equals(Object object1, Object object2) {
		// Two objects count as the same when both are Specify and have equal non-null root and
		// extension. A null root or extension never matches, not even the object itself.
		if (object1 == null || object2 == null) {
			return false;
		}
		if (! (object1 instanceof Specify)) {
			return false;
		}
		if (! (object2 instanceof Specify)) {
			return false;
		}
		Specify obj1 = (Specify)object1;
		Specify obj2 = (Specify)object2;
		if (obj1.getRoot() == null || obj2.getRoot() == null) {
			return false;
		}
		if (obj1.getExtension() == null || obj2.getExtension() == null) {
			return false;
		}
		if (! obj1.getRoot().equals(obj2.getRoot())) {
			return false;
		}
		if (! obj1.getExtension().equals(obj2.getExtension())) {
			return false;
		}
		return true;
	}
	
	
	/**
	 * 同期コミット。
	 * @exception NyxBaseDbException
	 */
	@Override
	public void commit() throws NyxBaseDbException {
		// Views for every Specify pending when commit starts are refreshed before the base commit
		// writes; non-Specify entries are skipped. setView may load more records into the set, so a
		// copy is walked.
		Iterator iterator = new ArrayList(this.getCommitPathSet()).iterator();
		String nativePath = null;
		Object commitObj  = null;
		Specify specify   = null;
		
		while (iterator.hasNext()) {
			nativePath = (String)iterator.next();
			
			if (! ((commitObj = this.getCommitObject(nativePath)) instanceof Specify)) {
				continue;
			}
			
			specify = (Specify)commitObj;
			this.setView(specify, specify.getRoot(), nativePath);
		}
		
		super.commit();
	}
	
}

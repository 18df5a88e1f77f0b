package jp.valsarel.base.db.xml;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.base.model.StatusCd;
import jp.valsarel.base.model.StatusCdElem;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.Resolver;

/**
 * StatusCdテーブルアクセスクラス。
 */
public class StatusCdDbAccess extends CodesystemDbAccess {
	
	// ========================================
	// フィールド。
	// ========================================
	
	/** 有効。 */
	public static final String ENABLE_EXTENSION  = RESOURCE_BUNDLE.getString("db.status.extension.enable");
	
	/** 無効。 */
	public static final String DISABLE_EXTENSION = RESOURCE_BUNDLE.getString("db.status.extension.disable");
	
	
	// ========================================
	// コンストラクタ。
	// ========================================
	
	/**
	 * StatusCd参照クラス。
	 * @param tableResolver テーブル位置解決インスタンス。(not null)
	 * @param format 整形フォーマット。(not null)
	 */
	public StatusCdDbAccess(Resolver tableResolver, PathBuilder format) {
		super(tableResolver, format);
	}
	
	
	// ========================================
	// リソース系。
	// ========================================
	
	/**
	 * オブジェクトをロードし、アンマーシャルを行う。
	 * nativePathを指定する場合に使用。
	 * @param nativePath エクスクューションパス。Xpathないし独自形式。
	 * @param type Create時の動作タイプ。(not null)
	 * @return ロードされたオブジェクト。(nuul)
	 * @exception NyxBaseDbException
	 */
	public StatusCd loadObject(String nativePath, AccessType type) throws NyxBaseDbException {
		// A memory-existing type loads as the StatusCd class; every other type loads as
		// StatusCdElem.
		if (AccessType.isMemoryExisting(type)) {
			return (StatusCd)super.loadObject(nativePath, StatusCd.class, type);
			
		} else {
			return (StatusCd)super.loadObject(nativePath, StatusCdElem.class, type);
		}
	}
	
	
	/**
	 * オブジェクトをロードし、アンマーシャルを行う。
	 * @param rootPath ルートリソース名。(not null)
	 * @param extension インスタンスリソース名。(not null)
	 * @param fileName バージョン名。(not null)
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return ロードされたオブジェクト。(nuul)
	 * @exception NyxBaseDbException
	 */
	public StatusCd loadObject(String rootPath, String extension, String fileName, AccessType type, boolean commit) throws NyxBaseDbException {
		// This uses the same class choice as the two-argument loadObject.
		if (AccessType.isMemoryExisting(type)) {
			return (StatusCd)super.loadObject(rootPath, extension, fileName, StatusCd.class, type, commit);
			
		} else {
			return (StatusCd)super.loadObject(rootPath, extension, fileName, StatusCdElem.class, type, commit);
		}
	}
	
	
	/**
	 * 有効ステイタスをロードする。
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return ロードされたオブジェクト。(nuul)
	 * @exception NyxBaseDbException
	 */
	public StatusCd loadEnableObject(AccessType type, boolean commit) throws NyxBaseDbException {
		// ENABLE_EXTENSION is read once from the bundle when the class loads; the three-argument
		// overload supplies root and version.
		return this.loadObject(ENABLE_EXTENSION, type, commit);
	}
	
	
	/**
	 * 無効ステイタスをロードする。
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return ロードされたオブジェクト。(nuul)
	 * @exception NyxBaseDbException
	 */
	public StatusCd loadDisableObject(AccessType type, boolean commit) throws NyxBaseDbException {
		// This uses DISABLE_EXTENSION, read once when the class loads.
		return this.loadObject(DISABLE_EXTENSION, type, commit);
	}
	
	
	/**
	 * オブジェクトをロードし、アンマーシャルを行う。
	 * @param extension インスタンスリソース名。(not null)
	 * @param type Create時の動作タイプ。(not null)
	 * @param commit DBコミットフラグ。true=する , false=しない。
	 * @return ロードされたオブジェクト。(nuul)
	 * @exception NyxBaseDbException
	 */
	public StatusCd loadObject(String extension, AccessType type, boolean commit) throws NyxBaseDbException {
		// Root and version come from db.status.root and db.status.version; a missing key throws
		// MissingResourceException.
		return this.loadObject(RESOURCE_BUNDLE.getString("db.status.root"), extension, RESOURCE_BUNDLE.getString("db.status.version"), type, commit);
	}
	
	
	// ========================================
	// 共通。
	// ========================================
	
	@Override
	protected void setView(Object obj, String rootPath, String nativePath) throws NyxBaseDbException {
		// Only StatusCd objects reach the base view update; others are ignored.
		if (obj instanceof StatusCd) {
			super.setView(obj, rootPath, nativePath);
		}
	}
	
}

package jp.valsarel.base.db.xml;

import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.common.db.Resolver;

/**
 * PlaceIdテーブルアクセスクラス。
 */
public abstract class PlaceIdDbAccess extends IdentificationDbAccess {
	
	// ========================================
	// コンストラクタ。
	// ========================================
	
	/**
	 * PlaceIdテーブルアクセスクラス。
	 * @param tableResolver テーブル位置解決インスタンス。(not null)
	 * @param format 整形フォーマット。(not null)
	 * @param statusDb status参照テーブルアクセスインスタンス。(not null)
	 */
	public PlaceIdDbAccess(Resolver tableResolver, PathBuilder format, StatusCdDbAccess statusDb) {
		// This class has no members of its own; all three arguments go unchanged to
		// IdentificationDbAccess.
		super(tableResolver, format, statusDb);
	}
	
}

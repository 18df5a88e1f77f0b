package jp.valsarel.base.db.xml;

import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import jp.valsarel.base.db.BaseDbAccess;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.common.db.Resolver;

/**
 * This class holds RESOURCE_BUNDLE, loaded once from jp.valsarel.base.db.xml.default when the class
 * initialises; a missing bundle makes class initialisation fail.
 */
public class XmlBaseDbAccess extends BaseDbAccess {
	
	// ========================================
	// フィールド。
	// ========================================
	
	/** リソースバンドル。 */
	public static final ResourceBundle RESOURCE_BUNDLE = PropertyResourceBundle.getBundle("jp.valsarel.base.db.xml.default");
	
	
	// ========================================
	// コンストラクタ。
	// ========================================
	
	/**
	 * Xmlデータアクセサ。
	 * @param tableResolver テーブル位置解決インスタンス。(not null)
	 * @param format 整形フォーマット。(not null)
	 */
	public XmlBaseDbAccess(Resolver tableResolver, PathBuilder format) {
		super(tableResolver, format);
	}
	
}

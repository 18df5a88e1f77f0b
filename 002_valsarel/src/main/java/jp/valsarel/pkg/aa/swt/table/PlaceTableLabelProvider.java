/*
 * Turns one place record into the text of each table column. Columns 0 to 3 are read through an
 * ObjectAccesser using the xpath that PlaceViewDbAction.columnXpaths holds for the headings ID,
 * 名前, 役割 and 証明書名.
 */
package jp.valsarel.pkg.aa.swt.table;

import jp.valsarel.base.db.ObjectAccesser;
import jp.valsarel.base.model.Place;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.aa.swt.DbaTableLabelProvider;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.swt.NyxSwtUtil;

/**
 * SWTのテーブルのLabelProviderを設定する。
 * 
 */
public class PlaceTableLabelProvider extends DbaTableLabelProvider {

	/**
	 * テーブルのラベルプロバイダのコンストラクタ
	 * 
	 * @param controller コントローラ
	 */
	public PlaceTableLabelProvider(final NyxAccessController controller) {
		super(controller);
	}

	@Override
	public final String getColumnText(final Object element, final int columnIndex) {
		// This placeholder is what shows for any other column index, or when reading the value
		// throws.
		String result = "??????????";
		Place place = (Place)element;
		ObjectAccesser accesser = new ObjectAccesser(place);

		try { switch(columnIndex) {
			case 0:
				result = (String)accesser
						.get((String)PlaceViewDbAction.columnXpaths.get("ID"),
								AccessType.READ_EXISTING, true);
				break;
			case 1:
				result = (String)accesser
						.get((String)PlaceViewDbAction.columnXpaths.get("名前"),
								AccessType.READ_EXISTING, true);
				break;
			case 2:
				result = (String)accesser
						.get((String)PlaceViewDbAction.columnXpaths.get("役割"),
								AccessType.READ_EXISTING, true);
				break;
			case 3:
				result = (String)accesser
						.get((String)PlaceViewDbAction.columnXpaths.get("証明書名"),
								AccessType.READ_EXISTING, true);
				break;
			default: 
				break;
		}} catch(Exception ex) {
			NyxSwtUtil.showError(this.accessController.getShell(),
					"画面を開くのに一部失敗しました。", ex);
		}

		return result;
	}

}

/*
 * Turns an IdCdAuthorization row into the text of the five table columns, reading each value
 * through an ObjectAccesser with the XPath that the view action maps to that column's header
 * label.
 */
package jp.valsarel.pkg.aa.swt.table;

import jp.valsarel.base.db.ObjectAccesser;
import jp.valsarel.base.model.IdCdAuthorization;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.aa.swt.DbaTableLabelProvider;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.swt.NyxSwtUtil;

public class IdCdAuthorizationTableLabelProvider extends DbaTableLabelProvider {
	public IdCdAuthorizationTableLabelProvider(NyxAccessController controller) {
		super(controller);
	};

	public final String getColumnText(Object element, int columnIndex) {

		IdCdAuthorization idcdauth = (IdCdAuthorization) element;
		ObjectAccesser oa = new ObjectAccesser(idcdauth);

		try {
			// Column indexes follow the order in which addColumns creates the headers, so
			// reordering either side puts values under the wrong header; e.g. index 3 looks up key
			// 役割(Role) and reads /role/loadObject/displayName.
			switch (columnIndex) {
				case 0 : // カラム：人(姓)
					return (String) oa.get(
							(String) IdCdAuthorizationViewDbAction.xpathByColumn.get("人(姓)"),
							AccessType.READ_EXISTING, true);
				case 1 : // カラム：人(名)
					return (String) oa.get(
							(String) IdCdAuthorizationViewDbAction.xpathByColumn.get("人(名)"),
							AccessType.READ_EXISTING, true);
				case 2 : // カラム：場所
					return (String) oa.get(
							(String) IdCdAuthorizationViewDbAction.xpathByColumn.get("場所"),
							AccessType.READ_EXISTING, true);
				case 3 : // カラム：役割
					return (String) oa.get(
							(String) IdCdAuthorizationViewDbAction.xpathByColumn.get("役割(Role)"),
							AccessType.READ_EXISTING, true);
				case 4 : // カラム：行為
					return (String) oa.get(
							(String) IdCdAuthorizationViewDbAction.xpathByColumn.get("行為"),
							AccessType.READ_EXISTING, true);
			}
		} catch (Exception e) {

			// エラー通知
			NyxSwtUtil.showError(accessController.getShell(), "画面を開くのに一部失敗しました。", e);
		}

		// 該当カラムなし、またはエラーの場合
		return "??????????";
	}

}

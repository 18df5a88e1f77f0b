/*
 * Turns a RoleCd row into cell text for the two role columns, reading each value by the XPath that
 * RoleViewDbAction.columnXpaths holds for that column's label.
 */
package jp.valsarel.pkg.aa.swt.table;

import jp.valsarel.base.db.ObjectAccesser;
import jp.valsarel.base.model.RoleCd;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.aa.swt.DbaTableLabelProvider;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.swt.NyxSwtUtil;

public class RoleTableLabelProvider extends DbaTableLabelProvider {

	public RoleTableLabelProvider(NyxAccessController accessController) {
		super(accessController);
	}

	public final String getColumnText(Object element, int columnIndex) {
		RoleCd record = (RoleCd)element;
		ObjectAccesser accesser = new ObjectAccesser(record);
		try {
			// Index 0 is ID and index 1 is 名前, matching the column order in
			// RoleViewDbAction.addColumns. Any other index falls through to the placeholder.
			switch(columnIndex) {
				case 0: return (String)(accesser.get((String)RoleViewDbAction.columnXpaths.get("ID"), AccessType.READ_EXISTING, true));
				case 1: return (String)(accesser.get((String)RoleViewDbAction.columnXpaths.get("名前"), AccessType.READ_EXISTING, true));
			}
		} catch (Exception e) {
			// After the error dialog, the placeholder string below is returned for the cell.
			NyxSwtUtil.showError(accessController.getShell(), "画面を開くのに一部失敗しました。", e);
		}
		return "??????????";
	}
}

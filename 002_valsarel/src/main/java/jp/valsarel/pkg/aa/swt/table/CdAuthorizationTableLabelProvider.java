/*
 * Gives the text for each cell of the authorization table. Column 0 shows the role's display name
 * and column 1 the activity's; both paths come from CdAuthorizationViewDbAction.pathByLabel, so
 * the table and the search combo read the same data.
 */
package jp.valsarel.pkg.aa.swt.table;

import jp.valsarel.base.db.ObjectAccesser;
import jp.valsarel.base.model.CdAuthorization;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.aa.swt.DbaTableLabelProvider;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.swt.NyxSwtUtil;

/**
 * 汎用マスタ権限テーブルラベルプロバイダクラス<br>
 * 権限オブジェクトに対してラベルを提供する。
 */
public class CdAuthorizationTableLabelProvider extends DbaTableLabelProvider {

    public CdAuthorizationTableLabelProvider(final NyxAccessController accessController) {
        super(accessController);
    }

    public final String getColumnText(final Object element, final int columnIndex) {
        final CdAuthorization cdAuth = (CdAuthorization)element;
        final ObjectAccesser accesser = new ObjectAccesser(cdAuth);
        try {
            switch (columnIndex) {
            case 0:
                // The label keys must match those in pathByLabel exactly; an unknown key would
                // give a null path.
                return (String)accesser.get((String)CdAuthorizationViewDbAction.pathByLabel.get("役割(Role)"), AccessType.READ_EXISTING, true);
            case 1:
                return (String)accesser.get((String)CdAuthorizationViewDbAction.pathByLabel.get("行為"), AccessType.READ_EXISTING, true);
            }

        } catch (final Exception error) {
            NyxSwtUtil.showError(accessController.getShell(), "画面を開くのに一部失敗しました。", error);
        }
        // Any column index other than 0 or 1, and any failed read, falls through to this fixed
        // placeholder text.
        return "??????????";
    }
}

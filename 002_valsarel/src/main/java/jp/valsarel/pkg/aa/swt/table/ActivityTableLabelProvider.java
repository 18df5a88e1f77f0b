/*
 * Turns an ActivityCd into cell text for the activity table. Each column index is mapped to a
 * label in ActivityViewDbAction.columnKeys, whose xpath is then read from the object.
 */
package jp.valsarel.pkg.aa.swt.table;

import jp.valsarel.base.db.ObjectAccesser;
import jp.valsarel.base.model.ActivityCd;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.aa.swt.DbaTableLabelProvider;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.swt.NyxSwtUtil;

/**
 * Activityのラベルプロバイダです。
 */
public class ActivityTableLabelProvider extends DbaTableLabelProvider {

    /**
     * コンストラクタです。
     * @param controller アクセス管理部
     */
    public ActivityTableLabelProvider(NyxAccessController controller) {
        super(controller);
    }

    /**
     * 行・カラムから取得したオブジェクトから、
     * 指定されたカラムに対応した行為の項目を返します。
     * @param element オブジェクト
     * @param columnIndex カラム
     * @return 指定されたカラムに対応した行為の項目
     * @see DbaTableLabelProvider#getColumnText(java.lang.Object,int)
     */
    public final String getColumnText(Object element, int columnIndex) {
        ActivityCd actCd = (ActivityCd)element;
        // A new accesser is built for every cell request.
        ObjectAccesser accesser = new ObjectAccesser(actCd);
        try{
            // Indexes 0 to 2 follow the column order name, action, target created in
            // ActivityViewDbAction.addColumns.
            switch (columnIndex) {
                case 0:
                    return (String)accesser.get((String)ActivityViewDbAction.columnKeys.get("名前"), AccessType.READ_EXISTING, true);
                case 1:
                    return (String)accesser.get((String)ActivityViewDbAction.columnKeys.get("行為"), AccessType.READ_EXISTING, true);
                case 2:
                    return (String)accesser.get((String)ActivityViewDbAction.columnKeys.get("宛先"), AccessType.READ_EXISTING, true);
            }
        } catch(Exception e){
            // After a read error the dialog is shown and the cell falls through to the placeholder
            // text.
            NyxSwtUtil.showErrorDialog(accessController.getShell(), "画面を開くのに一部失敗しました。", e);
        }
        // Column indexes other than 0 to 2 get this placeholder without any dialog.
        return "??????????";
    }
}

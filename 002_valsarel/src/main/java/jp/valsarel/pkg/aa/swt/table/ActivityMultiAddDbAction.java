/*
 * Imports activity records from rows extracted from a CSV file. configureTable defines five
 * preview columns whose order matches the positional fields read in registerRows. registerRows
 * loads one new default object per row, fills fields from left to right until a column is missing,
 * and commits every row at once at the end.
 */
package jp.valsarel.pkg.aa.swt.table;

import jp.valsarel.base.db.xml.ActivityCdDbAccess;
import jp.valsarel.base.db.xml.XrefDbAccess;
import jp.valsarel.base.model.ActivityCd;
import jp.valsarel.common.db.DbAccess;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.aa.swt.action.MultiAddDbAction;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Activityの一括追加アクションです。
 */
public class ActivityMultiAddDbAction extends MultiAddDbAction {
    
    /**
     * コンストラクタです。
     * @param aController アクセス管理部
     * @param aDb DBアクセス部
     */
    public ActivityMultiAddDbAction(NyxAccessController aController, XrefDbAccess aDb) {
        super(aController, aDb);
        // JFace treats "&A" as the mnemonic and the text after "@" as the accelerator.
        setText("行為の一括追加(&A)@Ctrl+Shift+A");
    }

    @Override
    public final void run() {
        super.run();
        // Set after super.run so this hint is what the status bar shows when the action opens.
        controller.setStatus("CSVファイルの選択後「実行」できます。");
    }

    /**
    * テーブルのカラムを設定します。
    * @param dataViewer データビューワー
    */
    @Override
    protected final void configureTable(TableViewer dataViewer){
        // Column order name, action, target, start and end mirrors the indexes 0 to 4 used in
        // registerRows.
        TableColumn col1 = new TableColumn(dataViewer.getTable(), SWT.LEFT);
        col1.setText("名前");
        col1.setWidth(150);

        TableColumn col2 = new TableColumn(dataViewer.getTable(), SWT.LEFT);
        col2.setText("行為");
        col2.setWidth(180);

        TableColumn col3 = new TableColumn(dataViewer.getTable(), SWT.LEFT);
        col3.setText("宛先");
        col3.setWidth(180);

        TableColumn col4 = new TableColumn(dataViewer.getTable(), SWT.LEFT);
        col4.setText("有効期限(始)");
        col4.setWidth(60);

        TableColumn col5 = new TableColumn(dataViewer.getTable(), SWT.LEFT);
        col5.setText("有効期限(終)");
        col5.setWidth(60);
    }
    
    /**
     * 登録済みのデータファイル抽出モデルをデータベースに格納するメソッドです。<br>
     * Activityの方がデータファイルの要素が名前、行為、宛先の順であるため、<br>
     * この要素通りに値を設定しています。
     * @param splash 表示領域
     * @param rows データファイルの抽出モデル
     */
    @Override
    protected final void registerRows(SplashWindow splash, String[][] rows) throws Exception {
        String[] columns;
        // With no rows, only a message is shown: no splash steps run and nothing is committed.
        if(rows == null){
            NyxSwtUtil.showMessage(controller.getShell(), "CSVファイルが選択されていません。");
            return;
        }
        ActivityCdDbAccess activityDb = (ActivityCdDbAccess) db;
        int rowSize = rows.length;
        // One step per row plus one for the commit. With 3 rows that is 4 steps, and the progress
        // text runs from "( 0 / 3 )" to "( 2 / 3 )".
        splash.begin(rowSize + 1);
        for(int i = 0; i < rowSize; i++){
            splash.nextStep("データベースを更新中。。( " + i + " / " + rowSize + " )");
            columns = rows[i]; // データファイルから抽出したString型の要素

            // The object is loaded before the column checks, so even an empty row yields a new
            // object. The prefix here is the bare authority name, without the "_" used by the edit
            // form.
            ActivityCd activityCd = activityDb.loadDefaultPrefixObject(controller.authority.name, true);
            // Each continue skips all later fields, so fields fill strictly left to right. A row
            // with 3 columns sets name, action and target and leaves both validity times unset.
            if(columns.length < 1){
                continue;
            }
            activityCd.setDisplayName(columns[0]);

            if(columns.length < 2){
                continue;
            }
            activityCd.setAction(columns[1]);

            if(columns.length < 3){
                continue;
            }
            activityCd.setTarget(columns[2]);

            // An empty start column also skips the end column, even when the end is filled in.
            if(columns.length < 4 || "".equals(columns[3])){
                continue;
            }
            activityCd.setValidtimeStart(DbAccess.createCalendar(columns[3]));

            if(columns.length < 5 || "".equals(columns[4])){
                continue;
            }
            activityCd.setValidtimeEnd(DbAccess.createCalendar(columns[4]));
        }

        splash.nextStep("更新をコミット中。。");
        // A single commit covers all rows.
        activityDb.commit();
    }
}

/*
 * Supplies the rows of the activity table. Each getElements call searches the database passed as
 * input under a fixed root path, for one page given by the inherited offset and pageSize, and
 * records the total hit count separately for paging. On failure it shows the error through the
 * splash and returns an empty array, so the table shows no rows.
 */
package jp.valsarel.pkg.aa.swt.table;

import java.util.List;

import jp.valsarel.base.db.xml.ActivityCdDbAccess;
import jp.valsarel.base.db.xml.Condition;
import jp.valsarel.base.db.xml.Condition.ConditionMode;
import jp.valsarel.base.db.xml.XmlBaseDbAccess;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbAction;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbContentProvider;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.jface.viewers.TableViewer;

/**
 * Activityのコンテントプロバイダです。
 */
public class ActivityTableContentProvider extends ViewDbContentProvider {

    /** リソースから読み込むActivityツリーのルートパス */
    private static final String rootPath = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.activity.root");
    /**
     * コンストラクタです。
     * @param controller アクセス管理部
     * @param viewer テーブルビューア
     * @param action 参照ビューアクション
     */
    public ActivityTableContentProvider(NyxAccessController controller, TableViewer viewer, ViewDbAction action) {
        super(controller, viewer, action);
    }

    /**
     * 設定されたデータベースへのアクセスクラスと条件から、
     * 行為のデータベースを検索し、行為オブジェクトを返します。
     * @param inputElement 設定された入力
     * @return 行為オブジェクト
     * @see ViewDbContentProvider#getElements(Object)
     */
    public final Object[] getElements(Object inputElement) {
        // The input must be an ActivityCdDbAccess. Storing it in the inherited field ties later
        // searches to it.
        dbAccess = (ActivityCdDbAccess)inputElement;
        SplashWindow splash = new SplashWindow(accessController.getShell());
        dbAccess.setSearchListener(splash);

        try{
            ensureConnected();
            // A missing condition is replaced by a default Condition before searching.
            if(null == condition){
                condition = new Condition();
            }
            ConditionMode mode = condition.getMode();
            // In ALL mode the search runs on "/extension". Otherwise it runs on the xpath returned
            // by the view's getTitle, which is the column currently selected in the view's combo.
            List searchResult = ((ActivityCdDbAccess) dbAccess).searchObject(rootPath, (mode == ConditionMode.ALL)?"/extension":action.getTitle(), condition, AccessType.READ_EXISTING, true, offset, pageSize);
            // A separate count query with the same path and condition gives the total used for
            // paging, independent of the page size.
            totalCount = dbAccess.searchViewCount(rootPath, (mode == ConditionMode.ALL)?"/extension":action.getTitle(), condition);
            // The splash is disposed here only on success. On failure it is passed to
            // showException, and an empty array is returned.
            splash.dispose();
            return searchResult.toArray();
        } catch (Exception e){
            NyxSwtUtil.showException(accessController.getShell(), "画面を開くのに一部失敗しました。", splash, e);
            return new Object[0];
        }
    }
}

/*
 * Supplies the rows of the authorization table: it takes the CdAuthorizationDbAccess given as
 * input, shows a splash window as the search listener, fetches one page of records under the
 * authorization root, and stores the total match count for paging. If anything fails it shows an
 * error and returns an empty array.
 */
package jp.valsarel.pkg.aa.swt.table;

import java.util.List;

import jp.valsarel.base.db.xml.CdAuthorizationDbAccess;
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
 * 汎用マスタ権限テーブルコンテントプロバイダクラス<br>
 * テーブルに対してコンテンツの提供を行う。
 */
public class CdAuthorizationTableContentProvider extends ViewDbContentProvider {

    private static final String cdAuthRoot = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.cdauth.root");

    public CdAuthorizationTableContentProvider(final NyxAccessController accessController, final TableViewer resultTable,
        final ViewDbAction listener) {
        super(accessController, resultTable, listener);
    }

    public final Object[] getElements(final Object inputElement) {
        // The input is stored in the inherited dbAccess field, which searchViewCount below also
        // uses.
        dbAccess = (CdAuthorizationDbAccess)inputElement;

        final SplashWindow splashWindow = new SplashWindow(accessController.getShell());
        dbAccess.setSearchListener(splashWindow);

        try {
            ensureConnected();

            // With no condition yet, a default Condition is created; its mode decides which path
            // is searched.
            if (condition == null) {
                condition = new Condition();
            }

            // 全件検索の場合は拡張子で、それ以外は選択された項目のパスで検索する
            final ConditionMode mode = condition.getMode();
            // In ALL mode the search runs on "/extension"; otherwise the path comes from
            // action.getTitle(), which in CdAuthorizationViewDbAction maps the chosen label to a
            // path, so 行為 gives "/activity/loadObject/displayName".
            final String path =
                mode == ConditionMode.ALL ? "/extension" : action.getTitle();
            final List list =
            ((CdAuthorizationDbAccess)dbAccess).searchObject(cdAuthRoot, path, condition, AccessType.READ_EXISTING, true, offset, pageSize);
            // The count uses the same root, path and condition as the page search, so the total
            // agrees with the pages shown.
            totalCount = dbAccess.searchViewCount(cdAuthRoot, path, condition);

            // The splash window is disposed here on success; on failure it is passed to showError
            // instead.
            splashWindow.dispose();
            return list.toArray();

        } catch (final Exception error) {
            NyxSwtUtil.showError(accessController.getShell(), "画面を開くのに一部失敗しました。", splashWindow, error);
        }
        // Returns no rows only after a failed search.
        return new Object[0];
    }
}

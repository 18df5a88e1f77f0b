/*
 * Fetches one page of IdCd authorization rows for a table viewer, plus the total match count,
 * while a splash window is shown. getElements takes the viewer input as the database access and
 * searches under a fixed root path with the current condition, offset and page size. It then
 * counts matches with the same root, path and condition, so the page and the total agree.
 */
package jp.valsarel.pkg.aa.swt.table;

import java.util.List;

import jp.valsarel.base.db.xml.Condition;
import jp.valsarel.base.db.xml.Condition.ConditionMode;
import jp.valsarel.base.db.xml.IdCdAuthorizationDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccess;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbAction;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbContentProvider;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.jface.viewers.TableViewer;

public class IdCdAuthorizationTableContentProvider extends ViewDbContentProvider {
	// パストップ
	private static final String rootPath = XmlBaseDbAccess.RESOURCE_BUNDLE
			.getString("db.idcdauth.root");

	public IdCdAuthorizationTableContentProvider(NyxAccessController accessController,
			TableViewer tableViewer, ViewDbAction viewDbAction) {
		super(accessController, tableViewer, viewDbAction);
	}

	public final Object[] getElements(Object inputElement) {

		// The viewer input must be an IdCdAuthorizationDbAccess; the cast stores it in the
		// inherited field that the search and count below use.
		dbAccess = (IdCdAuthorizationDbAccess) inputElement;

		// スプラッシュ表示
		SplashWindow splashWindow = new SplashWindow(accessController.getShell());
		dbAccess.setSearchListener(splashWindow);

		try {

			// 条件作成
			ensureConnected();
			// Without a set condition a default Condition is created, so getMode below always has
			// an object to read.
			if (condition == null) {
				condition = new Condition();
			}

			// モードがALLのときは/extensionを対象に検索する
			ConditionMode conMode = condition.getMode();
			// In ALL mode the path is "/extension"; otherwise it is the XPath of the combo's
			// chosen column, e.g. "/activity/loadObject/displayName" for 行為.
			List list = ((IdCdAuthorizationDbAccess) dbAccess).searchObject(rootPath,
					conMode == ConditionMode.ALL ? "/extension" : action.getTitle(),
					condition, AccessType.READ_EXISTING, true, offset, pageSize);

			// 総件数を取得する
			totalCount = dbAccess.searchViewCount(rootPath, conMode == ConditionMode.ALL
					? "/extension"
					: action.getTitle(), condition);

			// スプラッシュ削除
			splashWindow.dispose();
			return list.toArray();
		} catch (Exception e) {

			// エラー通知
			NyxSwtUtil.showError(accessController.getShell(), "画面を開くのに一部失敗しました。",
					splashWindow, e);
		}
		// Reached only after a failure, so the viewer gets no rows.
		return new Object[0];
	}
}

/*
 * Supplies one page of role records each time the table viewer asks for elements. getElements
 * searches under the role root XPath from the resource bundle, taking offset and pageSize as the
 * page window. It records the overall match count in totalCount and shows progress in a splash
 * window while it works.
 */
package jp.valsarel.pkg.aa.swt.table;

import java.util.List;

import jp.valsarel.base.db.xml.Condition;
import jp.valsarel.base.db.xml.RoleCdDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccess;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbAction;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbContentProvider;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.jface.viewers.TableViewer;

public class RoleTableContentProvider extends ViewDbContentProvider {

	private static final String rootXpath = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.role.root");

	public RoleTableContentProvider(NyxAccessController accessController, TableViewer viewer, ViewDbAction action) {
		super(accessController, viewer, action);
	}

	public final Object[] getElements(Object inputElement) {
		// Stores the viewer input in the inherited dbAccess field, so the input must be a
		// RoleCdDbAccess.
		dbAccess = (RoleCdDbAccess)inputElement;

		// スプラッシュウインドウを新しく作成して途中経過を表示させる
		SplashWindow splashWindow = new SplashWindow(accessController.getShell());

		dbAccess.setSearchListener(splashWindow);
		try {
			ensureConnected();

			// A Condition is created only on the first call; later calls reuse the stored one.
			if(condition == null) {
				condition = new Condition();
			}

			Condition.ConditionMode mode = condition.getMode();
			// In ALL mode the search XPath is /extension; otherwise it is action.getTitle(), the
			// XPath of the label chosen in the combo. The count below uses the same XPath and
			// condition, so totalCount covers the same matches that are paged here.
			List result = ((RoleCdDbAccess)dbAccess).searchObject(rootXpath,
										mode == Condition.ConditionMode.ALL? "/extension": action.getTitle(),
											condition, AccessType.READ_EXISTING, true, offset, pageSize);
			totalCount = dbAccess.searchViewCount(rootXpath,
										mode == Condition.ConditionMode.ALL? "/extension": action.getTitle(),
											condition);

			// スプラッシュウインドウを消す
			splashWindow.dispose();

			return result.toArray();
		} catch (Exception e1) {
			// On failure the error is shown and no rows are returned.
			NyxSwtUtil.showError(accessController.getShell(), "画面を開くのに一部失敗しました。", splashWindow, e1);
		}
		return new Object[0];
	}
}

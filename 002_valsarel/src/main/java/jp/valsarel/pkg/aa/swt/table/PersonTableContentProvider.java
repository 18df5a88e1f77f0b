/*
 * Supplies one page of person records to the person table. getElements runs a paged search under
 * the user root and stores the total hit count, with a splash window acting as the search listener
 * throughout.
 */
package jp.valsarel.pkg.aa.swt.table;

import java.util.List;

import jp.valsarel.base.db.xml.Condition;
import jp.valsarel.base.db.xml.Condition.ConditionMode;
import jp.valsarel.base.db.xml.PersonDbAccess;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbAction;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbContentProvider;
import jp.valsarel.pkg.db.Authority;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.jface.viewers.TableViewer;

public class PersonTableContentProvider extends ViewDbContentProvider {

	public PersonTableContentProvider(NyxAccessController accessController, TableViewer viewer, final ViewDbAction action) {
		super(accessController, viewer, action);
	}

	/**
	 * Read once at class load from Authority.bundle. It is the same root PersonMultiAddDbAction
	 * loads new persons under, so imported people fall within this search.
	 */
	private static final String userRootPath = Authority.bundle.getString("pkg.aa.db.person.user.root");

	public final Object[] getElements(Object inputElement) {
		dbAccess = (PersonDbAccess) inputElement;
		SplashWindow splashWindow = new SplashWindow(accessController.getShell());
		dbAccess.setSearchListener(splashWindow);
		try {
			ensureConnected();
			// A missing condition is replaced by a new default Condition, whose mode chooses the
			// search path below.
			if(null == condition){
				condition = new Condition();
			}
			// Mode ALL searches on "/extension", the ID path. Any other mode uses the xpath of the
			// column selected in the action, through getTitle. Search and count get the same root,
			// path and condition, so totalCount describes the set that offset and pageSize page
			// through.
			final Condition.ConditionMode conditionMode = condition.getMode();
			final List db = ((PersonDbAccess)dbAccess).searchObject(
					userRootPath, 
					ConditionMode.ALL ==conditionMode ? "/extension" : action.getTitle(), 
					condition, AccessType.READ_EXISTING, true, offset, pageSize);
			totalCount = dbAccess.searchViewCount(
							userRootPath,
							ConditionMode.ALL == conditionMode ? "/extension" : action.getTitle(), 
							condition);
			splashWindow.dispose();
			return db.toArray();
		} catch (final Exception exc) {
			NyxSwtUtil.showError(accessController.getShell(),
					"画面を開くのに一部失敗しました。", splashWindow, exc);
			// On failure the error is shown with the splash window and no elements are returned.
			return new Object[0];
		}
	}

}

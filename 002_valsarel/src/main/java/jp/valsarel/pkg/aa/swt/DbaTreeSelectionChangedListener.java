/*
 * Opens the list view for a database node chosen in the explorer tree. Only the first selected
 * element counts, and nothing happens while NyxAccessController.ready is false. A database with a
 * registered view is reactivated through ViewDbAction. Otherwise the accessor's type picks one of
 * seven view actions, which is built fresh and run. The selection is then cleared, which fires
 * this listener once more with no element.
 */
package jp.valsarel.pkg.aa.swt;

import jp.valsarel.base.db.xml.ActivityCdDbAccess;
import jp.valsarel.base.db.xml.CdAuthorizationDbAccess;
import jp.valsarel.base.db.xml.IdAuthorizationDbAccess;
import jp.valsarel.base.db.xml.IdCdAuthorizationDbAccess;
import jp.valsarel.base.db.xml.PersonDbAccess;
import jp.valsarel.base.db.xml.PlaceDbAccess;
import jp.valsarel.base.db.xml.RoleCdDbAccess;
import jp.valsarel.base.db.xml.XrefDbAccess;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbAction;
import jp.valsarel.pkg.aa.swt.table.ActivityViewDbAction;
import jp.valsarel.pkg.aa.swt.table.CdAuthorizationViewDbAction;
import jp.valsarel.pkg.aa.swt.table.IdAuthorizationViewDbAction;
import jp.valsarel.pkg.aa.swt.table.IdCdAuthorizationViewDbAction;
import jp.valsarel.pkg.aa.swt.table.PersonViewDbAction;
import jp.valsarel.pkg.aa.swt.table.PlaceViewDbAction;
import jp.valsarel.pkg.aa.swt.table.RoleViewDbAction;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * データベースエクスプローラで選択されたデータベースの一覧画面を開きます。
 */
public class DbaTreeSelectionChangedListener implements ISelectionChangedListener {
	
	/**
	 * Handed to every view action this listener creates.
	 */
	protected NyxAccessController accessController;
	
	public DbaTreeSelectionChangedListener(NyxAccessController accessController) {
		this.accessController = accessController;
	}
	
	/**
	 * Nothing opens while the SSO server holds the database (ready is false). A database whose
	 * view is open gets its tab selected instead of a second view.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		Object element = ((IStructuredSelection) event.getSelection()).getFirstElement();
		// Clearing the selection below fires this again with no element.
		if (!NyxAccessController.ready || element == null) {
			// Returning here also skips the clearing below, so a node selected while ready is
			// false stays selected.
			return;
		}
		// Checked before the type dispatch, so a database that is already shown never gets a
		// second view action.
		if (element instanceof XrefDbAccess && ViewDbAction.isRegistered((XrefDbAccess) element)) {
			ViewDbAction.getInstance((XrefDbAccess) element).setActive(false);
		} else if (element instanceof PersonDbAccess) {
			// Each branch builds a new action around the selected accessor instance. An element
			// that matches none of these types opens nothing, but the selection is still cleared.
			new PersonViewDbAction(accessController, (XrefDbAccess) element).run();
		} else if (element instanceof PlaceDbAccess) {
			new PlaceViewDbAction(accessController, (XrefDbAccess) element).run();
		} else if (element instanceof RoleCdDbAccess) {
			new RoleViewDbAction(accessController, (XrefDbAccess) element).run();
		} else if (element instanceof ActivityCdDbAccess) {
			new ActivityViewDbAction(accessController, (XrefDbAccess) element).run();
		} else if (element instanceof IdAuthorizationDbAccess) {
			new IdAuthorizationViewDbAction(accessController, (XrefDbAccess) element).run();
		} else if (element instanceof CdAuthorizationDbAccess) {
			new CdAuthorizationViewDbAction(accessController, (XrefDbAccess) element).run();
		} else if (element instanceof IdCdAuthorizationDbAccess) {
			new IdCdAuthorizationViewDbAction(accessController, (XrefDbAccess) element).run();
		}
		// Cleared so that selecting the same node again, after its tab is closed, fires again.
		event.getSelectionProvider().setSelection(StructuredSelection.EMPTY);
	}
	
}

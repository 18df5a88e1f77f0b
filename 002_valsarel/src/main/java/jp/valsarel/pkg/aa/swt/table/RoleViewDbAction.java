/*
 * Lists role code records in a two-column table and opens RoleEditDbAction to show or add a
 * record. columnXpaths maps each column label to an XPath. RoleTableLabelProvider reads cells with
 * those XPaths, and RoleTableContentProvider gets them through getTitle. The base ViewDbAction
 * obtains the providers and listeners from the create* methods.
 */
package jp.valsarel.pkg.aa.swt.table;

import java.util.Set;
import java.util.TreeMap;

import jp.valsarel.base.db.xml.XrefDbAccess;
import jp.valsarel.base.model.Specify;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbAction;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbContentProvider;
import jp.valsarel.pkg.db.SecurityXpaths;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.TableColumn;

public class RoleViewDbAction extends ViewDbAction implements SecurityXpaths {
	/**
	 * TreeMap sorts the keys, so "ID" (Latin) comes before 名前. getXpaths therefore returns the
	 * labels ID, 名前 in the same order as the columns below, not the XPaths.
	 */
	protected static TreeMap columnXpaths = new TreeMap();
	static {
		columnXpaths.put("ID", "/extension");
		columnXpaths.put("名前", "/displayName");
	}

	@Override
	protected final Set getXpaths() {
		return columnXpaths.keySet();
	}

	public RoleViewDbAction(NyxAccessController accessController, XrefDbAccess db) {
		super(accessController, db);
	}

	@Override
	protected final void addColumns(TableViewer resultViewer) {
		TableColumn index = new TableColumn(resultViewer.getTable(), SWT.LEFT);
		index.setText("ID");
		index.setWidth(100);

		TableColumn subject = new TableColumn(resultViewer.getTable(), SWT.LEFT);
		subject.setText("名前");
		// The name column is twice as wide as the ID column.
		subject.setWidth(200);
		resultViewer.getTable().setHeaderVisible(true);
	}

	@Override
	protected final ViewDbContentProvider createContentProvider() {
		return new RoleTableContentProvider(accessController, resultViewer, this);
	}

	@Override
	protected final ITableLabelProvider createLabelProvider() {
		return new RoleTableLabelProvider(accessController);
	}

	@Override
	public final String getTitle() {
		// Returns the XPath for the selected label; for example, 名前 gives /displayName, which the
		// content provider uses as the search XPath outside ALL mode.
		return (String)(columnXpaths.get(xpathCombo.getItem(xpathCombo.getSelectionIndex())));
	}

	@Override
	protected final IDoubleClickListener createDoubleClickListener() {
		return new IDoubleClickListener() {
			public final void doubleClick(DoubleClickEvent event) {
				StructuredSelection selection = (StructuredSelection)event.getSelection();
				Specify source = (Specify)selection.getFirstElement();

				// There is no editAction branch here, unlike the place list; every double-click
				// opens a new RoleEditDbAction on the selected record.
				new RoleEditDbAction(accessController, RoleViewDbAction.this, xrefDb, source).run();
			}
		};
	}

	@Override
	protected final SelectionListener createAddListener() {
		return new SelectionListener() {
			public final void widgetDefaultSelected(SelectionEvent e) {
			}

			public final void widgetSelected(SelectionEvent e) {
				// No source record is passed, unlike the double-click path.
				new RoleEditDbAction(accessController, RoleViewDbAction.this, xrefDb).run();
			}
		};
	}
}

/*
 * Lists place records in a four-column table and sends the user to a place edit screen. The static
 * columnXpaths map pairs each column label with the XPath used to read or search that value.
 * getTitle turns the label selected in xpathCombo into its XPath. The base ViewDbAction obtains
 * the content provider, label provider and listeners from the create* methods. A double-click
 * either hands the picked record to an existing edit action or opens a new place editor, and the
 * add button opens one with no record.
 */
package jp.valsarel.pkg.aa.swt.table;

import java.util.Set;
import java.util.TreeMap;

import jp.valsarel.base.db.xml.XrefDbAccess;
import jp.valsarel.base.model.Specify;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.aa.swt.action.EditDbAction;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbAction;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbContentProvider;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.TableColumn;

public class PlaceViewDbAction extends ViewDbAction {
	/**
	 * TreeMap keeps its keys in String natural order, not insertion order: "ID" (Latin) comes
	 * first, then 名 (U+540D), 役 (U+5F79) and 証 (U+8A3C), giving ID, 名前, 役割, 証明書名.
	 */
	protected static TreeMap columnXpaths = new TreeMap();
	static {
		columnXpaths.put("ID", "/extension");
		columnXpaths.put("名前", "/attr[loadObject/type='name' and loadObject/use='real']/loadObject/partElem[position='first']/st");
		columnXpaths.put("証明書名", "/subjectdomainName");
		columnXpaths.put("役割", "/attr[loadObject/type='role' and loadObject/use='mainpart']/loadObject/partElem[position='first']/st");
	}

	@Override
	protected final Set getXpaths() {
		// Returns the column labels, not the XPaths; they iterate in the sorted order of the map.
		return columnXpaths.keySet();
	}

	public PlaceViewDbAction(NyxAccessController accessController, XrefDbAccess db) {
		super(accessController, db);
	}

	public PlaceViewDbAction(NyxAccessController accessController, XrefDbAccess db, EditDbAction editAction) {
		super(accessController, db, editAction);
	}

	@Override
	protected final void addColumns(TableViewer resultViewer) {
		TableColumn index = new TableColumn(resultViewer.getTable(), SWT.LEFT);
		index.setText("ID");
		index.setWidth(100);

		TableColumn subject = new TableColumn(resultViewer.getTable(), SWT.LEFT);
		subject.setText("名前");
		subject.setWidth(100);

		TableColumn name = new TableColumn(resultViewer.getTable(), SWT.LEFT);
		name.setText("役割");
		name.setWidth(100);

		TableColumn action = new TableColumn(resultViewer.getTable(), SWT.LEFT);
		action.setText("証明書名");
		action.setWidth(150);
		resultViewer.getTable().setHeaderVisible(true);
	}

	@Override
	protected final ViewDbContentProvider createContentProvider() {
		return new PlaceTableContentProvider(accessController, resultViewer, this);
	}

	@Override
	protected final ITableLabelProvider createLabelProvider() {
		return new PlaceTableLabelProvider(accessController);
	}

	@Override
	public final String getTitle() {
		// Returns the XPath mapped to the selected combo label, not a display title. A label
		// missing from columnXpaths yields null, and the call needs a current selection.
		return (String)(columnXpaths.get(xpathCombo.getItem(xpathCombo.getSelectionIndex())));
	}

	@Override
	protected final IDoubleClickListener createDoubleClickListener() {
		return new IDoubleClickListener() {
			public final void doubleClick(DoubleClickEvent event) {
				StructuredSelection selection = (StructuredSelection)event.getSelection();
				Specify source = (Specify)selection.getFirstElement();

				// With an editAction present, no second editor is opened: the selected record goes
				// to that editor and this list's tab is closed after the hand-off.
				if(editAction != null) {
					// 編集画面タブから編集画面の内容を変更するときの処理
					editAction.onDataChanged(source);

					closeTab();
				} else {
					// 一覧画面から新規に編集画面を開くときの処理
					new PlaceEditDbAction(accessController, PlaceViewDbAction.this, xrefDb, source).run();
				}
			}
		};
	}

	@Override
	protected final SelectionListener createAddListener() {
		return new SelectionListener() {
			public final void widgetDefaultSelected(SelectionEvent e) {
			}

			public final void widgetSelected(SelectionEvent e) {
				// Unlike the double-click path, no source record is passed to the edit action.
				new PlaceEditDbAction(accessController, PlaceViewDbAction.this, xrefDb).run();
			}
		};
	}
}

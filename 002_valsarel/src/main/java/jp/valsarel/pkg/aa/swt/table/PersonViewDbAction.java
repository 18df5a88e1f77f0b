/*
 * Lists persons in a searchable table and opens the person editor from it. The static columnPaths
 * map ties each header name to the xpath that PersonTableLabelProvider reads and that getXpaths
 * offers. getTitle turns the header selected in the combo back into an xpath for
 * PersonTableContentProvider's search. A double-click either hands the chosen person to a waiting
 * edit action or opens a PersonEditDbAction on it, and the add button opens the editor with no
 * person.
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

public class PersonViewDbAction extends ViewDbAction {

	/**
	 * Static and shared by all instances and by PersonTableLabelProvider. Being a TreeMap, it
	 * yields its keys in sorted String order rather than the insertion order below, so getXpaths
	 * returns them in a different order from the table columns.
	 */
	protected static TreeMap columnPaths = new TreeMap();

	static {
		// ID is the record's extension. The name entries pick the attr with type name and use
		// real, then the partElem by position. PersonMultiAddDbAction writes CSV cell 0 as first,
		// shown here as 姓, and cell 1 as last, shown as 名.
		columnPaths.put("ID", "/extension");
		columnPaths.put("姓", "/attr"
				+ "[loadObject/type='name' and loadObject/use='real']" + "/loadObject" + "/partElem"
				+ "[position='first']/st");
		columnPaths.put("名", "/attr"
				+ "[loadObject/type='name' and loadObject/use='real']" + "/loadObject" + "/partElem"
				+ "[position='last']/st");
		// The role entries use the attr with type role and use mainpart. Positions first to fourth
		// hold what PersonMultiAddDbAction reads from CSV cells 6 to 9.
		columnPaths.put("役割1", "/attr"
				+ "[loadObject/type='role' and loadObject/use='mainpart']" + "/loadObject"
				+ "/partElem" + "[position='first']/st");
		columnPaths.put("役割2", "/attr"
				+ "[loadObject/type='role' and loadObject/use='mainpart']" + "/loadObject"
				+ "/partElem" + "[position='second']/st");
		columnPaths.put("役割3", "/attr"
				+ "[loadObject/type='role' and loadObject/use='mainpart']" + "/loadObject"
				+ "/partElem" + "[position='third']/st");
		columnPaths.put("役割4", "/attr"
				+ "[loadObject/type='role' and loadObject/use='mainpart']" + "/loadObject"
				+ "/partElem" + "[position='fourth']/st");
		columnPaths.put("証明書名", "/subjectdomainName");
	}

	@Override
	protected final Set getXpaths() {
		return columnPaths.keySet();
	}

	public PersonViewDbAction(final NyxAccessController controller, final XrefDbAccess dbAccess) {
		super(controller, dbAccess);
	}

	public PersonViewDbAction(final NyxAccessController controller, final XrefDbAccess dbAccess,
			final EditDbAction editAction) {
		super(controller, dbAccess, editAction);
	}

	@Override
	protected final void addColumns(final TableViewer table) {
		final TableColumn column0 = new TableColumn(table.getTable(), SWT.LEFT);
		column0.setText("ID");
		column0.setWidth(100);
		final TableColumn column1 = new TableColumn(table.getTable(), SWT.LEFT);
		column1.setText("姓");
		column1.setWidth(60);
		final TableColumn column2 = new TableColumn(table.getTable(), SWT.LEFT);
		column2.setText("名");
		column2.setWidth(60);
		final TableColumn column3 = new TableColumn(table.getTable(), SWT.LEFT);
		column3.setText("役割1");
		column3.setWidth(50);
		final TableColumn column4 = new TableColumn(table.getTable(), SWT.LEFT);
		column4.setText("役割2");
		column4.setWidth(50);
		final TableColumn column5 = new TableColumn(table.getTable(), SWT.LEFT);
		column5.setText("役割3");
		column5.setWidth(50);
		final TableColumn column6 = new TableColumn(table.getTable(), SWT.LEFT);
		column6.setText("役割4");
		column6.setWidth(50);
		final TableColumn column7 = new TableColumn(table.getTable(), SWT.LEFT);
		column7.setText("証明書名");
		column7.setWidth(130);
		table.getTable().setHeaderVisible(true);
	}

	@Override
	protected final ViewDbContentProvider createContentProvider() {
		return new PersonTableContentProvider(controller, resultViewer, this);
	}

	@Override
	protected final ITableLabelProvider createLabelProvider() {
		return new PersonTableLabelProvider(controller);
	}

	@Override
	public final String getTitle() {
		return (String) columnPaths.get(xpathCombo.getItem(xpathCombo.getSelectionIndex()));
	}

	@Override
	protected final IDoubleClickListener createDoubleClickListener() {
		return new IDoubleClickListener() {
			public final void doubleClick(final DoubleClickEvent event) {
				// With an editAction set, the view acts as a picker: the selected person goes to
				// that action and the tab closes without opening an editor.
				final Specify current = (Specify) ((StructuredSelection) event.getSelection()).getFirstElement();
				if (null != editAction) {
					editAction.onDataChanged(current);
					closeTab();
					return;
				}
				(new PersonEditDbAction(controller, PersonViewDbAction.this,
						xrefDb, current)).run();
			}
		};
	}

	@Override
	protected final SelectionListener createAddListener() {
		return new SelectionListener() {
			public final void widgetDefaultSelected(final SelectionEvent e) {
			}

			// Add opens PersonEditDbAction without a current element, unlike the double-click
			// path, which passes the selected one.
			public final void widgetSelected(final SelectionEvent e) {
				(new PersonEditDbAction(controller, PersonViewDbAction.this,
						xrefDb)).run();
			}
		};
	}
}

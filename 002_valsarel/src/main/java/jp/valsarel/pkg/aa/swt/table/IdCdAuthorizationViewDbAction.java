/*
 * Sets up the IdCd authorization table view: five left-aligned columns, the content and label
 * providers, and the listeners that open IdCdAuthorizationEditDbAction. A static map from header
 * label to XPath is shared by all three classes. Its keys are the selectable labels, getTitle
 * turns the chosen label into the search path, and the label provider reads cell values with the
 * same paths. Double-clicking a row edits that Specify, while the add button opens the edit action
 * with no Specify.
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

/**
 * IdCd認可DB 表示Action
 */
public class IdCdAuthorizationViewDbAction extends ViewDbAction {

	/**
	 * Keys are the exact header texts; a label used in addColumns or in the label provider must
	 * match a key here, or get returns null.
	 */
	protected static TreeMap xpathByColumn = new TreeMap();
	static {
		xpathByColumn.put(
				"人(姓)",
				"/person/loadObject/attr[loadObject/type='name' and loadObject/use='real']/loadObject/partElem[position='first']/st");
		xpathByColumn.put(
				"人(名)",
				"/person/loadObject/attr[loadObject/type='name' and loadObject/use='real']/loadObject/partElem[position='last']/st");
		xpathByColumn.put(
				"場所",
				"/place/loadObject/attr[loadObject/type='name' and loadObject/use='real']/loadObject/partElem[position='first']/st");
		xpathByColumn.put("役割(Role)", "/role/loadObject/displayName");
		xpathByColumn.put("行為", "/activity/loadObject/displayName");
	}

	/**
	 * A TreeMap keySet comes back in the natural String order of the labels, not in the order they
	 * were put above.
	 */
	@Override
	protected final Set getXpaths() {
		return xpathByColumn.keySet();
	}

	public IdCdAuthorizationViewDbAction(NyxAccessController accessController, XrefDbAccess dbAccess) {
		super(accessController, dbAccess);
	}

	@Override
	protected final void addColumns(TableViewer tableViewer) {

		TableColumn personFirstNameColumn = new TableColumn(tableViewer.getTable(), SWT.LEFT);
		personFirstNameColumn.setText("人(姓)");
		personFirstNameColumn.setWidth(100);

		TableColumn personLastNameColumn = new TableColumn(tableViewer.getTable(), SWT.LEFT);
		personLastNameColumn.setText("人(名)");
		personLastNameColumn.setWidth(100);

		TableColumn placeColumn = new TableColumn(tableViewer.getTable(), SWT.LEFT);
		placeColumn.setText("場所");
		placeColumn.setWidth(100);

		TableColumn roleColumn = new TableColumn(tableViewer.getTable(), SWT.LEFT);
		roleColumn.setText("役割(Role)");
		roleColumn.setWidth(100);

		TableColumn activityColumn = new TableColumn(tableViewer.getTable(), SWT.LEFT);
		activityColumn.setText("行為");
		activityColumn.setWidth(100);

		tableViewer.getTable().setHeaderVisible(true);
	}

	@Override
	protected final ViewDbContentProvider createContentProvider() {
		// resultViewer and accessController are inherited fields; passing this lets the provider
		// call getTitle for its search path.
		return new IdCdAuthorizationTableContentProvider(accessController, resultViewer, this);
	}

	@Override
	protected final ITableLabelProvider createLabelProvider() {
		return new IdCdAuthorizationTableLabelProvider(accessController);
	}

	@Override
	public final String getTitle() {
		// Needs a selected combo item; the item text is the map key, so the result is the XPath
		// for that label, or null for text not in the map.
		return (String) xpathByColumn.get(xpathCombo.getItem(xpathCombo.getSelectionIndex()));
	}

	/**
	 * ダブルクリックリスナを生成する。
	 * 
	 * @return ダブルクリックリスナ
	 */
	@Override
	protected final IDoubleClickListener createDoubleClickListener() {
		return new IDoubleClickListener() {
			public final void doubleClick(DoubleClickEvent event) {

				// 選択された特定を取得する
				StructuredSelection ss = (StructuredSelection) event.getSelection();
				// Only the first selected element is used, and it must be a Specify.
				Specify specify = (Specify) ss.getFirstElement();
				((EditDbAction) new IdCdAuthorizationEditDbAction(accessController, IdCdAuthorizationViewDbAction.this,
						xrefDb, specify)).run();
			}
		};
	}

	/**
	 * 特定追加ボタンの選択リスナーを生成する。
	 * 
	 * @return 特定追加ボタンの選択リスナー
	 */
	@Override
	protected final SelectionListener createAddListener() {
		return new SelectionListener() {

			public final void widgetDefaultSelected(SelectionEvent e) {
			}

			public final void widgetSelected(SelectionEvent e) {
				((EditDbAction) new IdCdAuthorizationEditDbAction(accessController, IdCdAuthorizationViewDbAction.this, xrefDb)).run();
			}
		};
	}
}

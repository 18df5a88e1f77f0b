/*
 * Shows authorization records in a two-column table, role then activity, backed by the content and
 * label providers in this package. pathByLabel maps each column label to a data path; it also
 * supplies the search combo labels and, through getTitle, the search path. Double-clicking a row
 * opens CdAuthorizationEditDbAction on that record, and the add button opens it with no record.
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
 * 汎用マスタ権限参照 DB操作アクションクラス<br>
 * 権限に関するDB処理を行う。
 */
public class CdAuthorizationViewDbAction extends ViewDbAction {

	/**
	 * pathByLabel<br>
	 * ラベルとデータのパスの組の集合を保持する
	 */
	protected static TreeMap pathByLabel = new TreeMap();
	static {
		// Because this is a TreeMap, getXpaths returns the labels in natural String order, not in
		// the order they are put here.
		pathByLabel.put("役割(Role)", "/role/loadObject/displayName");
		pathByLabel.put("行為", "/activity/loadObject/displayName");
	}

	@Override
	protected final Set getXpaths() {
		return pathByLabel.keySet();
	}

	public CdAuthorizationViewDbAction(
			final NyxAccessController controller,
			final XrefDbAccess db) {
		super(controller, db);
	}

	@Override
	protected final void addColumns(final TableViewer table) {

		// The column order must match the label provider's indexes: 0 for role, 1 for activity.
		TableColumn column = new TableColumn(table.getTable(), SWT.LEFT);
		column.setText("役割(Role)");
		column.setWidth(100);

		TableColumn column2 = new TableColumn(table.getTable(), SWT.LEFT);
		column2.setText("行為");
		column2.setWidth(200);

		table.getTable().setHeaderVisible(true);
	}

	@Override
	protected final ViewDbContentProvider createContentProvider() {
		return new CdAuthorizationTableContentProvider(controller,
				resultViewer, this);
	}

	/**
	 * ラベルプロバイダを生成
	 * 
	 * @return ITableLabelProvider
	 */
	@Override
	protected final ITableLabelProvider createLabelProvider() {
		return new CdAuthorizationTableLabelProvider(controller);
	}

	/**
	 * 
	 * @return 選択されたラベルに対応するデータのパス
	 */
	@Override
	public final String getTitle() {
		// This returns a data path, not a title; the content provider uses it as the search path
		// for the label chosen in the combo.
		final String label = xpathCombo.getItem(xpathCombo.getSelectionIndex());
		return (String) pathByLabel.get(label);
	}

	/**
	 * 編集画面リスナー作成
	 * 
	 * @return リスナー
	 */
	@Override
	protected final IDoubleClickListener createDoubleClickListener() {
		return new IDoubleClickListener() {
			public final void doubleClick(final DoubleClickEvent event) {
				final StructuredSelection select = (StructuredSelection) event
						.getSelection();
				// Only the first selected element is opened, even when several rows are selected.
				final Specify sourceObject = (Specify) select.getFirstElement();

				// The edit action is given this view and its xrefDb so it works on the same
				// database as the table.
				final EditDbAction action = new CdAuthorizationEditDbAction(
						controller, CdAuthorizationViewDbAction.this, xrefDb,
						sourceObject);

				action.run();
			}
		};
	}

	/**
	 * 追加画面リスナー作成
	 * 
	 * @return リスナー
	 */
	@Override
	protected final SelectionListener createAddListener() {
		return new SelectionListener() {
			public final void widgetSelected(final SelectionEvent event) {
				final EditDbAction action = new CdAuthorizationEditDbAction(
						controller, CdAuthorizationViewDbAction.this, xrefDb);
				action.run();
			}

			public final void widgetDefaultSelected(final SelectionEvent event) {
			}
		};
	}
}

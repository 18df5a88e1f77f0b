/*
 * Drives a four-column table view of ID authorization records. A static map pairs each column
 * label with the XPath that selects that value from a record, and getXpaths exposes the map's
 * labels. The superclass uses the factory overrides here to get its columns, content and label
 * providers, and listeners. getTitle maps the label selected in xpathCombo back to its XPath. A
 * double-click opens an IdAuthorizationEditDbAction on the clicked row's Specify object, and the
 * add button opens one without a source object; both pass this view along.
 */
package jp.valsarel.pkg.aa.swt.table;

import java.util.Set;
import java.util.TreeMap;

import jp.valsarel.base.db.xml.XrefDbAccess;
import jp.valsarel.base.model.Specify;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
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
 * ID認可のテーブルビューのプロセッサクラスです。<br>
 */
@SuppressWarnings("unchecked")
public class IdAuthorizationViewDbAction extends ViewDbAction {

	//	基準となるXML要素項目とXPATHのマップ
	/** 基準キーバリューマップ */
	protected static TreeMap labelPaths = new TreeMap();
	static {
		// A TreeMap keeps its keys in natural String order, so keySet() returns these labels
		// sorted by character code rather than in insertion order. The two person entries differ
		// only in the partElem position predicate.
		labelPaths.put("人(姓)", "/person/loadObject/attr[loadObject/type='name' and loadObject/use='real']/loadObject/partElem[position='first']/st");
		labelPaths.put("人(名)", "/person/loadObject/attr[loadObject/type='name' and loadObject/use='real']/loadObject/partElem[position='last']/st");
		labelPaths.put("場所", "/place/loadObject/attr[loadObject/type='name' and loadObject/use='real']/loadObject/partElem[position='first']/st");
		labelPaths.put("行為", "/activity/loadObject/displayName");
	}

	/**
	 * 基準項目名のセットを返します。<br>
	 * @return 基準項目名のセット
	 */
	@Override
	protected final Set getXpaths() {
		// keySet() is a live view backed by the shared static map, so removing from the returned
		// set would also remove entries from labelPaths.
		return labelPaths.keySet();
	}

	/**
	 * テーブルビューのプロセッサを生成します。<br>
	 * @param control 制御クラス
	 * @param xmlDb XML要素DBアクセサ
	 */
	public IdAuthorizationViewDbAction(NyxAccessController control, XrefDbAccess xmlDb) {
		super(control, xmlDb);
	}

	/**
	 * テーブルの列を追加します。<br>
	 * @param viewer テーブルビューア
	 */
	@Override
	protected final void addColumns(TableViewer viewer) {
		//	カラム
		TableColumn column = new TableColumn(viewer.getTable(), SWT.LEFT);
		// The index JFace passes to the label provider follows column creation order. These
		// headers repeat the labelPaths keys by hand, so renaming a key means renaming the header
		// too.
		column.setText("人(姓)");
		column.setWidth(100);

		column= new TableColumn(viewer.getTable(), SWT.LEFT);
		column.setText("人(名)");
		column.setWidth(100);

		column= new TableColumn(viewer.getTable(), SWT.LEFT);
		column.setText("場所");
		column.setWidth(100);

		column= new TableColumn(viewer.getTable(), SWT.LEFT);
		column.setText("行為");
		column.setWidth(100);

		viewer.getTable().setHeaderVisible(true);
	}

	/**
	 * テーブルの内容プロセッサを作成します。<br>
	 * @return テーブルの内容プロセッサ
	 */
	@Override
	protected final ViewDbContentProvider createContentProvider() {
		return new IdAuthorizationTableContentProvider(controller, resultViewer, this);
	}

	/**
	 * テーブルのラベルプロセッサを作成します。<br>
	 * @return テーブルのラベルプロセッサ
	 */
	@Override
	protected final ITableLabelProvider createLabelProvider() {
		return new IdAuthorizationTableLabelProvider(controller);
	}

	/**
	 * 選択中の基準項目に対応するXPATHを返します。<br>
	 * @return 選択中の基準項目のXPATH
	 */
	@Override
	public final String getTitle() {
		// When nothing is selected, getSelectionIndex returns -1 and getItem then throws. A label
		// that has no key in labelPaths yields null.
		return (String)labelPaths.get(xpathCombo.getItem(xpathCombo.getSelectionIndex()));
	}

	/**
	 * ダブルクリックリスナーを作成します。<br>
	 * @return ダブルクリックリスナー
	 */
	@Override
	protected final IDoubleClickListener createDoubleClickListener() {
		IDoubleClickListener listener = new IDoubleClickListener() {
			public final void doubleClick(DoubleClickEvent event) {
				// Only the first selected element is edited, and the cast requires the viewer's
				// elements to be Specify instances.
				Specify object = (Specify)((StructuredSelection)event.getSelection()).getFirstElement();
				IdAuthorizationEditDbAction edit
				= new IdAuthorizationEditDbAction(controller, IdAuthorizationViewDbAction.this, xrefDb, object);
				edit.run();
			}
		};
		return listener;
	}

	/**
	 * 追加ボタンのリスナーを作成します。<br>
	 * @return 追加ボタンのリスナー
	 */
	@Override
	protected final SelectionListener createAddListener() {
		SelectionListener listener = new SelectionListener() {
			// Default selection is ignored, so only an ordinary selection of the button opens the
			// editor.
			public final void widgetDefaultSelected(SelectionEvent e) {
			}
			public final void widgetSelected(SelectionEvent e) {
				// The editor is built without a source object, unlike in the double-click path.
				IdAuthorizationEditDbAction edit
				= new IdAuthorizationEditDbAction(controller, IdAuthorizationViewDbAction.this, xrefDb);
				edit.run();
			}
		};
		return listener;
	}
}

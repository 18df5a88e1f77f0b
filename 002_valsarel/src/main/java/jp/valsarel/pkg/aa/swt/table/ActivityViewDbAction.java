/*
 * Search view for activity records. columnKeys maps each display label to the xpath it searches
 * and shows; the content provider, the label provider and getTitle all rely on it. The providers
 * created here fill the result table. A double-click either hands the selected record to an
 * existing edit action and closes this tab, or opens a new ActivityEditDbAction for it. The add
 * button opens the edit form without a record.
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
 * 行為の参照ビューアクションです。
 */
public class ActivityViewDbAction extends ViewDbAction {

    /**
     * Keys are display labels and values are xpaths. TreeMap orders the keys by String comparison,
     * not by insertion order.
     */
    protected static TreeMap columnKeys = new TreeMap();

    @Override
    protected final Set getXpaths(){
        // Returns the labels, the map keys, in sorted order; getTitle maps a chosen label back to
        // its xpath.
        return ActivityViewDbAction.columnKeys.keySet();
    }

    static {
        columnKeys.put("行為", "/action");
        columnKeys.put("宛先", "/target");
        columnKeys.put("名前", "/displayName");
    }
    
    /**
     * コンストラクタです。DBアクセス部を指定します。
     * @param accessController アクセス管理部
     * @param aDb DBアクセス部
     */
    public ActivityViewDbAction(NyxAccessController accessController, XrefDbAccess aDb){
        super(accessController, aDb);
    }
    /**
     * コンストラクタです。DBアクセス部と編集ビューアクションを指定します。
     * @param accessController アクセス管理部
     * @param aDb DBアクセス部
     * @param editAction 編集ビューアクション
     */
    public ActivityViewDbAction(NyxAccessController accessController, XrefDbAccess aDb, EditDbAction editAction){
        super(accessController, aDb, editAction);
    }

    /**
     * 行為の参照ビューのテーブルカラムを作成します。
     * @param dataViewer データビューワー
     */
    @Override
    protected final void addColumns(TableViewer dataViewer){
        // Column order must stay name, action, target, because ActivityTableLabelProvider picks
        // the cell text by index.
        TableColumn colDate = new TableColumn(dataViewer.getTable(), SWT.LEFT);
        colDate.setText("名前");
        colDate.setWidth(110);
        TableColumn colAction = new TableColumn(dataViewer.getTable(), SWT.LEFT);
        colAction.setText("行為");
        colAction.setWidth(180);
        TableColumn colTarget = new TableColumn(dataViewer.getTable(), SWT.LEFT);
        colTarget.setText("宛先");
        colTarget.setWidth(180);
        dataViewer.getTable().setHeaderVisible(true);
    }

    /**
     * 新しい行為のコンテンツプロバイダを作成します。
     * @return 新しい行為のコンテンツプロバイダ
     */
    @Override
    protected final ViewDbContentProvider createContentProvider(){
        return new ActivityTableContentProvider(controller, resultViewer, this);
    }

    /**
     * 新しい行為のラベルプロバイダを作成します。
     * @see ViewDbAction#createLabelProvider()
     * @return 新しい行為のラベルプロバイダ
     */
    @Override
    protected final ITableLabelProvider createLabelProvider(){
        return new ActivityTableLabelProvider(controller);
    }

    /**
     * タイトルを返します。
     * @see ViewDbAction#getTitle()
     * @return タイトル
     */
    @Override
    public final String getTitle(){
        // Maps the label selected in the combo to its xpath, which the content provider uses as
        // the search field. A selection is required, because index -1 makes getItem throw.
        return (String)columnKeys.get(xpathCombo.getItem(xpathCombo.getSelectionIndex()));
    }

    /**
     * 新しいダブルクリックリスナーを作成します。
     * @return 新しいダブルクリックリスナー.
     */
    @Override
    protected final IDoubleClickListener createDoubleClickListener(){
        return new IDoubleClickListener(){
            public final void doubleClick(DoubleClickEvent e){
                // Only the first selected element is used, and it must be a Specify.
                Specify selectedItem = (Specify)((StructuredSelection)e.getSelection()).getFirstElement();
                // When this view was opened from an edit action, the selection goes back to that
                // action and this tab closes. Otherwise a new edit form opens on the selected
                // record.
                if(editAction != null){
                    // 直接データを設定
                    editAction.onDataChanged(selectedItem);
                    closeTab();
                }else{
                    new ActivityEditDbAction(controller, ActivityViewDbAction.this, xrefDb, selectedItem).run();
                }
            }
        };
    }

    /**
     * 新しい追加リスナーを作成します。
     * @return 新しい追加リスナー
     */
    @Override
    protected final SelectionListener createAddListener(){
        return new SelectionListener(){
            public final void widgetDefaultSelected(SelectionEvent e){
            }

            public final void widgetSelected(SelectionEvent e){
                // Opens the edit form without a Specify.
                new ActivityEditDbAction(controller, ActivityViewDbAction.this, xrefDb).run();
            }
        };
    }
}

/*
 * Base for actions that each show their work in one tab of the application's tab folder. openTab
 * adds the tab, registers this action as the tab's dispose listener, and registers a shared
 * selection listener on the tab folder, then pushes the action's status text. Selecting the tab
 * later pushes the same text again. closeTab disposes the tab and clears tabItem, so tabItem is
 * non-null only while a tab opened by this action is tracked.
 */
package jp.valsarel.pkg.swt.action;

import jp.valsarel.pkg.db.SecurityXpaths;
import jp.valsarel.pkg.swt.Application;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Control;

/**
 * アプリケーションの活動アクションの抽象クラス。
 * 
 */
public abstract class AbstractAction extends Action implements DisposeListener, SecurityXpaths {
    
    /** このアクションが割り当てられたタブ項目 */
    protected CTabItem tabItem;
    
    /**
     * このアクションのステータス選択リスナ。
     */
    private SelectionListener selectionListener = new SelectionListener() {
        
        // ダミー
        public final void widgetDefaultSelected(SelectionEvent evt) {}
        
        // 選択時
        public final void widgetSelected(SelectionEvent evt) {
            
            // The listener is attached to the whole tab folder, so it must ignore selections of
            // tabs owned by other actions.
            if (evt.item != tabItem) return;
            getApplication().setStatus(getStatus());
        }
    };
    
    // コンストラクタ
    protected AbstractAction() {
        
        super();
    }
    
    // このアクションが実行されるウィンドウを返す
    protected abstract Application getApplication();
    
    // タブを閉じる
    protected void closeTab() {
        
        if (tabItem != null && !tabItem.isDisposed()) tabItem.dispose();
        getApplication().setMaximized(false);
        // Reset after disposal so callers that test tabItem for null, such as a guarded run, see
        // no open tab.
        tabItem = null;
    }
    
    // タブをアクティブにする
    public final void setActive(boolean maximizeOnSelect) {
        
        getApplication().selectTab(tabItem);
        getApplication().setMaximized(maximizeOnSelect);
    }
    
    // タブを開く
    protected final void openTab(Control control, String text) {
        
        openTab(control, text, true);
    }
    
    // タブを開く
    protected final void openTab(Control control, String text, boolean maximizeOnSelect) {
        
        // Removing the listener before adding it keeps a single registration of the same object
        // when openTab runs more than once.
        Application app;
        (app = getApplication()).removeTabSelectionListener(selectionListener);
        app.addTabSelectionListener(selectionListener);
        tabItem = app.addTab(control, text);
        tabItem.addDisposeListener(this);
        app.setMaximized(maximizeOnSelect);
        app.setStatus(getStatus());
    }
    
    public void widgetDisposed(DisposeEvent evt) {

    }
    
    // このアクションのステータスを返す
    protected String getStatus() {
        
        return "";
    }
}

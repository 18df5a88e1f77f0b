/*
 * Base for edit forms shown as tabs: the subclass builds the fields and performs the save, and
 * this class handles the tab, the buttons and the save flow. A static map keyed by database lets
 * only one editor per database be open at a time; run registers the action, and disposal or a
 * failed build removes it. Button clicks come back through widgetSelected, which dispatches on the
 * button label. A save rolls back, calls the subclass save, refreshes the linked view and closes
 * the tab.
 */
package jp.valsarel.pkg.aa.swt.action;

import java.util.HashMap;

import jp.valsarel.base.db.xml.XrefDbAccess;
import jp.valsarel.base.model.Specify;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.aa.swt.action.info.InfoDbAction;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbAction;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * 編集、新規作成、詳細表示のアクションクラス
 */
public abstract class EditDbAction extends AaAbstractAction implements SelectionListener{
	protected ViewDbAction viewAction;
	protected XrefDbAccess db;
	protected Specify sourceObject;
	//true:新規登録モード
	protected boolean editMode= false;
	/**
	 * Shared by every EditDbAction instance and subclass; the key is the db and the value is the
	 * action registered for it, with keys matched by the db's equals and hashCode.
	 */
	private static final HashMap openEditors= new HashMap();
	
	/**
	 * 新規登録モード用コンストラクタ
	 * @param controller 関連するアプリケーションコントローラ
	 * @param viewAction 関連する参照アクションクラス
	 * @param db 新規登録する対象のDB
	 */
	public EditDbAction(NyxAccessController controller,
			ViewDbAction viewAction,XrefDbAccess db){
		
		super(controller);
		
		if(viewAction == null) throw new NullPointerException("viewAction=null.");
		if(db == null) throw new NullPointerException("db=null.");
		
		this.viewAction= viewAction;
		this.db= db;
		//新規登録モード
		editMode= true;
		
		setText("編集(&E)@Ctrl+E");
	}
	
	/**
	 * 編集、参照モード用コンストラクタ
	 * @param controller 関連するアプリケーションコントローラ
	 * @param viewAction 関連する参照アクションクラス
	 * @param db 新規登録する対象のDB
	 * @param sourceObject 編集、詳細参照する対象の親Specify
	 */
	public EditDbAction(NyxAccessController controller,
			ViewDbAction viewAction,XrefDbAccess db,Specify sourceObject){
		
		super(controller);
		
		if(viewAction == null) throw new NullPointerException("viewAction=null.");
		if(sourceObject == null) throw new NullPointerException("sourceObject=null.");
		if(db == null) throw new NullPointerException("db=null.");
		
		this.viewAction= viewAction;
		this.db= db;
		setText("編集(&E)@Ctrl+E");
		
		this.sourceObject= sourceObject;
	}
	
	/**
	 * 現在、編集を行っているかどうかチェックします。
	 */
	public static boolean isEditing(XrefDbAccess db){
		// True while any editor for this db is registered, even one of a different subclass.
		if(openEditors.containsKey(db)){
			return true;
		}else{
			return false;
		}
	}
	
	@Override
	protected final String getStatus(){
		return "各項目を編集後「保存」できます。";
	}
	
	/**
	 * アクション実行
	 */
	@Override
	public final void run(){
		// A second run for a db that already has an editor only calls setActive(false) and opens
		// nothing new.
		if(isEditing(db)){
			setActive(false);
			return;
		}
		
		// Registered before the tab is built, so a nested run for the same db sees it at once.
		openEditors.put(db,this);
		
		if(tabItem != null && !tabItem.isDisposed()){
			//既に入力画面が開いている場合。
			setActive(false);
			return;
		}
		//編集画面が無ければ作る。
		CTabFolder folder= controller.getTabFolder();
		Composite composite= NyxSwtUtil.createComposite(folder);
		GridLayout gl= (GridLayout)composite.getLayout();
		// Eight columns; createEditArea implementations must size their widgets against this grid.
		gl.numColumns= 8;
		//編集画面作成
		try{
			createEditArea(composite);
		}catch(Exception e){
			// Removing the entry and disposing the half-built composite lets a later run try
			// again.
			openEditors.remove(db);
			composite.dispose();
			NyxSwtUtil.showError(controller.getShell(),
					"編集画面を開くのに失敗しました。",e);
			return;
		}
		
		//タブ開いてタイトル設定する。
		openTab(composite,getTitle(),false);
	}
	
	protected String getTitle(){
		// A null defaultPath gives an empty tab and dialog title instead of a null one.
		if(db.defaultPath == null){
			return "";
		}
		return db.defaultPath;
	}
	
	@Override
	public final void widgetDisposed(DisposeEvent event){
		super.widgetDisposed(event);
		// Unregistering on disposal lets the same db be edited again once its tab closes.
		openEditors.remove(db);
	}
	
	/**
	 * ダミーメソッド
	 */
	public final void widgetDefaultSelected(SelectionEvent event){
	}
	
	public final void widgetSelected(SelectionEvent event){
		
		// In both modes sourceObject is set before any button exists (new-entry mode loads it in
		// createEditArea).
		if(sourceObject == null) return;
		
		//保存ボタン処理
		if(event.getSource() instanceof Button){
			Button button= (Button)event.getSource();
			// Dispatch is by the exact button label, so a subclass must create its buttons with
			// these texts for them to work.
			if("保存".equals(button.getText())){
				//保存開始
				SplashWindow splash= new SplashWindow(controller.getShell());
				try{
					// The splash is sized from the subclass step count before the rollback and
					// save start.
					splash.begin(getProgressSteps());
					// Rolling back first discards any pending changes on db, so save starts from
					// the stored state.
					db.rollback();
					
					save(splash,db,sourceObject);
					
					splash.dispose();
					NyxSwtUtil.showInfo(controller.getShell(),getTitle(),
							"保存処理が完了しました。");
					//更新
					viewAction.search();
					//タブ閉じる
					closeTab();
					
				}catch(Exception e){
					//ロールバック処理
					try{
						// A failed rollback is swallowed so that the dialog reports the original
						// save error.
						db.rollback();
					}catch(Exception e2){
					}
					//エラーメッセージ表示
					NyxSwtUtil.showError(controller.getShell(),
							"保存中にエラーが発生しました。\n"
							+"再試行して復帰できないときは、"
							+"サーバー側で使用中の可能性があります。\n"
							+"しばらくたってからこのアプリケーションを再起動してください。",splash,e);
				
				}
			
			}else if("関連情報".equals(button.getText())){
				//関連画面呼び出し
				InfoDbAction action= createInfoAction();
				// With the default createInfoAction this button does nothing; a subclass must
				// override it to supply an action.
				if(action != null) action.run();
			
			}else if("キャンセル".equals(button.getText())){
				closeTab();
			}
		}
		
	}
	
	/**
	 * Hook for the 関連情報 button; returning null disables it.
	 */
	protected InfoDbAction createInfoAction(){
		
		return null;
	}
	
	/**
	 * Empty by default; a subclass can override it.
	 */
	public void onDataChanged(Object source){
		
	}
	
	/**
	 * 保存処理ステップ数を返します。
	 */
	protected abstract int getProgressSteps();
	
	/**
	 * 保存処理本体
	 */
	protected abstract void save(SplashWindow splash,XrefDbAccess db,
			Object sourceObject) throws Exception;
	
	/**
	 * 編集エリア作成
	 */
	protected abstract void createEditArea(Composite composite) throws Exception;
	
}

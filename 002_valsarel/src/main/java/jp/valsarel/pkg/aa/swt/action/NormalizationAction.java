/*
 * Normalizes the opened attribute-authority database after the user confirms, showing a one-step
 * splash. A successful normalize is committed; on any error it is rolled back and an error is
 * shown.
 */
package jp.valsarel.pkg.aa.swt.action;

import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.db.AttributeAuthority;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

public class NormalizationAction extends AaAbstractAction{
	
	public NormalizationAction(NyxAccessController controller){
		super(controller);
		setText("データベースの正規化");
	}
	
	/**
	 * アクション実行
	 */
	@Override
	public final void run(){
		
		AttributeAuthority authority= controller.authority;
		// A null authority means no database is open yet on the controller, so the action stops
		// with a message.
		if(authority == null){
			NyxSwtUtil.showError(controller.getShell(),
				"データベースが開かれていません。");
			return;
		}
		
		//確認
		boolean ret= NyxSwtUtil.confirm(controller.getShell(),
			"データベースの正規化を開始します。\n"
				+"正規化するとデータベースの不整合を解消できる場合があります。\n\n"
				+"この処理は時間がかかります。\n"
				+"実行しますか？");
		
		// Declining the confirmation leaves the database untouched.
		if(!ret) return;
		//進捗表示
		SplashWindow splash= new SplashWindow(controller.getShell());
		//実行
		try{
			splash.begin(1);
			splash.nextStep("データベースを正規化中です。");
			authority.normalize();
			// The commit runs only after normalize returns without error.
			authority.commit();
			NyxSwtUtil.showInfo(controller.getShell(),"完了しました。",
				"正規化処理が完了しました。",splash);
		}catch(Exception e){
			//ロールバック処理
			try{
				// A failed rollback is swallowed so the dialog reports the normalize or commit
				// error.
				authority.rollback();
			}catch(Exception e2){
			}
			
			NyxSwtUtil.showError(controller.getShell(),
				"正規化処理中にエラーが発生しました。",e);
		}
	}
}

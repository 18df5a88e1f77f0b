/*
 * Supplies the attribute-authority details for the inherited open-database flow: how a named store
 * is opened, how its accesser is read, and which name key, directory and status text apply. On
 * connect, it builds an AttributeAuthority and stores it on the controller. It then refreshes the
 * tree, adds the database actions, closes the splash and the tab, and shows the next status.
 */
package jp.valsarel.pkg.aa.swt.action;

import jp.valsarel.base.db.xml.AaStoreDbAccess;
import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.DbAccess;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.db.AttributeAuthority;
import jp.valsarel.pkg.swt.Application;
import jp.valsarel.pkg.swt.SplashWindow;
import jp.valsarel.pkg.swt.action.OpenDbAction;

public class AaOpenDbAction extends OpenDbAction {	
	protected NyxAccessController controller;
	
	/**
	 * コンストラクタ
	 * @param controller 関連するアプリケーションコントローラ
	 */
	public AaOpenDbAction(NyxAccessController controller){
		this.controller= controller;
	}
	
	@Override
	protected final Application getApplication(){
		return this.controller;
	}
	
	@Override
	protected final String getStatus(){
		return "必要な項目を入力しデータベースを開いてください。";
	}
	
	@Override
	protected final void connect(String host,String userName,String password,
		String accesserKey,SplashWindow splash) throws Exception{
			
		//シェル取得してみる。
		controller.getShell();
		// If this constructor throws, the exception leaves connect at once: controller.authority
		// keeps its old value and the splash and tab stay open for the caller to handle.
		AttributeAuthority authority= new AttributeAuthority(host,userName,password,accesserKey);
		// The new authority is stored before the tree refresh and the DB actions, so those steps
		// run after the controller already holds it.
		controller.authority= authority;
		//ツリーリフレッシュ
		controller.refreshTree();
		//DB関係のアクションはこのタイミングで追加
		controller.addDbActions();
		//スプラッシュを閉める。
		splash.dispose();
		//タブを閉める。
		closeTab();
		//ステータス更新
		controller.setStatus("データベースを選択してください。");
	}
	
	@Override
	protected final DbAccess openAccess(String name) throws Exception{
		return AttributeAuthority.openDbAccess(name);
	}
	
	@Override
	protected final XmlObjectAccesser createAccesser(DbAccess access,String name) throws Exception{
		// The cast expects the DbAccess produced by openAccess; any other DbAccess type fails here
		// with ClassCastException.
		return AttributeAuthority.getAccesser((AaStoreDbAccess)access,name,AccessType.READ_EXISTING,true);
	}
	
	@Override
	protected final String getNameKey(){
		return "/aaName";
	}
	
	@Override
	protected final String getDatabaseDirName(){
		return "AaStore";
	}
	
	
}

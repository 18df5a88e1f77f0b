/*
 * Adds a menu action that opens a version dialog, built from the splash image entry of the
 * controller's bundle and the system version entry of the shared SWT bundle.
 */
package jp.valsarel.pkg.aa.swt.action;

import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.VersionInfoDialog;

public class AaVersionInfoAction extends AaAbstractAction{
	
	public AaVersionInfoAction(NyxAccessController controller){
		super(controller);
		setText("バージョン情報(&V)");
	}
	
	/**
	 * アクション実行
	 */
	@Override
	public final void run(){
		// Both bundle lookups run on each click, so a missing key fails here rather than at
		// construction.
		VersionInfoDialog dialog= new VersionInfoDialog(
				controller.getShell(),NyxAccessController.bundle.getString("pkg.aa.swt.splash.image.src"),
				NyxSwtUtil.bundle.getString("pkg.swt.sys.version"));
		dialog.open();
	}
}

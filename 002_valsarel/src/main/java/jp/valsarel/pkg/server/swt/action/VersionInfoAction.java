/*
 * Menu action that opens the version information dialog over the gate's shell, with the shell icon
 * and the version text looked up in two resource bundles.
 */
package jp.valsarel.pkg.server.swt.action;

import jp.valsarel.pkg.server.swt.NyxAuthGate;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.VersionInfoDialog;

/** バージョン情報を表示するアクション
 */
public class VersionInfoAction 
extends ServerAbstractAction {
	/**
	 * バージョン情報アクションを作成する
	 * @param authGate parent {@link NyxAuthGate}
	 */
	public VersionInfoAction(final NyxAuthGate authGate) {
		super(authGate);
		
		// The ampersand makes V the mnemonic key of the menu entry.
		setText("バージョン情報(&V)");
	}

	/** (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public final void run() {
		new VersionInfoDialog(
			authGate.getShell(),
			NyxAuthGate.resourceBundle.getString("pkg.authgate.swt.shell.icon"),
			NyxSwtUtil.bundle.getString("pkg.swt.sys.version")
		).open();
	}
}

/*
 * Base for AuthGate actions: it remembers the tab an action opened so it can dispose it later, and
 * opens an attribute-authority database read-only from a directory holding an AaStore folder.
 * openTab stores the tab returned by the parent window, which closeTab later disposes before
 * refreshing the parent's status.
 */
package jp.valsarel.pkg.server.swt.action;

import java.io.File;

import jp.valsarel.base.db.xml.AaStoreDbAccess;
import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.db.AttributeAuthority;
import jp.valsarel.pkg.server.swt.NyxAuthGate;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Control;

/** AuthGateのアクションの抽象クラス
 */
public abstract class ServerAbstractAction 
extends Action {
	/** 親ウィンドウ */
	protected final NyxAuthGate authGate;
	/** このアクションのタブ */
	protected CTabItem tabItem;

	/**
	 * アクションを作成する
	 * @param authGate parent {@link NyxAuthGate}
	 */
	protected ServerAbstractAction(final NyxAuthGate authGate) {
		this.authGate = authGate;
	}

	/** タブを開く
	 * @param contentComp タブの内容
	 * @param tabTitle タブのタイトル
	 */
	protected final void openTab(final Control contentComp, final String tabTitle) {
		tabItem = authGate.addTab(contentComp, tabTitle);
	}

	/** タブを閉じる
	 */
	protected final void closeTab() {
		// The null and disposed checks let closeTab run again, or after the user already closed
		// the tab.
		if(tabItem != null && !tabItem.isDisposed()) {
			tabItem.dispose();
		}
		tabItem = null;
		authGate.updateStatus();
	}

	/** 読込元ディレクトリのAaStoreからデータベースを開く
	 * @param rootDir データベース読込元ディレクトリ
	 * @param splash {@link SplashWindow}
	 * @return データベースのアクセサ。見つからない場合はエラーを表示してnull
	 */
	protected final XmlObjectAccesser openDatabase(final String rootDir, final SplashWindow splash) {
		// listFiles gives null when rootDir/AaStore is missing, so the loop is skipped and the
		// error is shown.
		File[] dbDirs = new File(rootDir, "AaStore").listFiles();
		try {
			for(int i = 0; dbDirs != null && i < dbDirs.length; i++) {
				if(dbDirs[i].isDirectory()) {
					// The root directory is opened; the subdirectory name is passed as the store
					// name.
					AaStoreDbAccess access = AttributeAuthority.openDbAccess(new File(rootDir).toURI().toString());
					try {
						access.begin();
						// Only the first subdirectory is tried: it either returns or throws out of
						// the loop.
						XmlObjectAccesser accesser = AttributeAuthority.getAccesser(access, dbDirs[i].getName(), AccessType.READ_EXISTING, true);
						access.commit();
						return accesser;
					} finally {
						access.disconnect();
					}
				}
			}
		} catch(Exception ssEx) {
			ssEx.printStackTrace();
		}
		// Reached when no subdirectory exists or opening it failed.
		NyxSwtUtil.showError(authGate.getShell(), "データベースが見つかりません。", splash);
		return null;
	}
}

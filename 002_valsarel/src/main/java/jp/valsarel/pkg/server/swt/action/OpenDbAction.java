/*
 * Builds the Open database tab, where the user picks a database directory, enters a name and two
 * passwords, and opens it. The browse button reads the name and both passwords stored in the
 * chosen database into the text fields. The open button validates the fields, builds an
 * AttributeAuthority from them and stores it in the window, then closes this tab and runs
 * BootstrapAction so that the start/stop tab follows. The four widget fields are set by run and
 * read by both listeners.
 */
package jp.valsarel.pkg.server.swt.action;

import java.io.File;

import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.db.AttributeAuthority;
import jp.valsarel.pkg.db.CertificateAuthority;
import jp.valsarel.pkg.server.swt.NyxAuthGate;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/** データベースを開くアクション
 */
public class OpenDbAction 
extends ServerAbstractAction {
	/** 選択したデータベース */
	protected Label dbPathLabel;
	/** データベース名 */
	protected Text dbNameText;
	/** 管理者パスワード */
	protected Text adminPasswordText;
	/** 秘密鍵保護パスワード */
	protected Text keyPasswordText;
	
	/**
	 * データベースを開くアクションを作成する
	 * @param authGate parent {@link NyxAuthGate}
	 */
	public OpenDbAction(final NyxAuthGate authGate) {
		super(authGate);

		//****
		// アクションの設定
		//****
		setText("データベースを開く(&O)@Ctrl+O");
	}

	/** (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public final void run() {
		// Keeps a single panel: the call does nothing while the earlier tab is still open.
		if(tabItem != null) {
			if(!tabItem.isDisposed()) {
				return;
			}
		}
		
		authGate.setStatus("すべての項目を入力し「開く」ボタンを押してください。");

		//****
		// 空のパネルの構築
		//****
		Composite contentComp = NyxSwtUtil.createComposite(authGate.tabFolder);
		GridLayout contentGrid = (GridLayout)contentComp.getLayout();
		// Each row has four columns: a right-aligned caption, a two-column input, and one filler
		// or button.
		contentGrid.numColumns = 4;
				
		//***
		// データベース選択
		//****		
		NyxSwtUtil.createLabel(contentComp, "[ データベース読込元 ]", SWT.RIGHT, 1);
		
		
		dbPathLabel = NyxSwtUtil.createLabel(contentComp, "", SWT.BORDER, 2);
		
		// データベース選択ダイアログを開くボタン
		Button dbChooserButton = NyxSwtUtil.createButton(contentComp, "参照", SWT.NULL, 1);
		dbChooserButton.addSelectionListener(new SelectionListener() {
			public final void widgetDefaultSelected(SelectionEvent ssSe) {;}
			public final void widgetSelected(SelectionEvent ssSe) {
				final String dbDir = NyxSwtUtil.chooseDirectory(authGate.getShell(), "データベースの読込元ディレクトリを選択してください。");
				// A cancelled dialog gives null or an empty string and leaves every field
				// unchanged.
				if(dbDir != null && !"".equals(dbDir)) {
					SplashWindow splash = new SplashWindow(authGate.getShell());
					splash.begin(2);
					splash.nextStep("データベースを読込んでいます。");
					
					XmlObjectAccesser accesser = openDatabase(dbDir, splash);
					// A null accesser ends the handler before any field or the path label changes.
					if(accesser == null) {
						return;
					}
					
					splash.nextStep("適用しています。");
					
					dbPathLabel.setText(dbDir);
					try {
						// The stored name is read first because both password paths are built from
						// it.
						String aaName = (String)accesser.get("/aaName", AccessType.READ_EXISTING, true);
						dbNameText.setText(aaName);
						
						String adminPass = (String)accesser.get(CertificateAuthority.adminPasswordPath(aaName), AccessType.READ_EXISTING, true);
						adminPasswordText.setText(adminPass);
						
						String keyPass = (String)accesser.get(CertificateAuthority.keyPasswordPath(aaName), AccessType.READ_EXISTING, true);
						keyPasswordText.setText(keyPass);
					} catch(Exception ssEx) {
						ssEx.printStackTrace();
						// On any read failure, all three fields are cleared so no value from the
						// failed read remains, while the path label already shows the new
						// directory.
						dbNameText.setText("");
						adminPasswordText.setText("");
						keyPasswordText.setText("");
						NyxSwtUtil.showError(authGate.getShell(), "データベースの読込中にエラーが発生しました。", splash, ssEx);
						return;
					}
					
					splash.dispose();
				}
			}
		});
		
		// データベース名
		NyxSwtUtil.createLabel(contentComp, "[ データベース名 ]", SWT.RIGHT, 1); 
		dbNameText	= NyxSwtUtil.createText(contentComp, "", SWT.BORDER, 2);
		NyxSwtUtil.createLabel(contentComp, " ", SWT.RIGHT, 1);
		
		//****
		// 管理者パスワード
		//****
		NyxSwtUtil.createLabel(contentComp, "[ Administratorパスワード ]", SWT.RIGHT, 1); 
		adminPasswordText	= NyxSwtUtil.createText(contentComp, "", SWT.BORDER, 2);
		// Both password fields echo '*' so the typed values are hidden.
		adminPasswordText.setEchoChar('*');
		NyxSwtUtil.createLabel(contentComp, " ", SWT.RIGHT, 1);
		
		//****
		// 秘密鍵保護パスワード
		//****		
		NyxSwtUtil.createLabel(contentComp, "[ 秘密鍵保護パスワード ]", SWT.RIGHT, 1); 
		keyPasswordText	= NyxSwtUtil.createText(contentComp, "", SWT.BORDER, 2);
		keyPasswordText.setEchoChar('*');

		// Ends the key password row; the next filler starts the button row, putting Open and
		// Cancel in the second and third columns.
		NyxSwtUtil.createLabel(contentComp, " ", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(contentComp, " ", SWT.RIGHT, 1);
		
		// 開くボタン
		Button openButton = NyxSwtUtil.createButton(contentComp, "開く", SWT.NULL, 1);
		openButton.addSelectionListener(new SelectionListener() {
			public final void widgetDefaultSelected(SelectionEvent ssSe) {;}
			public final void widgetSelected(SelectionEvent ssSe) {
				validateAndOpen();
			}
		});
		
		// キャンセルボタン
		Button cancelButton = NyxSwtUtil.createButton(contentComp, "キャンセル", SWT.NULL, 1);
		cancelButton.addSelectionListener(new SelectionListener() {
			public final void widgetDefaultSelected(SelectionEvent ssSe) {;}
			public final void widgetSelected(SelectionEvent ssSe) {
				closeTab();
			}
		});
		
		NyxSwtUtil.createLabel(contentComp, " ", SWT.RIGHT, 1);
		
		openTab(contentComp, "データベースを開く");
	}
	
	/** 入力値チェックして開く
	 */
	private void validateAndOpen() {
		Shell shell = authGate.getShell();
		String dbName			= dbNameText.getText();
		String adminPassword	= adminPasswordText.getText();
		String keyPassword		= keyPasswordText.getText();
		
		SplashWindow splash = new SplashWindow(shell);
		splash.begin(5);
		
		splash.nextStep("入力値をチェックしています。");
		
		// Checks run in this order: a directory is chosen, it exists, a name is given, an admin
		// password is given. The first failure shows its message and returns with the tab still
		// open; an empty key password is accepted.
		String dbSource = dbPathLabel.getText();
		if(dbSource == null || "".equals(dbSource)) {
			NyxSwtUtil.showError(shell, "データベース読込元ディレクトリが選択されていません。", splash);
			return;
		}

		File dbSrcF = new File(dbSource);
		if(!dbSrcF.exists()) {
			NyxSwtUtil.showError(shell, "データベース読込元ディレクトリが存在しません。", splash);
			return;
		}
		
		if(dbName == null || "".equals(dbName)) {
			NyxSwtUtil.showError(shell, "データベース名が入力されていません。", splash);
			return;
		}

		if(adminPassword == null || "".equals(adminPassword)) {
			NyxSwtUtil.showError(shell, "Administratorパスワードが入力されていません。", splash);
			return;
		}
		
		splash.nextStep("データベースコントローラーを初期化しています。");
		
		AttributeAuthority authority = null;
		try {
			// The directory becomes a file URI string; for an existing directory /data/db,
			// File.toURI gives file:/data/db/ with a trailing slash.
			authority = 
				new AttributeAuthority(
					dbSrcF.toURI().toString(),
					dbName,
					adminPassword,
					keyPassword
				);
			// Stored before the tab closes and BootstrapAction runs, because launchServer reads
			// baseUri, name and both passwords from this field.
			authGate.authority = authority;
			
			splash.dispose();
			closeTab();
			
			// The bootstrap action is created once and reused; its run returns early while its tab
			// is still open.
			if(authGate.bootstrapAction == null) {
				authGate.bootstrapAction = new BootstrapAction(authGate);
			}
			authGate.bootstrapAction.run();
		} catch(Exception ex) {
			// If construction succeeded before the failure, the authority is closed; errors from
			// close are ignored so the error shown is the first exception.
			try {
				if(authority != null) {
				authority.close();
				}
			} catch(Exception ssIgEx) {;}
			
			NyxSwtUtil.showError(shell, "データベースオープン中にエラーが発生しました。", splash, ex);
		}
	}
}

/*
 * Opens a form tab for creating a new database and builds that database when the build button is
 * pressed. run lays out file pickers, a name field and two password pairs. buildDatabase reads
 * them and checks them in a fixed order. It then creates and starts an AttributeAuthority, imports
 * the server certificate, key and CA certificate, and finishes initialization. On success the new
 * authority is installed on the controller and its tree and Tools menu are refreshed; on any
 * exception the new authority is shut down and the previous one is put back.
 */
package jp.valsarel.pkg.aa.swt.action;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;

import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.db.AttributeAuthority;
import jp.valsarel.pkg.swt.Application;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;
import jp.valsarel.pkg.swt.action.NewDbAction;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class AaNewDbAction extends NewDbAction {
	
	protected NyxAccessController controller;
	
	public AaNewDbAction(NyxAccessController c) {
		controller = c;
	}
	
	@Override
	protected final Application getApplication() {
		return controller;
	}
	
	/**
	 * Read-only path fields filled by the file dialogs below; buildDatabase takes the files to
	 * import from their text.
	 */
	protected Label serverCertPath;
	protected Label serverKeyPath;
	protected Label caCertPath;
	
	@Override
	protected final String getStatus() {
		return "すべての項目を入力し「構築」ボタンを押してください。";
	}
	
	protected Text dbNameText;
	protected Text adminPasswordText;
	protected Text adminPasswordConfirmText;
	/**
	 * These selections are passed to importServerCredentials as saveAdmin and saveKey.
	 */
	protected Button saveAdminCheck;
	protected Text keyPasswordText;
	protected Text keyPasswordConfirmText;
	protected Button saveKeyCheck;
	
	@Override
	public final void run() {
		// If the form tab is already open, running the action again does nothing; once that tab is
		// disposed, a fresh form is built.
		if (tabItem != null && !tabItem.isDisposed()) return;
		
		CTabFolder cTabFolder = controller.getTabFolder();
		Composite composite = NyxSwtUtil.createComposite(cTabFolder);
		GridLayout layout = (GridLayout)composite.getLayout();
		// Four columns fit every row. A picker row is label 1 + path span 2 + button 1, the name
		// row is label + text span 2 + blank, a password row is label + password + confirmation +
		// save check, and the last row is blank + build + cancel + blank.
		layout.numColumns = 4;
		
		NyxSwtUtil.createLabel   (composite, "[ データベース構築先 ]",
				SWT.RIGHT, 1);
		  // dbDirLabel holds the chosen target directory, and buildDatabase reads it from there.
		  dbDirLabel = NyxSwtUtil.createLabel   (composite, "", SWT.BORDER, 2);
		  Button dbDirButton = NyxSwtUtil.createButton  (composite, "参照", SWT.NONE, 1);
		  dbDirButton.addSelectionListener(new SelectionListener() {
			public final void widgetDefaultSelected(SelectionEvent e) {}
			public final void widgetSelected(SelectionEvent e) {
				String path = NyxSwtUtil.chooseDirectory(controller.getShell(), "データベースの構築先ディレクトリを選択してください。");
				dbDirLabel.setText(path);
			}
		  });
		NyxSwtUtil.createLabel   (composite, "[ Server証明書読込元 ]",
				SWT.RIGHT, 1);
		  serverCertPath = NyxSwtUtil.createLabel   (composite, "", SWT.BORDER, 2);
		  Button serverCertButton = NyxSwtUtil.createButton  (composite, "参照", SWT.NONE, 1);
		  serverCertButton.addSelectionListener(new SelectionListener() {
			public final void widgetDefaultSelected(SelectionEvent e) {}
			public final void widgetSelected(SelectionEvent e) {
				String path = NyxSwtUtil.chooseFile(controller.getShell(), SWT.OPEN);
				serverCertPath.setText(path);
			}
			});
		NyxSwtUtil.createLabel   (composite, "[ Server秘密鍵読込元 ]",
				SWT.RIGHT, 1);
		  serverKeyPath = NyxSwtUtil.createLabel   (composite, "", SWT.BORDER, 2);
		  Button serverKeyButton = NyxSwtUtil.createButton  (composite, "参照", SWT.NONE, 1);
		  serverKeyButton.addSelectionListener(new SelectionListener() {
			public final void widgetDefaultSelected(SelectionEvent e) {}
			public final void widgetSelected(SelectionEvent e) {
				String path = NyxSwtUtil.chooseFile(controller.getShell(), SWT.OPEN);
				serverKeyPath.setText(path);
			}
		  });
		NyxSwtUtil.createLabel   (composite, "[ CA証明書読込元 ]",
				SWT.RIGHT, 1);
		  caCertPath = NyxSwtUtil.createLabel   (composite, "", SWT.BORDER, 2);
		  Button caCertButton = NyxSwtUtil.createButton  (composite, "参照", SWT.NONE, 1);
		  caCertButton.addSelectionListener(new SelectionListener() {
			public final void widgetDefaultSelected(SelectionEvent e) {}
			public final void widgetSelected(SelectionEvent e) {
				String path = NyxSwtUtil.chooseFile(controller.getShell(), SWT.OPEN);
				caCertPath.setText(path);
			}
		  });
		NyxSwtUtil.createLabel   (composite, "[ データベース名 ]",
				SWT.RIGHT, 1);
		dbNameText = NyxSwtUtil.createText       (composite, "", SWT.BORDER, 2);
		NyxSwtUtil.createLabel   (composite, " ", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel   (composite, "[ Administratorパスワード ]",
				SWT.RIGHT, 1);
		  adminPasswordText = NyxSwtUtil.createText       (composite, "", SWT.BORDER, 1);
		  adminPasswordConfirmText = NyxSwtUtil.createText(composite, "", SWT.BORDER, 1);
		  saveAdminCheck = NyxSwtUtil.createButton(composite, "save", SWT.CHECK, 1);
		  // Masks typed characters in both password pairs.
		  adminPasswordText.setEchoChar('*');
		  adminPasswordConfirmText.setEchoChar('*');
		NyxSwtUtil.createLabel   (composite, "[ 秘密鍵保護パスワード ]",
				SWT.RIGHT, 1);
		  keyPasswordText = NyxSwtUtil.createText       (composite, "", SWT.BORDER, 1);
		  keyPasswordConfirmText = NyxSwtUtil.createText(composite, "", SWT.BORDER, 1);
		  saveKeyCheck = NyxSwtUtil.createButton(composite, "save", SWT.CHECK, 1);
		  keyPasswordText.setEchoChar('*');
		  keyPasswordConfirmText.setEchoChar('*');
		NyxSwtUtil.createLabel   (composite, " ", SWT.RIGHT, 1);
		  Button buildButton = NyxSwtUtil.createButton(composite, "構築", SWT.NONE, 1);
		  buildButton.addSelectionListener(new SelectionListener() {
			  public final void widgetDefaultSelected(SelectionEvent e) {}
			  public final void widgetSelected(SelectionEvent e) {
				  buildDatabase();
			  }
		  });
		  Button cancelButton = NyxSwtUtil.createButton(composite, "キャンセル", SWT.NONE, 1);
		  cancelButton.addSelectionListener(new SelectionListener() {
			  public final void widgetDefaultSelected(SelectionEvent e) {}
			  public final void widgetSelected(SelectionEvent e) {
				  closeTab();
			  }
		  });
		NyxSwtUtil.createLabel   (composite, " ", SWT.RIGHT, 1);
		
		// The filled composite becomes the tab titled for the new database.
		openTab(composite, "新規データベース");
	}
	
	/**
	 * Values are read from the widgets once at the start. The splash is told to expect five steps,
	 * matching the five nextStep calls below.
	 */
	private void buildDatabase() {
		
		Shell parent = controller.getShell();
		
		String dbName = dbNameText.getText();
		String adminPassword = adminPasswordText.getText();
		String keyPassword = keyPasswordText.getText();
		boolean saveAdmin = saveAdminCheck.getSelection();
		boolean saveKey   = saveKeyCheck.getSelection();
		
		SplashWindow splash = new SplashWindow(parent);
		splash.begin(5);
		
		splash.nextStep("入力値をチェックしています。");
		
		String dbDirPathText;
		// Each check either passes or shows its error and returns, so nothing is created until
		// every input is valid; for example, an empty directory label stops here before any file
		// is looked at.
		if ((dbDirPathText = dbDirLabel.getText()) ==null || "".equals(dbDirPathText)) {
			NyxSwtUtil.showError(parent, "データベース構築先ディレクトリが選択されていません。", splash);
			return;
		}
		File dbDir = new File(dbDirPathText);
		if (!dbDir.exists()) {
			NyxSwtUtil.showError(parent, "データベース構築先ディレクトリが存在しません。", splash);
			return;
		}
		
		String serverCertPathText;
		if ((serverCertPathText = serverCertPath.getText()) == null || "".equals(serverCertPathText)) {
			NyxSwtUtil.showError(parent, "Server証明書ファイルが選択されていません。", splash);
			return;
		}
		File serverCertFile = new File(serverCertPathText);
		if (!serverCertFile.exists()) {
			NyxSwtUtil.showError(parent, "Server証明書ファイルが存在しません。", splash);
			return;
		}
		
		String serverKeyPathText;
		if ((serverKeyPathText = serverKeyPath.getText()) == null || "".equals(serverKeyPathText)) {
			NyxSwtUtil.showError(parent, "Server秘密鍵ファイルが選択されていません。", splash);
			return;
		}
		File serverKeyFile = new File(serverKeyPathText);
		if (!serverKeyFile.exists()) {
			NyxSwtUtil.showError(parent, "Server秘密鍵ファイルが存在しません。", splash);
			return;
		}
		
		String caCertPathText;
		if ((caCertPathText = caCertPath.getText()) == null || "".equals(caCertPathText)) {
			NyxSwtUtil.showError(parent, "CA証明書ファイルが選択されていません。", splash);
			return;
		}
		File caCertFile = new File(caCertPathText);
		if (!caCertFile.exists()) {
			NyxSwtUtil.showError(parent, "CA証明書ファイルが存在しません。", splash);
			return;
		}
		
		if (dbName == null || "".equals(dbName)) {
			NyxSwtUtil.showError(parent, "データベース名が入力されていません。", splash);
			return;
		}
		
		// Emptiness is checked before matching, so an empty password with an empty confirmation is
		// reported as missing rather than accepted as a match.
		if (adminPassword == null || "".equals(adminPassword)) {
			NyxSwtUtil.showError(parent, "Administratorパスワードが入力されていません。", splash);
			return;
		}
		if (!adminPassword.equals(adminPasswordConfirmText.getText())) {
			NyxSwtUtil.showError(parent, "Administratorパスワードが一致しません。", splash);
			return;
		}
		if (keyPassword == null || "".equals(keyPassword)) {
			NyxSwtUtil.showError(parent, "秘密鍵保護パスワードが入力されていません。", splash);
			return;
		}
		if (!keyPassword.equals(keyPasswordConfirmText.getText())) {
			NyxSwtUtil.showError(parent, "秘密鍵保護パスワードが一致しません。", splash);
			return;
		}
		
		splash.nextStep("データベースコントローラーを初期化しています。");
		// Kept so that a failure after the new authority is installed can restore the one shown
		// before.
		AttributeAuthority previousAuthority = controller.authority;
		AttributeAuthority authority = null;
		try {
			
			// File.toURI yields a file: URI, so the database location is passed as a URI string
			// rather than a plain path.
			authority = new AttributeAuthority(
					dbDir.toURI().toString(),
					dbName,
					adminPassword,
					keyPassword);
			
			splash.nextStep("データベースを起動しています。");
			authority.setSplashWindow(splash);
			authority.startup();
			
			// Installed right after startup succeeds and before credentials are imported; the
			// catch block undoes this if a later step fails.
			controller.authority = authority;
			
			splash.nextStep("データベースを初期化しています。");
			// Each stream has its own try/finally, so every stream that opened is closed, last
			// opened first, even when the import throws or a later file cannot be opened.
			BufferedReader serverCertReader = new BufferedReader(new FileReader(serverCertFile));
			try {
				BufferedReader serverKeyReader  = new BufferedReader(new FileReader(serverKeyFile));
				try {
					BufferedInputStream caCertIn    = new BufferedInputStream(new FileInputStream(caCertFile));
					try {
						authority.importServerCredentials(serverCertReader, serverKeyReader, saveAdmin, saveKey);
						// The CA certificate is stored under the database name with the alias
						// "ca".
						authority.addCertificate(dbName, "ca",
								 AttributeAuthority.readCertificate(caCertIn));
					} finally {
						caCertIn.close();
					}
				} finally {
					serverKeyReader.close();
				}
			} finally {
				serverCertReader.close();
			}
			
			splash.nextStep("データベース初期化処理を完了しています。");
			authority.finishInitialization();
			
			// The tree and Tools menu are refreshed only after initialization has finished, so
			// they show the finished database.
			controller.refreshTree();
			controller.addDbActions();
			
			// Disposed here on success; on failure, showError receives the splash instead.
			splash.dispose();
			NyxSwtUtil.showInfo(parent, "完了しました。", "データベース初期化処理が完了しました。");
			closeTab();
			controller.setStatus("データベースを選択してください。");
			
		} catch (Exception e) {
			
			try {
				// A failing shutdown is ignored so that the original error is still reported.
				if (authority != null) authority.shutdown();
			} catch (Exception e1) {}
			// Restores only when the controller still holds the new authority. If the failure came
			// before installation, the controller was never changed and is left alone.
			if (controller.authority == authority) controller.authority = previousAuthority;
			
			NyxSwtUtil.showError(parent, "データベース構築中にエラーが発生しました。", splash, e);
			return;
		}
	}
	
}

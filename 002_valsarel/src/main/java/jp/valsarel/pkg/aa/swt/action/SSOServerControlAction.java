/*
 * Builds a tab with Start and Stop buttons that control an external SSO server process. Start
 * writes the authority's keystore to a configured file, releases the database, launches the server
 * with "start", closes the database views and then closes the whole application. Stop launches the
 * same command with "stop", waits for it to exit, restores the database actions and closes the
 * tab. Both paths go through launchServerProcess, which builds the java command line, classpath
 * and environment from resource bundle keys and the controller's authority. The controller's ready
 * flag is set false on start and true on stop.
 */
package jp.valsarel.pkg.aa.swt.action;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import jp.valsarel.base.db.xml.XmlBaseDbAccessBuilder;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbAction;
import jp.valsarel.pkg.db.AttributeAuthority;
import jp.valsarel.pkg.server.swt.NyxAuthGate;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/** サーバー起動・停止アクション
 */

public class SSOServerControlAction extends AaAbstractAction {

	/** インスタンス生成
	 * @param controller
	 */
	public SSOServerControlAction(NyxAccessController controller) {
		super(controller);
		setText("SSOサーバー操作");
	}

	/* (非 Javadoc)
	 * @see jp.valsarel.pkg.aa.swt.action.AaAbstractAction#getStatus()
	 */
	@Override
	protected final String getStatus() {
		return "SSOサーバーの起動と停止操作を行います。";
	}

	/* (非 Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public final void run() {
		// Only one control tab at a time: if the tab from an earlier run is still open, nothing is
		// built.
		if ( tabItem != null && ! tabItem.isDisposed() ) return;
		CTabFolder tabFolder = controller.getTabFolder();
		Composite composite = NyxSwtUtil.createComposite(tabFolder);
		GridLayout layoutGrid = (GridLayout)composite.getLayout();
		// Five columns: each label row spans all 5, while the button row is empty, Start, empty,
		// Stop, empty at one cell each.
		layoutGrid.numColumns=5;
		NyxSwtUtil.createLabel(composite,
				"",
				SWT.RIGHT,5);
		NyxSwtUtil.createLabel(composite,
				  "SSOサーバーの起動と停止操作を行います。\n"
				+ "起動ボタンを押すと、データベースを開放するため、\n"
				+ "このアプリケーションは終了します。\n"
				+ "作業途中のタブを開いているときは、\n"
				+ "作業を終了してから「起動」ボタンを押してください。",
				SWT.CENTER|SWT.BORDER,5);
		NyxSwtUtil.createLabel(composite,"",SWT.RIGHT,5);
		NyxSwtUtil.createLabel(composite,"",SWT.RIGHT,1);
		Button buttonStart=NyxSwtUtil.createButton(composite,"起動",SWT.NONE,1);
		buttonStart.addSelectionListener(
				new SelectionListener(){
					public final void widgetDefaultSelected(SelectionEvent e) {
					}
					public final void widgetSelected(SelectionEvent e) {
						startServer();
					}});
		NyxSwtUtil.createLabel(composite,"",SWT.RIGHT,1);
		Button buttonStop = NyxSwtUtil.createButton(composite,"停止",SWT.NONE,1);
		buttonStop.addSelectionListener(
				new SelectionListener(){
					public final void widgetDefaultSelected(SelectionEvent e) {
					}
					public final void widgetSelected(SelectionEvent e) {
						stopServer();
					}});
		NyxSwtUtil.createLabel(composite,"",SWT.RIGHT,1);
		openTab(composite,"SSOサーバー操作",false);
	}

	protected final void startServer() {
		SplashWindow window = new SplashWindow(controller.getShell());
		try {
			window.begin(3);
			window.nextStep("起動準備中です。");
			AttributeAuthority aa = controller.authority;
			// The keystore is saved while aa is still usable, before release; the finally closes
			// the file even when saveKeyStore throws.
			BufferedOutputStream out = new BufferedOutputStream(
					  new FileOutputStream(
					    NyxAccessController.bundle.getString("pkg.aa.server.keystore.path"))
				  );
			try {
				aa.saveKeyStore(
						  aa.dbName,out
						, NyxAccessController.bundle.getString("pkg.aa.server.keystore.storepass")
				);
			} finally {
				out.close();
			}
			// The authority and every open XML access are let go before launching, so the server
			// process can open the database.
			aa.release();
			XmlBaseDbAccessBuilder.rollbackAll();
			window.nextStep("起動中です。");
			// The start process is not waited for; the returned Process is dropped and its output
			// goes to the server's log file.
			launchServerProcess("start");
			controller.ready = false;
			ViewDbAction.closeAll();
			window.dispose();
			NyxSwtUtil.showInfo(
					  controller.getShell()
					, "開始しました。",
					  "SSOサーバー起動処理を開始しました。\n\n"
					+ "データベースを開放するため、このアプリケーションは終了します。\n\n"
					+ "データベースの編集を行う場合は、\n"
					+ "SSOサーバーを停止してください。\n\n"
					+ "なおサーバーが正常に起動しているかどうかは、\n"
					+ "インストールディレクトリ以下にある、\n"
					+ "servlet/logs/ディレクトリを参照してください。"
			);
			// Reached only after the info dialog returns, so the user reads the message before the
			// application closes.
			controller.close();
		} catch (Exception e) {
			window.dispose();
			NyxSwtUtil.showError(
					  controller.getShell()
					, "SSOサーバー起動時にエラーが発生しました。"
					, e
			);
		} catch (Throwable t) {
			window.dispose();
			t.printStackTrace();
			NyxSwtUtil.showError(
					  controller.getShell()
					, "SSOサーバー起動時にエラーが発生しました。"
			);
		}
	}
	protected final void stopServer() {
		SplashWindow window = new SplashWindow(controller.getShell());
		try {
			window.begin(2);
			window.nextStep("停止中です。");
			Process process = launchServerProcess("stop");
			// Blocks until the stop command exits, so database actions come back only after the
			// server has been asked to stop.
			process.waitFor();
			window.dispose();
			controller.addDbActions();
			controller.ready = true;
			NyxSwtUtil.showInfo(
					  controller.getShell()
					, "完了しました。",
					  "サーバー停止処理が完了しました。\n\n"
					+ "データベースの編集が行えます。"
			);
			closeTab();
		} catch (Exception e) {
			window.dispose();
			NyxSwtUtil.showError(
					  controller.getShell()
					, "サーバー停止時にエラーが発生しました。"
					, e
			);
		}
	}

	/**
	 *  oper = 'start' or 'stop'
	 * @throws Exception
	 */
	private Process launchServerProcess(String oper) throws Exception {
		ArrayList<String> commands = new ArrayList<String>();
		// JVM options must come before the bootstrap class, and oper comes after it as the program
		// argument, e.g. "java -D... <bootstrap> stop".
		commands.add("java");
		String serverHomeKey = NyxAuthGate.resourceBundle.getString("pkg.authgate.server.home.key");
		File serverHome = new File(NyxAuthGate.resourceBundle.getString("pkg.authgate.server.home"));
		commands.add(
				"-D"+serverHomeKey+"="+serverHome.getAbsolutePath()
		);
		// With server home "/srv/sso" this adds "-Djava.io.tmpdir=/srv/sso/temp".
		commands.add("-Djava.io.tmpdir=" + new File(serverHome,"temp").getAbsolutePath());
		commands.add(
				"-Djava.util.logging.manager="
				+ NyxAuthGate.resourceBundle.getString("pkg.authgate.server.logmrg")
		);
		commands.add("-Dnyx.db.baseuri=" + controller.authority.baseUri);
		commands.add("-Dnyx.db.name=" + controller.authority.dbName);
		commands.add(NyxAuthGate.resourceBundle.getString("pkg.authgate.server.bootstrap"));
		commands.add(oper);
		String libDirPath = NyxAuthGate.resourceBundle.getString("pkg.authgate.server.libdir");
		ProcessBuilder processBuilder = new ProcessBuilder(commands);
		// stderr is merged into stdout and appended to logs/catalina.out under the server home, so
		// output from earlier runs is kept.
		processBuilder.redirectErrorStream(true);
		processBuilder.redirectOutput(ProcessBuilder.Redirect.appendTo(new File(serverHome, "logs/catalina.out")));
		StringBuffer cpath = new StringBuffer();
		File[] libFiles = new File(libDirPath).listFiles();
		// listFiles returns null when the path is not a readable directory, which becomes a
		// FileNotFoundException; an empty directory gives an empty array and adds nothing.
		if ( libFiles == null ) throw new FileNotFoundException("ライブラリディレクトリが見つかりません。"+libDirPath);
		// Every entry is added, each followed by the platform separator, so on Unix a.jar and
		// b.jar give "/lib/a.jar:/lib/b.jar:".
		for ( int i = 0 ; i < libFiles.length; i ++ ) {
			cpath.append(libFiles[i].getAbsolutePath());
			cpath.append(File.pathSeparatorChar);
		}
		File[] binFiles = new File(serverHome,"bin/").listFiles();
		if ( binFiles == null ) throw new FileNotFoundException("サーブレットライブラリディレクトリが見つかりません。"+serverHome.getAbsolutePath()+"bin/");
		for ( int i = 0 ; i < binFiles.length; i ++ ) {
			cpath.append(binFiles[i].getAbsolutePath());
			cpath.append(File.pathSeparatorChar);
		}
		Map<String,String> environment = processBuilder.environment();
		// The classpath goes through the CLASSPATH variable, which java uses because no -cp option
		// is given.
		environment.put("CLASSPATH",cpath.toString());
		// Both passwords go in the environment, not on the command line that other users can list.
		environment.put("NYX_STOREPASS", controller.authority.getStorePass());
		environment.put("NYX_KEYPASS", controller.authority.getKeyPass());
		// Relative paths in the server resolve against its home directory.
		processBuilder.directory(serverHome);
		Process process = processBuilder.start();
		System.out.println("set CLASSPATH="+cpath.toString());
		for ( String command : commands ) {
			// パスワードはコンソールに出さない
			if ( command.startsWith("-Dnyx.storepass=") || command.startsWith("-Dnyx.keypass=") ) {
				// Keeps the name up to '=' and masks the value, so "-Dnyx.keypass=abc" prints as
				// "-Dnyx.keypass=****".
				command = command.substring(0, command.indexOf('=') + 1) + "****";
			}
			System.out.print(command+" ");
		}
		System.out.println();
		return process;
	}
}

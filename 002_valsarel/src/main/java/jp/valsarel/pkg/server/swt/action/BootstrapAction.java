/*
 * Adds a tab with start and stop buttons that run the server as a separate Java process. Both
 * buttons go through launchServer, which builds the java command line from resource bundle keys
 * and the authority opened earlier. It also sets CLASSPATH from two library directories, passes
 * the passwords as environment variables and appends the process output to a log under the server
 * home. Start leaves the process running and closes the window; stop waits for its process to end
 * before reporting.
 */
package jp.valsarel.pkg.server.swt.action;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import jp.valsarel.pkg.server.swt.NyxAuthGate;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/** AuthGateの操作アクション
 */
public class BootstrapAction 
extends ServerAbstractAction {
	/**
	 * 操作タブを作成する
	 * @param authGate parent {@link NyxAuthGate}
	 */
	public BootstrapAction(final NyxAuthGate authGate) {
		super(authGate);
		
		setText("AuthGate操作(&O)@Ctrl+R");
	}

	/** (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public final void run() {
		// Keeps a single panel: while the earlier tab is still open the call does nothing, and
		// once that tab is disposed a new one can be built.
		if(tabItem != null) {
			if(!tabItem.isDisposed()) {
				return;
			}
		}

		authGate.setStatus("AuthGateの起動と停止操作を行います。");
		
		//****
		// パネルの構築
		//****
		Composite contentComp = NyxSwtUtil.createComposite(authGate.tabFolder);
		GridLayout contentGrid = (GridLayout)contentComp.getLayout();
		// Five columns (spacer, start, spacer, stop, spacer) put both buttons in one row with gaps
		// between them.
		contentGrid.numColumns = 5;
		
		NyxSwtUtil.createLabel(contentComp, "", SWT.RIGHT, 1);
		
		// 開始ボタン
		Button startButton = NyxSwtUtil.createButton(contentComp, "起動", SWT.NULL, 1);
		startButton.addSelectionListener(new SelectionListener() {
			public final void widgetDefaultSelected(SelectionEvent ssSe) {;}
			public final void widgetSelected(SelectionEvent ssSe) {
				startServer();
			}
		});
		
		NyxSwtUtil.createLabel(contentComp, "", SWT.RIGHT, 1);
		
		// 停止ボタン
		Button stopButton = NyxSwtUtil.createButton(contentComp, "停止", SWT.NULL, 1);
		stopButton.addSelectionListener(new SelectionListener() {
			public final void widgetDefaultSelected(SelectionEvent ssSe) {;}
			public final void widgetSelected(SelectionEvent ssSe) {
				stopServer();
			}
		});
		
		NyxSwtUtil.createLabel(contentComp, "", SWT.RIGHT, 1);
		
		openTab(contentComp, "AuthGate操作");
	}
	
	/** サーバーを起動する
	 */
	protected final void startServer() {
		SplashWindow splash = new SplashWindow(authGate.getShell());
		
		try {
			splash.begin(2);
			splash.nextStep("起動中です。");

			// The returned process is not waited on; the server goes on running on its own after
			// this application exits.
			Process server = launchServer("start");
			
			splash.dispose();
			
			NyxSwtUtil.showInfo(authGate.getShell(), 
				"開始しました。",
				"サーバー起動処理を開始しました。\nデータベースを開放するためにこのアプリケーションは終了します。"
			);
			
			// The window must close after a start, because the message tells the user the
			// application ends so that the database is released for the server.
			authGate.close();
		} catch(Exception ssEx) {
			splash.dispose();
			
			NyxSwtUtil.showError(authGate.getShell(),
				"サーバー起動時にエラーが発生しました。",
				ssEx
			);
		}
	}
	
	/** サーバーを停止する
	 */
	protected final void stopServer() {
		SplashWindow splash = new SplashWindow(authGate.getShell());
		
		try {
			splash.begin(2);
			splash.nextStep("停止中です。");
			
			Process terminator = launchServer("stop");
			
			// Waits for the stop process so that the completion message appears only after it
			// exits; its exit code is not read.
			terminator.waitFor();
			
			splash.dispose();
			
			NyxSwtUtil.showInfo(authGate.getShell(), "完了しました。", "サーバー停止処理が完了しました。");
		} catch(Exception ssEx) {
			splash.dispose();
			
			NyxSwtUtil.showError(authGate.getShell(),
				"サーバー停止時にエラーが発生しました。",
				ssEx
			);
		}
	}
	
	/** サーバプロセスを起動する
	 * @param servertMode 起動・停止どちらかのモード文字列
	 * @return 並行処理で経過監視可能な{@link Process}
	 * @throws Exception 起動に失敗した場合
	 */
	private Process launchServer(final String servertMode) 
	throws Exception {
		ArrayList<String> cmd = new ArrayList<String>();
		cmd.add("java");

		//****
		// JVMコマンドラインオプションを追加
		//****
		final String AUTHGATE_BASE_DIR		= "pkg.authgate.server.home";
		final String authgateBaseKey	= NyxAuthGate.resourceBundle.getString(AUTHGATE_BASE_DIR + ".key");
		final String authgateBaseDir	= NyxAuthGate.resourceBundle.getString(AUTHGATE_BASE_DIR);
		final File	 authgateBaseD	= new File(authgateBaseDir);
		// The system property name is the value of the bundle key with the .key suffix, and its
		// value is the absolute server home; the temp directory below is also placed inside that
		// home.
		cmd.add("-D" + authgateBaseKey + "=" + authgateBaseD.getAbsolutePath());
		
		cmd.add("-Djava.io.tmpdir=" + new File(authgateBaseD, "temp").getAbsolutePath());
		cmd.add("-Djava.util.logging.manager=" + NyxAuthGate.resourceBundle.getString("pkg.authgate.server.logmrg"));
		
		// Requires authGate.authority to be set, which OpenDbAction does before it creates this
		// action; with a null authority this line throws NullPointerException, and the caller
		// shows that as an error.
		cmd.add("-Dnyx.db.baseuri=" + this.authGate.authority.baseUri);
		cmd.add("-Dnyx.db.name=" + this.authGate.authority.name);
		
		cmd.add(NyxAuthGate.resourceBundle.getString("pkg.authgate.server.bootstrap"));		
		cmd.add(servertMode);
		
		final String SERVER_LIB_DIR	= "pkg.authgate.server.libdir";
		final String serverLibDir	= NyxAuthGate.resourceBundle.getString(SERVER_LIB_DIR);

		//****
		// プロセスビルダーを起動
		//****
		ProcessBuilder serverProcessBuilder = new ProcessBuilder(cmd);
		// Merging stderr into stdout and appending both to logs/catalina.out under the home means
		// no pipe is left unread by this process, and output from earlier runs is kept.
		serverProcessBuilder.redirectErrorStream(true);
		serverProcessBuilder.redirectOutput(ProcessBuilder.Redirect.appendTo(new File(authgateBaseD, "logs/catalina.out")));
		
		StringBuffer cpBuf = new StringBuffer();
		// listFiles returns null when the path is not a readable directory, which becomes
		// FileNotFoundException. Every entry, jar or not, is added in the order listFiles returns,
		// each followed by the path separator.
		File[] libs = new File(serverLibDir).listFiles();
		if(libs == null) {
			throw new FileNotFoundException("ライブラリディレクトリが見つかりません。" + serverLibDir);
		}
		for(int i = 0; i < libs.length; i++) {
			cpBuf.append(libs[i].getAbsolutePath());
			cpBuf.append(File.pathSeparatorChar);
		}
		
		libs = new File(authgateBaseD, "bin/").listFiles();
		if(libs == null) {
			throw new FileNotFoundException("サーブレットライブラリディレクトリが見つかりません。" + authgateBaseD.getAbsolutePath() + "bin/");
		}
		for(int i = 0; i < libs.length; i++) {
			cpBuf.append(libs[i].getAbsolutePath());
			cpBuf.append(File.pathSeparatorChar);
		}
		
		Map<String, String> env = serverProcessBuilder.environment();
		// The command has no -cp option, so the child JVM takes its class path from this variable,
		// which is set only in the child's environment.
		env.put("CLASSPATH", cpBuf.toString());
		// パスワードはコマンドラインに載せず、環境変数で渡す
		env.put("NYX_STOREPASS", this.authGate.authority.storePassword());
		env.put("NYX_KEYPASS", this.authGate.authority.keyPassword());
		// Relative paths in the child, such as its own file lookups, resolve against the server
		// home.
		serverProcessBuilder.directory(authgateBaseD);
		
		Process	launcher = serverProcessBuilder.start();
		
		// This goes to the application log file, because the NyxAuthGate static block redirected
		// System.out there.
		System.out.println("set CLASSPATH=" + cpBuf.toString());
		
		// Echoes the command on one line; an argument starting with a password property prefix is
		// cut after its '=' and shown as ****.
		Iterator<String> cmdIterator = cmd.iterator();
		while(cmdIterator.hasNext()) {
			String arg = cmdIterator.next();
			// パスワードはログに出力しない
			if(arg.startsWith("-Dnyx.storepass=") || arg.startsWith("-Dnyx.keypass=")) {
				arg = arg.substring(0, arg.indexOf('=') + 1) + "****";
			}
			System.out.print(arg + " ");
		}
		System.out.println();
		
		return launcher;
	}
}

/*
 * Builds and runs the main JFace application window. A static initializer loads the window size,
 * title and log file paths from a resource bundle and redirects standard output and error to those
 * files. The constructor wires a File menu and a status line, and createContents puts a styled tab
 * folder inside a horizontal sash. Action classes then add their panels through addTab and read or
 * set the public authority field, which updateStatus uses to pick the status text. main opens the
 * window in blocking mode and disposes the display after it closes.
 */
package jp.valsarel.pkg.server.swt;

import java.io.File;
import java.io.PrintStream;
import java.util.ResourceBundle;

import jp.valsarel.NyxLicense;
import jp.valsarel.pkg.db.AttributeAuthority;
import jp.valsarel.pkg.server.swt.action.BootstrapAction;
import jp.valsarel.pkg.server.swt.action.OpenDbAction;
import jp.valsarel.pkg.server.swt.action.VersionInfoAction;
import jp.valsarel.pkg.swt.action.ExitAction;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/** AuthGate SWT/SWTアプリケーションウィンドウ
 */
public class NyxAuthGate 
extends ApplicationWindow {
	/** リソースバンドル */
	public static final ResourceBundle resourceBundle;
	/** ウィンドウ幅 */
	public static final int shellWidth;
	/** ウィンドウ高さ */
	public static final int shellHeight;
	/** ウィンドウタイトル */
	public static final String shellTitle;
	
	static {
		// Called first in the static block, so it runs before the bundle is read or any static
		// field is set; an exception thrown here fails class initialization.
		NyxLicense.checkLicense();

		resourceBundle = ResourceBundle.getBundle("jp.valsarel.pkg.server.swt.default");
		
		// Width and height must be integer strings; Integer.parseInt throws NumberFormatException
		// on anything else, which also fails class initialization, so no window opens.
		shellWidth			= Integer.parseInt(resourceBundle.getString("pkg.authgate.swt.shell.width"));
		shellHeight			= Integer.parseInt(resourceBundle.getString("pkg.authgate.swt.shell.height"));
		shellTitle			= resourceBundle.getString("pkg.authgate.swt.shell.title");
		
		// Failures opening the log files are only printed. If setErr succeeded and setOut then
		// fails, the trace goes to the new error log file, not the console.
		try {
			System.setErr(new PrintStream(resourceBundle.getString("pkg.authgate.swt.err.log.src")));
			System.setOut(new PrintStream(resourceBundle.getString("pkg.authgate.swt.app.log.src")));
		} catch(Exception ssSysEx) {
			ssSysEx.printStackTrace();
		}
	}

	/** ウィンドウアイコン画像 */
	private Image iconImage = null;

	/** データベースを開くアクション */
	private OpenDbAction openDbAction;
	/** AuthGate操作アクション */
	public BootstrapAction bootstrapAction;
	/** 属性認証局 */
	public AttributeAuthority		authority;

	//****
	// ウィンドウコンポーネント
	//****
	/** コンテンツSashForm */
	protected Composite contentSash;
	
	/**
	 * Parent of the panels added through addTab; it is null until createContents runs, so the
	 * actions that build panels in it only work once the window is open.
	 */
	public CTabFolder tabFolder;
	
	/** コンストラクタ
	 * @throws Exception
	 */
	public NyxAuthGate() 
	throws Exception {
		super(null);

		// Built before addMenuBar because createMenuManager, which addMenuBar calls, adds this
		// field to the File menu.
		openDbAction = new OpenDbAction(this);
		addMenuBar();
		addStatusLine();
	}
	
	/** (non-Javadoc)
	 * @see org.eclipse.jface.window.ApplicationWindow#createContents(org.eclipse.swt.widgets.Composite)
	 */
	protected final Control createContents(Composite parent) {
		//****
		// コンポーネントの作成
		//****
		contentSash		= new SashForm(parent, SWT.HORIZONTAL);

		Display display = Display.getCurrent();
		
		Color	selectedElementColor	= display.getSystemColor(SWT.COLOR_TITLE_FOREGROUND);
		Color	selectedTabGradient	= display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND);
		Color	selectedTabGradient2	= display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT);
		
		tabFolder = new CTabFolder(contentSash, SWT.BORDER);
		tabFolder.setTabHeight(25);
		tabFolder.setSimple(false);
		tabFolder.setSelectionForeground(selectedElementColor);
		// The two title colours form the selected tab's gradient; the percent array {100} places
		// the second colour at the tab's full height, and true makes the gradient vertical.
		tabFolder.setSelectionBackground(
			new Color[] {
				selectedTabGradient,
				selectedTabGradient2
			},
			new int[] {100},
			true
		);
		
		// At this point authority is still null, so the first status shown is the prompt to open
		// or create a database.
		updateStatus();
		
		return parent;
	}
	
	/**
	 * Picks the status text only from whether authority has been set; once OpenDbAction stores an
	 * AttributeAuthority, a later call shows the second message.
	 */
	public final void updateStatus() {
		if(this.authority == null) {
			setStatus("データベースを開くか、新規にデータベースを作成してください。");
		} else {
			setStatus("データベースを選択してください。");
		}
	}
	
	/**
	 * Wraps the given control in a new tab of tabFolder and selects it, so the new panel comes to
	 * the front; the control should have tabFolder as its parent, as the actions' panels do.
	 */
	public final CTabItem addTab(Control contentComp, String tabTitle) {
		//****
		// パネルの構築
		//****
		CTabItem cItem = new CTabItem(tabFolder, SWT.NULL);
		cItem.setText(tabTitle);
		cItem.setControl(contentComp);
		tabFolder.setSelection(cItem);
		
		return cItem;
	}

	/** (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected final void configureShell(Shell shell) {
		super.configureShell(shell);
		
		//****
		// 設定ファイルからShellサイズを読み込む
		//****
		shell.setSize(shellWidth, shellHeight);
		
		//****
		// 画面中央に配置
		//****
		centerShell(shell);
		
		//****
		// Shellタイトルを設定
		//****
		shell.setText(shellTitle);
		
		//****
		// アイコン設定
		//****
		final String iconPath = resourceBundle.getString("pkg.authgate.swt.shell.icon");
		// The icon is optional: if the file is missing, the default icon stays and iconImage stays
		// null, so close has nothing to dispose.
		File iconFile = new File(iconPath);
		if(iconFile.exists()) {
			iconImage = new Image(shell.getDisplay(), iconPath);
			shell.setImage(iconImage);
		}
	}
	
	/**
	 * Centres the shell using its current bounds, so it must run after setSize. For example, a
	 * 1920x1080 display and an 800x600 shell give (560, 240); a shell larger than the display gets
	 * negative coordinates.
	 */
	public static void centerShell(Shell shell) {
		shell.getSize();
		Rectangle	bounds = shell.getBounds();
		Rectangle	displayBounds = shell.getDisplay().getBounds();
		int xPos = (displayBounds.width - bounds.width) / 2;
		int yPos = (displayBounds.height - bounds.height) / 2;
		shell.setLocation(xPos, yPos);
	}
	
	/** (non-Javadoc)
	 * @see org.eclipse.jface.window.ApplicationWindow#createMenuManager()
	 */
	protected final MenuManager createMenuManager() {
		//****
		// メニューマネージャの作成
		//****
		MenuManager menuMng = new MenuManager();
				
		//****
		// 「ファイル」メニューの作成
		//****
		MenuManager fileMenuMng = new MenuManager("ファイル(&F)");
		
		// Only the open action is put on the menu; BootstrapAction is reached from OpenDbAction
		// after a database opens.
		fileMenuMng.add(openDbAction);
		fileMenuMng.add(new ExitAction(this));
		
		menuMng.add(fileMenuMng);
			
		//****
		// 「ヘルプ」メニューの作成
		//****
		MenuManager helpMenuMng = new MenuManager("ヘルプ(&H)");
		
		helpMenuMng.add(new VersionInfoAction(this));

		menuMng.add(helpMenuMng);	
		
		return menuMng;
	}
	
	//****
	// (non-Javadoc)@see org.eclipse.jface.window.ApplicationWindow#close()
	//****
	@Override
	public final boolean close() {
		//****
		// ウィンドウアイコン画像の解放
		//****
		if(iconImage != null) {
			// This window created the image, so it disposes it here; the isDisposed check keeps a
			// repeated close from disposing it twice.
			if(!iconImage.isDisposed()) {
				iconImage.dispose();
			}
		}
		
		return super.close();
	}

	/** エントリーポイント
	 * @param args コマンド引数
	 */
	public static void main(String[] args) {
		try {
			NyxAuthGate authGate = new NyxAuthGate();
			// A blocking open runs the event loop until the window closes, so the display is
			// disposed only after the user is done.
			authGate.setBlockOnOpen(true);
			authGate.open();
			Display.getCurrent().dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Main window of the CA desktop application, built on the shared Application base class. Class
 * initialization runs the license check, loads the settings bundle and redirects standard error
 * and output to log files. main builds the window and starts it through showSplash. Until
 * openAuthority receives a CertificateAuthority, the Tools menu holds only a placeholder.
 * openAuthority then creates each configured action by reflection and stacks its icon on the panel
 * that populateTabs made.
 */
package jp.valsarel.pkg.ca.swt;

import java.io.PrintStream;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import jp.valsarel.NyxLicense;
import jp.valsarel.pkg.PkgClassUtil;
import jp.valsarel.pkg.ca.swt.action.CaMessageAction;
import jp.valsarel.pkg.ca.swt.action.CaNewDbAction;
import jp.valsarel.pkg.ca.swt.action.CaOpenDbAction;
import jp.valsarel.pkg.ca.swt.action.CaVersionInfoAction;
import jp.valsarel.pkg.db.CertificateAuthority;
import jp.valsarel.pkg.db.NyxPkgDbException;
import jp.valsarel.pkg.swt.Application;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.action.AbstractAction;
import jp.valsarel.pkg.swt.action.ActionIcon;
import jp.valsarel.pkg.swt.action.ExitAction;
import jp.valsarel.pkg.swt.action.NewDbAction;
import jp.valsarel.pkg.swt.action.OpenDbAction;

import org.eclipse.draw2d.Panel;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Composite;

public class NyxTrustAnchor extends Application implements InitCaListener {

	static {
		// ライセンスチェック開始。
		NyxLicense.checkLicense();
	}

	/**
	 * Static initializers run in text order, so this bundle loads after the license check. A key
	 * missing among those read at class load makes class initialization fail.
	 */
	public static final ResourceBundle resourceBundle = PropertyResourceBundle.getBundle("jp.valsarel.pkg.ca.swt.default");

	/**
	 * A non-numeric value throws NumberFormatException while the class loads.
	 */
	public static final int shellWidth = Integer.parseInt(resourceBundle.getString("pkg.ca.swt.shell.width"));
	public static final int shellHeight = Integer.parseInt(resourceBundle.getString("pkg.ca.swt.shell.height"));

	/**
	 * ツリーメニューの幅です。
	 */
	public static final int leftTreeWidth = Integer.parseInt(resourceBundle.getString("pkg.ca.swt.left.tree.width"));

	static {
		// The result is discarded, so the only effect is that a missing title key fails here, at
		// class load.
		resourceBundle.getString("pkg.ca.swt.shell.title");

		// ログファイルの設定：標準エラーと標準出力。
		try {
			// The error stream is redirected first, so a failure to open the output log is printed
			// into the new error log.
			System.setErr(new PrintStream(resourceBundle.getString("pkg.ca.swt.err.log.src")));
			System.setOut(new PrintStream(resourceBundle.getString("pkg.ca.swt.app.log.src")));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Set by openAuthority, and null until a database is opened or built. initContents picks its
	 * status text from it.
	 */
	public CertificateAuthority certificateAuthority;

	/**
	 * 操作メニュー表示用パネルです。
	 */
	protected Panel operationPanel = null;

	public NyxTrustAnchor() {
		super(null);
	}

	public final void showSplash() throws NyxPkgDbException {
		super.runStartup(resourceBundle.getString("pkg.ca.swt.splash.image.src"));
	}

	/** {@inheritDoc} */
	@Override
	protected final void populateTabs(CTabFolder tabFolder) {
		// 操作パネル用のコンポジットを作成します。
		Composite composite = NyxSwtUtil.createComposite(tabFolder, SWT.NO_FOCUS | SWT.BORDER);
		composite.setBackground(composite.getDisplay().getSystemColor(SWT.COLOR_WHITE));

		// Draw2D Panelを作りつけます。
		operationPanel = NyxSwtUtil.createCanvasPanel(composite, SWT.NONE);

		// openAuthority places its action icons on operationPanel, so it relies on this method
		// having run first.
		addBackgroundTab(composite, "操作");
	}

	/** {@inheritDoc} */
	@Override
	protected final MenuManager createMenuManager() {
		MenuManager menuManager = new MenuManager();

		MenuManager fileMenuManager = new MenuManager("ファイル(&F)");
		fileMenuManager.add(new CaNewDbAction(this));
		fileMenuManager.add(new CaOpenDbAction(this));
		fileMenuManager.add(new ExitAction(this));
		menuManager.add(fileMenuManager);

		// Unlike File and Help, the Tools submenu is kept in the inherited menuManager field. It
		// starts with a placeholder item saying that menus appear once a database is read.
		this.menuManager = new MenuManager("ツール(&T)");
		this.menuManager.add(new CaMessageAction(this, "データベースを読込むとメニューが追加されます。", false));
		menuManager.add(this.menuManager);

		MenuManager helpMenuManager = new MenuManager("ヘルプ(&H)");
		helpMenuManager.add(new CaVersionInfoAction(this));
		menuManager.add(helpMenuManager);

		return menuManager;
	}

	/** {@inheritDoc} */
	@Override
	protected final int getPrimaryWeight() {
		// The tree width is used directly as the primary pane's weight.
		return leftTreeWidth;
	}

	/** {@inheritDoc} */
	@Override
	protected final int getWidth() {
		return shellWidth;
	}

	/** {@inheritDoc} */
	@Override
	protected final int getHeight() {
		return shellHeight;
	}

	/** {@inheritDoc} */
	@Override
	protected final String getIconPath() {
		return resourceBundle.getString("pkg.ca.swt.shell.icon");
	}

	/** {@inheritDoc} */
	@Override
	protected final String getTitle() {
		return resourceBundle.getString("pkg.ca.swt.shell.title");
	}

	/** {@inheritDoc} */
	@Override
	public final void initContents() {
		if (certificateAuthority == null) {
			setStatus("データベースを開くか、新規にデータベースを作成してください。");
		} else {
			setStatus("CA業務を開始できます。");
		}
	}

	/**
	 * Entry i of the bundle gives the class under pkg.ca.swt.action.clazz.i and the icon under
	 * pkg.ca.swt.action.img.i. The count key gives the number of entries to read.
	 */
	public final void openAuthority(CertificateAuthority ca) {
		try {
			this.certificateAuthority = ca;
			// A null CA clears the field and returns before removeAllActions, so the existing
			// actions stay.
			if (this.certificateAuthority == null) {
				return;
			}
			// 既存のメニュー項目を全削除。
			removeAllActions();

			// メニュー項目を追加します。
			int actionCount = Integer.parseInt(resourceBundle.getString("pkg.ca.swt.action.count"));
			String className;
			String iconPath;
			AbstractAction action;
			int heightByicon = 0;
			for (int i = 0; i < actionCount; i++) {
				try {
					className = resourceBundle.getString("pkg.ca.swt.action.clazz." + i);
					iconPath = resourceBundle.getString("pkg.ca.swt.action.img." + i);
				} catch (Exception e) {
					// A missing key stops loading at that index, so later entries are skipped even
					// if the count is larger.
					break;
				}
				action = (AbstractAction) PkgClassUtil.createInstanceWithArgs(className, new Class[] { NyxTrustAnchor.class }, this);
				ActionIcon actionIcon = createActionIcon(action, iconPath, 0, heightByicon);
				// Icons stack downward from y=0 with a 2-pixel gap. With icons 48 pixels tall, the
				// next ones start at y=50, then y=100.
				heightByicon = heightByicon + actionIcon.getBounds().height + 2;
				addAction(action);
			}

			setStatus("CA業務の準備が出来ました。");
		} catch (Exception e) {
			// A bad count or a reflection failure ends the loop. Actions already added remain, and
			// the ready status is not set.
			NyxSwtUtil.showError(getShell(), "CAデータベース読み込み中にエラーが発生しました。", e);
		}
	}

	private ActionIcon createActionIcon(AbstractAction action, String iconPath, int x, int y) {
		return new ActionIcon(operationPanel, action.getText(), iconPath, action, x, y);
	}

	/**
	 * Failures are only printed, and after class initialization that output goes to the error log
	 * file.
	 */
	public static void main(String[] args) {
		try {
			NyxTrustAnchor trustAnchor = new NyxTrustAnchor();
			trustAnchor.showSplash();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void finalize() throws Throwable {
		if (iconImage != null) {
			iconImage.dispose();
		}
		super.finalize();
	}

	@Override
	protected final OpenDbAction createOpenDbAction() {
		// Lets the base class create the CA-specific open and new-database actions.
		return new CaOpenDbAction(this);
	}

	@Override
	protected final NewDbAction createNewDbAction() {
		return new CaNewDbAction(this);
	}
}

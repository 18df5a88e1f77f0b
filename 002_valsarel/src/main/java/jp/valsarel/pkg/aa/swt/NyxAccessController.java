/*
 * Runs the desktop window for managing an attribute-authority database. A static initializer runs
 * a license check, then loads a resource bundle whose keys give the window size, tree width, icon,
 * title and splash image. It also sends standard error and output to log files named in that
 * bundle. The window shows a database tree in the primary tab folder and forms in the secondary
 * one. The public authority field is the shared state that actions set after opening or building a
 * database, after which refreshTree reloads the tree and addDbActions swaps the placeholder Tools
 * entry for the database actions.
 */
package jp.valsarel.pkg.aa.swt;

import java.io.PrintStream;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import jp.valsarel.NyxLicense;
import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.xml.PersonDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccessBuilder.AUTH_TYPE;
import jp.valsarel.pkg.aa.swt.action.AaMessageAction;
import jp.valsarel.pkg.aa.swt.action.AaNewDbAction;
import jp.valsarel.pkg.aa.swt.action.AaOpenDbAction;
import jp.valsarel.pkg.aa.swt.action.AaVersionInfoAction;
import jp.valsarel.pkg.aa.swt.action.NormalizationAction;
import jp.valsarel.pkg.aa.swt.action.SSOServerControlAction;
import jp.valsarel.pkg.aa.swt.table.ActivityMultiAddDbAction;
import jp.valsarel.pkg.aa.swt.table.PersonMultiAddDbAction;
import jp.valsarel.pkg.db.AttributeAuthority;
import jp.valsarel.pkg.db.NyxPkgDbException;
import jp.valsarel.pkg.swt.Application;
import jp.valsarel.pkg.swt.action.ExitAction;
import jp.valsarel.pkg.swt.action.NewDbAction;
import jp.valsarel.pkg.swt.action.OpenDbAction;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;

public class NyxAccessController extends Application {
	
	public static final ResourceBundle bundle;
	
	public static final int shellWidth;
	public static final int shellHeight;
	
	public static final int leftTreeWidth;
	
	static {
		// Runs before the bundle is read, so it happens before any setting is loaded.
		NyxLicense.checkLicense();
		bundle = PropertyResourceBundle.getBundle("jp.valsarel.pkg.aa.swt.default");
		
		// A missing key or non-numeric value throws here, inside class initialization, so the
		// class fails to load rather than running with some default size.
		shellWidth = Integer.parseInt(bundle.getString("pkg.aa.swt.shell.width"));
		shellHeight = Integer.parseInt(bundle.getString("pkg.aa.swt.shell.height"));
		
		leftTreeWidth = Integer.parseInt(bundle.getString("pkg.aa.swt.left.tree.width"));
		
		// the title is looked up here, but the value is not used
		bundle.getString("pkg.aa.swt.shell.title");
		
		ready = true;
		
		try {
			// The error stream is swapped first. If its file cannot be opened, output is left as
			// it was. If only the output file fails, the stack trace goes into the new error log.
			PrintStream err = new PrintStream(bundle.getString("pkg.aa.swt.err.log.src"));
			System.setErr(err);
			PrintStream out = new PrintStream(bundle.getString("pkg.aa.swt.app.log.src"));
			System.setOut(out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Built in populateTabs; refreshTree dereferences it, so refreshTree must not be called before
	 * the tabs exist.
	 */
	protected TreeViewer treeViewer = null;
	
	/**
	 * Null until a database is opened or built; the tree input, the status text and the database
	 * actions all read it.
	 */
	public AttributeAuthority authority;
	
	public static boolean ready;
	
	public NyxAccessController() throws Exception {
		super(null);
		addStatusLine();
	}
	
	public final void showSplashImage() throws NyxPkgDbException {
		super.runStartup(bundle.getString("pkg.aa.swt.splash.image.src"));
	}
	
	@Override
	protected final void populateTabs(CTabFolder tabFolder) {
		
		treeViewer = new TreeViewer(primaryTabFolder, SWT.NONE);
		addBackgroundTab(treeViewer.getTree(), "データベースエクスプローラ");
		// The input is authority, which may still be null at this point; refreshTree sets it again
		// once a database is loaded.
		treeViewer.setContentProvider(new DbaTreeContentProvider(this));
		treeViewer.setLabelProvider(new DbaTreeLabelProvider());
		treeViewer.addSelectionChangedListener(new DbaTreeSelectionChangedListener(this));
		treeViewer.setInput(authority);
		// Expands the first two tree levels whenever input is set.
		treeViewer.setAutoExpandLevel(2);
		
	}
	
	@Override
	protected final MenuManager createMenuManager() {
		
		MenuManager menuManager = new MenuManager();
		
		MenuManager fileMenuManager = new MenuManager("ファイル(&F)");
		fileMenuManager.add(new AaNewDbAction(this));
		fileMenuManager.add(new AaOpenDbAction(this));
		fileMenuManager.add(new ExitAction(this));
		menuManager.add(fileMenuManager);
		
		// this.menuManager must be set before addToolMessage, which adds to it. It holds the Tools
		// menu, whose entries are replaced whenever a database is loaded.
		this.menuManager = new MenuManager("ツール(&T)");
		addToolMessage("データベースを読込むとメニューが追加されます。");
		menuManager.add(this.menuManager);
		
		MenuManager helpMenuManager = new MenuManager("ヘルプ(&H)");
		helpMenuManager.add(new AaVersionInfoAction(this));
		menuManager.add(helpMenuManager);
		
		return menuManager;
	}
	
	/**
	 * Empties the Tools menu and leaves a single message entry in it; createMenuManager uses this
	 * for the hint shown before any database is loaded.
	 */
	public final void addToolMessage(String message) {
		removeAllActions();
		menuManager.add(new AaMessageAction(this, message, false));
	}
	
	/**
	 * Requires a non-null authority. Old entries are removed first so loading a second database
	 * does not duplicate them, and if getPersonDbAccess throws, the Tools menu is left empty. The
	 * activity action gets the activity store reached through the person store's authorization
	 * access, both under AUTH_TYPE.IDCD_AUTH.
	 */
	public final void addDbActions() throws NyxBaseDbException {
		removeAllActions();
		PersonDbAccess personDb = authority.getPersonDbAccess(AUTH_TYPE.IDCD_AUTH);
		addAction(new NormalizationAction(this));
		addAction(new PersonMultiAddDbAction(this, personDb));
		addAction(new ActivityMultiAddDbAction(this, personDb.getAuthorizationDbAccess().getActivityDb()));
		addAction(new SSOServerControlAction(this));
	}
	
	@Override
	protected final int getPrimaryWeight() {
		// The configured tree width is handed to the base class as the primary pane weight.
		return leftTreeWidth;
	}
	
	@Override
	protected final int getWidth() {
		return shellWidth;
	}
	
	@Override
	protected final int getHeight() {
		return shellHeight;
	}
	
	@Override
	protected final String getIconPath() {
		return bundle.getString("pkg.aa.swt.shell.icon");
	}
	
	@Override
	protected final String getTitle() {
		return bundle.getString("pkg.aa.swt.shell.title");
	}
	
	@Override
	public final void initContents() {
		// With no database yet, the status asks the user to open or create one.
		if (authority == null) {
			setStatus("データベースを開くか、新規にデータベースを作成してください。");
			return;
		}
		setStatus("データベースを選択してください。");
	}
	
	@Override
	public final CTabFolder getTabFolder() {
		// Forms such as the new-database tab open here, beside the tree.
		return secondaryTabFolder;
	}
	
	public final void refreshTree() {
		// Resetting the input makes the viewer rebuild from the current authority, including after
		// it was replaced or restored.
		treeViewer.setInput(authority);
	}
	
	/**
	 * Builds the window and starts it through the splash; any failure is printed to the redirected
	 * error stream.
	 */
	public static void main(String[] args) {
		try {
			NyxAccessController sampleDialog = new NyxAccessController();
			sampleDialog.showSplashImage();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected final OpenDbAction createOpenDbAction() {
		// Factory hooks let the base class create this package's open and new actions.
		return new AaOpenDbAction(this);
	}
	
	@Override
	protected final NewDbAction createNewDbAction() {
		return new AaNewDbAction(this);
	}
	
}

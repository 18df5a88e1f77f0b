/*
 * Abstract JFace main window that a subclass completes through its abstract hooks for title, icon,
 * size, tabs, menu and database actions. runStartup drives start-up in a fixed order: it shows a
 * SplashWindow, adds the menu bar, and creates the window, which makes JFace call configureShell
 * and createContents. It then opens or creates the database through the two actions, opens the
 * window until it is closed, and disposes the display. createContents builds a horizontal splitter
 * holding a resident primary tab folder on the left and a closable secondary tab folder on the
 * right. The public methods let other classes add and select tabs, toggle maximizing and edit the
 * menu through these shared fields.
 */
package jp.valsarel.pkg.swt;

import java.io.File;
import java.util.PropertyResourceBundle;

import jp.valsarel.NyxLicense;
import jp.valsarel.pkg.db.NyxPkgDbException;
import jp.valsarel.pkg.swt.action.AbstractAction;
import jp.valsarel.pkg.swt.action.NewDbAction;
import jp.valsarel.pkg.swt.action.OpenDbAction;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public abstract class Application extends ApplicationWindow {
	static{
		// Class initialization runs the license check before any Application subclass can be
		// constructed.
		NyxLicense.checkLicense();
		// Loading the same bundle that NyxSwtUtil.bundle uses makes a missing bundle fail here
		// with a MissingResourceException, before any window is built.
		PropertyResourceBundle.getBundle( "jp.valsarel.pkg.swt.default" );
	}
	
	/**  ウインドウの中央にコントロールを配置するスプリッター */														
	protected SashForm splitter  = null;
	/** スプリッターの右側のタブ */												
	protected CTabFolder secondaryTabFolder = null;
	/** スプリッターの左側に常駐するタブ */													
	protected CTabFolder primaryTabFolder = null;
	/** アプリケーションにセットするメニュー */											
	protected MenuManager menuManager;
	/** アイコン */
	protected Image iconImage = null;
	
	
	/**
	 * コンストラクタ<br>
	 * 
	 * @param parentShell 親のシェル
	 */
	protected Application( Shell parentShell ){
		super( parentShell );
		// ApplicationWindow only honours a status line requested before create() builds the shell,
		// so the request is made in the constructor.
		addStatusLine();
	}
	/**
	 * ウインドウの初期化処理を実行します
	 * 
	 * @param splashImage スプラッシュ画像のパス(不要な場合はnull)
	 * @throws NyxPkgDbException データベースの処理に失敗
	 */
	protected final void runStartup( String splashImage ) throws NyxPkgDbException{
		// スプラッシュウインドウの表示
		//------------------------------------------------------------------
		SplashWindow splash = new SplashWindow( splashImage );
		// Two steps are announced because the two nextStep calls below, for the menu and the
		// window, bring the bar to 2. The splash is then passed to the database actions as their
		// progress listener.
		splash.begin( 2 );
		
		// メニューの初期化
		//------------------------------------------------------------------
		splash.nextStep( "メニューを構築しています。" );
		// The menu bar must likewise be requested before create(); ApplicationWindow then obtains
		// its MenuManager from the subclass's createMenuManager.
		addMenuBar();
		
		// ウインドウの初期化
		//------------------------------------------------------------------
		splash.nextStep( "ウインドウを構築しています。" );
		// create() builds the shell and so runs configureShell and createContents, meaning
		// subclass hooks such as getWidth, populateTabs and initContents run here, before any
		// database work.
		create();
		
		// With blocking on, the later open() runs the event loop and returns only after the window
		// is closed, which is why the display can be disposed right after it.
		setBlockOnOpen( true );
		
		// データベースの読み込み
		//------------------------------------------------------------------
		OpenDbAction openDbAction = createOpenDbAction();
		NewDbAction newDbAction = createNewDbAction();
		
		// The open action runs first, then loadDatabase reads from the directory given by the
		// bundle key, reporting progress to the splash.
		openDbAction.run();
		String baseDir = NyxSwtUtil.bundle.getString( "pkg.db.resolver.baseuri.path" );
		try{
			openDbAction.loadDatabase( baseDir, splash );
			// Valid input leads to a connection; otherwise the new-database path below is taken.
			if( openDbAction.isInputValid() ){
				openDbAction.connect( splash );
			}
			else{
				// The base directory is created first so the new-database action is given a
				// directory that exists even on a first start.
				new File( baseDir ).mkdirs();
				newDbAction.run();
				newDbAction.setDbDir( baseDir );
				
				openDbAction.closeTab();
			}
		}
		catch( Exception e ){
			// Any exception from loading or connecting falls back to the same new-database path
			// after an error dialog. showError disposes the splash before opening the dialog, so
			// the later commit call sees a disposed splash and does nothing.
			openDbAction.closeTab();
			NyxSwtUtil.showError( getShell(), "データベースが見つかりません。", splash, e );
			newDbAction.run();
			newDbAction.setDbDir( baseDir );
			
			openDbAction.closeTab();
		}
		
		// ウインドウの表示
		//------------------------------------------------------------------
		splash.commit( "完了しました。" );
		// The splash is released before open(), which blocks until the main window closes.
		splash.dispose();
		open();
		
		// ディスプレイのクローズ
		//------------------------------------------------------------------
		Display.getCurrent().dispose();
	}
	@Override protected final Control createContents( Composite parent ){
		// The split starts with weights getPrimaryWeight() and getWidth() minus that value; for
		// example, a width of 1000 and a primary weight of 250 give a 250:750 split.
		splitter = new SashForm( parent, SWT.HORIZONTAL );
		// Title-bar system colours give both tab folders the same selected-tab look, with a
		// gradient from the title background to its gradient colour.
		Display display = Display.getCurrent();
		Color selectedElementColor = display.getSystemColor( SWT.COLOR_TITLE_FOREGROUND );
		Color selectedTabGradient = display.getSystemColor( SWT.COLOR_TITLE_BACKGROUND );
		Color selectedTabGradient2 = display.getSystemColor( SWT.COLOR_TITLE_BACKGROUND_GRADIENT );
		
		// 左側のタブの作成
		//------------------------------------------------------------------
		primaryTabFolder = new CTabFolder( splitter, SWT.BORDER );
		primaryTabFolder.setTabHeight( 25 );
		primaryTabFolder.setSimple( false );
		primaryTabFolder.setSelectionForeground( selectedElementColor );
		primaryTabFolder.setSelectionBackground( new Color[]{ selectedTabGradient, selectedTabGradient2}, new int[]{100}, true );
		primaryTabFolder.addMouseListener( new MouseAdapter(){
			@Override public final void mouseDoubleClick( MouseEvent evt ){
				// Double-clicking the left folder toggles it between filling the whole splitter
				// and the normal split.
				if( splitter.getMaximizedControl() == primaryTabFolder ){
					splitter.setMaximizedControl( null );
				}
				else{
					splitter.setMaximizedControl( primaryTabFolder );
				}
			}
		});
		// secondaryTabFolder is still null at this point, so populateTabs must not use addTab or
		// the other secondary-tab methods.
		populateTabs( primaryTabFolder );
		
		// 右側の伸縮タブの作成
		//------------------------------------------------------------------
		secondaryTabFolder = new CTabFolder( splitter, SWT.CLOSE | SWT.BORDER );
		secondaryTabFolder.setTabHeight( 25 );
		secondaryTabFolder.setSimple( false );
		secondaryTabFolder.setSelectionForeground( selectedElementColor );
		secondaryTabFolder.setSelectionBackground( new Color[]{ selectedTabGradient, selectedTabGradient2}, new int[]{100}, true );
		secondaryTabFolder.addMouseListener( new MouseAdapter(){
			public final void mouseDoubleClick( MouseEvent evt ){
				// Unlike the left folder, a double-click here restores the split whenever any
				// control is maximized, including the left folder, and otherwise maximizes this
				// folder.
				if( splitter.getMaximizedControl() != null ){
					splitter.setMaximizedControl( null );
				}
				else{
					splitter.setMaximizedControl( secondaryTabFolder );
				}
			}
		});
		
		// スプリッタの調整
		//------------------------------------------------------------------
		splitter.setWeights( new int[]{getPrimaryWeight(),getWidth()-getPrimaryWeight()} );
		
		// カスタムの初期化
		//------------------------------------------------------------------
		initContents();
		
		return parent;
	}
	// 初期化メソッド群
	//--------------------------------------------------------------------------------------------------------------------------------
	/**
	 * タイトルを取得します。
	 * @return タイトル文字列
	 */
	protected abstract String getTitle();
	/**
	 * アイコン画像のパスを取得します
	 * @return アイコン画像のパス
	 */
	protected abstract String getIconPath();
	/**
	 * 初期ウインドウの幅を取得します
	 * @return 初期ウインドウの幅
	 */
	protected abstract int getWidth();
	/**
	 * 初期ウインドウの高さを取得します。
	 * @return 初期ウインドウの高さ
	 */
	protected abstract int getHeight();
	/**
	 * スプリッタ左側のウエイトを取得します。
	 * @return スプリッタ左側のウエイト
	 */
	protected abstract int getPrimaryWeight();
	/**
	 * 常駐タブを追加します
	 * @param tabFolder タブフォルダ
	 */
	protected abstract void populateTabs( CTabFolder tabFolder );
	/**
	 * その他の情報を初期化します。ウインドウ表示直前に実行されます。
	 */
	public abstract void initContents();
	
	// 外部クラス用のメソッド群(ウインドウを操作する)
	//--------------------------------------------------------------------------------------------------------------------------------
	/**
	 * セカンダリタブに選択リスナーを登録します
	 * @param listener セカンダリタブに登録する選択リスナー
	 */
	public final void addTabSelectionListener( SelectionListener listener ){
		// This method and the other tab methods below work on folders made in createContents, so
		// they only work after create() has run.
		secondaryTabFolder.addSelectionListener( listener );
	}
	/**
	 * セカンダリタブから選択リスナーを解除します
	 * @param listener セカンダリタブに登録された選択リスナー
	 */
	public final void removeTabSelectionListener( SelectionListener listener ){
		secondaryTabFolder.removeSelectionListener( listener );
	}
	/**
	 * セカンダリタブを取得します。
	 * @return セカンダリタブ
	 */
	public CTabFolder getTabFolder(){
		return secondaryTabFolder;
	}
	/**
	 * セカンダリタブを最大化します
	 * @param isMaximized 最大化する場合(true/false)
	 */
	public final void setMaximized( boolean isMaximized ){
		if( isMaximized ){
			splitter.setMaximizedControl( secondaryTabFolder );
		}
		else{
			splitter.setMaximizedControl( null );
		}
	}
	/**
	 * 指定されたタブを選択状態にします
	 * @param item 対象となるタブ
	 */
	public final void selectTab( CTabItem item ){
		// A null item is ignored instead of being passed to setSelection.
		if( item == null ){
			return;
		}
		secondaryTabFolder.setSelection( item );
	}

	/**
	 * セカンダリタブにタブ要素を追加し、選択状態にします
	 * @param element 追加するコントロール要素
	 * @param title タグのタイトル
	 * @return 作成したタグ
	 */
	public final CTabItem addTab( Control element, String title ){
		// The new tab is appended to the right folder and selected at once; element must have
		// secondaryTabFolder as its parent, as CTabItem.setControl requires.
		CTabItem tabItem = new CTabItem( secondaryTabFolder, SWT.NONE );
		tabItem.setText( title );
		tabItem.setControl( element );
		secondaryTabFolder.setSelection( tabItem );
		return tabItem;
	}
	/**
	 * 常駐タブにタブ要素を追加します(選択状態にはしません)
	 * @param element 追加するコントロール要素
	 * @param title タブのタイトル
	 * @return 作成したタグ
	 */
	public final CTabItem addBackgroundTab( Control element, String title ){
		// Same as addTab but on the left folder, and the current selection is left unchanged.
		CTabItem tabItem = new CTabItem( primaryTabFolder, SWT.NONE );
		tabItem.setText( title );
		tabItem.setControl( element );
		return tabItem;
	}
	
	// 内部用のメソッド群
	//--------------------------------------------------------------------------------------------------------------------------------
	/**
	 * shellの設定を行う
	 * @see org.eclipse.jface.window.ApplicationWindow#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected final void configureShell( Shell shell ){
		// JFace calls this during create(). The size is set before centering because centerShell
		// reads the current bounds.
		super.configureShell( shell );
		shell.setSize( getWidth(), getHeight() );
		centerShell( shell );
		shell.setText( getTitle() );

		String iconPath = getIconPath();
		// getIconPath must not return null, since new File(null) throws. The icon is loaded only
		// when the file exists and is kept in iconImage so close() can dispose it.
		if( new File( iconPath ).exists() ){
			iconImage = new Image( shell.getDisplay(), iconPath );
			shell.setImage( iconImage );
		}
	}
	
	/**
	 * ウインドウを画面中央に表示させます
	 * 
	 * @param shell 対象となるシェル
	 */
	public static void centerShell( Shell shell ){
		shell.getSize();
		// Centres by halving the spare space in each direction: a 1920x1080 display and an 800x600
		// shell give location (560, 240).
		Rectangle shellRect = shell.getBounds();
		
		Rectangle desktopRect = shell.getDisplay().getBounds();
		shell.setLocation( 
				(desktopRect.width - shellRect.width)/2,
				(desktopRect.height- shellRect.height)/2	);
	}
	/**
	 * メニューにアクションを追加します
	 * @param action 追加するアクション
	 */
	public final void addAction( AbstractAction action ){
		// This class never assigns the menuManager field itself, so it must be set before this or
		// removeAllActions is called.
		menuManager.add( action );
	}
	/**
	 * メニューからすべてのアクションを削除します
	 */
	public final void removeAllActions(){
		menuManager.removeAll();
	}
	/**
	 * メニューマネージャを生成します
	 * 
	 * @return メニューマネージャ
	 */
	protected abstract MenuManager createMenuManager();
	
	/**
	 * 閉じる際の処理
	 * 
	 * 生成したアイコンイメージを解放してからウインドウを閉じます。
	 *   
	 * @see org.eclipse.jface.window.ApplicationWindow#close()
	 */
	@Override	
	public final boolean close(){
		// The icon is freed before the window closes, and the isDisposed check keeps a repeated
		// close from disposing it twice.
		if( iconImage != null && !iconImage.isDisposed() ){
			iconImage.dispose();
		}
		return super.close();
	}
	
	/**
	 * DB接続用のアクションを生成します
	 * @return 新規アクション
	 */
	protected abstract OpenDbAction createOpenDbAction();
	
	/**
	 * DB新規作成用アクションを作成します
	 * @return 新規作成用のアクション
	 */
	protected abstract NewDbAction createNewDbAction();
}

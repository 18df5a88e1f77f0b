package jp.valsarel.pkg.swt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.xml.Condition;
import jp.valsarel.base.db.xml.StatusCdDbAccess;
import jp.valsarel.base.db.xml.XrefDbAccess;

import org.eclipse.draw2d.CompoundBorder;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.LightweightSystem;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.Panel;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * SWTで共通に利用される機能用クラス<br>
 */
public class NyxSwtUtil {
	
	/**
	 * Loaded when the class is initialized; a missing bundle fails initialization. It has the same
	 * base name as the bundle Application loads in its static block.
	 */
	public static final ResourceBundle bundle = PropertyResourceBundle.getBundle( "jp.valsarel.pkg.swt.default" );
	
	/**
	 * コントロールの底にラベルを生成します
	 * @param parent 親コントロール
	 * @param value テキスト値
	 * @param style 表示スタイル(左・中央・右揃え等)
	 * @param horizontalSpan 水平方向のスパン(何列占有するか)
	 * @return 生成したラベル
	 */
	public static Label createLabel( Composite parent, String value, int style, int horizontalSpan ){
		// The layout data assumes a GridLayout parent. A null value becomes an empty label, since
		// SWT rejects null text.
		GridData labelData = new GridData();
		labelData.grabExcessHorizontalSpace = true;
		labelData.horizontalAlignment = GridData.FILL;
		labelData.horizontalSpan = horizontalSpan;
		
		Label label = new Label( parent, style );
		label.setText( value == null ? "" : value );
		label.setLayoutData( labelData );
		return label;
	}

	/**
	 * コントロールの下にテキストフィールドを生成します
	 * @param parent 親コントロール
	 * @param value テキスト値
	 * @param style 表示スタイル(左・中央・右揃え等)
	 * @param horizontalSpan 水平方向のスパン(何列占有するか)
	 * @return 生成したテキストフィールド
	 */
	public static Text createText( Composite parent, String value, int style, int horizontalSpan ){
		// Same layout data and null handling as createLabel.
		GridData labelData = new GridData();
		labelData.grabExcessHorizontalSpace = true;
		labelData.horizontalAlignment = GridData.FILL;
		labelData.horizontalSpan = horizontalSpan;
		
		Text text = new Text( parent, style );
		text.setText( value == null ? "" : value );
		text.setLayoutData( labelData );
		return text;
	}
	
	/**
	 * コントロールの底にボタンを生成します
	 * @param parent 親コントロール
	 * @param value テキスト値
	 * @param style 表示スタイル(左・中央・右揃え等)
	 * @param horizontalSpan 水平方向のスパン(何列占有するか)
	 * @return 生成したテキストボタン
	 */
	public static Button createButton( Composite parent, String value, int style, int horizontalSpan ){
		// Same layout data and null handling as createLabel.
		GridData buttonData = new GridData();
		buttonData.horizontalSpan = horizontalSpan;
		buttonData.grabExcessHorizontalSpace = true;
		buttonData.horizontalAlignment = GridData.FILL;
		
		Button button = new Button( parent, style );
		button.setText( value == null ? "" : value );
		button.setLayoutData( buttonData );
		return button;
	}
	
	/**
	 * 利用可能フラグのコンボボックスを生成します
	 * @param parent 親コントロール
	 * @param selectValue 選択値
	 * @param style 表示スタイル(左・中央・右揃え等)
	 * @param horizontalSpan 水平方向のスパン(何列占有するか)
	 * @return 生成したコンボボックス
	 */
	public static Combo createStatusCombo( Composite parent, String selectValue, int style, int horizontalSpan ){
		// Only the two status extensions are offered. A selectValue matching neither leaves the
		// combo unselected.
		return NyxSwtUtil.createCombo( parent,
				new String[]{ StatusCdDbAccess.ENABLE_EXTENSION, StatusCdDbAccess.DISABLE_EXTENSION },
				selectValue, 
				style, 
				horizontalSpan );
	}
	
	/**
	 * コンボボックスを生成します
	 * @param parent 親コントロール
	 * @param itemValues 表示候補の文字列
	 * @param selectValue 現在選択される文字列(見つからない場合は未選択状態)
	 * @param style 表示スタイル(左・中央・右揃え等)
	 * @param horizontalSpan 水平方向のスパン(何列占有するか)
	 * @return 生成したコンボボックス
	 */
	public static Combo createCombo( Composite parent, List itemValues, String selectValue, int style, int horizontalSpan ){
		// Each element is cast to String; any other element type throws ClassCastException.
		String[] itemArray = new String[itemValues.size()];
		for( int ii=0; ii<itemArray.length; ++ii ){
			itemArray[ii] = (String)itemValues.get( ii );
		}
		return createCombo( parent, itemArray, selectValue, style, horizontalSpan );
	}
	
	/**
	 * コンボボックスを生成します
	 * @param parent 親コントロール
	 * @param itemValues 表示候補の文字列
	 * @param selectValue 現在選択される文字列(見つからない場合は未選択状態)
	 * @param style 表示スタイル(左・中央・右揃え等)
	 * @param horizontalSpan 水平方向のスパン(何列占有するか)
	 * @return 生成したコンボボックス
	 */
	public static Combo createCombo( Composite parent, String[] itemValues, String selectValue, int style, int horizontalSpan ){
		GridData comboData = new GridData();
		comboData.horizontalSpan = horizontalSpan;
		comboData.grabExcessHorizontalSpace = true;
		comboData.horizontalAlignment = GridData.FILL;
		
		Combo combo = new Combo( parent, style );
		
		// -1 means no match. With duplicate items the last match wins. A null selectValue never
		// matches, and a null item throws NullPointerException in the loop.
		int selectIndex = -1;
		for( int ii=0; ii<itemValues.length; ++ii ){
			if( itemValues[ii].equals( selectValue ) ){
				selectIndex = ii;
			}
		}
		// Items are set before select(), which ignores indices outside the current item range.
		combo.setItems( itemValues );
		if( selectIndex > -1 ){
			combo.select( selectIndex );
		}
		combo.setLayoutData( comboData );
		return combo;
	}

	/**
	 * コントロールにコンポジットを生成します
	 * @param parent 親コントロール
	 * @return 生成したコンポジット
	 */
	public static Composite createComposite( Composite parent ){
		// The default style keeps the composite from taking keyboard focus.
		return NyxSwtUtil.createComposite( parent, SWT.NO_FOCUS );
	}
	
	/**
	 * コントロールにコンポジットを生成します
	 * @param parent 親コントロール
	 * @param style 表示スタイル
	 * @return 生成したコンポジット
	 */
	public static Composite createComposite( Composite parent, int style ){
		Composite composite = new Composite( parent, style );
		// One equal-width column. The composite fills and grabs space in both directions inside a
		// GridLayout parent.
		composite.setLayout( new GridLayout( 1, true ) );
		
		GridData compositeData = new GridData();
		compositeData.horizontalAlignment = GridData.FILL;
		compositeData.verticalAlignment   = GridData.FILL;
		compositeData.grabExcessHorizontalSpace = true;
		compositeData.grabExcessVerticalSpace   = true;
		
		composite.setLayoutData( compositeData );
		return composite;
	}
	
	/**
	 * ディレクトリ選択ダイアログをオープンします
	 * @param parent シェル
	 * @param message ダイアログに表示するメッセージ
	 * @return 選択されたディレクトリのパス
	 */
	public static String chooseDirectory( Shell parent, String message ){
		DirectoryDialog dialog = new DirectoryDialog( parent );
		dialog.setMessage( message );
		String selectedDirPath = dialog.open();
		// Cancel gives null. An empty path is also mapped to null, so callers only need to test
		// for null.
		return selectedDirPath == null || "".equals( selectedDirPath )
			? null
			: selectedDirPath;
	}
	
	/**
	 * ファイル選択ダイアログをオープンします
	 * @param parent シェル
	 * @param style 表示スタイル
	 * @return 選択したファイルパス
	 */
	public static String chooseFile( Shell parent, int style ){
		// No filter, an empty title and a null message, so no info dialog opens before the file
		// dialog.
		return chooseFile( parent, style, null, "", null );
	}
	
	/**
	 * ファイル選択ダイアログをオープンします
	 * @param parent シェル
	 * @param style 表示スタイル
	 * @param message 情報メッセージ
	 * @return 選択したファイルパス
	 */
	public static String chooseFile( Shell parent, int style, String message ){
		return chooseFile( parent, style, null, "", message );
	}
	
	/**
	 * ファイル選択ダイアログをオープンします
	 * @param parent シェル
	 * @param style 表示スタイル
	 * @param filterExtensions 表示するファイルの指定
	 * @param dialogTitle ダイアログに表示するタイトル
	 * @param message 情報メッセージ
	 * @return 選択したファイルパス
	 */
	public static String chooseFile( Shell parent, int style, String[] filterExtensions, String dialogTitle, String message ){
		if( message != null ){
			// The info dialog is modal and must be dismissed before the file dialog opens.
			showInfo( parent, dialogTitle, message );
		}
		
		FileDialog fileDialog = new FileDialog( parent, style );
		if( filterExtensions != null ){
			// These strings are the extension patterns used to filter the listed files.
			fileDialog.setFilterExtensions( filterExtensions );
		}
		String selectedFilePath = fileDialog.open();
		return selectedFilePath == null || "".equals( selectedFilePath )
			? null
			: selectedFilePath;
	}
	
	/**
	 * エラー情報ダイアログを開きます
	 * @param parent 親シェル
	 * @param message エラーメッセージ
	 */
	public static void showError( Shell parent, String message ){
		showError( parent, message, (SplashWindow)null, (Exception)null );
	}
	
	/**
	 * エラー情報ダイアログを開きます
	 * @param parent 親シェル
	 * @param message エラーメッセージ
	 * @param exception エラーによって発生したエクセプション(スタックトレースを出力する)
	 */
	public static void showError( Shell parent, String message, Exception exception ){
		showError( parent, message, null, exception );
	}
	
	/**
	 * エラー情報ダイアログを開きます
	 * @param parent 親シェル
	 * @param message エラーメッセージ
	 * @param splash スプラッシュウインドウ
	 */
	public static void showError( Shell parent, String message, SplashWindow splash ){
		showError( parent, message, splash, null );
	}
	
	/**
	 * エラー情報ダイアログを開きます
	 * @param parent 親シェル
	 * @param message エラーメッセージ
	 * @param splash スプラッシュウインドウ
	 * @param exception エラーによって発生したエクセプション（スタックトレースを出力する)
	 */
	public static void showError( Shell parent, String message, SplashWindow splash, Exception exception ){
		// The splash is created SWT.ON_TOP and is disposed before the modal dialog opens. Its
		// later begin, nextStep and commit calls then return early.
		if( splash != null && !splash.isDisposed() ){
			splash.dispose();
		}
		MessageDialog.openError( parent, "エラーが発生しました。", message );
		if( exception != null ){
			// The trace goes to standard error only after the dialog is dismissed.
			exception.printStackTrace();
		}
	}
	
	/**
	 * 確認情報ダイアログを開きます
	 * @param parent 親シェル
	 * @param message 確認メッセージ
	 * @return YESで選択された場合はtrue、NOで選択された場合はfalse
	 */
	public static boolean confirm( Shell parent, String message ){
		return NyxSwtUtil.confirm( parent, null, message );
	}
	
	/**
	 * 確認情報ダイアログを開きます
	 * @param parent 親シェル
	 * @param title ダイアログに表示するタイトル
	 * @param message 確認メッセージ
	 * @return YESで選択された場合はtrue、NOで選択された場合はfalse
	 */
	public static boolean confirm( Shell parent, String title, String message ){
		// A null title is replaced by an empty string.
		return MessageDialog.openQuestion( parent, title == null ? "" : title, message );
	}
	
	/**
	 * 情報ダイアログを開きます
	 * @param parent 親シェル
	 * @param title ダイアログに表示するタイトル
	 * @param message 情報メッセージ
	 */
	public static void showInfo( Shell parent, String title, String message ){
		showInfo( parent, title, message, null, null );
	}
	
	/**
	 * 情報ダイアログを開きます
	 * @param parent 親シェル
	 * @param title ダイアログに表示するタイトル
	 * @param message 情報メッセージ
	 * @param splash スプラッシュウインドウ
	 */
	public static void showInfo( Shell parent, String title, String message, SplashWindow splash ){
		showInfo( parent, title, message, splash, null );
	}
	
	/**
	 * 情報ダイアログを開きます
	 * @param parent 親シェル
	 * @param title ダイアログに表示するタイトル
	 * @param message 情報メッセージ
	 * @param splash スプラッシュウインドウ
	 * @param e エラーによって発生したエクセプション（スタックトレースを出力する)
	 */
	public static void showInfo( Shell parent, String title, String message, SplashWindow splash, Exception e ){
		if( splash != null && !splash.isDisposed() ){
			splash.dispose();
		}
		MessageDialog.openInformation( parent, title == null ? "" : title, message );
		if( e != null ){
			e.printStackTrace();
		}
	}
	
	/**
	 * コントロールの下にコンボボックスを生成します
	 * @param parent 親コントロール
	 * @param xref コンボの内容
	 * @param viewName 検索するビュー
	 * @param kindCd コンボの種別コード
	 * @param selectCd 選択されるコード
	 * @param style 表示スタイル
	 * @param horizontalSpan 水平方向のスパン(何列占有するか)
	 * @return 作成したコンボ
	 * @throws NyxBaseDbException データベースの処理に失敗
	 */
	public static Combo createCombo( Composite parent, XrefDbAccess xref, String viewName, String kindCd, String selectCd, int style, int horizontalSpan ) throws NyxBaseDbException{
		
		// DBの再読み込み
		//--------------------------------------------------------------------------------------------------------
		xref.rollback();
		
		// コンボにセットするアイテムの取得
		//--------------------------------------------------------------------------------------------------------
		List itemList = xref.searchView( viewName, kindCd, new Condition() );
		
		// コンボの作成
		//--------------------------------------------------------------------------------------------------------
		Combo codeCombo = createCombo( parent, 
				itemList, 
				selectCd,
				style,
				horizontalSpan );
		return codeCombo;
	}
	
	/** 利用可能フラグのコンボボックスを生成します ({@link #createStatusCombo}) */
	public static Combo createCombo( Composite parent, String selectValue, int style, int horizontalSpan ){
		return createStatusCombo( parent, selectValue, style, horizontalSpan );
	}
	
	/** データベースのビューからコンボボックスを生成します ({@link #createCombo(Composite, XrefDbAccess, String, String, String, int, int)}) */
	public static Combo createDbCombo( Composite parent, XrefDbAccess xref, String viewName, String kindCd, String selectCd, int style, int horizontalSpan ) throws NyxBaseDbException{
		return createCombo( parent, xref, viewName, kindCd, selectCd, style, horizontalSpan );
	}
	
	/** データベースのビューからコンボボックスを生成します ({@link #createCombo(Composite, XrefDbAccess, String, String, String, int, int)}) */
	public static Combo createSearchCombo( Composite parent, XrefDbAccess xref, String viewName, String kindCd, String selectCd, int style, int horizontalSpan ) throws NyxBaseDbException{
		return createCombo( parent, xref, viewName, kindCd, selectCd, style, horizontalSpan );
	}
	
	/** ファイル選択ダイアログをオープンします ({@link #chooseFile(Shell, int, String)}) */
	public static String openFileDialog( Shell parent, int style, String message ){
		return chooseFile( parent, style, message );
	}
	
	/** エラー情報ダイアログを開きます ({@link #showError(Shell, String, Exception)}) */
	public static void showException( Shell parent, String message, Exception exception ){
		showError( parent, message, exception );
	}
	
	/** エラー情報ダイアログを開きます ({@link #showError(Shell, String, SplashWindow, Exception)}) */
	public static void showException( Shell parent, String message, SplashWindow splash, Exception exception ){
		showError( parent, message, splash, exception );
	}
	
	/** エラー情報ダイアログを開きます ({@link #showError(Shell, String, SplashWindow, Exception)}) */
	public static void showSplashException( Shell parent, String message, SplashWindow splash, Exception exception ){
		showError( parent, message, splash, exception );
	}
	
	/** エラー情報ダイアログを開きます ({@link #showError(Shell, String, Exception)}) */
	public static void showErrorDialog( Shell parent, String message, Exception exception ){
		showError( parent, message, exception );
	}
	
	/** エラー情報ダイアログを開きます ({@link #showError(Shell, String, SplashWindow)}) */
	public static void showSplashError( Shell parent, String message, SplashWindow splash ){
		showError( parent, message, splash );
	}
	
	/** タイトルなしの情報ダイアログを開きます ({@link #showInfo(Shell, String, String)}) */
	public static void showMessage( Shell parent, String message ){
		showInfo( parent, "", message );
	}
	
	/**
	 * 図形に子供図形を追加して、そのコンポジットを返却します
	 * @param parent 親コンポジット
	 * @param x x座標
	 * @param y y座標
	 * @return 追加されたコンポジット
	 */
	public static Panel addPanel( org.eclipse.draw2d.Panel parent, int x, int y ){
		// A width and height of -1 in an XYLayout constraint give the child its preferred size.
		return addPanel( parent, x, y, -1, -1 );
	}

	/**
	 * 図形に子供図形を追加して、そのコンポジットを返却します
	 * @param parent 親コンポジット
	 * @param x x座標
	 * @param y y座標
	 * @param width 横幅
	 * @param height 縦幅
	 * @return 追加されたコンポジット
	 */
	public static Panel addPanel( org.eclipse.draw2d.Panel parent, int x, int y, int width, int height ){
		Panel child = new Panel();
		child.setBackgroundColor( Display.getCurrent().getSystemColor( SWT.COLOR_WHITE ) );
		child.setLayoutManager( new XYLayout() );
		// The Rectangle is a layout constraint, so the parent needs an XYLayout, which every panel
		// made here has.
		parent.add( child, new Rectangle( x, y, width, height ) );
		return child;
	}
	
	/**
	 * コントロールの底にcanvasを生成し、キャンパスにpanelを生成して、そのpanelを返却します
	 * @param parent 親コントロール
	 * @param style 表示スタイル
	 * @return 生成したpanel
	 */
	public static Panel createCanvasPanel( org.eclipse.swt.widgets.Composite parent, int style ){
		Canvas canvas = new Canvas( parent, style );
		GridData canvasData = new GridData();
		canvasData.horizontalAlignment = GridData.FILL;
		canvasData.verticalAlignment   = GridData.FILL;
		canvasData.grabExcessHorizontalSpace = true;
		canvasData.grabExcessVerticalSpace   = true;
		canvas.setLayoutData( canvasData );
		
		canvas.setBackground( canvas.getDisplay().getSystemColor( SWT.COLOR_WHITE ));
		
		// The lightweight system paints the panel as the canvas root. Children of the panel need
		// Rectangle constraints, as addPanel and addLabel provide.
		LightweightSystem lwsys = new LightweightSystem( canvas );
		
		Panel panel = new Panel();
		panel.setLayoutManager( new XYLayout() );
		lwsys.setContents( panel );
		
		return panel;
	}
	
	/**
	 * label を追加します
	 * @param parent 親コントロール
	 * @param str label の文字列
	 * @param x x座標
	 * @param y y座標
	 * @return 生成したlabel
	 */
	public static org.eclipse.draw2d.Label addLabel( Figure parent, String str, int x, int y ){
		return addLabel( parent, str, x, y, -1, -1 );
	}
	
	/**
	 * label を追加します
	 * @param parent 親コントロール
	 * @param str label の文字列
	 * @param x x座標
	 * @param y y座標
	 * @param width 横幅
	 * @param height 縦幅
	 * @return 生成したlabel
	 */
	public static org.eclipse.draw2d.Label addLabel( Figure parent, String str, int x, int y, int width, int height ){
		org.eclipse.draw2d.Label label = new org.eclipse.draw2d.Label( str );
		Rectangle bounds   = new Rectangle( x, y, width, height );
		// The label is added first and then constrained. The parent's layout must accept a
		// Rectangle constraint, as XYLayout does.
		parent.add( label );
		parent.setConstraint( label, bounds );
		return label;
	}
	
	/**
	 * obj に背景色を設定します。
	 * @param obj 対象となる図形要素
	 * @param bg 背景色
	 */
	public static void setColors( Figure obj, Color bg ){
		setColors( obj, bg, null );
	}
	
	/**
	 * obj に背景色と前景色を設定します。
	 * @param obj 対象となる図形要素
	 * @param bg 背景色
	 * @param fg 前景色
	 */
	public static void setColors( Figure obj, Color bg, Color fg ){
		// A null color leaves that color unchanged.
		if( fg != null ){
			obj.setForegroundColor( fg );
		}
		if( bg != null ){
			obj.setBackgroundColor( bg );
		}

	}
	
	/**
	 * 図形要素にフォントを指定します
	 * @param obj 対象となる図形要素
	 * @param size フォントサイズ
	 * @param style フォントスタイル（太字・斜め等)
	 */
	public static void setFont( Figure obj, int size, int style ){
		setFont( obj, size, style, null );
	}
	
	/**
	 * 図形要素にフォントを指定します
	 * @param obj 対象となる図形要素
	 * @param size フォントサイズ
	 * @param style フォントスタイル（太字・斜め等)
	 * @param fontName 使用するフォント名
	 */
	public static void setFont( Figure obj, int size, int style, String fontName ){
		Display display = Display.getCurrent();
		Font systemFont = display.getSystemFont();
		FontData[] fontData = systemFont.getFontData();
		// With no font data the figure keeps its current font.
		if( fontData == null || fontData.length < 1){
			return;
		}
		
		// Only the first FontData entry is used. It keeps the system font's name unless fontName
		// is non-empty, and size is the height in points.
		fontData[0].setHeight( size );
		fontData[0].setStyle( style );
		if( fontName != null && !"".equals( fontName ) ){
			fontData[0].setName( fontName );
		}
		Font font = getCachedFont( display, fontData[0] );
		obj.setFont( font );
	}
	
	/** 生成済みフォントの共有キャッシュ */
	private static final Map fontCache = new HashMap();
	
	private static synchronized Font getCachedFont( Display display, FontData data ){
		Font font = (Font)fontCache.get( data );
		if( font == null || font.isDisposed() ){
			font = new Font( display, data );
			fontCache.put( data, font );
		}
		return font;
	}
	
	/**
	 * 図形要素に枠を設定します
	 * @param obj 対象となる図形要素
	 * @param color 枠の色
	 * @param margin マージン
	 */
	public static void setBorder( Figure obj, Color color, int margin ){
		obj.setBorder( 
				new CompoundBorder( 
						new LineBorder( color ),
						new MarginBorder( margin ) ) );
	}
	
	/**
	 * label を追加して、そのlabel にカーソルとして SWT.CURSOR_HAND を適用させます
	 * @param parent 親コントロール
	 * @param str label の文字列
	 * @param x x座標
	 * @param y y座標
	 * @return カーソルを設定した label
	 */
	public static org.eclipse.draw2d.Label addCursorLabel( Figure parent, String str, int x, int y ){
		return addCursorLabel( parent, str, x, y, -1, -1 );
	}
	
	/**
	 * label を追加して、そのlabel にカーソルとして SWT.CURSOR_HAND を適用させます
	 * @param parent 親コントロール
	 * @param str label の文字列
	 * @param x x座標
	 * @param y y座標
	 * @param width 横幅
	 * @param height 縦幅
	 * @return カーソルを設定した label
	 */
	public static org.eclipse.draw2d.Label addCursorLabel( Figure parent, String str, int x, int y, int width, int height ){
		Display display = Display.getCurrent();

		// The label is placed through addLabel, so bounds of -1 give it its preferred size.
		org.eclipse.draw2d.Label label = NyxSwtUtil.addLabel( parent, str, x, y, width, height );
		// 文字色を青にしてハンドカーソルを設定
		NyxSwtUtil.setColors( label, null, display.getSystemColor( SWT.COLOR_BLUE ) );
		label.setCursor( display.getSystemCursor( SWT.CURSOR_HAND ) );
		
		return label;
	}
}

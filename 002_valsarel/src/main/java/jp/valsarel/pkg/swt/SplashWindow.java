/*
 * A small always-on-top start-up window that shows an optional image, a progress bar and a message
 * line, and is opened as soon as it is constructed. Every constructor goes through buildShell.
 * Callers then call begin with the number of steps, advance with nextStep, show a final text with
 * commit, and release the window with dispose or finish. As an AuthorityListener it can be handed
 * to database code to report progress. begin, nextStep and commit do nothing once the shell is
 * disposed, so an early dispose, as done by NyxSwtUtil's dialogs, is tolerated.
 */
package jp.valsarel.pkg.swt;

import java.io.File;

import jp.valsarel.pkg.db.event.AuthorityListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

/**
 * 起動処理を行う際に表示するスプラッシュウインドウ
 */
public class SplashWindow implements AuthorityListener{
	
	/**  表示するシェル */
	Shell shell;											
	/** 進捗を表示するプログレスバー */
	protected ProgressBar progressBar;	
	/** 進捗内容を表示するメッセージラベル */
	protected Label messageLabel = null;				
	/** 表示するイメージ(表示後には必ず解放を行うこと) */
	protected Image image;								
	/** 現在の進捗位置 */
	protected int currentStep = 0;			
	/** フレームの総数 */							
	protected int stepCount = 0;							
	
	/**
	 * 引数なしコンストラクタ<br>
	 * 親のシェルは指定されず、画像は表示されません
	 */
	public SplashWindow(){
		buildShell( null, null );
	}
	
	/**
	 * 親を指定したコンストラクタ<br>
	 * 
	 * @param parent 親となるシェル
	 */
	public SplashWindow( Shell parent ){
		buildShell( parent, null );
	}

	/**
	 * 表示する画像を指定したコンストラクタ<br>
	 * 
	 * @param imageFilePath 表示したい画像のパス文字列
	 */
	public SplashWindow( String imageFilePath ){
		buildShell( null, imageFilePath );
	}

	/**
	 * 親と表示画像を指定したコンストラクタ
	 * 
	 * @param parent 親となるシェル
	 * @param imageFilePath 表示したい画像のパス文字列
	 */
	public SplashWindow( Shell parent, String imageFilePath ){
		buildShell( parent, imageFilePath );
	}
	
	/**
	 * シェルの初期設定を行います<br>
	 * 
	 * @param parent 親のシェル
	 * @param imageFilePath 表示する画像のパス文字列
	 */
	protected final void buildShell( Shell parent, String imageFilePath ){
		// With a parent the splash belongs to that shell; without one it is a top-level shell, and
		// its display is read back for image loading and centering.
		shell = parent == null
			? new Shell( SWT.ON_TOP )
			: new Shell( parent, SWT.ON_TOP );
		Display display = shell.getDisplay();

		// レイアウトの設定
		//------------------------------------------------------------------
		shell.setLayout( new GridLayout( 1, true ) );
		
		GridData shellData = new GridData();
		shellData.horizontalAlignment = GridData.FILL;
		shellData.verticalAlignment   = GridData.FILL;
		shellData.grabExcessHorizontalSpace = true;
		shellData.grabExcessVerticalSpace   = true;
		
		shell.setLayoutData( shellData );
		
		// 画像の設定
		//------------------------------------------------------------------
		if( imageFilePath == null || "".equals( imageFilePath ) || !new File( imageFilePath ).exists() ){
			// Without a usable image file (null, empty or missing path) the window is only a
			// 400x50 strip for the bar and message.
			shell.setSize( 400, 50 );
		}else{
			// The image is owned by this object and freed in dispose(). The window is made 12
			// pixels wider and 50 taller than the image to leave room for the bar and message, so
			// a 300x200 image gives 312x250.
			image = new Image( display, imageFilePath );
			
			ImageData imageData = image.getImageData();
			shell.setSize( imageData.width+12, imageData.height+50 );
			
			Label imageLabel = new Label( shell, SWT.NONE );
			imageLabel.setImage( image );
		}

		// プログレスバーの設定
		//------------------------------------------------------------------
		progressBar = new ProgressBar( shell,SWT.NONE );
		GridData progressBarData = new GridData();
		progressBarData.horizontalAlignment = GridData.FILL;
		progressBarData.grabExcessHorizontalSpace = true;
		progressBarData.horizontalSpan = 5;
		progressBar.setLayoutData( progressBarData );
		
		// メッセージラベルの設定
		//------------------------------------------------------------------
		messageLabel = new Label( shell, SWT.RIGHT );
		GridData messageLabelData = new GridData();
		messageLabelData.horizontalAlignment = GridData.FILL;
		messageLabelData.grabExcessHorizontalSpace = true;
		messageLabelData.horizontalSpan = 5;
		messageLabel.setText( "" );
		messageLabel.setLayoutData( messageLabelData );
		
		// シェルの中央配置
		//------------------------------------------------------------------
		Rectangle shellRect = shell.getBounds();
		
		// Centring uses the size just set: a 1920x1080 display and a 400x50 shell place it at
		// (760, 515).
		Rectangle desktopRect = display.getBounds();
		int x = ( desktopRect.width - shellRect.width )/2;
		int y = ( desktopRect.height- shellRect.height)/2;
		shell.setLocation( x, y );
      
		// ウインドウを開く
		//------------------------------------------------------------------
		shell.open();
	}
	
	/**
	 * シェルを現在の位置より一段下に移動します
	 */
	public final void shiftDown(){
		Point hight = shell.getSize();
		Point point = shell.getLocation();
		// Moves the window down by its own height; for example, a 50-pixel-high splash at y=515
		// goes to y=565.
		shell.setLocation( point.x, point.y+hight.y );
	}
	
	/**
	 * シェルのクローズ処理を行います<br>
	 */
	public final void dispose(){
		// The label only displays the image, so the image has to be freed separately, before the
		// shell goes.
		if( image != null ){
			image.dispose();
		}
		shell.dispose();
	}
	
	/**
	 * スプラッシュの表示を終了します<br>
	 * シェルのクローズ処理を行います
	 */
	public final void finish(){
		dispose();
	}
	
	/**
	 * リスナーの名前を取得します<br>
	 * シェルの文字列表現を返します
	 * 
	 * @return シェルの文字列
	 * @see jp.valsarel.pkg.db.event.AuthorityListener#getListenerName()
	 */
	public String getListenerName(){
		return shell.toString();
	}

	/**
	 * 現在のシェルの表示処理を開始します
	 * 
	 * 連続的に呼び出すことができます
	 * 
	 * @param stepCount 表示ステップカウント
	 * @see jp.valsarel.pkg.db.event.AuthorityListener#begin(int)
	 */
	public void begin( int stepCount ){
		// The counters are reset, so begin can start a new phase on a splash already in use; the
		// bar then runs from 0 to stepCount.
		if( isDisposed() ){
			return;
		}
		
		this.currentStep = 0;
		this.stepCount = stepCount;
		progressBar.setMinimum( 0 );
		progressBar.setMaximum( stepCount );
		progressBar.setSelection( 0 );
	}
	/**
	 * 設定された全ステップ数を取得します。
	 * @return 全ステップ数
	 */
	public int getStepCount(){
		return stepCount;
	}
	
	/**
	 * 現在のシェルの表示処理を次に進めます<br>
	 * 
	 * 連続的に呼び出すことができます
	 * 
	 * @param msg ステップを進める際に表示する文字列
	 * @see jp.valsarel.pkg.db.event.AuthorityListener#nextStep(java.lang.String)
	 */
	public void nextStep( String msg ){
		if( isDisposed() ){
			return;
		}
		
		// The step is pre-incremented, so after begin(2) the first call shows 1 of 2 and the
		// second fills the bar.
		progressBar.setSelection( ++currentStep );
		messageLabel.setText( msg );
		
	}

	/**
	 * 表示処理の完了メッセージを表示します。<br>
	 * 
	 * 連続的に呼び出すことができます
	 * 
	 * @param msg 完了時に表示する文字列
	 * @see jp.valsarel.pkg.db.event.AuthorityListener#commit(java.lang.String)
	 */
	public void commit( String msg ){
		if( isDisposed() ){
			return;
		}
		
		// Only the message changes; the bar keeps its position.
		messageLabel.setText( msg );
	}

	/**
	 * シェルが終了したかどうかを判定します<br>
	 * 
	 * @return 既にクローズされたシェルの場合はtrue、それ以外の場合はfalse
	 */
	public boolean isDisposed(){
		// begin, nextStep and commit check this first, which makes them do nothing after dispose.
		return shell.isDisposed();
	}
	
}

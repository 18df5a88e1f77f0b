/*
 * Shows a logo image above a version string in a JFace dialog that has no buttons. The constructor
 * loads the logo only if the file exists. createDialogArea lays out the two labels, and a dispose
 * listener on the logo label frees the image together with the dialog's widgets.
 */
package jp.valsarel.pkg.swt;

import java.io.File;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * バージョン情報を表示するダイアログクラス
 */
public class VersionInfoDialog extends Dialog {
	

    private String version;									// システムのバージョン情報
	private Image logoImage;								// ロゴイメージ

    /**
     * コンストラクタ<br>
     * ロゴ画像のファイルが存在しない場合は画像なしでダイアログを生成します。
     * 
     * @param parent 親のシェル
     * @param logoImagePath ロゴ画像のパス
     * @param versionInfo 表示するバージョンの情報
     */
    public VersionInfoDialog( Shell parent, String logoImagePath, String versionInfo ) {
        super( parent );
        
        // バージョン情報の設定
        //------------------------------------------------------------------
        this.version = versionInfo;
        
        // ロゴイメージの設定
        //------------------------------------------------------------------
		File image = new File( logoImagePath );
		// A missing file leaves logoImage null, and the dialog then shows an empty logo label
		// above the version text.
		if( !image.exists() ){
			return;
		}
		// parent must be non-null, because its display is used to load the image.
		logoImage = new Image( parent.getDisplay(), image.getAbsolutePath() );
		
    }

    
	@Override
	protected final Control createDialogArea( Composite parent ) {
		
		// ウィンドウのタイトル設定
		//------------------------------------------------------------------
		getShell().setText( "バージョン情報" );

		// ダイアログエリアの作成
		//------------------------------------------------------------------
        Composite composite = (Composite) super.createDialogArea(parent);
		composite.setLayout( new GridLayout( 1, false ) );
		
		// ロゴ画像とバージョン情報のラベルを作成する
		//------------------------------------------------------------------
		Label logoLabel = NyxSwtUtil.createLabel( composite, "", SWT.CENTER | SWT.SHADOW_OUT, 1 );
		logoLabel.setImage( logoImage );
		// Tying disposal to the label frees the image whenever the dialog's widgets are disposed;
		// the null and isDisposed checks cover the case of a missing logo.
		logoLabel.addDisposeListener( new DisposeListener() {
			public void widgetDisposed( DisposeEvent e ) {
				if( logoImage != null && !logoImage.isDisposed() ){
					logoImage.dispose();
				}
			}
		} );
		NyxSwtUtil.createLabel( composite, version, SWT.CENTER | SWT.SHADOW_OUT, 1 );
		
        return composite;
    }
	
    
	/**
	 * Left empty, so no OK or Cancel button is created.
	 */
	protected final void createButtonsForButtonBar( Composite parent ) {
        // 何も表示しない
    }

    
	@Override
	protected final void buttonPressed( int buttonId ) {
        // The default handling runs first, then the dialog is closed.
        super.buttonPressed( buttonId );
        close();
    }

}

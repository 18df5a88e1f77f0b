/*
 * Menu action that closes the given JFace application window; the text sets the Q mnemonic and,
 * after the @, the Ctrl+Q accelerator.
 */
package jp.valsarel.pkg.swt.action;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;

/**
 * アプリケーションを終了するアクション。
 * 
 */
public class ExitAction extends Action {
    
    // 対処しているウィンドウ
    private ApplicationWindow window;
    
    // コンストラクタ
    public ExitAction(ApplicationWindow window) {

        super();
        
        this.window = window;
        this.setText("終了(&Q)@Ctrl+Q");
    }
    
    // 終了
    @Override
    public final void run() {
        
        window.close();
    }
}

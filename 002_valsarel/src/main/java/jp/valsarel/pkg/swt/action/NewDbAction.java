package jp.valsarel.pkg.swt.action;

import org.eclipse.swt.widgets.Label;

/**
 * 新しくデータベースを作成するためのアクション。
 * 
 */
public abstract class NewDbAction extends AbstractAction {
    
	/** 状態ラベル */ 
	protected Label statusLabel;
	
    // コンストラクタ
    public NewDbAction() {
        
        super();
        
        this.setText("新規データベース(&N)@Ctrl+N");
    }

    public final void setStatusText(String text) {
        
    	// statusLabel stays null until a subclass assigns it, so text set before then is dropped.
    	if (statusLabel == null) return;
    	statusLabel.setText(text);
    }
}

package jp.valsarel.pkg.swt.action;

import org.eclipse.swt.widgets.Label;

/**
 * 新しくデータベースを作成するためのアクション。
 * 
 */
public abstract class NewDbAction extends AbstractAction {
    
	/** データベース構築先ディレクトリのラベル */ 
	protected Label dbDirLabel;
	
    // コンストラクタ
    public NewDbAction() {
        
        super();
        
        this.setText("新規データベース(&N)@Ctrl+N");
    }

    public final void setDbDir(String text) {
        
    	// dbDirLabel stays null until a subclass assigns it, so text set before then is dropped.
    	if (dbDirLabel == null) return;
    	dbDirLabel.setText(text);
    }
}

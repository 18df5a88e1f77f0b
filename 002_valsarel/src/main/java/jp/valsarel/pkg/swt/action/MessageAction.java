/*
 * Action that shows its own name as the text of an information dialog on the application's shell;
 * the enabled flag passed in sets whether it can be triggered.
 */
package jp.valsarel.pkg.swt.action;

import jp.valsarel.pkg.swt.NyxSwtUtil;

/**
 * 任意のメッセージを情報ダイアログに表示するアクション。
 * 
 */
public abstract class MessageAction extends AbstractAction {
    
    private String message;
    
    /**
     * 
     * 
     * @param name このアクションの名前。実行後、この名前を情報ダイアログに表示する
     * @param enabled このアクションを有効にするならtrue
     */
    public MessageAction(String name, boolean enabled) {
        
        
        super();
        
        message = name;
        this.setEnabled(enabled);
        this.setText(name);
    }
    
    @Override
    public final void run() {
        
        NyxSwtUtil.showInfo(getApplication().getShell(), "", message);
    }
}

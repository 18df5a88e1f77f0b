/*
 * A draw2d icon that stands for an action. A panel placed at the given coordinates on the parent
 * holds a text label, with an image on it when an icon path is given. Double-clicking runs the
 * action, and hovering draws a line border around the label. The image is created here and
 * disposed in finalize.
 */
package jp.valsarel.pkg.swt.action;

import jp.valsarel.pkg.swt.NyxSwtUtil;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.Panel;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * アクションを代替表現するアイコン。
 * ダブルクリックでアクションを実行する。
 * 
 */
public class ActionIcon implements MouseListener, MouseMotionListener {
    
    /** このアイコンが配置された親パネル */
    protected Panel panel;
    
    /** このアイコンに設けられた画像 */
    protected Image image;
    
    /** このアイコンに設けられた文言ラベル */
    protected Label label;
    
    /** アクション */
    protected AbstractAction action;
    
    /** マウスが乗っている間ラベルに付ける枠線 */
    protected Border border;
    
    // コンストラクタ
    public ActionIcon(Panel parent, String name, String iconPath,
            AbstractAction action, int x, int y) {
        
        super();
        
        border = new LineBorder();
        
        // A null parent, name or action fails fast with NullPointerException; a null iconPath is
        // allowed and gives a text-only icon.
        if (parent == null) throw new NullPointerException("parent is null.");
        if (name == null) throw new NullPointerException("name is null.");
        if (action == null) throw new NullPointerException("action is null.");
        panel = NyxSwtUtil.addPanel(parent, x, y);
        
        if (iconPath != null) {
            image = new Image(Display.getCurrent(), iconPath);
            label = NyxSwtUtil.addLabel(panel, name, 0, 0);
            label.setIcon(image);
            label.addMouseListener(this);
            label.addMouseMotionListener(this);
            // The panel takes the image's pixel size, e.g. a 32x32 icon gives a 32x32 panel; in
            // the text-only branch the panel keeps the size addPanel gave it.
            panel.setSize(image.getBounds().width, image.getBounds().height);
            
        }
        else {
            // Here the label gets no listeners of its own; the panel listeners added below still
            // drive the border and the double-click.
            label = NyxSwtUtil.addLabel(panel, name, 0, 0);
        }
        
        this.action = action;
        panel.addMouseListener(this);
        panel.addMouseMotionListener(this);
    }
    
    public final Rectangle getBounds() {
        
        return panel.getBounds();
    }
    
    @Override
    public void finalize() throws Throwable {
        
        if (image != null) image.dispose();
        super.finalize();
    }
    
    public final void mouseDoubleClicked(MouseEvent evt) {
        
        // Both the panel and, in the image branch, the label forward double-clicks here.
        action.run();
    }
    
    public final void mouseDragged(MouseEvent evt) {
        
    }
    
    public final void mouseHover(MouseEvent evt) {
        
    }
    
    public final void mousePressed(MouseEvent evt) {
        
    }
    
    public final void mouseReleased(MouseEvent evt) {
        
    }
    
    public final void mouseEntered(MouseEvent evt) {
        
        label.setBorder(border);
    }
    
    public final void mouseExited(MouseEvent evt) {
        
        label.setBorder(null);
    }
    
    public final void mouseMoved(MouseEvent evt) {
        
    }
}

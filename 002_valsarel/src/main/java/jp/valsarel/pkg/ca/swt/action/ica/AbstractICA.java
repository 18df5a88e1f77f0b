/*
 * Base for tree menu actions on a certificate authority: a subclass gives a label, createMenuItem
 * adds a push item whose clicks reach the subclass's widgetSelected, and the helpers below show
 * errors and unwind a failed operation. The public fields are read by the helpers and subclasses
 * but never assigned in this class, so they must be set before an item is clicked; shell parents
 * every message box.
 */
package jp.valsarel.pkg.ca.swt.action.ica;

import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import jp.valsarel.pkg.db.CertificateAuthority;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;

public abstract class AbstractICA implements SelectionListener {
    public Shell shell;
    public CertificateAuthority certificateAuthority;
    public Tree tree;
    public ICARebuildTreeListener rebuildTreeListener;
    public String windowTitle;
    /**
     * Loaded once when the class is initialised; if the bundle cannot be found, getBundle throws
     * and the class fails to load.
     */
    public static final ResourceBundle messageBundle = PropertyResourceBundle.getBundle("jp.valsarel.pkg.ca.swt.action.ica.default");

    public abstract String getLabel();

    /**
     * part of menu initialize.
     */
    public MenuItem createMenuItem(Menu menu) {
        MenuItem menuItem = new MenuItem(menu, SWT.PUSH);
        menuItem.setText(this.getLabel());
        // Registering this object is what routes a click on the item to the subclass's
        // widgetSelected.
        menuItem.addSelectionListener(this);
        return menuItem;
    }

    /**
     * show error message box.
     * @see org.eclipse.swt.widgets.MessageBox
     */
    protected final void showError(String message) {
        MessageBox messageBox = this.createMessageBox("エラーが発生しました。", message);
        messageBox.open();
    }

    /**
     * abort on error.
     * @param message error message
     */
    protected final void abortOnError(CertificateAuthority certificateAuthority, SplashWindow splashWindow, String message) {
        // A rollback failure is only printed, so the splash window is still closed and the error
        // is still shown.
        try {
            if (certificateAuthority != null) {
                certificateAuthority.rollback();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // finish is skipped when the window is null or already disposed.
        if (splashWindow != null && !splashWindow.isDisposed()) {
            splashWindow.finish();
        }
        this.showError(message);
    }

    /**
     * create a message box with an OK button.
     */
    protected final MessageBox createMessageBox(String title, String message) {
        // The box is parented to the shared shell and has only an OK button.
        MessageBox messageBox = new MessageBox(this.shell, SWT.OK);
        messageBox.setText(title);
        messageBox.setMessage(message);
        return messageBox;
    }
}

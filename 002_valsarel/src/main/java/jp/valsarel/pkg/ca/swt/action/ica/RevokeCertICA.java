/*
 * Menu action that revokes the certificates selected in the tree and writes a new CRL.
 * createMenuItem builds a cascade submenu with one push item per reason code; each item stores its
 * code as data, and widgetSelected reads the code back from the clicked item. widgetSelected
 * collects X509Certificate objects, asks for a directory, and inside a transaction revokes each
 * certificate into a CRL builder. It then writes a timestamped .crl file, rebuilds the tree and
 * commits, deleting the file and rolling back on any exception.
 */
package jp.valsarel.pkg.ca.swt.action.ica;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import jp.valsarel.common.db.DbAccess;
import jp.valsarel.pkg.KeyStoreController;
import jp.valsarel.pkg.db.CertificateAuthority;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.TreeItem;

public class RevokeCertICA extends AbstractICA {

    /**
     * @see AbstractICA#getLabel()
     */
    @Override
    public final String getLabel() {
        return "Revoke Cert";
    }

    /**
     * Default selection does nothing.
     */
    public final void widgetDefaultSelected(SelectionEvent ev) {
    }

    /**
     * revoke selected certificates with the reason chosen from the cascade menu.
     * @see SelectionListener#widgetSelected(SelectionEvent)
     */
    public final void widgetSelected(SelectionEvent ev) {
        // Revocation needs a loaded CA database.
        if (this.certificateAuthority == null) {
            this.showError("CAのデータベースが読み込まれていません。");
            return;
        }
        TreeItem[] treeItems = this.tree.getSelection();
        // retrieve on selection certificates(X509Certificate)
        ArrayList<X509Certificate> x509CertList = new ArrayList<X509Certificate>();
        for (int idx = 0; idx < treeItems.length; idx++) {
            // Selected items whose data is not an X509Certificate fail the cast and are skipped
            // silently.
            if (treeItems[idx] != null && treeItems[idx].getData() != null) {
                try {
                    x509CertList.add((X509Certificate)treeItems[idx].getData());
                }
                catch (Exception ex) {
                    // nothing to do.
                }
            }
        }
        int treeItemLength = x509CertList.size();
        // At least one certificate must remain after filtering; a selection of only CRLs stops
        // here.
        if (treeItemLength < 1) {
            this.showError("失効するnewcertを選択してください。");
            return;
        }

        // choose output directory.
        String outputDir = NyxSwtUtil.chooseDirectory(this.shell, "失効リストの保存先を選択してください。");
        if (outputDir == null) {
            this.showError("失効リストの保存先を選択してください。");
            return;
        }

        // revocation process
        String filename = DbAccess.formatCalendar(DbAccess.createCalendar()) + ".crl";
        String outputFilename = outputDir + '/' + filename;
        // The source check comes after the directory dialog, so an event not raised by a menu item
        // returns silently even after a directory was chosen.
        if (!(ev.getSource() instanceof MenuItem)) {
            return;
        }
        MenuItem menuItem = (MenuItem)ev.getSource();
        KeyStoreController.CRLReasonCode reasonCode;
        // Only reason items carry a CRLReasonCode as data; any other item ends the action
        // silently.
        if (menuItem.getData() != null &&
            menuItem.getData() instanceof KeyStoreController.CRLReasonCode) {
            reasonCode = (KeyStoreController.CRLReasonCode)menuItem.getData();
        }
        else {
            return;
        }
        SplashWindow splashWindow = new SplashWindow(this.shell, this.windowTitle);
        boolean crlWritten = false;
        try {
            // One step per certificate plus one for saving: with three certificates, begin(4) is
            // matched by three nextStep calls in the loop and one after it.
            splashWindow.begin(treeItemLength + 1);
            // begin transaction and create crl builder
            this.certificateAuthority.beginTransaction();
            var crlBuilder = this.certificateAuthority.createCrlBuilder();
            // revoke each selected certificate
            for (int idx = 0; idx < treeItemLength; idx++) {
                X509Certificate x509cert = x509CertList.get(idx);
                // The progress text shows the subject name of the certificate being revoked.
                splashWindow.nextStep("失効処理中です。" + "：" + x509cert.getSubjectX500Principal().getName());
                // Every selected certificate is revoked with the same reason code, the one taken
                // from the clicked submenu item.
                this.certificateAuthority.revokeCertificate(crlBuilder, x509cert, reasonCode);
            }

            splashWindow.nextStep("失効リストを保存中です。");
            // output crl
            try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outputFilename))) {
                // Set when the file is opened, so a failed write still causes the file to be
                // deleted.
                crlWritten = true;
                CertificateAuthority.writeCrl(crlBuilder.crl, bufferedOutputStream);
            }
            // rebuild crl tree
            this.rebuildTreeListener.rebuildTree(this.tree);
            // commit crl
            this.certificateAuthority.commit();
            // The splash closes only after the tree rebuild and the commit succeed; a failure in
            // either reaches the catch block.
            splashWindow.finish();
            // output completion
            MessageBox messageBox = this.createMessageBox(this.getLabel(),
                    "失効処理が完了しました。\n（CRLファイルが生成されました。）");
            messageBox.open();
        }
        catch (Exception ex) {
            // Deletes the CRL file so no file remains once the transaction is rolled back.
            if (crlWritten) {
                new File(outputFilename).delete();
            }
            this.abortOnError(this.certificateAuthority, splashWindow, "処理中にエラーが発生しました。");
            ex.printStackTrace();
        }
    }

    /**
     * @see AbstractICA#createMenuItem(Menu)
     */
    @Override
    public final MenuItem createMenuItem(Menu menu) {
        // A cascade item replaces the base class's push item; this object is not registered on it,
        // so only the reason items below fire widgetSelected.
        MenuItem menuItem = new MenuItem(menu, SWT.CASCADE);
        menuItem.setText(this.getLabel());
        Menu reasonMenu = new Menu(menuItem);
        menuItem.setMenu(reasonMenu);
        // One submenu item is created for each element returned by all().
        KeyStoreController.CRLReasonCode[] reasons = KeyStoreController.CRLReasonCode.all();
        for (KeyStoreController.CRLReasonCode reason : reasons) {
            MenuItem reasonMenuItem = new MenuItem(reasonMenu, SWT.PUSH);
            reasonMenuItem.setText(reason.label);
            // The reason is stored as item data so that widgetSelected can recover it from the
            // event source.
            reasonMenuItem.setData(reason);
            reasonMenuItem.addSelectionListener(this);
        }
        return menuItem;
    }
}

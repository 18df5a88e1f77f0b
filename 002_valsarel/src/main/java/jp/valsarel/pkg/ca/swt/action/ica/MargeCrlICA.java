/*
 * Menu action that merges two or more CRLs selected in the tree into one new CRL file.
 * widgetSelected collects the X509CRL objects from the selected items, asks for a directory, then
 * opens a transaction and adds each CRL to a builder from the CA. It writes the builder's CRL to a
 * timestamped .crl file, rebuilds the tree and commits. Any exception after the transaction starts
 * deletes the file if it was opened and calls abortOnError, which rolls back.
 */
package jp.valsarel.pkg.ca.swt.action.ica;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.security.cert.X509CRL;
import java.util.ArrayList;

import jp.valsarel.common.db.DbAccess;
import jp.valsarel.pkg.db.CertificateAuthority;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.TreeItem;

public class MargeCrlICA extends AbstractICA {

    /**
     * @see AbstractICA#getLabel()
     */
    @Override
    public final String getLabel() {
        // This text is both the menu label and the title of the completion dialog.
        return "Mage CRL";
    }

    /**
     * Default selection, such as pressing Enter, does nothing.
     */
    public final void widgetDefaultSelected(SelectionEvent event) {
    }

    /**
     * merge selected CRLs.
     * @see SelectionListener#widgetSelected(SelectionEvent)
     */
    public final void widgetSelected(SelectionEvent event) {
        // Without a loaded CA database there is nothing to merge into.
        if (this.certificateAuthority == null) {
            this.showError("CAのデータベースが読み込まれていません。");
            return;
        }
        TreeItem[] treeItems = this.tree.getSelection();
        // retrieve on selection CRL(X509CRL)
        ArrayList<X509CRL> crlList = new ArrayList<X509CRL>();
        for (int idx = 0; idx < treeItems.length; idx++) {
            // Items whose data is not an X509CRL throw ClassCastException, which is swallowed, so
            // they are skipped; selecting two CRLs and one certificate gives crlTotal 2.
            if (treeItems[idx] != null && treeItems[idx].getData() != null) {
                try {
                    crlList.add((X509CRL)treeItems[idx].getData());
                }
                catch (Exception ex) {
                    // nothing todo.
                }
            }
        }
        int crlTotal = crlList.size();
        // One CRL alone cannot be merged, so the action stops before any directory dialog.
        if (crlTotal < 2) {
            this.showError("結合させる失効リストを複数選択してください。");
            return;
        }

        // choose output directory.
        String outputDir = NyxSwtUtil.chooseDirectory(this.shell, "失効リストの保存先を選択してください。");
        // A null directory ends the action before any transaction begins.
        if (outputDir == null) {
            this.showError("失効リストの保存先を選択してください。");
            return;
        }

        // The name comes from the current time; FileOutputStream truncates a file that already has
        // this name.
        String filename = DbAccess.formatCalendar(DbAccess.createCalendar()) + ".crl";
        String outputFilename = outputDir + '/' + filename;
        SplashWindow splashWindow = new SplashWindow(this.shell, this.windowTitle);
        boolean crlWritten = false;
        try {
            splashWindow.begin(crlList.size());
            // begin transaction and create crl builder
            this.certificateAuthority.beginTransaction();
            // The builder is created inside the transaction so that the added CRLs are undone by
            // the rollback in abortOnError.
            var crlBuilder = this.certificateAuthority.createCrlBuilder();
            // add each selected crl to the builder
            for (X509CRL crl : crlList) {
                this.certificateAuthority.addCrl(crlBuilder, crl);
            }
            splashWindow.nextStep("失効リストを保存中です。");
            // output crl
            try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outputFilename))) {
                // The flag is set as soon as the file is opened, before the write, so a partly
                // written file is also deleted on failure.
                crlWritten = true;
                CertificateAuthority.writeCrl(crlBuilder.crl, bufferedOutputStream);
            }
            // rebuild crl tree
            this.rebuildTreeListener.rebuildTree(this.tree);
            // commit crl
            this.certificateAuthority.commit();
            // The tree is rebuilt and the transaction committed before the splash closes; if
            // either throws, the catch deletes the file and rolls back.
            splashWindow.finish();
            // output completion
            NyxSwtUtil.showInfo(this.shell,
                    this.getLabel(),
                    "失効処理が完了しました。\n（CRLファイルが生成されました。）");
        }
        catch (Exception ex) {
            // The written CRL is removed so that no file remains for a transaction that was rolled
            // back.
            if (crlWritten) {
                new File(outputFilename).delete();
            }
            // The dialog opened here blocks, so the stack trace is printed only after the user
            // dismisses it.
            this.abortOnError(this.certificateAuthority, splashWindow, "処理中にエラーが発生しました。");
            ex.printStackTrace();
        }
    }
}

/*
 * Builds a tab pane for taking in a certificate file and storing it for the certificate authority
 * currently loaded. run opens the database inside a transaction, shows the authority name with
 * empty detail fields, and opens the tab only after that setup commits. Choosing a file calls
 * displayCertificate, which parses it and fills the issuer, subject, serial, validity and path
 * labels. The import button calls importCertificate, which reads the file again from the path
 * label and stores the certificate against the record found by the authority name; a successful
 * import closes the tab.
 */
package jp.valsarel.pkg.ca.swt.action;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.security.cert.X509Certificate;

import jp.valsarel.base.db.xml.CaStoreDbAccess;
import jp.valsarel.pkg.ca.swt.NyxTrustAnchor;
import jp.valsarel.pkg.db.CertificateAuthority;
import jp.valsarel.pkg.swt.Application;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ImportCsrResponceCertAction extends CaAbstractAction {
    /*====================================================================*
     * メンバ変数の宣言
     *====================================================================*/
    /** 読み込み元ファイルのパス名を表示する欄。 */
    protected Label csvPathLabel;

    /** IssuerDNを表示するエリア。 */
    protected Label issuerDnLabel;

    /** SubjectDNを表示するエリア。 */
    protected Label subjectDnLabel;

    /** シリアル番号を表示するエリア。 */
    protected Label serialNoLabel;

    /** 有効期限を表示するエリア。 */
    protected Label validityLabel;

    /*====================================================================*
     * コンストラクタ
     *====================================================================*/
    /**
     * 発行依頼書応答の証明書を取り込むアクション。
     * 
     * @param groundParam 画面の下回り。
     */
    public ImportCsrResponceCertAction(NyxTrustAnchor groundParam) {
        super(groundParam);
        // The text holds a line break and is reused as the tab title in openTab and as the
        // completion dialog title.
        setText("発行依頼書応答\n証明書の取込");
    }

    /*====================================================================*
     * メソッドの定義
     *====================================================================*/
    /**
     * メニューのステータス行に表示するメッセージを返す。
     */
    @Override
    protected final String getStatus() {
        return "上位CAに発行してもらった証明書を、このCAの証明書と入れ替えます。これは発行依頼応答の受信処理になります。";
    }

    /**
     * アクションを実行する。
     */
    @Override
    public final void run() {
        // Only one pane per action instance: while its tab is open, choosing the menu again does
        // nothing.
        if (tabItem != null && !tabItem.isDisposed()) {
            return;
        }

        CTabFolder tabFolder = ((Application)trustAnchor).getTabFolder();

        final Composite rootComp = NyxSwtUtil.createComposite(tabFolder);
        GridLayout layout = (GridLayout)rootComp.getLayout();
        layout.numColumns = 6;

        final Shell shell = trustAnchor.getShell();

        SplashWindow splashWindow = new SplashWindow(shell);
        splashWindow.begin(1);
        splashWindow.nextStep("データベースを読み込み中です。");
        CertificateAuthority certificateAuthority = trustAnchor.certificateAuthority;

        try {
            certificateAuthority.openDatabase();
            certificateAuthority.loadSettings();

            splashWindow.dispose();

            // Read once after loadSettings and shown as fixed text; importCertificate reads the
            // field again when storing.
            String authorityName = certificateAuthority.authorityName;

            NyxSwtUtil.createLabel(rootComp, "[ 読込元 ]", SWT.RIGHT, 2);
            csvPathLabel = NyxSwtUtil.createLabel(rootComp, "", SWT.BORDER, 3);
            Button csvPathButton = NyxSwtUtil.createButton(rootComp, "読込元参照", SWT.NONE, 1);

            /*
             * ペインタブの[読込元参照ボタン]のアクションを定義。
             */
            csvPathButton.addSelectionListener(new SelectionListener() {
                /** {@inheritDoc} */
                public final void widgetDefaultSelected(SelectionEvent arg0) {
                    // 何もしない。
                }

                /** {@inheritDoc} */
                public final void widgetSelected(SelectionEvent arg0) {
                    String path = NyxSwtUtil.chooseFile(shell, SWT.OPEN, "証明書を選択してください。");

                    if (path == null) {
                        return;
                    }

                    // The boolean result is ignored; on failure the labels keep their earlier
                    // values, including the path of the last certificate that displayed correctly.
                    displayCertificate(path);
                }
            });

            // CA名
            NyxSwtUtil.createLabel(rootComp, "[ CAの名前 ]", SWT.RIGHT, 2);
            // Each information row fills the six columns as a 2-span caption and a 4-span value
            // label.
            NyxSwtUtil.createLabel(rootComp, authorityName, SWT.BORDER, 4);

            // Issuer DN
            NyxSwtUtil.createLabel(rootComp, "[ IssuerDN ]", SWT.RIGHT, 2);
            issuerDnLabel = NyxSwtUtil.createLabel(rootComp, "", SWT.BORDER, 4);

            // Subject DN
            NyxSwtUtil.createLabel(rootComp, "[ SubjectDN ]", SWT.RIGHT, 2);
            subjectDnLabel = NyxSwtUtil.createLabel(rootComp, "", SWT.BORDER, 4);

            // Serial Number
            NyxSwtUtil.createLabel(rootComp, "[ SerialNo ]", SWT.RIGHT, 2);
            serialNoLabel = NyxSwtUtil.createLabel(rootComp, "", SWT.BORDER, 4);

            // 有効期限
            NyxSwtUtil.createLabel(rootComp, "[ 有効期限 ]", SWT.RIGHT, 2);
            validityLabel = NyxSwtUtil.createLabel(rootComp, "", SWT.BORDER, 4);

            NyxSwtUtil.createLabel(rootComp, "", SWT.RIGHT, 1);
            Button executeButton = NyxSwtUtil.createButton(rootComp, "発行依頼書応答証明書取込", SWT.NONE, 2);
            Button cancelButton = NyxSwtUtil.createButton(rootComp, "キャンセル", SWT.NONE, 2);

            /*
             * ペインタブの[取込ボタン]のアクションを定義。
             */
            executeButton.addSelectionListener(new SelectionListener() {
                /** {@inheritDoc} */
                public final void widgetDefaultSelected(SelectionEvent arg0) {
                    // 何もしない。
                }

                /** {@inheritDoc} */
                public final void widgetSelected(SelectionEvent arg0) {
                    // importCertificate rereads the file named in the path label, so the imported
                    // certificate comes from whichever file last displayed successfully, read
                    // again at this moment.
                    if (importCertificate()) {
                        closeTab();
                    }
                }
            });

            /*
             * ペインタブの[キャンセルボタン]のアクションを定義。
             */
            cancelButton.addSelectionListener(new SelectionListener() {
                /** {@inheritDoc} */
                public final void widgetDefaultSelected(SelectionEvent arg0) {
                    // 何もしない。
                }

                /** {@inheritDoc} */
                public final void widgetSelected(SelectionEvent arg0) {
                    closeTab();
                }
            });

            // On any exception before this commit the catch rolls back, disposes the composite and
            // returns, so no tab is opened.
            certificateAuthority.commitTransaction();
        } catch (Exception e) {
            NyxSwtUtil.showError(shell, "画面オープン中にエラーが発生しました。", splashWindow, e);
            rootComp.dispose();

            try {
                certificateAuthority.rollbackTransaction();
            } catch (Exception ex) {
                // 何もしない。
            }

            return;
        }

        openTab(rootComp, getText(), false);
    }

    /**
     * 指定したファイルからの証明書の内容をパネルに表示。
     * 
     * @param path 表示する証明書のパス。
     * @return 問題なく表示できたらtrueを返す。
     */
    protected final boolean displayCertificate(String path) {
        /*
         * SWT環境を取得。
         */
        Shell shell = trustAnchor.getShell();
        CertificateAuthority certificateAuthority = trustAnchor.certificateAuthority;

        SplashWindow splashWindow = new SplashWindow(shell);
        // Two steps are planned, reading the file and filling the labels, and the splash window
        // ends with commit on success.
        splashWindow.begin(2);

        try {
            // 証明書ファイルの存在を確認。
            File certFile = new File(path);

            // A missing file returns false before any label changes.
            if (!certFile.exists()) {
                NyxSwtUtil.showError(shell, "指定されたファイルが見つかりません。", splashWindow);

                return false;
            }

            // ファイル読み込み
            splashWindow.nextStep("ファイルを読み込んでいます。");

            BufferedReader reader = new BufferedReader(new FileReader(certFile));
            X509Certificate certificate;
            // closing in finally releases the file even when its content does not parse as a
            // certificate and the error goes to the catch below.
            try {
                certificate = CertificateAuthority.readCertificate(reader);
            } finally {
                reader.close();
            }

            splashWindow.nextStep("適用しています。");

            // 画面に表示
            csvPathLabel.setText(path);
            // X500Principal.getName() yields the RFC 2253 form, most specific attribute first, for
            // example CN=Sub CA,O=Example,C=JP.
            issuerDnLabel.setText(certificate.getIssuerX500Principal().getName());
            subjectDnLabel.setText(certificate.getSubjectX500Principal().getName());
            // BigInteger.toString() gives the serial in decimal, so a serial of 0x1F shows as 31.
            serialNoLabel.setText(certificate.getSerialNumber().toString());

            // The validity text joins notBefore and notAfter, each formatted by formatCalendar,
            // with a wave dash between them.
            StringBuffer validity = new StringBuffer();
            validity.append(CaStoreDbAccess.formatCalendar(certificate.getNotBefore()));
            validity.append("～");
            validity.append(CaStoreDbAccess.formatCalendar(certificate.getNotAfter()));

            validityLabel.setText(validity.toString());

            splashWindow.commit("完了しました。");
            splashWindow.dispose();
        } catch (Exception e) {
            // Any read or parse failure shows the error and rolls back, leaving the previous label
            // values as they were.
            NyxSwtUtil.showError(shell, "証明書読込中にエラーが発生しました。", splashWindow, e);

            try {
                certificateAuthority.rollbackTransaction();
            } catch (Exception ex) {
                // 何もしない。
            }

            return false;
        }

        return true;
    }

    /**
     * 証明書の取り込み処理。
     * 
     * @return 正しく終了したらtrue。
     */
    protected final boolean importCertificate() {
        /*
         * SWT環境を取得。
         */
        Shell shell = trustAnchor.getShell();
        CertificateAuthority certificateAuthority = trustAnchor.certificateAuthority;

        SplashWindow splashWindow = new SplashWindow(shell);
        splashWindow.begin(3);

        try {
            splashWindow.nextStep("CAのデータベースを読込んでいます。");
            // The name held by the authority object decides which stored CA record receives the
            // certificate at findAuthority below.
            String authorityName = certificateAuthority.authorityName;

            splashWindow.nextStep("入力値を検証しています。");
            String certPath = csvPathLabel.getText();
            File certFile = new File(certPath);

            // The label may still be empty or name a file deleted since the preview; either way
            // the import stops here, rolls back and keeps the tab open.
            if (!certFile.exists()) {
                NyxSwtUtil.showError(shell, "選択された読込元ファイルは存在しません。", splashWindow);

                try {
                    certificateAuthority.rollbackTransaction();
                } catch (Exception ex) {
                    // 何もしない。
                }

                return false;
            }

            splashWindow.nextStep("証明書をデータベースに適用中です。");
            // The certificate is parsed again rather than reused from displayCertificate, with the
            // reader closed in finally on both paths.
            BufferedReader reader = new BufferedReader(new FileReader(certPath));
            X509Certificate certificate;
            try {
                certificate = CertificateAuthority.readCertificate(reader);
            } finally {
                reader.close();
            }
            // findAuthority resolves the record for the current authority name and
            // storeCertificate writes the parsed certificate to it; per the status text this
            // replaces the CA's own certificate with the one the upper CA issued.
            certificateAuthority.storeCertificate(certificateAuthority.findAuthority(authorityName), certificate);

            splashWindow.commit("完了しています。");
            splashWindow.dispose();

            // The info dialog is shown before returning true, after which the button handler
            // closes the tab.
            NyxSwtUtil.showInfo(shell, getText(), "証明書取込処理が完了しました。");
        } catch (Exception e) {
            NyxSwtUtil.showError(shell, "証明書取込処理中にエラーが発生しました。", splashWindow, e);

            try {
                certificateAuthority.rollbackTransaction();
            } catch (Exception ex) {
                // 何もしない。
            }

            return false;
        }

        return true;
    }
}

/*
 * Builds a tab pane that takes a CSV path and an output directory, then issues one certificate per
 * CSV line through the certificate authority object. run lays out the pane inside a database
 * transaction and opens the tab only if that setup commits. The issue button calls issueBatch,
 * which checks both paths, counts the CSV lines, and hands a CsvReader plus this object as
 * listener to issueFromCsv between startIssuing and finishIssuing. Each failing line reaches error
 * and is collected in failedLines, which issueBatch clears before issuing and reports after the
 * commit. A successful batch closes the tab even when some lines failed.
 */
package jp.valsarel.pkg.ca.swt.action;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import jp.valsarel.common.csv.CsvReader;
import jp.valsarel.pkg.ca.swt.NyxTrustAnchor;
import jp.valsarel.pkg.db.BatchListener;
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

public class GenerateNewCertBatchAction extends CaAbstractAction implements BatchListener {
    /*====================================================================*
     * メンバ変数の宣言
     *====================================================================*/
    /** CSVファイルのパス表示欄。 */
    protected Label csvPathLabel;

    /** 証明書を出力するディレクトリの表示欄。 */
    protected Label outputDirLabel;

    /** 発行できなかったCSVの行。 */
    protected StringBuffer failedLines = new StringBuffer();

    /*====================================================================*
     * コンストラクタ
     *====================================================================*/
    /**
     * CSVファイルから証明書を一括発行するアクション。
     * 
     * @param groundParam 画面の下回り。
     */
    public GenerateNewCertBatchAction(NyxTrustAnchor groundParam) {
        super(groundParam);
        // The action text is reused as the tab title in openTab and as the title of the completion
        // dialog in issueBatch.
        setText("証明書一括発行");
    }

    /*====================================================================*
     * メソッドの定義
     *====================================================================*/
    /**
     * メニューのステータス行に表示するメッセージを返す。
     */
    @Override
    protected final String getStatus() {
        return "CSVファイルから証明書を一括発行します。";
    }

    /**
     * アクションを実行する。
     */
    @Override
    public final void run() {
        // Only one pane per action instance: while its tab is still open, choosing the menu again
        // does nothing instead of building a second pane.
        if (tabItem != null && !tabItem.isDisposed()) {
            return;
        }

        CTabFolder tabFolder = ((Application)trustAnchor).getTabFolder();

        final Composite rootComp = NyxSwtUtil.createComposite(tabFolder);
        GridLayout layout = (GridLayout)rootComp.getLayout();
        // Six columns: each path row fills them as a 2-span caption, a 3-span path label and a
        // 1-span button, and the introductory label spans all six.
        layout.numColumns = 6;

        final Shell shell = trustAnchor.getShell();

        SplashWindow splashWindow = new SplashWindow(shell);
        splashWindow.begin(1);
        splashWindow.nextStep("データベースを読み込み中です。");
        CertificateAuthority certificateAuthority = trustAnchor.certificateAuthority;

        try {
            // The database is opened and settings loaded before any widget is added, so a failure
            // here leaves only the bare composite, which the catch block disposes.
            certificateAuthority.openDatabase();
            certificateAuthority.loadSettings();

            splashWindow.dispose();

            NyxSwtUtil.createLabel(
                    rootComp,
                    "CSVファイルから証明書を一括発行します。\nCSVの形式は[証明書の種類]、[subjectDN]、[キーパスワード]、[有効日数]の順です。\n[証明書の種類]は、[server]と[client]の何れかです。",
                    SWT.CENTER, 6);

            NyxSwtUtil.createLabel(rootComp, "[ CSV読込元 ]", SWT.RIGHT, 2);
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
                    String path = NyxSwtUtil.chooseFile(shell, SWT.OPEN, "CSVファイルを選択してください。");

                    if (path == null) {
                        return;
                    }

                    // The chosen path is kept only as label text; issueBatch reads it back from
                    // the label, so a cancelled chooser leaves the previous choice in place.
                    csvPathLabel.setText(path);
                }
            });

            NyxSwtUtil.createLabel(rootComp, "[ 保存先 ]", SWT.RIGHT, 2);
            outputDirLabel = NyxSwtUtil.createLabel(rootComp, "", SWT.BORDER, 3);
            Button outputDirButton = NyxSwtUtil.createButton(rootComp, "保存先参照", SWT.NONE, 1);

            /*
             * ペインタブの[保存先参照ボタン]のアクションを定義。
             */
            outputDirButton.addSelectionListener(new SelectionListener() {
                /** {@inheritDoc} */
                public final void widgetDefaultSelected(SelectionEvent arg0) {
                    // 何もしない。
                }

                /** {@inheritDoc} */
                public final void widgetSelected(SelectionEvent arg0) {
                    String path = NyxSwtUtil.chooseDirectory(shell, "証明書の保存先を選択してください。");

                    if (path == null) {
                        return;
                    }

                    // As with the CSV path, the label is the only place the chosen directory is
                    // stored.
                    outputDirLabel.setText(path);
                }
            });

            NyxSwtUtil.createLabel(rootComp, "", SWT.RIGHT, 1);
            Button executeButton = NyxSwtUtil.createButton(rootComp, "一括発行", SWT.NONE, 2);
            Button cancelButton = NyxSwtUtil.createButton(rootComp, "キャンセル", SWT.NONE, 2);

            /*
             * ペインタブの[発行ボタン]のアクションを定義。
             */
            executeButton.addSelectionListener(new SelectionListener() {
                /** {@inheritDoc} */
                public final void widgetDefaultSelected(SelectionEvent arg0) {
                    // 何もしない。
                }

                /** {@inheritDoc} */
                public final void widgetSelected(SelectionEvent arg0) {
                    // The tab closes only when issueBatch returns true; after any check or issuing
                    // error the pane stays open with its paths, so the user can correct them and
                    // retry.
                    if (issueBatch()) {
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

            // Commits the transaction used while loading settings; on any exception the catch
            // rolls it back and returns before openTab, so the tab appears only after a clean
            // setup.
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
     * バッチの実行。
     * 
     * @return 正しく終了したらtrue。
     */
    protected final boolean issueBatch() {
        /*
         * SWT環境を取得。
         */
        Shell shell = trustAnchor.getShell();
        CertificateAuthority certificateAuthority = trustAnchor.certificateAuthority;

        SplashWindow splashWindow = new SplashWindow(shell);
        splashWindow.begin(3);
        splashWindow.nextStep("値を確認しています。");

        /*
         * 入力値チェック
         */
        String csvPath = csvPathLabel.getText();
        String outputDir = outputDirLabel.getText();

        // Both paths start as empty label text until a chooser returns one; each failed check
        // shows its message, rolls back and returns false, which keeps the tab open.
        if (csvPath == null || "".equals(csvPath)) {
            NyxSwtUtil.showError(shell, "読み込み元CSVファイルが選択されていません。", splashWindow);

            try {
                certificateAuthority.rollbackTransaction();
            } catch (Exception ex) {
                // 何もしない。
            }

            return false;
        }

        if (outputDir == null || "".equals(outputDir)) {
            NyxSwtUtil.showError(shell, "書出先ディレクトリが選択されていません。", splashWindow);

            try {
                certificateAuthority.rollbackTransaction();
            } catch (Exception ex) {
                // 何もしない。
            }

            return false;
        }

        File csvInfo = new File(csvPath);

        if (!csvInfo.exists()) {
            NyxSwtUtil.showError(shell, "読み込み元CSVファイルが存在しません。", splashWindow);

            try {
                certificateAuthority.rollbackTransaction();
            } catch (Exception ex) {
                // 何もしない。
            }

            return false;
        }

        File outputInfo = new File(outputDir);

        if (!outputInfo.exists()) {
            NyxSwtUtil.showError(shell, "書出先ディレクトリが存在しません。", splashWindow);

            try {
                certificateAuthority.rollbackTransaction();
            } catch (Exception ex) {
                // 何もしない。
            }

            return false;
        }

        /*
         * CSVファイルの行数を数える。
         */
        int count = 0;
        BufferedReader reader = null;

        try {
            splashWindow.nextStep("CAのデータベースを読込んでいます。");
            certificateAuthority.openDatabase();

            splashWindow.nextStep("CSVの内容を数えています。");
            // The file is opened twice, here for counting and again below for the CsvReader,
            // because counting consumes this reader to the end.
            reader = new BufferedReader(new FileReader(csvPathLabel.getText()));

            while (reader.readLine() != null) {
                ++count;
            }

            reader.close();
        } catch (Exception e) {
            NyxSwtUtil.showError(shell, "CSVファイル読込時にエラーが発生しました。", splashWindow, e);

            try {
                certificateAuthority.rollbackTransaction();
            } catch (Exception ex) {
                // 何もしない。
            }

            return false;
        }

        /*
         * 証明書一括発行
         */
        final SplashWindow progressWindow = new SplashWindow(shell);
        progressWindow.shiftDown();
        final SplashWindow bigProgressWindow = new SplashWindow(shell);

        CsvReader csvReader = null;

        try {
            csvReader = new CsvReader(new FileReader(csvPathLabel.getText()));

            splashWindow.nextStep("発行中です。");
            // Cleared before every run because the action object, and with it this buffer,
            // outlives a single batch; without it, failures from an earlier attempt would be
            // reported again.
            failedLines.setLength(0);
            // startIssuing and finishIssuing bracket issueFromCsv with the same bigProgressWindow,
            // while per-line progress goes to progressWindow; issueFromCsv calls back success or
            // error on this object for lines.
            certificateAuthority.startIssuing(bigProgressWindow);
            certificateAuthority.issueFromCsv(csvReader, outputInfo, this, progressWindow, count);
            certificateAuthority.finishIssuing(bigProgressWindow);
            csvReader.close();

            // The commit comes after finishIssuing, so an exception anywhere in issuing skips it
            // and the catch rolls the whole batch back.
            certificateAuthority.commitTransaction();

            splashWindow.dispose();
        } catch (Exception e) {
            NyxSwtUtil.showError(shell, "証明書生成時にエラーが発生しました。", splashWindow, e);
            progressWindow.dispose();
            bigProgressWindow.dispose();

            if (csvReader != null) {
                try {
                    csvReader.close();
                } catch (Exception ex) {
                    // 何もしない。
                }
            }

            try {
                certificateAuthority.rollbackTransaction();
            } catch (Exception ex) {
                // 何もしない。
            }

            return false;
        }

        progressWindow.dispose();
        bigProgressWindow.dispose();

        // Reached only after the commit, so failed lines do not undo the certificates that were
        // issued; the method still returns true and the tab closes after this report.
        if (failedLines.length() > 0) {
            NyxSwtUtil.showError(shell, "発行できなかった行があります。\n" + failedLines);
        } else {
            NyxSwtUtil.showInfo(shell, getText(), "完了しました。");
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    public void success(String[] lineData) {
        // 何もしない。
    }

    /**
     * {@inheritDoc}
     */
    public void error(String[] lineData, Exception e) {
        // A failed line is printed and kept, so the end of the batch can show it.
        e.printStackTrace();
        // For lineData {"client", "CN=user", "pw", "30"} the buffer gains the row
        // client,CN=user,pw,30 followed by a newline, giving one row per failure in the final
        // dialog.
        failedLines.append(String.join(",", lineData)).append('\n');
    }
}

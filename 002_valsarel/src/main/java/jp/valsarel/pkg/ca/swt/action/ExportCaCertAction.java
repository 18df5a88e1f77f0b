/*
 * Exports the CA's own certificate to a file the user chooses. run reads the certificate inside a
 * transaction and builds a six-column tab panel showing the CA name, issuer, subject, serial
 * number and validity, plus a button that picks the target directory and stores the full file path
 * in pathLabel. The export button calls exportCertificate, which reads pathLabel, writes the
 * certificate through CertificateAuthority.writeCertificate and shows a completion message. The
 * tab closes only when that call returns true. Both methods work on
 * trustAnchor.certificateAuthority and roll back on failure.
 */
package jp.valsarel.pkg.ca.swt.action;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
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

public class ExportCaCertAction extends CaAbstractAction {

  //////////////////////////////////////////////////////////////////////
  // InstanceData
  //////////////////////////////////////////////////////////////////////

  /**
   * 電子証明書のファイル保存先のラベル。
   */
  protected Label   pathLabel;

  /**
   * 電子証明書のCA署名者名のラベル。
   */
  protected Label   issuerLabel;

  /**
   * 電子証明書のCA利用者名のラベル。
   */
  protected Label   subjectLabel;

  /**
   * 電子証明書の電子証明書通し番号のラベル。
   */
  protected Label   serialLabel;

  /**
   * 電子証明書の有効期限のラベル。
   */
  protected Label   validityLabel;

  //////////////////////////////////////////////////////////////////////

  public ExportCaCertAction(NyxTrustAnchor anchor) {
    super(anchor);
    // ステータス行/ツールチップ用に表示文字列を設定します。
    setText("CA証明書の書出し");
  }

  //////////////////////////////////////////////////////////////////////
  // ClassMethod
  //////////////////////////////////////////////////////////////////////

  /**
   * このアクションに対するステータス行の文字列を取得します。
   */
  @Override
  protected final String getStatus() {
    return "このCAの証明書を書き出します。";
  }

  //////////////////////////////////////////////////////////////////////
  // イベントハンドラ
  //////////////////////////////////////////////////////////////////////

  /**
   * CA証明書を書き出すための情報を入力するパネルを表示します。
   */
  @Override
  public final void run() {

    // 既にパネルを開いていたら何もしない。
    if (this.tabItem != null && !this.tabItem.isDisposed()) {
      // A live tabItem means the panel is already showing, so a second run neither rebuilds nor
      // reopens it.
      return;
    }

    // CTabFolderとタブにつけるComposite
    CTabFolder tabFolder = ((Application)super.trustAnchor).getTabFolder();
    Composite  composite = NyxSwtUtil.createComposite(tabFolder);

    // パネルのレイアウトを順次指定していく。
    GridLayout layout = (GridLayout)composite.getLayout();
    // The path row uses 2 + 3 + 1 columns, and each detail row uses a 2-column label and a
    // 4-column value. The button row after one empty cell uses 5.
    layout.numColumns = 6;

    // シェルを保存しておく。
    final Shell shell = trustAnchor.getShell();

    // SplashWindowを開く。
    final SplashWindow loadWindow = new SplashWindow(shell);
    // One progress step covers the database read, and finish is called right after
    // beginTransaction, before the panel is built.
    loadWindow.begin(1);
    loadWindow.nextStep("データベースを読み込み中です。");

    // データベースを開く。
    final CertificateAuthority certificateAuthority = trustAnchor.certificateAuthority;

    try {
      // open and beginTransaction must come before getCertificate. The transaction is committed
      // after the panel is built, or rolled back in the catch.
      certificateAuthority.open();
      certificateAuthority.beginTransaction();
      loadWindow.finish();

      final String         caName = certificateAuthority.caName;
      final X509Certificate caCert = (X509Certificate)certificateAuthority.getCertificate(caName);

      NyxSwtUtil.createLabel(composite, "[ 書出先 ]", SWT.RIGHT, 2);
      this.pathLabel = NyxSwtUtil.createLabel(composite, "", SWT.BORDER, 3);
      Button selectButton = NyxSwtUtil.createButton(composite, "保存先参照", SWT.NONE, 1);
      selectButton.addSelectionListener(new SelectionListener() {
        public final void widgetDefaultSelected(SelectionEvent e) {}
        public final void widgetSelected(SelectionEvent e) {
          final String path = NyxSwtUtil.chooseDirectory(shell, "CA証明書の保存先を選択してください。");
          if (path == null) return;
          // The file name is fixed. Choosing directory /tmp sets the label to /tmp + separator +
          // ca.cer, e.g. /tmp/ca.cer. A null result from the chooser leaves the previous value in
          // place.
          pathLabel.setText(path + File.separator + "ca.cer");
        }
      });

      NyxSwtUtil.createLabel(composite, "[ CAの名前 ]", SWT.RIGHT, 2);
      NyxSwtUtil.createLabel(composite, caName, SWT.BORDER, 4);

      NyxSwtUtil.createLabel(composite, "[ IssuerDN ]", SWT.RIGHT, 2);
      this.issuerLabel = NyxSwtUtil.createLabel(composite, "", SWT.BORDER, 4);
      this.issuerLabel.setText(caCert.getIssuerX500Principal().getName());

      NyxSwtUtil.createLabel(composite, "[ SubjectDN ]", SWT.RIGHT, 2);
      this.subjectLabel = NyxSwtUtil.createLabel(composite, "", SWT.BORDER, 4);
      this.subjectLabel.setText(caCert.getSubjectX500Principal().getName());

      NyxSwtUtil.createLabel(composite, "[ SerialNo ]", SWT.RIGHT, 2);
      this.serialLabel = NyxSwtUtil.createLabel(composite, "", SWT.BORDER, 4);
      this.serialLabel.setText(caCert.getSerialNumber().toString());

      NyxSwtUtil.createLabel(composite, "[ 有効期限 ]", SWT.RIGHT, 2);
      this.validityLabel = NyxSwtUtil.createLabel(composite, "", SWT.BORDER, 4);
      StringBuffer buf = new StringBuffer();
      buf.append(CaStoreDbAccess.formatCalendar(caCert.getNotBefore()));
      // U+FF5E, a full-width tilde, joins notBefore and notAfter into one range string.
      buf.append("\uff5e");
      buf.append(CaStoreDbAccess.formatCalendar(caCert.getNotAfter()));
      this.validityLabel.setText(buf.toString());

      NyxSwtUtil.createLabel(composite, "", SWT.RIGHT, 1);
      Button okButton     = NyxSwtUtil.createButton(composite, "このCAの証明書書出し", SWT.NONE, 2);
      Button cancelButton = NyxSwtUtil.createButton(composite, "キャンセル", SWT.NONE, 2);
      okButton.addSelectionListener(new SelectionListener() {
        public final void widgetDefaultSelected(SelectionEvent e) {}
        public final void widgetSelected(SelectionEvent e) {
          // When the export fails or no path is set, the tab stays open so the user can correct
          // the input and retry.
          if (exportCertificate()) {
            closeTab();
          }
        }
      });
      cancelButton.addSelectionListener(new SelectionListener() {
        public final void widgetDefaultSelected(SelectionEvent e) {}
        public final void widgetSelected(SelectionEvent e) {
          closeTab();
        }
      });

      certificateAuthority.commit();
    }
    catch (Exception ex) {
      String pattern = "画面オープン中にエラーが発生しました。";
      NyxSwtUtil.showError(shell, pattern, loadWindow, ex);
      // The half-built composite is disposed and no tab is opened. Errors from rollback are
      // ignored so the original exception is the one reported.
      composite.dispose();
      try { certificateAuthority.rollback(); } catch(Exception e) {}
      return;
    }

    // CTabItemにCompositeをひもづけた状態にする。
    openTab(composite, this.getText(), false);
  }

  /**
   * Writes the certificate to the path held in pathLabel and returns true only after the file is
   * closed and the info message shown. Three splash steps are declared: validation, writing and
   * completion. An empty label means no directory was chosen, so an error is shown and false is
   * returned before any file is created.
   */
  protected final boolean exportCertificate() {

    Shell shell = trustAnchor.getShell();
    CertificateAuthority certificateAuthority = trustAnchor.certificateAuthority;

    // SplashWindowを開く。
    final SplashWindow loadWindow = new SplashWindow(shell);
    loadWindow.begin(3);

    try {

      // 署名者の名前を取得します。
      String caName = certificateAuthority.caName;

      loadWindow.nextStep("入力値を検証しています。");
      String path = this.pathLabel.getText();
      if (path == null || path.length() == 0) {
        String pattern = "書出先ディレクトリが選択されていません。";
        NyxSwtUtil.showError(shell, pattern, loadWindow);
        certificateAuthority.rollback();
        return false;
      }

      loadWindow.nextStep("証明書を書出中です。");
      // FileWriter creates or truncates the file at path. The finally block closes it even when
      // writeCertificate throws, and that exception then reaches the catch below.
      BufferedWriter writer = new BufferedWriter(new FileWriter(path));
      try {
        certificateAuthority.writeCertificate(caName,writer);
      } finally {
        writer.close();
      }

      loadWindow.commit("完了しています。");
      loadWindow.finish();
      String title = this.getText();
      String pattern = "証明書書出処理が完了しました。";
      NyxSwtUtil.showInfo(shell, title, pattern);
      return true;
    }
    catch (Exception ex) {
      String pattern = "証明書書出処理中にエラーが発生しました。";
      NyxSwtUtil.showError(shell, pattern, loadWindow, ex);
      try { certificateAuthority.rollback(); } catch(Exception e) {}
      return false;
    }
  }

  //////////////////////////////////////////////////////////////////////

}

//////////////////////////////////////////////////////////////////////////

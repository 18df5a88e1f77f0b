/*
 * Generates a certification request file (.p10) with which this CA asks a parent CA for a
 * subordinate CA certificate. run builds a tab panel with a directory chooser and the subject DN
 * of the CA's current certificate. The generate button calls generateRequest, which opens the
 * database in a transaction, checks that the directory exists, and writes a request for the
 * certificate's public key, signed with the CA private key, as caName.p10 in that directory. The
 * tab closes only when generateRequest returns true. A partly written file is deleted and the
 * transaction rolled back on failure.
 */
package jp.valsarel.pkg.ca.swt.action;

import java.io.File;
import java.io.FileWriter;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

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

public class GenerateNewCSRAction extends CaAbstractAction {

  //////////////////////////////////////////////////////////////////////
  // InstanceData
  //////////////////////////////////////////////////////////////////////

  protected Label     savePathLabel;

  //////////////////////////////////////////////////////////////////////

  public GenerateNewCSRAction(NyxTrustAnchor anchor) {
    super(anchor);
    // ステータス行/ツールチップ用に表示文字列を設定します。
    setText("発行依頼書の生成");
  }

  //////////////////////////////////////////////////////////////////////
  // ClassMethod
  //////////////////////////////////////////////////////////////////////

  /**
   * このアクションに対するステータス行の文字列を取得します。
   */
  @Override
  protected final String getStatus() {
    return "上位CAからSubCA用証明書発行を依頼する、証明書発行依頼書を生成します。";
  }

  //////////////////////////////////////////////////////////////////////
  // イベントハンドラ
  //////////////////////////////////////////////////////////////////////

  /**
   * サブCA証明書署名要求を生成するための情報を入力するパネルを表示します。
   */
  @Override
  public final void run() {

    // 既にパネルを開いていたら何もしない。
    if (this.tabItem != null && !this.tabItem.isDisposed()) {
      // A live tabItem means the panel is already showing, so run returns without building a
      // second one.
      return;
    }

    // CTabFolderとタブにつけるComposite
    CTabFolder tabFolder = ((Application)super.trustAnchor).getTabFolder();
    Composite  composite = NyxSwtUtil.createComposite(tabFolder);

    // パネルのレイアウトを順次指定していく。
    GridLayout layout = (GridLayout)composite.getLayout();
    layout.numColumns = 6;

    // シェルを保存しておく。
    final Shell shell = trustAnchor.getShell();

    // SplashWindowを開く。
    final SplashWindow loadWindow = new SplashWindow(shell);
    loadWindow.begin(1);
    loadWindow.nextStep("データベースを読み込み中です。");

    // run calls neither open nor beginTransaction. caName and the certificate come straight from
    // the authority attached to the application.
    CertificateAuthority certificateAuthority = trustAnchor.certificateAuthority;

    try {
      final String caName = certificateAuthority.caName;
      NyxSwtUtil.createLabel(composite, "[ 保存先 ]", SWT.RIGHT, 2);
      this.savePathLabel = NyxSwtUtil.createLabel(composite, "", SWT.BORDER, 3);
      Button selectButton = NyxSwtUtil.createButton(composite, "参照", SWT.NONE, 1);
      selectButton.addSelectionListener(new SelectionListener() {
        public final void widgetDefaultSelected(SelectionEvent e) {}
        public final void widgetSelected(SelectionEvent e) {
          final String path = NyxSwtUtil.chooseDirectory(shell, "発行依頼書の保存先を選択してください。");
          if (path == null) return;
          // Here the label holds only the directory, and generateRequest appends caName.p10 to it.
          // A null result from the chooser keeps the old value.
          savePathLabel.setText(path);
        }
      });

      NyxSwtUtil.createLabel(composite, "[ 発行依頼書のSubjectDN ]", SWT.RIGHT, 2);
      final X509Certificate caCert = (X509Certificate)certificateAuthority.getCertificate(caName);
      NyxSwtUtil.createLabel(composite, caCert.getSubjectX500Principal().getName(), SWT.BORDER, 3);

      // This empty cell fills the sixth column of the subject row (2 + 3 + 1). The next empty cell
      // indents the button row.
      NyxSwtUtil.createLabel(composite, "", SWT.RIGHT, 1);
      NyxSwtUtil.createLabel(composite, "", SWT.RIGHT, 1);
      Button okButton     = NyxSwtUtil.createButton(composite, "発行依頼書を生成", SWT.NONE, 2);
      Button cancelButton = NyxSwtUtil.createButton(composite, "キャンセル", SWT.NONE, 2);
      okButton.addSelectionListener(new SelectionListener() {
        public final void widgetDefaultSelected(SelectionEvent e) {}
        public final void widgetSelected(SelectionEvent e) {
          if (generateRequest()) {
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

      // finish runs only after the whole panel is built. A failure in getCertificate therefore
      // reaches the catch with loadWindow still unfinished, and it is passed to showError.
      loadWindow.finish();
    }
    catch (Exception ex) {
      String pattern = "画面オープン中にエラーが発生しました。";
      NyxSwtUtil.showError(shell, pattern, loadWindow, ex);
      composite.dispose();
      return;
    }

    // CTabItemにCompositeをひもづけた状態にする。
    openTab(composite, this.getText(), false);

  }

  /**
   * Returns true only after the request file is written, the transaction committed and the info
   * dialog shown. Both failure paths roll back and return false, so the panel stays open for
   * another try. The three splash steps are database read, input validation and generation.
   */
  protected final boolean generateRequest() {

    new StringBuffer();

    Shell shell = trustAnchor.getShell();
    CertificateAuthority certificateAuthority = trustAnchor.certificateAuthority;

    // SplashWindowを開く。
    final SplashWindow loadWindow = new SplashWindow(shell);
    loadWindow.begin(3);

    try {

      loadWindow.nextStep("CAのデータベースを読込んでいます。");
      certificateAuthority.open();
      certificateAuthority.beginTransaction();

      // 署名者の名前を取得します。
      String caName = certificateAuthority.caName;

      loadWindow.nextStep("入力値を検証しています。");
      String dirPath = this.savePathLabel.getText();

      File dir = new File(dirPath);
      // A missing directory is reported and the transaction rolled back before any file is
      // created.
      if (! dir.exists()) {
        String pattern = "選択された保存先ディレクトリは存在しません。";
        NyxSwtUtil.showError(shell, pattern, loadWindow);
        certificateAuthority.rollback();
        return false;
      }

      loadWindow.nextStep("発行依頼書を生成しています。");
      X509Certificate caCert = (X509Certificate)certificateAuthority.getCertificate(caName);
      PrivateKey private_key = certificateAuthority.getPrivateKey(caName);
      // The file name comes from the CA name: CA RootCA and directory /out give /out/RootCA.p10.
      // An existing file with that name is truncated.
      FileWriter  writer = new FileWriter(dirPath + File.separator + caName + ".p10");
      boolean written = false;
      try {
        certificateAuthority.writeCertificationRequest(caCert.getPublicKey(), private_key, caName, writer);
        // written becomes true only after writeCertificationRequest returns, so the finally block
        // deletes the file when writing threw. The exception then goes on to the catch.
        written = true;
      } finally {
        writer.close();
        if (!written) new File(dirPath + File.separator + caName + ".p10").delete();
      }
      loadWindow.commit("完了しています。");
      // The transaction is committed only after the request file has been written and closed.
      certificateAuthority.commit();
      loadWindow.finish();
      String title = this.getText();
      String pattern = "発行依頼書生成が完了しました。";
      NyxSwtUtil.showInfo(shell, title, pattern);
      return true;
    }
    catch (Exception ex) {
      String pattern = "発行依頼書生成にエラーが発生しました。";
      NyxSwtUtil.showError(shell, pattern, loadWindow, ex);
      try { certificateAuthority.rollback(); } catch(Exception e) {}
      ex.printStackTrace();
      return false;
    }

  }

  //////////////////////////////////////////////////////////////////////

}

//////////////////////////////////////////////////////////////////////////

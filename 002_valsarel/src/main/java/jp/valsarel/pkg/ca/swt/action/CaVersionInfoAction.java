/*
 * Shows the version dialog for the CA application. run builds a VersionInfoDialog on the
 * application shell, with an image path from the CA resource bundle and a version string from the
 * shared SWT bundle.
 */
package jp.valsarel.pkg.ca.swt.action;

import jp.valsarel.pkg.ca.swt.NyxTrustAnchor;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.VersionInfoDialog;

//////////////////////////////////////////////////////////////////////

/**
 * バージョン情報表示のアクション。
 */
public class CaVersionInfoAction extends CaAbstractAction {

  //////////////////////////////////////////////////////////////////////
  // コンストラクタ
  //////////////////////////////////////////////////////////////////////

  /**
   * バージョン情報表示アクション。
   */
  public CaVersionInfoAction(NyxTrustAnchor anchor) {
    super(anchor);
    // ステータス行/ツールチップ用に表示文字列を設定します。
    setText("バージョン情報(&V)");
  }

  //////////////////////////////////////////////////////////////////////
  // イベントハンドラ
  //////////////////////////////////////////////////////////////////////

  /**
   * バージョン情報ダイアログを表示します。
   */
  @Override
  public final void run() {
    // Both strings are looked up by key on each run, not cached, so the dialog always reflects the
    // current bundles.
    VersionInfoDialog dialog = new VersionInfoDialog(trustAnchor.getShell(), NyxTrustAnchor.resourceBundle.getString("pkg.ca.swt.splash.image.src"), NyxSwtUtil.bundle.getString("pkg.swt.sys.version"));
    // The dialog is only opened; nothing is read back from it.
    dialog.open();
  }

}

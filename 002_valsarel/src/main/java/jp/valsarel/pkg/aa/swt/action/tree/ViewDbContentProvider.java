/*
 * Abstract content provider for the ViewDbAction result table, built on DbaTableContentProvider
 * and implementing SecurityXpaths.
 */
package jp.valsarel.pkg.aa.swt.action.tree;

import jp.valsarel.pkg.aa.swt.DbaTableContentProvider;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.db.SecurityXpaths;

import org.eclipse.jface.viewers.TableViewer;

/**
 * テーブル項目提供プロバイダ。
 */
public abstract class ViewDbContentProvider
        extends DbaTableContentProvider implements SecurityXpaths {

  /**
   * 派生したアクションです。
   */
  protected ViewDbAction action;


  /**
   * コンストラクタ。
   * @param controller アプリケーションコントローラー。
   * @param viewer ビュー。
   * @param action 派生したアクションです。
   */
  public ViewDbContentProvider(final NyxAccessController controller,
      final TableViewer viewer, final ViewDbAction action) {
    super(controller, viewer);

    // Keeps the owning action so subclasses can reach its widgets and settings.
    this.action = action;
  }

}

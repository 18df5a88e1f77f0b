/*
 * Base for tree actions that work on one database: it passes the controller to the parent action
 * and keeps the given XrefDbAccess for subclasses.
 */
package jp.valsarel.pkg.aa.swt.action.tree;

import jp.valsarel.base.db.xml.XrefDbAccess;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.aa.swt.action.AaAbstractAction;

public class AbstractTreeAction extends AaAbstractAction {
  /**
   * データベースに対するデータベースアクセス処理です。
   */
  protected XrefDbAccess xrefDb;

  /**
   * コンストラクタ。
   * @param controller アプリケーションのアクセスコントローラ。
   * @param db データベースに対するデータベースアクセス処理です。
   */
  public AbstractTreeAction(final NyxAccessController controller,
      final XrefDbAccess db) {
    super(controller);
    // Rejecting null here lets subclasses use xrefDb without checks.
    if (db == null) {
      throw new NullPointerException("db is null.");
    }
    this.xrefDb = db;
  }

}

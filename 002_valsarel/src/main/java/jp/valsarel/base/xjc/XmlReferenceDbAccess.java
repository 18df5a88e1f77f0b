package jp.valsarel.base.xjc;

import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.DbAccess;
import jp.valsarel.common.db.NyxDbException;

/**
 * XmlReference型の保存クラス用のインターフェース
 */
public interface XmlReferenceDbAccess {

  /**
   * XmlReferenceの参照先オブジェクトをロードする
   * @throws NyxDbException
   */
  public Object loadObject(XmlReference xmlReference, DbAccess dbAccess, AccessType accessType, boolean commit) throws NyxDbException;
}

package jp.valsarel.common.db;

import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import jp.valsarel.NyxException;

/** Nyx基盤ライブラリ例外 DB系 */
public class NyxDbException extends NyxException {

  static {
    ResourceBundle bundle = PropertyResourceBundle.getBundle("jp.valsarel.common.db.messages");
    loadMessages(bundle);
  }

  /**
   * プロテクテッドコンストラクター
   */
  protected NyxDbException() {
    super();
  }

  /**
   * コンストラクター
   * @param messageKey メッセージリソースキー
   */
  public NyxDbException(String messageKey) {
    super(messageKey);
  }

  /**
   * コンストラクター
   * @param messageKey メッセージリソースキー
   * @param extraInformation 例外の詳細情報<br>
   */
  public NyxDbException(String messageKey, String extraInformation) {
    super(messageKey, extraInformation);
  }

  /**
   * コンストラクター
   * @param messageKey メッセージリソースキー
   * @param cause 起因
   */
  public NyxDbException(String messageKey, Throwable cause) {
    super(messageKey, cause);
  }

  /**
   * コンストラクター
   * @param messageKey メッセージリソースキー
   * @param cause 起因
   * @param extraInformation 例外の詳細情報
   */
  public NyxDbException(String messageKey, Throwable cause, String extraInformation) {
    super(messageKey, cause, extraInformation);
  }


  /**
   * <p>ロガーを返す。</p>
   * @return ロガー
   */
  public static Logger getLogger() {
    return logger;
  }
}

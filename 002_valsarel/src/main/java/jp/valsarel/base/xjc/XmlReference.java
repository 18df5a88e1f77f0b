/*
 * Holds a reference to an object kept in the data store, given by a logical path and a class, and
 * keeps the loaded instance once it has been fetched. Static settings shared by every instance
 * (store, access mode, cache flag) drive getLoadObject, so nothing is loaded there until
 * setStaticDbAccess has been called. The load overloads let a caller pass its own store and mode
 * instead. Both paths store their result in the same loadObject field, so whichever loads first
 * decides what later calls see.
 */
package jp.valsarel.base.xjc;

import java.io.Serializable;

import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.DbAccess;
import jp.valsarel.common.db.NyxDbException;

/**
 * Xmlからのオブジェクト参照用クラス。<br>
 * 参照先データは通常のデータストアに保存され、このクラスは
 * 参照先データの位置とクラス情報とインスタンス(ロード済みのオブジェクトである場合のみ)を保持する。<br><br>
 * ＜実装側の注意＞<br>
 * XmlReferenceを経由した参照はデータストア上存在しないものも取得する<br>
 * このため取得時にexistsが必要ならば、呼出側で判断する必要がある
 */
public class XmlReference implements Serializable {
  /**
   * 内部処理用のデータ格納先
   */
  private static DbAccess staticDbAccess = null;

  /**
   * 内部処理用の参照モード
   */
  private static AccessType staticAccessType = AccessType.WRITE_EXISTING;

  /**
   * 内部処理用のロード時キャッシュ指定
   */
  private static boolean staticCommit = true;
  /**
   * データの所在パス論理パスのため、一般的にURIを記述する
   */
  private String path;

  /**
   * データ型
   */
  private Class loadClass;

  /**
   * 取得済みのオブジェクト
   */
  private Object loadObject;

  /**
   * Xmlからの呼び出し用コンストラクタ
   * @param path
   * @param loadClass
   */
  @SuppressWarnings({"unchecked"})
  public XmlReference(String path, Class loadClass) {
    // The held object starts out null, so the first getLoadObject or load call fetches it.
    this(path, loadClass, null);
  }

  /**
   * 内部参照用コンストラクタ
   * @param path
   * @param loadClass
   * @param loadObject
   */
  @SuppressWarnings({"unchecked"})
  public XmlReference(String path, Class loadClass, Object loadObject) {
    // Path and class must be non-null. XmlReferenceConverter relies on this throw to turn an
    // unparsable string into a null result.
    if (path == null || loadClass == null) {
      throw new NullPointerException();
    }
    this.path = path;
    this.loadClass = loadClass;
    this.loadObject = loadObject;
  }

  /**
   * getLoadObjectで利用する参照先データ格納先を設定する
   * @param dbAccess new value of DbAccess
   */
  public static void setStaticDbAccess(DbAccess dbAccess){
    if (dbAccess == null) {
        throw new NullPointerException("staticDbAccess==null");
    }
    // The store is static and so shared by all references in the JVM; replacing it affects every
    // later lazy load, not just new references.
    staticDbAccess = dbAccess;
  }

  /**
   * getLoadObjectで利用するAccessTypeを設定する
   * @param accessType new value of AccessType
   */
  public static void setStaticAccessType(AccessType accessType){
    if (accessType == null) {
        throw new NullPointerException("staticAccessType==null");
    }
    staticAccessType = accessType;
  }

  public static void setStaticCommit(boolean sCommit){
    // Forwarded as the cache flag to DbAccess.loadObject on each lazy load; it defaults to true.
    staticCommit = sCommit;
  }

  /**
   * データの所在パスを返す
   */
  public String getPath() {
    return path;
  }

  /** データ型を返す */
  public Class getLoadClass() {
    return loadClass;
  }

  /**
   * 取得オブジェクトがロードされているか判定し、未ロードなら内部処理用の設定で取得
   * <p>データ格納先が未設定の場合はロードしない
   * @return 取得済みのオブジェクト、参照先データが明確に作られていないとnullの可能性あり
   * @throws NyxDbException
   */
  public Object getLoadObject() throws NyxDbException{
    // Without a configured store this returns the held object, possibly null, rather than failing.
    // A null result from the store is not remembered, so the next call queries again.
    if(loadObject == null && staticDbAccess != null){
      loadObject = load(staticDbAccess, staticAccessType, staticCommit);
    }
    return loadObject;
  }

  /**
   * 保持しているOBJECTの開放
   */
  public void unLoadObject(){
    // After this, the next getLoadObject or load fetches the object again from the store.
    loadObject = null;
  }

  /**
   * 取得オブジェクトがロードされているか判定し未ロードならaccess条件で取得
   * @param dbAccess 参照先データの格納先
   * @param accessType 参照先データのロード時参照方法
   * @return 取得済みのオブジェクト、参照先データが明確に作られていないとnullの可能性あり
   * @throws NyxDbException
   */
  @SuppressWarnings({"unchecked"})
  public Object load(DbAccess dbAccess, AccessType accessType) throws NyxDbException{
    // A held instance is returned as is, even if dbAccess or accessType differ from the call that
    // loaded it.
    if (loadObject != null){
      return loadObject;
    } else {
      loadObject = dbAccess.loadObject(path, loadClass, accessType);
    }
    return loadObject;
  }

  /**
   * キャッシュ指定付きのload
   */
  public Object load(DbAccess dbAccess, AccessType accessType, boolean commit) throws NyxDbException{
    if (loadObject != null){
      return loadObject;
    } else {
      // The commit flag becomes DbAccess's isCache argument, deciding whether that session's cache
      // also keeps the object.
      loadObject = dbAccess.loadObject(path, loadClass, accessType, commit);
    }
    return loadObject;
  }
}

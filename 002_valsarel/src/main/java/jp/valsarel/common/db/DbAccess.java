/*
 * Sits between callers and a Resolver: it connects and opens a transaction on demand, then loads
 * objects by path under one of three access modes. It keeps a per-transaction cache of loaded
 * objects keyed by resolved URI. Connection and transaction state live in the Resolver's flags,
 * which this class reads directly, and begin empties the cache so each transaction starts fresh.
 * Sequence numbering goes to a lazily created SerialListDbAccess that shares the same resolver,
 * and static helpers convert between Calendar, Date and yyyyMMddHHmmss text.
 */
package jp.valsarel.common.db;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URI;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import jp.valsarel.common.model.ObjectFactory;

/**
 * <p>ResolverよりObjectモデルレベルに近い制御を行う。<br>
 */
public class DbAccess {

  /**
   * Taken from NyxDbException so that this class logs through the logger that class exposes.
   */
  public static final Logger LOGGER = NyxDbException.getLogger();

  /** デフォルト設定バンドル */
  public static final ResourceBundle BUNDLE =
    PropertyResourceBundle.getBundle("jp.valsarel.common.db.default");

  /** 日付書式 */
  public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");

  /** jaxbで生成されたファクトリ */
  protected static ObjectFactory objectFactory = new ObjectFactory();

  /** データストア接続方法 */
  protected Resolver resolver;

  /** 排他 */
  protected Object lock;

  /** 読み込み済みオブジェクトスロット */
  private HashMap loadedObjects = new HashMap();

  /** 採番系処理クラス */
  private SerialListDbAccess serialListDbAccess;

  /**
   * @param resolver 内部処理に応じたデータストアアクセス
   */
  public DbAccess(Resolver resolver) {
    this.resolver = resolver;
    lock = new Object();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(this.getClass().getName());
    sb.append("[resolver=");
    sb.append(resolver);
    sb.append(", connected=");
    sb.append(isConnected());
    sb.append(", began=");
    sb.append(isBegan());
    sb.append(", loadedObjectMap.size()=");
    sb.append(loadedObjects.size());
    sb.append("]");
    return sb.toString();
  }

  /**
   * データソース接続状態を判定
   * @return 接続されているとtrue
   */
  public boolean isConnected(){
    return resolver.connected;
  }

  /**
   * トランザクション状態を判定
   * @return Transactionを始めた状態ならtrue
   */
  public boolean isBegan() {
    return resolver.began;
  }

  /**
   * リソースからオブジェクトを取り出す。キャッシュを行う。
   * @param path 取り出すデータのインデックスとなるパス
   * @param objectClass 型
   * @param accessType アクセス方法
   * @return path位置のオブジェクト
   * @throws NyxDbException Parseエラーやベースパス不在などの例外情報
   */
  public Object loadObject(String path, Class objectClass, AccessType accessType)
    throws NyxDbException
  {
    // Defaults to caching the loaded object for the current transaction.
    return loadObject(path, objectClass, accessType, true);
  }

  /**
   * リソースからオブジェクトを取り出す。
   * @param path 取り出すデータのインデックスとなるパス
   * @param objectClass 型
   * @param accessType アクセス方法
   * @param isCache Trueの場合取得したオブジェクトをキャッシュする。
   * @return path位置のオブジェクト
   * @throws NyxDbException Parseエラーやベースパス不在などの例外情報
   */
  public Object loadObject(String path, Class objectClass, AccessType accessType, boolean isCache)
    throws NyxDbException
  {
    // Public callers always get copies on cache hits in memory and read modes; only subclasses can
    // turn copying off through the protected overload.
    return loadObject(path, objectClass, accessType, isCache, true);
  }

  /**
   * リソースからオブジェクトを取り出す。
   * <p>未接続・トランザクション未開始の場合は開始する。
   * @param path 取り出すデータのインデックスとなるパス
   * @param objectClass 型
   * @param accessType アクセス方法
   * @param isCache Trueの場合取得したオブジェクトをキャッシュする。
   * @param isConversionSafety Trueの場合キャッシュから取り出す際にシリアライズを利用して複製する
   * @return path位置のオブジェクト
   * @throws NyxDbException Parseエラーやベースパス不在などの例外情報
   */
  protected Object loadObject(String path, Class objectClass, AccessType accessType,
    boolean isCache, boolean isConversionSafety)
    throws NyxDbException
  {
    // Any exception below, including a NyxDbException from the resolver, is rewrapped under
    // ERROR-COMMON-DB-00006 with the original as its cause.
    try {
      // Loading outside a transaction connects and begins one implicitly, and beginning also
      // empties the cache.
      if (! isConnected()) {
        connect();
      }
      if (! isBegan()) {
        begin();
      }
      // Memory mode never reads or writes the store: it returns a cached object, or else creates a
      // fresh instance of objectClass.
      if (AccessType.isMemoryExisting(accessType)) {
        URI uri = resolver.resolveUri(path);
        Object obj = loadedObjects.get(uri);
        LOGGER.fine(NyxDbException.localize("DEBUG-COMMON-DB-00005")
          + " : this=" + this + " / path=" + path + " / return=" + obj);
        if (obj != null) {
          // A serialized deep copy keeps callers from altering the cached instance; objects that
          // are not Serializable make cloneObject throw.
          if (isConversionSafety) {
            return cloneObject(obj);
          } else {
            return obj;
          }
        } else {
          obj = resolver.createObject(objectClass);
          // When isCache is false nothing is kept, so the next memory-mode call for the same path
          // creates yet another fresh instance.
          if (isCache) {
            loadedObjects.put(uri, obj);
          }
        }
        return obj;
      } else if (AccessType.isReadExisting(accessType)) {
        URI uri = resolver.resolveUri(path);
        Object obj = null;
        // This uses containsKey, not a null check, so a cached null from an earlier read is
        // returned without querying the store again.
        if (loadedObjects.containsKey(uri)) {
          obj = loadedObjects.get(uri);
          if (isConversionSafety) {
            obj = cloneObject(obj);
          }
          LOGGER.fine(NyxDbException.localize("DEBUG-COMMON-DB-00005")
            + " : this=" + this + " / path=" + path + " / return=" + obj);
          return obj;
        }
        // A freshly read object is returned uncopied even when isConversionSafety is set; only
        // later cache hits are cloned.
        obj = resolver.getObject(path, objectClass);
        if (isCache) {
          loadedObjects.put(uri, obj);
        }
        return obj;
      } else if (AccessType.isWriteExisting(accessType)) {
        URI uri = resolver.resolveUri(path);
        Object obj = null;

        // Write mode hands back the cached instance itself, never a copy, so every write-mode
        // caller in the transaction shares and edits the same object.
        if (loadedObjects.containsKey(uri)) {
          obj = loadedObjects.get(uri);
          LOGGER.fine(NyxDbException.localize("DEBUG-COMMON-DB-00005")
            + " : this=" + this + " / path=" + path + " / return=" + obj);
          return obj;
        }
        // Existing data is read and missing data gets a new empty instance, so write mode does not
        // fail for an absent path.
        if (resolver.exists2(path)) {
          obj  = resolver.getObject(path, objectClass);
        } else {
          obj  = resolver.createObject(objectClass);
        }
        // Registers the object with the resolver under its path, passing isCache as the creatable
        // flag.
        resolver.putObject(path, obj, objectClass, isCache);
        if (isCache) {
          loadedObjects.put(uri, obj);
        }
        return obj;
      } else {
        // This is reached for a null accessType, and the catch below wraps this exception again
        // under the same key.
        throw new NyxDbException("ERROR-COMMON-DB-00006");
      }
    } catch ( Exception e ) {
      throw new NyxDbException("ERROR-COMMON-DB-00006", e);
    }
  }

  /**
   * データの削除
   * <p>ロード済みのオブジェクトは削除できない。
   * @param path 削除するデータのパス
   * @throws NyxDbException Parseエラーや権限ミスなどの例外情報
   */
  protected void deleteObject(String path) throws NyxDbException {
    URI uri = resolver.resolveUri(path);
    // A loaded object is refused here, since the cache would otherwise keep returning it after the
    // delete.
    if (loadedObjects.containsKey(uri)) {
      throw new NyxDbException("ERROR-COMMON-DB-00020"
        , "すでにロードされたオブジェクトです。path="+path);
    } else {
      resolver.deleteObject(path);
      LOGGER.fine(NyxDbException.localize("DEBUG-COMMON-DB-00006")
        + " : this=" + this + " / path=" + path);
    }
  }

 /**
  * ディレクトリ作成
  * @throws NyxDbException Parseエラーやベースパス不在などの例外情報
  */
  public URI makeDirectory(String basePath, boolean isDir) throws NyxDbException {
    URI uri = resolver.makeDirectory(basePath, isDir);
    LOGGER.fine(NyxDbException.localize("DEBUG-COMMON-DB-00007")
      + " : this=" + this + " / path=" + basePath);
    return uri;
  }

  /**
   * データ存在確認
   * @param path 指定位置でデータの存在を確認する。
   * @return 実体が存在する場合true
   * @throws NyxDbException Parseエラーやベースパス不在などの例外情報
   */
  public boolean exists(String path) throws NyxDbException {
    return resolver.exists2(path);
  }

  /**
   * 指定位置に実体を生成する。
   * @param path 生成するデータのパス
   * @throws NyxDbException Parseエラーやベースパス不在などの例外情報
   */
  public boolean createObject(String path) throws NyxDbException {
    return resolver.createObject(path);
  }

  /**
   * 実体がディレクトリかどうかの確認
   * @param path 指定位置の実体を確認する
   * @return ディレクトリならtrue
   */
  public boolean isDirectory(String path) throws NyxDbException {
    return resolver.isDirectory2(path);
  }

  /**
   * リソース内にあるデータを一覧化する
   * @param dirPath 一覧化するパス
   * @return ファイルのURIリスト
   * @throws NyxDbException Parseエラーや権限ミスなどの例外情報
   */
  public List getList(String dirPath, boolean isDir) throws NyxDbException {
    return resolver.getList(dirPath, isDir);
  }

  /**
   * 有効なURIを生成する
   * @param path 対象のパス
   * @throws NyxDbException Parseエラーや権限ミスなどの例外情報
   */
  public URI createValidURI(String path) throws NyxDbException {
    return resolver.resolveUri(path);
  }

  /**
   * 現在時刻のCalendarを返す。
   */
  public static Calendar createCalendar(){
    return createCalendar(null);
  }

  /**
   * 文字列からCalendarに変換。Nullの場合「Calendar.getInstance();」
   * @param dateStr yyyyMMddHHmmss形式の文字列
   */
  public static Calendar createCalendar(String dateStr){
    if (dateStr == null) {
      return Calendar.getInstance();
    } else {
      String BASE1 = "00000101000000";
      String BASE2 = "yyyyMMddHHmmss";
      if (dateStr.length() < BASE2.length()) {
        // Short input is padded from BASE1 at the same offsets: yyyyMM input gets 01000000
        // appended, meaning day 01 at 00:00:00. Longer input is cut to 14 characters.
        dateStr = dateStr + BASE1.substring(dateStr.length(), BASE2.length());
      } else if (dateStr.length() > BASE2.length()) {
        dateStr = dateStr.substring(0, BASE2.length());
      }
      Date date = DATE_FORMAT.parse(dateStr, new ParsePosition(0));
      Calendar c = Calendar.getInstance();
      c.setTime(date);
      return c;
    }
  }

  /**
   * CalendarからyyyyMMddHHmmss形式の文字列に変換。Nullの場合 現在時間
   * @param c 変換対象
   */
  public static String formatCalendar(Calendar c){
    if (c == null) {
      // A null Calendar formats the current time rather than failing.
      return DATE_FORMAT.format(Calendar.getInstance().getTime());
    }
    return DATE_FORMAT.format(c.getTime());
  }

  /**
   * DateからyyyyMMddHHmmss形式の文字列に変換。Nullの場合 現在時間
   * @param d 変換対象
   */
  public static String formatCalendar(Date d){
    if (d == null) {
      return DATE_FORMAT.format(Calendar.getInstance().getTime());
    }
    return DATE_FORMAT.format(d);
  }

  /**
   * 次の採番番号を返す。
   * @param dirPath 採番範囲を有するパス
   * @param format 書式
   * @throws NyxDbException Parseエラーや例外情報
   */
  public String nextSequence(String dirPath, String format)
    throws NyxDbException
  {
    // The helper is created on first use and then reused, bound to this instance's resolver.
    if (serialListDbAccess == null) {
      serialListDbAccess = new SerialListDbAccess(resolver);
    }
    return serialListDbAccess.nextSequence(dirPath, format);
  }

  /**
   * 次の採番番号を返す。
   * @param dirPath 採番範囲を有するパス
   * @param format 書式
   * @throws NyxDbException Parseエラーや例外情報
   */
  public String nextSequence(String dirPath, String format, boolean iFlag)
    throws NyxDbException
  {
    if (serialListDbAccess == null) {
      serialListDbAccess = new SerialListDbAccess(resolver);
    }
    return serialListDbAccess.nextSequence(dirPath, format, iFlag);
  }

  /**
   * IDを書式に従って整形する。
   * @param dirPath 採番範囲を有するパス
   * @param format 書式
   * @param id ID
   * @return format形式に従うid値
   * @throws NyxDbException Parseエラーや例外情報
   */
  public String formatSequence(String dirPath, String format, String id, boolean iFlag) throws NyxDbException {
    if (serialListDbAccess == null) {
      serialListDbAccess = new SerialListDbAccess(resolver);
    }
    return serialListDbAccess.formatSequence(dirPath, format, id, iFlag);
  }

  /**
   * ID文字列から採番整数部を取り出して返す。
   * @param dirPath 採番範囲を有するパス
   * @param format 書式
   */
  public BigInteger unFormatSequence(String dirPath, String format, boolean iFlag)
    throws NyxDbException
  {
    if (serialListDbAccess == null) {
      serialListDbAccess = new SerialListDbAccess(resolver);
    }
    // This delegates with id null to the four-argument overload, which also creates the helper
    // when needed.
    return unFormatSequence(dirPath, format, null, iFlag);
  }

  /**
   * ID文字列から採番整数部を取り出して返す。
   * @param dirPath 採番範囲を有するパス
   * @param format 書式
   * @param id ID
   */
  public BigInteger unFormatSequence(String dirPath, String format, String id, boolean iFlag)
    throws NyxDbException
  {
    if (serialListDbAccess == null) {
      serialListDbAccess = new SerialListDbAccess(resolver);
    }
    return serialListDbAccess.unFormatSequence(dirPath, format, id, iFlag);
  }

  /**
   * 選択したデータストア接続方法を有効・データストア接続
   * @throws NyxDbException Parseエラーやベースパス不在などの例外情報
   */
  public void connect() throws NyxDbException {
    // 接続済みなら何もしない
    if (resolver.connected) {
      return;
    }
    // This only flags the resolver as connected, and the check above makes repeated calls do
    // nothing.
    resolver.connect();
    LOGGER.fine(NyxDbException.localize("INFO-COMMON-DB-00008"));
  }

  /**
   * 選択したデータストア接続方法を無効・データストア切断
   * @throws NyxDbException Parseエラーやベースパス不在などの例外情報
   */
  public void disconnect() throws NyxDbException {
    // 未Commitデータの破棄
    if (resolver.began) {
      // Uncommitted work is rolled back before the connection flag is cleared.
      rollback();
    }
    resolver.disconnect();

    LOGGER.fine(NyxDbException.localize("INFO-COMMON-DB-00009"));
  }

  /**
   * トランザクション開始
   */
  public void begin() throws NyxDbException {
    // Begin connects first if needed, so callers may begin without calling connect.
    if (! resolver.connected) {
      connect();
    }
    if (! resolver.began) {
      resolver.begin();
      // Objects cached in the previous transaction are discarded, so they are read again from the
      // store in the new one.
      loadedObjects.clear();
      if (serialListDbAccess != null) ((DbAccess) serialListDbAccess).loadedObjects.clear(); // 採番リストも読み直す

      LOGGER.fine(NyxDbException.localize("DEBUG-COMMON-DB-00002"));
    }
  }

  /**
   * コミットを実行
   * @throws NyxDbException Parseエラーやベースパス不在などの例外情報
   */
  public void commit() throws NyxDbException {
    // Commit clears the resolver's transaction flag but leaves this cache intact; the cache is
    // emptied only when the next begin starts a transaction.
    resolver.commit();

    LOGGER.fine(NyxDbException.localize("DEBUG-COMMON-DB-00003"));
  }

  /**
   * ロールバックを実行
   * @throws NyxDbException Parseエラーやベースパス不在などの例外情報
   */
  public void rollback() throws NyxDbException {
    resolver.rollback();

    LOGGER.fine(NyxDbException.localize("DEBUG-COMMON-DB-00004"));
  }

  /**
   * データストア切断処理を行う。
   */
  @Override
  public void finalize() {
    try {
      // This runs when the object is garbage collected. Rolling back before disconnecting discards
      // pending work, and any failure is logged rather than thrown.
      rollback();
      disconnect();
    } catch (Exception e) {
      LOGGER.log(Level.WARNING, NyxDbException.localize("ERROR-COMMON-DB-00013"), e);
    }
  }

  /**
   * OutputStreamリソースの生成
   * <p>resolverを用いる。</p>
   * @param path URI表記パス
   * @return リソースに書き込むStream
   * @throws NyxDbException 不正なEntryPathなど 
   */
  public OutputStream openOutputStream(String path) throws NyxDbException {
    return resolver.openOutputStream(path);
  }

  /**
   * InputStreamリソースの生成
   * <p>resolverを用いる</p>
   * @param path URI表記パス
   * @return リソースを読み込むStream
   * @throws NyxDbException 不正なEntryPathなど 
   */
  public InputStream openInputStream(String path) throws NyxDbException {
    return resolver.openInputStream(path);
  }

  /**
   * 基底となるベースURIを変更する。
   */
  protected void setBaseUri(String baseUri) {
    resolver.setBaseUri(baseUri);
  }

  /**
   * Commitが必要なオブジェクトのPATHリストを返す
   * @return データストア上のpathリスト
   */
  protected Set getCommitPathSet() throws NyxDbException {
    return resolver.getCommitPathSet();
  }

  /**
   * PATHに対応するCommitが必要なオブジェクトを返す
   * @return コミットオブジェクト
   * @throws NyxDbException
   */
  protected Object getCommitObject(String path) throws NyxDbException {
    return resolver.getCommitObject(path);
  }

  /**
   * クローンを作成する
   * @throws NyxDbException
   */
  public Object cloneObject(Object obj) throws NyxDbException {
    // Overridable entry point; the static version below does the copying.
    return cloneObject0(obj);
  }

  /**
   * シリアライズを利用してクローンを作成する
   * @throws NyxDbException
   */
  protected static Object cloneObject0(Object obj) throws NyxDbException {
    try {
      ObjectOutputStream oos;
      // Makes a deep copy by serializing into memory and reading it straight back. The whole
      // object graph must be Serializable, or else ERROR-COMMON-DB-00015 is thrown.
      ByteArrayOutputStream bo=new ByteArrayOutputStream();
      oos=new ObjectOutputStream(bo);
      oos.writeObject(obj);
      oos.close();
      ObjectInputStream ois;
      ByteArrayInputStream bi=new ByteArrayInputStream(bo.toByteArray());
      ois=new ObjectInputStream(bi);
      Object objClone = ois.readObject();
      ois.close();
      return objClone;
    } catch (Exception e) {
      throw new NyxDbException("ERROR-COMMON-DB-00015", e);
    }
  }
}

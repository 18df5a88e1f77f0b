/*
 * Base class for store back ends. Subclasses implement the object, path and stream operations,
 * while this class keeps the base URI and two flags, connected and began, which DbAccess reads and
 * drives. connect, disconnect and begin only flip these flags and cannot be overridden. commit and
 * rollback may be overridden, but the base versions only end the transaction. clone builds a fresh
 * resolver of the same subclass on the same base URI.
 */
package jp.valsarel.common.db;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.util.List;
import java.util.Set;

/**
 * データストア解決機能を定義する抽象クラス
 * <p>接続状態とトランザクション状態を持つ。<br>
 */
@SuppressWarnings({"unchecked"})
public abstract class Resolver implements Serializable, Cloneable {

  /** 保存場所URI */
  public String baseUri;

  // Stateとして以下２つの状態を持つこととする ----------------------------

  /** 接続状態*/
  protected boolean connected = false;

  /** Transaction状態*/
  protected boolean began = false;

  /** コンストラクター */
  protected Resolver(String baseUri) {
    // The constructor validates the base URI, so no resolver can be created with a null or empty
    // one.
    setBaseUri(baseUri);
  }

  @Override
  public String toString(){
    StringBuffer sb = new StringBuffer();
    sb.append(this.getClass().getName());
    sb.append("[baseUri=");
    sb.append(baseUri);
    sb.append(",isConnected=");
    sb.append(connected);
    sb.append(",isBegan=");
    sb.append(began);
    sb.append("]");
    return sb.toString();
  }

  /** 基底となるベースURIを変更する。 */
  protected final void setBaseUri(String baseUri) {
    // Empty text is rejected like null, and both cases throw NullPointerException.
    if(baseUri == null || "".equals(baseUri)){
      throw new NullPointerException("baseUri is null.");
    }
    this.baseUri = baseUri;
  }

  /** 選択したデータストア接続方法を有効・データストア接続 */
  protected final void connect() throws NyxDbException {
    connected = true;
  }

  /** 選択したデータストア接続方法を無効・データストア切断 */
  protected final void disconnect()  throws NyxDbException {
    connected = false;
  }

  /** トランザクション開始 */
  protected final void begin()  throws NyxDbException {
    began = true;
  }

  /** コミットを実行 */
  protected void commit()  throws NyxDbException {
    // An override must still clear began; otherwise DbAccess keeps treating the transaction as
    // open, and its begin will neither start a new one nor empty its cache.
    began = false;
  }

  /** ロールバックを実行 */
  protected void rollback()  throws NyxDbException {
    began = false;
  }

  /** リソースからオブジェクトを取り出す。 */
  protected abstract Object getObject(String uri, Class objectClass)
    throws NyxDbException;

  /** リソースにオブジェクトを記録する。 */
  protected abstract void putObject(String basePath, Object obj, Class objectClass, boolean creatable)
    throws NyxDbException;

  /** データの削除 */
  protected abstract void deleteObject(String path)  throws NyxDbException;

  /** 有効なURIを生成する */
  protected abstract URI resolveUri(String path) throws NyxDbException;

  /** OutputStreamのリソースの生成 */
  protected abstract OutputStream openOutputStream(String path) throws NyxDbException;

  /** InputStreamのリソースを生成 */
  protected abstract InputStream openInputStream(String path) throws NyxDbException;

  /** 指定型の新しいインスタンスを生成する。 */
  protected abstract Object createObject(Class objectClass)
    throws NyxDbException;

  /** データ存在確認 */
  protected abstract boolean exists2(String path)  throws NyxDbException;

  /** 指定位置に実体を生成する。 */
  protected abstract boolean createObject(String path)  throws NyxDbException;

  /** ディレクトリかどうかの確認 */
  protected abstract boolean isDirectory2(String path)  throws NyxDbException;

  /**
   * リソース内にあるデータを一覧化する
   * @param dirPath 一覧化するパス
   * @return ファイルのURIリスト
   * @throws NyxDbException
   */
  protected abstract List getList(String dirPath, boolean isDir)
    throws NyxDbException;

  /**
   * ディレクトリを作成する。
   * @throws NyxDbException
   */
  protected abstract URI makeDirectory(String path, boolean parentOnly)
    throws NyxDbException;

  /**
   * Commitが必要なオブジェクトのPATHリストを返す
   * @return データストア上のpathリスト
   */
  protected abstract Set getCommitPathSet()
    throws NyxDbException;

  /**
   * PATHに対応するCommitが必要なオブジェクトを返す
   */
  protected abstract Object getCommitObject(String path)
    throws NyxDbException;

  /**
   * 同じベースURIで同じ型のインスタンスを生成する
   */
  @Override
  public Object clone(){
    try {
      Class classType = this.getClass();
      // Reflection needs a public constructor in the subclass that takes one String. The copy
      // starts disconnected and outside a transaction, since only the base URI is passed to it.
      Constructor constructor = classType.getConstructor(String.class);
      return constructor.newInstance(baseUri);
    } catch(Exception e) {
      e.printStackTrace();
      // Any reflection failure is printed and null is returned, so callers must check the result
      // for null.
      return null;
    }
  }
}

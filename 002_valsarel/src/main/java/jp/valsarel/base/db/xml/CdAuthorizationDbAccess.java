/*
 * Loads, searches and edits CD authorization records stored as XML. It does this by passing
 * CdAuthorizationElem as the concrete class to the generic calls of the parent store and casting
 * what comes back to CdAuthorization. An authorization can point at a role element: setRole builds
 * an XmlReference from that element's class, root, extension and version and stores it on the
 * authorization. A separate role store is kept next to the parent store, and connect, begin,
 * commit, rollback and disconnect each act on the parent store first and then on the role store.
 * Each of these lifecycle calls, and both setRole overloads, throws ERROR-BASE-DB-00002 while no
 * role store is set.
 */
package jp.valsarel.base.db.xml;

import java.util.List;
import java.util.TreeMap;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.base.model.CdAuthorization;
import jp.valsarel.base.model.CdAuthorizationElem;
import jp.valsarel.base.model.RoleCdElem;
import jp.valsarel.base.xjc.XmlReference;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.Resolver;

/**
 * CD権限のデータベースに対するアクセスを行うクラス
 *
 */
public class CdAuthorizationDbAccess extends AuthorizationDbAccess {

    /**
     * 権限に使われている要素の参照を解決する際に使う
     */
    protected RoleCdDbAccess roleDb = null;

    /**
     * コンストラクタ。
     *
     * @param resolver
     *            参照を解決するためのResolver
     * @param pathBuilder
     *            XMLの格納されるディレクトリ構造を規定する
     * @param activityDb
     *            アクティビティレベルでアクセス制御を設定している際のDB
     * @param statusDb
     *            ステータスレベルでアクセス制御を設定している際のDB
     * @param roleDb
     *            権限に使われている要素の参照を解決する際に使う
     */
    public CdAuthorizationDbAccess(Resolver resolver,
            PathBuilder pathBuilder, ActivityCdDbAccess activityDb,
            StatusCdDbAccess statusDb, RoleCdDbAccess roleDb) {
        // Both constructors share the four-argument parent constructor, and only this one also
        // fills the role store.
        super(resolver, pathBuilder, activityDb, statusDb);
        // A null roleDb is accepted here without complaint; the lifecycle calls and setRole then
        // throw until setRoleDb supplies a store.
        this.roleDb = roleDb;
    }

    /**
     * コンストラクタ。
     *
     * @param resolver
     *            参照を解決するためのResolver
     * @param pathBuilder
     *            XMLの格納されるディレクトリ構造を規定する
     * @param activityDb
     *            アクティビティレベルでアクセス制御を設定している際のDB
     * @param statusDb
     *            ステータスレベルでアクセス制御を設定している際のDB
     */
    public CdAuthorizationDbAccess(Resolver resolver,
            PathBuilder pathBuilder, ActivityCdDbAccess activityDb,
            StatusCdDbAccess statusDb) {
        // Leaves roleDb null, so setRoleDb must be called before connect, begin, commit, rollback,
        // disconnect or setRole, each of which throws ERROR-BASE-DB-00002 without it.
        super(resolver, pathBuilder, activityDb, statusDb);
    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#loadObject(String root, String extension, AccessType, boolean)
     */
    public CdAuthorization loadObject(String root, String extension,
            AccessType accessType, boolean readOnly)
            throws NyxBaseDbException {
        // Delegates to the inherited overload that takes an element class, passing
        // CdAuthorizationElem.class so the parent reads the record as that type. The cast fails
        // with a ClassCastException if the object built for that class is not a CdAuthorization.
        return (CdAuthorization) loadObject(root, extension,
                CdAuthorizationElem.class, accessType, readOnly);
    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#loadObjectWithSequenceUp(java.lang.String,
     *      java.lang.String, java.lang.String, AccessType, boolean, java.lang.String)
     */
    public CdAuthorization loadObjectWithSequenceUp(String root,
            String extension, String version, AccessType accessType,
            boolean readOnly, String localIdentifier_c)
            throws NyxBaseDbException {
        // Forwards root, extension, accessType, readOnly and localIdentifier_c to the parent
        // overload of the same name with the element class fixed, and casts the result as
        // loadObject does.
        return (CdAuthorization) loadObjectWithSequenceUp(root, extension,
                CdAuthorizationElem.class, accessType, readOnly,
                localIdentifier_c);
    }

    /* (非 Javadoc)
     * @see AuthorizationDbAccess#loadPrefixObject(String, String, Class, boolean)
     */
    @SuppressWarnings("unchecked")
    public CdAuthorization loadPrefixObject(String root,
            String extension, boolean readOnly) throws NyxBaseDbException {
        // Prefix lookup with the element class fixed to CdAuthorizationElem; this form passes no
        // access type to the parent.
        return (CdAuthorization) super.loadPrefixObject(root, extension,
                CdAuthorizationElem.class, readOnly);
    }

    /* (非 Javadoc)
     * @see AuthorizationDbAccess#loadPrefixObject(
     * String, String, String, Class, AccessType, boolean)
     */
    public CdAuthorization loadPrefixObject(String root, String extension,
            String version, AccessType accessType, boolean readOnly)
            throws NyxBaseDbException {
        // Versioned prefix lookup: the same as the form above, but version and accessType are
        // forwarded too.
        return (CdAuthorization) super.loadPrefixObject(root, extension, version,
                CdAuthorizationElem.class, accessType, readOnly);
    }

    /**
     * 権限の対象とする {@link jp.valsarel.base.model.RoleCdElem} を格納している{@link RoleCdDbAccess} をセットする。
     * コンストラクタの5番目の引数として指定できるが、このメソッドを使うことにより、後から任意のタイミングに
     * 設定することができる。
     *
     * @param roleDb {@link RoleCdDbAccess}
     */
    public void setRoleDb(RoleCdDbAccess roleDb) {
        // The new store is not connected or begun here. A store set after connect or begin is
        // brought in only by the next call to those methods, because they check isConnected and
        // isBegan on it.
        this.roleDb = roleDb;
    }

    public RoleCdDbAccess getRoleDb() {
        return this.roleDb;
    }

    /**
     * CD権限が対象とする要素の参照を変更する。
     *
     * @param authorization
     *            　変更したい{@link CdAuthorization}
     * @param localIdentifier_c
     *            CD権限の対象とする要素を一意に特定する文字列
     * @param accessType
     *            要素を読み込む際の{@link AccessType}
     * @param readOnly
     *            要素を読み込む際の読み込み専用指定
     * @return 設定したリファレンスのXML
     * @throws NyxBaseDbException
     *             {@link CdAuthorizationDbAccess#roleDb} が未セットの場合や、読み込み途中で例外が発生した場合。
     */
    public XmlReference setRole(CdAuthorization authorization,
            String localIdentifier_c, AccessType accessType,
            boolean readOnly) throws NyxBaseDbException {
        // Loads the role by localIdentifier_c through loadDefaultObject and hands it to the
        // element overload. When roleDb is null, no load is attempted and null is passed on, so
        // the overload raises ERROR-BASE-DB-00002. An exception from the load itself propagates
        // unchanged.
        return setRole(authorization, roleDb == null ? null : roleDb.loadDefaultObject(
                localIdentifier_c, accessType, readOnly), accessType, readOnly);
    }

    /**
     * CD権限が対象とする要素の参照を変更する。
     *
     * @param authorization
     *            　変更したい{@link CdAuthorization}
     * @param element
     *            対象とする要素
     * @param accessType
     *            {@link AccessType}
     * @param readOnly
     *            読み込み専用指定
     * @return 設定したリファレンスのXML
     * @throws NyxBaseDbException
     *             authorizationがnullの場合や、
     *             {@link CdAuthorizationDbAccess#roleDb} が未セットの場合。
     */
    public XmlReference setRole(CdAuthorization authorization,
            RoleCdElem element, AccessType accessType, boolean readOnly)
            throws NyxBaseDbException {
        XmlReference      xmlReference = null;
        StringBuffer buf = null;

        // Checked before the role store, so a null authorization is the error reported first; its
        // message reads source=null.
        if (authorization == null) {

            buf = new StringBuffer();
            buf.append("source=");
            buf.append(authorization);

            throw new NyxBaseDbException("ERROR-BASE-DB-00002",
                    buf.toString());
        }

        // This overload never reads from roleDb, but the check still applies here. A caller who
        // already holds a RoleCdElem therefore still needs a role store set.
        if (this.roleDb == null) {
            buf = new StringBuffer();
            buf.append("this.roleDb=");
            buf.append(this.roleDb);

            throw new NyxBaseDbException("ERROR-BASE-DB-00002",
                    buf.toString());
        }

        // The path is built from the element's own runtime class plus its root, extension and
        // version, so it follows the actual subclass of the element that was passed in.
        String path = this.pathBuilder.createPath(element.getClass(),
                element.getRoot(), element.getExtension(), element
                        .getVersion());
        // The reference carries the path, the class and the element object itself. It is handed to
        // the authorization and also returned to the caller.
        xmlReference = new XmlReference(path, element.getClass(), element);
        authorization.setRole(xmlReference);

        return xmlReference;
    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#searchObject(java.lang.String, java.lang.String,
     *      Condition, AccessType, boolean)
     */
    public List searchObject(String path, String elementName,
            Condition condition, AccessType accessType, boolean readOnly)
            throws NyxBaseDbException {
        // Single-condition search with the element class fixed to CdAuthorizationElem.
        return searchObject(path, elementName, condition,
                CdAuthorizationElem.class, accessType, readOnly);
    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#searchObject(java.lang.String,
     *      java.lang.String, Condition, AccessType,
     *      boolean, int, int)
     */
    public List searchObject(String path, String elementName,
            Condition condition, AccessType accessType, boolean readOnly,
            int offsetNum, int readNum) throws NyxBaseDbException {
        // Paged form: offsetNum and readNum are forwarded unchanged, and the parent decides how
        // they limit the list.
        return searchObject(path, elementName, condition,
                CdAuthorizationElem.class, accessType, readOnly, offsetNum,
                readNum);
    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#searchObject(java.lang.String, TreeMap,
     *      AccessType, boolean)
     */
    public List searchObject(String path, TreeMap conditions,
            AccessType accessType, boolean readOnly)
            throws NyxBaseDbException {
        // Multi-condition form: the TreeMap is forwarded as it is, with the element class fixed.
        return searchObject(path, conditions, CdAuthorizationElem.class,
                accessType, readOnly);
    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#searchObject(java.lang.String, TreeMap,
     *      AccessType, boolean, int, int)
     */
    public List searchObject(String path, TreeMap conditionMap,
            AccessType accessType, boolean readOnly, int offsetNum,
            int readNum) throws NyxBaseDbException {
        // Paged multi-condition form, forwarding offsetNum and readNum with the element class
        // fixed.
        return searchObject(path, conditionMap, CdAuthorizationElem.class,
                accessType, readOnly, offsetNum, readNum);
    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#normalization(Class, java.lang.String)
     */
    public void normalization(String path) throws NyxBaseDbException {
        // Normalizes the records under path as CdAuthorizationElem through the parent method.
        normalization(CdAuthorizationElem.class, path);
    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#connect()
     */
    @Override
    public void connect() throws NyxBaseDbException {

        StringBuffer buf = null;

        // The role store is checked before super.connect, so a missing store fails before the
        // parent store has been connected.
        if (this.roleDb == null) {
            buf = new StringBuffer();
            buf.append("this.roleDb=");
            buf.append(this.roleDb);

            throw new NyxBaseDbException("ERROR-BASE-DB-00002",
                    buf.toString());
        }

        // The parent is connected first. The role store is then connected only if it is not
        // connected already, so a role store connected elsewhere is not connected again.
        super.connect();
        if (!this.roleDb.isConnected()) {
            this.roleDb.connect();
        }

    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#begin()
     */
    @Override
    public void begin() throws NyxBaseDbException {
        // Holding the inherited lock keeps the check, the parent begin and the role begin
        // together. Commit and rollback take the same lock, so they cannot run between these steps
        // on another thread.
        synchronized (this.lock) {

            StringBuffer buf = null;

            if (this.roleDb == null) {
                buf = new StringBuffer();
                buf.append("this.roleDb=");
                buf.append(this.roleDb);

                throw new NyxBaseDbException("ERROR-BASE-DB-00002", buf
                        .toString());
            }

            super.begin();
            // Begins the role store only when it has no open transaction, so a role store that has
            // already begun is left as it is.
            if (!this.roleDb.isBegan()) {
                this.roleDb.begin();

            }

        }

    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#commit()
     */
    @Override
    public void commit() throws NyxBaseDbException {
        synchronized (this.lock) {

            StringBuffer buf = null;

            if (this.roleDb == null) {
                buf = new StringBuffer();
                buf.append("this.roleDb=");
                buf.append(this.roleDb);

                throw new NyxBaseDbException("ERROR-BASE-DB-00002", buf
                        .toString());
            }

            // The parent is committed first; if that throws, the role store is not committed. The
            // role store is committed only while it reports an open transaction.
            super.commit();
            if (this.roleDb.isBegan()) {
                this.roleDb.commit();

            }

        }

    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#rollback()
     */
    @Override
    public void rollback() throws NyxBaseDbException {
        synchronized (this.lock) {

            StringBuffer buf = null;

            if (this.roleDb == null) {
                buf = new StringBuffer();
                buf.append("this.roleDb=");
                buf.append(this.roleDb);

                throw new NyxBaseDbException("ERROR-BASE-DB-00002", buf
                        .toString());
            }

            // Same order as commit: the parent first, then the role store only if it has begun.
            super.rollback();
            if (this.roleDb.isBegan()) {
                this.roleDb.rollback();

            }

        }
    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#disconnect()
     */
    @Override
    public void disconnect() throws NyxBaseDbException {

        StringBuffer buf = null;

        if (this.roleDb == null) {
            buf = new StringBuffer();
            buf.append("this.roleDb=");
            buf.append(this.roleDb);

            throw new NyxBaseDbException("ERROR-BASE-DB-00002", buf.toString());
        }

        // The parent is disconnected first, then the role store if it is still connected; a role
        // store that is already disconnected is skipped.
        super.disconnect();
        if (this.roleDb.isConnected()) {
            this.roleDb.disconnect();
        }

    }

    @Override
    protected void setView(Object object, String root, String extension)
            throws NyxBaseDbException {

        // Only CdAuthorization objects reach the parent's view setup. Any other object is left
        // untouched, and no error is raised.
        if (object instanceof CdAuthorization) {
            super.setView(object, root, extension);
        }
    }

}

/*
 * Loads, searches and edits ID authorization records in the XML store. It passes
 * IdAuthorizationElem as the concrete class to the parent's generic calls and casts the results to
 * IdAuthorization. An authorization can point at a person and at a place: setPerson and setPlace
 * each build an XmlReference from the target's class, root and extension and store it on the
 * authorization. A person store and a place store are kept next to the parent store and follow it
 * through connect, begin, commit, rollback and disconnect, always in the order parent, persons,
 * places. Each lifecycle call refuses to start unless both stores are set.
 */
package jp.valsarel.base.db.xml;

import java.util.List;
import java.util.TreeMap;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.base.model.IdAuthorization;
import jp.valsarel.base.model.IdAuthorizationElem;
import jp.valsarel.base.model.PersonElem;
import jp.valsarel.base.model.PlaceElem;
import jp.valsarel.base.xjc.XmlReference;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.Resolver;

/**
 * ID権限のデータベースに対するアクセスを行うクラス。
 *
 *
 */
public class IdAuthorizationDbAccess extends AuthorizationDbAccess {

    /**
     * 権限に使われている要素の参照を解決する際に使う
     */
    protected PersonDbAccess personDb = null;

    /**
     * The store that place elements are loaded from. Like personDb it stays null after the
     * four-argument constructor, and every lifecycle method and both setPlace overloads throw
     * until setPlaceDb is called.
     */
    protected PlaceDbAccess placeDb = null;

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
    public IdAuthorizationDbAccess(Resolver resolver,
            PathBuilder pathBuilder, ActivityCdDbAccess activityDb,
            StatusCdDbAccess statusDb) {
        // Leaves both personDb and placeDb null. Both must be supplied through setPersonDb and
        // setPlaceDb before any lifecycle call, or that call throws ERROR-BASE-DB-00002.
        super(resolver, pathBuilder, activityDb, statusDb);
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
     * @param personDb
     *            権限に使われている要素の参照を解決する際に使う
     * @param placeDb
     *            権限に使われている場所の参照を解決する際に使う
     */
    public IdAuthorizationDbAccess(Resolver resolver,
            PathBuilder pathBuilder, ActivityCdDbAccess activityDb,
            StatusCdDbAccess statusDb, PersonDbAccess personDb, PlaceDbAccess placeDb) {
        super(resolver, pathBuilder, activityDb, statusDb);
        // Either store may still be null here; nothing is checked until a lifecycle call,
        // setPerson or setPlace.
        this.personDb = personDb;
        this.placeDb  = placeDb;
    }

    /**
     * 権限の対象とする {@link jp.valsarel.base.model.PersonElem} を格納している
     * {@link jp.valsarel.base.db.xml.PersonDbAccess} をセットする。
     *
     * @param personDb
     *            IDと要素が格納されている{@link jp.valsarel.base.db.xml.PersonDbAccess}
     */
    public void setPersonDb(PersonDbAccess personDb) {
        // The store is not connected or begun here; one set after connect or begin is brought in
        // only by the next call to those methods.
        this.personDb = personDb;
    }

    /**
     * 権限の対象とする {@link jp.valsarel.base.model.PersonElem} を格納している
     * {@link jp.valsarel.base.db.xml.PersonDbAccess}を返す。
     *
     * @return 権限の対象とする {@link jp.valsarel.base.model.PersonElem} を格納している
     *         {@link jp.valsarel.base.db.xml.PersonDbAccess}
     */
    public PersonDbAccess getPersonDb() {
        return this.personDb;
    }

    /**
     * 権限の対象とする {@link jp.valsarel.base.model.PlaceElem} を格納している
     * {@link jp.valsarel.base.db.xml.PlaceDbAccess} をセットする。
     *
     * @param placeDb {@link jp.valsarel.base.db.xml.PlaceDbAccess}
     */
    public void setPlaceDb(PlaceDbAccess placeDb) {
        // As with setPersonDb, the new store is not connected or begun until the next connect or
        // begin.
        this.placeDb = placeDb;
    }

    /**
     * 権限の対象とする {@link jp.valsarel.base.model.PlaceElem} を格納している
     * {@link jp.valsarel.base.db.xml.PlaceDbAccess}を返す。
     *
     * @return 権限の対象とする {@link jp.valsarel.base.model.PlaceElem} を格納している
     *         {@link jp.valsarel.base.db.xml.PlaceDbAccess}
     */
    public PlaceDbAccess getPlaceDb() {
        return this.placeDb;
    }

    /* (非 Javadoc)
     * @see AuthorizationDbAccess#loadPrefixObject(String, String, Class, boolean)
     */
    @SuppressWarnings("unchecked")
    public IdAuthorization loadPrefixObject(String root,
            String extension, boolean readOnly) throws NyxBaseDbException {
        // Prefix lookup with the element class fixed to IdAuthorizationElem; this form passes no
        // access type to the parent.
        return (IdAuthorization)
            super.loadPrefixObject(root, extension, IdAuthorizationElem.class, readOnly);
    }

    /* (非 Javadoc)
     * @see AuthorizationDbAccess#loadPrefixObject(
     * String, String, String, Class, AccessType, boolean)
     */
    public IdAuthorization loadPrefixObject(String root, String extension,
            String version, AccessType accessType, boolean readOnly)
            throws NyxBaseDbException {
        // Versioned prefix lookup that also forwards version and accessType.
        return (IdAuthorization) super.loadPrefixObject(root, extension, version,
                IdAuthorizationElem.class, accessType, readOnly);
    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#loadObject(java.lang.String, java.lang.String,
     *      AccessType, boolean)
     */
    @SuppressWarnings("unchecked")
    public IdAuthorization loadObject(String root, String extension,
            AccessType accessType, boolean readOnly)
            throws NyxBaseDbException {
        // Delegates to the inherited overload with IdAuthorizationElem.class. The cast fails with
        // a ClassCastException if the loaded object is not an IdAuthorization.
        return (IdAuthorization) this.loadObject(root, extension,
                IdAuthorizationElem.class, accessType, readOnly);
    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#loadObjectWithSequenceUp(java.lang.String,
     *      java.lang.String, java.lang.String, AccessType, boolean,
     *      java.lang.String)
     */
    @SuppressWarnings("unchecked")
    public IdAuthorization
            loadObjectWithSequenceUp(String root, String extension, String version,
                    AccessType accessType, boolean readOnly,
                    String localIdentifier_c)
            throws NyxBaseDbException {
        // Forwards to the parent overload of the same name with the element class fixed, including
        // localIdentifier_c, and casts the result.
        return (IdAuthorization) loadObjectWithSequenceUp(root, extension,
                IdAuthorizationElem.class, accessType, readOnly,
                localIdentifier_c);
    }

    /**
     * ID権限が対象とする要素の参照を変更する。
     *
     * @param source
     *            変更したい{@link IdAuthorization}
     * @param root
     *            対象とする要素の root
     * @param extension
     *            対象とする要素の extension
     * @param accessType
     *            要素を読み込む際の{@link AccessType}
     * @param readOnly
     *            要素を読み込む際の読み込み専用指定
     * @return 設定したリファレンスのXML
     * @throws NyxBaseDbException
     *             {@link IdAuthorizationDbAccess#personDb}
     *             が未セットの場合や、読み込み途中で例外が発生した場合。
     */
    public XmlReference
            setPerson(IdAuthorization source, String root, String extension, AccessType accessType,
                    boolean readOnly) throws NyxBaseDbException {

        // When personDb is null, null is passed on so that the element overload reports the
        // missing store. Otherwise the person is loaded by root and extension with the given
        // access type and read-only flag, and any load failure propagates unchanged.
        return setPerson(source, this.personDb == null ? null : this.personDb.loadObject(root,
                extension, accessType, readOnly), accessType, readOnly);
    }

    /**
     * ID権限が対象とする要素の参照を変更する。
     *
     * @param source
     *            変更したい{@link IdAuthorization}
     * @param person
     *            対象とする要素
     * @param accessType
     *            {@link AccessType}
     * @param readOnly
     *            読み込み専用指定
     * @return 設定したリファレンスのXML
     * @throws NyxBaseDbException
     *             sourceがnullの場合や、{@link IdAuthorizationDbAccess#personDb}
     *             が未セットの場合。
     */
    public XmlReference
            setPerson(IdAuthorization source, PersonElem person, AccessType accessType,
                    boolean readOnly) throws NyxBaseDbException {
        XmlReference      ref = null;
        StringBuffer buf = null;

        // Checked before the store, so a null authorization is the error reported first, with the
        // message source=null.
        if (source == null) {

            buf = new StringBuffer();
            buf.append("source=");
            buf.append(source);

            throw new NyxBaseDbException("ERROR-BASE-DB-00002",
                    buf.toString());
        }

        // This overload never reads from personDb, but a caller who already holds a PersonElem
        // still gets ERROR-BASE-DB-00002 when no person store is set.
        if (this.personDb == null) {
            buf = new StringBuffer();
            buf.append("this.personDb=");
            buf.append(this.personDb);

            throw new NyxBaseDbException("ERROR-BASE-DB-00002",
                    buf.toString());
        }

        // Unlike the role reference built in CdAuthorizationDbAccess.setRole, this path uses only
        // the class, root and extension, with no version.
        String path = this.pathBuilder.createPath(person.getClass(), person
                .getRoot(), person.getExtension());

        // The reference holds the path, the person's runtime class and the person object. It is
        // set as the person of the authorization and also returned.
        ref = new XmlReference(path, person.getClass(), person);

        source.setPerson(ref);

        return ref;
    }

    /**
     * ID権限が対象とする場所の参照を変更する。
     *
     * @param source
     *            変更したい{@link IdAuthorization}
     * @param root
     *            対象とする場所の root
     * @param extension
     *            対象とする場所の extension
     * @param accessType
     *            場所を読み込む際の{@link AccessType}
     * @param readOnly
     *            場所を読み込む際の読み込み専用指定
     * @return 設定したリファレンスのXML
     * @throws NyxBaseDbException
     *             {@link IdAuthorizationDbAccess#placeDb}
     *             が未セットの場合や、読み込み途中で例外が発生した場合。
     */
    public XmlReference
            setPlace(IdAuthorization source, String root, String extension, AccessType accessType,
                    boolean readOnly) throws NyxBaseDbException {

        // Same pattern as setPerson: with no place store, null goes to the overload so that the
        // missing-store error is raised there. Otherwise the place is loaded by root and
        // extension.
        return setPlace(source, this.placeDb == null ? null : this.placeDb.loadObject(root,
                extension, accessType, readOnly), accessType, readOnly);
    }

    /**
     * ID権限が対象とする場所の参照を変更する。
     *
     * @param source
     *            変更したい{@link IdAuthorization}
     * @param place
     *            対象とする場所
     * @param accessType
     *            {@link AccessType}
     * @param readOnly
     *            読み込み専用指定
     * @return 設定したリファレンスのXML
     * @throws NyxBaseDbException
     *             sourceがnullの場合や、{@link IdAuthorizationDbAccess#placeDb}
     *             が未セットの場合。
     */
    public XmlReference
            setPlace(IdAuthorization source, PlaceElem place, AccessType accessType,
                    boolean readOnly) throws NyxBaseDbException {
        XmlReference      ref = null;
        StringBuffer buf = null;

        // A null authorization is reported before the store check, with the message source=null.
        if (source == null) {

            buf = new StringBuffer();
            buf.append("source=");
            buf.append(source);

            throw new NyxBaseDbException("ERROR-BASE-DB-00002",
                    buf.toString());
        }

        // Required even though this overload only builds the reference from the given place and
        // never reads from the store.
        if (this.placeDb == null) {
            buf = new StringBuffer();
            buf.append("this.placeDb=");
            buf.append(this.placeDb);

            throw new NyxBaseDbException("ERROR-BASE-DB-00002",
                    buf.toString());
        }

        // Like the person path, this uses the class, root and extension only, with no version.
        String path = this.pathBuilder.createPath(place.getClass(), place
                .getRoot(), place.getExtension());

        // Holds the path, the runtime class and the place itself. It is stored as the
        // authorization's place and returned.
        ref = new XmlReference(path, place.getClass(), place);

        source.setPlace(ref);

        return ref;
    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#searchObject(String, java.lang.String,
     *      Condition, AccessType, boolean)
     */
    @SuppressWarnings("unchecked")
    public List searchObject(String path, String elementName,
            Condition condition, AccessType accessType, boolean readOnly)
            throws NyxBaseDbException {
        // Single-condition search with the element class fixed to IdAuthorizationElem.
        return searchObject(path, elementName, condition,
                IdAuthorizationElem.class, accessType, readOnly);
    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#searchObject(java.lang.String,
     *      java.lang.String, Condition, AccessType,
     *      boolean, int, int)
     */
    @SuppressWarnings("unchecked")
    public List searchObject(String path, String elementName, Condition condition,
            AccessType accessType, boolean readOnly, int offsetNum, int readNum)
            throws NyxBaseDbException {
        // Paged form: offsetNum and readNum are forwarded unchanged, and the parent applies them.
        return searchObject(path, elementName, condition,
                IdAuthorizationElem.class, accessType, readOnly, offsetNum, readNum);
    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#searchObject(java.lang.String, TreeMap,
     *      AccessType, boolean)
     */
    @SuppressWarnings("unchecked")
    public List searchObject(String path, TreeMap conditions,
            AccessType accessType, boolean readOnly)
            throws NyxBaseDbException {
        // Multi-condition form: the TreeMap is forwarded as it is, with the element class fixed.
        return searchObject(path, conditions, IdAuthorizationElem.class, accessType,
                readOnly);
    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#searchObject(java.lang.String, TreeMap,
     *      AccessType, boolean, int, int)
     */
    @SuppressWarnings("unchecked")
    public List searchObject(String path, TreeMap conditionMap,
            AccessType accessType, boolean readOnly, int offsetNum, int readNum)
            throws NyxBaseDbException {
        // Paged multi-condition form, with offsetNum and readNum forwarded unchanged.
        return searchObject(path, conditionMap, IdAuthorizationElem.class, accessType,
                readOnly, offsetNum, readNum);
    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#normalization(Class, String)
     */
    public void normalization(String path) throws NyxBaseDbException {
        // Normalizes the records under path as IdAuthorizationElem through the parent method.
        normalization(IdAuthorizationElem.class, path);
    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#connect()
     */
    @Override
    public void connect() throws NyxBaseDbException {

        StringBuffer buf = null;

        // Both stores are checked before anything is connected. A missing place store therefore
        // stops connect even when the person store is set, and none of the three stores is
        // touched.
        if (this.personDb == null) {
            buf = new StringBuffer();
            buf.append("this.personDb=");
            buf.append(this.personDb);

            throw new NyxBaseDbException("ERROR-BASE-DB-00002",
                    buf.toString());
        }

        if (this.placeDb == null) {
            buf = new StringBuffer();
            buf.append("this.placeDb=");
            buf.append(this.placeDb);

            throw new NyxBaseDbException("ERROR-BASE-DB-00002",
                    buf.toString());
        }


        // Connects in the order parent, persons, places. Each secondary store is connected only if
        // it is not connected already; if one connect throws, the stores after it stay
        // unconnected.
        super.connect();
        if (!this.personDb.isConnected()) {
            this.personDb.connect();
        }

        if (!this.placeDb.isConnected()) {
            this.placeDb.connect();
        }

    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#begin()
     */
    @Override
    public void begin() throws NyxBaseDbException {
        // The inherited lock is also taken by commit and rollback, so the checks and the three
        // begins run together and cannot interleave with those calls on another thread.
        synchronized (this.lock) {

            StringBuffer buf = null;

            if (this.personDb == null) {
                buf = new StringBuffer();
                buf.append("this.personDb=");
                buf.append(this.personDb);

                throw new NyxBaseDbException("ERROR-BASE-DB-00002", buf
                        .toString());
            }
            
            if (this.placeDb == null) {
                buf = new StringBuffer();
                buf.append("this.placeDb=");
                buf.append(this.placeDb);

                throw new NyxBaseDbException("ERROR-BASE-DB-00002", buf
                        .toString());
            }            

            // Begins the parent, then each secondary store that has not begun yet. If one begin
            // throws, the stores after it are not begun.
            super.begin();
            if (!this.personDb.isBegan()) {
                this.personDb.begin();

            }

            if (!this.placeDb.isBegan()) {
                this.placeDb.begin();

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

            if (this.personDb == null) {
                buf = new StringBuffer();
                buf.append("this.personDb=");
                buf.append(this.personDb);

                throw new NyxBaseDbException("ERROR-BASE-DB-00002", buf
                        .toString());
            }
            
            if (this.placeDb == null) {
                buf = new StringBuffer();
                buf.append("this.placeDb=");
                buf.append(this.placeDb);

                throw new NyxBaseDbException("ERROR-BASE-DB-00002", buf
                        .toString());
            }            

            // Commits in the same order as begin. A store without an open transaction is skipped,
            // and an exception from an earlier commit leaves the later stores uncommitted.
            super.commit();
            if (this.personDb.isBegan()) {
                this.personDb.commit();

            }
            
            if (this.placeDb.isBegan()) {
                this.placeDb.commit();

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

            if (this.personDb == null) {
                buf = new StringBuffer();
                buf.append("this.personDb=");
                buf.append(this.personDb);

                throw new NyxBaseDbException("ERROR-BASE-DB-00002", buf
                        .toString());
            }
            
            if (this.placeDb == null) {
                buf = new StringBuffer();
                buf.append("this.placeDb=");
                buf.append(this.placeDb);

                throw new NyxBaseDbException("ERROR-BASE-DB-00002", buf
                        .toString());
            }            

            // Rolls back the parent first, then each secondary store that still reports an open
            // transaction, in the order persons, places.
            super.rollback();
            if (this.personDb.isBegan()) {
                this.personDb.rollback();

            }
            
            if (this.placeDb.isBegan()) {
                this.placeDb.rollback();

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

        if (this.personDb == null) {
            buf = new StringBuffer();
            buf.append("this.personDb=");
            buf.append(this.personDb);

            throw new NyxBaseDbException("ERROR-BASE-DB-00002", buf
                    .toString());
        }

        if (this.placeDb == null) {
            buf = new StringBuffer();
            buf.append("this.placeDb=");
            buf.append(this.placeDb);

            throw new NyxBaseDbException("ERROR-BASE-DB-00002", buf
                    .toString());
        }


        // Disconnects the parent, then the person store, then the place store, skipping any store
        // that is already disconnected.
        super.disconnect();
        if (this.personDb.isConnected()) {
            this.personDb.disconnect();
        }


        if (this.placeDb.isConnected()) {
            this.placeDb.disconnect();

        }

    }

    @Override
    protected void setView(Object source, String path, String version)
            throws NyxBaseDbException {

        // Only IdAuthorization objects reach the parent's view setup; any other object is ignored
        // without an error.
        if (source instanceof IdAuthorization) {
            super.setView(source, path, version);
        }
    }

}

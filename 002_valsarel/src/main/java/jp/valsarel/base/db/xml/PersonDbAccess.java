/*
 * Gives access to stored Person data, built on PersonIdDbAccess, which passes a status-code store
 * up to IdentificationDbAccess, plus an attribute store held in attributeDb. The load,
 * prefix-load, search and normalization overloads fix the element class to PersonElem and delegate
 * to inherited methods. Each addAttrPart overload first adds a Part through attributeDb.addPart,
 * then calls connectAttr, which loads the AttributeElem at the Person's attribute path and adds or
 * replaces its reference in the Person's attr list. The Authorization and RoleCd stores are
 * reached through attributeDb.partDb, and lifecycle calls run the parent step before the attribute
 * store.
 */
package jp.valsarel.base.db.xml;

import java.util.List;
import java.util.TreeMap;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.base.model.AttributeElem;
import jp.valsarel.base.model.Authorization;
import jp.valsarel.base.model.Entitydata;
import jp.valsarel.base.model.Part;
import jp.valsarel.base.model.Person;
import jp.valsarel.base.model.PersonElem;
import jp.valsarel.base.model.RoleCdElem;
import jp.valsarel.base.xjc.XmlReference;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.Resolver;

/**
 * Personの接続機能を実現するクラス
 *
 */
public class PersonDbAccess extends PersonIdDbAccess {
    // AttributeDbを参照する
    protected AttributeDbAccess attributeDb; // DB(Attribute)

    /**
     * コンストラクタ：オプションのDBを指定する
     */
    public PersonDbAccess(
        Resolver resolver,
        PathBuilder pathBuilder,
        StatusCdDbAccess statuscdDb,
        AttributeDbAccess attributeDb
    ) {
        // statuscdDb goes to the parent chain, and attributeDb is stored without a null check. A
        // null attributeDb is reported only when connect, begin, commit, rollback or disconnect
        // runs, each throwing ERROR-BASE-DB-00002. getAuthorizationDbAccess and getRoleCdDbAccess
        // read through attributeDb's partDb field, so they return the dependents of whatever
        // PartDbAccess the attribute store holds, and they give null when that PartDbAccess was
        // built with the two-argument constructor.
        super(resolver, pathBuilder, statuscdDb);

        // オプションのDBを設定する

        this.attributeDb = attributeDb;

    }

    /**
     * AuthorizationDbAccessを返す
     */
    public AuthorizationDbAccess getAuthorizationDbAccess() throws NyxBaseDbException {
        // PartDbAccessを参照
        PartDbAccess partDb = attributeDb.partDb;

        // 所有のAuthorizationDbAccessを参照
        return partDb.authorizationDb;
    }

    /**
     * RoleCdDbAccessを返す
     */
    public RoleCdDbAccess getRoleCdDbAccess() throws NyxBaseDbException {
        // PartDbAccessを参照
        PartDbAccess partDb = attributeDb.partDb;

        // 所有のRoleCdDbAccessを参照
        return partDb.roleCdDb;
    }


    /**
     * Person要素をデータベースから取りこむ
     */
    public PersonElem loadObject(
            String extension,
            String postFix,
            AccessType accessType,
            boolean update)
        throws NyxBaseDbException {
        // 親メソッドを実行する
        return (PersonElem) loadObject(
                extension,
                postFix,
                PersonElem.class,
                accessType,
                update);
    }

    /**
     * Person要素をデータベースから取りこむ
     */
    public PersonElem loadObject(
            String extension,
            String postFix,
            String num,
            AccessType accessType,
            boolean update)
        throws NyxBaseDbException {
        // 親メソッドを実行する
        return (PersonElem) loadObject(
                extension,
                postFix,
                num,
                PersonElem.class,
                accessType,
                update);
    }

    /**
     * Person要素をデータベースから取りこむ
     */
    public PersonElem loadObjectWithSequenceUp(
            String extension,
            String postFix,
            String num,
            AccessType accessType,
            boolean update,
            String sequenceKey)
        throws NyxBaseDbException {
        // 親メソッドを実行する
        return (PersonElem) loadObjectWithSequenceUp(
                extension,
                postFix,
                num,
                PersonElem.class,
                accessType,
                update,
                sequenceKey);
    }
    
    /**
     * 接頭辞で要素を検索する
     */
    public PersonElem loadPrefixObject(
            String extension,
            String id,
            boolean update)
        throws NyxBaseDbException {
        // 親メソッドを実行する
        return (PersonElem) super.loadPrefixObject(
                extension,
                id,
                PersonElem.class,
                update);
    }

    /**
     * 接頭辞で要素を検索する
     */
    public PersonElem loadPrefixObject(
            String extension,
            String id,
            String num,
            AccessType accessType,
            boolean update)
        throws NyxBaseDbException {
        // 親メソッドを実行する
        return (PersonElem) super.loadPrefixObject(
                extension,
                id,
                num,
                PersonElem.class,
                accessType,
                update);
    }

    /**
     * 属性定義部分にPart要素を付加する
     *   Person + [Part]
     */
    public Part addAttrPart(
            Person source,
            String[] pathParts,
            String   position,
            String   sheetName,
            AccessType accessType,
            boolean    update)
        throws NyxBaseDbException {
        // 属性定義にPart要素を追加する
        Part part = attributeDb.addPart(
                source, pathParts, position, sheetName, accessType, update);

        // Person要素に属性を接続する
        connectAttr(
                source, pathParts, accessType, update);

        // 取りこまれたPart要素を返す
        return part;
    }

    /**
     * 属性定義部分にPart要素を付加する
     *   Person + [Part]
     */
    public Part addAttrPart(
            Person source,
            String[] pathParts,
            String   position,
            Entitydata target,
            AccessType accessType,
            boolean    update)
        throws NyxBaseDbException {
        // 属性定義にPart要素を追加する
        Part part = attributeDb.addPart(
                source, pathParts, position, target, accessType, update);

        // Person要素に属性を接続する
        connectAttr(
                source, pathParts, accessType, update);

        // 取りこまれたPart要素を返す
        return part;
    }

    /**
     * 属性定義部分にPart要素を付加する
     *   Person + [Part]
     */
    public Part addAttrPart(
            Person        source,
            String[]      pathParts,
            String        position,
            AttributeElem target,
            AccessType  accessType,
            boolean     update)
        throws NyxBaseDbException {
        // 属性定義にPart要素を追加する
        Part part = attributeDb.addPart(
                source, pathParts, position, target, accessType, update);

        // Person要素に属性を接続する
        connectAttr(
                source, pathParts, accessType, update);

        // 取りこまれたPart要素を返す
        return part;
    }

    /**
     * 属性定義部分にRoleCdElem要素を付加する
     *   Part + [RoleCdElem]
     */
    public Part addAttrPart(
            Person      source,
            String[]    pathParts,
            String      position,
            RoleCdElem target,
            AccessType accessType,
            boolean    update)
        throws NyxBaseDbException {
        // 属性定義にPart要素を追加する
        Part part = attributeDb.addPart(
                source, pathParts, position, target, accessType, update);

        // Person要素に属性を接続する
        connectAttr(
                source, pathParts, accessType, update);

        // 取りこまれたPart要素を返す
        return part;
    }

    /**
     * 属性定義部分にAuthorizationElemを付加する
     *   Part + [Authorization]
     */
    public Part addAttrPart(
           Person         source,
           String[]      pathParts,
           String        position,
           Authorization target,
           AccessType  accessType,
           boolean     update)
        throws NyxBaseDbException {
        // 属性定義にPart要素を追加する
        Part part = attributeDb.addPart(
                source, pathParts, position, target, accessType, update);

        // Person要素に属性を接続する
        connectAttr(
                source, pathParts, accessType, update);

        // 取りこまれたPart要素を返す
        return part;
    }

    /**
     * Attrと接続する
     */
    protected XmlReference connectAttr(
           Person   source,
           String[]   pathParts,
           AccessType accessType,
           boolean    update)
        throws NyxBaseDbException {
        // パス要素がnullでないことを確認する
        if (pathParts == null) throw new NyxBaseDbException(
            "ERROR-BASE-DB-00002", "pathParts="+pathParts
        );

        // 属性のパスを計算する
        String extension = pathBuilder.createAttrPath(
                AttributeElem.class,
                source.getRoot(),
                source.getExtension(),
                pathParts);

        // AttributeElem要素を参照するXrefデータを生成する
        XmlReference xref = new XmlReference(
                extension, AttributeElem.class);

        // AttributeElem要素を取りこむ
        try {
            // In every addAttrPart overload this runs after attributeDb.addPart, so the attribute
            // is read after the new Part has been added. The reference is built from the Person's
            // own root and extension plus pathParts, with AttributeElem as the class. It is loaded
            // through attributeDb with the caller's access type, and the loaded reference is then
            // placed in the Person's attr list by the code below.
            xref.load(attributeDb, accessType);
        } catch (Exception e) {
            // Any failure during the load, checked or unchecked, is wrapped as ERROR-BASE-DB-00001
            // with the cause kept. Because the attr list is updated only after the load succeeds,
            // a failed load leaves the Person's attr list unchanged, although the Part added
            // earlier by attributeDb.addPart is not undone here.
            throw new NyxBaseDbException(
                    "ERROR-BASE-DB-00001", e);
        }

        // AttributeElem要素をattrに登録する
        List xrefList = source.getAttr();

        // XmlReference要素を加える
        if (!attributeDb.contains(xrefList, xref)) {
            // リストにXmlReference要素を加える
            xrefList.add(xref);
        } else {
            // リストでXmlReference要素を置きかえる
            attributeDb.set(xrefList, xref);
        }

        // 取り込まれたXmlReference要素を返す
        return xref;
    }


    /**
     * 検索条件を指定して要素を抽出する
     */
    public List searchObject(
        String        extension,
        String        id,
        Condition condition,
        AccessType accessType,
        boolean     update
    ) throws
        NyxBaseDbException
    {
        // クラスを外部から指定し検索キーにより要素を抽出する
        return searchObject(
                extension, id, condition, PersonElem.class, accessType, update);
    }

    /**
     * 検索条件を指定して要素を抽出する
     */
    public List searchObject(
        String        extension,
        String        nameSpace,
        Condition condition,
        AccessType accessType,
        boolean     update,
        int          start,
        int          count
    ) throws
        NyxBaseDbException
    {
        // クラスを外部から指定し検索キーにより要素を抽出する
        return searchObject(
                extension, nameSpace, condition, PersonElem.class, accessType, update, start, count);
    }
    
    /**
     * 要素を検索する
     */
    public List searchObject(
        String        extension,
        TreeMap       nameSpaceMap,
        AccessType accessType,
        boolean     update
    ) throws NyxBaseDbException
    {
        // 親メソッドを実行する
        return searchObject(
                extension, nameSpaceMap, PersonElem.class, accessType, update);
    }

    /**
     * 要素を検索する
     */
    public List searchObject(
        String        extension,
        TreeMap       nameSpaceMap,
        AccessType accessType,
        boolean     update,
        int          start,
        int          count
    ) throws NyxBaseDbException
    {
        // 親メソッドを実行する
        return searchObject(
                extension, nameSpaceMap, PersonElem.class, accessType, update, start, count);
    }

    /**
     * Person要素の正規化を行う
     */
    public void normalization(
        String sequenceName
    ) throws NyxBaseDbException
    {
        // 親メソッドを実行する
        normalization(PersonElem.class, sequenceName);
    }

    // トランザクション制御用のメソッド

    /**
     * DBを接続する
     */
    public void connect() throws
            NyxBaseDbException
    {
        // オプションDBが設定されているかを確認する
        if (attributeDb == null) throw new NyxBaseDbException(
            "ERROR-BASE-DB-00002", "this.attrDb="+attributeDb
        );

        // 親DBを接続する
        super.connect();

        // オプションDBが接続されていない場合
        // DB接続を行う
        if (!attributeDb.isConnected()) {
            // The order is to check attributeDb, connect the parent chain, then connect
            // attributeDb only if it is not already connected. If super.connect() throws, the
            // attribute store is not connected. The attribute store connects its own dependents,
            // if any, inside its own connect.
            attributeDb.connect();
        }
    }

    /**
     * トランザクションの開始を宣言する(override)
     */
    public void begin() throws
        NyxBaseDbException
    {
        // 排他制御を行う
        synchronized (this.lock) {
            // 依存クラスが設定されているかを確認する
            if (attributeDb == null) throw new NyxBaseDbException(
                "ERROR-BASE-DB-00002", "this.attrDb="+attributeDb
            );

            // トランザクションを開始する
            super.begin();

            // オプションDBのトランザクションを開始する
            if (!attributeDb.isBegan()) {
                // begin runs under this.lock and opens the parent transaction before the attribute
                // store's, skipping the attribute store if its transaction is already open. commit
                // and rollback follow the same order under the same lock: the parent commits or
                // rolls back first, then attributeDb only if its transaction is open. If the
                // parent step throws, attributeDb is left untouched.
                attributeDb.begin();
            }
        }
    }

    /**
     * トランザクションの終了を宣言する(override)
     */
    public void commit() throws
        NyxBaseDbException
    {
        // 排他制御を行う
        synchronized (this.lock) {
            // 依存クラスが設定されているかを確認する
            if (attributeDb == null) throw new NyxBaseDbException(
                "ERROR-BASE-DB-00002", "this.attrDb="+attributeDb
            );

            // 親DBをコミットする
            super.commit();

            // 属性DBのトランザクションが開始されている場合
            if (attributeDb.isBegan()) {
                // 属性DBをコミットする
                attributeDb.commit();
            }
        }
    }

    /**
     * トランザクションの終了と同時にロールバックを宣言する(override)
     */
    public void rollback() throws
        NyxBaseDbException
    {
        // 排他制御を行う
        synchronized (this.lock) {
            // 依存クラスが設定されているかを確認する
            if (attributeDb == null) throw new NyxBaseDbException(
                "ERROR-BASE-DB-00002", "this.attrDb="+attributeDb
            );

            // 親DBをロールバックする
            super.rollback();

            // 属性DBのトランザクションが開始されている場合
            if (attributeDb.isBegan()) {
                // 属性DBをロールバックする
                attributeDb.rollback();
            }
        }
    }

    /**
     * DB接続を切断する(override)
     */
    public void disconnect() throws
            NyxBaseDbException
    {
        // 依存クラスが設定されているかを確認する
        if (attributeDb == null) throw new NyxBaseDbException(
            "ERROR-BASE-DB-00002", "this.attrDb="+attributeDb
        );

        // 親DBを切断する
        super.disconnect();

        // オプションDBが接続されている場合切断する
        if (attributeDb.isConnected()) {
            // The parent disconnects first, and the attribute store only if it is still connected.
            // A null attributeDb is rejected before anything is disconnected, so a failed check
            // leaves all connections as they were.
            attributeDb.disconnect();
        }
    }

    /**
     * オブジェクトにビューを設定する
     *  Personの場合のみ親クラスの処理を行う
     */
    protected void setView(
        Object        self,
        String view,
        String name
    ) throws NyxBaseDbException
    {
        // Personの場合のみ親クラスの処理を実行する
        if (self instanceof Person) {
            // Only Person objects get the parent's view handling; any other object passed in is
            // ignored without an exception.
            super.setView(self, view, name);
        }
    }

}

/*
 * Gives access to stored Part data on top of XrefDbAccess, with two dependent stores:
 * authorizationDb loads Authorization objects and roleCdDb loads RoleCd objects. Loaders follow
 * the XmlReference entries a Part holds, its auth list and its role reference, and the add/set
 * methods build new references into those slots from paths computed by pathBuilder. connect,
 * begin, commit, rollback and disconnect each first require both dependents to be non-null, run
 * the parent step, then apply the same step to each dependent whose state calls for it. begin,
 * commit and rollback do this while holding this.lock.
 */
package jp.valsarel.base.db.xml;

import java.util.ArrayList;
import java.util.List;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.base.model.AttributeElem;
import jp.valsarel.base.model.Authorization;
import jp.valsarel.base.model.Part;
import jp.valsarel.base.model.PartElem;
import jp.valsarel.base.model.RoleCd;
import jp.valsarel.base.model.RoleCdElem;
import jp.valsarel.base.model.Specify;
import jp.valsarel.base.xjc.XmlReference;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.NyxDbException;
import jp.valsarel.common.db.Resolver;

/**
 * Partの接続機能を実現するクラス
 */
public class PartDbAccess extends XrefDbAccess{
    // Authorizationの検索機能を実現するクラス
    protected AuthorizationDbAccess authorizationDb;	// DB(Authorization)
    // RoleCdの検索機能を実現するクラス
    protected RoleCdDbAccess roleCdDb;				// DB(RoleCd)

    /**
     * コンストラクタ
     */
    protected PartDbAccess(
        Resolver resolver,
        PathBuilder pathBuilder
    )
    {
        // This constructor leaves authorizationDb and roleCdDb null, so unless they are assigned
        // later, both loaders and every lifecycle method throw ERROR-BASE-DB-00002.
        super(resolver, pathBuilder);
    }

    /**
     * コンストラクタ：オプションのDBを指定する場合
     */
    protected PartDbAccess(
        Resolver resolver,
        PathBuilder pathBuilder,
        AuthorizationDbAccess authorizationDb,
        RoleCdDbAccess roleCdDb
    )
    {
        // The parent is set up before the dependents are stored; nothing is connected here, since
        // connect() does that later.
        super(resolver, pathBuilder);
        
        // オプションのDBを設定する
        this.authorizationDb = authorizationDb;
        // Both dependents are stored as given, and a null is not rejected until a loader or
        // lifecycle method checks it.
        this.roleCdDb = roleCdDb;
    }

    /**
     *  要素データオブジェクトをDBフォルダから読みこむ
     */
    public Object loadObject(
        String extension,
        Class  loadClass,
        AccessType accessType
    ) throws
        NyxBaseDbException
    {
        // デフォルトの取りこみモジュールを実行する
        return loadObject(extension, loadClass, accessType, true);
    }

    /**
     *  要素データオブジェクトをDBフォルダから読みこむ
     */
    public Object loadObject(
        String extension,
        Class  loadClass,
        AccessType accessType,
        boolean   bind
    ) throws
        NyxBaseDbException
    {
        // 親クラスの取りこみモジュールを実行する
        return super.loadObject(extension, loadClass, accessType, bind);
    }

    /**
     *  要素データオブジェクトをDBフォルダから読みこむ
     *    override メソッド
     */
    protected Object loadObject(
        String extension,
        Class  loadClass,
        AccessType accessType,
        boolean   bind,
        boolean   direct
    ) throws
        NyxDbException
    {
        // 親クラスの取りこみモジュールを実行する
        return super.loadObject(extension, loadClass,
                                accessType, bind, direct);
    }

    /**
     *  Partの認可データを読みこみ
     *  重複を除いたリストで返す
     */
    public List loadPartAuthorization(
            Part            part,
            AccessType accessType,
            boolean            update
    ) throws NyxBaseDbException
    {
        // This check runs before the part is touched, so a missing dependent fails fast; the
        // message carries the null value itself.
        if (authorizationDb == null) throw new NyxBaseDbException(
            "ERROR-BASE-DB-00002", "this.authDb=" + authorizationDb
        );

        // Authorizationを取り込むAuthorizationリストを作成
        List authorizationList = new ArrayList();

        // Partのauthからすべてのauthを抽出
        List xrefList = part.getAuth();
        // The result is built in a separate list and part's auth list is only read; an empty auth
        // list yields an empty result.
        int len = xrefList.size();
        // Every reference is loaded before the duplicate check, so for references A, B, A there
        // are three loads and the result is [A, B].
        for (int i = 0; i < len; i++) {
            // Authorizationを取り込む XmlReferenceを抽出する
            XmlReference xref =
                (XmlReference) xrefList.get(i);

            // Authorizationを抽出する
            Authorization auth =
                (Authorization) authorizationDb.loadObject(
                    xref.getPath(),
                    xref.getLoadClass(),
                    accessType,
                    update
                );

            // Authorizationが既にリストに格納されていなければ
            // リストに保存する
            if (!authorizationDb.contains(authorizationList, auth)) {
                // An entry is added only when authorizationDb.contains finds no equal one, so the
                // list keeps the order in which each entry first appeared.
                authorizationList.add(auth);
            }
        }

        // Authorizationのリストを返す
        return authorizationList;
    }

    /**
     * Partからロール区分データを読みこむ
     */
    public RoleCd loadPartRoleCd(
            Part            part,
            AccessType accessType,
            boolean            update
    ) throws NyxBaseDbException
    {
        // After this check, the part's single role reference is loaded through roleCdDb with the
        // caller's accessType and update flag.
        if (roleCdDb == null) throw new NyxBaseDbException(
            "ERROR-BASE-DB-00002", "this.roleDb=" + roleCdDb
        );

        // RoleCdを抜き出す参照を抽出する
        XmlReference xref = part.getRole();

        // RoleCdを抜き出す
        RoleCd role = (RoleCd) roleCdDb.loadObject(
            xref.getPath(),
            xref.getLoadClass(),
            accessType,
            update
        );

        // RoleCdを返す
        return role;
    }

    /**
     * 要素データにAuthorization要素を付加する
     *   Part + [AuthorizationElem]
     */
    public XmlReference addAuthorization(
        Part         source,
        Authorization target,
        AccessType accessType,
        boolean    update
    ) throws
        NyxBaseDbException
    {
        // Partがnullでないことを確認する
        if (source == null) throw new NyxBaseDbException(
            "ERROR-BASE-DB-00002", "source=" + source
        );

        // 登録対象のAuthorization要素がnullでないことを確認する
        if (target == null) throw new NyxBaseDbException(
            "ERROR-BASE-DB-00002", "target=" + target
        );

        // Authorization要素のパスを計算する
        String extension = pathBuilder.createPath(
            target.getClass(), target.getRoot(), target.getExtension()
        );

        // Authorization要素を参照するXrefデータを生成する
        XmlReference xref = new XmlReference(extension, target.getClass(), target);

        // Partのauthテーブルを抽出
        List xrefList = source.getAuth();

        // 認可データをテーブルに取りこむ
        if (!contains(xrefList, xref)) {
            // The reference is appended only when the inherited contains finds no match, so adding
            // the same target twice leaves one entry.
            xrefList.add(xref);
        }

        // The reference built for the target is returned, whether it was just added or was
        // already in the auth list.
        return xref;
    }

    /**
     * 属性定義部分にAttributeElem要素を付加する
     *   Part + [AttributeElem]
     */
    public XmlReference setAttributeElem(
        Specify        specify,
        Part          source,
        AttributeElem target,
        AccessType  accessType,
        boolean     update
    ) throws
        NyxBaseDbException
    {
        // Partがnullでないことを確認する
        if (source == null) throw new NyxBaseDbException(
            "ERROR-BASE-DB-00002", "source=" + source
        );

        // 登録対象のAttributeElem要素がnullでないことを確認する
        if (target == null) throw new NyxBaseDbException(
            "ERROR-BASE-DB-00002", "target=" + target
        );

        // 属性のパスを計算する
        String extension = pathBuilder.createAttrPath(
            target.getClass(),
            specify.getRoot(),
            specify.getExtension(),
            (String[]) target.getPathParts().toArray(new String[0]));

        // AttributeElem要素を参照するXrefデータを生成する
        XmlReference xref = new XmlReference(
            extension, target.getClass(), target
        );

        // AttributeElem要素をattrに登録する
        source.setAttr(xref);

        // 登録したXmlReference要素を返す
        return xref;
    }

    /**
     * 属性定義部分にRoleCdElem要素を付加する
     *   Part + [RoleCdElem]
     */
    public XmlReference setRoleCdElem(
        Specify      specify,
        Part        source,
        RoleCdElem target,
        String[]    pathParts,
        AccessType accessType,
        boolean    update
    ) throws
        NyxBaseDbException
    {
        // Partがnullでないことを確認する
        if (source == null) throw new NyxBaseDbException(
            "ERROR-BASE-DB-00002", "source=" + source
        );

        // 登録対象のRoleCdElem要素がnullでないことを確認する
        if (target == null) throw new NyxBaseDbException(
            "ERROR-BASE-DB-00002", "target=" + target
        );

        // RoleCdElem要素のパスを計算する
        String extension = pathBuilder.createPath(
            target.getClass(),
            target.getRoot(),
            target.getExtension(),
            target.getVersion()
        );

        // RoleCdElem要素を参照するXrefデータを生成する
        XmlReference xref = new XmlReference(
            extension, target.getClass(), target
        );

        // RoleCdElem要素をroleに登録する
        source.setRole(xref);

        // roleの拡張子をstとして記録する
        source.setSt(target.getExtension());

        // 登録したXmlReference要素を返す
        return xref;
    }

    /**
     * Partを生成する
     */
    public Part createPart(
        Specify  specify,
        String[] pathParts,
        String   position
    ) throws NyxBaseDbException
    {
        // パートのパスを生成する
        String extension = pathBuilder.createAttrPath(
            PartElem.class,
            specify.getRoot(),
            specify.getExtension(),
            pathParts
        );

        // パートを読み込む
        Part part = null;
        // The key is the PartElem attribute path plus "/" plus position; for example, path "X" and
        // position "2" give "X/2". The load runs in MEMORY_EXISTING mode with bind false, through
        // the four-argument loadObject to the parent, and the position is then stored on the
        // result for equals to compare.
        part = (Part) loadObject(
            extension + "/" + position,
            PartElem.class,
            AccessType.MEMORY_EXISTING,
            false
        );

        // 位置属性を設定する
        part.setPosition(position);

        // Partを返す
        return part;
    }
    /**
     * パートが持つ位置情報が等しいかどうかを判断する
     */
    public boolean equals(
        Object o1,
        Object o2
    )
    {
        // 引数が指定されていなければfalseを返す
        if (o1 == null || o2 == null) {
            // A null on either side gives false, so two nulls are never equal here.
            return false;
        }

        // Part自身であるかを確認する
        if (!(o1 instanceof Part)) {
            // Only Part instances take part in this comparison.
            return false;
        }

        // Part自身であるかを確認する
        if (!(o2 instanceof Part)) {
            // The second argument must also be a Part.
            return false;
        }

        // 位置属性が指定されているかを確認する
        if (((Part) o1).getPosition() == null
            || ((Part) o2).getPosition() == null )
        {
            // A Part with no position matches nothing, not even itself.
            return false;
        }

        // 位置属性が等しいかを確認する
        if (!((Part) o1).getPosition().equals(((Part) o2).getPosition())) {
            // Only the position strings are compared, so two Parts at position "1" are equal
            // whatever their other content.
            return false;
        }

        // すべてのテストが終わったら、trueを返す
        return true;
    }

    /**
     * DBを接続する(override)
     */
    public void connect() throws
        NyxBaseDbException
    {
        // 依存クラスが設定されているかを確認する
        if (authorizationDb == null) throw new NyxBaseDbException(
            "ERROR-BASE-DB-00002", "this.authDb=" + authorizationDb
        );

        // 依存クラスが設定されているかを確認する
        if (roleCdDb == null) throw new NyxBaseDbException(
            "ERROR-BASE-DB-00002", "this.roleDb=" + roleCdDb
        );

        // 親DBを接続する
        super.connect();

        // オプションDBが接続されていない場合
        // DB接続を行う
        if (!authorizationDb.isConnected()) {
            // The parent is connected first; a dependent is connected only when it is not already,
            // so a store shared with another accessor is not connected twice.
            authorizationDb.connect();
        }

        // The RoleCd store gets the same check as the Authorization store.
        if (!roleCdDb.isConnected()) {
            // If the parent or authorizationDb connect throws, this line is not reached.
            roleCdDb.connect();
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
            if (authorizationDb == null) throw new NyxBaseDbException(
                "ERROR-BASE-DB-00002", "this.authDb=" + authorizationDb
            );

            // 依存クラスが設定されているかを確認する
            if (roleCdDb == null) throw new NyxBaseDbException(
                "ERROR-BASE-DB-00002", "this.roleDb=" + roleCdDb
            );

            // 親DBのトランザクションを開始する
            super.begin();

            // オプションDBのトランザクションを開始する

            // Authorization
            if (!authorizationDb.isBegan()) {
                // This runs after super.begin() inside the lock, and a dependent whose transaction
                // is already open is left as it is.
                authorizationDb.begin();
            }

            // RoleCd
            if (!roleCdDb.isBegan()) {
                // If an earlier begin throws, the RoleCd transaction is not opened.
                roleCdDb.begin();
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
            if (authorizationDb == null) throw new NyxBaseDbException(
                "ERROR-BASE-DB-00002", "this.authDb=" + authorizationDb
            );

            // 依存クラスが設定されているかを確認する
            if (roleCdDb == null) throw new NyxBaseDbException(
                "ERROR-BASE-DB-00002", "this.roleDb=" + roleCdDb
            );

            // 親DBのトランザクションを終了する
            super.commit();

            // トランザクション中のオプションDBをコミットする

            // Authorization
            if (authorizationDb.isBegan()) {
                // The parent commits first, and each dependent commits only if its transaction is
                // open; if super.commit() throws, neither dependent is committed.
                authorizationDb.commit();
            }

            // RoleCd
            if (roleCdDb.isBegan()) {
                // The RoleCd store is committed after the Authorization store, under the same
                // lock.
                roleCdDb.commit();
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
            if (authorizationDb == null) throw new NyxBaseDbException(
                "ERROR-BASE-DB-00002", "this.authDb=" + authorizationDb
            );

            // 依存クラスが設定されているかを確認する
            if (roleCdDb == null) throw new NyxBaseDbException(
                "ERROR-BASE-DB-00002", "this.roleDb=" + roleCdDb
            );

            // 親DBをロールバックする
            super.rollback();

            // トランザクション中のオプションDBをロールバックする

            // Authorization
            if (authorizationDb.isBegan()) {
                // The parent rolls back first, then each dependent whose transaction is open.
                authorizationDb.rollback();
            }

            // RoleCd
            if (roleCdDb.isBegan()) {
                // This rollback is skipped if an earlier rollback throws.
                roleCdDb.rollback();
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
        if (authorizationDb == null) throw new NyxBaseDbException(
            "ERROR-BASE-DB-00002", "this.authDb=" + authorizationDb
        );

        // 依存クラスが設定されているかを確認する
        if (roleCdDb == null) throw new NyxBaseDbException(
            "ERROR-BASE-DB-00002", "this.roleDb=" + roleCdDb
        );

        // 親DBを切断する
        super.disconnect();

        // オプションDBが接続されている場合切断する
        if (authorizationDb.isConnected()) {
            // The parent disconnects first, then each dependent that is still connected.
            authorizationDb.disconnect();
        }

        // RoleCd
        if (roleCdDb.isConnected()) {
            // The RoleCd store is disconnected last.
            roleCdDb.disconnect();
        }
    }

    /**
     * オブジェクトにビューを設定する
     *  Partの場合のみ親クラスの処理を行う
     */
    protected void setView(
        Object        self,
        String view,
        String name
    ) throws NyxBaseDbException
    {
        // Partの場合のみ親クラスの処理を実行する
        if (self instanceof Part) {
            // Objects that are not a Part are passed over silently, with no exception.
            super.setView(self, view, name);
        }
    }
}

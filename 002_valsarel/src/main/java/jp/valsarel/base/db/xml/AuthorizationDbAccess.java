/*
 * Loads authorization entities and keeps them in step with two related stores, one for activity
 * codes and one for status codes. Every load in this class ends in loadObject, which runs init so
 * that an entity with no status gets the enabled status from the status store. The prefix loaders
 * first derive the entity's key from a sequence kept at the serial path, and
 * loadObjectWithSequenceUp advances that sequence after loading. setActivity resolves an activity
 * by code, or takes one directly, and stores a path-based reference to it on the target. Each
 * lifecycle override checks that both related stores are present, runs the inherited step, then
 * forwards it to the status store and then the activity store.
 */
package jp.valsarel.base.db.xml;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.base.model.ActivityCd;
import jp.valsarel.base.model.Authorization;
import jp.valsarel.base.model.StatusCd;
import jp.valsarel.base.xjc.XmlReference;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.Resolver;

/**
 * 承認のDBアクセスの基本クラス。
 */
public abstract class AuthorizationDbAccess extends SpecifyDbAccess
{
    /* 関連	*/
    /** ActivityCdDbAccess	*/
    protected ActivityCdDbAccess activityDb;
    /** 状態のDB	*/
    protected StatusCdDbAccess statusDb;

    
    /**
     * Neither store is checked here; a missing one is reported later by connect or the other
     * lifecycle methods.
     */
    public AuthorizationDbAccess(Resolver resolver, PathBuilder pathBuilder,
            							ActivityCdDbAccess activityDb,
            							StatusCdDbAccess statusDb)
    {
	super(resolver, pathBuilder);
	this.activityDb = activityDb;
	this.statusDb = statusDb;
    }
    public ActivityCdDbAccess getActivityDb()
    { return this.activityDb; }
    public StatusCdDbAccess getStatusDb()
    { return this.statusDb; }

    /* ロード */
    /**
     * オブジェクトを読み込み、シーケンス番号を進める。
     * 
     * @param root ルートパス。
     * @param namespace 名前
     * @param entityClass 読み込むクラス。
     * @param access アクセス種別。
     * @param force 強制的に読み込む。
     * @param prefix プレフィックス。
     */
    public Authorization loadObjectWithSequenceUp(String root, String namespace, Class entityClass, AccessType access, boolean force, String prefix)
            throws NyxBaseDbException
    {
        // The entity is loaded and initialized before the sequence moves, so a failed load leaves
        // the sequence unchanged.
        Authorization entity = this.loadObject(root, namespace, entityClass, access, force);
        // The new sequence value is discarded; only the advance at the serial path for entityClass
        // and root matters here.
        this.nextSequence(this.pathBuilder.createSerialPath(entityClass, root), prefix);
        return entity;
    }
    
    @Override
    public Authorization loadObject(String root, String namespace, Class interfaceClass, AccessType access, boolean force)
            throws NyxBaseDbException
    {
        // loadObjectWithSequenceUp and both loadPrefixObject overloads call this method, so init
        // runs on every load made through this class.
        Authorization obj = (Authorization)super.loadObject(root, namespace, interfaceClass, access, force);
        this.init(obj, access, force);
        return obj;
    }


    /* 接頭辞付きのシーケンス番号で読み込む	*/
    public Authorization loadPrefixObject(String root, String namespace, Class interfaceClass, boolean force)
            throws NyxBaseDbException
    {
    	// The next sequence value, taken with namespace, becomes the key that is loaded, and the
    	// access type is always WRITE_EXISTING whatever the caller needs.
    	String strSequence = this.nextSequence(this.pathBuilder.createSerialPath(interfaceClass, root), namespace, force);
    	return this.loadObject(root, strSequence, interfaceClass, AccessType.WRITE_EXISTING, force);
    }
    
    public Authorization loadPrefixObject(String root, String namespace, String prefix, Class interfaceClass, AccessType access, boolean force)
            throws NyxBaseDbException
    {
        // This overload builds the key with formatSequence from the prefix and namespace, and it
        // passes the caller's access type through.
        String strSequence = this.formatSequence(this.pathBuilder.createSerialPath(interfaceClass, root), prefix, namespace, force);
        return this.loadObject(root, strSequence, interfaceClass, access, force);
    }

    /**
     * コードからアクティビティを読み込み、設定する。
     * 
     * @param targetCode アクティビティのコード。
     * @param access アクセス種別。
     * @param force 強制的に読み込む。
     */
    public XmlReference setActivity(Authorization target, String targetCode, AccessType access, boolean force)
            throws NyxBaseDbException
    {
        // The activity is resolved by code through the activity store's default loader; the
        // overload below then builds and sets the reference.
        ActivityCd activityCdElem = this.activityDb.loadDefaultObject(targetCode, access, force);
        return this.setActivity(target, activityCdElem, access, force);
    }

    /**
     * アクティビティへの参照を設定する。
     * 
     * @param activityCdElem 設定するアクティビティ。
     * @param access アクセス種別。
     * @param force 強制的に読み込む。
     */
    public XmlReference setActivity(Authorization target, ActivityCd activityCdElem, AccessType access, boolean force)
            throws NyxBaseDbException
    {
        // A null target fails before any reference is built.
        if (target == null)
            throw new NyxBaseDbException("ERROR-BASE-DB-00002", "source="+target);
        
        if (this.activityDb == null)
            throw new NyxBaseDbException("ERROR-BASE-DB-00002", "this.activityDb="+this.activityDb);

        // The reference path includes the activity's root, extension and version, so different
        // versions of one activity give different paths; the reference also keeps the activity
        // object itself.
        String path = this.pathBuilder.createPath(activityCdElem.getClass(), activityCdElem.getRoot(), activityCdElem.getExtension(), activityCdElem.getVersion());
        XmlReference xref = new XmlReference(path, activityCdElem.getClass(), activityCdElem);
    	
    	// Replaces any activity reference the target already had.
    	target.setActivity(xref);
        return xref;
    }

    /* 初期化	*/
    /**
     * 状態が未設定なら、有効な状態を設定する。
     */
    @Override
    protected void init(Object obj, AccessType access, boolean force)
            throws NyxBaseDbException
    {
    	// The base initialization always runs first; objects that are not authorizations get
    	// nothing more.
    	super.init(obj, access, force);
    	if ((obj instanceof Authorization)==false)
            return;
        
        Authorization target = (Authorization) obj;
        StatusCd status = target.getStatus();
        // Only a missing status is filled, and an existing one is kept; the enabled status is
        // loaded with MEMORY_EXISTING whatever access the caller passed.
        if (status == null)
        	target.setStatus(this.statusDb.loadEnableObject(AccessType.MEMORY_EXISTING, force));
    }

    /* 接続	*/
    /**
     * このDBに接続する。その関連のDBにも接続する。
     */
    @Override
    public void connect()
            throws NyxBaseDbException
    {
        // Both checks run before the inherited connect, so a missing store fails without leaving
        // this store connected.
        if (this.statusDb == null)
            throw new NyxBaseDbException("ERROR-BASE-DB-00002", "this.statusDb="+this.statusDb);
        if (this.activityDb == null)
            throw new NyxBaseDbException("ERROR-BASE-DB-00002", "this.activityDb="+this.activityDb);
        
    	super.connect();
    	// Status store first, then activity store, each only when not yet connected.
    	if (this.statusDb.isConnected() == false)
            this.statusDb.connect();
    	if (this.activityDb.isConnected() == false)
            this.activityDb.connect();
    }
    
    /**
     * begin し、関連のDBも begin する。
     */
    @Override
    public void begin()
            throws NyxBaseDbException
    {
        // Under the lock, the null checks, the inherited begin and both related begins run as one
        // sequence relative to other callers holding the same lock.
        synchronized(this.lock) {
            if (this.statusDb == null)
                throw new NyxBaseDbException("ERROR-BASE-DB-00002", "this.statusDb="+this.statusDb);
            if (this.activityDb == null)
                throw new NyxBaseDbException("ERROR-BASE-DB-00002", "this.activityDb="+this.activityDb);
            
            super.begin();
            if (this.statusDb.isBegan() == false)
        	this.statusDb.begin();
            if (this.activityDb.isBegan() == false)
        	this.activityDb.begin();
        }
    }
    
    @Override
    public void commit()
            throws NyxBaseDbException
    {
        synchronized(this.lock) {
            if (this.statusDb == null)
        	throw new NyxBaseDbException("ERROR-BASE-DB-00002", "this.statusDb="+this.statusDb);
            if (this.activityDb == null)
        	throw new NyxBaseDbException("ERROR-BASE-DB-00002", "this.activityDb="+this.activityDb);
            
            super.commit();
            // A related store is committed only if it has begun; if the inherited commit throws,
            // neither related store is committed.
            if (this.statusDb.isBegan())
                this.statusDb.commit();
            if (this.activityDb.isBegan())
                this.activityDb.commit();
        }
    }
    
    @Override
    public void rollback()
            throws NyxBaseDbException
    {
        synchronized(this.lock) {
            if (this.statusDb == null)
        	throw new NyxBaseDbException("ERROR-BASE-DB-00002", "this.statusDb="+this.statusDb);
            if (this.activityDb == null)
        	throw new NyxBaseDbException("ERROR-BASE-DB-00002", "this.activityDb="+this.activityDb);
            
            super.rollback();
            // Same order as commit: this store first, then status, then activity, each only when
            // begun.
            if (this.statusDb.isBegan())
                this.statusDb.rollback();
            if (this.activityDb.isBegan())
                this.activityDb.rollback();
        }
    }

    @Override
    public void disconnect()
            throws NyxBaseDbException
    {
        if (this.statusDb == null)
            throw new NyxBaseDbException("ERROR-BASE-DB-00002", "this.statusDb="+this.statusDb);
        if (this.activityDb == null)
            throw new NyxBaseDbException("ERROR-BASE-DB-00002", "this.activityDb="+this.activityDb);
        
        super.disconnect();
        // The related stores are disconnected only after this one, and only when still connected.
        if (this.statusDb.isConnected())
        	this.statusDb.disconnect();
        if (this.activityDb.isConnected())
        	this.activityDb.disconnect();
    }

}

/*
 * Loads the CA store record for a named CA, fills its missing settings with defaults, and makes
 * sure its keystore parameter list has an entry for that CA. It also hands out certificate and CRL
 * serial numbers from per-CA counters. Defaults come from the shared resource bundle: the
 * algorithm names when none are given, and in init the directory names and day counts. The
 * keystore URI suffix comes from the same bundle. Directories and the keystore URI are placed
 * under pathBase, the directory part of the CA store's own path. A parameter store created in the
 * constructor follows this store through connect, begin, commit, rollback and disconnect.
 */
package jp.valsarel.base.db.xml;

import java.math.BigInteger;
import java.util.Iterator;

import jp.valsarel.base.db.BaseDbAccess;
import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.base.model.CaStore;
import jp.valsarel.base.model.CaStoreElem;
import jp.valsarel.base.model.KeyStoreParam;
import jp.valsarel.base.model.KeyStoreParams;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.Resolver;

public class CaStoreDbAccess extends XrefDbAccess
{
    /* 関連	*/
    protected KeyStoreParamsDbAccess paramsDb;

    public CaStoreDbAccess(Resolver resolver, PathBuilder pathBuilder)
    {
	super(resolver, pathBuilder);
        // The parameter store gets this instance's resolver object itself, not a clone.
        this.paramsDb = new KeyStoreParamsDbAccess(resolver, pathBuilder);
    }


    /* ロード	*/
    /**
     * 規定のアルゴリズムを使用するkeystoreに基づきCAストアをロードする。
     * 
     * @param caName CA名。
     * @param access アクセス種別。
     * @param force 強制的に読み込む。
     */
    public CaStore loadObject(String caName, AccessType access, boolean force)
            throws NyxBaseDbException
    {
        // Both algorithm names are read from fixed bundle keys and passed to the full overload.
        return this.loadObject(caName, BaseDbAccess.defaultBundle.getString("db.castore.default.keystoreparam.algmsgdigest"),
				BaseDbAccess.defaultBundle.getString("db.castore.default.keystoreparam.algsign"), access, force);
    }
    
    /**
     * 指定したアルゴリズムを使用するkeystoreに基づきCAストアをロードする。
     * 
     * @param caName CA名。
     * @param algMsgDigest メッセージダイジェストアルゴリズム。
     * @param algSign 署名アルゴリズム。
     * @param access アクセス種別。
     * @param force 強制的に読み込む。
     */
    public CaStore loadObject(String caName, String algMsgDigest, String algSign, AccessType access, boolean force)
	    throws NyxBaseDbException
    {
	// The path is built from the element class, the simple name "CaStore" and the CA name.
	String target = this.pathBuilder.createPath(CaStoreElem.class, CaStore.class.getSimpleName(), caName);
        // pathBase is the target up to and including its last '/', so a target of the form a/b/c
        // gives a/b/; the target must contain a '/' for substring to succeed.
        String pathBase = new StringBuilder(new StringBuilder(target.substring(0, target.lastIndexOf('/'))).append('/').toString()).toString();
        CaStore caStore = (CaStore)super.loadObject(target, CaStoreElem.class, access, force);
        // init runs before the keystore handling, so missing directories are filled relative to
        // the same pathBase.
        this.init(caStore, caName, pathBase, access, force);
        
        KeyStoreParams keystoreParamsElem = caStore.getKeystore();
	// Parameters are created only when the store has none, so the algorithm arguments matter only
	// then; an existing keystore keeps its own algorithms.
	if (keystoreParamsElem == null)
    	    keystoreParamsElem = this.paramsDb.createKeyStoreParams(algMsgDigest, algSign);
	caStore.setKeystore(keystoreParamsElem);
	
	boolean containCname = false;
	// Scans the parameters by name and stops at the first one equal to the CA name.
	for (Iterator i=keystoreParamsElem.getParam().iterator(); i.hasNext(); ) {
            KeyStoreParam param = (KeyStoreParam)i.next();
            if (param.getName().equals(caName)) {
                containCname = true;
                break;
            }
        }
        // When an entry for this CA already exists, the store is returned without touching that
        // entry's URI.
        if (containCname)
            return caStore;

        // The new entry uses the CA name for both arguments and gets pathBase followed by the
        // bundle's URI suffix, with no separator added, before it is appended to the keystore's
        // list.
        KeyStoreParam param = this.paramsDb.paramDb.createKeyStoreParam(caName, caName);
	param.setUri(new StringBuilder(pathBase).append(BaseDbAccess.defaultBundle.getString("db.castore.default.keystoreparam.keystoreparam.uri")).toString());
	keystoreParamsElem.getParam().add(param);
        
        return caStore;
    }

    /**
     * CAの証明書の次のシリアル番号を求める。
     */
    public BigInteger nextIssueCertSerial(String caName, boolean force)
            throws NyxBaseDbException
    {
    try {
    	// The serial path depends only on the class and "CaStore", so every CA shares it, and the
    	// counter is chosen by the CA name plus "_cert"; "ca1" selects "ca1_cert", and a null name
    	// selects "null_cert". Any exception, including a NyxBaseDbException, is rewrapped as
    	// ERROR-BASE-DB-00001.
    	return this.unFormatSequence(this.pathBuilder.createSerialPath(CaStoreElem.class, CaStore.class.getSimpleName()), new StringBuilder(String.valueOf(caName)).append("_cert").toString(), force);
    }
    catch (Exception ce) {
        throw new NyxBaseDbException("ERROR-BASE-DB-00001", ce);
    }
    }
	
    public BigInteger nextIssueCrlSerial(String caName, boolean force)
            throws NyxBaseDbException
    {
    try {
    	// Same shared serial path, but "_crl" selects a counter separate from the certificate
    	// counter of the same CA.
    	return this.unFormatSequence(this.pathBuilder.createSerialPath(CaStoreElem.class, CaStore.class.getSimpleName()), new StringBuilder(String.valueOf(caName)).append("_crl").toString(), force);
    }
    catch (Exception ce) {
        throw new NyxBaseDbException("ERROR-BASE-DB-00001", ce);
    }
    }

    /* 初期化	*/
    /**
     * CA名を設定し、未設定のディレクトリと日数に既定値を設定する。
     * 
     * @param obj 初期化される実体。
     * @param caName CA名。
     * @param pathBase ディレクトリのベースパス。
     * @param access アクセス種別。
     * @param force 強制的に読み込む。
     */
    protected void init(Object obj, String caName, String pathBase, AccessType access, boolean force)
            throws NyxBaseDbException
    {
	// Objects that are not CA stores are ignored without an error.
	if ((obj instanceof CaStore)==false)
            return;
	CaStore caStore = (CaStore) obj;
        // The CA name is always overwritten with the one used for loading.
        caStore.setCaName(caName);
	
	String certDir = caStore.getCertDir();
	String crlDir = caStore.getCrlDir();
	String privateDir = caStore.getPrivateDir();
	String newcertDir = caStore.getNewcertDir();
	BigInteger defaultIssuerDay = caStore.getDefaultIssuerDay();
	BigInteger defaultCrlDay = caStore.getDefaultCrlDay();
	
	// A null or empty directory becomes pathBase followed directly by the bundle value; pathBase
	// already ends with '/' when it comes from loadObject.
	if ((certDir == null) || ("".equals(certDir)))
            caStore.setCertDir(new StringBuilder(String.valueOf(pathBase)).append(BaseDbAccess.defaultBundle.getString("db.castore.default.certdir")).toString());
	if ((crlDir == null) || ("".equals(crlDir)))
            caStore.setCrlDir(new StringBuilder(String.valueOf(pathBase)).append(BaseDbAccess.defaultBundle.getString("db.castore.default.crldir")).toString());
	if ((privateDir == null) || ("".equals(privateDir)))
            caStore.setPrivateDir(new StringBuilder(String.valueOf(pathBase)).append(BaseDbAccess.defaultBundle.getString("db.castore.default.privatedir")).toString());
	if ((newcertDir == null) || ("".equals(newcertDir)))
            caStore.setNewcertDir(new StringBuilder(String.valueOf(pathBase)).append(BaseDbAccess.defaultBundle.getString("db.castore.default.newcertdir")).toString());
	// Day counts are filled only when null; the bundle value must parse as a decimal integer, or
	// the BigInteger constructor throws NumberFormatException.
	if (defaultIssuerDay == null)
            caStore.setDefaultIssuerDay(new BigInteger(BaseDbAccess.defaultBundle.getString("db.castore.default.defaultissuerday")));
	if (defaultCrlDay == null)
            caStore.setDefaultCrlDay(new BigInteger(BaseDbAccess.defaultBundle.getString("db.castore.default.defaultcrlday")));
    }        
        
    /**
     * 引数の {@link CaStore} の <code>caName</code> が等しいかを比較する。
     */
    @Override
    public boolean equals(Object parent, Object child)
    {
	if ((parent==null) || (child==null))
            return false;
        else if ((parent instanceof CaStore)==false)
            return false;
        else if ((child instanceof CaStore)==false)
            return false;
        else if ((((CaStore)parent).getCaName()==null) || (((CaStore)child).getCaName()==null))
            return false;
        else if (((CaStore)parent).getCaName().equals(((CaStore)child).getCaName())==false)
            return false;
	return true;
    }

    /* 接続	*/
    /**
     * このDBに接続する。その関連のDBにも接続する。
     */
    @Override
    public void connect()
            throws NyxBaseDbException
    {
        // The check precedes the inherited connect, so a missing parameter store fails before this
        // store connects.
        if (this.paramsDb == null)
            throw new NyxBaseDbException("ERROR-BASE-DB-00002", "this.paramsDb="+this.paramsDb);
        
        super.connect();
        if (this.paramsDb.isConnected() == false)
            this.paramsDb.connect();
    }
    
    /**
     * begin し、関連のDBも begin する。
     */
    @Override
    public void begin()
            throws NyxBaseDbException
    {
        synchronized(this.lock) {
            if (this.paramsDb == null)
                throw new NyxBaseDbException("ERROR-BASE-DB-00002", "this.paramsDb="+this.paramsDb);
            
            super.begin();
            // The parameter store begins after this store and inside the same lock, and only when
            // it has not begun yet.
            if (this.paramsDb.isBegan() == false)
                this.paramsDb.begin();
        }
    }
    
    @Override
    public void commit()
            throws NyxBaseDbException
    {
        synchronized(this.lock) {
            if (this.paramsDb == null)
                throw new NyxBaseDbException("ERROR-BASE-DB-00002", "this.paramsDb="+this.paramsDb);
            
            super.commit();
            // Commits the parameter store only if it has begun; if the inherited commit throws,
            // the parameter store stays uncommitted.
            if (this.paramsDb.isBegan())
                this.paramsDb.commit();
        }
    }
    
    @Override
    public void rollback()
            throws NyxBaseDbException
    {
        synchronized(this.lock) {
            if (this.paramsDb == null)
                throw new NyxBaseDbException("ERROR-BASE-DB-00002", "this.paramsDb="+this.paramsDb);
            
            super.rollback();
            // Rolls back the parameter store only when it has begun, after this store's own
            // rollback.
            if (this.paramsDb.isBegan())
                this.paramsDb.rollback();
        }
    }

    @Override
    public void disconnect()
            throws NyxBaseDbException
    {
        if (this.paramsDb == null)
            throw new NyxBaseDbException("ERROR-BASE-DB-00002", "this.paramsDb="+this.paramsDb);
        
        super.disconnect();
        // The parameter store is disconnected after this store, and only when still connected.
        if (this.paramsDb.isConnected())
            this.paramsDb.disconnect();
    }

    
    /**
     * {@link CaStore} の場合のみビューを設定する。
     */
    @Override
    protected void setView(Object view, String domBaseUri, String url)
            throws NyxBaseDbException
    {
        // Views of any other type are ignored without an error.
        if (view instanceof CaStore)
            super.setView(view, domBaseUri, url);
    }

}

/*
 * Manages KeyStoreParams sets, each keyed by a message digest algorithm and a sign value. It owns
 * a nested KeyStoreParamDbAccess built from the same resolver and path builder.
 * createKeyStoreParams loads the set under a path key made from both strings and stamps them onto
 * it, and equals compares sets through the nested access. Each lifecycle method acts on this
 * object first and then carries the step to the nested access, so both move through connect,
 * begin, commit, rollback and disconnect together.
 */
package jp.valsarel.base.db.xml;

import java.util.Iterator;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.base.model.KeyStoreParam;
import jp.valsarel.base.model.KeyStoreParams;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.Resolver;

/**
 * キーストアパラメタ群のアクセスオブジェクトです。
 */
public class KeyStoreParamsDbAccess
extends XrefDbAccess
{
	/** キーストアパラメタアクセスオブジェクト。 */
	protected KeyStoreParamDbAccess paramDb;

	protected KeyStoreParamsDbAccess(Resolver resolve, PathBuilder pathBuilder) {
		super(resolve, pathBuilder);
		// paramDb is set here, so the null checks in the lifecycle methods fail only if a subclass
		// clears the field.
		paramDb = new KeyStoreParamDbAccess(resolve, pathBuilder);
	}

	protected KeyStoreParams createKeyStoreParams(String msgdigestAlg, String keyAlias)
	throws NyxBaseDbException
	{
		// パラメタ群を読み込みます。
		String key = pathBuilder.createPath(KeyStoreParams.class, msgdigestAlg, keyAlias);
		KeyStoreParams object = (KeyStoreParams)loadObject(
			key,
			KeyStoreParams.class,
			AccessType.MEMORY_EXISTING,
			false);
		object.setAlgMsgdigest(msgdigestAlg);
		// keyAlias is stored as the sign algorithm, matching its place in the path key above.
		object.setAlgSign(keyAlias);
		return object;
	}

	@Override
	public boolean equals(Object key1, Object key2)
	{
		if (key1 == null || key2 == null)
			return false;

		if (key1 instanceof KeyStoreParams == false)
			return false;

		if (key2 instanceof KeyStoreParams == false)
			return false;

		KeyStoreParams keys1 = (KeyStoreParams)key1;
		KeyStoreParams keys2 = (KeyStoreParams)key2;

		if (keys1.getAlgMsgdigest() == null || keys2.getAlgMsgdigest() == null)
			return false;

		if (keys1.getAlgSign() == null || keys2.getAlgSign() == null)
			return false;

		if (keys1.getAlgMsgdigest().equals(keys2.getAlgMsgdigest()) == false)
			return false;

		if (keys1.getAlgSign().equals(keys2.getAlgSign()) == false)
			return false;

		// The check runs one way: every param of keys2 must be found in keys1 via
		// paramDb.contains. keys1 may hold extra params and still match, and an empty keys2 list
		// matches once both algorithms agree.
		Iterator iterator = keys2.getParam().iterator();
		while (iterator.hasNext() == true) {
			KeyStoreParam xref2 = (KeyStoreParam)iterator.next();
			if (this.paramDb.contains(keys1.getParam(), xref2) == false)
				return false;
		}

		return true;
	}

	@Override
	public void connect()
	throws NyxBaseDbException
	{
		if (this.paramDb == null)
			throw new NyxBaseDbException(
				"ERROR-BASE-DB-00002", "this.paramDb="+this.paramDb);

		super.connect();

		// Guarded by isConnected, so a repeat connect on the nested access is avoided.
		if (this.paramDb.isConnected() == false)
			this.paramDb.connect();
	}

	@Override
	public void begin()
	throws NyxBaseDbException
	{
		synchronized(this.lock) {
			if (this.paramDb == null)
				throw new NyxBaseDbException(
					"ERROR-BASE-DB-00002", "this.paramDb="+this.paramDb);

			super.begin();

			if (this.paramDb.isBegan() == false)
				this.paramDb.begin();
		}
	}

	@Override
	public void commit()
	throws NyxBaseDbException
	{
		synchronized(this.lock) {
			if (this.paramDb == null)
				throw new NyxBaseDbException(
					"ERROR-BASE-DB-00002", "this.paramDb="+this.paramDb);

			super.commit();

			// Only a nested access with an open transaction is committed; one that never began is
			// left alone.
			if (this.paramDb.isBegan())
				this.paramDb.commit();
		}
	}

	@Override
	public void rollback()
	throws NyxBaseDbException
	{
		synchronized(this.lock) {
			if (this.paramDb == null)
				throw new NyxBaseDbException(
					"ERROR-BASE-DB-00002", "this.paramDb="+this.paramDb);

			super.rollback();

			if (this.paramDb.isBegan())
				this.paramDb.rollback();
		}
	}

	@Override
	public void disconnect()
	throws NyxBaseDbException
	{
		if (this.paramDb == null)
			throw new NyxBaseDbException(
				"ERROR-BASE-DB-00002", "this.paramDb="+this.paramDb);

		super.disconnect();

		if (this.paramDb.isConnected())
			this.paramDb.disconnect();
	}

	@Override
	protected void setView(Object source, String root, String version)
	throws NyxBaseDbException
	{
		// Other object types get no view set, and the call returns silently.
		if (source instanceof KeyStoreParams == true) {
			super.setView(source, root, version);
		}
	}
}

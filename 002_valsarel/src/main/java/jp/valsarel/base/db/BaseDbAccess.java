/*
 * Extends DbAccess with a PathBuilder and narrows every overridden method to throw
 * NyxBaseDbException. The sequence, load, commit-set and connection lifecycle methods each rewrap
 * a NyxDbException under key ERROR-BASE-DB-00001 and keep the original as the cause. The static
 * defaultBundle holds default values that subclasses read, such as the AaStore directories and
 * keystore algorithms. The PathBuilder given at construction is kept for subclasses to turn
 * classes, database names and ids into storage paths.
 */
package jp.valsarel.base.db;

import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.Set;

import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.DbAccess;
import jp.valsarel.common.db.NyxDbException;
import jp.valsarel.common.db.Resolver;

/**
 * NyxBaseのDBアクセスクラスです。<br>
 */
public class BaseDbAccess extends DbAccess {
// デフォルト設定値
	public static final ResourceBundle defaultBundle;
	static {
		// Loaded once and shared by all instances; a missing jp.valsarel.base.db.default bundle
		// makes getBundle throw and fails class initialization.
		defaultBundle = PropertyResourceBundle.getBundle("jp.valsarel.base.db.default");
	}

// 参照情報

	protected PathBuilder pathBuilder;
	/**
	 * コンストラクタです。<br>
	 * @param resolver リゾルバー
	 * @param pathBuilder パスビルダー
	 */
	public BaseDbAccess(Resolver resolver, PathBuilder pathBuilder) {
// super
		super(resolver);
// setter
		this.pathBuilder = pathBuilder;
	}

	/**
	 * Returns the same PathBuilder that subclasses use through the protected field.
	 */
	public PathBuilder getBuilder() {
		return pathBuilder;
	}

	/* (non-Javadoc)
	 * @see jp.valsarel.common.db.DbAccess#nextSequence(java.lang.String, java.lang.String)
	 */
	@Override
	public String nextSequence(String path, String root) throws NyxBaseDbException {
		try {
			return super.nextSequence(path,root);
		} catch (NyxDbException e) {
			// NyxBaseDbException extends NyxDbException, so this catch also matches a
			// NyxBaseDbException coming out of the call, which is then wrapped a second time. The
			// key's text comes from the bundles loaded into the shared message store.
			throw new NyxBaseDbException("ERROR-BASE-DB-00001",e);
		}
	}

	/**
	 * 新たに採番したシーケンスを取得します。
	 * @param path
	 * @param root
	 * @param isFormat
	 * @return シーケンス
	 */
	@Override
	public String nextSequence(String path, String root, boolean isFormat) throws NyxBaseDbException {
		// Same wrapping as the two-argument form; isFormat is passed through unchanged.
		try {
			return super.nextSequence(path,root,isFormat);
		} catch (NyxDbException e) {
			throw new NyxBaseDbException("ERROR-BASE-DB-00001",e);
		}
	}

	/**
	 * オブジェクトのシーケンス番号をフォーマットして取得します。
	 * @param path
	 * @param root
	 * @param value
	 * @param isFormat
	 * @return フォーマットしたシーケンス
	 */
	@Override
	public String formatSequence(String path, String root, String value, boolean isFormat) throws NyxBaseDbException {
		try {
			// Formats an existing value rather than drawing a new one; errors are wrapped the same
			// way.
			return super.formatSequence(path,root,value,isFormat);
		} catch (NyxDbException e) {
			throw new NyxBaseDbException("ERROR-BASE-DB-00001",e);
		}
	}

	/* (non-Javadoc)
	 * @see jp.valsarel.common.db.DbAccess#loadObject(java.lang.String, java.lang.Class, jp.valsarel.common.db.AccessType)
	 */
	@Override
	public Object loadObject(String path, Class clazz, AccessType accessType) throws NyxBaseDbException {
		try {
			// Both loadObject overloads only narrow the exception type; the loaded object is
			// returned as the inherited method produced it.
			return super.loadObject(path,clazz,accessType);
		} catch (NyxDbException e) {
			throw new NyxBaseDbException("ERROR-BASE-DB-00001",e);
		}
	}

	/* (non-Javadoc)
	 * @see jp.valsarel.common.db.DbAccess#loadObject(java.lang.String, java.lang.Class, jp.valsarel.common.db.AccessType, boolean)
	 */
	@Override
	public Object loadObject(String path, Class clazz, AccessType accessType, boolean isFormat) throws NyxBaseDbException {
		try {
			return super.loadObject(path,clazz,accessType,isFormat);
		} catch (NyxDbException e) {
			throw new NyxBaseDbException("ERROR-BASE-DB-00001",e);
		}
	}

	/* (non-Javadoc)
	 * @see jp.valsarel.common.db.DbAccess#getCommitPathSet()
	 */
	@Override
	protected Set getCommitPathSet() throws NyxBaseDbException {
		// The protected commit hooks are wrapped too, so code in this class hierarchy that calls
		// them sees only NyxBaseDbException.
		try {
			return super.getCommitPathSet();
		} catch (NyxDbException e) {
			throw new NyxBaseDbException("ERROR-BASE-DB-00001",e);
		}
	}

	/* (non-Javadoc)
	 * @see jp.valsarel.common.db.DbAccess#getCommitObject(java.lang.String)
	 */
	@Override
	protected Object getCommitObject(String key) throws NyxBaseDbException {
		try {
			return super.getCommitObject(key);
		} catch (NyxDbException e) {
			throw new NyxBaseDbException("ERROR-BASE-DB-00001",e);
		}
	}

	/* (non-Javadoc)
	 * @see jp.valsarel.common.db.DbAccess#connect()
	 */
	@Override
	public void connect() throws NyxBaseDbException {
		// connect, begin, commit, rollback and disconnect follow one pattern. Subclasses such as
		// AaStoreDbAccess call them through super before handling their own dependent access
		// objects.
		try {
			super.connect();
		} catch (NyxDbException e) {
			throw new NyxBaseDbException("ERROR-BASE-DB-00001",e);
		}
	}

	/* (non-Javadoc)
	 * @see jp.valsarel.common.db.DbAccess#begin()
	 */
	@Override
	public void begin() throws NyxBaseDbException {
		try {
			super.begin();
		} catch (NyxDbException e) {
			throw new NyxBaseDbException("ERROR-BASE-DB-00001",e);
		}
	}

	/* (non-Javadoc)
	 * @see jp.valsarel.common.db.DbAccess#commit()
	 */
	@Override
	public void commit() throws NyxBaseDbException {
		try {
			super.commit();
		} catch (NyxDbException e) {
			throw new NyxBaseDbException("ERROR-BASE-DB-00001",e);
		}
	}

	/* (non-Javadoc)
	 * @see jp.valsarel.common.db.DbAccess#rollback()
	 */
	@Override
	public void rollback() throws NyxBaseDbException {
		try {
			super.rollback();
		} catch (NyxDbException e) {
			throw new NyxBaseDbException("ERROR-BASE-DB-00001",e);
		}
	}

	/* (non-Javadoc)
	 * @see jp.valsarel.common.db.DbAccess#disconnect()
	 */
	@Override
	public void disconnect() throws NyxBaseDbException {
		try {
			super.disconnect();
		} catch (NyxDbException e) {
			throw new NyxBaseDbException("ERROR-BASE-DB-00001",e);
		}
	}

}

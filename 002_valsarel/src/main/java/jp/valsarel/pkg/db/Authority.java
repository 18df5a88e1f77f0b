/*
 * Abstract base for authorities backed by a key store. A subclass does its setup in initialize,
 * which the constructor calls after it stores the authority name. That name keys every XPath built
 * here, of the form /keystore/param[name='...']/field, and savePasswords writes through those
 * paths. Factory helpers create resolvers and path builders by class name through reflection.
 * Registered AuthorityListener objects receive begin, step and commit notifications; disposed
 * listeners are skipped and are removed from the list only after a commit.
 */
package jp.valsarel.pkg.db;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.base.db.xml.ViewResolver;
import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.NyxDbException;
import jp.valsarel.common.db.Resolver;
import jp.valsarel.pkg.KeyStoreController;
import jp.valsarel.pkg.db.event.AuthorityListener;

/**
 * 権限を提供する機能を持つ抽象クラスです。<br>
 */
public abstract class Authority extends KeyStoreController implements SecurityXpaths {

	/** リソースバンドル */
	public static final ResourceBundle bundle = PropertyResourceBundle.getBundle("jp.valsarel.pkg.db.default");

	/**リスナ */
	protected ArrayList listeners = new ArrayList();

	/**権威名 */
	public String name = null;

	/**
	 * コンストラクタ
	 * @param uri URI
	 * @param name 権威名
	 * @param certAlias 証明書エイリアス
	 * @param keyStorePass キーストアパスワード。
	 * @throws NyxPkgDbException 例外発生時
	 */
	public Authority(final String uri, final String name, final String certAlias, final String keyStorePass) throws NyxPkgDbException {
		// name is assigned before initialize runs, so XPath getters called from a subclass's
		// initialize already see it rather than null.
		this.name = name;
		initialize(uri, certAlias, keyStorePass);
	}

	/**
	 * Resolverを生成する。
	 * @param attrPath 属性値PATH
	 * @param className オブジェクト名
	 * @return Resolver
	 * @throws NyxPkgDbException 例外発生時
	 */
	protected static Resolver createResolver(final String attrPath, final String className) throws NyxPkgDbException {
		try {
			// className must name a Resolver with a public constructor taking one String, which
			// receives attrPath; any lookup, access, constructor or cast failure becomes
			// ERROR-PKG-DB-00001.
			final Class clazz = Class.forName(className);
			final Constructor constructor = clazz.getConstructor(new Class[] {String.class});
			return (Resolver) constructor.newInstance(new Object[] {attrPath});
		} catch (Exception e) {
			throw new NyxPkgDbException("ERROR-PKG-DB-00001", e);
		}
	}

	/**
	 * ViewResolverを生成する。
	 * @param viewPath ビューPATH
	 * @param className オブジェクト名
	 * @return ViewResolver
	 * @throws NyxPkgDbException 例外発生時
	 */
	protected static ViewResolver createViewResolver(final String viewPath, final String className) throws NyxPkgDbException {
		try {
			// Same reflective pattern as createResolver, with viewPath as the single String
			// argument.
			final Class clazz = Class.forName(className);
			final Constructor constructor = clazz.getConstructor(new Class[] {String.class});
			return (ViewResolver) constructor.newInstance(new Object[] {viewPath});
		} catch (Exception e) {
			throw new NyxPkgDbException("ERROR-PKG-DB-00001", e);
		}
	}

	/**
	 * PathBuilderを生成する。
	 * @param className オブジェクト名
	 * @return PathBuilder
	 * @throws NyxPkgDbException 例外発生時
	 */
	protected static PathBuilder createPathBuilder(final String className) throws NyxPkgDbException {
		try {
			// Class.newInstance needs an accessible no-argument constructor; failures, including
			// an exception thrown by that constructor, are wrapped as ERROR-PKG-DB-00001.
			final Class clazz = Class.forName(className);
			return (PathBuilder) clazz.newInstance();
		} catch (Exception e) {
			throw new NyxPkgDbException("ERROR-PKG-DB-00001", e);
		}
	}

	/**
	 * 初期化する。
	 * @param uri URI
	 * @param certAlias 証明書エイリアス
	 * @param keyStorePass キーストアパスワード。
	 * @throws NyxPkgDbException 例外発生時
	 */
	protected abstract void initialize(String uri, String certAlias, String keyStorePass) throws NyxPkgDbException;

	/**
	 * パスワード保存フラグを書き、フラグが立っているパスワードだけを書く。
	 * @param accesser ストアのアクセサ
	 * @param saveStorePass ストアパスワードを保存する場合はtrue
	 * @param saveKeyPass キーパスワードを保存する場合はtrue
	 * @throws NyxDbException 例外発生時
	 */
	protected final void savePasswords(final XmlObjectAccesser accesser, final boolean saveStorePass, final boolean saveKeyPass) throws NyxDbException {
		// Both flags are always written, but a password is written only when its flag is true, so
		// a false flag leaves whatever value already sits at the password path; storePass and
		// keyPass are inherited fields.
		accesser.set(getStorePassSaveXpath(), Boolean.valueOf(saveStorePass), AccessType.WRITE_EXISTING, true);
		if (saveStorePass) {
			accesser.set(getStorePassXpath(), storePass, AccessType.WRITE_EXISTING, true);
		}
		accesser.set(getKeyPassSaveXpath(), Boolean.valueOf(saveKeyPass), AccessType.WRITE_EXISTING, true);
		if (saveKeyPass) {
			accesser.set(getKeyPassXpath(), keyPass, AccessType.WRITE_EXISTING, true);
		}
	}

	/**
	 * リスナ追加
	 * @param listener リスナ
	 */
	public final void addListener(AuthorityListener listener) {
		// Duplicates are judged by listener name among live listeners only; a disposed listener
		// with the same name does not block adding, and it stays in the list until notifyCommit
		// removes it.
		boolean isExists = false;
		for (Iterator it = listeners.iterator(); it.hasNext();) {
			AuthorityListener listener2 = (AuthorityListener) it.next();
			if (!listener2.isDisposed() && listener2.getListenerName().equals(listener.getListenerName())) {
				isExists = true;
			}
		}
		if (!isExists) {
			listeners.add(listener);
		}
	}

	/**
	 * リスナ削除
	 * @param listener リスナ
	 * @return boolean boolean
	 */
	public final boolean removeListener(AuthorityListener listener) {
		// Removal uses the listener object's equals, not its name.
		return listeners.remove(listener);
	}

	/**
	 * リスナに通知
	 * @param stepCount ステップ番号
	 */
	protected final void notifyBeginOffset(int stepCount) {
		for (Iterator it = listeners.iterator(); it.hasNext();) {
			AuthorityListener listener = (AuthorityListener) it.next();
			if (listener.isDisposed()) {
				// リスナが削除されたら通知しない。
				continue;
			}
			// Offset variant: each listener begins at its own current step count plus stepCount,
			// for example 4 plus 3 gives 7.
			listener.begin(listener.getStepCount() + stepCount);
		}
	}

	/**
	 * リスナに通知
	 * @param stepCount ステップ番号
	 */
	protected final void notifyBegin(int stepCount) {
		for (Iterator it = listeners.iterator(); it.hasNext();) {
			AuthorityListener listener = (AuthorityListener) it.next();
			if (listener.isDisposed()) {
				// リスナが削除されたら通知しない。
				continue;
			}
			// Absolute variant: every live listener begins at exactly stepCount.
			listener.begin(stepCount);
		}
	}

	/**
	 * リスナに通知
	 * @param message メッセージ
	 */
	protected final void notifyNextStep(String message) {
		for (Iterator it = listeners.iterator(); it.hasNext();) {
			AuthorityListener listener = (AuthorityListener) it.next();
			if (listener.isDisposed()) {
				// リスナが削除されたら通知しない。
				continue;
			}
			// Live listeners get the message in list order.
			listener.nextStep(message);
		}
	}

	/**
	 * リスナに通知
	 * @param message メッセージ
	 */
	protected final void notifyCommit(String message) {
		// リスナへの通知(listener.isDisposed()を検出)
		for (Iterator it = listeners.iterator(); it.hasNext();) {
			AuthorityListener listener = (AuthorityListener) it.next();
			if (listener.isDisposed()) {
				// 開放済のリスナは通知しない。
				continue;
			}
			listener.commit(message);
		}
		// 開放済のリスナをリストから削除する。
		for (Iterator it = ((List) listeners.clone()).iterator(); it.hasNext();) {
			// Iterating a clone lets listeners.remove run without breaking the iterator; this pass
			// removes listeners disposed before or during the commit calls above.
			AuthorityListener listener = (AuthorityListener) it.next();
			if (!listener.isDisposed()) {
				continue;
			}
			listeners.remove(listener);
		}
	}

	/**
	 * uriのXpath
	 * @return URIのXpath
	 */
	public final String getUriXpath() {
		// Example: name "ks1" gives /keystore/param[name='ks1']/uri.
		return buildUriXpath(name);
	}

	/**
	 * uriのXpath
	 * @return URIのXpath
	 */
	public static String buildUriXpath(final String name) {
		// name is inserted between single quotes as given; the other build methods differ only in
		// the last step.
		return new StringBuilder()
			.append("/keystore/param[name='").append(name)
			.append("']/uri").toString();
	}

	/**
	 * キーエイリアスXpath
	 * @return キーエイリアスXpath
	 */
	public final String getAliasXpath() {
		return buildAliasXpath(name);
	}

	/**
	 * キーエイリアスXpath
	 * @return キーエイリアスXpath
	 */
	public static String buildAliasXpath(final String name) {
		return new StringBuilder()
			.append("/keystore/param[name='").append(name)
			.append("']/alias").toString();
	}

	/**
	 * ストアパスワード保存フラグのXpath
	 * @return ストアパスワード保存フラグのXpath
	 */
	public final String getStorePassSaveXpath() {
		return buildStorePassSaveXpath(name);
	}

	/**
	 * ストアパスワード保存フラグのXpath
	 * @return ストアパスワード保存フラグのXpath
	 */
	public static String buildStorePassSaveXpath(final String name) {
		// Path of the Boolean flag that savePasswords always writes for the store password.
		return new StringBuilder()
			.append("/keystore/param[name='").append(name)
			.append("']/storePassSave").toString();
	}

	/**
	 * ストアパスワードのXpath
	 * @return ストアパスワードのXpath
	 */
	public final String getStorePassXpath() {
		return buildStorePassXpath(name);
	}

	/**
	 * ストアパスワードのXpath
	 * @return ストアパスワードのXpath
	 */
	public static String buildStorePassXpath(final String name) {
		// savePasswords writes here only when the store flag is true.
		return new StringBuilder()
			.append("/keystore/param[name='").append(name)
			.append("']/storePass").toString();
	}

	/**
	 * キーパスワード保存フラグのXpath
	 * @return キーパスワード保存フラグのXpath
	 */
	public final String getKeyPassSaveXpath() {
		return buildKeyPassSaveXpath(name);
	}

	/**
	 * キーパスワード保存フラグのXpath
	 * @return キーパスワード保存フラグのXpath
	 */
	public static String buildKeyPassSaveXpath(final String name) {
		// Path of the Boolean flag that savePasswords always writes for the key password.
		return new StringBuilder()
			.append("/keystore/param[name='").append(name)
			.append("']/keyPassSave").toString();
	}

	/**
	 * キーパスワードのXpath
	 * @return キーパスワードのXpath
	 */
	public final String getKeyPassXpath() {
		return buildKeyPassXpath(name);
	}

	/**
	 * キーパスワードのXpath
	 * @return キーパスワードのXpath
	 */
	public static String buildKeyPassXpath(final String name) {
		// savePasswords writes here only when the key flag is true.
		return new StringBuilder()
			.append("/keystore/param[name='").append(name)
			.append("']/keyPass").toString();
	}

}

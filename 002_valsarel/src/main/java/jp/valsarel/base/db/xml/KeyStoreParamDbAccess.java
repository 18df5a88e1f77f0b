/*
 * Builds and compares KeyStoreParam records keyed by a name and an alias. createKeyStoreParam
 * turns both strings into a path key and loads the object under it. It then stamps the name and
 * alias and fills both save flags from the default bundle. equals is the matching rule, and
 * setView limits views to KeyStoreParam objects.
 */
package jp.valsarel.base.db.xml;

import jp.valsarel.base.db.BaseDbAccess;
import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.base.model.KeyStoreParam;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.Resolver;

/**
 * キーストアパラメタのアクセスオブジェクトです。
 */
public class KeyStoreParamDbAccess
extends XrefDbAccess
{
	protected KeyStoreParamDbAccess(Resolver resolve, PathBuilder pathBuilder) {
		super(resolve, pathBuilder);
	}

	/**
	 * キーストアパラメタを読み込み、既定値を設定します。
	 * @param keyAlias	名前
	 * @param keyPass	別名
	 * @return			キーストアパラメタ
	 * @throws NyxBaseDbException
	 */
	protected KeyStoreParam createKeyStoreParam(
		String keyAlias,
		String keyPass)
	throws NyxBaseDbException
	{
		// キーストアパラメタを読み込みます。
		String key = pathBuilder.createPath(KeyStoreParam.class, keyAlias, keyPass);
		// Loaded with MEMORY_EXISTING and clean set to false, so the cache is used rather than
		// forcing a read from inner storage.
		KeyStoreParam object = (KeyStoreParam)loadObject(
			key,
			KeyStoreParam.class,
			AccessType.MEMORY_EXISTING,
			false);
		object.setName(keyAlias);
		object.setAlias(keyPass);
		// Boolean.valueOf gives true only for the text "true" in any letter case; any other bundle
		// value yields false.
		object.setStorePassSave(Boolean.valueOf(BaseDbAccess.defaultBundle.getString(
			"db.castore.default.keystoreparam.keystoreparam.storepasssave")));
		object.setKeyPassSave(Boolean.valueOf(BaseDbAccess.defaultBundle.getString(
			"db.castore.default.keystoreparam.keystoreparam.keypasssave")));
		return object;
	}

	@Override
	public boolean equals(Object key1, Object key2)
	{
		// Two nulls are not equal either, and a param missing its name or alias never matches
		// anything, not even itself.
		if (key1 == null || key2 == null)
			return false;

		if (key1 instanceof KeyStoreParam == false)
			return false;

		if (key2 instanceof KeyStoreParam == false)
			return false;

		KeyStoreParam param1 = (KeyStoreParam)key1;
		KeyStoreParam param2 = (KeyStoreParam)key2;

		if (param1.getName() == null || param2.getName() == null)
			return false;

		if (param1.getAlias() == null || param2.getAlias() == null)
			return false;

		if (param1.getName().equals(param2.getName()) == false)
			return false;

		if (param1.getAlias().equals(param2.getAlias()) == false)
			return false;
		return true;
	}

	@Override
	protected void setView(Object source, String root, String version)
	throws NyxBaseDbException
	{
		if (source instanceof KeyStoreParam == true) {
			super.setView(source, root, version);
		}
	}
}

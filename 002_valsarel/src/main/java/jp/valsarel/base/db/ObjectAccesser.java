/*
 * Reads and writes values on a single object through JXPath paths. The constructor builds the
 * context once in lenient mode, so get on a path that matches nothing returns null instead of
 * throwing.
 */
package jp.valsarel.base.db;

import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.NyxDbException;

import org.apache.commons.jxpath.JXPathContext;

/**
 * JXPathでオブジェクトの値を読み書きします。
 */
public class ObjectAccesser {

// 変数
	protected JXPathContext context;
	protected Object target;

	/**
	 * コンストラクタです。
	 * @param object 対象オブジェクト
	 */
	public ObjectAccesser(Object object) {
		context = JXPathContext.newContext(object);
		context.setLenient(true);
		target = object;
	}

	public Object get(String path, AccessType accessType, boolean isFormat) throws NyxDbException {
		return context.getValue(path);
	}

	public void set(String path, Object object, AccessType accessType, boolean isFormat) throws NyxDbException {
		context.setValue(path, object);
	}

}

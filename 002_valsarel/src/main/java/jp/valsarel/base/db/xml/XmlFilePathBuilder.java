/*
 * Builds slash-separated resource names for the XML store from root, extension, version, attribute
 * and view strings, and splits attribute path parts back into their pieces. Among the methods that
 * take a class argument, only createSerialPath reads it.
 */
package jp.valsarel.base.db.xml;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;

public class XmlFilePathBuilder extends PathBuilder {

	public XmlFilePathBuilder() {
	}

	/**
	 * Example: root r and extension e give /r/e/index.xml.
	 */
	@Override
	public String createPath(Class accessClass, String root, String extension)
			throws NyxBaseDbException {
		StringBuffer buff;
		(buff = new StringBuffer()).append('/');
		buff.append(root);
		buff.append('/');
		buff.append(extension);
		buff.append("/index.xml");
		return buff.toString();
	}

	/**
	 * The version adds one more level: r, e and v give /r/e/v/index.xml.
	 */
	@Override
	public String createPath(Class accessClass, String root, String extension, String version)
			throws NyxBaseDbException {
		StringBuffer buff;
		(buff = new StringBuffer()).append('/');
		buff.append(root);
		buff.append('/');
		buff.append(extension);
		buff.append('/');
		buff.append(version);
		buff.append("/index.xml");
		return buff.toString();
	}

	/**
	 * Parts are joined with no separator because each part made by createAttrPathPart starts with
	 * a slash: r, e and the part /t_u give /r/e/t_u.xml. An empty array is rejected.
	 */
	@Override
	public String createAttrPath(Class accessClass, String root, String extension,
			String[] pathParts) throws NyxBaseDbException {
		if (pathParts.length < 1) {
			throw new NyxBaseDbException("ERROR-BASE-DB-00003", "pathParts.length<1");
		}
		StringBuffer buff;
		(buff = new StringBuffer()).append('/');
		buff.append(root);
		buff.append('/');
		buff.append(extension);
		for (int i = 0; i < pathParts.length; i++) {
			buff.append(pathParts[i]);
		}
		buff.append(".xml");
		return buff.toString();
	}

	/**
	 * Type t and use u give /t_u, the form that getAttrType and getAttrUse split.
	 */
	@Override
	public String createAttrPathPart(String attrType, String attrUse) throws NyxBaseDbException {
		StringBuffer buff;
		(buff = new StringBuffer()).append('/');
		buff.append(attrType);
		buff.append('_');
		buff.append(attrUse);
		return buff.toString();
	}

	/**
	 * No slash comes before view: t and u give /t/uview.
	 */
	@Override
	public String createViewPath(String viewType, String viewUse) throws NyxBaseDbException {
		StringBuffer buff;
		(buff = new StringBuffer()).append('/');
		buff.append(viewType);
		buff.append('/');
		buff.append(viewUse);
		buff.append("view");
		return buff.toString();
	}

	@Override
	public String createViewMapPath(String viewType) throws NyxBaseDbException {
		StringBuffer buff;
		(buff = new StringBuffer()).append('/');
		buff.append(viewType);
		buff.append('/');
		buff.append("view.map");
		return buff.toString();
	}

	/**
	 * Uses the class's simple name: class Foo under root r gives /r/FooSerial.xml.
	 */
	@Override
	public String createSerialPath(Class accessClass, String root) throws NyxBaseDbException {
		StringBuffer buff;
		(buff = new StringBuffer()).append('/');
		buff.append(root);
		buff.append('/');
		buff.append(accessClass.getSimpleName());
		buff.append("Serial.xml");
		return buff.toString();
	}

	/**
	 * Splits at the first underscore and skips the leading slash: /t_u gives t, and /a_b_c gives
	 * a. With no underscore, substring(1, -1) throws StringIndexOutOfBoundsException.
	 */
	@Override
	public String getAttrType(String attrPath) throws NyxBaseDbException {
		return attrPath.substring(1, attrPath.indexOf('_'));
	}

	/**
	 * Takes everything after the first underscore: /a_b_c gives b_c. With no underscore indexOf
	 * returns -1, so the whole string comes back.
	 */
	@Override
	public String getAttrUse(String attrPath) throws NyxBaseDbException {
		return attrPath.substring(attrPath.indexOf('_') + 1);
	}
}

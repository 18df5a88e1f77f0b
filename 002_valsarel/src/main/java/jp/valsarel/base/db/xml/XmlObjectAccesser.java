/*
 * Wraps a target object for property access against the XML store. On read it loads XmlReference
 * values through an xref accessor; on write it can turn Codesystem, Attribute or Specify values
 * into path-based XmlReference values. The paths come from the accessor's builder, so reading and
 * writing share one path scheme. match and search read the same way over each element of a
 * collection and compare the property's string form with a condition's value under one of several
 * modes.
 */
package jp.valsarel.base.db.xml;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jp.valsarel.base.db.ObjectAccesser;
import jp.valsarel.base.model.Attribute;
import jp.valsarel.base.model.Codesystem;
import jp.valsarel.base.model.Specify;
import jp.valsarel.base.xjc.XmlReference;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.NyxDbException;

public class XmlObjectAccesser extends ObjectAccesser {

	/**
	 * Used to load references on get and, through getBuilder, to form paths on set.
	 */
	protected XrefDbAccess xrefDb;

	public XmlObjectAccesser(Object target, XrefDbAccess accesser) {
		super(target);
		this.xrefDb = accesser;
	}

	/**
	 * Resolves only one level: a reference is loaded once and the loaded value is returned as is,
	 * while other values pass through unchanged.
	 */
	@Override
	public Object get(String propertyName, AccessType type, boolean isCheckValues)
			throws NyxDbException {
		Object property;
		if ((property = super.get(propertyName, type, isCheckValues)) instanceof XmlReference) {
			property = this.get((XmlReference)property, type, isCheckValues);
		}
		return property;
	}

	protected Object get(XmlReference xref, AccessType type, boolean isCheckValues)
			throws NyxDbException {
		Object obj;
		obj = xref.load(xrefDb, type, isCheckValues);
		return obj;
	}

	@Override
	public void set(String property, Object obj, AccessType type, boolean isCheckValues)
			throws NyxDbException {
		set(property, obj, false, type, isCheckValues);
	}

	/**
	 * disinct also lets an empty property receive a reference; the four-argument set passes false.
	 */
	public void set(String property, Object obj, boolean disinct, AccessType type,
			boolean isCheckValues) throws NyxDbException {
		Class objClass;
		if (obj != null) {
			objClass = obj.getClass();
		}
		else {
			objClass = null;
		}
		// The raw stored value is read through super.get, so an existing reference is seen as a
		// reference and not loaded.
		Object current = super.get(property, type, isCheckValues);
		// By Java precedence this means: disinct and the property is empty, or the property
		// already holds a reference, or obj's class is exactly XmlReference (subclasses do not
		// count). Otherwise the value is stored as is in the last branch.
		if (disinct && current == null || current instanceof XmlReference
				|| XmlReference.class.equals(objClass)) {
			// store a reference to the object's path instead of the object itself
			String path = null;
			// The types are tested in this order and the first match sets the path; with
			// XmlFilePathBuilder, a Codesystem with root r, extension e and version v maps to
			// /r/e/v/index.xml.
			if (obj instanceof Codesystem) {
				Codesystem cs;
				path = this.xrefDb.getBuilder().createPath(objClass, (cs = (Codesystem)obj)
						.getRoot(), cs.getExtension(), cs.getVersion());
			}
			else if (obj instanceof Attribute) {
				Attribute attr = (Attribute)obj;
				// An attribute path is built under the owning object's root and extension, so the
				// wrapped target must itself be a Specify.
				if (!(super.target instanceof Specify)) {
					throw new NyxDbException("ERROR-BASE-DB-00004", "this.source="
							+ super.target);
				}
				Specify source = (Specify)super.target;
				path = this.xrefDb.getBuilder().createAttrPath(objClass, source.getRoot(),
						source.getExtension(), (String[])attr.getPathParts().toArray(new String[0]));
			}
			else if (obj instanceof Specify) {
				Specify spec = (Specify)obj;
				path = this.xrefDb.getBuilder().createPath(objClass, spec.getRoot(), spec.getExtension());
			}
			// A null or an existing XmlReference is stored unchanged. Any other value is replaced
			// by a new reference holding its path and class, and the path is null when obj matched
			// none of the three types.
			if (obj == null || obj instanceof XmlReference) {
				super.set(property, obj, type, isCheckValues);
			}
			else {
				super.set(property, new XmlReference(path, objClass), type, isCheckValues);
			}
		}
		else {
			super.set(property, obj, type, isCheckValues);
		}
	}

	/**
	 * Collects the matching elements themselves into a HashSet, so elements that are equal to each
	 * other appear only once.
	 */
	public static Set match(XrefDbAccess accesser, Collection target, String searchColumn,
			Condition cond, AccessType type, boolean isCheckValues) throws NyxDbException {
		HashSet set = new HashSet();
		match(accesser, target, searchColumn, cond, set, type, isCheckValues);
		return set;
	}

	public static void match(XrefDbAccess accesser, Collection target, String searchColumn,
			Condition cond, Set success, AccessType type, boolean isCheckValues)
			throws NyxDbException {
		target.size();
		String str_key = cond.getValue();
		Condition.ConditionMode condMode = cond.getMode();
		Object element;
		java.lang.Object columnValue;
		ObjectAccesser elementAccesser;
		// Each element gets a fresh accessor, so references in the searched column are loaded
		// before comparing. Elements whose value is null are skipped under every mode, ALL
		// included.
		for (Iterator i = target.iterator(); i.hasNext(); ) {
			if ((columnValue = (elementAccesser = new XmlObjectAccesser(element = i.next(), accesser))
							.get(searchColumn, type, isCheckValues)) == null) {
				continue;
			}
			// Comparison uses the value's toString. FIRST, MIDDLE and LAST look for the key inside
			// the value, and the REV_ modes swap the roles. With key abc and value ab, FIRST fails
			// but REV_FIRST matches.
			String str_target = columnValue.toString();
			if (condMode == Condition.ConditionMode.ALL) {
				success.add(element);
			}
			else if (condMode == Condition.ConditionMode.REV_FIRST
					&& str_key.startsWith(str_target)) {
				success.add(element);
			}
			else if (condMode == Condition.ConditionMode.PERFECT
					&& str_target.equals(str_key)) {
				success.add(element);
			}
			else if (condMode == Condition.ConditionMode.FIRST
					&& str_target.startsWith(str_key)) {
				success.add(element);
			}
			else if (condMode == Condition.ConditionMode.MIDDLE
					&& str_target.indexOf(str_key) >= 0) {
				success.add(element);
			}
			else if (condMode == Condition.ConditionMode.LAST
					&& str_target.endsWith(str_key)) {
				success.add(element);
			}
			else if (condMode == Condition.ConditionMode.REV_LAST
					&& str_key.endsWith(str_target)) {
				success.add(element);
			}
			else if (condMode == Condition.ConditionMode.REV_MIDDLE
					&& str_key.indexOf(str_target) >= 0) {
				success.add(element);
			}
		}
	}

	/**
	 * Unlike match, this collects the string values rather than the elements, into a list that
	 * keeps duplicates and follows the target's index order.
	 */
	public static List search(XrefDbAccess accesser, List target, String searchColumn,
			Condition cond, AccessType type, boolean isCheckValues) throws NyxDbException {
		ArrayList ret;
		search(accesser, target, searchColumn, cond, ret = new ArrayList(), type, isCheckValues);
		return ret;
	}

	public static void search(XrefDbAccess accesser, List target, String searchColumn,
			Condition cond, List success, AccessType type, boolean isCheckValues)
			throws NyxDbException {
		int size = target.size();
		String str_key = cond.getValue();
		Condition.ConditionMode condMode = cond.getMode();
		// Walks the list by index with get(i); the mode rules are the same as in match.
		for (int i = 0; i < size; i++) {
			Object element = target.get(i);
			ObjectAccesser elementAccesser = new XmlObjectAccesser(element, accesser);
			Object columnValue;
			if ((columnValue = elementAccesser.get(searchColumn, type, isCheckValues)) != null) {
				String str_target = columnValue.toString();
				if (condMode == Condition.ConditionMode.ALL)
					success.add(str_target);
				else if (condMode == Condition.ConditionMode.REV_FIRST
						&& str_key.startsWith(str_target))
					success.add(str_target);
				else if (condMode == Condition.ConditionMode.PERFECT
						&& str_target.equals(str_key))
					success.add(str_target);
				else if (condMode == Condition.ConditionMode.FIRST
						&& str_target.startsWith(str_key))
					success.add(str_target);
				else if (condMode == Condition.ConditionMode.MIDDLE
						&& str_target.indexOf(str_key) >= 0)
					success.add(str_target);
				else if (condMode == Condition.ConditionMode.LAST
						&& str_target.endsWith(str_key))
					success.add(str_target);
				else if (condMode == Condition.ConditionMode.REV_LAST
						&& str_key.endsWith(str_target))
					success.add(str_target);
				else if (condMode == Condition.ConditionMode.REV_MIDDLE
						&& str_key.indexOf(str_target) >= 0)
					success.add(str_target);
			}
		}
	}
}

/*
 * Extends the XML-backed database access with a secondary view index, kept by a ViewResolver, so
 * stored objects can be found by the values at configured XPaths instead of by path. A per-view
 * map file, located through pathBuilder.createViewMapPath, holds the Properties that map each
 * XPath to a resolver key. buildXPathConf and reloadXPathConf read and write that file, and
 * normalization rebuilds both the file and the index from every stored object. The search methods
 * look up the key for an XPath, reloading the map once on a miss, reset the resolver, put a
 * Condition and walk the matching paths, loading each object through the base class. connect,
 * begin, commit, rollback and disconnect call the base class first and then the resolver, so both
 * stores move through one transaction.
 */
package jp.valsarel.base.db.xml;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.base.xjc.XmlReference;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.DbAccess;
import jp.valsarel.common.db.NyxDbException;
import jp.valsarel.common.db.Resolver;

public abstract class XrefDbAccess extends XmlBaseDbAccess {
    /**
     * Created by the constructor from a configured class name, or replaced by setViewResolver; the
     * lifecycle overrides check it for null before use.
     */
    protected ViewResolver viewResolver;
    /**
     * Optional progress sink for searches; commit and rollback clear it, so a listener lasts only
     * until the current transaction ends.
     */
    protected SearchListener searchListener = null;
	
	public String defaultPath = null;
	
    /**
     * @param resolver
     * @param pathBuilder
     */
    public XrefDbAccess(Resolver resolver, PathBuilder pathBuilder) {
        // The class named under "db.base.view.resolver.class" in RESOURCE_BUNDLE must have a
        // public constructor taking one String, which receives resolver.baseUri.
        super(resolver, pathBuilder);

        try {
            // ViewDB関連の設定。
            Class clazz = Class.forName(RESOURCE_BUNDLE
                    .getString("db.base.view.resolver.class"));
            Constructor constructor = clazz
                    .getConstructor(new Class[] { String.class });
            viewResolver = (ViewResolver) constructor
                    .newInstance(new Object[] { resolver.baseUri });
        } catch (Exception e) {
            // Any failure (missing key, class or constructor, or an exception in the constructor)
            // is printed and leaves viewResolver null.
            e.printStackTrace();
        }
    }

    /**
     * @param viewResolver
     * @throws NyxBaseDbException
     */
    public void setViewResolver(ViewResolver viewResolver)
            throws NyxBaseDbException {
        // A null resolver is rejected here rather than stored, so the rest of the class never gets
        // a null from this setter.
        if (viewResolver == null) {
            throw new NyxBaseDbException("ERROR-BASE-DB-00002", "view=null");
        }

        this.viewResolver = viewResolver;
        // The new resolver is connected at once, independent of whether this access is connected
        // yet.
        this.viewResolver.connect();
    }

    /**
     * @param searchListener
     */
    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * @param path
     * @param clazz
     * @param at
     * @return refObject
     * @throws NyxBaseDbException
     * @see jp.valsarel.base.db.xml.XmlBaseDbAccess#loadObject(java.lang.String,
     *      java.lang.Class, jp.valsarel.common.db.AccessType)
     */
    @Override
    public Object loadObject(String path, Class clazz, AccessType at)
            throws NyxBaseDbException {

        // XmlReference keeps this access, the access type and the commit flag in static fields, so
        // references nested in the loaded object resolve through this same store; this overload
        // always sets commit to true.
        XmlReference.setStaticDbAccess(this);
        XmlReference.setStaticAccessType(at);
        XmlReference.setStaticCommit(true);

        return super.loadObject(path, clazz, at);
    }

    /**
     * @param path
     * @param clazz
     * @param at
     * @param commit
     * @return refObject
     * @throws NyxBaseDbException
     * @see jp.valsarel.base.db.xml.XmlBaseDbAccess#loadObject(java.lang.String,
     *      java.lang.Class, jp.valsarel.common.db.AccessType, boolean)
     */
    @Override
    public Object loadObject(String path, Class clazz, AccessType at,
            boolean commit) throws NyxBaseDbException {
        // Same as the other overload, but the caller's commit flag is stored for nested references
        // as well.
        XmlReference.setStaticDbAccess(this);
        XmlReference.setStaticAccessType(at);
        XmlReference.setStaticCommit(commit);

        return super.loadObject(path, clazz, at, commit);
    }

    /**
     * @param xRef
     * @param at
     * @param commit
     * @return refObject
     * @throws NyxBaseDbException
     */
    public Object loadXref(XmlReference xRef, AccessType at, boolean commit)
            throws NyxBaseDbException {
        try {
            // The reference loads itself through this access; any NyxDbException is wrapped with
            // code ERROR-BASE-DB-00001.
            return xRef.load(this, at, commit);
        } catch (NyxDbException e) {
            throw new NyxBaseDbException("ERROR-BASE-DB-00001", e);
        }
    }

    /**
     * @param a
     * @param b
     * @return bool
     */
    public abstract boolean equals(Object a, Object b);

    /**
     * @param a
     * @param xReference
     * @return bool
     */
    public boolean equals(XmlReference a, XmlReference xReference) {
        // Returns false when either reference, its load class or its path is null; two references
        // are equal only when both load class and path match by equals.
        if ((a == null || xReference == null)
                || (a.getLoadClass() == null || xReference.getLoadClass() == null)
                || (a.getPath() == null || xReference.getPath() == null)) {
            return false;
        }

        if (!a.getLoadClass().equals(xReference.getLoadClass())) {
            return false;
        }

        if (!a.getPath().equals(xReference.getPath())) {
            return false;
        }

        return true;
    }

    /**
     * @param array
     * @param object
     * @return bool
     */
    public boolean contains(List array, Object object) {

        // Uses the abstract equals(Object, Object) because both arguments have static type Object;
        // an empty list gives false.
        int length = array.size();
        for (int i = 0; i < length; i++) {
            if (equals(array.get(i), object)) {

                return true;
            }
        }

        return false;
    }

    /**
     * @param array
     * @param object
     * @return refObject
     */
    public Object get(List array, Object object) {

        // Returns the list element itself, not the argument, so the caller gets the instance
        // already held in the list; null when nothing matches.
        int length = array.size();
        for (int i = 0; i < length; i++) {
            Object obj = array.get(i);
            if (equals(obj, object)) {

                return obj;
            }
        }

        return null;
    }

    /**
     * @param array
     * @param p
     * @return bool
     */
    public boolean contains(List array, XmlReference p) {

        try {

            // Walks a copy from cloneObject0, so removing null entries from the caller's list does
            // not shift the indices being read.
            List copy = (List) cloneObject0(array);

            int length = copy.size();
            for (int i = 0; i < length; i++) {
                XmlReference obj = (XmlReference) copy.get(i);

                // Each null found in the copy removes one null from the original list; equals then
                // returns false for it and the loop goes on.
                if (obj == null) {
                    array.remove(null);
                }

                // Both arguments are XmlReference here, so this calls the load-class-and-path
                // comparison, not the abstract overload.
                if (equals(obj, p)) {

                    return true;
                }
            }
            return false;
        } catch (NyxDbException e) {}

        return false;
    }

    /**
     * @param array
     * @param p
     * @return refObject
     */
    public XmlReference get(List array, XmlReference p) {

        int length = array.size();
        for (int i = 0; i < length; i++) {
            // Every element must be an XmlReference; any other type raises ClassCastException.
            XmlReference obj = (XmlReference) array.get(i);
            if (equals(obj, p)) {

                return obj;
            }
        }

        return null;
    }

    /**
     * @param array
     * @param p
     * @throws NyxBaseDbException
     */
    public void set(List array, XmlReference p) throws NyxBaseDbException {

        int length = array.size();
        for (int i = 0; i < length; i++) {
            XmlReference obj = (XmlReference) array.get(i);
            if (equals(obj, p)) {
                // The matching element is removed and p is appended, so the replacement moves to
                // the end of the list; for example in [a, b, c] with p matching a, the result is
                // [b, c, p].
                array.remove(i);
                array.add(p);
                return;
            }
        }

        // No match at all raises ERROR-BASE-DB-00006 with p's path, so set never adds a new entry.
        throw new NyxBaseDbException("ERROR-BASE-DB-00006", p.getPath());
    }

    /**
     * @param viewPath
     * @param xPath
     * @param value
     * @param clazz
     * @param at
     * @param commit
     * @return list
     * @throws NyxBaseDbException
     */
    public List searchObject(String viewPath, String xPath, Condition value,
            Class clazz, AccessType at, boolean commit)
            throws NyxBaseDbException {
        // Offset 0 and limit -1 mean from the first match with no upper bound.
        return searchObject(viewPath, xPath, value, clazz, at, commit, 0, -1);
    }

    /**
     * @param viewPath
     * @param xPath
     * @param value
     * @param clazz
     * @param at
     * @param commit
     * @param offset
     * @param limit
     * @return list
     * @throws NyxBaseDbException
     */
    public List searchObject(String viewPath, String xPath, Condition value,
            Class clazz, AccessType at, boolean commit, int offset, int limit)
            throws NyxBaseDbException {
        // The view must have a map file; without it the search fails with ERROR-BASE-DB-00005.
        String mapPath = pathBuilder.createViewMapPath(viewPath);

        try {
            if (!exists(mapPath)) {
                throw new NyxBaseDbException("ERROR-BASE-DB-00005", "mapPath="
                        + mapPath);
            }

            // The in-memory XPath table is tried first and the map file is reread only on a miss,
            // so XPaths added by another process are picked up without reloading on every call.
            String key = viewResolver.getXPathConf().getProperty(xPath, null);
            if (key == null) {
                this.reloadXPathConf(viewPath);
                key = viewResolver.getXPathConf().getProperty(xPath, null);
            }

            if (key == null) {
                throw new NyxBaseDbException("ERROR-COMMON-DB-00026", "xPath="
                        + xPath);
            }

            List result = new ArrayList();
            // Text for the progress messages: "-" stands for no limit, otherwise the number; with
            // limit 10 the fourth object reports "( 3 / 10 )".
            String limitStr = "";
            if (limit < 0) {
                limitStr += "-";
            } else {
                limitStr += String.valueOf(limit);
            }

            if (searchListener != null) {
                searchListener.begin(limit);
            }

            if (!isConnected())
                connect();

            if (!isBegan()) {
                begin();
            }

            // Resetting the resolver before putCondition starts this search on a fresh cursor for
            // the key.
            viewResolver.rollback();
            viewResolver.putCondition(key, value);

            // Calls hasNext up to offset times before any object is read; the loop has no body, so
            // whatever skipping happens is done inside hasNext.
            for (int i = 0; i < offset && viewResolver.hasNext(key); i++) {
            }

            // A negative limit removes the cap, so the loop runs until hasNext reports no more
            // entries.
            for (int i = 0; (i < limit || limit < 0) && viewResolver.hasNext(key); i++) {
                String path = viewResolver.next(key);
                // Each matching path is loaded as a full object through the base loader with the
                // caller's access type and commit flag.
                Object serialized = loadObject(path, clazz, at, commit, false);
                result.add(serialized);

                if (searchListener != null) {
                    searchListener.nextStep("( " + i + " / " + limitStr
                            + " )");
                }
            }

            if (searchListener != null) {
                searchListener.commit("complate.");
            }

            return result;
        } catch (Exception e) {
            // Every failure, including the exceptions thrown above, is wrapped again with
            // ERROR-BASE-DB-00001.
            throw new NyxBaseDbException("ERROR-BASE-DB-00001", e);
        }
    }

	/**
	 * @param viewPath
	 * @param params
	 * @param clazz
	 * @param at
	 * @param commit
	 * @return list
	 * @throws NyxBaseDbException
	 */
	public List searchObject(String viewPath, TreeMap params, Class clazz,
			AccessType at, boolean commit) throws NyxBaseDbException {
		return searchObject(viewPath, params, clazz, at, commit, 0, -1);
	}

	/**
	 * @param viewPath
	 * @param params
	 * @param clazz
	 * @param at
	 * @param commit
	 * @param offset
	 * @param limit
	 * @return list
	 * @throws NyxBaseDbException
	 */
	public List searchObject(String viewPath, TreeMap params, Class clazz,
			AccessType at, boolean commit, int offset, int limit)
			throws NyxBaseDbException {
		// Combines several XPath conditions: a path is returned only when each key in params
		// matched it.
		String mapPath = pathBuilder.createViewMapPath(viewPath);

		try {
			if (!exists(mapPath)) {
				throw new NyxBaseDbException("ERROR-BASE-DB-00005");
			}

			// Counts, per stored path, how many keys returned it; being a TreeMap, the result
			// comes out in sorted path order.
			TreeMap resultMatchedTimes = new TreeMap();

			String limitStr = "";
			if (limit < 0) {
				limitStr += "-";
			} else {
				limitStr += String.valueOf(limit);
			}

			int searchCount = 0;
			// keyNum is the number of entries in params, which the match count of a path must
			// reach for it to be kept.
			int keyNum = params.size();

			if (searchListener != null)
				searchListener.begin(limit + keyNum);

			Set set = params.keySet();
			for (Iterator iter = set.iterator(); iter.hasNext();) {
				String xPath = (String) iter.next();
				// Null or empty XPaths and XPaths missing from the map even after a reload are
				// passed over without error.
				if (xPath == null || "".equals(xPath))
					continue;

				String keyName = viewResolver.getXPathConf().getProperty(xPath,
						null);
				if (keyName == null) {
					this.reloadXPathConf(viewPath);
					keyName = viewResolver.getXPathConf().getProperty(xPath,
							null);
				}

				if (keyName == null) {
					continue;
				}

				if (searchListener != null)
					searchListener.nextStep("View searching.. ( "
							+ (++searchCount) + " / " + keyNum + " )");

				if (!isConnected())
					connect();

				if (!isBegan()) {
					begin();
				}

				viewResolver.rollback();
				viewResolver.putCondition(keyName, (Condition) params.get(xPath));

				// Offset and limit here apply to each key's own result, before the results are
				// intersected.
				for (int i = 0; i < offset && viewResolver.hasNext(keyName); i++) {
				}

				for (int i = 0; (i < limit || limit < 0)
						&& viewResolver.hasNext(keyName); i++) {
					String path = viewResolver.next(keyName);

					// First hit for a path stores 1; each further hit adds 1, so with params
					// holding three keys a path returned under all three ends at 3.
					if (!resultMatchedTimes.containsKey(path)) {
						resultMatchedTimes.put(path, 1);
					} else {
						resultMatchedTimes.put(path, ((Integer) resultMatchedTimes
								.get(path)).intValue() + 1);
					}
				}
			}

			List resultPaths = new ArrayList();
			Set resultPathsSet = resultMatchedTimes.keySet();
			int i = 0;
			for (Iterator iter = resultPathsSet.iterator(); iter.hasNext();) {
				String path = (String) iter.next();

				// Only matches count toward the limit, and limit 0 or below means no cap here;
				// with limit 2, the third path whose count equals keyNum stops the loop.
				if (limit > 0 && limit <= i)
					break;
				int matchedTimes = ((Integer) resultMatchedTimes.get(path))
						.intValue();
				// Paths whose count is below keyNum are dropped; for example with two keys, a path
				// found only by the first has count 1 and is not loaded.
				if (matchedTimes == keyNum) {
					if (searchListener != null) {
						searchListener.nextStep("( " + i + " / " + limitStr
								+ " )");
					}
					resultPaths.add(loadObject(path, clazz, at, commit, false));
					i++;
				}
			}

			if (searchListener != null)
				searchListener.commit("complate.");

			return resultPaths;
		} catch (Exception e) {
			throw new NyxBaseDbException("ERROR-BASE-DB-00001", e);
		}
	}

    /**
     * @param viewPath
     * @param xPath
     * @param value
     * @return int
     * @throws NyxBaseDbException
     */
    public int searchViewCount(String viewPath, String xPath, Condition value)
            throws NyxBaseDbException {
        // Counts matches for one XPath condition without loading objects or opening a transaction.
        String mapPath = pathBuilder.createViewMapPath(viewPath);

        try {
            if (!exists(mapPath)) {
                throw new NyxBaseDbException("ERROR-BASE-DB-00005");
            }

            String key = viewResolver.getXPathConf().getProperty(xPath, null);

            if (key == null) {
                this.reloadXPathConf(viewPath);
                key = viewResolver.getXPathConf().getProperty(xPath, null);
            }

            if (key == null) {
                throw new NyxBaseDbException("ERROR-COMMON-DB-00026");
            }

            // Unlike the search methods, the resolver is not reset first, so the count runs on its
            // current state with this condition added.
            viewResolver.putCondition(key, value);
            return viewResolver.searchViewCount(key);
        } catch (Exception e) {
            throw new NyxBaseDbException("ERROR-BASE-DB-00001", e);
        }
    }

    /**
     * @param viewPath
     * @param xPath
     * @param value
     * @return list
     * @throws NyxBaseDbException
     */
    public List searchView(String viewPath, String xPath, Condition value)
            throws NyxBaseDbException {
        // Offset 0 and limit -1 mean all matching values.
        return searchView(viewPath, xPath, value, 0, -1);
    }

    /**
     * @param viewPath
     * @param xPath
     * @param value
     * @param offset
     * @param limit
     * @return list
     * @throws NyxBaseDbException
     */
    public List searchView(String viewPath, String xPath, Condition value,
            int offset, int limit) throws NyxBaseDbException {
        String mapPath = pathBuilder.createViewMapPath(viewPath);

        try {
            if (!exists(mapPath)) {
                throw new NyxBaseDbException("ERROR-BASE-DB-00005");
            }

            String key = viewResolver.getXPathConf().getProperty(xPath, null);

            if (key == null) {
                this.reloadXPathConf(viewPath);
                key = viewResolver.getXPathConf().getProperty(xPath, null);
            }

            if (key == null) {
                throw new NyxBaseDbException("ERROR-COMMON-DB-00026");
            }

            if (!isConnected())
                connect();

            if (!isBegan()) {
                begin();
            }

            viewResolver.rollback();
            viewResolver.putCondition(key, value);

            List result = new ArrayList();
            // Index i runs over matches from the start; with offset 2 and limit 3, i runs 0 to 4
            // and values are read only at i = 2, 3 and 4.
            for (int i = 0; viewResolver.hasNext(key)
                    && (i - offset < limit || limit < 0); i++) {
                // Entries below offset only pass through hasNext; nextValue returns the indexed
                // value rather than a loaded object.
                if (i >= offset) {
                    Object serialized = viewResolver.nextValue(key);
                    result.add(serialized);
                }
            }

            return result;
        } catch (Exception e) {
            throw new NyxBaseDbException("ERROR-BASE-DB-00001", e);
        }
    }

    /**
     * @param clazz
     * @param viewPath
     * @throws NyxBaseDbException
     */
    public void normalization(Class clazz, String viewPath)
            throws NyxBaseDbException {

        try {

            // Rebuilds the view in two passes: first every stored object under "/" + viewPath
            // extends the XPath map, then buildView indexes all objects with that map.
            List paths = getList("/" + viewPath, true);
            Iterator i = paths.iterator();

            while (i.hasNext()) {

                String path = (String) i.next();

                // Paths that no longer exist or fail to load are passed over, so one bad record
                // does not stop the rebuild.
                if (!exists(path)) {
                    continue;
                }

                try {
                    Object object = super.loadObject(path, clazz,
                            AccessType.READ_EXISTING, false);
                    this.buildXPathConf(object, viewPath);
                } catch (Exception e) {
                    continue;
                }
            }

            this.buildView(clazz, viewPath);
        } catch (Exception e) {
            throw new NyxBaseDbException("ERROR-BASE-DB-00001", e);
        }

    }

    /**
     * @return Set
     * @throws NyxBaseDbException
     */
    public Set getSupportedXPaths() throws NyxBaseDbException {
        // The live key set of the resolver's Properties, so it reflects later reloads of the map.
        return viewResolver.getXPathConf().keySet();
    }

    /**
     * @param viewPath
     * @throws NyxBaseDbException
     */
    public void reloadXPathConf(String viewPath) throws NyxBaseDbException {
        String mapPath = pathBuilder.createViewMapPath(viewPath);

        try {
            if (!exists(mapPath)) {
                throw new NyxBaseDbException("ERROR-BASE-DB-00005",
                        "Viewマップファイルが見つかりません。");
            }

            BufferedInputStream in = new BufferedInputStream(
                    openInputStream(mapPath));
            try {
                // loadFromXML puts each entry from the file into the current table, replacing the
                // values of keys already present and keeping keys not in the file.
                viewResolver.getXPathConf().loadFromXML(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            throw new NyxBaseDbException("ERROR-BASE-DB-00001", e);
        }
    }

    /**
     * @param object
     * @param viewPath
     * @param path
     * @throws NyxBaseDbException
     */
    protected void setView(Object object, String viewPath, String path)
            throws NyxBaseDbException {
        // Writes the indexed values of one object stored at path; with no map file for the view,
        // nothing is indexed and no error is raised.
        String mapPath = pathBuilder.createViewMapPath(viewPath);

        try {
            if (!exists(mapPath)) {
                return;
            }

            Properties conf = viewResolver.getXPathConf();

            Iterator xpathIter = conf.keySet().iterator();

            XmlObjectAccesser serializer = new XmlObjectAccesser(object, this);
            while (xpathIter.hasNext()) {
                String xpath = (String) xpathIter.next();
                Object attr = serializer.get(xpath, AccessType.READ_EXISTING, true);

                // Attributes that are null or equal to the empty string are not indexed.
                if (attr == null || "".equals(attr)) {
                    continue;
                }

                String xPathKey = conf.getProperty(xpath);
                // A fresh Condition is put on the key before hasXPathNext is asked about this
                // path.
                viewResolver.putCondition(xPathKey, new Condition());

                if (!isConnected()) {
                    connect();
                }
                if (!isBegan()) {
                    begin();
                }

                String value = attr.toString();
                // Dates and Calendars are written through formatCalendar rather than toString.
                if (attr instanceof Date) {
                    value = formatCalendar((Date) attr);
                }
                if (attr instanceof Calendar) {
                    value = formatCalendar((Calendar) attr);
                }

                // An existing entry for this key and path is updated in place; otherwise a new
                // entry is added.
                if (viewResolver.hasXPathNext(xPathKey, path)) {
                    viewResolver.set(xPathKey, value);
                } else {
                    viewResolver.add(xPathKey, path, value);
                }
            }
        } catch (Exception e) {
            throw new NyxBaseDbException("ERROR-BASE-DB-00001", e);
        }
    }

    /**
     * @param object
     * @param viewPath
     * @throws NyxBaseDbException
     */
    protected void buildXPathConf(Object object, String viewPath)
            throws NyxBaseDbException {
        String mapPath = pathBuilder.createViewMapPath(viewPath);

        try {
            // An existing map is loaded first so the XPaths found in this object are added to it
            // instead of replacing it.
            if (exists(mapPath)) {
                BufferedInputStream in = new BufferedInputStream(
                        openInputStream(mapPath));
                try {
                    viewResolver.getXPathConf().loadFromXML(in);
                } finally {
                    in.close();
                }
            }

            // The static XmlReference settings let references inside the object resolve through
            // this access while the resolver walks it.
            XmlReference.setStaticDbAccess(this);
            XmlReference.setStaticAccessType(AccessType.READ_EXISTING);
            XmlReference.setStaticCommit(true);

            viewResolver.buildXPathConf(object, pathBuilder, viewPath);

            BufferedOutputStream out = new BufferedOutputStream(
                    openOutputStream(mapPath));
            try {
                // The whole table, old and new entries, is written back; storeToXML uses viewPath
                // as the file's comment.
                viewResolver.getXPathConf().storeToXML(out, viewPath);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            throw new NyxBaseDbException("ERROR-BASE-DB-00001", e);
        }
    }

    /**
     * @param clazz
     * @param viewPath
     * @throws NyxBaseDbException
     */
    protected void buildView(Class clazz, String viewPath)
            throws NyxBaseDbException {
        try {

            // Indexes every stored object under the view for each XPath in the current map;
            // entries are always added, never updated.
            XmlReference.setStaticDbAccess(this);
            XmlReference.setStaticAccessType(AccessType.READ_EXISTING);
            XmlReference.setStaticCommit(true);

            Properties conf = viewResolver.getXPathConf();

            List paths = getList("/" + viewPath, true);
            Iterator i = paths.iterator();

            while (i.hasNext()) {
                Object object;
                String path = (String) i.next();

                if (!exists(path)) {
                    continue;
                }

                try {
                    object = super.loadObject(path, clazz,
                            AccessType.READ_EXISTING, false);
                } catch (Exception e) {
                    continue;
                }

                XmlObjectAccesser accesser = new XmlObjectAccesser(object, this);
                Enumeration enumeration = conf.keys();
                while (enumeration.hasMoreElements()) {
                    String xpath = (String) enumeration.nextElement();
                    String xPathKey = conf.getProperty(xpath);
                    // A failure reading or indexing one XPath is dropped and the next XPath is
                    // tried.
                    try {
                        Object attr = accesser.get(xpath,
                                AccessType.READ_EXISTING, false);
                        if (attr == null) {
                            continue;
                        }
                        if (attr instanceof Date) {
                            viewResolver.add(xPathKey, path,
                                    formatCalendar((Date) attr));
                        } else if (attr instanceof Calendar) {
                            viewResolver.add(xPathKey, path,
                                    formatCalendar((Calendar) attr));
                        } else {
                            viewResolver.add(xPathKey, path, attr.toString());
                        }
                    } catch (Exception e) {}
                }

            }

        } catch (Exception e) {
            throw new NyxBaseDbException("ERROR-BASE-DB-00001", e);
        }
    }

    /**
     * @throws NyxBaseDbException
     * @see jp.valsarel.common.db.DbAccess#connect()
     */
    @Override
    public void connect() throws NyxBaseDbException {

        // The base store is connected before the resolver; a null resolver is passed over.
        super.connect();

        if (viewResolver != null) {
            viewResolver.connect();
        }

    }

    /**
     * @throws NyxBaseDbException
     * @see jp.valsarel.common.db.DbAccess#begin()
     */
    @Override
    public void begin() throws NyxBaseDbException {
        // Begin, commit and rollback hold lock, so the base store and the resolver change
        // transaction state together.
        synchronized (lock) {

            super.begin();

            if (viewResolver != null) {
                viewResolver.begin();
            }
        }
    }

    /**
     * @throws NyxBaseDbException
     * @see jp.valsarel.common.db.DbAccess#commit()
     */
    @Override
    public void commit() throws NyxBaseDbException {
        synchronized (lock) {

            super.commit();

            if (viewResolver != null) {
                viewResolver.commit();
            }

            // The listener is cleared after a commit, so a new one must be set before the next
            // search that should report progress.
            if (searchListener != null) {
                searchListener = null;
            }
        }
    }

    /**
     * @throws NyxBaseDbException
     * @see jp.valsarel.common.db.DbAccess#rollback()
     */
    @Override
    public void rollback() throws NyxBaseDbException {
        synchronized (lock) {

            super.rollback();

            if (viewResolver != null) {
                viewResolver.rollback();
            }

            // Rollback also clears the listener, like commit.
            if (searchListener != null) {
                searchListener = null;
            }
        }
    }

    /**
     * @throws NyxBaseDbException
     * @see jp.valsarel.common.db.DbAccess#disconnect()
     */
    @Override
    public void disconnect() throws NyxBaseDbException {

        // The base store is disconnected first, then the resolver if present.
        super.disconnect();

        if (viewResolver != null) {
            viewResolver.disconnect();
        }
    }
}

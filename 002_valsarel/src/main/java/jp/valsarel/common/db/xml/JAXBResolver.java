/*
 * Base for resolvers of JAXB-bound objects; each instance owns its own JAXBUtility, so context
 * caches are not shared between resolvers.
 */
package jp.valsarel.common.db.xml;

import jp.valsarel.common.db.NyxDbException;
import jp.valsarel.common.db.Resolver;

public abstract class JAXBResolver extends Resolver {
	protected JAXBUtility utility = new JAXBUtility();

	protected JAXBResolver(String baseUri) {
		super(baseUri);
	}

	@Override
	protected final Object createObject(Class clazz) throws NyxDbException {
		return JAXBUtility.createInstance(clazz);
	}
}

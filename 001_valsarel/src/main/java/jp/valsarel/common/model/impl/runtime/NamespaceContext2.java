package jp.valsarel.common.model.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * {@link NamespaceContext} extended
 * to take an optional parameter.
 */
public interface NamespaceContext2 extends NamespaceContext {
    
	/**
	 * Declares a new namespace recognized by the XMLSerializer.
	 * 
	 * @param namespaceUri
	 *      The namespace URI to declare.
	 * @param suggestion
	 *      The prefix suggested by the application. This can be null,
	 *      in which case the implementation is free to allocate one.
	 * @param requirePrefix
	 * 		If this is true then the implementation will try its best
	 * 		to supply a non-empty prefix for that namespace.
	 * 
	 * @return
	 *      The prefix bound to the namespace.
	 */
	public String declareNamespace( String namespaceUri, String suggestion, boolean requirePrefix );
}

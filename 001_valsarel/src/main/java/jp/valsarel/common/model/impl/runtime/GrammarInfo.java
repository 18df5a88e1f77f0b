package jp.valsarel.common.model.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

/**
 * <p>
 * This object holds per-class information, which
 * can be considered as a part of grammar.
 */
public interface GrammarInfo
{
	/** 
	 * Creates a new unmrshaller handler for a given (elementUri,elementLocalName) pair.
	 * 
	 * <p>
	 * This method returns null if the grammar recognizes that the specified
	 * combination is by no means legal.
	 */
	public UnmarshallingEventHandler createUnmarshaller(String namespaceURI,String localName, UnmarshallingContext context);
	/** 
	 * Discover the XML java type that responds to the given pair of (elementUri,elementLocalName).
	 * This method returns null if it is not possible to do so.
	 */
	public Class getRootElement( String namespaceURI, String localName );
	
	/**
	 * Gets all the probe points.
	 */
	public String[] getProbePoints();
	
	/**
	 * Indicates if this grammar recognizes an element declaration
	 * with the given nsUri and local name.
	 */
	public boolean recognize( String nsUri, String localName );
	
	/**
	 * gets the default implementation for the given type
	 */
	public Class getDefaultImplementation( Class userSpecified );

	/** <p>Returns the (primary) defined schema component.</p>
	 *  @return Returns the (primary) defined <code>Grammar</code>*/
	public Grammar getGrammar() throws JAXBException;
	
	
	//
	// UTILITY METHODS
	//
	public XMLSerializable castToXMLSerializable(Object o);
	/**
	 * Because ValidatableObject extends XMLSerializable, any object this returns can also be
	 * passed wherever castToXMLSerializable's result is used.
	 */
	public ValidatableObject castToValidatableObject(Object o);
}

package jp.valsarel.common.model.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Receives the events of an unmarshalling.
 */
public interface UnmarshallingEventHandler
{
	/**
	 * Returns the object this handler unmarshals into.
	 */
	Object owner();
	/**
	 * The element's attributes arrive here in full; enterAttribute and leaveAttribute carry only
	 * the attribute's name.
	 */
	void enterElement( String uri, String local, String qname, Attributes attributes ) throws SAXException;
	void leaveElement( String uri, String local, String qname ) throws SAXException;
	/**
	 * Character data comes as a single String rather than a SAX char range.
	 */
	void text( String pcdata ) throws SAXException;
	void enterAttribute( String uri, String local, String qname ) throws SAXException;
	void leaveAttribute( String uri, String local, String qname ) throws SAXException;
	
	/**
	 * notifies that a child object is just created.
	 * 
	 * this method can be used by the handler to finalize
	 * object construction.
	 */
	void leaveChild( int nextState ) throws SAXException;
}

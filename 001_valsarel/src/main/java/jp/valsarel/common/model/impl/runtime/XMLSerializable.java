package jp.valsarel.common.model.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Interface that objects can implement
 * to be written out by {@link XMLSerializer}.
 */
public interface XMLSerializable extends JAXBObject {
    /**
     * Body, attributes and URIs are each written by a separate call to the same XMLSerializer.
     */
    public void serializeBody( XMLSerializer output ) throws SAXException;
    public void serializeAttributes( XMLSerializer output ) throws SAXException;
    public void serializeURIs( XMLSerializer output ) throws SAXException;
}

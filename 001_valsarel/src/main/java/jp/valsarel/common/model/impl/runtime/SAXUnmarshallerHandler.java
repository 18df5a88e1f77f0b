package jp.valsarel.common.model.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * {@link UnmarshallerHandler} that works like SAX {@link ContentHandler}.
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler
{
	/**
	 * Unmarshaller extensions may call this method to deliver an error
	 * to the users.
	 */
	void handleEvent( ValidationEvent event, boolean canRecover ) throws SAXException;
}

package jp.valsarel.common.model.impl.runtime;

import org.xml.sax.SAXException;

/**
 * Simple callback to inform
 * that a new namespace prefix was detected.
 */
public interface PrefixCallback {
    /**
     * Declared to throw SAXException, so a callback can fail the surrounding SAX processing.
     */
    public void onPrefixMapping( String prefix, String uri ) throws SAXException;
}

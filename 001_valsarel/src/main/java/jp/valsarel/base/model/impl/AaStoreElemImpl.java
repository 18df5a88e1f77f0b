package jp.valsarel.base.model.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.DatatypeConverter;
import javax.xml.namespace.QName;

import jp.valsarel.base.model.AaStore;
import jp.valsarel.base.model.AaStoreElem;
import jp.valsarel.base.model.KeyStoreParams;
import jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.valsarel.base.model.impl.runtime.UnmarshallableObject;
import jp.valsarel.base.model.impl.runtime.UnmarshallingContext;
import jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler;
import jp.valsarel.base.model.impl.runtime.Util;
import jp.valsarel.base.model.impl.runtime.ValidatableObject;
import jp.valsarel.base.model.impl.runtime.XMLSerializable;
import jp.valsarel.base.model.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AaStoreElemImpl implements AaStoreElem, Serializable, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private final static long serialVersionUID = 1L;
    /**
     * Starts as a fresh AaStoreImpl so the forwarding accessors work before any set.
     * setValueObject or unmarshalling replaces it, and after a null replacement those accessors
     * throw NullPointerException.
     */
    protected AaStore _ValueObject = new AaStoreImpl();
    public final static java.lang.Class version = (JAXBVersion.class);
    /**
     * Shared by all instances and filled on the first createRawValidator call, then reused.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class classLiteral0;
    static java.lang.Class classLiteral1;

    /**
     * Returns the same class as getPrimaryInterface.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (AaStoreElem.class);
    }

    /**
     * This namespace and the local name below form the element name that serializeBody writes and
     * the Unmarshaller matches.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "http://nyx.dip.jp/base/model/pkg";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "AaStoreElem";
    }

    /**
     * Returns the held reference itself, so changes made through it show up in this element's
     * accessors.
     */
    public AaStore getValueObject() {
        return _ValueObject;
    }

    public void setValueObject(AaStore value) {
        _ValueObject = value;
    }

    /**
     * This and each accessor below forward straight to _ValueObject and keep no state of their
     * own.
     */
    public BigInteger getDefaultIssuerDay() {
        return _ValueObject.getDefaultIssuerDay();
    }

    public void setDefaultIssuerDay(BigInteger value) {
        _ValueObject.setDefaultIssuerDay(value);
    }

    public boolean isSetDefaultIssuerDay() {
        return _ValueObject.isSetDefaultIssuerDay();
    }

    public void unsetDefaultIssuerDay() {
        _ValueObject.unsetDefaultIssuerDay();
    }

    public String getPrivateDir() {
        return _ValueObject.getPrivateDir();
    }

    public void setPrivateDir(String value) {
        _ValueObject.setPrivateDir(value);
    }

    public boolean isSetPrivateDir() {
        return _ValueObject.isSetPrivateDir();
    }

    public void unsetPrivateDir() {
        _ValueObject.unsetPrivateDir();
    }

    public KeyStoreParams getKeystore() {
        return _ValueObject.getKeystore();
    }

    public void setKeystore(KeyStoreParams value) {
        _ValueObject.setKeystore(value);
    }

    public boolean isSetKeystore() {
        return _ValueObject.isSetKeystore();
    }

    public void unsetKeystore() {
        _ValueObject.unsetKeystore();
    }

    public String getCertDir() {
        return _ValueObject.getCertDir();
    }

    public void setCertDir(String value) {
        _ValueObject.setCertDir(value);
    }

    public boolean isSetCertDir() {
        return _ValueObject.isSetCertDir();
    }

    public void unsetCertDir() {
        _ValueObject.unsetCertDir();
    }

    public String getAaName() {
        return _ValueObject.getAaName();
    }

    public void setAaName(String value) {
        _ValueObject.setAaName(value);
    }

    public boolean isSetAaName() {
        return _ValueObject.isSetAaName();
    }

    public void unsetAaName() {
        _ValueObject.unsetAaName();
    }

    /**
     * Each call gives a new handler bound to this instance, and that handler assigns _ValueObject
     * as it reads.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AaStoreElemImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The serializer phases must run in order: start tag, URIs, endNamespaceDecls, attributes,
        // endAttributes, body, endElement.
        context.startElement("http://nyx.dip.jp/base/model/pkg", "AaStoreElem");
        // A null _ValueObject fails instanceof, so the mismatch path reports it through
        // Util.handleTypeMismatchError instead of casting.
        if (_ValueObject instanceof AaStore) {
            context.childAsURIs(((JAXBObject) _ValueObject), "ValueObject");
        } else {
            if (_ValueObject instanceof AaStore) {
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                context.childAsURIs(((JAXBObject) _ValueObject), "ValueObject");
            } else {
                Util.handleTypeMismatchError(context, this, "ValueObject", _ValueObject);
            }
        }
        // Closes the namespace phase; the value object's declarations were added just above, while
        // the start tag was still open.
        context.endNamespaceDecls();
        if (_ValueObject instanceof AaStore) {
            context.childAsAttributes(((JAXBObject) _ValueObject), "ValueObject");
        } else {
            if (_ValueObject instanceof AaStore) {
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                context.text(DatatypeConverter.printQName(new QName("http://nyx.dip.jp/base/model/pkg", "AaStore"), context.getNamespaceContext()), null);
                context.endAttribute();
                context.childAsAttributes(((JAXBObject) _ValueObject), "ValueObject");
            } else {
                Util.handleTypeMismatchError(context, this, "ValueObject", _ValueObject);
            }
        }
        // Closes the attribute phase, so the value object's attributes had to be written before
        // this call.
        context.endAttributes();
        if (_ValueObject instanceof AaStore) {
            context.childAsBody(((JAXBObject) _ValueObject), "ValueObject");
        } else {
            if (_ValueObject instanceof AaStore) {
                context.childAsBody(((JAXBObject) _ValueObject), "ValueObject");
            } else {
                Util.handleTypeMismatchError(context, this, "ValueObject", _ValueObject);
            }
        }
        // Closes the element opened at the top of this method.
        context.endElement();
    }

    /**
     * Left empty because this element writes its own attributes inside serializeBody, between its
     * startElement and endElement.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (AaStoreElem.class);
    }

    /**
     * Deserializes the schema at most once while the cached fragment is non-null, and builds a new
     * REDocumentDeclaration on every call.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // State machine reading an AaStoreElem element with an optional xsi:type attribute
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        static java.lang.Class classLiteral0;

        /**
         * Passes a fixed state-descriptor string to the base handler.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a parent handler resume this one at a chosen state, set after the normal setup has
         * run.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object this handler fills is the enclosing AaStoreElemImpl.
         */
        public Object owner() {
            return AaStoreElemImpl.this;
        }

        /**
         * Trace for <AaStoreElem><aa_name>…: state 0 matches the start tag and moves to 1. In
         * state 1, aa_name spawns an AaStoreImpl handler for the store content, and this handler
         * later continues in state 5.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  0 :
                    // == compares references, so the match succeeds only when the incoming names
                    // are the same String objects as these literals.
                    if (("AaStoreElem" == ___local)&&("http://nyx.dip.jp/base/model/pkg" == ___uri)) {
                        // Saves the tag's attributes so state 1 can look up xsi:type; they are
                        // popped in state 5 on the closing tag.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                // State 4 follows a fully read xsi:type attribute, and aa_name then starts the
                // store content just as in state 1.
                case  4 :
                    if (("aa_name" == ___local)&&("" == ___uri)) {
                        // The spawned child becomes the new value object, replacing the default
                        // AaStoreImpl.
                        _ValueObject = ((AaStoreImpl) spawnChildFromEnterElement((AaStoreImpl.class), 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    break;
                case  1 :
                    if (("aa_name" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((AaStoreImpl) spawnChildFromEnterElement((AaStoreImpl.class), 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // Without aa_name, a pending xsi:type is consumed and the same event is
                    // replayed through the context's current handler.
                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  6 :
                    // State 6 means this element is finished, so the event belongs to the parent
                    // handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Events that no state above handles go to the base class handling.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  1 :
                    // Same xsi:type replay as in enterElement, for an element that closes while
                    // still in state 1.
                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                case  5 :
                    // After the store content, the matching closing tag pops the attributes pushed
                    // in state 0 and marks this element done.
                    if (("AaStoreElem" == ___local)&&("http://nyx.dip.jp/base/model/pkg" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  6 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  6 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    // xsi:type in state 1 starts the path 1→2 here, 2→3 on its text, and 3→4 on
                    // leaveAttribute.
                    if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 2;
                        return ;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  6 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    // Same xsi:type replay as in enterElement, applied to an attribute-end event
                    // in state 1.
                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                case  3 :
                    // Ending xsi:type moves to state 4, where aa_name is accepted next.
                    if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 4;
                        return ;
                    }
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                switch (state) {
                    case  6 :
                        revertToParentFromText(value);
                        return ;
                    case  2 :
                        // The xsi:type value itself is not stored; it only moves the state on.
                        state = 3;
                        return ;
                    case  1 :
                        // Same xsi:type replay as in enterElement, applied to text arriving in
                        // state 1.
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        // Text in any state not listed here is ignored, since there is no fallback
                        // after the switch.
                        break;
                }
            } catch (RuntimeException e) {
                // A RuntimeException raised while handling the text is passed on together with
                // that text.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}

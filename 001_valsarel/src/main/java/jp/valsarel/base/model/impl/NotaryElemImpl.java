/*
 * Wraps a Notary value as the NotaryElem XML element for the JAXB reference-implementation
 * runtime. All content lives in one Notary object, and every property accessor forwards to it, so
 * the element and its value share a single state. Writing goes through serializeBody, which opens
 * the element and then asks the wrapped object for its namespace URIs, attributes and body, in
 * that order. Reading goes through the inner Unmarshaller, a state machine fed by parse events
 * that hands the element's contents to a child handler and stores the object that handler builds
 * in _ValueObject.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.ProxyGroup;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import jp.valsarel.base.model.Notary;
import jp.valsarel.base.model.NotaryElem;
import jp.valsarel.base.model.StatusCd;
import jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.valsarel.base.model.impl.runtime.UnmarshallableObject;
import jp.valsarel.base.model.impl.runtime.UnmarshallingContext;
import jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler;
import jp.valsarel.base.model.impl.runtime.ValidatableObject;
import jp.valsarel.base.model.impl.runtime.XMLSerializable;
import jp.valsarel.base.model.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Element wrapper whose own data is only the wrapped value; the element name comes from the two
 * ____jaxb_ri____ methods and never changes.
 */
public class NotaryElemImpl implements NotaryElem, Serializable, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    private final static long serialVersionUID = 1L;
    /**
     * Holds every property of the element. The constructor sets it, setValueObject replaces it,
     * and the Unmarshaller replaces it with each child object it spawns.
     */
    protected Notary _ValueObject;
    public final static Class version = (JAXBVersion.class);

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return NotaryElem.class;
    }

    /**
     * Together with ____jaxb_ri____getLocalName this gives the element's qualified name, which
     * matches the strings serializeBody writes and the Unmarshaller expects in state 0.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "http://nyx.dip.jp/base/model/notary";
    }

    public String ____jaxb_ri____getLocalName() {
        return "NotaryElem";
    }

    /**
     * A fresh NotaryImpl is created up front so the forwarding accessors work on a new instance
     * instead of dereferencing null.
     */
    public NotaryElemImpl() {
        super();
        _ValueObject = new NotaryImpl();
    }

    public Notary getValueObject() {
        return _ValueObject;
    }

    /**
     * No null check is made; after setValueObject(null), every forwarding accessor and
     * serializeBody would fail on the null reference.
     */
    public void setValueObject(Notary value) {
        _ValueObject = value;
    }

    /**
     * This and each accessor below call the same method on _ValueObject, so isSet and unset report
     * and clear the wrapped object's flags, not flags of this class.
     */
    public String getExtension() {
        return _ValueObject.getExtension();
    }

    public void setExtension(String value) {
        _ValueObject.setExtension(value);
    }

    public boolean isSetExtension() {
        return _ValueObject.isSetExtension();
    }

    public void unsetExtension() {
        _ValueObject.unsetExtension();
    }

    public Calendar getUpdateTime() {
        return _ValueObject.getUpdateTime();
    }

    public void setUpdateTime(Calendar value) {
        _ValueObject.setUpdateTime(value);
    }

    public boolean isSetUpdateTime() {
        return _ValueObject.isSetUpdateTime();
    }

    public void unsetUpdateTime() {
        _ValueObject.unsetUpdateTime();
    }

    public String getComment() {
        return _ValueObject.getComment();
    }

    public void setComment(String value) {
        _ValueObject.setComment(value);
    }

    public boolean isSetComment() {
        return _ValueObject.isSetComment();
    }

    public void unsetComment() {
        _ValueObject.unsetComment();
    }

    public Calendar getRegstryTime() {
        return _ValueObject.getRegstryTime();
    }

    public void setRegstryTime(Calendar value) {
        _ValueObject.setRegstryTime(value);
    }

    public boolean isSetRegstryTime() {
        return _ValueObject.isSetRegstryTime();
    }

    public void unsetRegstryTime() {
        _ValueObject.unsetRegstryTime();
    }

    public String getRoot() {
        return _ValueObject.getRoot();
    }

    public void setRoot(String value) {
        _ValueObject.setRoot(value);
    }

    public boolean isSetRoot() {
        return _ValueObject.isSetRoot();
    }

    public void unsetRoot() {
        _ValueObject.unsetRoot();
    }

    public StatusCd getStatus() {
        return _ValueObject.getStatus();
    }

    public void setStatus(StatusCd value) {
        _ValueObject.setStatus(value);
    }

    public boolean isSetStatus() {
        return _ValueObject.isSetStatus();
    }

    public void unsetStatus() {
        _ValueObject.unsetStatus();
    }

    public Calendar getValidtimeEnd() {
        return _ValueObject.getValidtimeEnd();
    }

    public void setValidtimeEnd(Calendar value) {
        _ValueObject.setValidtimeEnd(value);
    }

    public boolean isSetValidtimeEnd() {
        return _ValueObject.isSetValidtimeEnd();
    }

    public void unsetValidtimeEnd() {
        _ValueObject.unsetValidtimeEnd();
    }

    public Calendar getValidtimeStart() {
        return _ValueObject.getValidtimeStart();
    }

    public void setValidtimeStart(Calendar value) {
        _ValueObject.setValidtimeStart(value);
    }

    public boolean isSetValidtimeStart() {
        return _ValueObject.isSetValidtimeStart();
    }

    public void unsetValidtimeStart() {
        _ValueObject.unsetValidtimeStart();
    }

    /**
     * There is no setter for this list; the list returned is whatever the wrapped Notary hands
     * back.
     */
    public List getAttributeElem() {
        return _ValueObject.getAttributeElem();
    }

    public boolean isSetAttributeElem() {
        return _ValueObject.isSetAttributeElem();
    }

    public void unsetAttributeElem() {
        _ValueObject.unsetAttributeElem();
    }

    /**
     * Each call builds a new handler bound to this instance, so a parse through it stores its
     * result in this object's _ValueObject.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new jp.valsarel.base.model.impl.NotaryElemImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The start tag must come first; the namespace declarations, attributes and body that
        // follow all belong to this element.
        context.startElement("http://nyx.dip.jp/base/model/notary", "NotaryElem");
        // A primary interface other than Notary means the value is a derived type, so the reader
        // needs an xsi:type attribute to rebuild the right class. Both the XML Schema instance
        // namespace and the derived type's namespace are declared here, before endNamespaceDecls
        // closes the declaration phase.
        if (((ValidatableObject) ProxyGroup.blindWrap(_ValueObject, ValidatableObject.class, null)).getPrimaryInterface() != Notary.class) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, false);
            context.getNamespaceContext().declareNamespace(Table.reverseLookup0(_ValueObject).getNamespaceURI(), Table.reverseLookup0(_ValueObject).getPrefix(), false);
        }
        // The child's namespace URIs are gathered before endNamespaceDecls so its prefixes can be
        // declared on this start tag.
        context.childAsURIs(((JAXBObject) _ValueObject), "ValueObject");
        context.endNamespaceDecls();
        // The same test repeats because the xsi:type attribute can only be written after the
        // namespace phase ends, when printQName can resolve the prefix declared above.
        if (((ValidatableObject) ProxyGroup.blindWrap(_ValueObject, ValidatableObject.class, null)).getPrimaryInterface() != Notary.class) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            context.text(DatatypeConverter.printQName(Table.reverseLookup0(_ValueObject), context.getNamespaceContext()), "ValueObject");
            context.endAttribute();
        }
        // The child's attributes go on this element's start tag, since the child has no tag of its
        // own; endAttributes must follow before any body content.
        context.childAsAttributes(((JAXBObject) _ValueObject), "ValueObject");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _ValueObject), "ValueObject");
        context.endElement();
    }

    /**
     * The whole element, tag included, is written by serializeBody, so this element adds nothing
     * when a parent asks for attributes or namespace URIs.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * serializeBody calls getPrimaryInterface on the wrapped value to decide whether xsi:type is
     * needed; for this wrapper it is NotaryElem.
     */
    public Class getPrimaryInterface() {
        return NotaryElem.class;
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is built on the first call and kept in a static field, so later calls and
        // all other instances reuse it.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    private static Grammar schemaFragment;

    /**
     * Unmarshaller for the NotaryElem element.
     * 
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Chains to the public constructor and then overrides state, so a parent can resume this
         * handler at a later step.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The runtime uses this to reach the NotaryElemImpl being filled.
         */
        public Object owner() {
            return jp.valsarel.base.model.impl.NotaryElemImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // The loop runs once: each accepted case returns, and any other event breaks out to
            // super.enterElement. Example for <NotaryElem><root>x</root></NotaryElem>: the start
            // tag moves 0 to 1, <root> in state 1 spawns a NotaryImpl handler that resumes in
            // state 2, the closing tag moves 2 to 3, and the next event goes back to the parent.
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // Names are compared with ==, by reference, so the runtime must pass
                        // interned strings for these literals to match.
                        if (("NotaryElem" == ___local)&&("http://nyx.dip.jp/base/model/notary" == ___uri)) {
                            // The element's attributes are pushed so that lookupXsiType and the
                            // child handler can read them; leaveElement pops them in state 2.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        {
                            // An xsi:type on NotaryElem picks the child's class first; only
                            // without one do the checks below choose NotaryImpl.
                            Class child = lookupXsiType();
                            if (child!= null) {
                                _ValueObject = ((Notary) spawnChildFromEnterElement(child, 2, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        if (("extension" == ___local)&&("" == ___uri)) {
                            _ValueObject = ((NotaryImpl) spawnChildFromEnterElement((NotaryImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("root" == ___local)&&("" == ___uri)) {
                            _ValueObject = ((NotaryImpl) spawnChildFromEnterElement((NotaryImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            _ValueObject = ((NotaryImpl) spawnChildFromEnterElement((NotaryImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            _ValueObject = ((NotaryImpl) spawnChildFromEnterElement((NotaryImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            _ValueObject = ((NotaryImpl) spawnChildFromEnterElement((NotaryImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("status" == ___local)&&("" == ___uri)) {
                            _ValueObject = ((NotaryImpl) spawnChildFromEnterElement((NotaryImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("validtime_start" == ___local)&&("" == ___uri)) {
                            _ValueObject = ((NotaryImpl) spawnChildFromEnterElement((NotaryImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("validtime_end" == ___local)&&("" == ___uri)) {
                            _ValueObject = ((NotaryImpl) spawnChildFromEnterElement((NotaryImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("AttributeElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
                            _ValueObject = ((NotaryImpl) spawnChildFromEnterElement((NotaryImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("AttributeElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
                            _ValueObject = ((NotaryImpl) spawnChildFromEnterElement((NotaryImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Any other element arriving in state 1 also spawns a NotaryImpl handler,
                        // so the named checks above give the same result.
                        _ValueObject = ((NotaryImpl) spawnChildFromEnterElement((NotaryImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  3 :
                        // Once the closing tag has been handled, any further event belongs to the
                        // parent and is handed back together with that event.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        private Class lookupXsiType()
            throws SAXException
        {
            // A negative index means the attribute is absent, and the method returns null.
            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx >= 0) {
                // eatAttribute consumes xsi:type so the child handler does not see it as ordinary
                // content; Table maps its QName to a class.
                return Table.lookup0(context.eatAttribute(idx), context);
            }
            return null;
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  1 :
                        {
                            Class child = lookupXsiType();
                            if (child!= null) {
                                _ValueObject = ((Notary) spawnChildFromLeaveElement(child, 2, ___uri, ___local, ___qname));
                                return ;
                            }
                        }
                        // A closing tag in state 1 means NotaryElem had no content, so even an
                        // empty element gets a new NotaryImpl as its value.
                        _ValueObject = ((NotaryImpl) spawnChildFromLeaveElement((NotaryImpl.class), 2, ___uri, ___local, ___qname));
                        return ;
                    case  2 :
                        if (("NotaryElem" == ___local)&&("http://nyx.dip.jp/base/model/notary" == ___uri)) {
                            // The attributes pushed in state 0 are popped only here, on the
                            // element's own closing tag.
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        // As in enterElement, state 3 hands the event back to the parent handler.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    // Attributes in state 1 belong to the wrapped value, so a NotaryImpl handler
                    // is spawned without an xsi:type lookup.
                    _ValueObject = ((NotaryImpl) spawnChildFromEnterAttribute((NotaryImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    _ValueObject = ((NotaryImpl) spawnChildFromLeaveAttribute((NotaryImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // Text in states 0 and 2 matches no case and is dropped without reaching super or
                // raising an error.
                switch (state) {
                    case  1 :
                        {
                            Class child = lookupXsiType();
                            if (child!= null) {
                                // Text directly in state 1 starts the value, chosen by xsi:type
                                // when present, as in enterElement.
                                _ValueObject = ((Notary) spawnChildFromText(child, 2, value));
                                return ;
                            }
                        }
                        _ValueObject = ((NotaryImpl) spawnChildFromText((NotaryImpl.class), 2, value));
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown while converting text goes to
                // handleUnexpectedTextException together with the text, instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}

/*
 * Wraps one NotaryId value as the XML element NotaryIdElem in the identification namespace, so it
 * can be read from and written to XML through the JAXB runtime. Every property accessor forwards
 * to the held value object, which starts as a new NotaryIdImpl and is replaced during
 * unmarshalling. Writing goes through serializeBody, which emits the element and lets the value
 * write its own namespaces, attributes and body, adding xsi:type when the value's primary
 * interface is not NotaryId. Reading goes through the inner Unmarshaller, a four-state machine
 * that consumes the start tag, hands the content to a child handler for the value, consumes the
 * end tag and then returns control to its parent.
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

import javax.xml.bind.DatatypeConverter;

import jp.valsarel.base.model.NotaryId;
import jp.valsarel.base.model.NotaryIdElem;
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

public class NotaryIdElemImpl implements NotaryIdElem, Serializable, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private static final long serialVersionUID = 1L;


    /**
     * Holds every property this element exposes, since the accessors below store nothing of their
     * own. It starts as a NotaryIdImpl so get and set calls work before any value is assigned, and
     * the unmarshaller overwrites it with whatever child object it spawns.
     */
    protected NotaryId _ValueObject = new NotaryIdImpl();
    public final static Class version = (JAXBVersion.class);

    private static Grammar schemaFragment = null;
    static Class classLiteral0 = null;
    static Class classLiteral1 = null;
    static Class classLiteral2 = null;
    static Class classLiteral3 = null;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (NotaryIdElem.class);
    }

    /**
     * The namespace URI and local name returned here must match the strings that serializeBody
     * writes and that the Unmarshaller compares in states 0 and 2; changing one without the others
     * breaks reading back what was written.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "http://nyx.dip.jp/base/model/identification";
    }

    public String ____jaxb_ri____getLocalName() {
        return "NotaryIdElem";
    }

    public NotaryId getValueObject() {
        return _ValueObject;
    }

    /**
     * Replaces the delegate outright; after passing null, every forwarding accessor below and
     * serializeBody would dereference null.
     */
    public void setValueObject(NotaryId value) {
        this._ValueObject = value;
    }

    /**
     * The accessors from here to unsetValidtimeStart only forward to the value object, so is-set
     * flags and unset behaviour are whatever that object implements.
     */
    public String getExtension() {
        return this._ValueObject.getExtension();
    }

    public void setExtension(String value) {
        this._ValueObject.setExtension(value);
    }

    public boolean isSetExtension() {
        return this._ValueObject.isSetExtension();
    }

    public void unsetExtension() {
        this._ValueObject.unsetExtension();
    }

    public Calendar getUpdateTime() {
        return this._ValueObject.getUpdateTime();
    }

    public void setUpdateTime(Calendar value) {
        this._ValueObject.setUpdateTime(value);
    }

    public boolean isSetUpdateTime() {
        return this._ValueObject.isSetUpdateTime();
    }

    public void unsetUpdateTime() {
        this._ValueObject.unsetUpdateTime();
    }

    public String getComment() {
        return this._ValueObject.getComment();
    }

    public void setComment(String value) {
        this._ValueObject.setComment(value);
    }

    public boolean isSetComment() {
        return this._ValueObject.isSetComment();
    }

    public void unsetComment() {
        this._ValueObject.unsetComment();
    }

    public Calendar getRegstryTime() {
        return this._ValueObject.getRegstryTime();
    }

    public void setRegstryTime(Calendar value) {
        this._ValueObject.setRegstryTime(value);
    }

    public boolean isSetRegstryTime() {
        return this._ValueObject.isSetRegstryTime();
    }

    public void unsetRegstryTime() {
        this._ValueObject.unsetRegstryTime();
    }

    public String getRoot() {
        return this._ValueObject.getRoot();
    }

    public void setRoot(String value) {
        this._ValueObject.setRoot(value);
    }

    public boolean isSetRoot() {
        return this._ValueObject.isSetRoot();
    }

    public void unsetRoot() {
        this._ValueObject.unsetRoot();
    }

    public StatusCd getStatus() {
        return this._ValueObject.getStatus();
    }

    public void setStatus(StatusCd value) {
        this._ValueObject.setStatus(value);
    }

    public boolean isSetStatus() {
        return this._ValueObject.isSetStatus();
    }

    public void unsetStatus() {
        this._ValueObject.unsetStatus();
    }

    public Calendar getValidtimeEnd() {
        return this._ValueObject.getValidtimeEnd();
    }

    public void setValidtimeEnd(Calendar value) {
        this._ValueObject.setValidtimeEnd(value);
    }

    public boolean isSetValidtimeEnd() {
        return this._ValueObject.isSetValidtimeEnd();
    }

    public void unsetValidtimeEnd() {
        this._ValueObject.unsetValidtimeEnd();
    }

    public Calendar getValidtimeStart() {
        return this._ValueObject.getValidtimeStart();
    }

    public void setValidtimeStart(Calendar value) {
        this._ValueObject.setValidtimeStart(value);
    }

    public boolean isSetValidtimeStart() {
        return this._ValueObject.isSetValidtimeStart();
    }

    public void unsetValidtimeStart() {
        this._ValueObject.unsetValidtimeStart();
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        // Each call gives a new handler bound to this instance, so the value it parses lands in
        // this element's _ValueObject.
        return new NotaryIdElemImpl.Unmarshaller(context);
    }

    /**
     * Writes the element in the order the serializer requires: start tag, namespace declarations,
     * attributes, then body. The value object contributes to each phase through childAsURIs,
     * childAsAttributes and childAsBody.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("http://nyx.dip.jp/base/model/identification", "NotaryIdElem");
        // When the value's primary interface is a subtype rather than NotaryId itself, a reader
        // needs xsi:type to rebuild the right class. So the XML Schema instance namespace and the
        // namespace of the type name from Table.reverseLookup0 are declared here, before
        // endNamespaceDecls closes declarations.
        if (((ValidatableObject) ProxyGroup.blindWrap(this._ValueObject, ValidatableObject.class, null)).getPrimaryInterface() != NotaryId.class) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, false);
            context.getNamespaceContext().declareNamespace(Table.reverseLookup0(this._ValueObject).getNamespaceURI(), Table.reverseLookup0(this._ValueObject).getPrefix(), false);
        }
        context.childAsURIs(((JAXBObject) this._ValueObject), "ValueObject");
        context.endNamespaceDecls();
        // The same test is repeated once namespace declarations have ended; the attribute value is
        // the type's QName printed with the prefix bound above, which is why the declaration step
        // must come first.
        if (((ValidatableObject) ProxyGroup.blindWrap(this._ValueObject, ValidatableObject.class, null)).getPrimaryInterface() != NotaryId.class) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            context.text(DatatypeConverter.printQName(Table.reverseLookup0(this._ValueObject), context.getNamespaceContext()), "ValueObject");
            context.endAttribute();
        }
        context.childAsAttributes(((JAXBObject) this._ValueObject), "ValueObject");
        context.endAttributes();
        context.childAsBody(((JAXBObject) this._ValueObject), "ValueObject");
        context.endElement();
    }

    /**
     * Empty because the element has no attributes or namespace URIs of its own; everything is
     * written inside serializeBody through the value object.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (NotaryIdElem.class);
    }

    /**
     * The grammar is built on the first call and kept in the static field; each call wraps it in a
     * new REDocumentDeclaration, so validators are not shared between callers.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 expects the NotaryIdElem start tag, 1 is inside it with attributes pushed, 2 waits
     * for the matching end tag after the value's handler has finished, and 3 means the element is
     * complete, so each further event is passed back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller begin in a chosen state; starting in 1, for instance, skips the start-tag
         * check of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return NotaryIdElemImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (this.state) {
                case  0 :
                    // Compares with == rather than equals, so it matches only when the parser
                    // hands over the same String instances as these literals, as interned names
                    // are.
                    if (("NotaryIdElem" == ___local)&&("http://nyx.dip.jp/base/model/identification" == ___uri)) {
                        // Pushed attributes stay visible to lookup1 and to the spawned child until
                        // popAttributes in leaveElement state 2.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    // An xsi:type attribute, if present, picks the class to build; it is eaten so
                    // the child does not see it again.
                    Class child1 = lookup1();
                    if (child1 != null) {
                        NotaryIdElemImpl.this._ValueObject = ((NotaryId) spawnChildFromEnterElement(child1, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // Each listed child name, and any other name after the last test, spawns a
                    // NotaryIdImpl in state 2; the new object replaces the value object.
                    if (("extension" == ___local)&&("" == ___uri)) {
                        NotaryIdElemImpl.this._ValueObject = ((NotaryIdImpl) spawnChildFromEnterElement((NotaryIdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("root" == ___local)&&("" == ___uri)) {
                        NotaryIdElemImpl.this._ValueObject = ((NotaryIdImpl) spawnChildFromEnterElement((NotaryIdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("regstry_time" == ___local)&&("" == ___uri)) {
                        NotaryIdElemImpl.this._ValueObject = ((NotaryIdImpl) spawnChildFromEnterElement((NotaryIdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("update_time" == ___local)&&("" == ___uri)) {
                        NotaryIdElemImpl.this._ValueObject = ((NotaryIdImpl) spawnChildFromEnterElement((NotaryIdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("comment" == ___local)&&("" == ___uri)) {
                        NotaryIdElemImpl.this._ValueObject = ((NotaryIdImpl) spawnChildFromEnterElement((NotaryIdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("status" == ___local)&&("" == ___uri)) {
                        NotaryIdElemImpl.this._ValueObject = ((NotaryIdImpl) spawnChildFromEnterElement((NotaryIdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("validtime_start" == ___local)&&("" == ___uri)) {
                        NotaryIdElemImpl.this._ValueObject = ((NotaryIdImpl) spawnChildFromEnterElement((NotaryIdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("validtime_end" == ___local)&&("" == ___uri)) {
                        NotaryIdElemImpl.this._ValueObject = ((NotaryIdImpl) spawnChildFromEnterElement((NotaryIdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // Names not listed above are not rejected here; the NotaryIdImpl handler
                    // receives the event and deals with it.
                    NotaryIdElemImpl.this._ValueObject = ((NotaryIdImpl) spawnChildFromEnterElement((NotaryIdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                    return ;
            }
            // An element that does not match in state 0, or any element in state 2, is passed to
            // the base class handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        private Class lookup1()
            throws SAXException
        {
            int idx;
            // getAttribute returns a negative index when the attribute is absent, so null tells
            // callers to fall back to NotaryIdImpl. For example, xsi:type at index 2 gives idx 2,
            // and its value is consumed and resolved by Table.lookup0 against the current context.
            if ((idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type")) >= 0) {
                return Table.lookup0(context.eatAttribute(idx), context);
            }
            return null;
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (this.state) {
                case  2 :
                    // Reached after the child handler returns control; popping here balances the
                    // push made in state 0.
                    if (("NotaryIdElem" == ___local)&&("http://nyx.dip.jp/base/model/identification" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                // An end tag in state 1 means the element had no child content, yet a value object
                // is still spawned, so an empty NotaryIdElem yields a fresh value rather than
                // keeping the earlier one.
                case  1 :
                    Class child1 = lookup1();
                    if (child1 != null) {
                        NotaryIdElemImpl.this._ValueObject = ((NotaryId) spawnChildFromLeaveElement(child1, 2, ___uri, ___local, ___qname));
                        return ;
                    }
                    NotaryIdElemImpl.this._ValueObject = ((NotaryIdImpl) spawnChildFromLeaveElement((NotaryIdImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Any attribute seen inside the element belongs to the value, so in state 1 it starts
            // the NotaryIdImpl child; xsi:type is not consulted on this path.
            switch (this.state) {
                case  1 :
                    NotaryIdElemImpl.this._ValueObject = ((NotaryIdImpl) spawnChildFromEnterAttribute((NotaryIdImpl.class), 2, ___uri, ___local, ___qname));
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
            switch (this.state) {
                case  1 :
                    NotaryIdElemImpl.this._ValueObject = ((NotaryIdImpl) spawnChildFromLeaveAttribute((NotaryIdImpl.class), 2, ___uri, ___local, ___qname));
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
                // Text in state 1 likewise starts the value object, honouring xsi:type; text in
                // states 0 or 2 falls out of the switch and is dropped without error.
                switch (this.state) {
                    case  1 :
                        Class child1 = lookup1();
                        if (child1 != null) {
                            NotaryIdElemImpl.this._ValueObject = ((NotaryId) spawnChildFromText(child1, 2, value));
                            return ;
                        }
                        NotaryIdElemImpl.this._ValueObject = ((NotaryIdImpl) spawnChildFromText((NotaryIdImpl.class), 2, value));
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // Runtime failures while handling the text are passed here together with the
                // offending value instead of propagating unchanged.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}

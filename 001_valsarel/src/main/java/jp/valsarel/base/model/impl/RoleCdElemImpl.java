/*
 * Wraps a single RoleCd value as a named XML element in a namespace and converts it to and from
 * XML. Property accessors pass straight through to the wrapped value, which is the only instance
 * state. serializeBody writes the element around that value in a fixed order: namespaces, then
 * attributes, then body. The inner Unmarshaller is a state machine driven by SAX-style events. It
 * matches the opening tag, hands the content to a spawned RoleCdImpl handler, matches the closing
 * tag, and then passes control back to its parent handler.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.bind.DatatypeConverter;
import javax.xml.namespace.QName;

import jp.valsarel.base.model.Codesystem;
import jp.valsarel.base.model.Entitydata;
import jp.valsarel.base.model.RoleCd;
import jp.valsarel.base.model.RoleCdElem;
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

/**
 * Element wrapper whose readable state lives entirely in the wrapped RoleCd. Any change to RoleCd
 * fields is seen here without extra copying.
 */
public class RoleCdElemImpl implements RoleCdElem, Serializable, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    private final static long serialVersionUID = 1L;
    /**
     * Starts as a fresh RoleCdImpl, so accessors work on a new instance. After
     * setValueObject(null), every delegating accessor throws NullPointerException, and
     * serializeBody reports a type mismatch because null fails each instanceof check.
     */
    protected RoleCd _ValueObject = new RoleCdImpl();
    public static final Class version = JAXBVersion.class;
    /**
     * Cached grammar shared by all instances. It is filled lazily by createRawValidator.
     */
    private static Grammar schemaFragment;
    static java.lang.Class roleCdClass;
    static java.lang.Class roleCdElemClass;

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return RoleCdElem.class;
    }

/**
 * Must stay identical to the namespace literal used in serializeBody and in the Unmarshaller's tag
 * checks, or reading and writing would disagree about the element name.
 */
public String ____jaxb_ri____getNamespaceURI() {
return "http://nyx.dip.jp/base/model/codesystem";
}

public String ____jaxb_ri____getLocalName() {
return "RoleCdElem";
}

    /**
     * Returns the live wrapped object, not a copy, so callers that mutate it change this element.
     */
    public RoleCd getValueObject() {
        return this._ValueObject;
    }

    /**
     * Replaces the wrapped object wholesale. Every later accessor call and serialization uses the
     * new value.
     */
    public void setValueObject(RoleCd value) {
        _ValueObject = value;
    }

    /**
     * This and each following get, set, isSet and unset method forwards to the same method on the
     * wrapped value. Set and unset state is therefore tracked only by the RoleCd implementation.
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

    public String getDisplayName() {
        return this._ValueObject.getDisplayName();
    }

    public void setDisplayName(String value) {
        this._ValueObject.setDisplayName(value);
    }

    public boolean isSetDisplayName() {
        return this._ValueObject.isSetDisplayName();
    }

    public void unsetDisplayName() {
        this._ValueObject.unsetDisplayName();
    }

    public Codesystem getTranslation() {
        return this._ValueObject.getTranslation();
    }

    public void setTranslation(Codesystem value) {
        this._ValueObject.setTranslation(value);
    }

    public boolean isSetTranslation() {
        return this._ValueObject.isSetTranslation();
    }

    public void unsetTranslation() {
        this._ValueObject.unsetTranslation();
    }

    public String getVersion() {
        return this._ValueObject.getVersion();
    }

    public void setVersion(String value) {
        this._ValueObject.setVersion(value);
    }

    public boolean isSetVersion() {
        return this._ValueObject.isSetVersion();
    }

    public void unsetVersion() {
        this._ValueObject.unsetVersion();
    }

    public Entitydata getOriginalText() {
        return this._ValueObject.getOriginalText();
    }

    public void setOriginalText(Entitydata value) {
        this._ValueObject.setOriginalText(value);
    }

    public boolean isSetOriginalText() {
        return this._ValueObject.isSetOriginalText();
    }

    public void unsetOriginalText() {
        this._ValueObject.unsetOriginalText();
    }

    public Codesystem getQualifier() {
        return this._ValueObject.getQualifier();
    }

    public void setQualifier(Codesystem value) {
        this._ValueObject.setQualifier(value);
    }

    public boolean isSetQualifier() {
        return this._ValueObject.isSetQualifier();
    }

    public void unsetQualifier() {
        this._ValueObject.unsetQualifier();
    }

    /**
     * Returns a new state machine bound to this instance. Parsed results are written into this
     * object's _ValueObject.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new RoleCdElemImpl.Unmarshaller(context);
    }

    /**
     * Writes the full element. The context calls come in a required order: start the element,
     * collect namespace URIs from the child, close namespace declarations, write the child's
     * attributes, close attributes, write the child's body, and end the element. Calling them out
     * of order would place attributes or namespace declarations after content has begun.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("http://nyx.dip.jp/base/model/codesystem", "RoleCdElem");
        // The child is asked only for its namespace URIs here. Its attributes and body follow in
        // separate passes.
        if (_ValueObject instanceof RoleCd) {
            context.childAsURIs(((JAXBObject) _ValueObject), "ValueObject");
        } else {
            if (_ValueObject instanceof RoleCd) {
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                context.childAsURIs(((JAXBObject) _ValueObject), "ValueObject");
            } else {
                Util.handleTypeMismatchError(context, this, "ValueObject", _ValueObject);
            }
        }
        // No more namespace declarations can be added after this call. That is why the child's
        // URIs are gathered first.
        context.endNamespaceDecls();
        // The wrapped value's attributes become attributes of this element, because no separate
        // child tag is written for it.
        if (_ValueObject instanceof RoleCd) {
            context.childAsAttributes(((JAXBObject) _ValueObject), "ValueObject");
        } else {
            if (_ValueObject instanceof RoleCd) {
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                context.text(DatatypeConverter.printQName(new QName("http://nyx.dip.jp/base/model/codesystem", "RoleCd"), context.getNamespaceContext()), null);
                context.endAttribute();
                context.childAsAttributes(((JAXBObject) _ValueObject), "ValueObject");
            } else {
                Util.handleTypeMismatchError(context, this, "ValueObject", _ValueObject);
            }
        }
        // Attribute writing ends here, so only body content can follow.
        context.endAttributes();
        // The child's elements and text are emitted directly inside this element's tags.
        if (_ValueObject instanceof RoleCd) {
            context.childAsBody(((JAXBObject) _ValueObject), "ValueObject");
        } else {
            if (_ValueObject instanceof RoleCd) {
                context.childAsBody(((JAXBObject) _ValueObject), "ValueObject");
            } else {
                Util.handleTypeMismatchError(context, this, "ValueObject", _ValueObject);
            }
        }
        // Closes the tag opened at the start of this method.
        context.endElement();
    }

    /**
     * Intentionally empty. This element writes its own start tag and attributes inside
     * serializeBody, so a parent that asks it for attributes gets nothing.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Empty for the same reason: any namespace URIs are declared within serializeBody's own
     * element.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return RoleCdElem.class;
    }

    /**
     * Builds a validator over the cached grammar. The grammar is deserialized only when the static
     * field is still null, then reused, and each call wraps it in a new declaration object.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States used by this handler: 0 waits for the opening tag; 1 is inside the element before any
     * content; 2 and 3 step through an xsi:type attribute and its text; 4 is after that attribute;
     * 5 is after the child value finished; 6 is after the closing tag. Example for an element
     * containing only a root child: opening tag 0→1, the root element in state 1 spawns RoleCdImpl
     * returning to 5, the closing tag in 5 gives 6, and the next event reverts to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {
        static java.lang.Class unmarshallerClass;

        /**
         * Begins in the superclass's initial state. enterElement expects that to be state 0.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller start mid-element. The state is set after the main constructor runs, so it
         * overrides whatever that constructor set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Identifies the object that receives the parsed value, namely the enclosing
         * RoleCdElemImpl.
         */
        public Object owner() {
            return ((Object) RoleCdElemImpl.this);
        }

        /**
         * Names are compared with ==, so a match depends on the context supplying interned strings
         * for local names and URIs.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  0 :
                    // Only the exact wrapper tag in its namespace is accepted. Its attributes are
                    // pushed so that later states can look up and consume xsi:type.
                    if (("RoleCdElem" == ___local)&&("http://nyx.dip.jp/base/model/codesystem" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    // Each recognised RoleCd field name starts a RoleCdImpl child handler with 5
                    // as the state to resume. The child then parses this element and the following
                    // ones until it hands control back.
                    if (("extension" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("root" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("regstry_time" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("update_time" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("comment" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("version" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("displayName" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("qualifier" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("original_text" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("translation" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // When none of the known field names matched and an xsi:type attribute is
                    // pending, it is consumed and the same event is replayed to whichever handler
                    // is now current. The type attribute is checked only after the field names.
                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    // Any other element also goes to a RoleCdImpl child, so unknown names are left
                    // for that child to accept or reject.
                    _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                    return ;
                // After xsi:type has been read, the same field names are accepted without checking
                // the attribute again.
                case  4 :
                    if (("extension" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("root" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("regstry_time" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("update_time" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("comment" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("version" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("displayName" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("qualifier" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("original_text" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("translation" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // As in state 1, any unmatched element is still passed to a new RoleCdImpl
                    // child.
                    _ValueObject = ((RoleCdImpl) spawnChildFromEnterElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname, __atts));
                    return ;
                // Once the element has closed, every further event belongs to the parent handler.
                case  6 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Reached only when no case consumed the event, for example a wrong opening tag in
            // state 0.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Handles end tags. State 5 is the only place where this element's own closing tag is
         * accepted.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                // An end tag arriving in state 1 means the element had no child elements. xsi:type
                // is consumed first if it is present.
                case  1 :
                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    // Even an empty element yields a RoleCdImpl, because the end event also spawns
                    // a child that resumes at state 5.
                    _ValueObject = ((RoleCdImpl) spawnChildFromLeaveElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname));
                    return ;
                // Same as state 1 but without the attribute check, since xsi:type is already
                // consumed.
                case  4 :
                    _ValueObject = ((RoleCdImpl) spawnChildFromLeaveElement(RoleCdImpl.class, 5, ___uri, ___local, ___qname));
                    return ;
                // The attributes pushed in state 0 are popped here, keeping the context's
                // attribute stack balanced with the opening tag.
                case  5 :
                    if (("RoleCdElem" == ___local)&&("http://nyx.dip.jp/base/model/codesystem" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                // After the close, end events pass to the parent.
                case  6 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            // Reached for an unexpected end tag in states 0, 2, 3 or a mismatched tag in 5.
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * An attribute event in state 1 either begins xsi:type handling or starts the RoleCdImpl
         * child that owns ordinary attributes.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    // Enters the sequence 2→3→4, which is completed by handleText and
                    // leaveAttribute.
                    if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 2;
                        return ;
                    }
                    // Any other attribute belongs to the wrapped value, so the child handler is
                    // started with it.
                    _ValueObject = ((RoleCdImpl) spawnChildFromEnterAttribute(RoleCdImpl.class, 5, ___uri, ___local, ___qname));
                    return ;
                case  4 :
                    _ValueObject = ((RoleCdImpl) spawnChildFromEnterAttribute(RoleCdImpl.class, 5, ___uri, ___local, ___qname));
                    return ;
                case  6 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Mirrors enterAttribute. Only state 3 finishes the xsi:type sequence.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  1 :
                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    _ValueObject = ((RoleCdImpl) spawnChildFromLeaveAttribute(RoleCdImpl.class, 5, ___uri, ___local, ___qname));
                    return ;
                // The closing of xsi:type moves to state 4. A different attribute name here falls
                // through to the superclass.
                case  3 :
                    if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 4;
                        return ;
                    }
                    break;
                // A leaving attribute event after xsi:type still starts the child, so the wrapped
                // value is created.
                case  4 :
                    _ValueObject = ((RoleCdImpl) spawnChildFromLeaveAttribute(RoleCdImpl.class, 5, ___uri, ___local, ___qname));
                    return ;
                case  6 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in state 1 or 4 is content of the wrapped value and spawns the child. Text in state
         * 2 is the xsi:type value.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                switch (state) {
                    case  1 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        _ValueObject = ((RoleCdImpl) spawnChildFromText(RoleCdImpl.class, 5, value));
                        return ;
                    // The xsi:type text is not stored or checked here. Only the state advances, to
                    // 3.
                    case  2 :
                        state = 3;
                        return ;
                    case  4 :
                        _ValueObject = ((RoleCdImpl) spawnChildFromText(RoleCdImpl.class, 5, value));
                        return ;
                    case  6 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // Runtime failures from state handling or child creation are routed to the
                // unmarshalling error path with the offending text instead of escaping as
                // unchecked exceptions.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}

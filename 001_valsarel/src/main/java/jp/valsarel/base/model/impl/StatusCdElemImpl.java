/*
 * Wraps a StatusCd value as the StatusCdElem element of the codesystem namespace and binds it to
 * and from XML. Every property accessor forwards to the single wrapped value in _ValueObject, so
 * the element holds no data of its own. Writing goes through serializeBody, which opens the
 * element and then emits the wrapped value's namespace declarations, attributes and content in
 * that order. Reading goes through the inner Unmarshaller, a state machine driven by SAX-style
 * events. It matches the element's start and end tags, hands what lies between them to a
 * StatusCdImpl child handler and stores what that handler builds in _ValueObject.
 */
package jp.valsarel.base.model.impl;

import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import java.io.Serializable;

import jp.valsarel.base.model.Codesystem;
import jp.valsarel.base.model.Entitydata;
import jp.valsarel.base.model.StatusCd;
import jp.valsarel.base.model.StatusCdElem;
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
 * Implements the generated element interface together with the runtime's reading, writing and
 * validation contracts. The same instance is the one the unmarshaller fills and the one the
 * serializer walks.
 */
public class StatusCdElemImpl implements jp.valsarel.base.model.StatusCdElem, Serializable, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{
    private static final long serialVersionUID = 1L;
    /**
     * Starts as a fresh StatusCdImpl so the forwarding accessors work on a new instance.
     * setValueObject can replace it, and once it holds null every forwarding accessor throws
     * NullPointerException.
     */
    protected StatusCd _ValueObject = new StatusCdImpl();
    public static final java.lang.Class version = JAXBVersion.class;
    /**
     * Validation grammar shared by all instances; it stays null until the first createRawValidator
     * call builds it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class statusCdClass;
    static java.lang.Class statusCdElemClass;
    
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return StatusCdElem.class;
    }
    
    /**
     * Together with ____jaxb_ri____getLocalName, this gives the qualified name that serializeBody
     * writes and that the unmarshaller matches in states 0 and 2. Changing one of these strings
     * without the others makes written documents unreadable by this class.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "http://nyx.dip.jp/base/model/codesystem";
    }
    
    public String ____jaxb_ri____getLocalName() {
        return "StatusCdElem";
    }
    
    public StatusCd getValueObject() {
        return _ValueObject;
    }
    
    /**
     * Replaces the wrapped value outright. Properties already set on the previous value are not
     * carried over, because every accessor reads only from whatever object is stored now.
     */
    public void setValueObject(StatusCd value) {
        _ValueObject = (value);
    }
    
    /**
     * Each property from here down has get, set, isSet and unset forms that forward straight to
     * _ValueObject. Their defaults and their set and unset rules are therefore those of the
     * wrapped StatusCd, not of this element.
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
    
    public java.util.Calendar getUpdateTime() {
        return _ValueObject.getUpdateTime();
    }
    
    public void setUpdateTime(java.util.Calendar value) {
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
    
    public java.util.Calendar getRegstryTime() {
        return _ValueObject.getRegstryTime();
    }
    
    public void setRegstryTime(java.util.Calendar value) {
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
    
    public String getDisplayName() {
        return _ValueObject.getDisplayName();
    }
    
    public void setDisplayName(String value) {
        _ValueObject.setDisplayName(value);
    }
    
    public boolean isSetDisplayName() {
        return _ValueObject.isSetDisplayName();
    }
    
    public void unsetDisplayName() {
        _ValueObject.unsetDisplayName();
    }
    
    public Codesystem getTranslation() {
        return _ValueObject.getTranslation();
    }
    
    public void setTranslation(Codesystem value) {
        _ValueObject.setTranslation(value);
    }
    
    public boolean isSetTranslation() {
        return _ValueObject.isSetTranslation();
    }
    
    public void unsetTranslation() {
        _ValueObject.unsetTranslation();
    }
    
    public String getVersion() {
        return _ValueObject.getVersion();
    }
    
    public void setVersion(String value) {
        _ValueObject.setVersion(value);
    }
    
    public boolean isSetVersion() {
        return _ValueObject.isSetVersion();
    }
    
    public void unsetVersion() {
        _ValueObject.unsetVersion();
    }
    
    public Entitydata getOriginalText() {
        return _ValueObject.getOriginalText();
    }
    
    public void setOriginalText(Entitydata value) {
        _ValueObject.setOriginalText(value);
    }
    
    public boolean isSetOriginalText() {
        return _ValueObject.isSetOriginalText();
    }
    
    public void unsetOriginalText() {
        _ValueObject.unsetOriginalText();
    }
    
    public Codesystem getQualifier() {
        return _ValueObject.getQualifier();
    }
    
    public void setQualifier(Codesystem value) {
        _ValueObject.setQualifier(value);
    }
    
    public boolean isSetQualifier() {
        return _ValueObject.isSetQualifier();
    }
    
    public void unsetQualifier() {
        _ValueObject.unsetQualifier();
    }
    
    /**
     * Each call returns a new handler bound to this instance. It starts at the element's start tag
     * and writes what it reads into this object's _ValueObject.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new StatusCdElemImpl.Unmarshaller(context);
    }
    
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The start tag comes first. The three passes over the wrapped value then follow the
        // serializer's phase order: namespace URIs before endNamespaceDecls, attributes before
        // endAttributes, and child content before endElement. Reordering them would put
        // declarations or attributes after the phase that accepts them has closed.
        context.startElement("http://nyx.dip.jp/base/model/codesystem", "StatusCdElem");
        // Lets the wrapped value declare the namespaces it needs on this element. A value that is
        // not a StatusCd is reported through Util.handleTypeMismatchError instead of being
        // written.
        if ((_ValueObject) instanceof StatusCd) {
            context.childAsURIs(((JAXBObject)(_ValueObject)), "ValueObject");
        } else {
            if ((_ValueObject) instanceof StatusCd) {
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                context.childAsURIs(((JAXBObject)(_ValueObject)), "ValueObject");
            } else {
                Util.handleTypeMismatchError(context, this, "ValueObject", _ValueObject);
            }
        }
        context.endNamespaceDecls();
        // The wrapped value's attributes go onto this element's own start tag, so they appear
        // directly on StatusCdElem rather than on a nested element.
        if ((_ValueObject) instanceof StatusCd) {
            context.childAsAttributes(((JAXBObject)(_ValueObject)), "ValueObject");
        } else {
            if ((_ValueObject) instanceof StatusCd) {
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                context.text(javax.xml.bind.DatatypeConverter.printQName(new javax.xml.namespace.QName("http://nyx.dip.jp/base/model/codesystem", "StatusCd"), context.getNamespaceContext()), null);
                context.endAttribute();
                context.childAsAttributes(((JAXBObject)(_ValueObject)), "ValueObject");
            } else {
                Util.handleTypeMismatchError(context, this, "ValueObject", _ValueObject);
            }
        }
        context.endAttributes();
        // Writes the wrapped value's content inside this element; endElement then closes
        // StatusCdElem itself.
        if ((_ValueObject) instanceof StatusCd) {
            context.childAsBody(((JAXBObject)(_ValueObject)), "ValueObject");
        } else {
            if ((_ValueObject) instanceof StatusCd) {
                context.childAsBody(((JAXBObject)(_ValueObject)), "ValueObject");
            } else {
                Util.handleTypeMismatchError(context, this, "ValueObject", _ValueObject);
            }
        }
        context.endElement();
    }
    
    /**
     * Empty because serializeBody already writes this element's start tag, declarations and
     * attributes. A parent asking this object for attributes has nothing to add.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }
    
    /**
     * Empty for the same reason as serializeAttributes: the wrapped value's namespace URIs are
     * declared inside serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }
    
    /**
     * Reports StatusCdElem as the public interface this implementation stands for, the same class
     * PRIMARY_INTERFACE_CLASS returns.
     */
    public java.lang.Class getPrimaryInterface() {
        return StatusCdElem.class;
    }
    
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is deserialized once and kept in the static field, so later calls and other
        // instances reuse it. Each call still returns a new REDocumentDeclaration over that shared
        // grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    
    /**
     * Reads the element through states 0 to 6. State 0 waits for the StatusCdElem start tag, and
     * state 1 is inside it before the content is handed off. States 4 to 6 track an xsi:type
     * attribute. State 2 waits for the end tag after the child handler returns, and state 3 means
     * done, so each later event goes back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {
        static java.lang.Class statusCdImplClass;
        
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }
        
        /**
         * Resumes at a given state. The value must be one the switches below handle; otherwise
         * every event falls through to the superclass handlers.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }
        
        /**
         * Returns the object being filled, which is the enclosing StatusCdElemImpl and not the
         * handler itself.
         */
        public Object owner() {
            return StatusCdElemImpl.this;
        }
        
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Only this exact start tag in the codesystem namespace moves to state 1. Its
                    // attributes are pushed so the xsi:type checks and the child handler can read
                    // them, and they are popped again when the matching end tag arrives in state
                    // 2.
                    if (("StatusCdElem" == ___local)&&("http://nyx.dip.jp/base/model/codesystem" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    // After the end tag any new element belongs to the parent, so control returns
                    // to it along with this event.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    // Each named child element in no namespace starts a StatusCdImpl child handler
                    // with this event, passing 2 as the state to continue in. The child's result
                    // replaces _ValueObject. For example, an extension element seen in state 1
                    // spawns the child, and the child then reads that element itself.
                    if (("extension" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("root" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("regstry_time" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("update_time" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("comment" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("version" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("displayName" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("qualifier" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("original_text" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("translation" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    {
                        // If an unconsumed xsi:type attribute is pending on the pushed attributes,
                        // it is consumed and the same event is replayed to the current handler.
                        // The attribute events then move the state through 4 and 5 to 6, where the
                        // replayed event is handled.
                        int attIdx;
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                    }
                    // Any other element also goes to the StatusCdImpl child, which is left to
                    // accept or reject the unknown content.
                    _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                    return ;
                case  6 :
                    // State 6 is reached only after xsi:type ends. The named checks and the final
                    // fallback all spawn the same StatusCdImpl class, so the declared type never
                    // changes which class is built.
                    if (("extension" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("root" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("regstry_time" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("update_time" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("comment" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("version" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("displayName" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("qualifier" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("original_text" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("translation" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _ValueObject = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname, __atts));
                    return ;
            }
            // Events that no case accepts, such as a wrong start tag in state 0 or any element in
            // state 2, go to the superclass handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }
        
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  0 :
                    // No start tag has been seen yet in state 0, so an end tag here is passed to
                    // the superclass.
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                // An end tag while still in state 1 means the element had no content events before
                // it. After the xsi:type check, the child handler is still spawned with this end
                // tag, so an empty StatusCdElem yields a new StatusCdImpl in _ValueObject.
                case  1 :
                    {
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                    }
                    _ValueObject = ((StatusCdImpl) spawnChildFromLeaveElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
                case  6 :
                    // After xsi:type has been consumed, the end tag likewise spawns the child, so
                    // the wrapped value is always replaced before the element closes.
                    _ValueObject = ((StatusCdImpl) spawnChildFromLeaveElement((StatusCdImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
                case  2 :
                    // Once the child hands control back, only the StatusCdElem end tag completes
                    // the element. The attributes pushed at the start tag are popped, and state 3
                    // makes every later event revert to the parent.
                    if (("StatusCdElem" == ___local)&&("http://nyx.dip.jp/base/model/codesystem" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                // Any other state, including 4 and 5 while xsi:type is being read, passes the end
                // tag to the superclass.
                default:
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }
        
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    // xsi:type on this element is handled here rather than given to the child.
                    // State 4 waits for its text.
                    if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 4;
                        return ;
                    }
                    // Any other attribute belongs to the wrapped value and starts the child
                    // handler, which continues in state 2.
                    _ValueObject = ((StatusCdImpl) spawnChildFromEnterAttribute((StatusCdImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
                case  6 :
                    _ValueObject = ((StatusCdImpl) spawnChildFromEnterAttribute((StatusCdImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }
        
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  5 :
                    // The end of xsi:type moves the state to 6, where the next element, attribute
                    // or text event spawns the child.
                    if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 6;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    {
                        // Same check as in enterElement: a pending xsi:type is consumed first and
                        // the end-of-attribute event is replayed to the current handler.
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                    }
                    _ValueObject = ((StatusCdImpl) spawnChildFromLeaveAttribute((StatusCdImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
                case  6 :
                    _ValueObject = ((StatusCdImpl) spawnChildFromLeaveAttribute((StatusCdImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }
        
        public void handleText(String value)
            throws SAXException
        {
            // A RuntimeException raised in any branch is passed, together with the text, to
            // handleUnexpectedTextException instead of escaping the handler.
            try {
                switch (state) {
                    case  4 :
                        // The xsi:type text is not stored; only the state advances, so it leaves
                        // no mark on _ValueObject.
                        state = 5;
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    case  1 :
                        {
                            int attIdx;
                            // A pending xsi:type is consumed before text as well, and the text is
                            // replayed through the current handler's text method.
                            attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                        }
                        // Text directly after the start tag, with no xsi:type, becomes the first
                        // event the new StatusCdImpl child handler sees.
                        _ValueObject = ((StatusCdImpl) spawnChildFromText((StatusCdImpl.class), 2, value));
                        return ;
                    case  6 :
                        _ValueObject = ((StatusCdImpl) spawnChildFromText((StatusCdImpl.class), 2, value));
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }
    }
    
}

/*
 * Wraps an ActivityCd value as the XML element ActivityCdElem, so the value can be written and
 * read as a standalone element. All property accessors except getValueObject and setValueObject
 * forward to the held _ValueObject, so element and value share one state. serializeBody writes the
 * start tag and namespace declarations, adds an xsi:type attribute when the value's primary
 * interface is not ActivityCd, then emits the value's attributes and body. The inner Unmarshaller
 * walks states 0 to 3: it matches the start tag, spawns a child handler that builds a new value,
 * matches the end tag, then hands later events back to its parent.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.ProxyGroup;
import com.sun.xml.bind.RIElement;

import java.io.Serializable;

import jp.valsarel.base.model.ActivityCd;
import jp.valsarel.base.model.ActivityCdElem;
import jp.valsarel.base.model.Codesystem;
import jp.valsarel.base.model.StatusCd;
import jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.valsarel.base.model.impl.runtime.UnmarshallableObject;
import jp.valsarel.base.model.impl.runtime.UnmarshallingContext;
import jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler;
import jp.valsarel.base.model.impl.runtime.ValidatableObject;
import jp.valsarel.base.model.impl.runtime.XMLSerializable;
import jp.valsarel.base.model.impl.runtime.XMLSerializer;

import org.xml.sax.SAXException;

/**
 * Element-level view of an ActivityCd: it owns one value object and adds element naming,
 * serialization, validation and unmarshalling on top of it.
 */
public class ActivityCdElemImpl
    implements ActivityCdElem, Serializable, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private static final long serialVersionUID = 1L;
    /**
     * Starts as a fresh ActivityCdImpl so the forwarding accessors work before any value is set;
     * unmarshalling replaces this reference rather than filling it in. If setValueObject is passed
     * null, every forwarding accessor below throws NullPointerException.
     */
    protected ActivityCd _ValueObject = new ActivityCdImpl();
    public final static java.lang.Class version = (jp.valsarel.base.model.impl.JAXBVersion.class);
    /**
     * Static and shared by every instance; it is filled on the first createRawValidator call and
     * reused after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ActivityCdElem.class;
    }

    /**
     * The namespace and local name here must stay equal to the literals in serializeBody and in
     * the Unmarshaller's start- and end-tag checks, or reading and writing would disagree about
     * the element name.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "http://nyx.dip.jp/base/model/codesystem";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "ActivityCdElem";
    }

    /**
     * Returns the held object itself, so changes made through it are seen by this element's
     * accessors.
     */
    public ActivityCd getValueObject() {
        return _ValueObject;
    }

    public void setValueObject(ActivityCd value) {
        _ValueObject = value;
    }

    /**
     * From here down to unsetValidtimeStart, each get, set, isSet and unset call is handed
     * straight to _ValueObject, so the value's own rules for unset fields apply.
     */
    public java.lang.String getExtension() {
        return _ValueObject.getExtension();
    }

    public void setExtension(java.lang.String value) {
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

    public java.lang.String getComment() {
        return _ValueObject.getComment();
    }

    public void setComment(java.lang.String value) {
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

    public java.lang.String getRoot() {
        return _ValueObject.getRoot();
    }

    public void setRoot(java.lang.String value) {
        _ValueObject.setRoot(value);
    }

    public boolean isSetRoot() {
        return _ValueObject.isSetRoot();
    }

    public void unsetRoot() {
        _ValueObject.unsetRoot();
    }

    public java.lang.String getDisplayName() {
        return _ValueObject.getDisplayName();
    }

    public void setDisplayName(java.lang.String value) {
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

    public java.lang.String getVersion() {
        return _ValueObject.getVersion();
    }

    public void setVersion(java.lang.String value) {
        _ValueObject.setVersion(value);
    }

    public boolean isSetVersion() {
        return _ValueObject.isSetVersion();
    }

    public void unsetVersion() {
        _ValueObject.unsetVersion();
    }

    public jp.valsarel.base.model.Entitydata getOriginalText() {
        return _ValueObject.getOriginalText();
    }

    public void setOriginalText(jp.valsarel.base.model.Entitydata value) {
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

    public java.lang.String getAction() {
        return _ValueObject.getAction();
    }

    public void setAction(java.lang.String value) {
        _ValueObject.setAction(value);
    }

    public boolean isSetAction() {
        return _ValueObject.isSetAction();
    }

    public void unsetAction() {
        _ValueObject.unsetAction();
    }

    public java.util.Calendar getValidtimeEnd() {
        return _ValueObject.getValidtimeEnd();
    }

    public void setValidtimeEnd(java.util.Calendar value) {
        _ValueObject.setValidtimeEnd(value);
    }

    public boolean isSetValidtimeEnd() {
        return _ValueObject.isSetValidtimeEnd();
    }

    public void unsetValidtimeEnd() {
        _ValueObject.unsetValidtimeEnd();
    }

    public java.lang.String getTarget() {
        return _ValueObject.getTarget();
    }

    public void setTarget(java.lang.String value) {
        _ValueObject.setTarget(value);
    }

    public boolean isSetTarget() {
        return _ValueObject.isSetTarget();
    }

    public void unsetTarget() {
        _ValueObject.unsetTarget();
    }

    public java.util.Calendar getValidtimeStart() {
        return _ValueObject.getValidtimeStart();
    }

    public void setValidtimeStart(java.util.Calendar value) {
        _ValueObject.setValidtimeStart(value);
    }

    public boolean isSetValidtimeStart() {
        return _ValueObject.isSetValidtimeStart();
    }

    public void unsetValidtimeStart() {
        _ValueObject.unsetValidtimeStart();
    }

    /**
     * Each call builds a new handler bound to this instance; the handler writes the parsed value
     * into this object's _ValueObject.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ActivityCdElemImpl.Unmarshaller(context);
    }

    /**
     * Writes in the serializer's phase order: namespace declarations, then endNamespaceDecls, then
     * attributes, then endAttributes, then body, then endElement. Each childAs call places the
     * value's own output in the matching phase.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("http://nyx.dip.jp/base/model/codesystem", "ActivityCdElem");
        // a subtype of ActivityCd is written with an explicit xsi:type
        if (((ValidatableObject) ProxyGroup.blindWrap(_ValueObject, ValidatableObject.class, null)).getPrimaryInterface()!= ActivityCd.class) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, false);
            context.getNamespaceContext().declareNamespace(Table.reverseLookup0(_ValueObject).getNamespaceURI(), Table.reverseLookup0(_ValueObject).getPrefix(), false);
        }
        // Lets the value add its own namespace declarations before the namespace phase is closed
        // on the next line.
        context.childAsURIs(((JAXBObject) _ValueObject), "ValueObject");
        context.endNamespaceDecls();
        // Repeats the same primary-interface test. The xsi:type attribute has to be written after
        // endNamespaceDecls and before the value's own attributes.
        if (((ValidatableObject) ProxyGroup.blindWrap(_ValueObject, ValidatableObject.class, null)).getPrimaryInterface()!= ActivityCd.class) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            // Uses the name from Table.reverseLookup0 and the current namespace context to print a
            // prefixed type name as the attribute text.
            context.text(javax.xml.bind.DatatypeConverter.printQName(Table.reverseLookup0(_ValueObject), context.getNamespaceContext()), "ValueObject");
            context.endAttribute();
        }
        context.childAsAttributes(((JAXBObject) _ValueObject), "ValueObject");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _ValueObject), "ValueObject");
        context.endElement();
    }

    /**
     * Writes nothing. All of this element's output, including its attributes and namespaces, is
     * produced inside serializeBody.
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
        return ActivityCdElem.class;
    }

    /**
     * The grammar is built only while schemaFragment is still null, so later calls reuse it. Each
     * call still returns a new REDocumentDeclaration around that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Event handler that fills the outer object. State 0 waits for the start tag, state 1 is
     * inside it and creates the value, state 2 waits for the end tag after the child handler
     * returns, and state 3 passes events back to the parent. Example: an ActivityCdElem start tag
     * moves it to 1, an extension child spawns an ActivityCdImpl that returns in 2, the matching
     * end tag moves it to 3.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            // The base class receives the context and a fixed string; the state number starts from
            // the base class's default.
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing at a given state; the state is set only after the base
         * constructor has run.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Reports the outer element as the object this handler is building.
         */
        public Object owner() {
            return ActivityCdElemImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws SAXException
        {
            Class child;
            // Tag names are compared with ==, which checks reference identity, so a match requires
            // the context to supply the same interned String instances as these literals.
            switch (state) {
                case  0 :
                    if (("ActivityCdElem" == ___local)&&("http://nyx.dip.jp/base/model/codesystem" == ___uri)) {
                        // The element's attributes are pushed here and popped when its end tag is
                        // seen in state 2, so the two steps always come as a pair.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    // An explicit xsi:type takes precedence over the tag name. The class it
                    // resolves to builds the value and hands control back in state 2.
                    child = lookupXsiType();
                    if (child!= null) {
                        _ValueObject = ((ActivityCd) spawnChildFromEnterElement(child, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // Each named branch below, and the final fallback, spawns ActivityCdImpl with
                    // return state 2. Any child element reaching this point without xsi:type
                    // therefore becomes an ActivityCdImpl.
                    if (("extension" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((ActivityCdImpl) spawnChildFromEnterElement(ActivityCdImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("root" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((ActivityCdImpl) spawnChildFromEnterElement(ActivityCdImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("regstry_time" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((ActivityCdImpl) spawnChildFromEnterElement(ActivityCdImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("update_time" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((ActivityCdImpl) spawnChildFromEnterElement(ActivityCdImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("comment" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((ActivityCdImpl) spawnChildFromEnterElement(ActivityCdImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("version" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((ActivityCdImpl) spawnChildFromEnterElement(ActivityCdImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("displayName" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((ActivityCdImpl) spawnChildFromEnterElement(ActivityCdImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("qualifier" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((ActivityCdImpl) spawnChildFromEnterElement(ActivityCdImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("original_text" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((ActivityCdImpl) spawnChildFromEnterElement(ActivityCdImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("translation" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((ActivityCdImpl) spawnChildFromEnterElement(ActivityCdImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("status" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((ActivityCdImpl) spawnChildFromEnterElement(ActivityCdImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("action" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((ActivityCdImpl) spawnChildFromEnterElement(ActivityCdImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("target" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((ActivityCdImpl) spawnChildFromEnterElement(ActivityCdImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("validtime_start" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((ActivityCdImpl) spawnChildFromEnterElement(ActivityCdImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("validtime_end" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((ActivityCdImpl) spawnChildFromEnterElement(ActivityCdImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _ValueObject = ((ActivityCdImpl) spawnChildFromEnterElement(ActivityCdImpl.class, 2, ___uri, ___local, ___qname, __atts));
                    return ;
                case  3 :
                    // After the end tag, a new element belongs to the parent, so this handler
                    // gives up control and passes the event on.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Reached only from state 0 or 2 when the tag does not match; the base class decides
            // how to treat the unexpected element.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        // resolves the implementation class named by an xsi:type attribute, if present
        private Class lookupXsiType()
            throws SAXException
        {
            // A negative index means the attribute is absent, and the method returns null.
            // Otherwise the attribute value, taken through eatAttribute, is passed to
            // Table.lookup0 to get the class to build.
            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx >= 0) {
                return Table.lookup0(context.eatAttribute(idx), context);
            } else {
                return null;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            Class child;
            switch (state) {
                // An end tag in state 1 means the element had no child content. A value is still
                // spawned, from xsi:type or as ActivityCdImpl, so an empty element still replaces
                // _ValueObject.
                case  1 :
                    child = lookupXsiType();
                    if (child!= null) {
                        _ValueObject = ((ActivityCd) spawnChildFromLeaveElement(child, 2, ___uri, ___local, ___qname));
                        return ;
                    }
                    _ValueObject = ((ActivityCdImpl) spawnChildFromLeaveElement(ActivityCdImpl.class, 2, ___uri, ___local, ___qname));
                    return ;
                case  2 :
                    // Only the matching end tag closes the element; it pops the attributes pushed
                    // in state 0 and moves to state 3.
                    if (("ActivityCdElem" == ___local)&&("http://nyx.dip.jp/base/model/codesystem" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch (state) {
                // An attribute met in state 1 belongs to the value, so a new ActivityCdImpl is
                // spawned to take it. Unlike the element and text paths, xsi:type is not checked
                // here.
                case  1 :
                    _ValueObject = ((ActivityCdImpl) spawnChildFromEnterAttribute(ActivityCdImpl.class, 2, ___uri, ___local, ___qname));
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
            return ;
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    // The same rule as enterAttribute: in state 1 the event starts a new
                    // ActivityCdImpl, and in state 3 it goes back to the parent.
                    _ValueObject = ((ActivityCdImpl) spawnChildFromLeaveAttribute(ActivityCdImpl.class, 2, ___uri, ___local, ___qname));
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                switch (state) {
                    // Text directly inside the element also creates the value. xsi:type is checked
                    // first, as on the element path, and the value is built from the text.
                    case  1 :
                        Class child = lookupXsiType();
                        if (child!= null) {
                            _ValueObject = ((ActivityCd) spawnChildFromText(child, 2, value));
                            return ;
                        }
                        _ValueObject = ((ActivityCdImpl) spawnChildFromText(ActivityCdImpl.class, 2, value));
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown while the text is turned into a value is caught and
                // passed, with the text, to handleUnexpectedTextException rather than escaping as
                // it is.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}

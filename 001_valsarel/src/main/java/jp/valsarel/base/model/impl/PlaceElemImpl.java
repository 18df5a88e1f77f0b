/*
 * PlaceElemImpl wraps one Place value object as the XML element PlaceElem and forwards its
 * property accessors to that object. Writing goes through serializeBody, which opens the element,
 * adds an xsi:type attribute when the wrapped object's primary interface is not exactly Place, and
 * lets the wrapped object write its own namespace declarations, attributes and body inside
 * PlaceElem. Reading goes through the inner Unmarshaller, a state machine driven by SAX-style
 * events: state 0 waits for the PlaceElem start tag, state 1 hands the content to a newly spawned
 * child, state 2 waits for the closing tag, and state 3 passes control back to the parent handler.
 * Both paths share the _ValueObject field, and unmarshalling replaces it rather than filling the
 * default instance.
 */
package jp.valsarel.base.model.impl;

import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.ProxyGroup;
import com.sun.xml.bind.RIElement;

import java.io.Serializable;
import java.util.List;

import jp.valsarel.base.model.Place;
import jp.valsarel.base.model.PlaceElem;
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

public class PlaceElemImpl implements PlaceElem, Serializable, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private final static long serialVersionUID = 1L;
    /**
     * Starts as a fresh PlaceImpl so the delegating accessors work before any setter is called;
     * unmarshalling swaps in the spawned child, and setting it to null would make every delegating
     * accessor throw NullPointerException.
     */
    protected Place _ValueObject = (Place)new PlaceImpl();
    public static final Class version = JAXBVersion.class;
    /**
     * Static, so one grammar built by createRawValidator is shared by all instances.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static Class classRef0;
    static Class classRef1;
    static Class classRef2;
    static Class classRef3;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return PlaceElem.class;
    }

    /**
     * These two strings name the element and must match the literals in serializeBody and in the
     * Unmarshaller's start and end tag checks.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "http://nyx.dip.jp/base/model/place";
    }

    public String ____jaxb_ri____getLocalName() {
        return "PlaceElem";
    }

    public Place getValueObject() {
        return this._ValueObject;
    }

    /**
     * No null check; the value becomes both the target of every delegating accessor and the object
     * serializeBody writes.
     */
    public void setValueObject(Place value) {
        this._ValueObject = value;
    }

    /**
     * This and the following get, set, isSet and unset groups hold no state of their own, so
     * replacing the value object through setValueObject or unmarshalling discards values set
     * earlier through these methods.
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

    public java.util.Calendar getUpdateTime() {
        return this._ValueObject.getUpdateTime();
    }

    public void setUpdateTime(java.util.Calendar value) {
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

    public java.util.Calendar getRegstryTime() {
        return this._ValueObject.getRegstryTime();
    }

    public void setRegstryTime(java.util.Calendar value) {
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

    public java.util.Calendar getValidtimeEnd() {
        return this._ValueObject.getValidtimeEnd();
    }

    public void setValidtimeEnd(java.util.Calendar value) {
        this._ValueObject.setValidtimeEnd(value);
    }

    public boolean isSetValidtimeEnd() {
        return this._ValueObject.isSetValidtimeEnd();
    }

    public void unsetValidtimeEnd() {
        this._ValueObject.unsetValidtimeEnd();
    }

    public java.util.Calendar getValidtimeStart() {
        return this._ValueObject.getValidtimeStart();
    }

    public void setValidtimeStart(java.util.Calendar value) {
        this._ValueObject.setValidtimeStart(value);
    }

    public boolean isSetValidtimeStart() {
        return this._ValueObject.isSetValidtimeStart();
    }

    public void unsetValidtimeStart() {
        this._ValueObject.unsetValidtimeStart();
    }

    public String getSubjectdomainName() {
        return this._ValueObject.getSubjectdomainName();
    }

    public void setSubjectdomainName(String value) {
        this._ValueObject.setSubjectdomainName(value);
    }

    public boolean isSetSubjectdomainName() {
        return this._ValueObject.isSetSubjectdomainName();
    }

    public void unsetSubjectdomainName() {
        this._ValueObject.unsetSubjectdomainName();
    }

    public String getPassword() {
        return this._ValueObject.getPassword();
    }

    public void setPassword(String value) {
        this._ValueObject.setPassword(value);
    }

    public boolean isSetPassword() {
        return this._ValueObject.isSetPassword();
    }

    public void unsetPassword() {
        this._ValueObject.unsetPassword();
    }

    /**
     * Unlike the other properties, attr has no setter here; the list comes straight from the
     * wrapped object's getAttr.
     */
    public List getAttr() {
        return this._ValueObject.getAttr();
    }

    public boolean isSetAttr() {
        return this._ValueObject.isSetAttr();
    }

    public void unsetAttr() {
        this._ValueObject.unsetAttr();
    }

    /**
     * The handler is an inner instance, so whatever it unmarshals is stored in this object's
     * _ValueObject.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The sequence must follow the serializer's phases: namespace declarations, then
        // endNamespaceDecls, then attributes, then endAttributes, then body.
        context.startElement("http://nyx.dip.jp/base/model/place", "PlaceElem");
        // ProxyGroup.blindWrap lets the wrapped object be asked for its primary interface; when it
        // is a subtype rather than Place itself, the xsi namespace and the subtype's schema type
        // namespace are declared now, since declarations are closed by endNamespaceDecls below.
        if (((jp.valsarel.base.model.impl.runtime.ValidatableObject) ProxyGroup.blindWrap(this._ValueObject, jp.valsarel.base.model.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface()!= Place.class) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, false);
            // Table.reverseLookup0 yields the schema type QName of the wrapped object, whose
            // namespace and prefix are declared so the xsi:type value written later can be printed
            // with a prefix.
            context.getNamespaceContext().declareNamespace(Table.reverseLookup0(this._ValueObject).getNamespaceURI(), Table.reverseLookup0(this._ValueObject).getPrefix(), false);
        }
        // The wrapped object declares the namespaces it needs while the declaration phase is still
        // open.
        context.childAsURIs(((JAXBObject) this._ValueObject), "ValueObject");
        context.endNamespaceDecls();
        // Same test as above; for a value whose primary interface is exactly Place, no xsi:type
        // attribute is written at all.
        if (((jp.valsarel.base.model.impl.runtime.ValidatableObject) ProxyGroup.blindWrap(this._ValueObject, jp.valsarel.base.model.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface()!= Place.class) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            // printQName resolves the type name against the current namespace context, which is
            // why its namespace was declared earlier.
            context.text(javax.xml.bind.DatatypeConverter.printQName(Table.reverseLookup0(this._ValueObject), context.getNamespaceContext()), "ValueObject");
            context.endAttribute();
        }
        // The wrapped object's attributes and body go directly on and inside PlaceElem; no
        // separate element is written for the value object, which is why the Unmarshaller treats
        // any content of PlaceElem as the child's.
        context.childAsAttributes(((JAXBObject) this._ValueObject), "ValueObject");
        context.endAttributes();
        context.childAsBody(((JAXBObject) this._ValueObject), "ValueObject");
        context.endElement();
    }

    /**
     * Empty, like serializeURIs, because this element writes its own tag, namespaces and
     * attributes entirely inside serializeBody.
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
     * Reports PlaceElem, whereas serializeBody compares the wrapped object's interface against
     * Place to decide on xsi:type.
     */
    public Class getPrimaryInterface() {
        return PlaceElem.class;
    }

    /**
     * The grammar is deserialized only on the first call; each call still returns a new
     * REDocumentDeclaration over that shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 before the PlaceElem start tag, 1 inside it before any content, 2 after the child
     * has taken the content, 3 after the end tag.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        static Class classRef0;

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a handler resume at a given state instead of the one the base constructor leaves.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the outer object, which receives the unmarshalled child in _ValueObject.
         */
        public Object owner() {
            return (PlaceElemImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Events that match no case, or a case whose test fails, fall through to the
            // superclass handler.
            switch (state) {
                case  0 :
                    // Names are compared with ==, so a match needs the very same String instances
                    // as these literals (interned strings); an equal but distinct string falls
                    // through to the superclass.
                    if ((("PlaceElem" == ___local)&&("http://nyx.dip.jp/base/model/place" == ___uri))) {
                        // The start tag's attributes are pushed so lookupXsiType can find xsi:type
                        // in state 1; they are popped at the end tag in state 2.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    // An explicit xsi:type takes priority, so a subtype is unmarshalled as that
                    // subtype instead of PlaceImpl.
                    Class child_Class = lookupXsiType();
                    if (child_Class != null) {
                        PlaceElemImpl.this._ValueObject = ((Place) spawnChildFromEnterElement(child_Class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // Each branch spawns a PlaceImpl that receives this same start tag and returns
                    // control in state 2; the named branches and the fallback below all do the
                    // same, so any start tag in state 1 yields a PlaceImpl.
                    if ((("extension" == ___local)&&("" == ___uri))) {
                        PlaceElemImpl.this._ValueObject = ((PlaceImpl) spawnChildFromEnterElement(PlaceImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if ((("root" == ___local)&&("" == ___uri))) {
                        PlaceElemImpl.this._ValueObject = ((PlaceImpl) spawnChildFromEnterElement(PlaceImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if ((("regstry_time" == ___local)&&("" == ___uri))) {
                        PlaceElemImpl.this._ValueObject = ((PlaceImpl) spawnChildFromEnterElement(PlaceImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if ((("update_time" == ___local)&&("" == ___uri))) {
                        PlaceElemImpl.this._ValueObject = ((PlaceImpl) spawnChildFromEnterElement(PlaceImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if ((("comment" == ___local)&&("" == ___uri))) {
                        PlaceElemImpl.this._ValueObject = ((PlaceImpl) spawnChildFromEnterElement(PlaceImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if ((("status" == ___local)&&("" == ___uri))) {
                        PlaceElemImpl.this._ValueObject = ((PlaceImpl) spawnChildFromEnterElement(PlaceImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if ((("validtime_start" == ___local)&&("" == ___uri))) {
                        PlaceElemImpl.this._ValueObject = ((PlaceImpl) spawnChildFromEnterElement(PlaceImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if ((("validtime_end" == ___local)&&("" == ___uri))) {
                        PlaceElemImpl.this._ValueObject = ((PlaceImpl) spawnChildFromEnterElement(PlaceImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if ((("attr" == ___local)&&("" == ___uri))) {
                        PlaceElemImpl.this._ValueObject = ((PlaceImpl) spawnChildFromEnterElement(PlaceImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if ((("password" == ___local)&&("" == ___uri))) {
                        PlaceElemImpl.this._ValueObject = ((PlaceImpl) spawnChildFromEnterElement(PlaceImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if ((("subjectdomain_name" == ___local)&&("" == ___uri))) {
                        PlaceElemImpl.this._ValueObject = ((PlaceImpl) spawnChildFromEnterElement(PlaceImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    PlaceElemImpl.this._ValueObject = ((PlaceImpl) spawnChildFromEnterElement(PlaceImpl.class, 2, ___uri, ___local, ___qname, __atts));
                    return ;
                case  3 :
                    // Once the end tag has been seen, every further event is handed back to the
                    // parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Returns the class named by an xsi:type attribute of the current element, or null when
         * getAttribute reports a negative index because there is none.
         */
        private Class lookupXsiType()
            throws SAXException
        {
            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx >= 0) {
                // The attribute value is taken through eatAttribute and resolved to a class by
                // Table.lookup0.
                return Table.lookup0(context.eatAttribute(idx), context);
            }
            return null;
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    // An end tag right after the start tag, as in an empty PlaceElem, still spawns
                    // a child, so _ValueObject is replaced even when there is no content.
                    Class child_Class = lookupXsiType();
                    if (child_Class != null) {
                        PlaceElemImpl.this._ValueObject = ((Place) spawnChildFromLeaveElement(child_Class, 2, ___uri, ___local, ___qname));
                        return ;
                    }
                    PlaceElemImpl.this._ValueObject = ((PlaceImpl) spawnChildFromLeaveElement(PlaceImpl.class, 2, ___uri, ___local, ___qname));
                    return ;
                case  2 :
                    // Reached after the child hands control back; only the matching PlaceElem end
                    // tag pops the attributes pushed in state 0 and moves to state 3.
                    if ((("PlaceElem" == ___local)&&("http://nyx.dip.jp/base/model/place" == ___uri))) {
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

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    // Place's attributes sit directly on PlaceElem, mirroring childAsAttributes in
                    // serializeBody, so an attribute in state 1 also starts the child.
                    PlaceElemImpl.this._ValueObject = ((PlaceImpl) spawnChildFromEnterAttribute(PlaceImpl.class, 2, ___uri, ___local, ___qname));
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
                    // Same as enterAttribute: in state 1 the attribute event goes to a new
                    // PlaceImpl child.
                    PlaceElemImpl.this._ValueObject = ((PlaceImpl) spawnChildFromLeaveAttribute(PlaceImpl.class, 2, ___uri, ___local, ___qname));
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
            // Text in states other than 1 and 3 is dropped without reaching the superclass, and a
            // RuntimeException from spawning or converting text is passed to
            // handleUnexpectedTextException.
            try {
                switch (state) {
                    case  1 :
                        // Text directly inside PlaceElem starts the child too, again preferring an
                        // xsi:type class over PlaceImpl.
                        Class child_Class = lookupXsiType();
                        if (child_Class != null) {
                            PlaceElemImpl.this._ValueObject = ((Place) spawnChildFromText(child_Class, 2, value));
                            return ;
                        }
                        PlaceElemImpl.this._ValueObject = ((PlaceImpl) spawnChildFromText(PlaceImpl.class, 2, value));
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}

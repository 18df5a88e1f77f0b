/*
 * Wraps a Person value as the XML element PersonElem in the namespace returned by
 * ____jaxb_ri____getNamespaceURI, so it can be written out and read back. Every property accessor
 * simply forwards to the wrapped Person held in _ValueObject, which is the one piece of state
 * shared by the accessors, the serializer and the unmarshaller. serializeBody writes the element
 * around that value, adding an xsi:type attribute when the value is a subtype of Person. The inner
 * Unmarshaller walks a small state machine: it accepts the PersonElem start tag, hands the content
 * to a child handler that builds the Person and replaces _ValueObject, then waits for the matching
 * end tag before returning control to its parent.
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

import jp.valsarel.base.model.Person;
import jp.valsarel.base.model.PersonElem;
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
 * Exposes the wrapped Person's properties by delegation; the element's own name and namespace come
 * from the two ____jaxb_ri____ methods rather than from the wrapped value.
 */
public class PersonElemImpl implements PersonElem, Serializable, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {


    private static final long serialVersionUID = 1L;
    /**
     * The wrapped value: the constructor sets it to a new PersonImpl and unmarshalling replaces
     * it, so it is non-null unless setValueObject(null) is called, after which every delegating
     * accessor throws NullPointerException.
     */
    protected Person _ValueObject;
    public final static Class version = (JAXBVersion.class);

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return PersonElem.class;
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "http://nyx.dip.jp/base/model/personal";
    }

    public String ____jaxb_ri____getLocalName() {
        return "PersonElem";
    }

    /**
     * Starts with an empty PersonImpl so the accessors work on a fresh element before anything is
     * set or unmarshalled.
     */
    public PersonElemImpl() {
        _ValueObject = new PersonImpl();
    }

    public Person getValueObject() {
        return _ValueObject;
    }

    /**
     * Replaces the wrapped value wholesale; later accessor calls and serializeBody act on the new
     * object, and null is not rejected here.
     */
    public void setValueObject(Person value) {
        _ValueObject = value;
    }


    /**
     * This and each get, set, isSet and unset method below forwards straight to _ValueObject; this
     * class keeps no copy of any property, so a change made through the element or through the
     * wrapped Person is seen through both.
     */
    public String getExtension() {
        return ((_ValueObject).getExtension());
    }

    public void setExtension(String value) {
        (_ValueObject).setExtension(value);
    }

    public boolean isSetExtension() {
        return (_ValueObject).isSetExtension();
    }

    public void unsetExtension() {
        (_ValueObject).unsetExtension();
    }

    public Calendar getUpdateTime() {
        return ((_ValueObject).getUpdateTime());
    }

    public void setUpdateTime(Calendar value) {
        (_ValueObject).setUpdateTime(value);
    }

    public boolean isSetUpdateTime() {
        return (_ValueObject).isSetUpdateTime();
    }

    public void unsetUpdateTime() {
        (_ValueObject).unsetUpdateTime();
    }


    public String getComment() {
        return ((_ValueObject).getComment());
    }

    public void setComment(String value) {
        (_ValueObject).setComment(value);
    }

    public boolean isSetComment() {
        return (_ValueObject).isSetComment();
    }

    public void unsetComment() {
        (_ValueObject).unsetComment();
    }


    public Calendar getRegstryTime() {
        return ((_ValueObject).getRegstryTime());
    }

    public void setRegstryTime(Calendar value) {
        (_ValueObject).setRegstryTime(value);
    }

    public boolean isSetRegstryTime() {
        return (_ValueObject).isSetRegstryTime();
    }

    public void unsetRegstryTime() {
        (_ValueObject).unsetRegstryTime();
    }


    public String getRoot() {
        return ((_ValueObject).getRoot());
    }

    public void setRoot(String value) {
        (_ValueObject).setRoot(value);
    }

    public boolean isSetRoot() {
        return (_ValueObject).isSetRoot();
    }

    public void unsetRoot() {
        (_ValueObject).unsetRoot();
    }


    public StatusCd getStatus() {
        return ((_ValueObject).getStatus());
    }

    public void setStatus(StatusCd value) {
        (_ValueObject).setStatus(value);
    }

    public boolean isSetStatus() {
        return (_ValueObject).isSetStatus();
    }

    public void unsetStatus() {
        (_ValueObject).unsetStatus();
    }


    public Calendar getValidtimeEnd() {
        return ((_ValueObject).getValidtimeEnd());
    }

    public void setValidtimeEnd(Calendar value) {
        (_ValueObject).setValidtimeEnd(value);
    }

    public boolean isSetValidtimeEnd() {
        return (_ValueObject).isSetValidtimeEnd();
    }

    public void unsetValidtimeEnd() {
        (_ValueObject).unsetValidtimeEnd();
    }


    public Calendar getValidtimeStart() {
        return ((_ValueObject).getValidtimeStart());
    }

    public void setValidtimeStart(Calendar value) {
        (_ValueObject).setValidtimeStart(value);
    }

    public boolean isSetValidtimeStart() {
        return (_ValueObject).isSetValidtimeStart();
    }

    public void unsetValidtimeStart() {
        (_ValueObject).unsetValidtimeStart();
    }


    public String getSubjectdomainName() {
        return ((_ValueObject).getSubjectdomainName());
    }

    public void setSubjectdomainName(String value) {
        (_ValueObject).setSubjectdomainName(value);
    }

    public boolean isSetSubjectdomainName() {
        return (_ValueObject).isSetSubjectdomainName();
    }

    public void unsetSubjectdomainName() {
        (_ValueObject).unsetSubjectdomainName();
    }


    public String getPassword() {
        return ((_ValueObject).getPassword());
    }

    public void setPassword(String value) {
        (_ValueObject).setPassword(value);
    }

    public boolean isSetPassword() {
        return (_ValueObject).isSetPassword();
    }

    public void unsetPassword() {
        (_ValueObject).unsetPassword();
    }


    /**
     * Unlike the other properties there is no setter here; the list returned is whatever the
     * wrapped Person's getAttr returns.
     */
    public List getAttr() {
        return ((_ValueObject).getAttr());
    }

    public boolean isSetAttr() {
        return (_ValueObject).isSetAttr();
    }

    public void unsetAttr() {
        (_ValueObject).unsetAttr();
    }

    /**
     * Creates the handler that rebuilds this element from parse events; as an inner class it
     * writes straight into this instance's _ValueObject.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PersonElemImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Output follows the serializer's phases in order: namespace declarations, then
        // attributes, then body, each closed before the next starts; the wrapped value joins every
        // phase through its childAs call.
        context.startElement("http://nyx.dip.jp/base/model/personal", "PersonElem");
        // a subtype of Person needs an explicit xsi:type
        if (((ValidatableObject) ProxyGroup.blindWrap(_ValueObject, ValidatableObject.class, null)).getPrimaryInterface()!= Person.class) {
            // Declares the XML Schema instance namespace so the xsi:type attribute written later
            // has a bound prefix.
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, false);
            // Also declares the namespace of the subtype's QName, with the prefix that
            // Table.reverseLookup0 gives for it, so printQName below can resolve it.
            context.getNamespaceContext().declareNamespace(Table.reverseLookup0(_ValueObject).getNamespaceURI(), Table.reverseLookup0(_ValueObject).getPrefix(), false);
        }
        {
            // Lets the wrapped value declare the namespaces its own attributes and content need
            // while declarations are still open.
            context.childAsURIs(((JAXBObject) _ValueObject), "ValueObject");
        }
        // Closes the declaration phase; nothing can be declared after this, which is why the xsi
        // and subtype namespaces are declared above.
        context.endNamespaceDecls();
        // Must give the same answer as the first test, since an xsi:type written without the
        // declarations above would carry an unbound prefix.
        if (((ValidatableObject) ProxyGroup.blindWrap(_ValueObject, ValidatableObject.class, null)).getPrimaryInterface()!= Person.class) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            // Prints the subtype's QName as prefix:local through the current namespace context;
            // for example, with its namespace bound to ns1 and local name X, the attribute value
            // becomes ns1:X.
            context.text(DatatypeConverter.printQName(Table.reverseLookup0(_ValueObject), context.getNamespaceContext()), "ValueObject");
            context.endAttribute();
        }
        {
            // The Person's attributes go onto this same PersonElem start tag, since the wrapped
            // value gets no start tag of its own.
            context.childAsAttributes(((JAXBObject) _ValueObject), "ValueObject");
        }
        context.endAttributes();
        {
            // The Person's child elements and text become the body of PersonElem directly.
            context.childAsBody(((JAXBObject) _ValueObject), "ValueObject");
        }
        context.endElement();
    }

    /**
     * Empty because this element writes its own start tag, attributes and namespaces in
     * serializeBody, so it adds nothing to an enclosing element's tag.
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
     * Reports PersonElem, not Person; serializeBody compares the wrapped value's primary interface
     * with Person.class to decide on xsi:type.
     */
    public Class getPrimaryInterface() {
        return (PersonElem.class);
    }

    /**
     * Grammar shared by all instances, built on the first call to createRawValidator.
     */
    private static Grammar schemaFragment;

    public DocumentDeclaration createRawValidator() {
        // The deserialization runs only while no grammar is cached, so later calls reuse the first
        // result.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        // A new declaration is made on each call, over the one cached grammar.
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Tracks progress with an integer state: 0 expects the start tag, 1 is inside it before any
     * content, 2 waits for the end tag after the child Person handler has run, and 3 means the
     * element is done and further events belong to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller start the machine mid-way, for example at 1 to skip the start-tag check
         * done in state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing PersonElemImpl, the object this handler fills.
         */
        public Object owner() {
            return (PersonElemImpl.this);
        }

        /**
         * Dispatches on state; any case that breaks out, such as a wrong tag in state 0 or any
         * start tag in state 2, falls through to the base class handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
            throws SAXException
        {
            int ___context_state = state;
            switch (___context_state) {
                case  0 :
                    // Compares with ==, so this matches only when the uri and local name are the
                    // very same string instances as the literals, as interned names are.
                    if (("PersonElem" == ___local)&&("http://nyx.dip.jp/base/model/personal" == ___uri)) {
                        // Saves this element's attributes so the xsi:type lookup in state 1 can
                        // find them; they are popped when the end tag arrives in state 2.
                        context.pushAttributes(attrs, false);
                        state = 1;
                        return ;
                    }
                    break;
                // The first event inside the element picks the Person class: an xsi:type wins, and
                // otherwise every branch below, whatever the tag name, spawns a PersonImpl, so the
                // listed names only spell out the Person's possible first children.
                case  1 :
                    {
                        Class child;
                        // Checked before any tag name so a subtype named by xsi:type is built even
                        // when its first child is a known Person element.
                        child = lookupXsiType();
                        if (child!= null) {
                            // Hands this start tag to a new handler for the subtype and stores its
                            // object at once; 2 is the state this handler resumes in when that
                            // child handler is done.
                            PersonElemImpl.this._ValueObject = ((Person) spawnChildFromEnterElement(((Class)child), 2, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("extension" == ___local)&&("" == ___uri)) {
                            PersonElemImpl.this._ValueObject = ((PersonImpl) spawnChildFromEnterElement(PersonImpl.class, 2, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("root" == ___local)&&("" == ___uri)) {
                            PersonElemImpl.this._ValueObject = ((PersonImpl) spawnChildFromEnterElement(PersonImpl.class, 2, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            PersonElemImpl.this._ValueObject = ((PersonImpl) spawnChildFromEnterElement(PersonImpl.class, 2, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            PersonElemImpl.this._ValueObject = ((PersonImpl) spawnChildFromEnterElement(PersonImpl.class, 2, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            PersonElemImpl.this._ValueObject = ((PersonImpl) spawnChildFromEnterElement(PersonImpl.class, 2, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("status" == ___local)&&("" == ___uri)) {
                            PersonElemImpl.this._ValueObject = ((PersonImpl) spawnChildFromEnterElement(PersonImpl.class, 2, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("validtime_start" == ___local)&&("" == ___uri)) {
                            PersonElemImpl.this._ValueObject = ((PersonImpl) spawnChildFromEnterElement(PersonImpl.class, 2, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("validtime_end" == ___local)&&("" == ___uri)) {
                            PersonElemImpl.this._ValueObject = ((PersonImpl) spawnChildFromEnterElement(PersonImpl.class, 2, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("attr" == ___local)&&("" == ___uri)) {
                            PersonElemImpl.this._ValueObject = ((PersonImpl) spawnChildFromEnterElement(PersonImpl.class, 2, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("password" == ___local)&&("" == ___uri)) {
                            PersonElemImpl.this._ValueObject = ((PersonImpl) spawnChildFromEnterElement(PersonImpl.class, 2, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("subjectdomain_name" == ___local)&&("" == ___uri)) {
                            PersonElemImpl.this._ValueObject = ((PersonImpl) spawnChildFromEnterElement(PersonImpl.class, 2, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        // Fallback for any other first tag, with the same result as the named
                        // cases, so unknown content is left to the PersonImpl handler.
                        PersonElemImpl.this._ValueObject = ((PersonImpl) spawnChildFromEnterElement(PersonImpl.class, 2, ___uri, ___local, ___qname, attrs));
                    }
                    return ;
                // Once done, a start tag belongs to a sibling or the parent, so the event is
                // passed back up.
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, attrs);
        }

        // Resolves the class named by an xsi:type attribute, or null if there is none.
        private Class lookupXsiType()
            throws SAXException
        {
            Class child;
            // A negative index means the element carries no xsi:type attribute, and null is
            // returned.
            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx>= 0) {
                // Reads the attribute value by index; Table.lookup0 then resolves that string in
                // the current context, so a prefixed value depends on the namespaces in scope.
                String v = ((String) context.eatAttribute(idx));
                Class child_candidate = Table.lookup0(v, context);
                child = child_candidate;
                return child;
            }
            return null;
        }

        /**
         * Mirrors enterElement; state 1 here covers an element with no content at all, which still
         * spawns a Person so _ValueObject is replaced.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___context_state = state;
            switch (___context_state) {
                case  1 :
                    {
                        Class child;
                        child = lookupXsiType();
                        if (child!= null) {
                            PersonElemImpl.this._ValueObject = ((Person) spawnChildFromLeaveElement(((Class)child), 2, ___uri, ___local, ___qname));
                            return ;
                        }
                        // For example, an empty PersonElem with no xsi:type ends up holding a new
                        // PersonImpl spawned from this end tag.
                        PersonElemImpl.this._ValueObject = ((PersonImpl) spawnChildFromLeaveElement(PersonImpl.class, 2, ___uri, ___local, ___qname));
                    }
                    return ;
                case  2 :
                    if (("PersonElem" == ___local)&&("http://nyx.dip.jp/base/model/personal" == ___uri)) {
                        // Drops the attributes pushed at the start tag, keeping the context's
                        // attribute stack balanced before control goes back to the parent.
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                // An end tag after completion is the parent's, so it is passed up.
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * An attribute event in state 1 belongs to the Person, so it too starts the PersonImpl
         * child; xsi:type is not consulted on this path.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___context_state = state;
            switch (___context_state) {
                case  1 :
                    PersonElemImpl.this._ValueObject = ((PersonImpl) spawnChildFromEnterAttribute(PersonImpl.class, 2, ___uri, ___local, ___qname));
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Same dispatch as enterAttribute, applied to attribute end events.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___context_state = state;
            switch (___context_state) {
                case  1 :
                    PersonElemImpl.this._ValueObject = ((PersonImpl) spawnChildFromLeaveAttribute(PersonImpl.class, 2, ___uri, ___local, ___qname));
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text as the first content also spawns the Person, again preferring an xsi:type class.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int ___context_state = state;
                switch (___context_state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    case  1 :
                        {
                            Class child;
                            child = lookupXsiType();
                            if (child!= null) {
                                PersonElemImpl.this._ValueObject = ((Person) spawnChildFromText(((Class)child), 2, value));
                                return ;
                            }
                            PersonElemImpl.this._ValueObject = ((PersonImpl) spawnChildFromText(PersonImpl.class, 2, value));
                        }
                        return ;
                }
            } catch (RuntimeException e) {
                // Any RuntimeException raised while handling the text goes to the base class's
                // text error handler instead of escaping this method.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}

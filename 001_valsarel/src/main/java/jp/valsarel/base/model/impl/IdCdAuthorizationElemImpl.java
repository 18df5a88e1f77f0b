/*
 * Binds one XML element to an authorization value object with JAXB RI runtime hooks, and exposes
 * that object's properties by forwarding each accessor to the wrapped _ValueObject. Writing goes
 * through serializeBody: it opens the element, and when the held object's primary interface is not
 * IdCdAuthorization it adds an xsi:type attribute naming the concrete type. Reading goes through
 * the inner Unmarshaller, a four-state machine that matches the element's start tag and hands its
 * content to a child handler whose result replaces _ValueObject. It then matches the end tag and
 * returns control to the parent handler. Schema checks use a grammar that is built once and shared
 * in a static field.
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

import jp.valsarel.base.model.IdCdAuthorization;
import jp.valsarel.base.model.IdCdAuthorizationElem;
import jp.valsarel.base.model.StatusCd;
import jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.valsarel.base.model.impl.runtime.UnmarshallableObject;
import jp.valsarel.base.model.impl.runtime.UnmarshallingContext;
import jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler;
import jp.valsarel.base.model.impl.runtime.ValidatableObject;
import jp.valsarel.base.model.impl.runtime.XMLSerializable;
import jp.valsarel.base.model.impl.runtime.XMLSerializer;
import jp.valsarel.base.xjc.XmlReference;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class IdCdAuthorizationElemImpl implements IdCdAuthorizationElem, Serializable, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    private final static long serialVersionUID = 1L;
    /**
     * Every property of the element lives in this object; the wrapper has no state of its own. It
     * starts as a fresh IdCdAuthorizationImpl and unmarshalling replaces it with whatever the
     * child handler builds.
     */
    protected IdCdAuthorization _ValueObject = new IdCdAuthorizationImpl();
    public final static java.lang.Class version = (jp.valsarel.base.model.impl.JAXBVersion.class);

    /**
     * Reports the bound interface, with the same value getPrimaryInterface returns.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return IdCdAuthorizationElem.class;
    }

    /**
     * This name and the namespace above are the qualified name that serializeBody writes and that
     * the Unmarshaller's state 0 and 2 checks expect; changing one without the others breaks round
     * trips.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "http://nyx.dip.jp/base/model/authorization";
    }

    public String ____jaxb_ri____getLocalName() {
        return "IdCdAuthorizationElem";
    }

    public IdCdAuthorization getValueObject() {
        return _ValueObject;
    }

    /**
     * Replaces the delegate outright. If null is set, every forwarding accessor below and
     * serializeBody will fail when they dereference it.
     */
    public void setValueObject(IdCdAuthorization value) {
        _ValueObject = value;
    }

    /**
     * From here on, each get, set, isSet and unset pair forwards one-for-one to _ValueObject, so
     * its value, default and unset behaviour are whatever that object implements.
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

    public XmlReference getActivity() {
        return _ValueObject.getActivity();
    }

    public void setActivity(XmlReference value) {
        _ValueObject.setActivity(value);
    }

    public boolean isSetActivity() {
        return _ValueObject.isSetActivity();
    }

    public void unsetActivity() {
        _ValueObject.unsetActivity();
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

    public XmlReference getPlace() {
        return _ValueObject.getPlace();
    }

    public void setPlace(XmlReference value) {
        _ValueObject.setPlace(value);
    }

    public boolean isSetPlace() {
        return _ValueObject.isSetPlace();
    }

    public void unsetPlace() {
        _ValueObject.unsetPlace();
    }

    public XmlReference getRole() {
        return _ValueObject.getRole();
    }

    public void setRole(XmlReference value) {
        _ValueObject.setRole(value);
    }

    public boolean isSetRole() {
        return _ValueObject.isSetRole();
    }

    public void unsetRole() {
        _ValueObject.unsetRole();
    }

    public XmlReference getPerson() {
        return _ValueObject.getPerson();
    }

    public void setPerson(XmlReference value) {
        _ValueObject.setPerson(value);
    }

    public boolean isSetPerson() {
        return _ValueObject.isSetPerson();
    }

    public void unsetPerson() {
        _ValueObject.unsetPerson();
    }

    /**
     * Each call returns a new handler bound to this instance, and that handler writes its parsed
     * result back into _ValueObject.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * The order follows the XMLSerializer protocol: namespace declarations, then
     * endNamespaceDecls, then attributes, then endAttributes, then body content. Each child phase
     * (URIs, attributes, body) must run inside its matching window.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("http://nyx.dip.jp/base/model/authorization", "IdCdAuthorizationElem");
        // The check is true only when the held object reports a subtype interface. For a plain
        // IdCdAuthorizationImpl no xsi:type is written and no extra namespaces are declared.
        if ((((ValidatableObject)ProxyGroup.blindWrap(_ValueObject, ValidatableObject.class, null)).getPrimaryInterface()!= IdCdAuthorization.class)) {
            // The XSI namespace and the subtype's namespace must be declared before
            // endNamespaceDecls so that the xsi:type attribute and its QName value can be prefixed
            // later.
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, false);
            // Table.reverseLookup0 yields the QName of the held object's type; its URI and prefix
            // are declared here and printed as the attribute value below.
            context.getNamespaceContext().declareNamespace(Table.reverseLookup0(_ValueObject).getNamespaceURI(), Table.reverseLookup0(_ValueObject).getPrefix(), false);
        }
        // Lets the child declare the namespaces it needs before the declaration window closes.
        context.childAsURIs(((JAXBObject) _ValueObject), "ValueObject");
        context.endNamespaceDecls();
        if ((((ValidatableObject)ProxyGroup.blindWrap(_ValueObject, ValidatableObject.class, null)).getPrimaryInterface()!= IdCdAuthorization.class)) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            // printQName formats the type name using the prefixes just declared, so this must come
            // after the declarations above.
            context.text(javax.xml.bind.DatatypeConverter.printQName(Table.reverseLookup0(_ValueObject), context.getNamespaceContext()), "ValueObject");
            context.endAttribute();
        }
        // The child's attributes land on this same element, since no start tag is opened for the
        // child.
        context.childAsAttributes(((JAXBObject) _ValueObject), "ValueObject");
        context.endAttributes();
        // The child writes its content as this element's body, so the value object's fields appear
        // as direct children of this element.
        context.childAsBody(((JAXBObject) _ValueObject), "ValueObject");
        context.endElement();
    }

    /**
     * Empty because this element writes its own start tag, attributes and content inside
     * serializeBody, and adds nothing to a parent's attribute list.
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
        return IdCdAuthorizationElem.class;
    }
    private static Grammar schemaFragment;

    /**
     * The grammar is deserialized on the first call and kept in the static field, so later calls
     * and other instances reuse it. Each call wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States are 0, the element's start tag is expected; 1, inside the element before the content
     * is handed off; 2, the child has finished and the end tag is expected; 3, done, and every
     * later event goes back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing in a given state instead of 0, for example 1 when the start
         * tag has already been consumed elsewhere.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return IdCdAuthorizationElemImpl.this;
        }

        /**
         * The names are compared with ==, so they match only when the parser hands in the same
         * string instances as these literals.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            Class child;
            switch (state) {
                case  0 :
                    if (("IdCdAuthorizationElem" == ___local)&&("http://nyx.dip.jp/base/model/authorization" == ___uri)) {
                        // The element's attributes are pushed so that lookup1 can find xsi:type in
                        // them and the child handler can read them; leaveElement pops them in
                        // state 2.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                // Once the element is finished, any further start tag belongs to the parent, so
                // the event is passed back up.
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    // An xsi:type attribute, if present, picks the class to build ahead of any
                    // name matching.
                    child = lookup1();
                    if (child!= null) {
                        IdCdAuthorizationElemImpl.this._ValueObject = ((IdCdAuthorization) spawnChildFromEnterElement(child, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // Each recognised child name spawns the same IdCdAuthorizationImpl with return
                    // state 2, and so does any other name through the fallback at the end of this
                    // case. The child handler then consumes this start tag.
                    if (("extension" == ___local)&&("" == ___uri)) {
                        IdCdAuthorizationElemImpl.this._ValueObject = ((IdCdAuthorizationImpl) spawnChildFromEnterElement(IdCdAuthorizationImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("root" == ___local)&&("" == ___uri)) {
                        IdCdAuthorizationElemImpl.this._ValueObject = ((IdCdAuthorizationImpl) spawnChildFromEnterElement(IdCdAuthorizationImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("regstry_time" == ___local)&&("" == ___uri)) {
                        IdCdAuthorizationElemImpl.this._ValueObject = ((IdCdAuthorizationImpl) spawnChildFromEnterElement(IdCdAuthorizationImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("update_time" == ___local)&&("" == ___uri)) {
                        IdCdAuthorizationElemImpl.this._ValueObject = ((IdCdAuthorizationImpl) spawnChildFromEnterElement(IdCdAuthorizationImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("comment" == ___local)&&("" == ___uri)) {
                        IdCdAuthorizationElemImpl.this._ValueObject = ((IdCdAuthorizationImpl) spawnChildFromEnterElement(IdCdAuthorizationImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("activity" == ___local)&&("" == ___uri)) {
                        IdCdAuthorizationElemImpl.this._ValueObject = ((IdCdAuthorizationImpl) spawnChildFromEnterElement(IdCdAuthorizationImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("status" == ___local)&&("" == ___uri)) {
                        IdCdAuthorizationElemImpl.this._ValueObject = ((IdCdAuthorizationImpl) spawnChildFromEnterElement(IdCdAuthorizationImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("validtime_start" == ___local)&&("" == ___uri)) {
                        IdCdAuthorizationElemImpl.this._ValueObject = ((IdCdAuthorizationImpl) spawnChildFromEnterElement(IdCdAuthorizationImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("validtime_end" == ___local)&&("" == ___uri)) {
                        IdCdAuthorizationElemImpl.this._ValueObject = ((IdCdAuthorizationImpl) spawnChildFromEnterElement(IdCdAuthorizationImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("person" == ___local)&&("" == ___uri)) {
                        IdCdAuthorizationElemImpl.this._ValueObject = ((IdCdAuthorizationImpl) spawnChildFromEnterElement(IdCdAuthorizationImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("place" == ___local)&&("" == ___uri)) {
                        IdCdAuthorizationElemImpl.this._ValueObject = ((IdCdAuthorizationImpl) spawnChildFromEnterElement(IdCdAuthorizationImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("role" == ___local)&&("" == ___uri)) {
                        IdCdAuthorizationElemImpl.this._ValueObject = ((IdCdAuthorizationImpl) spawnChildFromEnterElement(IdCdAuthorizationImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // Any other element is also handed to a new IdCdAuthorizationImpl, so in state
                    // 1 no start tag reaches the superclass.
                    IdCdAuthorizationElemImpl.this._ValueObject = ((IdCdAuthorizationImpl) spawnChildFromEnterElement(IdCdAuthorizationImpl.class, 2, ___uri, ___local, ___qname, __atts));
                    return ;
                default:
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Returns null when no xsi:type attribute was pushed. Otherwise the attribute is eaten, so
         * the child never sees it, and its value is mapped to a class through Table.lookup0.
         */
        private Class lookup1()
            throws SAXException
        {
            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx >= 0) {
                return Table.lookup0(context.eatAttribute(idx), context);
            } else {
                return null;
            }
        }

        /**
         * State 1 here means the element closed with no content: the child is still spawned, so an
         * empty element yields a new value object rather than keeping the old one.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            Class child;
            switch (state) {
                case  1 :
                    child = lookup1();
                    if (child!= null) {
                        IdCdAuthorizationElemImpl.this._ValueObject = ((IdCdAuthorization) spawnChildFromLeaveElement(child, 2, ___uri, ___local, ___qname));
                        return ;
                    }
                    IdCdAuthorizationElemImpl.this._ValueObject = ((IdCdAuthorizationImpl) spawnChildFromLeaveElement(IdCdAuthorizationImpl.class, 2, ___uri, ___local, ___qname));
                    return ;
                // The end tag is accepted only after the child has returned (state 2); it pops the
                // attributes pushed in state 0 and moves to state 3.
                case  2 :
                    if (("IdCdAuthorizationElem" == ___local)&&("http://nyx.dip.jp/base/model/authorization" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                // After completion, end tags belong to enclosing elements.
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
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
                // An attribute event inside the element, outside xsi:type, is treated as part of
                // the value object and starts the child, which then reads it.
                case  1 :
                    IdCdAuthorizationElemImpl.this._ValueObject = ((IdCdAuthorizationImpl) spawnChildFromEnterAttribute(IdCdAuthorizationImpl.class, 2, ___uri, ___local, ___qname));
                    return ;
                default:
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    IdCdAuthorizationElemImpl.this._ValueObject = ((IdCdAuthorizationImpl) spawnChildFromLeaveAttribute(IdCdAuthorizationImpl.class, 2, ___uri, ___local, ___qname));
                    return ;
                default:
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in state 1 starts the child as other events do. Text in any state other than 1 or 3
         * is ignored here rather than passed to the superclass.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    case  1 :
                        Class child = lookup1();
                        if (child!= null) {
                            IdCdAuthorizationElemImpl.this._ValueObject = ((IdCdAuthorization) spawnChildFromText(child, 2, value));
                            return ;
                        }
                        IdCdAuthorizationElemImpl.this._ValueObject = ((IdCdAuthorizationImpl) spawnChildFromText(IdCdAuthorizationImpl.class, 2, value));
                        return ;
                    default:
                        break;
                }
            } catch (RuntimeException e) {
                // Runtime failures from spawning or converting the text are reported through the
                // handler's text-error path instead of escaping as unchecked exceptions.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}

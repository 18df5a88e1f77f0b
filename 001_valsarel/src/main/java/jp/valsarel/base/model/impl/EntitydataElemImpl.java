/*
 * Wraps one Entitydata value as the EntitydataElem element of the entitydata namespace, and
 * forwards every data accessor to that held value object. serializeBody writes the wrapper's start
 * tag and then lets the value object add its namespace declarations, attributes and body, in that
 * order. Unmarshalling goes through the inner Unmarshaller, a state machine driven by element,
 * attribute and text events. It matches the wrapper, may consume an xsi:type attribute, and spawns
 * a child EntitydataImpl handler whose result replaces _ValueObject. It then hands control back to
 * its parent once the wrapper closes. The validator grammar is deserialized lazily into a static
 * field shared by all instances.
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

import jp.valsarel.base.model.Entitydata;
import jp.valsarel.base.model.EntitydataElem;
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
 * Holds no data fields of its own beyond _ValueObject, so every getter, setter, isSet and unset
 * call below reads or changes the wrapped object directly.
 */
public class EntitydataElemImpl implements EntitydataElem, Serializable, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private static final long serialVersionUID = 1L;
    /**
     * Starts as a fresh EntitydataImpl so the delegating accessors work before any set or
     * unmarshal; if setValueObject(null) is called, every delegating accessor then throws
     * NullPointerException, and serializeBody takes its type-mismatch branch.
     */
    protected Entitydata _ValueObject = new EntitydataImpl();
    public final static Class version = JAXBVersion.class;
    /**
     * Static and lazily filled by createRawValidator, so the grammar is deserialized once and then
     * reused by every instance.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return EntitydataElem.class;
    }

    /**
     * 要素名(URI)のゲッタです。
     * 
     */
    public String ____jaxb_ri____getNamespaceURI() {
        // Together with the local name below, this gives the element name that serializeBody
        // writes and that the Unmarshaller matches in state 0 and state 5, so a change here must
        // be made in those places too.
        return "http://nyx.dip.jp/base/model/entitydata";
    }

    /**
     * 要素名(ローカル要素名)のゲッタです。
     * 
     */
    public String ____jaxb_ri____getLocalName() {
        return "EntitydataElem";
    }

    public Entitydata getValueObject() {
        return _ValueObject;
    }

    /**
     * Stores the reference as given, without a copy, so later changes made through the caller's
     * reference show up in this wrapper and in its serialized output.
     */
    public void setValueObject(Entitydata value) {
        _ValueObject = value;
    }

    /**
     * From here to createUnmarshaller each property has a get, set, isSet and unset method, and
     * each one only forwards to _ValueObject; whether a property counts as set is decided entirely
     * by the wrapped object.
     */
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

    public String getHashcode() {
        return _ValueObject.getHashcode();
    }

    public void setHashcode(String value) {
        _ValueObject.setHashcode(value);
    }

    public boolean isSetHashcode() {
        return _ValueObject.isSetHashcode();
    }

    public void unsetHashcode() {
        _ValueObject.unsetHashcode();
    }

    public Object getEncodeddata() {
        return _ValueObject.getEncodeddata();
    }

    public void setEncodeddata(Object value) {
        _ValueObject.setEncodeddata(value);
    }

    public boolean isSetEncodeddata() {
        return _ValueObject.isSetEncodeddata();
    }

    public void unsetEncodeddata() {
        _ValueObject.unsetEncodeddata();
    }

    public String getName() {
        return _ValueObject.getName();
    }

    public void setName(String value) {
        _ValueObject.setName(value);
    }

    public boolean isSetName() {
        return _ValueObject.isSetName();
    }

    public void unsetName() {
        _ValueObject.unsetName();
    }

    public String getReference() {
        return _ValueObject.getReference();
    }

    public void setReference(String value) {
        _ValueObject.setReference(value);
    }

    public boolean isSetReference() {
        return _ValueObject.isSetReference();
    }

    public void unsetReference() {
        _ValueObject.unsetReference();
    }

    public String getMedia() {
        return _ValueObject.getMedia();
    }

    public void setMedia(String value) {
        _ValueObject.setMedia(value);
    }

    public boolean isSetMedia() {
        return _ValueObject.isSetMedia();
    }

    public void unsetMedia() {
        _ValueObject.unsetMedia();
    }

    /**
     * The returned handler belongs to this instance: as it parses, it assigns the value object it
     * builds to this object's _ValueObject.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Opens the wrapper element first; the value object then has three passes below, each
        // bounded by a serializer call that closes one phase of the start tag.
        context.startElement("http://nyx.dip.jp/base/model/entitydata", "EntitydataElem");
        // The first pass collects the namespace declarations the value object needs; they must all
        // be declared before endNamespaceDecls, or later attributes and body could use prefixes
        // that were never declared.
        if (_ValueObject instanceof Entitydata) {
            context.childAsURIs(((JAXBObject) _ValueObject), "ValueObject");
        } else {
            if (_ValueObject instanceof Entitydata) {
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                context.childAsURIs(((JAXBObject) _ValueObject), "ValueObject");
            } else {
                // A value that is not an Entitydata, including null (instanceof is false for
                // null), ends up here, and what happens next is up to
                // Util.handleTypeMismatchError.
                Util.handleTypeMismatchError(context, this, "ValueObject", _ValueObject);
            }
        }
        context.endNamespaceDecls();
        if (_ValueObject instanceof Entitydata) {
            // The second pass writes the value object's attributes onto the wrapper's own start
            // tag; it has to come after endNamespaceDecls and before endAttributes.
            context.childAsAttributes(((JAXBObject) _ValueObject), "ValueObject");
        } else {
            if (_ValueObject instanceof Entitydata) {
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                context.text(DatatypeConverter.printQName(new QName("http://nyx.dip.jp/base/model/entitydata", "Entitydata"), context.getNamespaceContext()), null);
                context.endAttribute();
                context.childAsAttributes(((JAXBObject) _ValueObject), "ValueObject");
            } else {
                Util.handleTypeMismatchError(context, this, "ValueObject", _ValueObject);
            }
        }
        context.endAttributes();
        if (_ValueObject instanceof Entitydata) {
            // The third pass writes the value object's child content inside the wrapper, after the
            // start tag has been closed by endAttributes.
            context.childAsBody(((JAXBObject) _ValueObject), "ValueObject");
        } else {
            if (_ValueObject instanceof Entitydata) {
                context.childAsBody(((JAXBObject) _ValueObject), "ValueObject");
            } else {
                Util.handleTypeMismatchError(context, this, "ValueObject", _ValueObject);
            }
        }
        context.endElement();
    }

    /**
     * Writes nothing, because the wrapper's attributes and namespace declarations are all emitted
     * inside serializeBody, within its own start tag; the same holds for serializeURIs below.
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
        return EntitydataElem.class;
    }

    /**
     * Builds the grammar only on the first call and then wraps the shared grammar in a new
     * REDocumentDeclaration on each call, so each caller gets its own declaration object.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States as used below: 0 waits for the wrapper start tag; 1 is inside the wrapper with its
     * attributes pushed; 2 is inside an xsi:type attribute; 3 has read its text; 4 follows the end
     * of xsi:type; 5 waits for the wrapper end tag after the child has been spawned; 6 means the
     * wrapper is closed and events go back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            // The base class supplies the context and state fields that every handler method below
            // reads and changes.
            super(context, "-------");
        }

        /**
         * Lets a caller begin part-way through the machine; for example, startState 1 skips
         * matching the wrapper start tag and goes straight to reading its content.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the outer wrapper instance, which is the object whose _ValueObject this handler
         * fills.
         */
        public Object owner() {
            return (jp.valsarel.base.model.impl.EntitydataElemImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Names are compared with == (identity), so a match needs the same String
                    // instances as these literals, which in practice means interned strings from
                    // the parser.
                    if (("EntitydataElem" == ___local)&&("http://nyx.dip.jp/base/model/entitydata" == ___uri)) {
                        // Saves the wrapper's attributes so that later states can look up xsi:type
                        // through getAttribute; they are popped again in leaveElement state 5.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    // Each of the seven known child names with an empty namespace starts the
                    // Entitydata content: a child EntitydataImpl handler is spawned, and 5 is
                    // passed as the state to resume in once that child is done.
                    if (("hashcode" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("name" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("media" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("encodeddata" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("reference" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("regstry_time" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("update_time" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    {
                        int attIdx;
                        // Used for an element with none of the known names: if the wrapper carries
                        // xsi:type, the attribute is consumed and the same event is sent again to
                        // whatever handler is current; if not, the element is still taken as the
                        // start of Entitydata content.
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        } else {
                            _ValueObject = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 5, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                    }
                // After xsi:type has been handled, every element starts the value object: the
                // seven named checks and the fallback call at the end all do the same spawn with
                // resume state 5.
                case  4 :
                    if (("hashcode" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("name" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("media" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("encodeddata" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("reference" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("regstry_time" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("update_time" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _ValueObject = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 5, ___uri, ___local, ___qname, __atts));
                    return ;
                case  6 :
                    // The wrapper has already closed, so this event belongs to the enclosing
                    // content and control goes back to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Events that no case accepts, such as an unexpected element in state 0 or any element
            // in states 2, 3 or 5, are passed to the base class.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                // Reached when the wrapper ends with no content, as in <EntitydataElem/>; without
                // xsi:type, a value object is still spawned from the end event, so _ValueObject is
                // replaced even though there was no child data.
                case  1 :
                    {
                        int attIdx;
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        } else {
                            _ValueObject = ((EntitydataImpl) spawnChildFromLeaveElement((EntitydataImpl.class), 5, ___uri, ___local, ___qname));
                            return ;
                        }
                    }
                case  4 :
                    _ValueObject = ((EntitydataImpl) spawnChildFromLeaveElement((EntitydataImpl.class), 5, ___uri, ___local, ___qname));
                    return ;
                case  5 :
                    // Closes the wrapper only when the end tag matches the same name and namespace
                    // as in state 0, and pops the attributes pushed there, which keeps the
                    // context's attribute stack balanced before moving to state 6.
                    if (("EntitydataElem" == ___local)&&("http://nyx.dip.jp/base/model/entitydata" == ___uri)) {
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
                case  1 :
                    // An xsi:type attribute on the wrapper moves to state 2 so that its text is
                    // read as the type name; any other attribute is handed to a new value object
                    // as its first content.
                    if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 2;
                        return ;
                    }
                    _ValueObject = ((EntitydataImpl) spawnChildFromEnterAttribute((EntitydataImpl.class), 5, ___uri, ___local, ___qname));
                    return ;
                case  4 :
                    _ValueObject = ((EntitydataImpl) spawnChildFromEnterAttribute((EntitydataImpl.class), 5, ___uri, ___local, ___qname));
                    return ;
                case  6 :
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
                    {
                        int attIdx;
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        } else {
                            _ValueObject = ((EntitydataImpl) spawnChildFromLeaveAttribute((EntitydataImpl.class), 5, ___uri, ___local, ___qname));
                            return ;
                        }
                    }
                case  3 :
                    // The end of the xsi:type attribute moves the machine to state 4, from which
                    // the next element, attribute or text starts the value object.
                    if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 4;
                        return ;
                    }
                    break;
                case  4 :
                    _ValueObject = ((EntitydataImpl) spawnChildFromLeaveAttribute((EntitydataImpl.class), 5, ___uri, ___local, ___qname));
                    return ;
                case  6 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // Any RuntimeException raised while spawning a child or handling text goes to
            // handleUnexpectedTextException together with the text that caused it, rather than
            // escaping from this method.
            try {
                switch (state) {
                    case  1 :
                        {
                            int attIdx;
                            attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            } else {
                                _ValueObject = ((EntitydataImpl) spawnChildFromText((EntitydataImpl.class), 5, value));
                                return ;
                            }
                        }
                    // The xsi:type text is passed over, and only the state moves on to 3; the type
                    // name it holds is not used to choose a class, since EntitydataImpl is always
                    // spawned.
                    case  2 :
                        state = 3;
                        return ;
                    case  4 :
                        // Text right after xsi:type is treated as the first content of the value
                        // object and goes to a newly spawned EntitydataImpl handler.
                        _ValueObject = ((EntitydataImpl) spawnChildFromText((EntitydataImpl.class), 5, value));
                        return ;
                    case  6 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}

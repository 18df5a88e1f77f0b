/*
 * Wraps an ActivityCdList value as a named XML element for JAXB. The element accessors pass
 * straight through to the held list, and serializeBody writes the element tag around the list's
 * own namespaces, attributes and body. The inner Unmarshaller rebuilds the list from SAX events as
 * a state machine over its int state field. State 0 waits for the opening tag, 1 looks for an
 * optional xsi:type attribute or the first child, 2 to 4 step through that attribute, 5 waits for
 * the closing tag, and 6 passes every later event back to the parent handler. The list content
 * itself is parsed by a spawned ActivityCdListImpl handler, whose result replaces _ValueObject.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.DatatypeConverter;
import javax.xml.namespace.QName;

import jp.valsarel.base.model.ActivityCdList;
import jp.valsarel.base.model.ActivityCdListElem;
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

public class ActivityCdListElemImpl implements ActivityCdListElem, Serializable, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    private static final long serialVersionUID = 1L;

    /**
     * The wrapped list that every accessor and serializer call works on; it starts as a fresh
     * ActivityCdListImpl and is replaced when a document is unmarshalled.
     */
    protected ActivityCdList _ValueObject;

    public static final Class version = JAXBVersion.class;

    //constructor
    public ActivityCdListElemImpl() {
        // Creating the list here means getActivityCdElem and the isSet/unset calls have a target
        // on a new instance; after setValueObject(null) they throw NullPointerException instead.
        this._ValueObject = new ActivityCdListImpl();
    }

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return ActivityCdListElem.class;
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "http://nyx.dip.jp/base/model/codesystem";
    }

    public String ____jaxb_ri____getLocalName() {
        return "ActivityCdListElem";
    }

    /**
     * Returns the held list object itself, so changes made through it show up in this element.
     */
    public ActivityCdList getValueObject() {
        return _ValueObject;
    }

    public void setValueObject(ActivityCdList value) {
        _ValueObject = value;
    }

    /**
     * Delegates to the wrapped list, so the returned List is whatever that list hands out, not a
     * copy made here.
     */
    public List getActivityCdElem() {
        return  _ValueObject.getActivityCdElem();
    }

    /**
     * Check to see if this property has been explicitly set.
     * 
     * @return
     *     true if this property has been explicitly set.
     */
    public boolean isSetActivityCdElem() {
        return  _ValueObject.isSetActivityCdElem();
    }

    /**
     * Unset this property. 
     */
    public void unsetActivityCdElem() {
         _ValueObject.unsetActivityCdElem();
    }

    /**
     * Each call returns a new handler bound to this instance, so unmarshalling fills this object
     * rather than creating another one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ActivityCdListElemImpl.Unmarshaller(context);
    }

    /**
     * Writes the parts in the order the serializer needs: the element start, then the child's
     * namespace URIs, then endNamespaceDecls, then the child's attributes, then endAttributes,
     * then the child's body, then endElement. A null or foreign _ValueObject fails every
     * instanceof test and is reported through Util.handleTypeMismatchError at each of the three
     * stages.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
        context.startElement("http://nyx.dip.jp/base/model/codesystem", "ActivityCdListElem");
        if(_ValueObject instanceof ActivityCdList) {
            context.childAsURIs(((JAXBObject)_ValueObject), "ValueObject");
        } else
        if(_ValueObject instanceof ActivityCdList) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance",null,true);
            context.childAsURIs(((JAXBObject)_ValueObject), "ValueObject");
        } else {
            Util.handleTypeMismatchError(context,this,"ValueObject",_ValueObject);
        }
        // Namespace declarations must be closed before any attribute is written, so this sits
        // between the URI pass and the attribute pass.
        context.endNamespaceDecls();
        if(_ValueObject instanceof ActivityCdList) {
            context.childAsAttributes(((JAXBObject)_ValueObject), "ValueObject");
        } else
        if(_ValueObject instanceof ActivityCdList) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance","type");
            context.text(DatatypeConverter.printQName(new QName("http://nyx.dip.jp/base/model/codesystem","ActivityCdList"),context.getNamespaceContext()),null);
            context.endAttribute();
            context.childAsAttributes(((JAXBObject)_ValueObject), "ValueObject");
        } else {
            Util.handleTypeMismatchError(context,this,"ValueObject",_ValueObject);
        }
        // Closes the attribute section so that the child's body that follows becomes element
        // content.
        context.endAttributes();
        if(_ValueObject instanceof ActivityCdList) {
            context.childAsBody(((JAXBObject)_ValueObject), "ValueObject");
        } else
        if(_ValueObject instanceof ActivityCdList) {
            context.childAsBody(((JAXBObject)_ValueObject), "ValueObject");
        } else {
            Util.handleTypeMismatchError(context,this,"ValueObject",_ValueObject);
        }
        context.endElement();
    }

    /**
     * Left empty because this element adds no attributes or namespace URIs of its own to an
     * enclosing element; all of its output comes from serializeBody.
     */
    public void serializeAttributes(XMLSerializer context) throws SAXException {

    }

    public void serializeURIs(XMLSerializer context) throws SAXException {

    }

    public Class getPrimaryInterface() {
        return (ActivityCdListElem.class);
    }

    /**
     * Deserializes the grammar once into the static schemaFragment and then reuses it, wrapping it
     * in a new REDocumentDeclaration on each call.
     */
    public DocumentDeclaration createRawValidator() {
        if(schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }
    private static Grammar schemaFragment;

    /**
     * Event handler whose state field decides how each SAX callback is routed, whether it consumes
     * the event, spawns the list's handler, or returns to the parent.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller resume parsing partway through, for example at state 5 when only the
         * closing tag is still expected.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (Object) ActivityCdListElemImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException {
            switch (state) {
                // Only the wrapper's own start tag is accepted here; its attributes are pushed so
                // that state 1 can look up xsi:type among them.
                case  0:
                    if((("ActivityCdListElem")==___local)&&("http://nyx.dip.jp/base/model/codesystem"==___uri)) {
                        context.pushAttributes(__atts, false);
                        state = (1) ;
                        return;
                    }
                    break;
                // The first child element starts the list's handler at once. Any other event first
                // checks for a pending xsi:type attribute, and failing that still hands the event
                // to a new list handler.
                case  1:
                    if((("ActivityCdElem")==___local)&&("http://nyx.dip.jp/base/model/codesystem"==___uri)
                        ) {
                        // The 5 given to the spawn call is the state this handler continues in
                        // once the child handler finishes, where only the closing wrapper tag is
                        // handled.
                        _ValueObject = (ActivityCdListImpl)spawnChildFromEnterElement(ActivityCdListImpl.class,5,___uri,___local,___qname,__atts);
                        return;
                    }
                    if((("ActivityCdElem")==___local)&&("http://nyx.dip.jp/base/model/codesystem"==___uri)
                        ) {
                        _ValueObject = (ActivityCdListImpl)spawnChildFromEnterElement(ActivityCdListImpl.class,5,___uri,___local,___qname,__atts);
                        return;
                    }
                    // getAttribute returns an index, or a negative value when the attribute is
                    // absent. Consuming it drives the attribute callbacks below through states 2,
                    // 3 and 4 before the same event is passed on again to the now current handler.
                    int ___authState = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance","type");
                    if(___authState >=0) {
                        context.consumeAttribute(___authState);
                        context.getCurrentHandler().enterElement(___uri,___local,___qname,__atts);
                        return;
                    }
                    _ValueObject = (ActivityCdListImpl)spawnChildFromEnterElement(ActivityCdListImpl.class,5,___uri,___local,___qname,__atts);
                    return;
                // Reached after an xsi:type attribute has been fully read; any event now starts
                // the list's handler without further checks.
                case  4:
                    if((("ActivityCdElem")==___local)&&("http://nyx.dip.jp/base/model/codesystem"==___uri)
                        ) {
                        _ValueObject = (ActivityCdListImpl)spawnChildFromEnterElement(ActivityCdListImpl.class,5,___uri,___local,___qname,__atts);
                        return;
                    }
                    if((("ActivityCdElem")==___local)&&("http://nyx.dip.jp/base/model/codesystem"==___uri)
                        ) {
                        _ValueObject = (ActivityCdListImpl)spawnChildFromEnterElement(ActivityCdListImpl.class,5,___uri,___local,___qname,__atts);
                        return;
                    }
                    _ValueObject = (ActivityCdListImpl)spawnChildFromEnterElement(ActivityCdListImpl.class,5,___uri,___local,___qname,__atts);
                    return;
                // After the closing tag, events belong to the enclosing element, so they are
                // passed back to the parent handler.
                case  6:
                    revertToParentFromEnterElement(___uri,___local,___qname,__atts);
                    return;
            }
            // Events that match no case go to the base class, which handles them as unexpected.
            super.enterElement(___uri,___local,___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException {
            switch (state) {
                case  1:
                    int ___authState = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance","type");
                    if(___authState >=0) {
                        context.consumeAttribute(___authState);
                        context.getCurrentHandler().leaveElement(___uri,___local,___qname);
                        return;
                    }
                    _ValueObject = (ActivityCdListImpl)spawnChildFromLeaveElement(ActivityCdListImpl.class,5,___uri,___local,___qname);
                    return;
                case  4:
                    _ValueObject = (ActivityCdListImpl)spawnChildFromLeaveElement(ActivityCdListImpl.class,5,___uri,___local,___qname);
                    return;
                // Pops the attributes pushed in state 0, so the attribute stack stays balanced for
                // the parent.
                case  5:
                    if((("ActivityCdListElem")==___local)&&("http://nyx.dip.jp/base/model/codesystem"==___uri)
                        ) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;
                case  6:
                    revertToParentFromLeaveElement(___uri,___local,___qname);
                    return;
            }
            super.leaveElement(___uri,___local,___qname);
        }

        /**
         * Only xsi:type is treated as this element's own attribute; any other attribute in state 1
         * starts the list's handler, which then receives that attribute.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException {
            switch (state) {
                case  1:
                    if((("type")==___local)&&("http://www.w3.org/2001/XMLSchema-instance"==___uri)
                        ) {
                        state = (2) ;
                        return;
                    }
                    _ValueObject = (ActivityCdListImpl)spawnChildFromEnterAttribute(ActivityCdListImpl.class,5,___uri,___local,___qname);
                    return;
                case  4:
                    _ValueObject = (ActivityCdListImpl)spawnChildFromEnterAttribute(ActivityCdListImpl.class,5,___uri,___local,___qname);
                    return;
                case  6:
                    revertToParentFromEnterAttribute(___uri,___local,___qname);
                    return;
            }
            super.enterAttribute(___uri,___local,___qname);
        }

        /**
         * Closing the xsi:type attribute in state 3 moves to state 4, so the next event builds the
         * list.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException {
            switch (state) {
                case  3:
                    if((("type")==___local)&&("http://www.w3.org/2001/XMLSchema-instance"==___uri)
                        ) {
                        state = (4);
                        return;
                    }
                    break;
                case  1:
                    int ___authState = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance","type");
                    if(___authState >=0) {
                        context.consumeAttribute(___authState);
                        context.getCurrentHandler().leaveAttribute(___uri,___local,___qname);
                        return;
                    }
                    _ValueObject = (ActivityCdListImpl)spawnChildFromLeaveAttribute(ActivityCdListImpl.class,5,___uri,___local,___qname);
                    return;
                case  4:
                    _ValueObject = (ActivityCdListImpl)spawnChildFromLeaveAttribute(ActivityCdListImpl.class,5,___uri,___local,___qname);
                    return;
                case  6:
                    revertToParentFromLeaveAttribute(___uri,___local,___qname);
                    return;
            }
            super.leaveAttribute(___uri,___local,___qname);
        }

        /**
         * Text errors raised as RuntimeException are routed to handleUnexpectedTextException
         * instead of propagating out of the SAX callback.
         */
        public void handleText(String value)
            throws SAXException {
            try {
            switch (state) {
                // The xsi:type value is not stored; reading it only moves the machine from 2 to 3,
                // and the list type is always ActivityCdListImpl.
                case  2:
                    state = (3);
                    return;
                // Text arriving before any child behaves like the other state 1 events: either the
                // pending xsi:type is replayed first, or the list handler is spawned with this
                // text.
                case  1:
                    int ___authState = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance","type");
                    if(___authState >=0) {
                        context.consumeAttribute(___authState);
                        context.getCurrentHandler().text(value);
                        return;
                    }
                    _ValueObject = (ActivityCdListImpl)spawnChildFromText(ActivityCdListImpl.class,5,value);
                    return;
                case  4:
                    _ValueObject = (ActivityCdListImpl)spawnChildFromText(ActivityCdListImpl.class,5,value);
                    return;
                case  6:
                    revertToParentFromText(value);
                    return;
            }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}

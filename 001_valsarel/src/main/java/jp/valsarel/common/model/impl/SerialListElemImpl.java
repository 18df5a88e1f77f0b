/*
 * Wraps a SerialList value as a named XML element: the list accessors pass through to the wrapped
 * object, serializeBody writes it out through an XMLSerializer, and the inner Unmarshaller
 * rebuilds it from SAX-style events. Serialization opens the element, then lets the wrapped object
 * emit its namespace declarations, then its attributes, then its body, closing each phase in that
 * order. Unmarshalling is a state machine. State 0 waits for this element's start tag, state 1
 * hands the content to a new SerialListImpl child handler, state 2 waits for the matching end tag,
 * and state 3 passes every later event back to the parent. An xsi:type attribute takes a side path
 * through states 4, 5 and 6 before the child is spawned.
 */
package jp.valsarel.common.model.impl;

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

import jp.valsarel.common.model.SerialList;
import jp.valsarel.common.model.SerialListElem;
import jp.valsarel.common.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.valsarel.common.model.impl.runtime.UnmarshallableObject;
import jp.valsarel.common.model.impl.runtime.UnmarshallingContext;
import jp.valsarel.common.model.impl.runtime.UnmarshallingEventHandler;
import jp.valsarel.common.model.impl.runtime.Util;
import jp.valsarel.common.model.impl.runtime.ValidatableObject;
import jp.valsarel.common.model.impl.runtime.XMLSerializable;
import jp.valsarel.common.model.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SerialListElemImpl implements jp.valsarel.common.model.SerialListElem, Serializable, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    private final static long serialVersionUID = 1L;
    /**
     * Starts as a new SerialListImpl, so the list accessors work before any setter call; the
     * accessors dereference this field directly, so it must not be set to null.
     */
    protected SerialList _ValueObject = new SerialListImpl();
    public static final java.lang.Class version = JAXBVersion.class;
    /**
     * Shared by all instances; filled on the first createRawValidator call and reused after that.
     */
    private static Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return SerialListElem.class;
    }

    /**
     * Together with the local name, this must match the strings that serializeBody writes and that
     * the unmarshaller compares in states 0 and 2.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "http://models.example/common/model/serial";
    }

    public String ____jaxb_ri____getLocalName() {
        return "SerialListElem";
    }

    public SerialList getValueObject() {
        return _ValueObject;
    }

    /**
     * The unmarshaller also replaces this field whenever it spawns a child, so a value set here is
     * overwritten when the object is unmarshalled.
     */
    public void setValueObject(SerialList value) {
        _ValueObject = value;
    }

    /**
     * リスト表現。
     * 
     */
    public List getList() {
        // Holds no list state of its own; isSetList and unsetList below also pass straight through
        // to the wrapped object.
        return _ValueObject.getList();
    }

    /**
     * リスト表現。
     * 
     * @return
     *     返値は, メソッドを起動したときにこのプロパティが存在するか否かを示す boolean 値
     */
    public boolean isSetList() {
        return _ValueObject.isSetList();
    }

    /**
     * リスト表現。
     * 
     */
    public void unsetList() {
        _ValueObject.unsetList();
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("http://models.example/common/model/serial", "SerialListElem");
        // The wrapped object writes its namespace URIs first, under the property name ValueObject;
        // a value of any other type is reported through Util.handleTypeMismatchError.
        if (_ValueObject instanceof SerialList) {
            context.childAsURIs(((JAXBObject) _ValueObject), "ValueObject");
        } else {
            if (_ValueObject instanceof SerialList) {
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                context.childAsURIs(((JAXBObject) _ValueObject), "ValueObject");
            } else {
                Util.handleTypeMismatchError(context, this, "ValueObject", _ValueObject);
            }
        }
        // Namespace declarations must be closed before any attribute is written, and attributes
        // must be closed before body content, so these end calls fix the order of the three
        // passes.
        context.endNamespaceDecls();
        if (_ValueObject instanceof SerialList) {
            context.childAsAttributes(((JAXBObject) _ValueObject), "ValueObject");
        } else {
            if (_ValueObject instanceof SerialList) {
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                context.text(DatatypeConverter.printQName(new QName("http://models.example/common/model/serial", "SerialList"), context.getNamespaceContext()), null);
                context.endAttribute();
                context.childAsAttributes(((JAXBObject) _ValueObject), "ValueObject");
            } else {
                Util.handleTypeMismatchError(context, this, "ValueObject", _ValueObject);
            }
        }
        context.endAttributes();
        if (_ValueObject instanceof SerialList) {
            // The third pass writes the wrapped object's child content inside this element, just
            // before the element is closed.
            context.childAsBody(((JAXBObject) _ValueObject), "ValueObject");
        } else {
            if (_ValueObject instanceof SerialList) {
                context.childAsBody(((JAXBObject) _ValueObject), "ValueObject");
            } else {
                Util.handleTypeMismatchError(context, this, "ValueObject", _ValueObject);
            }
        }
        context.endElement();
    }

    /**
     * Left empty because this element writes its own attributes and URIs inside serializeBody,
     * after its start tag, so nothing is added at the parent's level.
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
        return SerialListElem.class;
    }

    /**
     * The grammar is deserialized once and cached in schemaFragment; each call still returns a
     * fresh REDocumentDeclaration over that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller resume parsing at a given state instead of state 0, for example at 1 when
         * the start tag has already been consumed.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            // Returns the enclosing instance, which is the object whose _ValueObject this handler
            // fills.
            return SerialListElemImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  0 :
                    // Compares with == and not equals, so it only matches when the context passes
                    // in the same String instances as these literals.
                    if (("SerialListElem" == ___local)&&("http://models.example/common/model/serial" == ___uri)) {
                        // Keeps the element's attributes so later states can still look up
                        // xsi:type; they are popped again when the matching end tag arrives in
                        // state 2.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    if (("list" == ___local)&&("" == ___uri)) {
                        // A list child with no namespace is handed to a new SerialListImpl
                        // handler, with 2 as the state this handler takes once that child is done.
                        _ValueObject = ((SerialListImpl) spawnChildFromEnterElement((SerialListImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // If an xsi:type attribute is still waiting, it is consumed first. The
                    // attribute cases below move state 1 to 4, then 5, then 6, and the same
                    // start-tag event is then replayed to the current handler.
                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    // Any other start tag also goes to a SerialListImpl child, so that child
                    // decides whether the content is valid.
                    _ValueObject = ((SerialListImpl) spawnChildFromEnterElement((SerialListImpl.class), 2, ___uri, ___local, ___qname, __atts));
                    return ;
                case  6 :
                    // After xsi:type has been read, both branches spawn the same child, so the
                    // type name does not change which class is built.
                    if (("list" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((SerialListImpl) spawnChildFromEnterElement((SerialListImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _ValueObject = ((SerialListImpl) spawnChildFromEnterElement((SerialListImpl.class), 2, ___uri, ___local, ___qname, __atts));
                    return ;
                case  3 :
                    // State 3 means this element is finished; the event belongs to the parent
                    // handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Events that no case accepts, such as a foreign start tag in state 0, are left to the
            // superclass.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  1 :
                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    // An end tag in state 1 means the element had no content, but a child is still
                    // spawned so _ValueObject is built from that empty content.
                    _ValueObject = ((SerialListImpl) spawnChildFromLeaveElement((SerialListImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
                case  2 :
                    // Only this element's own end tag completes it; any other end tag in state 2
                    // falls through to the superclass.
                    if (("SerialListElem" == ___local)&&("http://models.example/common/model/serial" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  6 :
                    _ValueObject = ((SerialListImpl) spawnChildFromLeaveElement((SerialListImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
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
                    // Entering xsi:type in state 1 moves the state to 4; handleText then moves it
                    // to 5 and leaveAttribute moves it to 6. Any other attribute starts the child
                    // handler at once.
                    if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 4;
                        return ;
                    }
                    _ValueObject = ((SerialListImpl) spawnChildFromEnterAttribute((SerialListImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
                case  6 :
                    _ValueObject = ((SerialListImpl) spawnChildFromEnterAttribute((SerialListImpl.class), 2, ___uri, ___local, ___qname));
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
            int attIdx;
            switch (state) {
                case  1 :
                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    _ValueObject = ((SerialListImpl) spawnChildFromLeaveAttribute((SerialListImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
                case  5 :
                    // Leaving xsi:type in state 5 finishes the type detour, and the next event in
                    // state 6 spawns the child.
                    if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 6;
                        return ;
                    }
                    break;
                case  6 :
                    _ValueObject = ((SerialListImpl) spawnChildFromLeaveAttribute((SerialListImpl.class), 2, ___uri, ___local, ___qname));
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
                switch (state) {
                    case  1 :
                        // Same xsi:type check as in the element cases: text that arrives before
                        // the attribute is consumed is replayed after it.
                        int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        _ValueObject = ((SerialListImpl) spawnChildFromText((SerialListImpl.class), 2, value));
                        return ;
                    case  4 :
                        // The xsi:type value is skipped here; the text only moves the state from 4
                        // to 5.
                        state = 5;
                        return ;
                    case  6 :
                        _ValueObject = ((SerialListImpl) spawnChildFromText((SerialListImpl.class), 2, value));
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // Runtime exceptions from the text cases, for example from a failed value
                // conversion in the child, are handed to handleUnexpectedTextException instead of
                // being rethrown.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}

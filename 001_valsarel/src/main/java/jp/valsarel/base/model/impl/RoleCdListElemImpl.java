package jp.valsarel.base.model.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.DatatypeConverter;
import javax.xml.namespace.QName;

import jp.valsarel.base.model.RoleCdList;
import jp.valsarel.base.model.RoleCdListElem;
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

public class RoleCdListElemImpl implements RoleCdListElem, Serializable, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
    /**
     * The wrapped value starts as a new RoleCdListImpl, so the three delegating list methods work
     * before any setter call. If setValueObject is passed null, those delegating calls throw
     * NullPointerException, and serializeBody reports a type mismatch.
     */
    protected RoleCdList _ValueObject = new RoleCdListImpl();
    private static final long serialVersionUID = 1L;
    public static final Class version = JAXBVersion.class;
    /**
     * Static, so it is shared by every instance; createRawValidator fills it on its first call,
     * when it is still null.
     */
    private static Grammar schemaFragment;
    static Class roleCdListClass;
    static Class roleCdListElemClass;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (RoleCdListElem.class);
    }

    /**
     * Together with the local name below, this is the same element identity that serializeBody
     * writes and the unmarshaller matches.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "http://nyx.dip.jp/base/model/codesystem";
    }

    public String ____jaxb_ri____getLocalName() {
        return "RoleCdListElem";
    }

    public RoleCdList getValueObject() {
        return _ValueObject;
    }

    public void setValueObject(RoleCdList value) {
        _ValueObject = value;
    }

    /**
     * The result comes from whatever RoleCdList is wrapped at call time, so after setValueObject
     * these calls reach the new value.
     */
    @Override
	public List getRoleCdElem() {
        return _ValueObject.getRoleCdElem();
    }

    @Override
	public boolean isSetRoleCdElem() {
        return _ValueObject.isSetRoleCdElem();
    }

    @Override
	public void unsetRoleCdElem() {
        _ValueObject.unsetRoleCdElem();
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new RoleCdListElemImpl.Unmarshaller(context);
    }

    /**
     * XMLSerializer takes each element in three phases, in this order: namespace declarations,
     * then attributes, then body. endNamespaceDecls and endAttributes close the first two phases.
     * Each phase passes the wrapped value under the property name "ValueObject". If the value is
     * not a RoleCdList (for example null), Util.handleTypeMismatchError is called for that phase
     * instead.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
        context.startElement("http://nyx.dip.jp/base/model/codesystem", "RoleCdListElem");
        if (_ValueObject instanceof RoleCdList) {
            context.childAsURIs(((JAXBObject) _ValueObject), "ValueObject");
        } else {
            if (_ValueObject instanceof RoleCdList) {
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                context.childAsURIs(((JAXBObject) _ValueObject), "ValueObject");
            } else {
                Util.handleTypeMismatchError(context, this, "ValueObject", _ValueObject);
            }
        }
        context.endNamespaceDecls();
        if (_ValueObject instanceof RoleCdList) {
            context.childAsAttributes(((JAXBObject) _ValueObject), "ValueObject");
        } else {
            if (_ValueObject instanceof RoleCdList) {
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                context.text(DatatypeConverter.printQName(new QName("http://nyx.dip.jp/base/model/codesystem", "RoleCdList"), context.getNamespaceContext()), null);
                context.endAttribute();
                context.childAsAttributes(((JAXBObject) _ValueObject), "ValueObject");
            } else {
                Util.handleTypeMismatchError(context, this, "ValueObject", _ValueObject);
            }
        }
        context.endAttributes();
        if (_ValueObject instanceof RoleCdList) {
            context.childAsBody(((JAXBObject) _ValueObject), "ValueObject");
        } else {
            if (_ValueObject instanceof RoleCdList) {
                context.childAsBody(((JAXBObject) _ValueObject), "ValueObject");
            } else {
                Util.handleTypeMismatchError(context, this, "ValueObject", _ValueObject);
            }
        }
        context.endElement();
    }

    /**
     * Left empty because this element's tag, namespaces and attributes are all written inside
     * serializeBody.
     */
    public void serializeAttributes(XMLSerializer context) throws SAXException {
    }

    public void serializeURIs(XMLSerializer context) throws SAXException {
    }

    public Class getPrimaryInterface() {
        return (RoleCdListElem.class);
    }

    /**
     * The schema fragment is read only when the static field is still null. Every call still
     * returns a new REDocumentDeclaration built over the shared fragment.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * The states work like this. In 0 it waits for the RoleCdListElem start tag. In 1 it is inside
     * the element and decides how the child content begins. In 2 it waits for the closing tag
     * after a RoleCdListImpl child has been spawned. In 3 it is finished and passes every later
     * event back to its parent. States 4, 5 and 6 follow an xsi:type attribute: after its start,
     * after its text and after its end.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        static Class roleCdListImplClass;

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * The one-argument constructor runs first, so the given start state replaces whatever
         * state that constructor set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        @Override
		public Object owner() {
            // Returns the enclosing RoleCdListElemImpl, the instance whose _ValueObject this
            // handler fills.
            return (RoleCdListElemImpl.this);
        }

        @Override
		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // Names are compared with ==, which needs the context to pass interned strings. Equal
            // strings that are distinct objects would not match and would fall through to the base
            // class.
            switch (state) {
                case  0 :
                    if (("RoleCdListElem" == ___local)&&("http://nyx.dip.jp/base/model/codesystem" == ___uri)) {
                        // Pushing the attributes keeps them in reach of the state-1 lookups for
                        // xsi:type. popAttributes in state 2 takes them off again when the end tag
                        // arrives.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    if (("RoleCdElem" == ___local)&&("http://nyx.dip.jp/base/model/codesystem" == ___uri)) {
                        // The child RoleCdListImpl handler gets this same start event. The 2
                        // passed here is the state in which this handler next expects the closing
                        // RoleCdListElem tag.
                        _ValueObject = ((RoleCdListImpl)spawnChildFromEnterElement((RoleCdListImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("RoleCdElem" == ___local)&&("http://nyx.dip.jp/base/model/codesystem" == ___uri)) {
                        _ValueObject = ((RoleCdListImpl)spawnChildFromEnterElement((RoleCdListImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // A pending xsi:type attribute is dealt with before any child is spawned.
                    // consumeAttribute processes it, and the same event is then sent again to
                    // whichever handler is current.
                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        (context.getCurrentHandler()).enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    // A start tag with any other name still spawns the RoleCdListImpl child, so
                    // that child handler decides whether the content fits.
                    _ValueObject = ((RoleCdListImpl)spawnChildFromEnterElement((RoleCdListImpl.class), 2, ___uri, ___local, ___qname, __atts));
                    return ;
                // Once the xsi:type attribute has been read, the next element event starts the
                // child whatever its name.
                case  6 :
                    if (("RoleCdElem" == ___local)&&("http://nyx.dip.jp/base/model/codesystem" == ___uri)) {
                        _ValueObject = ((RoleCdListImpl)spawnChildFromEnterElement((RoleCdListImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("RoleCdElem" == ___local)&&("http://nyx.dip.jp/base/model/codesystem" == ___uri)) {
                        _ValueObject = ((RoleCdListImpl)spawnChildFromEnterElement((RoleCdListImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _ValueObject = ((RoleCdListImpl)spawnChildFromEnterElement((RoleCdListImpl.class), 2, ___uri, ___local, ___qname, __atts));
                    return ;
            }
            // Events that no state handles, such as a different start tag in state 0, go to the
            // base class.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        @Override
		public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                // An end tag right after the start tag (an element with no content) still creates
                // a RoleCdListImpl child, unless an xsi:type attribute is waiting to be consumed
                // first.
                case  1 :
                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        (context.getCurrentHandler()).leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    _ValueObject = ((RoleCdListImpl)spawnChildFromLeaveElement((RoleCdListImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
                // Only the matching end tag ends this element. The popAttributes call here
                // balances the pushAttributes call made in state 0.
                case  2 :
                    if (("RoleCdListElem" == ___local)&&("http://nyx.dip.jp/base/model/codesystem" == ___uri)) {
                        context.popAttributes();
                        // From now on, every event is handed back to the parent handler through
                        // the revertToParent methods.
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  6 :
                    _ValueObject = ((RoleCdListImpl)spawnChildFromLeaveElement((RoleCdListImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        @Override
		public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  6 :
                    _ValueObject = ((RoleCdListImpl)spawnChildFromEnterAttribute((RoleCdListImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
                case  1 :
                    // An xsi:type attribute moves the state to 4 instead of starting the child.
                    // Any other attribute is passed to a new RoleCdListImpl child.
                    if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 4;
                        return ;
                    }
                    _ValueObject = ((RoleCdListImpl)spawnChildFromEnterAttribute((RoleCdListImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        @Override
		public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                // Only the end of the xsi:type attribute moves on to state 6; any other attribute
                // end falls through to the base class.
                case  5 :
                    if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 6;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        (context.getCurrentHandler()).leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    _ValueObject = ((RoleCdListImpl)spawnChildFromLeaveAttribute((RoleCdListImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
                // After xsi:type, an attribute end is the first event of the child's content, so
                // it spawns the child.
                case  6 :
                    _ValueObject = ((RoleCdListImpl)spawnChildFromLeaveAttribute((RoleCdListImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        @Override
		public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                switch (state) {
                    // Text inside the element goes to the child the same way as an element event
                    // does: any pending xsi:type is consumed first, otherwise the text spawns the
                    // RoleCdListImpl child.
                    case  1 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            (context.getCurrentHandler()).text(value);
                            return ;
                        }
                        _ValueObject = ((RoleCdListImpl)spawnChildFromText((RoleCdListImpl.class), 2, value));
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    // The text value of xsi:type is not stored; receiving it only moves the state
                    // from 4 to 5.
                    case  4 :
                        state = 5;
                        return ;
                    case  6 :
                        _ValueObject = ((RoleCdListImpl)spawnChildFromText((RoleCdListImpl.class), 2, value));
                        return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException from handling text or creating the child goes to
                // handleUnexpectedTextException along with the text, so it does not propagate from
                // here unchanged.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}

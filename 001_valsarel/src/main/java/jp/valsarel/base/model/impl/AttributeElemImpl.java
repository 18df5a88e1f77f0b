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

import jp.valsarel.base.model.Attribute;
import jp.valsarel.base.model.AttributeElem;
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
 * Element class for AttributeElem; all properties are delegated to an inline Attribute value object.
 */
public class AttributeElemImpl implements AttributeElem, Serializable, RIElement, JAXBObject, UnmarshallableObject,
        XMLSerializable, ValidatableObject {
    /** Standard serialization version */
	private static final long serialVersionUID = 1L;

    /**
     * Holds every property of this element. It starts as a new AttributeImpl, so a freshly built
     * element answers getters without a null check. Unmarshalling replaces it with the
     * AttributeImpl spawned for the element's content, and the initial instance is discarded.
     */
    protected Attribute _ValueObject = new jp.valsarel.base.model.impl.AttributeImpl();

    public final static java.lang.Class version = (jp.valsarel.base.model.impl.JAXBVersion.class);

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return AttributeElem.class;
    }

    /**
     * This namespace and the local name below must match the literals written in serializeBody and
     * checked in state 0 of the Unmarshaller, or reading and writing would disagree.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "http://nyx.dip.jp/base/model/attribute";
    }

    public String ____jaxb_ri____getLocalName() {
        return "AttributeElem";
    }

    // Attribute ValueObject is " Inline 'jp.valsarel.base.model.Attribute' class."
    public Attribute getValueObject() {
        return _ValueObject;
    }

    /**
     * Swapping the value object changes what every delegating accessor reports. A null here makes
     * each of them throw NullPointerException, and makes serializeBody take its type-mismatch
     * branch.
     */
    public void setValueObject(Attribute value) {
        _ValueObject = value;
    }

    /**
     * This and every accessor down to unsetUse forward straight to _ValueObject. The wrapper keeps
     * no copy, so set/isSet/unset semantics are whatever the value object implements.
     */
    public String getType() {
        return _ValueObject.getType();
    }

    public void setType(String value) {
    	_ValueObject.setType(value);
    }

    public boolean isSetType() {
        return _ValueObject.isSetType();
    }

    public void unsetType() {
    	_ValueObject.unsetType();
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

    public List getPartElem() {
        return  _ValueObject.getPartElem();
    }

    public boolean isSetPartElem() {
        return _ValueObject.isSetPartElem();
    }

    public void unsetPartElem() {
    	_ValueObject.unsetPartElem();
    }

    public List getPathParts() {
        return _ValueObject.getPathParts();
    }

    public boolean isSetPathParts() {
        return _ValueObject.isSetPathParts();
    }

    public void unsetPathParts() {
        _ValueObject.unsetPathParts();
    }

    public String getUse() {
        return _ValueObject.getUse();
    }

    public void setUse(String value) {
        _ValueObject.setUse(value);
    }

    public boolean isSetUse() {
    	return _ValueObject.isSetUse();
    }

    public void unsetUse() {
        _ValueObject.unsetUse();
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        // Each call creates a new handler bound to this instance, so whatever it parses is stored
        // into this object's _ValueObject rather than returned.
        return new AttributeElemImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The start tag is opened here. The three passes that follow must run in order: namespace
        // declarations, then attributes, then body, because the serializer closes each phase with
        // endNamespaceDecls and endAttributes.
        context.startElement("http://nyx.dip.jp/base/model/attribute","AttributeElem");
        // A null _ValueObject fails instanceof, so null falls through to handleTypeMismatchError
        // instead of throwing a NullPointerException from the cast.
        if (_ValueObject instanceof Attribute) {
            context.childAsURIs(((JAXBObject) _ValueObject), "ValueObject");
        } else if (_ValueObject instanceof Attribute) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance",null,true);
            context.childAsURIs(((JAXBObject) _ValueObject), "ValueObject");
        } else {
            Util.handleTypeMismatchError(context,this,"ValueObject",_ValueObject);
        }
        // Closes namespace declarations after the value object has contributed its URIs, so its
        // attributes and children can use those prefixes.
        context.endNamespaceDecls();
        if (_ValueObject instanceof Attribute) {
            context.childAsAttributes(((JAXBObject) _ValueObject), "ValueObject");
        } else if (_ValueObject instanceof Attribute) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            context.text(DatatypeConverter.printQName(new QName("http://nyx.dip.jp/base/model/attribute","Attribute"),context.getNamespaceContext()),null);
            context.endAttribute();
            context.childAsAttributes(((JAXBObject) _ValueObject), "ValueObject");
        } else {
            Util.handleTypeMismatchError(context,this,"ValueObject",_ValueObject);
        }
        // Attribute output must finish before childAsBody writes child content into the element.
        context.endAttributes();
        if (_ValueObject instanceof Attribute) {
            context.childAsBody(((JAXBObject) _ValueObject), "ValueObject");
        } else if (_ValueObject instanceof Attribute) {
            context.childAsBody(((JAXBObject) _ValueObject), "ValueObject");
        } else {
            Util.handleTypeMismatchError(context,this,"ValueObject",_ValueObject);
        }
        // Closes the element opened at the start of serializeBody, so this method emits one
        // complete element on its own.
        context.endElement();
    }

    /**
     * Left empty because serializeBody writes this element's own start tag and attributes. When
     * nested, it adds nothing to the enclosing element's attribute list.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Empty for the same reason as serializeAttributes: this element's namespace declarations are
     * emitted inside its own start tag by serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (AttributeElem.class);
    }

    private static Grammar schemaFragment;

    /**
     * The grammar is deserialized only on the first call and cached in the static schemaFragment.
     * Each call still returns a new REDocumentDeclaration wrapping that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((
                ""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * The state machine works as follows. State 0 waits for the AttributeElem start tag. State 1
     * is inside it, before content. States 4, 5 and 6 follow the enter, text and leave events of
     * an xsi:type attribute. State 2 waits for the closing tag after the child handler returns.
     * State 3 hands every further event back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a handler start in the middle of the machine rather than at state 0. The public
         * constructor runs first, and state is overwritten afterwards.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            // Gives the unmarshalling context the element object that this handler fills in.
            return AttributeElemImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // Cases return when they handle an event. A case that breaks, or a state with no case,
            // falls to super.enterElement below.
            switch (state) {
                case  0 :
                    // == compares references, so this matches only when the parser hands over the
                    // identical String instances as these literals, not merely equal text.
                    if (("AttributeElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
                        // Pushes the element's attributes so later getAttribute and
                        // consumeAttribute calls see them. popAttributes in state 2 of
                        // leaveElement undoes this.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    // Every child name, and any unrecognised element, starts one AttributeImpl
                    // child handler with return state 2. All of the element's content therefore
                    // builds a single value object, whichever child comes first.
                    if (("type" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("use" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("path_parts" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("PartElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
                        _ValueObject = ((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("PartElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
                        _ValueObject = ((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("comment" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // For an unknown child, an xsi:type attribute on AttributeElem is consumed
                    // first. The same event is then re-dispatched through getCurrentHandler(), so
                    // it runs under whatever state that consumption leaves.
                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    } else {
                        _ValueObject = ((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                // The element is finished, so the event belongs to the parent. revertToParent
                // passes it on along with control.
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                // State 6 repeats state 1's child dispatch but skips the xsi:type check, because
                // that attribute has already been consumed.
                case  6 :
                    if (("type" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("use" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("path_parts" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("PartElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
                        _ValueObject = ((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("PartElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
                        _ValueObject = ((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("comment" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _ValueObject = ((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                    return ;
            }
            // Any unmatched case reaches the base handler, which decides how an unexpected element
            // is reported.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  1 :
                    // A closing tag in state 1 means AttributeElem had no content. An
                    // AttributeImpl is still spawned from this event, so _ValueObject is replaced
                    // even for an empty element.
                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    } else {
                        _ValueObject = ((AttributeImpl) spawnChildFromLeaveElement((jp.valsarel.base.model.impl.AttributeImpl.class), 2, ___uri, ___local, ___qname));
                        return ;
                    }
                case  2 :
                    // After the child handler returns in state 2, only the matching closing tag is
                    // accepted. It restores the attribute stack and moves to the terminal state 3.
                    if (("AttributeElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  6 :
                    _ValueObject = ((AttributeImpl) spawnChildFromLeaveElement((jp.valsarel.base.model.impl.AttributeImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    // Only xsi:type moves to state 4. Any other attribute starts the AttributeImpl
                    // child, which then owns the rest of the content.
                    if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 4;
                        return ;
                    }
                    _ValueObject = ((AttributeImpl) spawnChildFromEnterAttribute((jp.valsarel.base.model.impl.AttributeImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  6 :
                    _ValueObject = ((AttributeImpl) spawnChildFromEnterAttribute((jp.valsarel.base.model.impl.AttributeImpl.class), 2, ___uri, ___local, ___qname));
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
                    } else {
                        _ValueObject = ((AttributeImpl) spawnChildFromLeaveAttribute((jp.valsarel.base.model.impl.AttributeImpl.class), 2, ___uri, ___local, ___qname));
                        return ;
                    }
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  5 :
                    // The end of the xsi:type attribute moves to state 6, where content is handed
                    // to a new AttributeImpl.
                    if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 6;
                        return ;
                    }
                    break;
                case  6 :
                    _ValueObject = ((AttributeImpl) spawnChildFromLeaveAttribute((jp.valsarel.base.model.impl.AttributeImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // Unlike the other event methods, unmatched states here do not call super. Text in
            // states 0, 2 and 5 returns without effect.
            try {
                int attIdx;
                switch (state) {
                    case  1 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                        } else {
                            _ValueObject = ((AttributeImpl) spawnChildFromText((jp.valsarel.base.model.impl.AttributeImpl.class), 2, value));
                            return ;
                        }
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    // The text in state 4 is the xsi:type value. It is not stored or checked, and
                    // only advances the machine to state 5.
                    case  4 :
                        state = 5;
                        return ;
                    case  6 :
                        _ValueObject = ((AttributeImpl) spawnChildFromText((jp.valsarel.base.model.impl.AttributeImpl.class), 2, value));
                        return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown while processing text, including one from a spawned
                // child, is handed to handleUnexpectedTextException together with the offending
                // value.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}

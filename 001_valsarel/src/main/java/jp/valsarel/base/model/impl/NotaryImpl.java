/*
 * Maps a Notary XML element to and from Java objects: its inherited NotaryId content comes first,
 * followed by a list of AttributeElem entries kept in _AttributeElem. Serialization walks that
 * list in three passes, one each for namespace URIs, attributes and body. Each pass runs after the
 * superclass has written its own part, and each Attribute item that is not an AttributeElem gets a
 * wrapper AttributeElem element of its own. The inner Unmarshaller is a state machine driven by
 * SAX-like events. It first hands inherited content to a NotaryId handler, then collects each
 * AttributeElem child into the same list the getters expose.
 */
package jp.valsarel.base.model.impl;

import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.valsarel.base.model.Attribute;
import jp.valsarel.base.model.AttributeElem;
import jp.valsarel.base.model.Notary;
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

public class NotaryImpl extends NotaryIdImpl implements Notary, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private static final long serialVersionUID = 1L;
    /**
     * Holds both AttributeElem and Attribute items. It stays null until the getter or the
     * unmarshaller first asks for it, and every serializer treats null as an empty list.
     */
    protected ListImpl _AttributeElem;
    public final static Class version = (JAXBVersion.class);

    /**
     * Shared by all instances; the first createRawValidator call fills it and later calls reuse
     * it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (Notary.class);
    }

   /**
    * Creates the backing list lazily so an untouched Notary carries no list; the getter and the
    * unmarshaller both go through here, so they share one list object per instance.
    */
   protected ListImpl _getAttributeElem() {
        if (_AttributeElem == null) {
            _AttributeElem = new ListImpl(new ArrayList());
        }
        return _AttributeElem;
    }

    /**
     * Returns the stored list object itself, so items the caller adds or removes through it are
     * the ones the serializers later write.
     */
    public List getAttributeElem() {
        return this._getAttributeElem();
    }

    /**
     * False both when the list was never created and when it exists but its modified flag is
     * clear.
     */
    public boolean isSetAttributeElem() {
        return (((this._AttributeElem) == null)?false:this._AttributeElem.isModified());
    }

    /**
     * Empties the list and clears its modified flag so isSetAttributeElem reports false
     * afterwards. The list object itself stays, so a reference obtained from getAttributeElem
     * still points at it. Does nothing if the list was never created.
     */
    public void unsetAttributeElem() {
        if (this._AttributeElem!= null) {
            this._AttributeElem.clear();
            this._AttributeElem.setModified(false);
        }
    }

    /**
     * Each call gives a fresh handler bound to this instance, so parsed items land in this
     * object's list.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new NotaryImpl.Unmarshaller(context);
    }

    /**
     * Writes the inherited body first, then each list item in order. The size is read before the
     * walk, and idx advances only when an item's body is written. Example: for [AttributeElem item
     * a, plain Attribute item b], a writes itself as a complete child element. b is written as a
     * start tag, its namespaces, its attributes, its body and an end tag, forming one wrapper
     * AttributeElem element.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int total1 = ((this._AttributeElem) == null?0 :this._AttributeElem.size());
        super.serializeBody(context);
        while (idx!= total1) {
            // AttributeElem is tested before Attribute, so an item matching both takes this branch
            // and produces its own element without a wrapper.
            if (_AttributeElem.get(idx)instanceof AttributeElem) {
                context.childAsBody(((JAXBObject) _AttributeElem.get(idx++)), "AttributeElem");
            } else {
                if ((_AttributeElem.get(idx) instanceof Attribute)||(_AttributeElem.get(idx) instanceof Attribute)) {
                    // The wrapper element is opened here because a plain Attribute item supplies
                    // only the content of an AttributeElem, not the element itself.
                    context.startElement("http://nyx.dip.jp/base/model/attribute", "AttributeElem");
                    // Copies of idx are used for the namespace and attribute passes, so the same
                    // item is read three times and only the body pass below moves idx on.
                    int idx_1 = idx;
                    if (_AttributeElem.get(idx_1) instanceof Attribute) {
                        context.childAsURIs(((JAXBObject) _AttributeElem.get(idx_1++)), "AttributeElem");
                    } else {
                        if (_AttributeElem.get(idx_1) instanceof Attribute) {
                            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                            context.childAsURIs(((JAXBObject) _AttributeElem.get(idx_1++)), "AttributeElem");
                        } else {
                            Util.handleTypeMismatchError(context, this, "AttributeElem", _AttributeElem.get(idx_1));
                        }
                    }
                    // Namespace declarations are closed before attributes start, and attributes
                    // before body content, following the serializer's start, URIs, attributes,
                    // body, end sequence.
                    context.endNamespaceDecls();
                    int idx_2 = idx;
                    if (_AttributeElem.get(idx_2) instanceof Attribute) {
                        context.childAsAttributes(((JAXBObject) _AttributeElem.get(idx_2++)), "AttributeElem");
                    } else {
                        if (_AttributeElem.get(idx_2) instanceof Attribute) {
                            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                            context.text(javax.xml.bind.DatatypeConverter.printQName(new javax.xml.namespace.QName("http://nyx.dip.jp/base/model/attribute", "Attribute"), context.getNamespaceContext()), null);
                            context.endAttribute();
                            context.childAsAttributes(((JAXBObject) _AttributeElem.get(idx_2++)), "AttributeElem");
                        } else {
                            Util.handleTypeMismatchError(context, this, "AttributeElem", _AttributeElem.get(idx_2));
                        }
                    }
                    context.endAttributes();
                    // idx still points at the item handled in the two passes above; writing its
                    // body here advances to the next item.
                    if (((_AttributeElem.get(idx) instanceof Attribute)||(_AttributeElem.get(idx) instanceof Attribute))||(_AttributeElem.get(idx) instanceof Attribute)) {
                        context.childAsBody(((JAXBObject) _AttributeElem.get(idx++)), "AttributeElem");
                    } else {
                        if (((_AttributeElem.get(idx) instanceof Attribute)||(_AttributeElem.get(idx) instanceof Attribute))||(_AttributeElem.get(idx) instanceof Attribute)) {
                            context.childAsBody(((JAXBObject) _AttributeElem.get(idx++)), "AttributeElem");
                        } else {
                            Util.handleTypeMismatchError(context, this, "AttributeElem", _AttributeElem.get(idx));
                        }
                    }
                    context.endElement();
                } else {
                    // Items of any other type are reported through Util.handleTypeMismatchError.
                    Util.handleTypeMismatchError(context, this, "AttributeElem", _AttributeElem.get(idx));
                }
            }
        }
    }

    /**
     * Adds attributes to the Notary element itself: inherited ones first, then those of
     * AttributeElem items. Plain Attribute items are stepped over, since their attributes belong
     * on the wrapper element written in serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int total1 = ((this._AttributeElem) == null?0 :this._AttributeElem.size());
        super.serializeAttributes(context);
        while (idx!= total1) {
            if (_AttributeElem.get(idx)instanceof AttributeElem) {
                context.childAsAttributes(((JAXBObject) _AttributeElem.get(idx++)), "AttributeElem");
            } else {
                if ((_AttributeElem.get(idx) instanceof Attribute)||(_AttributeElem.get(idx) instanceof Attribute)) {
                    if (_AttributeElem.get(idx) instanceof Attribute) {
                        idx += 1;
                    } else {
                        if (_AttributeElem.get(idx) instanceof Attribute) {
                            idx += 1;
                        } else {
                            Util.handleTypeMismatchError(context, this, "AttributeElem", _AttributeElem.get(idx));
                        }
                    }
                } else {
                    Util.handleTypeMismatchError(context, this, "AttributeElem", _AttributeElem.get(idx));
                }
            }
        }
    }

    /**
     * Declares the namespaces this element needs, using the same split as serializeAttributes.
     * AttributeElem items add theirs here; plain Attribute items are stepped over because their
     * URIs are declared inside their wrapper element in serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int total1 = ((this._AttributeElem) == null?0 :this._AttributeElem.size());
        super.serializeURIs(context);
        while (idx!= total1) {
            if (_AttributeElem.get(idx)instanceof AttributeElem) {
                context.childAsURIs(((JAXBObject) _AttributeElem.get(idx++)), "AttributeElem");
            } else {
                if ((_AttributeElem.get(idx) instanceof Attribute)||(_AttributeElem.get(idx) instanceof Attribute)) {
                    if (_AttributeElem.get(idx) instanceof Attribute) {
                        idx += 1;
                    } else {
                        if (_AttributeElem.get(idx) instanceof Attribute) {
                            idx += 1;
                        } else {
                            Util.handleTypeMismatchError(context, this, "AttributeElem", _AttributeElem.get(idx));
                        }
                    }
                } else {
                    Util.handleTypeMismatchError(context, this, "AttributeElem", _AttributeElem.get(idx));
                }
            }
        }
    }

    /**
     * Names Notary as the interface this object stands for.
     */
    public Class getPrimaryInterface() {
        return (Notary.class);
    }

    /**
     * Builds a validator over the grammar for this type. The grammar is deserialized on first use
     * and kept in schemaFragment, so later calls only wrap the cached grammar in a new declaration
     * object.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Event-driven parser for one Notary element, with state tracking progress. State 0 comes
     * before inherited content, and 1 and 2 cover the list of AttributeElem children. States 3 to
     * 6 apply inside a wrapper AttributeElem while an xsi:type attribute is stepped through, and 7
     * follows once the wrapped Attribute child has been read. Events no state accepts fall through
     * to the base handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------");
        }

        /**
         * Lets a caller resume parsing at a given state instead of the default; the one-argument
         * constructor runs first, so startState overrides what it sets.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Items parsed by this handler are added to the enclosing NotaryImpl's list.
         */
        public Object owner() {
            return NotaryImpl.this;
        }

        /**
         * Each case consumes the event, moves to another state and retries through continue outer,
         * or hands the event elsewhere. A break leads to the base class handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            outer : while (true) {
                switch (state) {
                    // Before inherited content is parsed, every element goes to a NotaryId handler
                    // on this same object, with 1 as the state to resume in. The named checks and
                    // the final fallback all do the same.
                    case  0 :
                        if (("extension" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((NotaryIdImpl) NotaryImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("root" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((NotaryIdImpl) NotaryImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((NotaryIdImpl) NotaryImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((NotaryIdImpl) NotaryImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((NotaryIdImpl) NotaryImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("status" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((NotaryIdImpl) NotaryImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("validtime_start" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((NotaryIdImpl) NotaryImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("validtime_end" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((NotaryIdImpl) NotaryImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        spawnHandlerFromEnterElement((((NotaryIdImpl) NotaryImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    // After inherited content, an AttributeElem in the attribute namespace starts
                    // a child handler whose result is appended. Any other element moves to state 2
                    // and is looked at again there.
                    case  1 :
                        if (("AttributeElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
                            // The child is created with return state 2, so once it ends, further
                            // AttributeElem siblings are accepted in state 2.
                            NotaryImpl.this._getAttributeElem().add(((AttributeElemImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeElemImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("AttributeElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 3;
                            return ;
                        }
                        state = 2;
                        continue outer;
                    // State 2 repeats the AttributeElem match, so any number of AttributeElem
                    // children, including none, may follow. The first other element ends this
                    // Notary's content and goes back to the parent handler.
                    case  2 :
                        if (("AttributeElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
                            NotaryImpl.this._getAttributeElem().add(((AttributeElemImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeElemImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("AttributeElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 3;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // State 6 is reached after an xsi:type attribute has been stepped through.
                    // Whatever element comes next starts an AttributeImpl child whose result is
                    // appended, resuming in state 7.
                    case  6 :
                        if (("PartElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
                            NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 7, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("PartElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
                            NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 7, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 7, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("type" == ___local)&&("" == ___uri)) {
                            NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 7, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("use" == ___local)&&("" == ___uri)) {
                            NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 7, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("path_parts" == ___local)&&("" == ___uri)) {
                            NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 7, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 7, ___uri, ___local, ___qname, __atts)));
                        return ;
                    // In state 3 the attributes of the wrapper element have been pushed. The
                    // listed element names, and any other element when no xsi:type is present,
                    // start an AttributeImpl child and resume in state 7.
                    case  3 :
                        if (("PartElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
                            NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 7, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("PartElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
                            NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 7, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 7, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("type" == ___local)&&("" == ___uri)) {
                            NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 7, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("use" == ___local)&&("" == ___uri)) {
                            NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 7, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("path_parts" == ___local)&&("" == ___uri)) {
                            NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 7, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // When the pushed attributes carry xsi:type, it is consumed and the event
                        // is sent again to the current handler, to be handled under whatever state
                        // that leaves. For that attribute, enterAttribute, handleText and
                        // leaveAttribute move this handler from 3 through 4 and 5 to 6.
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.AttributeImpl.class), 7, ___uri, ___local, ___qname, __atts)));
                        return ;
                    default:
                        break;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * End tags follow the same states: 0 defers to the NotaryId handler, 1 retries as 2, 2
         * returns to the parent, and 7 closes a wrapper AttributeElem.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer : while (true) {
                switch (state) {
                    case  0 :
                        spawnHandlerFromLeaveElement((((NotaryIdImpl) NotaryImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        state = 2;
                        continue outer;
                    case  3 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        // Without xsi:type, an end tag right after the wrapper opens still yields
                        // an AttributeImpl child, created from this end event.
                        NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromLeaveElement((jp.valsarel.base.model.impl.AttributeImpl.class), 7, ___uri, ___local, ___qname)));
                        return ;
                    case  6 :
                        NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromLeaveElement((jp.valsarel.base.model.impl.AttributeImpl.class), 7, ___uri, ___local, ___qname)));
                        return ;
                    // The matching end of the wrapper AttributeElem pops the attributes pushed on
                    // entry and returns to state 2, so more AttributeElem siblings may follow.
                    case  7 :
                        if (("AttributeElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
                            context.popAttributes();
                            state = 2;
                            return ;
                        }
                        // Any other end tag in state 7 falls through to the base handler.
                        break;
                    case  2 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events before inherited content go to the NotaryId handler. In state 3, an
         * xsi:type attribute starts the 3, 4, 5, 6 path and any other attribute starts an
         * AttributeImpl child.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  0 :
                        spawnHandlerFromEnterAttribute((((NotaryIdImpl) NotaryImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    case  6 :
                        NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromEnterAttribute((jp.valsarel.base.model.impl.AttributeImpl.class), 7, ___uri, ___local, ___qname)));
                        return ;
                    case  1 :
                        state = 2;
                        continue outer;
                    case  3 :
                        if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromEnterAttribute((jp.valsarel.base.model.impl.AttributeImpl.class), 7, ___uri, ___local, ___qname)));
                        return ;
                    case  2 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer : while (true) {
                switch (state) {
                    case  0 :
                        spawnHandlerFromLeaveAttribute((((NotaryIdImpl) NotaryImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    // State 5 accepts only the end of the xsi:type attribute, after which state 6
                    // builds the wrapped item from the next event; other attributes fall through
                    // to the base handler.
                    case  5 :
                        if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromLeaveAttribute((jp.valsarel.base.model.impl.AttributeImpl.class), 7, ___uri, ___local, ___qname)));
                        return ;
                    case  1 :
                        state = 2;
                        continue outer;
                    case  3 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromLeaveAttribute((jp.valsarel.base.model.impl.AttributeImpl.class), 7, ___uri, ___local, ___qname)));
                        return ;
                    case  2 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text takes the same routes as element events. In state 4 the text is the xsi:type value;
         * it only moves the handler on to state 5 and is not checked here.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                outer : while (true) {
                    switch (state) {
                        case  0 :
                            spawnHandlerFromText((((NotaryIdImpl) NotaryImpl.this).new Unmarshaller(context)), 1, value);
                            return ;
                        case  4 :
                            state = 5;
                            return ;
                        case  6 :
                            NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromText((jp.valsarel.base.model.impl.AttributeImpl.class), 7, value)));
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                            if (attIdx>= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            NotaryImpl.this._getAttributeElem().add(((AttributeImpl) spawnChildFromText((jp.valsarel.base.model.impl.AttributeImpl.class), 7, value)));
                            return ;
                        case  1 :
                            state = 2;
                            continue outer;
                        case  2 :
                            revertToParentFromText(value);
                            return ;
                        default:
                            break;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown while routing text is passed on together with the text
                // that was being handled.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}

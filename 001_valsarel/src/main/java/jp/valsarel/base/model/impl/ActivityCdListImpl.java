/*
 * Holds a list of ActivityCdElem entries and converts it to and from XML through the JAXB runtime
 * interfaces it implements. The serializer drives three passes over the same list: serializeURIs,
 * then serializeAttributes, then serializeBody. In each pass, entries that are ActivityCdElem
 * objects are delegated as children. ActivityCd or ActivityCdInfo entries are written inside their
 * own ActivityCdElem wrapper element, with an xsi:type attribute when their primary interface is
 * not ActivityCd. The inner Unmarshaller is a state machine fed by parse events, and it appends
 * each child it spawns to the same list through _getActivityCdElem.
 */
package jp.valsarel.base.model.impl;

import java.io.Serializable;

import jp.valsarel.base.model.ActivityCd;
import jp.valsarel.base.model.ActivityCdElem;
import jp.valsarel.base.model.ActivityCdInfo;
import jp.valsarel.base.model.ActivityCdList;

/**
 * Implementation behind ActivityCdList; its only instance state is the entry list, which may hold
 * ActivityCdElem, ActivityCd or ActivityCdInfo objects side by side.
 */
public class ActivityCdListImpl
    implements ActivityCdList, Serializable, com.sun.xml.bind.JAXBObject, jp.valsarel.base.model.impl.runtime.UnmarshallableObject, jp.valsarel.base.model.impl.runtime.XMLSerializable, jp.valsarel.base.model.impl.runtime.ValidatableObject
{
    private static final long serialVersionUID = 1L;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ActivityCdList.class;
    }


    /**
     * Stays null until _getActivityCdElem first runs, either through the public getter or during
     * unmarshalling, so every reader must allow for null.
     */
    protected com.sun.xml.bind.util.ListImpl _ActivityCdElem;
    public final static java.lang.Class version = (jp.valsarel.base.model.impl.JAXBVersion.class);
    /**
     * Static cache shared by all instances; it is filled on the first createRawValidator call and
     * reused after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Creates the list on first use, so callers never see null; ListImpl wraps a plain ArrayList
     * and tracks a modified flag that isSetActivityCdElem reads.
     */
    protected com.sun.xml.bind.util.ListImpl _getActivityCdElem() {
        if (_ActivityCdElem == null) {
            _ActivityCdElem = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _ActivityCdElem;
    }

    /**
     * Returns the live list rather than a copy, so adding to it changes what the serialize methods
     * write.
     */
    public java.util.List getActivityCdElem() {
        return _getActivityCdElem();
    }

    /**
     * A list that was only created by the getter and never changed reports false, because the
     * result comes from the modified flag and not from the list's size.
     */
    public boolean isSetActivityCdElem() {
        return ((_ActivityCdElem == null)?false:_ActivityCdElem.isModified());
    }

    /**
     * Clears the entries and resets the flag but keeps the same ListImpl object, so a list
     * reference obtained earlier stays valid and simply becomes empty.
     */
    public void unsetActivityCdElem() {
        if (_ActivityCdElem!= null) {
            _ActivityCdElem.clear();
            _ActivityCdElem.setModified(false);
        }
    }

    /**
     * Each call makes a new handler bound to this instance, so everything it parses is appended to
     * this object's list.
     */
    public jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.valsarel.base.model.impl.runtime.UnmarshallingContext context) {
        return new ActivityCdListImpl.Unmarshaller(context);
    }

    /**
     * Writes element content for every entry; idx moves forward only inside the branches that
     * handle an entry.
     */
    public void serializeBody(jp.valsarel.base.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        // When the list was never created, len is 0 and the loop body never reads the null field.
        int len = ((_ActivityCdElem == null)? 0 :_ActivityCdElem.size());
        while (idx!= len) {
            // An ActivityCdElem entry writes its own element and content, so here it is only
            // handed on as a body child.
            if (_ActivityCdElem.get(idx) instanceof ActivityCdElem) {
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _ActivityCdElem.get(idx++)), "ActivityCdElem");
            } else {
                // An ActivityCd or ActivityCdInfo entry has no element of its own, so this branch
                // opens an ActivityCdElem element in the codesystem namespace and runs all three
                // passes for the entry inside it.
                if ((_ActivityCdElem.get(idx) instanceof ActivityCd)||(_ActivityCdElem.get(idx) instanceof ActivityCd)||(_ActivityCdElem.get(idx) instanceof ActivityCdInfo)) {
                    context.startElement("http://nyx.dip.jp/base/model/codesystem", "ActivityCdElem");
                    // idx_1 and idx_2 are copies, so the URI pass and the attribute pass both read
                    // the same entry and only the final childAsBody advances idx; for example,
                    // with an ActivityCd at index 3, both copies read entry 3 and idx becomes 4
                    // only after the body is written.
                    int idx_1 = idx;
                    // ProxyGroup.blindWrap views the entry as a ValidatableObject to read its
                    // primary interface; when that interface is not ActivityCd, the xsi namespace
                    // and the namespace of the entry's type name are declared here, because the
                    // xsi:type value written later needs prefixes for both.
                    if (((jp.valsarel.base.model.impl.runtime.ValidatableObject)com.sun.xml.bind.ProxyGroup.blindWrap(_ActivityCdElem.get(idx_1), jp.valsarel.base.model.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface() != ActivityCd.class) {
                        context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null,false);
                        context.getNamespaceContext().declareNamespace(jp.valsarel.base.model.impl.Table.reverseLookup0(_ActivityCdElem.get(idx_1)).getNamespaceURI(), jp.valsarel.base.model.impl.Table.reverseLookup0(_ActivityCdElem.get(idx_1)).getPrefix(),false);
                    }
                    context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ActivityCdElem.get(idx_1++)), "ActivityCdElem");
                    // Namespace declarations must be closed before any attribute starts; the order
                    // used here is startElement, URIs, endNamespaceDecls, attributes,
                    // endAttributes, body, endElement.
                    context.endNamespaceDecls();
                    int idx_2 = idx;
                    // Repeats the primary-interface test so that an xsi:type attribute is written
                    // exactly when the namespaces for it were declared above.
                    if (((jp.valsarel.base.model.impl.runtime.ValidatableObject)com.sun.xml.bind.ProxyGroup.blindWrap(_ActivityCdElem.get(idx_2), jp.valsarel.base.model.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface() != ActivityCd.class) {
                        context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        // The type QName from Table.reverseLookup0 is printed with the prefixes
                        // currently bound in the serializer's namespace context.
                        context.text(javax.xml.bind.DatatypeConverter.printQName(jp.valsarel.base.model.impl.Table.reverseLookup0(_ActivityCdElem.get(idx_2)), context.getNamespaceContext()), "ActivityCdElem");
                        context.endAttribute();
                    }
                    context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ActivityCdElem.get(idx_2++)), "ActivityCdElem");
                    context.endAttributes();
                    context.childAsBody(((com.sun.xml.bind.JAXBObject) _ActivityCdElem.get(idx++)), "ActivityCdElem");
                    context.endElement();
                } else {
                    // Entries of any other type are passed to Util.handleTypeMismatchError
                    // together with this object and the property name.
                    jp.valsarel.base.model.impl.runtime.Util.handleTypeMismatchError(context, this, "ActivityCdElem", _ActivityCdElem.get(idx));
                }
            }
        }
    }

    /**
     * At list level, only ActivityCdElem entries add attributes; wrapped entries place theirs on
     * their own wrapper element during serializeBody, so this pass steps over them.
     */
    public void serializeAttributes(jp.valsarel.base.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((_ActivityCdElem == null)? 0 :_ActivityCdElem.size());
        while (idx!= len) {
            if (_ActivityCdElem.get(idx) instanceof ActivityCdElem) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ActivityCdElem.get(idx++)), "ActivityCdElem");
            } else {
                if ((_ActivityCdElem.get(idx) instanceof ActivityCd)||(_ActivityCdElem.get(idx) instanceof ActivityCd)||(_ActivityCdElem.get(idx) instanceof ActivityCdInfo)) {
                    idx += 1;
                } else {
                    jp.valsarel.base.model.impl.runtime.Util.handleTypeMismatchError(context, this, "ActivityCdElem", _ActivityCdElem.get(idx));
                }
            }
        }
    }

    /**
     * Collects namespace URIs from ActivityCdElem entries only; wrapped entries declare their URIs
     * inside their wrapper element during serializeBody.
     */
    public void serializeURIs(jp.valsarel.base.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((_ActivityCdElem == null)? 0 :_ActivityCdElem.size());
        while (idx!= len) {
            if (_ActivityCdElem.get(idx) instanceof ActivityCdElem) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ActivityCdElem.get(idx++)), "ActivityCdElem");
            } else {
                if ((_ActivityCdElem.get(idx) instanceof ActivityCd)||(_ActivityCdElem.get(idx) instanceof ActivityCd)||(_ActivityCdElem.get(idx) instanceof ActivityCdInfo)) {
                    idx += 1;
                } else {
                    jp.valsarel.base.model.impl.runtime.Util.handleTypeMismatchError(context, this, "ActivityCdElem", _ActivityCdElem.get(idx));
                }
            }
        }
    }

    /**
     * Reports ActivityCdList as the interface this object stands for, the same kind of value
     * serializeBody reads from each entry to decide on xsi:type.
     */
    public Class getPrimaryInterface() {
        return ActivityCdList.class;
    }

    /**
     * Deserializes the schema fragment once into the static field and wraps it in a new
     * REDocumentDeclaration on each call.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Parse states: 0 is the start, 1 sits between entries and accepts more or hands control back,
     * 2 is inside a wrapper element whose attributes have been pushed, and 3 waits for the
     * wrapper's end tag after its child is built.
     */
    public class Unmarshaller
        extends jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(jp.valsarel.base.model.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing at a given state instead of the start state set by the
         * other constructor.
         */
        protected Unmarshaller(jp.valsarel.base.model.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing list instance, not the handler itself.
         */
        public Object owner() {
            return ActivityCdListImpl.this;
        }

        /**
         * Names are compared with == against literals, so a match relies on the caller passing
         * interned strings; equal but separate string objects will not match.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    // In state 0 a matching ActivityCdElem element spawns an ActivityCdElemImpl
                    // child that returns in state 1; any other element moves to state 1 and the
                    // same event is dispatched again through continue outer.
                    case  0 :
                        if (("ActivityCdElem" == ___local)&&("http://nyx.dip.jp/base/model/codesystem" == ___uri)) {
                            _getActivityCdElem().add(((ActivityCdElemImpl) spawnChildFromEnterElement((ActivityCdElemImpl.class),1, ___uri, ___local, ___qname, __atts)));
                        } else {
                            if (("ActivityCdElem" == ___local)&&("http://nyx.dip.jp/base/model/codesystem" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 2;
                            } else {
                                state = 1;
                                continue outer;
                            }
                        }
                        break outer;
                    case  1 :
                        // Same as state 0, except that an element that does not match ends this
                        // list and hands the event back to the parent handler.
                        if (("ActivityCdElem" == ___local)&&("http://nyx.dip.jp/base/model/codesystem" == ___uri)) {
                            _getActivityCdElem().add(((ActivityCdElemImpl) spawnChildFromEnterElement((ActivityCdElemImpl.class),1, ___uri, ___local, ___qname, __atts)));
                        } else {
                            if (("ActivityCdElem" == ___local)&&("http://nyx.dip.jp/base/model/codesystem" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 2;
                            } else {
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            }
                        }
                        break outer;
                    // States not handled here are passed to the base handler.
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        break outer;
                    // Inside a wrapper, an xsi:type attribute chooses the child class; without
                    // one, every branch of the chain below spawns ActivityCdImpl and returns in
                    // state 3, so the element name does not change the result.
                    case  2 :
                        Class child = null;
                        // lookupXsiType also consumes the xsi:type attribute, so the spawned child
                        // does not read it again.
                        child = lookupXsiType();
                        if (child!= null) {
                            _getActivityCdElem().add(((ActivityCd) spawnChildFromEnterElement(child, 3, ___uri, ___local, ___qname, __atts)));
                        } else {
                            if (("extension" == ___local)&&("" == ___uri)) {
                                _getActivityCdElem().add(((ActivityCdImpl) spawnChildFromEnterElement((ActivityCdImpl.class),3, ___uri, ___local, ___qname, __atts)));
                            } else {
                                if (("root" == ___local)&&("" == ___uri)) {
                                    _getActivityCdElem().add(((ActivityCdImpl) spawnChildFromEnterElement((ActivityCdImpl.class),3, ___uri, ___local, ___qname, __atts)));
                                } else {
                                    if (("regstry_time" == ___local)&&("" == ___uri)) {
                                        _getActivityCdElem().add(((ActivityCdImpl) spawnChildFromEnterElement((ActivityCdImpl.class),3, ___uri, ___local, ___qname, __atts)));
                                    } else {
                                        if (("update_time" == ___local)&&("" == ___uri)) {
                                            _getActivityCdElem().add(((ActivityCdImpl) spawnChildFromEnterElement((ActivityCdImpl.class),3, ___uri, ___local, ___qname, __atts)));
                                        } else {
                                            if (("comment" == ___local)&&("" == ___uri)) {
                                                _getActivityCdElem().add(((ActivityCdImpl) spawnChildFromEnterElement((ActivityCdImpl.class),3, ___uri, ___local, ___qname, __atts)));
                                            } else {
                                                if (("version" == ___local)&&("" == ___uri)) {
                                                    _getActivityCdElem().add(((ActivityCdImpl) spawnChildFromEnterElement((ActivityCdImpl.class),3, ___uri, ___local, ___qname, __atts)));
                                                } else {
                                                    if (("displayName" == ___local)&&("" == ___uri)) {
                                                        _getActivityCdElem().add(((ActivityCdImpl) spawnChildFromEnterElement((ActivityCdImpl.class),3, ___uri, ___local, ___qname, __atts)));
                                                    } else {
                                                        if (("qualifier" == ___local)&&("" == ___uri)) {
                                                            _getActivityCdElem().add(((ActivityCdImpl) spawnChildFromEnterElement((ActivityCdImpl.class),3, ___uri, ___local, ___qname, __atts)));
                                                        } else {
                                                            if (("original_text" == ___local)&&("" == ___uri)) {
                                                                _getActivityCdElem().add(((ActivityCdImpl) spawnChildFromEnterElement((ActivityCdImpl.class),3, ___uri, ___local, ___qname, __atts)));
                                                            } else {
                                                                if (("translation" == ___local)&&("" == ___uri)) {
                                                                    _getActivityCdElem().add(((ActivityCdImpl) spawnChildFromEnterElement((ActivityCdImpl.class),3, ___uri, ___local, ___qname, __atts)));
                                                                } else {
                                                                    if (("status" == ___local)&&("" == ___uri)) {
                                                                        _getActivityCdElem().add(((ActivityCdImpl) spawnChildFromEnterElement((ActivityCdImpl.class),3, ___uri, ___local, ___qname, __atts)));
                                                                    } else {
                                                                        if (("action" == ___local)&&("" == ___uri)) {
                                                                            _getActivityCdElem().add(((ActivityCdImpl) spawnChildFromEnterElement((ActivityCdImpl.class),3, ___uri, ___local, ___qname, __atts)));
                                                                        } else {
                                                                            if (("target" == ___local)&&("" == ___uri)) {
                                                                                _getActivityCdElem().add(((ActivityCdImpl) spawnChildFromEnterElement((ActivityCdImpl.class),3, ___uri, ___local, ___qname, __atts)));
                                                                            } else {
                                                                                if (("validtime_start" == ___local)&&("" == ___uri)) {
                                                                                    _getActivityCdElem().add(((ActivityCdImpl) spawnChildFromEnterElement((ActivityCdImpl.class),3, ___uri, ___local, ___qname, __atts)));
                                                                                } else {
                                                                                    if (("validtime_end" == ___local)&&("" == ___uri)) {
                                                                                        _getActivityCdElem().add(((ActivityCdImpl) spawnChildFromEnterElement((ActivityCdImpl.class),3, ___uri, ___local, ___qname, __atts)));
                                                                                    } else {
                                                                                        _getActivityCdElem().add(((ActivityCdImpl) spawnChildFromEnterElement((ActivityCdImpl.class),3, ___uri, ___local, ___qname, __atts)));
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break outer;
                }
            }
        }

        // Resolves the class named by an xsi:type attribute, or null if there is none.
        private Class lookupXsiType()
            throws org.xml.sax.SAXException
        {
            // getAttribute gives a negative index when the pushed attributes have no xsi:type.
            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx >= 0) {
                // eatAttribute removes the attribute and returns its value, which Table.lookup0
                // resolves to a class in the current context.
                return (Table.lookup0(context.eatAttribute(idx), context));
            } else {
                return null;
            }
        }

        /**
         * The end tag of an ActivityCdElem in state 3 closes a wrapper; in state 2 the wrapper
         * ends before any content, but a child is still created so the entry is not lost.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            Class child = null;
            outer:
            while (true) {
                switch (state) {
                    case  1 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        break outer;
                    case  0 :
                        // Before any entry has been read, the event is treated as coming from
                        // state 1 and dispatched again.
                        state = 1;
                        continue outer;
                    case  3 :
                        // When the names do not match, there is no break, so control falls through
                        // into default and the event goes to the base handler.
                        if (("ActivityCdElem" == ___local)&&("http://nyx.dip.jp/base/model/codesystem" == ___uri)) {
                            // Pops the attributes pushed when the wrapper opened, so the stack is
                            // balanced again before the next entry.
                            context.popAttributes();
                            state = 1;
                            break outer;
                        }
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        break outer;
                    case  2 :
                        // An empty wrapper can still name its class through xsi:type; otherwise it
                        // falls back to ActivityCdImpl.
                        child = lookupXsiType();
                        if (child!= null) {
                            _getActivityCdElem().add(((ActivityCd) spawnChildFromLeaveElement(child, 3, ___uri, ___local, ___qname)));
                        } else {
                            _getActivityCdElem().add(((ActivityCdImpl) spawnChildFromLeaveElement((ActivityCdImpl.class),3, ___uri, ___local, ___qname)));
                        }
                        break outer;
                }
            }
        }

        /**
         * In state 2 an attribute event starts an ActivityCdImpl child directly; unlike element
         * and text events, xsi:type is not consulted here.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  1 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        break outer;
                    case  0 :
                        // Moves from the start state to state 1 and replays the event so that
                        // state 1 decides whether to hand it to the parent.
                        state = 1;
                        continue outer;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        break outer;
                    case  2 :
                        _getActivityCdElem().add(((ActivityCdImpl) spawnChildFromEnterAttribute((ActivityCdImpl.class),3, ___uri, ___local, ___qname)));
                        break outer;
                }
            }
        }

        /**
         * Mirrors enterAttribute: the end of an attribute in state 2 also spawns an ActivityCdImpl
         * child that returns in state 3.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  1 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        break outer;
                    case  0 :
                        state = 1;
                        continue outer;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        break outer;
                    case  2 :
                        _getActivityCdElem().add(((ActivityCdImpl) spawnChildFromLeaveAttribute((ActivityCdImpl.class),3, ___uri, ___local, ___qname)));
                        break outer;
                }
            }
        }

        /**
         * Text in state 2 starts a child chosen by xsi:type or ActivityCdImpl; text in state 3 or
         * in unknown states is ignored, and text in state 1 goes back to the parent.
         */
        public void handleText(final String value)
            throws org.xml.sax.SAXException
        {
            Class child = null;
            try {
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 1;
                            continue outer;
                        case  1 :
                            revertToParentFromText(value);
                            break outer;
                        case  2 :
                            child = lookupXsiType();
                            if (child!= null) {
                                _getActivityCdElem().add(((ActivityCd) spawnChildFromText(child, 3, value)));
                            } else {
                                _getActivityCdElem().add(((ActivityCdImpl) spawnChildFromText((ActivityCdImpl.class),3, value)));
                            }
                            break outer;
                        case  3 :
                            break outer;
                        default:
                            break outer;
                    }
                }
            } catch (RuntimeException e) {
                // A RuntimeException raised while spawning or adding a child is passed to the base
                // handler together with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }
}

/*
 * Maps an XML sequence of list elements, each holding one Serial item, to and from a Java list for
 * the JAXB 1 runtime. The list field is created lazily and wrapped in a ListImpl whose modified
 * flag drives isSetList and unsetList. For output, the serializer calls serializeURIs,
 * serializeAttributes and serializeBody, and only serializeBody writes elements. For input, the
 * inner Unmarshaller state machine receives SAX-style events, spawns a SerialImpl handler for each
 * child and appends each finished child to the same list.
 */
package jp.valsarel.common.model.impl;

import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.valsarel.common.model.SerialList;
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

public class SerialListImpl
    implements SerialList, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{
    private final static long serialVersionUID = 1L;
    /**
     * Stays null until _getList first runs, so code that only reads it must check for null, as the
     * serializers and isSetList do.
     */
    protected ListImpl _List;
    /**
     * Points at the JAXBVersion class that the runtime reads to identify the generated code's
     * version.
     */
    public final static Class version = (jp.valsarel.common.model.impl.JAXBVersion.class);

    /**
     * Static, so one parsed grammar is shared by every instance; it is built on the first
     * createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same class as getPrimaryInterface, in a static form that needs no instance.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return jp.valsarel.common.model.SerialList.class;
    }

    /**
     * Creates the wrapper on first use, so any call through getList brings the field into
     * existence even if nothing is ever added.
     */
    protected ListImpl _getList() {
        if (this._List == null) {
            this._List = (new ListImpl(new ArrayList()));
        }
        return this._List;
    }

    /**
     * Hands out the live wrapper, so adds and removes made by callers change this object directly
     * and are seen by the serializers.
     */
    public List getList() {
        return _getList();
    }

    /**
     * A null field counts as unset; otherwise the answer is the wrapper's modified flag, not
     * whether the list is empty.
     */
    public boolean isSetList() {
        return ((this._List == null) ? false : _List.isModified());
    }

    /**
     * Keeps the wrapper object but empties it and clears its modified flag, so isSetList then
     * returns false; a never-created list is left null.
     */
    public void unsetList() {
        if (this._List != null) {
            _List.clear();
            _List.setModified(false);
        }
    }

    /**
     * Each call builds a fresh state machine bound to this object, so parsed children land in this
     * instance's list.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes one list element per item, in three passes per item: namespace URIs, then attributes,
     * then body. Only the body pass moves the shared cursor idx, so the loop ends after exactly
     * len elements; two items give two list elements.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        // A null list gives len 0, so nothing is written and the list is not created as a side
        // effect.
        int len = ((this._List == null) ? 0 : _List.size());
        while (true) {
            if (idx == len) {
                return;
            }
            {
                // The element is in the empty namespace, matching the empty-URI test the
                // Unmarshaller applies when reading.
                context.startElement("", "list");
                // Works on a copy of the cursor so the namespace pass does not advance idx before
                // the attribute and body passes have seen the same item.
                int idx_1 = idx;
                if ((_List.get(idx_1) instanceof jp.valsarel.common.model.Serial)) {
                    context.childAsURIs(((JAXBObject)(jp.valsarel.common.model.Serial) _List.get(idx_1++)), "List");
                } else {
                    if ((_List.get(idx_1) instanceof jp.valsarel.common.model.Serial)) {
                        // Declares the schema-instance namespace before the child's own URIs are
                        // written, because the matching attribute branch below emits an xsi:type
                        // attribute that needs a prefix.
                        context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                        context.childAsURIs(((JAXBObject)(jp.valsarel.common.model.Serial) _List.get(idx_1++)), "List");
                    } else {
                        Util.handleTypeMismatchError(context, this, "List", _List.get(idx_1));
                    }
                }
                // Closes the namespace declarations, and it must come before any attribute is
                // started; the XMLSerializer contract requires the order namespaces, attributes,
                // body.
                context.endNamespaceDecls();
                // Starts a second copy from the unchanged idx, so this pass also looks at the
                // current item.
                int idx_2 = idx;
                if ((_List.get(idx_2) instanceof jp.valsarel.common.model.Serial)) {
                    context.childAsAttributes(((JAXBObject)(jp.valsarel.common.model.Serial) _List.get(idx_2++)), "List");
                } else {
                    if ((_List.get(idx_2) instanceof jp.valsarel.common.model.Serial)) {
                        context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        // Writes the Serial type name as a QName, with the prefix resolved against
                        // the namespaces declared above.
                        context.text(javax.xml.bind.DatatypeConverter.printQName(new javax.xml.namespace.QName("http://models.example/common/model/serial", "Serial"), context.getNamespaceContext()), null);
                        context.endAttribute();
                        context.childAsAttributes(((JAXBObject)(jp.valsarel.common.model.Serial) _List.get(idx_2++)), "List");
                    } else {
                        Util.handleTypeMismatchError(context, this, "List", _List.get(idx_2));
                    }
                }
                // Ends the start tag; from here on, only child content may be written for this
                // element.
                context.endAttributes();
                if ((_List.get(idx) instanceof jp.valsarel.common.model.Serial)) {
                    // Advancing idx here is what moves the loop on to the next item.
                    context.childAsBody(((JAXBObject)(jp.valsarel.common.model.Serial) _List.get(idx++)), "List");
                } else {
                    if ((_List.get(idx) instanceof jp.valsarel.common.model.Serial)) {
                        context.childAsBody(((JAXBObject)(jp.valsarel.common.model.Serial) _List.get(idx++)), "List");
                    } else {
                        Util.handleTypeMismatchError(context, this, "List", _List.get(idx));
                    }
                }
                context.endElement();
            }
        }
    }

    /**
     * The list adds no attributes to its parent element; the loop only steps through the items and
     * routes any non-Serial item to the type mismatch handler.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((this._List == null) ? 0 : _List.size());
        while (true) {
            if (idx == len) {
                return;
            }
            {
                if ((_List.get(idx) instanceof jp.valsarel.common.model.Serial)) {
                    idx += 1;
                } else {
                    if ((_List.get(idx) instanceof jp.valsarel.common.model.Serial)) {
                        idx += 1;
                    } else {
                        Util.handleTypeMismatchError(context, this, "List", _List.get(idx));
                    }
                }
            }
        }
    }

    /**
     * Declares no namespaces of its own at the parent level; each item's URIs are written inside
     * its own list element in serializeBody instead.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((this._List == null) ? 0 : _List.size());
        while (true) {
            if (idx == len) {
                return;
            }
            {
                if ((_List.get(idx) instanceof jp.valsarel.common.model.Serial)) {
                    idx += 1;
                } else {
                    if ((_List.get(idx) instanceof jp.valsarel.common.model.Serial)) {
                        idx += 1;
                    } else {
                        Util.handleTypeMismatchError(context, this, "List", _List.get(idx));
                    }
                }
            }
        }
    }

    public Class getPrimaryInterface() {
        return jp.valsarel.common.model.SerialList.class;
    }

    /**
     * The grammar is deserialized once and cached in the static field, but each call wraps it in a
     * new document declaration, so callers never share validator state.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // State machine that reads a <list> element and its Serial children.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller resume parsing at a chosen state instead of the start state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The runtime uses this to find the object that receives what the handler parses.
         */
        public Object owner() {
            return SerialListImpl.this;
        }

        /**
         * States: 0 expects a list start, 1 is inside a list start tag, 4 follows an xsi:type
         * attribute, 5 follows a finished child and 6 sits between list elements. Names are
         * compared with ==, so a match needs the same interned string instance, not merely equal
         * text.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("list" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return;
                        }
                        // In state 0, any element other than list moves to state 6 and is
                        // re-dispatched there, so an input with no items returns control to the
                        // parent.
                        state = 6;
                        continue;
                    case  4 :
                        if (("prefix" == ___local)&&("" == ___uri)) {
                            // The child SerialImpl handler takes over the prefix element; when it
                            // finishes, this handler resumes in state 5, and the new child is
                            // appended to the list.
                            SerialListImpl.this._getList().add(((SerialImpl) spawnChildFromEnterElement(SerialImpl.class, 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        break;
                    case  1 :
                        if (("prefix" == ___local)&&("" == ___uri)) {
                            SerialListImpl.this._getList().add(((SerialImpl) spawnChildFromEnterElement(SerialImpl.class, 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        // If an xsi:type attribute is pending, it is consumed and the same event
                        // is passed to whatever handler is now current.
                        int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        break;
                    case  6 :
                        if (("list" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return;
                        }
                        // In state 6, any element that is not another list ends the sequence, and
                        // the parent handler gets the event.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                // A state or name that none of the cases accepts falls through to the superclass
                // handling.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // Closing the list element pops the attributes pushed when it opened, keeping
                    // the context's attribute stack balanced, and waits in state 6 for another
                    // list or the parent's content.
                    case  5 :
                        if (("list" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  0 :
                        state = 6;
                        continue;
                    case  1 :
                        int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Reading xsi:type on a list element runs the states in order: state 1 goes to 2 here,
         * then to 3 on the attribute text and to 4 when the attribute closes.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 6;
                        continue;
                    case  1 :
                        // Only xsi:type is accepted in state 1; other attributes go to the
                        // superclass handling.
                        if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 2;
                            return;
                        }
                        break;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Completes the xsi:type path: in state 3, closing the attribute leads to state 4, where a
         * prefix child is expected.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  3 :
                        if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 4;
                            return;
                        }
                        break;
                    case  0 :
                        state = 6;
                        continue;
                    case  1 :
                        int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Text is ignored in states that have no case; a RuntimeException raised while handling
         * the text is passed to handleUnexpectedTextException along with the text.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 6;
                            continue;
                        case  1 :
                            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            // With no xsi:type pending, text inside the list start state is
                            // dropped.
                            return;
                        case  2 :
                            // The xsi:type value is read here and not stored; only the state moves
                            // on.
                            state = 3;
                            return;
                        case  6 :
                            revertToParentFromText(value);
                            return;
                    }
                    return;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}

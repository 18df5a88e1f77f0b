/*
 * Holds a person record that adds a subject domain name, a password and a list of attr references
 * to the content inherited from PersonIdImpl, and converts it to and from XML. Serialization
 * writes the inherited content first, then one attr element per list item, then password and
 * subjectdomain_name when they are non-null. The inner Unmarshaller reads that same order back as
 * a state machine. State 0 hands the inherited elements to PersonIdImpl's handler and resumes in
 * state 1. States 1, 4 and 7 test for attr, password and subjectdomain_name in turn, and state 10
 * returns control to the parent handler. Text captured inside those elements is written straight
 * into the enclosing object's fields, so the handler and the getters share one set of state.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.valsarel.base.model.Person;
import jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.valsarel.base.model.impl.runtime.UnmarshallableObject;
import jp.valsarel.base.model.impl.runtime.UnmarshallingContext;
import jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler;
import jp.valsarel.base.model.impl.runtime.Util;
import jp.valsarel.base.model.impl.runtime.ValidatableObject;
import jp.valsarel.base.model.impl.runtime.XMLSerializable;
import jp.valsarel.base.model.impl.runtime.XMLSerializer;
import jp.valsarel.base.xjc.XmlReference;
import jp.valsarel.base.xjc.XmlReferenceConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Instances implement both the Person interface and the runtime's unmarshalling, serialization and
 * validation contracts; getPrimaryInterface and PRIMARY_INTERFACE_CLASS both answer Person.
 */
public class PersonImpl extends PersonIdImpl implements jp.valsarel.base.model.Person, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    private static final long serialVersionUID = 1L;
    /**
     * Null means unset: isSetSubjectdomainName tests for null, and serializeBody writes no
     * subjectdomain_name element at all while it is null.
     */
    protected String _SubjectdomainName;
    /**
     * Follows the same null-means-unset rule as the domain name, for the password element.
     */
    protected String _Password;
    /**
     * Stays null until _getAttr first runs; items are XmlReference values, as the cast in
     * serializeBody and the parseString call in eatText3 show.
     */
    protected ListImpl _Attr;
    public final static Class version = (JAXBVersion.class);

    /**
     * Grammar shared by all instances, built on the first createRawValidator call and reused
     * afterwards.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (Person.class);
    }

    public String getSubjectdomainName() {
        return _SubjectdomainName;
    }

    public void setSubjectdomainName(String value) {
        _SubjectdomainName = value;
    }

    public boolean isSetSubjectdomainName() {
        return (this._SubjectdomainName!= null);
    }

    public void unsetSubjectdomainName() {
        this._SubjectdomainName = null;
    }

    public String getPassword() {
        return _Password;
    }

    public void setPassword(String value) {
        _Password = value;
    }

    public boolean isSetPassword() {
        return (this._Password!= null);
    }

    public void unsetPassword() {
        this._Password = null;
    }

    /**
     * Creates the list lazily, so every path that reads or adds items, including getAttr and the
     * unmarshaller's eatText3, goes through here and sees one shared list.
     */
    protected ListImpl _getAttr() {
        if (_Attr == null) {
            _Attr = new ListImpl(new ArrayList());
        }
        return _Attr;
    }

    /**
     * Returns the live backing list, so callers' add and remove calls change this object directly.
     */
    public List getAttr() {
        return this._getAttr();
    }

    public boolean isSetAttr() {
        // Answers from the list's modified flag rather than from its size; a null list counts as
        // unset without forcing the list to be created.
        return ((this._Attr == null)?false:(this._Attr.isModified()));
    }

    public void unsetAttr() {
        if (this._Attr!= null) {
            // Clearing and then resetting the modified flag keeps isSetAttr false afterwards,
            // while the list object itself stays allocated for reuse.
            this._Attr.clear();
            this._Attr.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PersonImpl.Unmarshaller(context);
    }

    /**
     * Element order here (inherited content, attr items, password, subjectdomain_name) is the
     * order the Unmarshaller accepts, so the output can be read back.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        final ListImpl listAttr = this._Attr;
        int idxAttr = 0;
        // The length is captured once; a null list gives zero, the loop body never runs and no
        // attr elements are written.
        final int lenAttr = ((listAttr == null)? 0 :listAttr.size());
        super.serializeBody(context);
        // each attr item is written as its own element
        while (idxAttr!= lenAttr) {
            context.startElement("", "attr");
            int idx_0 = idxAttr;
            try {
                idx_0 = (idx_0 +1);
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int idx_1 = idxAttr;
            try {
                idx_1 = (idx_1 +1);
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            try {
                // The post-increment inside get is what advances idxAttr, and it happens before
                // the conversion, so a failing item still moves the loop on. With two items,
                // indexes 0 and 1 are written and the loop stops when idxAttr reaches lenAttr at
                // 2.
                context.text(XmlReferenceConverter.toString(((XmlReference)listAttr.get(idxAttr++))), "Attr");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // An unset password writes no element, rather than an empty one.
        if (this._Password!= null) {
            context.startElement("", "password");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Password, "Password");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (this._SubjectdomainName!= null) {
            context.startElement("", "subjectdomain_name");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_SubjectdomainName, "SubjectdomainName");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        final ListImpl listAttr = this._Attr;
        int idxAttr = 0;
        final int lenAttr = ((listAttr == null)? 0 :listAttr.size());
        super.serializeAttributes(context);
        // Only the inherited attributes are written here; this loop advances its counter without
        // emitting anything, because attr items are written as elements in serializeBody.
        while (idxAttr!= lenAttr) {
            try {
                idxAttr = (idxAttr +1);
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        final ListImpl listAttr = this._Attr;
        int idxAttr = 0;
        final int lenAttr = ((listAttr == null)? 0 :listAttr.size());
        super.serializeURIs(context);
        // As in serializeAttributes, the attr loop declares no namespace URIs, so only the
        // superclass contributes.
        while (idxAttr!= lenAttr) {
            try {
                idxAttr = (idxAttr +1);
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    public Class getPrimaryInterface() {
        return (Person.class);
    }

    public DocumentDeclaration createRawValidator() {
        // Each call returns a new REDocumentDeclaration, but all of them wrap the one cached
        // grammar.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Inner, non-static class, so each handler is bound to one PersonImpl, and the eatText methods
     * write that instance's fields directly.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------");
        }

        /**
         * Lets a caller resume in a chosen state; a value that no switch handles leaves every
         * event to the superclass methods.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return PersonImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int action0 = -1;
            // The loop with continue lets a state that does not match fall through to the next
            // optional slot without consuming the event. For example, a password start tag in
            // state 1 moves to state 4, matches password there and picks action 2.
            do {
                switch (state) {
                    // In state 0, every element, whether or not it is one of the listed inherited
                    // names, leads to action 0, so the first element goes to PersonIdImpl's
                    // handler.
                    case  0 :
                        // Names are compared with ==, so a match depends on the caller passing the
                        // same String instances as these literals, not just equal text.
                        if (("extension" == ___local)&&("" == ___uri)) {
                            action0 = 0;
                            break;
                        }
                        if (("root" == ___local)&&("" == ___uri)) {
                            action0 = 0;
                            break;
                        }
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            action0 = 0;
                            break;
                        }
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            action0 = 0;
                            break;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            action0 = 0;
                            break;
                        }
                        if (("status" == ___local)&&("" == ___uri)) {
                            action0 = 0;
                            break;
                        }
                        if (("validtime_start" == ___local)&&("" == ___uri)) {
                            action0 = 0;
                            break;
                        }
                        if (("validtime_end" == ___local)&&("" == ___uri)) {
                            action0 = 0;
                            break;
                        }
                        action0 = 0;
                        break;
                    case  1 :
                        if (("attr" == ___local)&&("" == ___uri)) {
                            action0 = 1;
                            break;
                        }
                        // attr is optional here, so any other element skips ahead to the password
                        // slot.
                        state = 4;
                        continue;
                    case  4 :
                        // Accepting attr again in state 4 is what lets the list repeat, since each
                        // closed attr returns to state 4.
                        if (("attr" == ___local)&&("" == ___uri)) {
                            action0 = 1;
                            break;
                        }
                        if (("password" == ___local)&&("" == ___uri)) {
                            action0 = 2;
                            break;
                        }
                        state = 7;
                        continue;
                    case  7 :
                        if (("subjectdomain_name" == ___local)&&("" == ___uri)) {
                            action0 = 3;
                            break;
                        }
                        state = 10;
                        continue;
                    // Nothing more belongs to a person, so any element reaching state 10 is handed
                    // back to the parent handler.
                    case  10 :
                        action0 = 9;
                        break;
                }
                break;
            } while(true);
            switch (action0) {
                case  1 :
                    context.pushAttributes(__atts, true);
                    state = 2;
                    return ;
                case  0 :
                    // The 1 is the state to resume in once the inherited handler finishes, which
                    // starts the attr, password and subjectdomain_name sequence.
                    spawnHandlerFromEnterElement((((PersonIdImpl) PersonImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                    return ;
                case  3 :
                    context.pushAttributes(__atts, true);
                    state = 8;
                    return ;
                case  2 :
                    context.pushAttributes(__atts, true);
                    state = 5;
                    return ;
                case  9 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Reached only when action0 stays -1, that is, in a state inside an open element such
            // as 2, 3, 5, 6, 8 or 9.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action0 = -1;
            do {
                switch (state) {
                    case  0 :
                        action0 = 0;
                        break;
                    case  1 :
                        state = 4;
                        continue;
                    // End tags move through the same states: 3, 6 and 9 close attr, password and
                    // subjectdomain_name, popping the attributes pushed on entry.
                    case  3 :
                        if (("attr" == ___local)&&("" == ___uri)) {
                            action0 = 1;
                            break;
                        }
                        // An end tag with another name in these states leaves action0 at -1 and is
                        // passed to super.leaveElement.
                        break;
                    case  4 :
                        state = 7;
                        continue;
                    case  6 :
                        if (("password" == ___local)&&("" == ___uri)) {
                            action0 = 2;
                            break;
                        }
                        break;
                    case  7 :
                        state = 10;
                        continue;
                    case  9 :
                        if (("subjectdomain_name" == ___local)&&("" == ___uri)) {
                            action0 = 3;
                            break;
                        }
                        break;
                    case  10 :
                        action0 = 5;
                        break;
                }
                break;
            } while(true);
            switch (action0) {
                case  2 :
                    context.popAttributes();
                    // Jumping to 7 means an attr after the password is no longer accepted, because
                    // state 7 only looks for subjectdomain_name.
                    state = 7;
                    return ;
                case  5 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    context.popAttributes();
                    // Returning to 4 rather than 1 keeps both another attr and the password open
                    // as next options.
                    state = 4;
                    return ;
                case  3 :
                    context.popAttributes();
                    state = 10;
                    return ;
                case  0 :
                    spawnHandlerFromLeaveElement((((PersonIdImpl) PersonImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action0 = -1;
            do {
                switch (state) {
                    // These types' own elements carry no attributes: in states 1, 4 and 7 an
                    // attribute drops to state 10 and goes back to the parent, while state 0 still
                    // routes it to the inherited handler.
                    case  0 :
                        action0 = 0;
                        break;
                    case  1 :
                        state = 4;
                        continue;
                    case  4 :
                        state = 7;
                        continue;
                    case  7 :
                        state = 10;
                        continue;
                    case  10 :
                        action0 = 9;
                        break;
                }
                break;
            } while(true);
            switch (action0) {
                case  0 :
                    spawnHandlerFromEnterAttribute((((PersonIdImpl) PersonImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                case  9 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action0 = -1;
            do {
                switch (state) {
                    case  0 :
                        action0 = 0;
                        break;
                    case  1 :
                        state = 4;
                        continue;
                    case  4 :
                        state = 7;
                        continue;
                    case  7 :
                        state = 10;
                        continue;
                    case  10 :
                        action0 = 9;
                        break;
                }
                break;
            } while(true);
            switch (action0) {
                case  0 :
                    spawnHandlerFromLeaveAttribute((((PersonIdImpl) PersonImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                case  9 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is consumed only in states 2, 5 and 8, the states entered after an attr, password
         * or subjectdomain_name start tag. For attr a, attr b, then password p, the states run 1,
         * 2, 3, 4, 2, 3, 4, 5, 6 and end at 7.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int action0 = -1;
                do {
                    switch (state) {
                        case  0 :
                            action0 = 0;
                            break;
                        case  1 :
                            state = 4;
                            continue;
                        case  4 :
                            state = 7;
                            continue;
                        case  7 :
                            state = 10;
                            continue;
                        case  10 :
                            action0 = 6;
                            break;
                        case  5 :
                            action0 = 3;
                            break;
                        case  8 :
                            action0 = 2;
                            break;
                        case  2 :
                            action0 = 1;
                            break;
                    }
                    break;
                } while(true);
                // Text in a state with no case here, such as 3 after an attr value, matches no
                // action and is dropped, since no superclass method is called after this switch.
                switch (action0) {
                    case  3 :
                        eatText2(value);
                        state = 6;
                        return ;
                    case  6 :
                        revertToParentFromText(value);
                        return ;
                    case  0 :
                        spawnHandlerFromText((((PersonIdImpl) PersonImpl.this).new Unmarshaller(context)), 1, value);
                        return ;
                    case  2 :
                        eatText1(value);
                        state = 9;
                        return ;
                    case  1 :
                        // State 3 then waits for the attr end tag.
                        eatText3(value);
                        state = 3;
                        return ;
                }
            } catch (RuntimeException e) {
                // Runtime failures while dispatching are reported through
                // handleUnexpectedTextException instead of escaping the SAX callback.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Stored exactly as received, with no trimming or conversion.
                _SubjectdomainName= value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Password= value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
            throws SAXException
        {
            try {
                // Each attr text becomes one XmlReference appended through _getAttr, which creates
                // the list on the first item. If parseString throws, add is never reached and the
                // failure goes to handleParseConversionException.
                _getAttr().add(XmlReferenceConverter.parseString(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}

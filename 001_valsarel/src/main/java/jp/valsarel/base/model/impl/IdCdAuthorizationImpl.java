/*
 * Maps an authorization record that extends the base AuthorizationImpl with three optional
 * reference values (person, place and role) to and from XML. Each value lives in a field where
 * null means absent, and the accessors only assign, clear or test that null. serializeBody writes
 * the inherited content first and then person, place and role as text elements, in that fixed
 * order. The inner Unmarshaller reads the same layout as a numbered state machine. It hands the
 * inherited part to the base class's handler, accepts person, place and role in that order into
 * the enclosing object's fields, then returns control to its parent handler.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.io.Serializable;

import jp.valsarel.base.model.IdCdAuthorization;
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

public class IdCdAuthorizationImpl
    extends AuthorizationImpl
    implements IdCdAuthorization, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private static final long serialVersionUID = 1L;
    /**
     * Each reference field is null when its element is absent, so setPlace(null) has the same
     * effect as unsetPlace(), and isSetPlace() reports false afterwards; the same holds for role
     * and person.
     */
    protected XmlReference _Place;
    protected XmlReference _Role;
    protected XmlReference _Person;
    public final static Class version = (JAXBVersion.class);

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return IdCdAuthorization.class;
    }

    public XmlReference getPlace() {
        return this._Place;
    }

    public void setPlace(XmlReference value) {
        _Place = value;
    }

    public boolean isSetPlace() {
        return (this._Place!= null);
    }

    public void unsetPlace() {
        _Place = null;
    }

    public XmlReference getRole() {
        return this._Role;
    }

    public void setRole(XmlReference value) {
        _Role = value;
    }

    public boolean isSetRole() {
        return (this._Role!= null);
    }

    public void unsetRole() {
        _Role = null;
    }

    public XmlReference getPerson() {
        return this._Person;
    }

    public void setPerson(XmlReference value) {
        _Person = value;
    }

    public boolean isSetPerson() {
        return (this._Person!= null);
    }

    public void unsetPerson() {
        _Person = null;
    }

    @Override
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new IdCdAuthorizationImpl.Unmarshaller(context);
    }

    @Override
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The inherited content must come first, because the unmarshaller only reaches the person,
        // place and role states after the base part; emitting these elements earlier would give
        // XML this class does not read back the same way.
        super.serializeBody(context);
        // A null field writes nothing at all, not even an empty element, and the reader's states
        // step past a missing element, so absent values round-trip as null.
        if (this._Person!= null) {
            // The empty namespace URI here matches the "" URI that enterElement checks for when
            // reading the element back.
            context.startElement("", "person");
            context.endNamespaceDecls();
            context.endAttributes();
            // A conversion failure goes to the utility handler instead of escaping; if that
            // handler returns normally, endElement still runs and the open element is closed.
            try {
                context.text(XmlReferenceConverter.toString(this._Person), "Person");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Same pattern as person: skipped when null, otherwise one text element whose content
        // comes from the reference converter.
        if (this._Place!= null) {
            context.startElement("", "place");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(XmlReferenceConverter.toString(this._Place), "Place");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Role is written last, matching the last reading state before the handler gives control
        // back to its parent.
        if (this._Role!= null) {
            context.startElement("", "role");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(XmlReferenceConverter.toString(this._Role), "Role");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    @Override
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // This class adds no attributes of its own, so only the parent's attributes are written.
        super.serializeAttributes(context);
    }

    @Override
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        super.serializeURIs(context);
    }

    @Override
    public Class getPrimaryInterface() {
        return IdCdAuthorization.class;
    }

    @Override
    public DocumentDeclaration createRawValidator() {
        // The parsed grammar is kept in the static schemaFragment field, so it is built on the
        // first call only and reused by every instance afterwards; each call still wraps it in a
        // new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }
    private static Grammar schemaFragment;
    static java.lang.Class classRef0;
    static java.lang.Class classRef1;

    /**
     * Reads events through states 0 to 10: state 0 delegates to the base handler and resumes at 1;
     * states 1 to 3 read person, 4 to 6 read place, 7 to 9 read role; state 10 returns to the
     * parent handler. For input with only a place element, state 1 sees place, moves to 4 without
     * consuming it, and state 4 accepts it.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------");
        }

        /**
         * Starts at a chosen state instead of the default; the state is assigned only after the
         * normal constructor has run, so it overrides whatever that constructor set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            // The enclosing instance is the object this handler fills.
            return IdCdAuthorizationImpl.this;
        }

        @Override
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // The loop lets a state that cannot accept an event move on and look at the same event
            // again. An incoming role element in state 1 is not person, so state becomes 4, then
            // 7, where role is accepted and state becomes 8.
            while (true) {
                switch (state) {
                    case  10 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts) ;
                        return ;
                    case  7 :
                        // The == test compares string references, so a match depends on the
                        // context passing the same interned instances as these literals; an equal
                        // but distinct string would not match.
                        if (("role" == ___local)&&("" == ___uri)) {
                            // Attributes pushed here are popped in leaveElement when the matching
                            // end tag arrives, which keeps the context's attribute stack balanced.
                            context.pushAttributes(__atts, true);
                            state = 8;
                            return ;
                        }
                        // After place, any element other than role means this object's own content
                        // has ended, so control heads to state 10 and the parent.
                        state = 10;
                        continue;
                    // Every element name in state 0, the listed ones and any other, goes to the
                    // base class's handler in the same way; once that handler finishes, this one
                    // continues at state 1.
                    case  0 :
                        if (("extension" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) IdCdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts) ;
                            return ;
                        }
                        if (("root" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) IdCdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts) ;
                            return ;
                        }
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) IdCdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts) ;
                            return ;
                        }
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) IdCdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts) ;
                            return ;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) IdCdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts) ;
                            return ;
                        }
                        if (("activity" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) IdCdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts) ;
                            return ;
                        }
                        if (("status" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) IdCdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts) ;
                            return ;
                        }
                        if (("validtime_start" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) IdCdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts) ;
                            return ;
                        }
                        if (("validtime_end" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) IdCdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts) ;
                            return ;
                        }
                        spawnHandlerFromEnterElement((((AuthorizationImpl) IdCdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts) ;
                        return ;
                    case  4 :
                        if (("place" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 5;
                            return ;
                        }
                        state = 7;
                        continue;
                    case  1 :
                        if (("person" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 2;
                            return ;
                        }
                        state = 4;
                        continue;
                }
                // States without a case here, such as 2, 5 or 8 where only text is expected, leave
                // the element to the base class's handling.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        @Override
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                // States 3, 6 and 9 close the element whose text was just read; an end tag in
                // states 1, 4 or 7 means this object's content is over, so the state steps forward
                // to 10 and the end tag is handed back to the parent.
                switch (state) {
                    case  10 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  6 :
                        if (("place" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 7;
                            return ;
                        }
                        // An end tag that does not match the open element falls out of the switch
                        // to the base class's leaveElement.
                        break;
                    case  7 :
                        state = 10;
                        continue;
                    case  3 :
                        if (("person" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 4;
                            return ;
                        }
                        break;
                    case  4 :
                        state = 7;
                        continue;
                    case  9 :
                        if (("role" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 10;
                            return ;
                        }
                        break;
                    case  0 :
                        // An end tag before any content is still routed through the base handler,
                        // so the inherited part is processed before this class's states begin.
                        spawnHandlerFromLeaveElement((((AuthorizationImpl) IdCdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname) ;
                        return ;
                    case  1 :
                        state = 4;
                        continue;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        @Override
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // This class reads no attributes itself; in states 1, 4 and 7 an attribute advances
            // the state to 10 and is passed to the parent, and in state 0 it goes to the base
            // handler.
            while (true) {
                switch (state) {
                    case  10 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname) ;
                        return ;
                    case  7 :
                        state = 10;
                        continue;
                    case  4 :
                        state = 7;
                        continue;
                    case  0 :
                        spawnHandlerFromEnterAttribute((((AuthorizationImpl) IdCdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname) ;
                        return ;
                    case  1 :
                        state = 4;
                        continue;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        @Override
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  10 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname) ;
                        return ;
                    case  7 :
                        state = 10;
                        continue;
                    case  4 :
                        state = 7;
                        continue;
                    case  0 :
                        spawnHandlerFromLeaveAttribute((((AuthorizationImpl) IdCdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname) ;
                        return ;
                    case  1 :
                        state = 4;
                        continue;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        @Override
        public void handleText(String value)
            throws SAXException
        {
            // Only states 2, 5 and 8 consume text; text in other states without a case, such as 3,
            // 6 or 9, reaches the final return and is dropped.
            try {
                while (true) {
                    switch (state) {
                        case  10 :
                            revertToParentFromText(value) ;
                            return ;
                        case  5 :
                            // State 6 then waits for the place end tag before role can be read.
                            eatText1(value);
                            state = 6;
                            return ;
                        case  7 :
                            state = 10;
                            continue;
                        case  2 :
                            eatText2(value);
                            state = 3;
                            return ;
                        case  8 :
                            eatText3(value);
                            state = 9;
                            return ;
                        case  4 :
                            state = 7;
                            continue;
                        case  0 :
                            spawnHandlerFromText((((AuthorizationImpl) IdCdAuthorizationImpl.this).new Unmarshaller(context)), 1, value) ;
                            return ;
                        case  1 :
                            state = 4;
                            continue;
                    }
                    return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException from the state code or its calls is reported through
                // handleUnexpectedTextException instead of propagating directly.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Parses place text into _Place; if the conversion throws, _Place is not assigned and the
         * exception goes to handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                IdCdAuthorizationImpl.this._Place = XmlReferenceConverter.parseString(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same conversion for person text into _Person, with failures reported the same way.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                IdCdAuthorizationImpl.this._Person = XmlReferenceConverter.parseString(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same conversion for role text into _Role, the last value read before the handler returns
         * to its parent.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                IdCdAuthorizationImpl.this._Role = XmlReferenceConverter.parseString(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}

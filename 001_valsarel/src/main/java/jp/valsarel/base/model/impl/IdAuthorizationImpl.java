/*
 * Holds an authorization record that adds two optional references, a person and a place, to the
 * fields inherited from AuthorizationImpl, and converts it to and from XML. Serialization writes
 * the inherited content first, then a person element and then a place element, each only when its
 * field is non-null, with the text produced by XmlReferenceConverter. Unmarshalling runs the inner
 * Unmarshaller state machine: the first event hands control to AuthorizationImpl's own
 * unmarshaller, which returns at state 1, and then an optional person element and an optional
 * place element are accepted in that order. Each element's text is parsed into the matching field
 * of the enclosing instance. Validation builds a grammar lazily and shares it across all
 * instances.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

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
 * Adds the person and place references to AuthorizationImpl and overrides the serialization,
 * unmarshalling and validation hooks so that both references take part in them.
 */
public class IdAuthorizationImpl
    extends jp.valsarel.base.model.impl.AuthorizationImpl
    implements jp.valsarel.base.model.IdAuthorization, java.io.Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private static final long serialVersionUID = 1L;
    /**
     * Place reference; null means absent, so no place element is written and isSetPlace reports
     * false.
     */
    protected jp.valsarel.base.xjc.XmlReference _Place;
    /**
     * Person reference; null means absent, so no person element is written and isSetPerson reports
     * false.
     */
    protected jp.valsarel.base.xjc.XmlReference _Person;
    public final static java.lang.Class version = (jp.valsarel.base.model.impl.JAXBVersion.class);
    /**
     * Grammar cached for all instances; it stays null until the first createRawValidator call
     * fills it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class classLiteral0;
    static java.lang.Class classLiteral1;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (jp.valsarel.base.model.IdAuthorization.class);
    }

    public jp.valsarel.base.xjc.XmlReference getPlace() {
        return this._Place;
    }

    public void setPlace(jp.valsarel.base.xjc.XmlReference value) {
        this._Place = value;
    }

    /**
     * Presence is only a null check, so setPlace(null) has the same effect as unsetPlace.
     */
    public boolean isSetPlace() {
        if (this._Place!= null) {
            return true;
        } else {
            return false;
        }
    }

    public void unsetPlace() {
        this._Place = null;
    }

    public jp.valsarel.base.xjc.XmlReference getPerson() {
        return this._Person;
    }

    public void setPerson(jp.valsarel.base.xjc.XmlReference value) {
        this._Person = value;
    }

    /**
     * Presence is only a null check, so setPerson(null) has the same effect as unsetPerson.
     */
    public boolean isSetPerson() {
        if (this._Person!= null) {
            return true;
        } else {
            return false;
        }
    }

    public void unsetPerson() {
        this._Person = null;
    }

    /**
     * Each call returns a new state machine starting at state 0 and bound to this object, so
     * parsed values land in this instance's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new jp.valsarel.base.model.impl.IdAuthorizationImpl.Unmarshaller(context);
    }

    /**
     * Person is written before place, the same order in which the Unmarshaller accepts them; if
     * the order changed, a round trip would not read both values back.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        super.serializeBody(context);
        if (this._Person!= null) {
            context.startElement("", "person");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // A conversion failure goes to Util.handlePrintConversionException; if that
                // returns, endElement still runs so the element is closed.
                context.text(jp.valsarel.base.xjc.XmlReferenceConverter.toString(this._Person), "Person");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (this._Place!= null) {
            context.startElement("", "place");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(jp.valsarel.base.xjc.XmlReferenceConverter.toString(this._Place), "Place");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Adds no attributes of its own; everything comes from the superclass.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        super.serializeAttributes(context);
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        super.serializeURIs(context);
    }

    public Class getPrimaryInterface() {
        return (jp.valsarel.base.model.IdAuthorization.class);
    }

    /**
     * The grammar is deserialized on the first call only and then reused, while each call still
     * wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""        ));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States run 0 (hand off to the parent), 1 (expect person), 2 (person text), 3 (close person),
     * 4 (expect place), 5 (place text), 6 (close place), 7 (done, hand back to the caller's
     * handler).
     */
    public class Unmarshaller
        extends jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------");
        }

        /**
         * Starts the machine at the given state instead of 0, so a caller can resume part-way
         * through the sequence.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance; eatText1 and eatText2 write into its fields.
         */
        public Object owner() {
            return jp.valsarel.base.model.impl.IdAuthorizationImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  0 :
                        if (("extension" == ___local)&&("" == ___uri)) {
                            // Each listed inherited element name, and any other name after the
                            // list, starts the parent unmarshaller with return state 1, so the
                            // inherited fields are read before person and place.
                            spawnHandlerFromEnterElement((((AuthorizationImpl) IdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("root" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) IdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) IdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) IdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) IdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("activity" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) IdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("status" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) IdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("validtime_start" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) IdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("validtime_end" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) IdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        spawnHandlerFromEnterElement((((AuthorizationImpl) IdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, attrs);
                        return ;
                    case  1 :
                        if (("person" == ___local)&&("" == ___uri)) {
                            // Attributes are pushed when person opens and popped in state 3 when
                            // it closes, which keeps them scoped to this element.
                            context.pushAttributes(attrs, true);
                            state = 2;
                            return ;
                        }
                        // Without a person element, the event is not consumed: state becomes 4 and
                        // the continue re-runs the switch, so the same element is tested as place.
                        state = 4;
                        continue outer;
                    case  4 :
                        if (("place" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 5;
                            return ;
                        }
                        // Same as for person: with no place element, state becomes 7 and the same
                        // event is passed back to the caller's handler.
                        state = 7;
                        continue outer;
                    case  7 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return ;
                }
                break;
            }
            // Reached in states 2, 3, 5 and 6, where no child element belongs, and left to the
            // superclass.
            super.enterElement(___uri, ___local, ___qname, attrs);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  0 :
                        // A closing tag at state 0 also starts the parent unmarshaller first, with
                        // return state 1.
                        spawnHandlerFromLeaveElement((((AuthorizationImpl) IdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        // An element can close in state 1 or 4 only when the optional elements
                        // were left out, so the machine moves on toward 7 and passes the event
                        // back.
                        state = 4;
                        continue outer;
                    case  3 :
                        // The closing person tag pops the attributes pushed on entry and moves on
                        // to the place check, for example person text, then end of person, gives
                        // state 4.
                        if (("person" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 4;
                            return ;
                        }
                        // A person or place element that closes in state 2 or 5, with no text, has
                        // no case here and falls through to the superclass.
                        break;
                    case  4 :
                        state = 7;
                        continue outer;
                    case  6 :
                        if (("place" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 7;
                            return ;
                        }
                        break;
                    case  7 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  0 :
                        // Neither person nor place is read from an attribute, so states 1 and 4
                        // step through to 7 and the attribute goes back to the caller's handler.
                        spawnHandlerFromEnterAttribute((((AuthorizationImpl) IdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        state = 4;
                        continue outer;
                    case  4 :
                        state = 7;
                        continue outer;
                    case  7 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  0 :
                        // Same routing as enterAttribute: state 0 starts the parent, and states 1
                        // and 4 step through to 7.
                        spawnHandlerFromLeaveAttribute((((AuthorizationImpl) IdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        state = 4;
                        continue outer;
                    case  4 :
                        state = 7;
                        continue outer;
                    case  7 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                outer : while (true) {
                    switch (state) {
                        case  0 :
                            // Text at state 0 also goes to the parent unmarshaller first, with
                            // return state 1.
                            spawnHandlerFromText((((AuthorizationImpl) IdAuthorizationImpl.this).new Unmarshaller(context)), 1, value);
                            return ;
                        case  1 :
                            state = 4;
                            continue outer;
                        case  2 :
                            // Text inside person is parsed into _Person, and state 3 then waits
                            // for the closing tag.
                            eatText2(value);
                            
                            state = 3;
                            return ;
                        case  4 :
                            state = 7;
                            continue outer;
                        case  5 :
                            // Text inside place is parsed into _Place, and state 6 then waits for
                            // the closing tag.
                            eatText1(value);
                            
                            state = 6;
                            return ;
                        case  7 :
                            revertToParentFromText(value);
                            return ;
                    }
                    // States 3 and 6 have no case, so text that arrives after a value was already
                    // read is dropped without error.
                    return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException from any step above, including a state change, is reported
                // with the text that triggered it rather than thrown on.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * If parseString throws, the assignment never happens, so _Place keeps its earlier value
         * and the error goes to handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                IdAuthorizationImpl.this._Place = jp.valsarel.base.xjc.XmlReferenceConverter.parseString(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * If parseString throws, _Person keeps its earlier value, since the assignment never runs,
         * and the error goes to handleParseConversionException.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                IdAuthorizationImpl.this._Person = jp.valsarel.base.xjc.XmlReferenceConverter.parseString(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}

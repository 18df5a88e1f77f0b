/*
 * Maps a PersonId to and from XML by handing all of its content to the IdentificationImpl
 * machinery it extends, so it has no fields or elements of its own. The serialize methods forward
 * straight to the superclass. The Unmarshaller is a two-state relay: in state 0 the first parse
 * event starts an IdentificationImpl unmarshaller bound to this same object and the relay moves to
 * state 1. When an event comes back in state 1, the relay passes it up to its own parent.
 * Validation wraps a grammar that all instances share and that is built on first use.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.io.Serializable;

import jp.valsarel.base.model.PersonId;
import jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.valsarel.base.model.impl.runtime.UnmarshallableObject;
import jp.valsarel.base.model.impl.runtime.UnmarshallingContext;
import jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler;
import jp.valsarel.base.model.impl.runtime.ValidatableObject;
import jp.valsarel.base.model.impl.runtime.XMLSerializable;
import jp.valsarel.base.model.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Only PersonId's type identity is added here; every property a caller reads or writes is held and
 * handled by IdentificationImpl.
 */
public class PersonIdImpl extends IdentificationImpl implements PersonId, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private final static long serialVersionUID = 1L;
    public final static Class version = JAXBVersion.class;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return PersonId.class;
    }

    /**
     * Each call returns a new handler bound to this instance, so unmarshalled values are written
     * into this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PersonIdImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        super.serializeBody(context);
    }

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

    /**
     * Reports PersonId rather than the superclass's interface, which tells a PersonId apart from a
     * plain identification.
     */
    public Class getPrimaryInterface() {
        return PersonId.class;
    }

    /**
     * The first call builds the grammar and stores it in the static field, so later calls and
     * other instances reuse it; each call still returns a new REDocumentDeclaration around that
     * grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    private static Grammar schemaFragment;
    static Class classLiteral0;
    static Class classLiteral1;

    /**
     * This is an inner, non-static class, so every handler it spawns can be created against the
     * same enclosing PersonIdImpl.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--");
        }

        /**
         * Runs the plain constructor first and then overwrites the starting state, so the handler
         * can resume at state 1 instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the enclosing PersonIdImpl as the object this handler fills.
         */
        public Object owner() {
            return PersonIdImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // These eight name checks all make the same call as the fallback after them,
                    // so in state 0 every element, whether listed or not, goes to the superclass
                    // handler.
                    if (("extension" == ___local)&&("" == ___uri)) {
                        // The cast makes the qualified new resolve IdentificationImpl's
                        // Unmarshaller instead of this class's own Unmarshaller. The spawned
                        // handler shares this outer object, and 1 is the state this relay takes
                        // after the child starts.
                        spawnHandlerFromEnterElement(((IdentificationImpl) PersonIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, attrs);
                        return ;
                    }
                    if (("root" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement(((IdentificationImpl) PersonIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, attrs);
                        return ;
                    }
                    if (("regstry_time" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement(((IdentificationImpl) PersonIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, attrs);
                        return ;
                    }
                    if (("update_time" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement(((IdentificationImpl) PersonIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, attrs);
                        return ;
                    }
                    if (("comment" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement(((IdentificationImpl) PersonIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, attrs);
                        return ;
                    }
                    if (("status" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement(((IdentificationImpl) PersonIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, attrs);
                        return ;
                    }
                    if (("validtime_start" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement(((IdentificationImpl) PersonIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, attrs);
                        return ;
                    }
                    if (("validtime_end" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement(((IdentificationImpl) PersonIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, attrs);
                        return ;
                    }
                    spawnHandlerFromEnterElement(((IdentificationImpl) PersonIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, attrs);
                    return ;
                // Reaching state 1 means the spawned child has handed control back, so this event
                // is passed up unchanged to the parent handler.
                case  1 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                    return ;
                // Any state other than 0 or 1 goes to the base class's handling.
                default:
                    super.enterElement(___uri, ___local, ___qname, attrs);
                    break;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // A closing tag in state 0 means this object's element had no child content,
                    // and it is still routed through the superclass handler so that handler
                    // finishes its sequence.
                    spawnHandlerFromLeaveElement(((IdentificationImpl) PersonIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Attribute and text events in state 0 follow the same relay rule as elements,
                    // so content that starts with an attribute or text is also handed to the
                    // superclass.
                    spawnHandlerFromEnterAttribute(((IdentificationImpl) PersonIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    break;
                case  1 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    spawnHandlerFromLeaveAttribute(((IdentificationImpl) PersonIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    break;
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        /**
         * There is no default branch, so text in any state other than 0 or 1 is dropped without a
         * call.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  0 :
                        spawnHandlerFromText(((IdentificationImpl) PersonIdImpl.this).new Unmarshaller(context), 1, value);
                        return ;
                    case  1 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}

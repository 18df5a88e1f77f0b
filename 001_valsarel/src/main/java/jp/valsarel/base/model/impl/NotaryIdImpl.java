/*
 * Maps the NotaryId interface to and from XML by reusing everything in IdentificationImpl. Writing
 * adds nothing of its own: body, attributes and URIs are each passed to the superclass. Reading
 * goes through the inner Unmarshaller, which has two states. In state 0, the first SAX event of
 * any kind hands control to a new IdentificationImpl unmarshaller bound to this same object, with
 * state 1 set for when it finishes. In state 1, the next event goes back to the parent handler.
 * Validation builds a grammar from embedded schema text once and keeps it in a static field that
 * all instances share.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import jp.valsarel.base.model.impl.runtime.UnmarshallableObject;
import jp.valsarel.base.model.impl.runtime.UnmarshallingContext;
import jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler;
import jp.valsarel.base.model.impl.runtime.ValidatableObject;
import jp.valsarel.base.model.impl.runtime.XMLSerializable;
import jp.valsarel.base.model.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class NotaryIdImpl
    extends jp.valsarel.base.model.impl.IdentificationImpl
    implements jp.valsarel.base.model.NotaryId, java.io.Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return jp.valsarel.base.model.NotaryId.class;
    }
    private final static long serialVersionUID = 1L;
    public final static java.lang.Class version = (jp.valsarel.base.model.impl.JAXBVersion.class);

    /**
     * Each call builds a new handler with the public constructor, tied to this instance, so parsed
     * values are stored on this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new NotaryIdImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // There are no fields of its own to write, so the body is exactly the superclass body. The
        // attribute and URI methods below follow the same rule.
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
     * Returns the same class as PRIMARY_INTERFACE_CLASS, so runtime code can find the interface
     * this implementation stands for.
     */
    public Class getPrimaryInterface() {
        return (jp.valsarel.base.model.NotaryId.class);
    }

    public DocumentDeclaration createRawValidator() {
        // Lazy initialisation: the first call deserializes the grammar and stores it in the static
        // field, and later calls from any instance reuse it. Each call still wraps the grammar in
        // a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    public class Unmarshaller
        extends jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--");
        }

        /**
         * Lets a caller start at a chosen state; for example, passing 1 skips straight to handing
         * events back to the parent.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing NotaryIdImpl, so the runtime knows which object receives the
         * parsed content.
         */
        public Object owner() {
            return NotaryIdImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Every named test below does the same thing as the fallback after them. So in
                    // state 0 any element, listed or not, goes to the superclass handler, and
                    // state becomes 1 when that handler returns. The tests use == on strings,
                    // which compares references, not contents.
                    if (("extension" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement(((IdentificationImpl) NotaryIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("root" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement(((IdentificationImpl) NotaryIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("regstry_time" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement(((IdentificationImpl) NotaryIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("update_time" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement(((IdentificationImpl) NotaryIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("comment" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement(((IdentificationImpl) NotaryIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("status" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement(((IdentificationImpl) NotaryIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("validtime_start" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement(((IdentificationImpl) NotaryIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("validtime_end" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement(((IdentificationImpl) NotaryIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    spawnHandlerFromEnterElement(((IdentificationImpl) NotaryIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    // State 1 means the superclass handler has already consumed this element's
                    // content. The event belongs to the enclosing element, so it is passed back to
                    // the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    // Any other state is left to the base class's handling.
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // An end tag reached in state 0, as with an empty element, still goes through
                    // the superclass handler first, so that handler sees the element before
                    // control returns.
                    spawnHandlerFromLeaveElement(((IdentificationImpl) NotaryIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Attributes follow the same pattern as elements: the superclass handler takes
                    // the first one in state 0, and the parent takes over in state 1.
                    spawnHandlerFromEnterAttribute(((IdentificationImpl) NotaryIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Leaving an attribute in state 0 also goes through the superclass handler,
                    // with 1 as the state to resume in.
                    spawnHandlerFromLeaveAttribute(((IdentificationImpl) NotaryIdImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // Text in any state other than 0 or 1 reaches the break and is dropped without
                // error.
                switch (state) {
                    case  0 :
                        spawnHandlerFromText(((IdentificationImpl) NotaryIdImpl.this).new Unmarshaller(context), 1, value);
                        return ;
                    case  1 :
                        revertToParentFromText(value);
                        return ;
                    default:
                        break;
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown while the text is handled here or in the spawned
                // handler goes to the base error path, together with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}

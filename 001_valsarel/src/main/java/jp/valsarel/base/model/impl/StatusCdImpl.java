package jp.valsarel.base.model.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.io.Serializable;

import jp.valsarel.base.model.StatusCd;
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
 * StatusCdImpl declares no data of its own: its content, attributes and namespace URIs are the
 * ones CodesystemImpl writes and reads, and its own unmarshaller only passes parsing to
 * CodesystemImpl's unmarshaller on this same object.
 */
public class StatusCdImpl extends CodesystemImpl implements StatusCd, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Version ID for the Serializable interface.
     */
    private static final long serialVersionUID = 1L;

 public final static Class version = JAXBVersion.class;
    /**
     * Grammar cache shared by every instance, because it is static; it stays null until the first
     * createRawValidator call fills it.
     */
    private static Grammar schemaFragment;
    static Class primaryClass0;
    static Class primaryClass1;

 private final static Class PRIMARY_INTERFACE_CLASS() {
        return StatusCd.class;
    }

    /**
     * Each call returns a new handler bound to this instance, so whatever it parses is stored in
     * this object through the inner class's reference to its enclosing instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new StatusCdImpl.Unmarshaller(context);
    }

    /**
     * StatusCdImpl adds no fields, so the body it writes is exactly CodesystemImpl's; the two
     * methods below delegate for the same reason.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException {
        super.serializeBody(context);
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException {
        super.serializeAttributes(context);
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException {
        super.serializeURIs(context);
    }

    /**
     * Returns the StatusCd interface rather than this implementing class, the same value
     * PRIMARY_INTERFACE_CLASS gives.
     */
    public Class getPrimaryInterface() {
        return StatusCd.class;
    }

    /**
     * The first call deserializes the grammar and caches it, and later calls reuse it; each call
     * still wraps it in a new REDocumentDeclaration, so callers never share one declaration
     * object.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Handles parse events with two states: in state 0 any event starts a CodesystemImpl
     * unmarshaller on the same object, passing 1 as the state argument; in state 1 any event goes
     * back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--");
        }

        /**
         * Lets a caller start in a chosen state; only 0 and 1 are handled below, and any other
         * value sends element and attribute events to the base class.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the unmarshalling context the object being filled, which is the enclosing
         * StatusCdImpl.
         */
        public Object owner() {
            return StatusCdImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Example: in state 0, entering "root" matches the second test and spawns the parent
            // handler with 1, the same call the fallback makes, so every element name has the same
            // result here.
            switch (state) {
                case  0 :
                    // == compares references, so a name matches only when it is the same String
                    // instance as the literal; a name that does not match still reaches the
                    // identical fallback call.
                    if ((("extension" == ___local)&&("" == ___uri))) {
                        // Casting to CodesystemImpl makes the name Unmarshaller resolve to
                        // CodesystemImpl's inner class; without the cast it would resolve to this
                        // class's Unmarshaller, and that handler would only spawn another copy of
                        // itself.
                        spawnHandlerFromEnterElement((((CodesystemImpl) StatusCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if ((("root" == ___local)&&("" == ___uri))) {
                        spawnHandlerFromEnterElement((((CodesystemImpl) StatusCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if ((("regstry_time" == ___local)&&("" == ___uri))) {
                        spawnHandlerFromEnterElement((((CodesystemImpl) StatusCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if ((("update_time" == ___local)&&("" == ___uri))) {
                        spawnHandlerFromEnterElement((((CodesystemImpl) StatusCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if ((("comment" == ___local)&&("" == ___uri))) {
                        spawnHandlerFromEnterElement((((CodesystemImpl) StatusCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if ((("version" == ___local)&&("" == ___uri))) {
                        spawnHandlerFromEnterElement((((CodesystemImpl) StatusCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if ((("displayName" == ___local)&&("" == ___uri))) {
                        spawnHandlerFromEnterElement((((CodesystemImpl) StatusCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if ((("qualifier" == ___local)&&("" == ___uri))) {
                        spawnHandlerFromEnterElement((((CodesystemImpl) StatusCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if ((("original_text" == ___local)&&("" == ___uri))) {
                        spawnHandlerFromEnterElement((((CodesystemImpl) StatusCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if ((("translation" == ___local)&&("" == ___uri))) {
                        spawnHandlerFromEnterElement((((CodesystemImpl) StatusCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    // Fallback for any other element name: the action is the same as for the
                    // listed names.
                    spawnHandlerFromEnterElement((((CodesystemImpl) StatusCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    // In state 1 this handler does not use the event and hands it back to the
                    // handler that spawned it.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Reached only when state is neither 0 nor 1.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // A closing tag in state 0 also goes to the CodesystemImpl handler, so a
                    // StatusCd with no child content is still handled by the parent's logic.
                    spawnHandlerFromLeaveElement((((CodesystemImpl) StatusCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Attributes follow the same rule as elements: the parent class handles them
                    // all.
                    spawnHandlerFromEnterAttribute((((CodesystemImpl) StatusCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    spawnHandlerFromLeaveAttribute((((CodesystemImpl) StatusCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // Only RuntimeException is caught and passed to handleUnexpectedTextException with the
            // text; a SAXException propagates to the caller.
            try {
                // Unlike the other event methods, this has no call to super after the switch, so
                // in any state other than 0 or 1 the text is not handled.
                switch (state) {
                    case  0 :
                        spawnHandlerFromText((((CodesystemImpl) StatusCdImpl.this).new Unmarshaller(context)), 1, value);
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

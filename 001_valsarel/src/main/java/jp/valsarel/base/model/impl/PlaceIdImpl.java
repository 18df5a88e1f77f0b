/*
 * Binds a PlaceId element to an object whose content and handling all come from
 * IdentificationImpl. Serialization calls pass straight to the superclass. Unmarshalling goes
 * through the nested Unmarshaller: on its first event it hands off to the superclass's own
 * handler, bound to this same object, and on a later event it returns control to its parent.
 * Validation builds a verifier around a grammar that is deserialized on first use and then kept in
 * a static field for reuse.
 */
package jp.valsarel.base.model.impl;

public class PlaceIdImpl
    extends jp.valsarel.base.model.impl.IdentificationImpl
    implements jp.valsarel.base.model.PlaceId, java.io.Serializable, com.sun.xml.bind.JAXBObject, jp.valsarel.base.model.impl.runtime.UnmarshallableObject, jp.valsarel.base.model.impl.runtime.XMLSerializable, jp.valsarel.base.model.impl.runtime.ValidatableObject
{

    /**
     * A fixed version id means Java serialization of this class does not rely on a computed
     * default that changes when the class is recompiled.
     */
    private static final long serialVersionUID = 1L;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return jp.valsarel.base.model.PlaceId.class;
    }

    /**
     * Each call builds a new handler bound to this object, so two unmarshal runs never share one
     * handler's state.
     */
    public jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.valsarel.base.model.impl.runtime.UnmarshallingContext context) {
        return new jp.valsarel.base.model.impl.PlaceIdImpl.Unmarshaller(context);
    }

    /**
     * Adds no element content of its own; everything written here comes from IdentificationImpl.
     */
    public void serializeBody(jp.valsarel.base.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        super.serializeBody(context);
    }

    /**
     * No extra attributes; the superclass writes them all.
     */
    public void serializeAttributes(jp.valsarel.base.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        super.serializeAttributes(context);
    }

    public void serializeURIs(jp.valsarel.base.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Namespace declarations likewise come only from the superclass.
        super.serializeURIs(context);
    }

    /**
     * Reports the PlaceId interface rather than this implementation class, so callers identify the
     * object by its interface type.
     */
    public Class getPrimaryInterface() {
        return jp.valsarel.base.model.PlaceId.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Built only on the first call; later calls reuse the stored grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        // Each call wraps the shared grammar in a new declaration, so validators do not share
        // verification state.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    /**
     * Static, so all instances share one grammar; it stays null until createRawValidator first
     * runs.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * State 0 hands every event to a fresh child handler; state 1 returns control to the parent.
     */
    public class Unmarshaller
        extends jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The constructor createUnmarshaller uses; the starting state is whatever the base
         * constructor sets.
         */
        public Unmarshaller(jp.valsarel.base.model.impl.runtime.UnmarshallingContext context) {
            super(context, "--");
        }

        /**
         * Lets a caller choose where to begin, e.g. 1 so the first event goes straight back to the
         * parent; state is assigned after this(context) so this value overrides the base one.
         */
        protected Unmarshaller(jp.valsarel.base.model.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing PlaceIdImpl, so whatever this handler and its child read ends up
         * in that one object.
         */
        public Object owner() {
            return jp.valsarel.base.model.impl.PlaceIdImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // Any state other than 0 or 1 falls to the base class's handling.
            switch (state) {
                case  0 :
                    // Each named check spawns the same child with the same argument 1 as the
                    // fallback below, so in state 0 the result does not depend on which element
                    // arrives.
                    if (("extension" == ___local)&&("" == ___uri)) {
                        // The cast makes new Unmarshaller resolve to IdentificationImpl's nested
                        // handler instead of this class's own, and the child is still bound to
                        // this object; the argument 1 matches the case that hands control back.
                        spawnHandlerFromEnterElement((((IdentificationImpl) PlaceIdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("root" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((IdentificationImpl) PlaceIdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("regstry_time" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((IdentificationImpl) PlaceIdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("update_time" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((IdentificationImpl) PlaceIdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("comment" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((IdentificationImpl) PlaceIdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("status" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((IdentificationImpl) PlaceIdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("validtime_start" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((IdentificationImpl) PlaceIdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("validtime_end" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((IdentificationImpl) PlaceIdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    // Reached for any other element name too, so state 0 accepts every element.
                    spawnHandlerFromEnterElement((((IdentificationImpl) PlaceIdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    // Trace for a comment element: in state 0 the child takes over and reads it;
                    // once control returns here in state 1, the next element start is passed up to
                    // the parent.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default :
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    // Even an end tag that arrives before any content is first routed through the
                    // superclass handler, and only then does control come back.
                    spawnHandlerFromLeaveElement((((IdentificationImpl) PlaceIdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default :
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    // Attributes take the same path as elements: they are read by the superclass
                    // handler, not here.
                    spawnHandlerFromEnterAttribute((((IdentificationImpl) PlaceIdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default :
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    // Mirrors the attribute-start case, so attribute start and end events both
                    // pass through the child.
                    spawnHandlerFromLeaveAttribute((((IdentificationImpl) PlaceIdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default :
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            // A RuntimeException thrown in either branch goes to handleUnexpectedTextException
            // instead of escaping as it is.
            try {
                switch (state) {
                    case  0 :
                        spawnHandlerFromText((((IdentificationImpl) PlaceIdImpl.this).new Unmarshaller(context)), 1, value);
                        return ;
                    case  1 :
                        revertToParentFromText(value);
                        return ;
                    default :
                        // In any other state, text is dropped without error, whereas the element
                        // and attribute methods pass such events to the base class.
                        break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Public constant holding the JAXBVersion class object.
     */
    public final static java.lang.Class version = (JAXBVersion.class);
    static java.lang.Class cachedClass0;
    static java.lang.Class cachedClass1;

}

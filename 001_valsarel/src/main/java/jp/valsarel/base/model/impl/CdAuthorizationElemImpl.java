/*
 * Wraps a CdAuthorization value object as the XML element CdAuthorizationElem in the authorization
 * namespace, so the content can be marshalled, unmarshalled and validated as a standalone element.
 * Every property accessor forwards to _ValueObject, which the constructor fills with a fresh
 * CdAuthorizationImpl, so the element and its content share one state. serializeBody writes the
 * start tag, adds an xsi:type attribute when the content is a subtype, and then hands namespaces,
 * attributes and body to the content object in that order. The inner Unmarshaller is a SAX-driven
 * state machine: state 0 waits for the start tag, state 1 hands the first child event to a spawned
 * content handler, state 2 waits for the end tag, and state 3 returns control to the parent
 * handler.
 */
package jp.valsarel.base.model.impl;

public class CdAuthorizationElemImpl implements jp.valsarel.base.model.CdAuthorizationElem, java.io.Serializable, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, jp.valsarel.base.model.impl.runtime.UnmarshallableObject, jp.valsarel.base.model.impl.runtime.XMLSerializable, jp.valsarel.base.model.impl.runtime.ValidatableObject {

    private static final long serialVersionUID = 1L;
    /**
     * Holds all element content. setValueObject replaces it with no checks, and every forwarding
     * accessor and serializeBody dereference it.
     */
    protected jp.valsarel.base.model.CdAuthorization _ValueObject;
    public final static java.lang.Class version = (jp.valsarel.base.model.impl.JAXBVersion.class);

    /**
     * Returns the same interface as getPrimaryInterface.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return jp.valsarel.base.model.CdAuthorizationElem.class;
    }

    /**
     * This namespace URI and the local name below must match the literals in serializeBody and in
     * the Unmarshaller's state 0 and state 2 checks; changing one without the others breaks
     * round-tripping.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "http://nyx.dip.jp/base/model/authorization";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "CdAuthorizationElem";
    }

    /**
     * Creating the content object here lets the forwarding accessors work right after
     * construction, without a prior setValueObject.
     */
    public CdAuthorizationElemImpl() {
        super();
        _ValueObject = new jp.valsarel.base.model.impl.CdAuthorizationImpl();
    }

    public jp.valsarel.base.model.CdAuthorization getValueObject() {
        return _ValueObject;
    }

    /**
     * The passed object itself becomes the target of every forwarding method; set/unset state held
     * by the previous object is no longer visible through this element.
     */
    public void setValueObject(jp.valsarel.base.model.CdAuthorization value) {
        _ValueObject = value;
    }

    /**
     * This and each following property method only forward to _ValueObject, so set, isSet and
     * unset state lives entirely in the content object.
     */
    public void setExtension(java.lang.String value) {
        _ValueObject.setExtension(value);
    }

    public boolean isSetExtension() {
        return _ValueObject.isSetExtension();
    }

    public void unsetExtension() {
        _ValueObject.unsetExtension();
    }

    public java.lang.String getExtension() {
        return _ValueObject.getExtension();
    }

    public void setUpdateTime(java.util.Calendar value) {
        _ValueObject.setUpdateTime(value);
    }

    public boolean isSetUpdateTime() {
        return _ValueObject.isSetUpdateTime();
    }

    public void unsetUpdateTime() {
        _ValueObject.unsetUpdateTime();
    }

    public java.util.Calendar getUpdateTime() {
        return _ValueObject.getUpdateTime();
    }

    public void setComment(java.lang.String value) {
        _ValueObject.setComment(value);
    }

    public boolean isSetComment() {
        return _ValueObject.isSetComment();
    }

    public void unsetComment() {
        _ValueObject.unsetComment();
    }

    public java.lang.String getComment() {
        return _ValueObject.getComment();
    }

    public void setRegstryTime(java.util.Calendar value) {
        _ValueObject.setRegstryTime(value);
    }

    public boolean isSetRegstryTime() {
        return _ValueObject.isSetRegstryTime();
    }

    public void unsetRegstryTime() {
        _ValueObject.unsetRegstryTime();
    }

    public java.util.Calendar getRegstryTime() {
        return _ValueObject.getRegstryTime();
    }

    public void setRoot(java.lang.String value) {
        _ValueObject.setRoot(value);
    }

    public boolean isSetRoot() {
        return _ValueObject.isSetRoot();
    }

    public void unsetRoot() {
        _ValueObject.unsetRoot();
    }

    public java.lang.String getRoot() {
        return _ValueObject.getRoot();
    }

    public void setStatus(jp.valsarel.base.model.StatusCd value) {
        _ValueObject.setStatus(value);
    }

    public boolean isSetStatus() {
        return _ValueObject.isSetStatus();
    }

    public void unsetStatus() {
        _ValueObject.unsetStatus();
    }

    public jp.valsarel.base.model.StatusCd getStatus() {
        return _ValueObject.getStatus();
    }

    public void setActivity(jp.valsarel.base.xjc.XmlReference value) {
        _ValueObject.setActivity(value);
    }

    public boolean isSetActivity() {
        return _ValueObject.isSetActivity();
    }

    public void unsetActivity() {
        _ValueObject.unsetActivity();
    }

    public jp.valsarel.base.xjc.XmlReference getActivity() {
        return _ValueObject.getActivity();
    }

    public void setValidtimeEnd(java.util.Calendar value) {
        _ValueObject.setValidtimeEnd(value);
    }

    public boolean isSetValidtimeEnd() {
        return _ValueObject.isSetValidtimeEnd();
    }

    public void unsetValidtimeEnd() {
        _ValueObject.unsetValidtimeEnd();
    }

    public java.util.Calendar getValidtimeEnd() {
        return _ValueObject.getValidtimeEnd();
    }

    public void setValidtimeStart(java.util.Calendar value) {
        _ValueObject.setValidtimeStart(value);
    }

    public boolean isSetValidtimeStart() {
        return _ValueObject.isSetValidtimeStart();
    }

    public void unsetValidtimeStart() {
        _ValueObject.unsetValidtimeStart();
    }

    public java.util.Calendar getValidtimeStart() {
        return _ValueObject.getValidtimeStart();
    }

    public void setRole(jp.valsarel.base.xjc.XmlReference value) {
        _ValueObject.setRole(value);
    }

    public boolean isSetRole() {
        return _ValueObject.isSetRole();
    }

    public void unsetRole() {
        _ValueObject.unsetRole();
    }

    public jp.valsarel.base.xjc.XmlReference getRole() {
        return _ValueObject.getRole();
    }

    public jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.valsarel.base.model.impl.runtime.UnmarshallingContext context) {
        return new jp.valsarel.base.model.impl.CdAuthorizationElemImpl.Unmarshaller(context);
    }

    /**
     * The order of steps is fixed by the serializer: namespace declarations, then
     * endNamespaceDecls, then attributes, then endAttributes, then body, then endElement.
     */
    public void serializeBody(jp.valsarel.base.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("http://nyx.dip.jp/base/model/authorization", "CdAuthorizationElem");
        // blindWrap gives a ValidatableObject view of the content. A primary interface other than
        // CdAuthorization means a subtype, so the element must carry xsi:type for a reader to
        // rebuild that subtype. The XSI namespace and the subtype's namespace are declared here
        // because declarations are only accepted before endNamespaceDecls.
        if ((((jp.valsarel.base.model.impl.runtime.ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(_ValueObject, jp.valsarel.base.model.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface()) != (jp.valsarel.base.model.CdAuthorization.class)) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, false);
            context.getNamespaceContext().declareNamespace(Table.reverseLookup0(_ValueObject).getNamespaceURI(), Table.reverseLookup0(_ValueObject).getPrefix(), false);
        }
        // Lets the content declare the namespaces it needs while declarations are still open.
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ValueObject), "ValueObject");
        context.endNamespaceDecls();
        if ((((jp.valsarel.base.model.impl.runtime.ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(_ValueObject, jp.valsarel.base.model.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface()) != (jp.valsarel.base.model.CdAuthorization.class)) {
            // Writes xsi:type as a QName. Its prefix comes from the declarations made above, which
            // is why those must run first.
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            context.text(javax.xml.bind.DatatypeConverter.printQName(Table.reverseLookup0(_ValueObject), context.getNamespaceContext()), "ValueObject");
            context.endAttribute();
        }
        // Content attributes end up on this element's tag, because the content has no tag of its
        // own.
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ValueObject), "ValueObject");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _ValueObject), "ValueObject");
        context.endElement();
    }

    /**
     * Left empty: serializeBody already writes this element's tag together with its attributes and
     * namespaces.
     */
    public void serializeAttributes(jp.valsarel.base.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(jp.valsarel.base.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (jp.valsarel.base.model.CdAuthorizationElem.class);
    }

    /**
     * The grammar is deserialized on the first call and cached in the static schemaFragment, which
     * is shared by all instances. Each call still wraps it in a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Declared as an inner class so that owner() can return the enclosing element, and so that its
     * assignments to _ValueObject fill that element's content.
     */
    public class Unmarshaller
        extends jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(jp.valsarel.base.model.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller start the handler at a given state instead of the one set by the
         * single-argument constructor.
         */
        protected Unmarshaller(jp.valsarel.base.model.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return jp.valsarel.base.model.impl.CdAuthorizationElemImpl.this;
        }

        /**
         * Example for <CdAuthorizationElem><root>x</root></CdAuthorizationElem>: the start tag
         * moves state 0 to 1. The root start tag spawns a CdAuthorizationImpl handler, with state
         * 2 for when it returns. That handler consumes events up to the outer end tag, which moves
         * state 2 to 3.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            attIdx = 0;
            switch (state) {
                case  0 :
                    // The == comparisons match only when the incoming strings are the same
                    // instances as these literals, not merely equal text.
                    if (("CdAuthorizationElem" == ___local)&&("http://nyx.dip.jp/base/model/authorization" == ___uri)) {
                        // The pushed attributes stay available in state 1 for the xsi:type lookup.
                        // popAttributes in leaveElement state 2 balances this push.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    // eatAttribute consumes xsi:type so the spawned child does not see it again.
                    // If Table.lookup0 returns null, the code falls through to the default
                    // CdAuthorizationImpl.
                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        java.lang.Class child = Table.lookup0(context.eatAttribute(attIdx), context);
                        if (child!= null) {
                            _ValueObject = ((jp.valsarel.base.model.CdAuthorization) spawnChildFromEnterElement((child), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                    }
                    // Each remaining branch, including the final unconditional one, spawns
                    // CdAuthorizationImpl with return state 2. Any child element name, known or
                    // not, is passed to the content handler to accept or reject.
                    if ((("extension" == ___local)&&("" == ___uri))||(("root" == ___local)&&("" == ___uri))) {
                        _ValueObject = ((jp.valsarel.base.model.impl.CdAuthorizationImpl) spawnChildFromEnterElement(jp.valsarel.base.model.impl.CdAuthorizationImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("regstry_time" == ___local)&&("" == ___uri)) {
                        _ValueObject = ((jp.valsarel.base.model.impl.CdAuthorizationImpl) spawnChildFromEnterElement(jp.valsarel.base.model.impl.CdAuthorizationImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if ((("update_time" == ___local)&&("" == ___uri))||(("comment" == ___local)&&("" == ___uri))||(("activity" == ___local)&&("" == ___uri))||(("status" == ___local)&&("" == ___uri))||(("validtime_start" == ___local)&&("" == ___uri))||(("validtime_end" == ___local)&&("" == ___uri))||(("role" == ___local)&&("" == ___uri))) {
                        _ValueObject = ((jp.valsarel.base.model.impl.CdAuthorizationImpl) spawnChildFromEnterElement(jp.valsarel.base.model.impl.CdAuthorizationImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _ValueObject = ((jp.valsarel.base.model.impl.CdAuthorizationImpl) spawnChildFromEnterElement(jp.valsarel.base.model.impl.CdAuthorizationImpl.class, 2, ___uri, ___local, ___qname, __atts));
                    return ;
                // The element is already closed, so this event belongs to the parent and is passed
                // back to it.
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Events that no case handles go to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            attIdx = 0;
            switch (state) {
                // An end tag in state 1 means the element had no children or text. Content is
                // still spawned, from the xsi:type class or CdAuthorizationImpl, so it sees the
                // end event and _ValueObject is replaced even for an empty element.
                case  1 :
                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        java.lang.Class child = Table.lookup0(context.eatAttribute(attIdx), context);
                        if (child!= null) {
                            _ValueObject = ((jp.valsarel.base.model.CdAuthorization) spawnChildFromLeaveElement((child), 2, ___uri, ___local, ___qname));
                            return ;
                        }
                    }
                    _ValueObject = ((jp.valsarel.base.model.impl.CdAuthorizationImpl) spawnChildFromLeaveElement(jp.valsarel.base.model.impl.CdAuthorizationImpl.class, 2, ___uri, ___local, ___qname));
                    return ;
                case  2 :
                    // Only the matching end tag completes the element. Any other end tag in state
                    // 2 falls through to the base handler.
                    if (("CdAuthorizationElem" == ___local)&&("http://nyx.dip.jp/base/model/authorization" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                // Attributes seen in state 1 belong to the content type, so the content handler is
                // spawned for them as well.
                case  1 :
                    _ValueObject = ((jp.valsarel.base.model.impl.CdAuthorizationImpl) spawnChildFromEnterAttribute(jp.valsarel.base.model.impl.CdAuthorizationImpl.class, 2, ___uri, ___local, ___qname));
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  1 :
                    _ValueObject = ((jp.valsarel.base.model.impl.CdAuthorizationImpl) spawnChildFromLeaveAttribute(jp.valsarel.base.model.impl.CdAuthorizationImpl.class, 2, ___uri, ___local, ___qname));
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in state 1 spawns the content, with the same xsi:type handling as for elements.
         * Text arriving in state 0 or 2 matches no case and is dropped without reaching the base
         * handler.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                attIdx = 0;
                switch (state) {
                    case  1 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            java.lang.Class child = Table.lookup0(context.eatAttribute(attIdx), context);
                            if (child!= null) {
                                _ValueObject = ((jp.valsarel.base.model.CdAuthorization) spawnChildFromText((child), 2, value));
                                return ;
                            }
                        }
                        _ValueObject = ((jp.valsarel.base.model.impl.CdAuthorizationImpl) spawnChildFromText(jp.valsarel.base.model.impl.CdAuthorizationImpl.class, 2, value));
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}

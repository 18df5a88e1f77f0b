/*
 * Binds one activity code record between XML and Java, adding status, action, target and a
 * validity start and end time to what CodesystemImpl already carries. serializeBody writes the
 * inherited content first and then each non-null field as a child element, in a fixed order. The
 * inner Unmarshaller is a state machine. It first hands the inherited content to the
 * CodesystemImpl handler and then accepts status, action, target, validtime_start and
 * validtime_end only in that same order. Setters and the unmarshaller both write the same
 * protected fields, and a null field means the element is absent in both directions.
 */
package jp.valsarel.base.model.impl;

import java.io.Serializable;

import jp.valsarel.base.model.impl.runtime.ValidatableObject;

/**
 * Implements the ActivityCd interface. It is also the object the XML runtime marshals, unmarshals
 * and validates, so its field order and state numbers must stay in step with the serializer and
 * unmarshaller below.
 */
public class ActivityCdImpl extends jp.valsarel.base.model.impl.CodesystemImpl implements jp.valsarel.base.model.ActivityCd, Serializable, com.sun.xml.bind.JAXBObject, jp.valsarel.base.model.impl.runtime.UnmarshallableObject, jp.valsarel.base.model.impl.runtime.XMLSerializable, ValidatableObject
{

    private static final long serialVersionUID = 1L;
    /**
     * These five fields use null to mean "not present". Every isSet method tests for null, every
     * unset method assigns null, and serializeBody emits an element only for the fields that are
     * non-null.
     */
    protected jp.valsarel.base.model.StatusCd _Status;
    protected String _Action;
    protected java.util.Calendar _ValidtimeEnd;
    protected String _Target;
    protected java.util.Calendar _ValidtimeStart;
    /**
     * Holds a reference to the JAXBVersion class so that this class cannot be loaded without it.
     */
    public final static java.lang.Class version = (jp.valsarel.base.model.impl.JAXBVersion.class);

    /**
     * Returns the same interface class as getPrimaryInterface.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return jp.valsarel.base.model.ActivityCd.class;
    }

    public jp.valsarel.base.model.StatusCd getStatus() {
        return this._Status;
    }

    /**
     * Passing null here has the same effect as unsetStatus, and the status element is then left
     * out on output.
     */
    public void setStatus(jp.valsarel.base.model.StatusCd value) {
        this._Status = value;
    }

    /**
     * Reports true for any non-null status, including one that was set to an object with no
     * content of its own.
     */
    public boolean isSetStatus() {
        return (this._Status!= null);
    }

    public void unsetStatus() {
        this._Status = null;
    }

    public String getAction() {
        return this._Action;
    }

    /**
     * The string is stored exactly as given. Unlike the two time fields, nothing is collapsed or
     * parsed, either here or when it is read from XML.
     */
    public void setAction(String value) {
        this._Action = value;
    }

    public boolean isSetAction() {
        return (this._Action!= null);
    }

    public void unsetAction() {
        this._Action = null;
    }

    public java.util.Calendar getValidtimeEnd() {
        return this._ValidtimeEnd;
    }

    /**
     * A null value removes the validtime_end element from serialized output.
     */
    public void setValidtimeEnd(java.util.Calendar value) {
        this._ValidtimeEnd = value;
    }

    public boolean isSetValidtimeEnd() {
        return (this._ValidtimeEnd!= null);
    }

    public void unsetValidtimeEnd() {
        this._ValidtimeEnd = null;
    }

    public String getTarget() {
        return this._Target;
    }

    /**
     * The value is written back verbatim as the text of the target element. Conversion errors
     * raised while printing it are routed to the runtime's print-conversion handler.
     */
    public void setTarget(String value) {
        this._Target = value;
    }

    public boolean isSetTarget() {
        return (this._Target!= null);
    }

    public void unsetTarget() {
        this._Target = null;
    }

    public java.util.Calendar getValidtimeStart() {
        return this._ValidtimeStart;
    }

    /**
     * A null value removes the validtime_start element from serialized output.
     */
    public void setValidtimeStart(java.util.Calendar value) {
        this._ValidtimeStart = value;
    }

    public boolean isSetValidtimeStart() {
        return (this._ValidtimeStart!= null);
    }

    public void unsetValidtimeStart() {
        this._ValidtimeStart = null;
    }

    /**
     * Each call builds a fresh Unmarshaller starting in state 0, bound to this object.
     * Unmarshalling therefore writes into this instance's fields rather than creating a new
     * object.
     */
    public jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.valsarel.base.model.impl.runtime.UnmarshallingContext context) {
        return new jp.valsarel.base.model.impl.ActivityCdImpl.Unmarshaller(context);
    }

    /**
     * Writes child elements in the order super content, status, action, target, validtime_start,
     * validtime_end. This must match the unmarshaller's state sequence 1, 4, 7, 10, 13, because
     * that handler only accepts the elements in this order.
     */
    public void serializeBody(jp.valsarel.base.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The inherited content has to come first, because on reading, state 0 hands everything to
        // the CodesystemImpl handler before this class's own elements are looked for.
        super.serializeBody(context);
        // Status is a nested object, so it is written in three passes over the child: namespace
        // URIs, then attributes, then body. This follows the serializer's element protocol.
        if (this._Status!= null) {
            context.startElement("", "status");
            if ((this._Status instanceof jp.valsarel.base.model.StatusCd)) {
                // First pass: lets the child declare any namespaces it needs before namespace
                // declarations are closed.
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._Status), "Status");
            } else {
                if ((this._Status instanceof jp.valsarel.base.model.StatusCd)) {
                    context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                    context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._Status), "Status");
                } else {
                    jp.valsarel.base.model.impl.runtime.Util.handleTypeMismatchError(context, this, "Status", this._Status);
                }
            }
            // Closes the namespace-declaration phase of the status element. The child's attributes
            // can only be written after this.
            context.endNamespaceDecls();
            if ((this._Status instanceof jp.valsarel.base.model.StatusCd)) {
                // Second pass: writes the child's attributes onto the status element before
                // endAttributes closes the start tag.
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._Status), "Status");
            } else {
                if ((this._Status instanceof jp.valsarel.base.model.StatusCd)) {
                    context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    context.text(javax.xml.bind.DatatypeConverter.printQName(new javax.xml.namespace.QName("http://nyx.dip.jp/base/model/codesystem", "StatusCd"), context.getNamespaceContext()), null);
                    context.endAttribute();
                    context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._Status), "Status");
                } else {
                    jp.valsarel.base.model.impl.runtime.Util.handleTypeMismatchError(context, this, "Status", this._Status);
                }
            }
            // After this call no more attributes can be added to the status element. Only its body
            // content may follow.
            context.endAttributes();
            if ((this._Status instanceof jp.valsarel.base.model.StatusCd)) {
                // Third pass: writes the nested content of the status object inside the status
                // element.
                context.childAsBody(((com.sun.xml.bind.JAXBObject) this._Status), "Status");
            } else {
                if ((this._Status instanceof jp.valsarel.base.model.StatusCd)) {
                    context.childAsBody(((com.sun.xml.bind.JAXBObject) this._Status), "Status");
                } else {
                    jp.valsarel.base.model.impl.runtime.Util.handleTypeMismatchError(context, this, "Status", this._Status);
                }
            }
            // Closes the status element. Action, target and the time elements are therefore always
            // siblings of status, never children of it.
            context.endElement();
        }
        // Text-only elements have no namespaces or attributes, so both phases are closed
        // immediately before the text is written.
        if (this._Action!= null) {
            context.startElement("", "action");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // The second argument names the field so that errors can be reported against it.
                context.text(this._Action, "Action");
            } catch (java.lang.Exception e) {
                // A failure while writing the text goes to the runtime's print-conversion handler.
                // The endElement call below still runs if that handler returns normally.
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Written after action and before the time elements. Reordering these blocks would produce
        // output that this class's own unmarshaller rejects.
        if (this._Target!= null) {
            context.startElement("", "target");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(this._Target, "Target");
            } catch (java.lang.Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The Calendar is printed with the XSD dateTime datatype, which is the inverse of the
        // parsing done in eatText3.
        if (this._ValidtimeStart!= null) {
            context.startElement("", "validtime_start");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // The second argument to serializeJavaObject is null, so no serialization context
                // is supplied to the datatype.
                context.text(com.sun.msv.datatype.xsd.DateTimeType.theInstance.serializeJavaObject(this._ValidtimeStart, null), "ValidtimeStart");
            } catch (java.lang.Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Written last because state 13 of the unmarshaller is the final element check before
        // control returns to the parent.
        if (this._ValidtimeEnd!= null) {
            context.startElement("", "validtime_end");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // Uses the same dateTime printing as validtime_start, which is the inverse of
                // eatText4.
                context.text(com.sun.msv.datatype.xsd.DateTimeType.theInstance.serializeJavaObject(this._ValidtimeEnd, null), "ValidtimeEnd");
            } catch (java.lang.Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Adds no attributes of its own, because every field of this class is written as a child
     * element. Only the superclass's attributes appear.
     */
    public void serializeAttributes(jp.valsarel.base.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        super.serializeAttributes(context);
    }

    /**
     * Declares no namespaces of its own beyond those of the superclass. The status child declares
     * its namespaces in its own pass inside serializeBody.
     */
    public void serializeURIs(jp.valsarel.base.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        super.serializeURIs(context);
    }

    /**
     * Tells the runtime which interface this implementation stands for, so that marshalling and
     * validation treat it as an ActivityCd.
     */
    public java.lang.Class getPrimaryInterface() {
        return jp.valsarel.base.model.ActivityCd.class;
    }

    /**
     * The schema grammar is deserialized on the first call and cached in a static field, so every
     * instance shares one grammar. Each call still returns a new validator declaration built over
     * it.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        // Wraps the shared grammar in a fresh regular-expression-based document declaration, so
        // validators created from separate calls keep no state in common.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    /**
     * Lazily filled by createRawValidator and shared by all instances of this class.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    // State machine that fills this object from the SAX events of its content.
    public class Unmarshaller
        extends jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Starts in state 0, where the inherited content is delegated before any of this class's
         * own elements are matched.
         */
        public Unmarshaller(jp.valsarel.base.model.impl.runtime.UnmarshallingContext context) {
            super(context, "--------------------");
        }

        /**
         * Allows a handler to begin partway through the state machine. The given state overwrites
         * the initial state set by the other constructor.
         */
        protected Unmarshaller(jp.valsarel.base.model.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Identifies the enclosing ActivityCdImpl as the object being filled, which is the same
         * object whose fields the states assign.
         */
        public java.lang.Object owner() {
            return ActivityCdImpl.this;
        }

        /**
         * Each state either consumes the start tag or moves to the next state and loops with
         * continue BEFORE. For example, with state 1 and a target start tag, the loop passes
         * through 4, finds no action, reaches 7, matches target, pushes attributes and stops in
         * state 8.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            BEFORE:
            while (true) {
                // States 1, 4, 7, 10 and 13 each test for one optional element and otherwise fall
                // forward. This is why elements are accepted only in the fixed order, and why an
                // element that appears out of order reaches state 16 and is handed back to the
                // parent.
                switch (state) {
                    // Every branch here does the same thing, including the final fallback. Any
                    // first element is given to a new CodesystemImpl handler, and state 1 is where
                    // this handler resumes once that handler finishes.
                    case  0 :
                        // Names are compared with ==. This matches only when the incoming strings
                        // are the same instances as these literals, as with interned strings.
                        if (("extension" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((CodesystemImpl) ActivityCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("root" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((CodesystemImpl) ActivityCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((CodesystemImpl) ActivityCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((CodesystemImpl) ActivityCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((CodesystemImpl) ActivityCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("version" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((CodesystemImpl) ActivityCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("displayName" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((CodesystemImpl) ActivityCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("qualifier" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((CodesystemImpl) ActivityCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("original_text" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((CodesystemImpl) ActivityCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("translation" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((CodesystemImpl) ActivityCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        spawnHandlerFromEnterElement((((CodesystemImpl) ActivityCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    // Status is optional. Without a status start tag, control moves on to the
                    // action check within the same event.
                    case  1 :
                        if (("status" == ___local)&&("" == ___uri)) {
                            // Status attributes are pushed with false, while the text-only
                            // elements below push with true. The matching pop happens in
                            // leaveElement state 3.
                            context.pushAttributes(__atts, false);
                            state = 2;
                            return ;
                        }
                        // Skipping to 4 here means a missing status leaves _Status untouched
                        // rather than setting it to null.
                        state = 4;
                        continue BEFORE;
                    case  4 :
                        if (("action" == ___local)&&("" == ___uri)) {
                            // The pushed attributes stay on the context until leaveElement in
                            // state 6 pops them when the action element closes.
                            context.pushAttributes(__atts, true);
                            state = 5;
                            return ;
                        }
                        // After this point an action element can no longer be accepted, because
                        // control never goes back to state 4 in this pass.
                        state = 7;
                        continue BEFORE;
                    case  7 :
                        if (("target" == ___local)&&("" == ___uri)) {
                            // Paired with the pop in leaveElement state 9.
                            context.pushAttributes(__atts, true);
                            state = 8;
                            return ;
                        }
                        state = 10;
                        continue BEFORE;
                    case  10 :
                        if (("validtime_start" == ___local)&&("" == ___uri)) {
                            // Paired with the pop in leaveElement state 12. Text for this element
                            // is parsed as a dateTime in state 11.
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        state = 13;
                        continue BEFORE;
                    case  13 :
                        if (("validtime_end" == ___local)&&("" == ___uri)) {
                            // Paired with the pop in leaveElement state 15. Text for this element
                            // is parsed as a dateTime in state 14.
                            context.pushAttributes(__atts, true);
                            state = 14;
                            return ;
                        }
                        state = 16;
                        continue BEFORE;
                    // No more elements of this class can follow, so the event is returned to the
                    // parent handler to process.
                    case  16 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Inside the status element. Every named branch and the final fallback create
                    // a StatusCdImpl child that resumes this handler in state 3, unless an
                    // xsi:type attribute is still pending.
                    case  2 :
                        if (("extension" == ___local)&&("" == ___uri)) {
                            // The value returned by spawnChildFromEnterElement is cast to
                            // StatusCdImpl and stored straight into _Status, replacing any earlier
                            // status.
                            ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("root" == ___local)&&("" == ___uri)) {
                            ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("version" == ___local)&&("" == ___uri)) {
                            ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("displayName" == ___local)&&("" == ___uri)) {
                            ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("qualifier" == ___local)&&("" == ___uri)) {
                            ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("original_text" == ___local)&&("" == ___uri)) {
                            ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("translation" == ___local)&&("" == ___uri)) {
                            ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Looks for an xsi:type attribute among the status element's pushed
                        // attributes. The namespace is the standard XML Schema instance namespace.
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            // The attribute is consumed, and the same start tag is then passed
                            // again to whichever handler is now current, rather than being handled
                            // in this state. States 17 to 19 are the path taken while that
                            // attribute is read.
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Reached after an xsi:type attribute on status has been read. It creates the
                    // status child for any element, exactly as state 2 does, but without looking
                    // for xsi:type again.
                    case  19 :
                        if (("extension" == ___local)&&("" == ___uri)) {
                            ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("root" == ___local)&&("" == ___uri)) {
                            ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("version" == ___local)&&("" == ___uri)) {
                            ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("displayName" == ___local)&&("" == ___uri)) {
                            ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("qualifier" == ___local)&&("" == ___uri)) {
                            ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("original_text" == ___local)&&("" == ___uri)) {
                            ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("translation" == ___local)&&("" == ___uri)) {
                            ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname, __atts));
                        return ;
                }
                // Reached when no case in the current state consumed the event, for example an
                // element start inside action text in state 6.
                break;
            }
            // Unmatched start tags go to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Uses the same falling-forward chain as enterElement for the optional-element states.
         * Closing tags in states 3, 6, 9, 12 and 15 must carry the expected name, or the event
         * falls through to the base handler.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            BEFORE:
            while (true) {
                switch (state) {
                    // Even an end tag as the first event is given to a CodesystemImpl handler, so
                    // the inherited part is always run before state 1.
                    case  0 :
                        spawnHandlerFromLeaveElement((((CodesystemImpl) ActivityCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    // An end tag in any of states 1 to 13 means the remaining optional elements
                    // are absent. For example, a closing tag in state 4 passes through 7, 10 and
                    // 13 to 16 and goes back to the parent.
                    case  1 :
                        state = 4;
                        continue BEFORE;
                    case  4 :
                        state = 7;
                        continue BEFORE;
                    case  7 :
                        state = 10;
                        continue BEFORE;
                    case  10 :
                        state = 13;
                        continue BEFORE;
                    case  13 :
                        state = 16;
                        continue BEFORE;
                    case  16 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // Closing action pops the attributes pushed in enterElement state 4. Moving to
                    // state 7 then allows target next.
                    case  6 :
                        if (("action" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 7;
                            return ;
                        }
                        // A closing tag with another name is not accepted here and reaches
                        // super.leaveElement.
                        break;
                    case  15 :
                        if (("validtime_end" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 16;
                            return ;
                        }
                        break;
                    case  9 :
                        if (("target" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 10;
                            return ;
                        }
                        break;
                    case  12 :
                        if (("validtime_start" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 13;
                            return ;
                        }
                        break;
                    // The status element closed with no child events. The xsi:type check is
                    // repeated here, and otherwise _Status is still assigned a StatusCdImpl, so an
                    // empty status element still yields a status object.
                    case  2 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        // The child is created from the end tag with return state 3, and state 3
                        // then pops the status attributes.
                        ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromLeaveElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname));
                        return ;
                    // End of the status element. The status attributes pushed in enterElement
                    // state 1 are popped, and parsing continues at the action check.
                    case  3 :
                        if (("status" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 4;
                            return ;
                        }
                        break;
                    // After xsi:type has been read, a closing tag still produces the status child,
                    // just as a start tag or text does in this state.
                    case  19 :
                        ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromLeaveElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname));
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attributes are only handled by this state machine inside status. In the optional-element
         * states they fall forward to the parent in the same way elements do.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            BEFORE:
            while (true) {
                switch (state) {
                    case  0 :
                        // As with the other events, the inherited handler runs first and control
                        // comes back here in state 1.
                        spawnHandlerFromEnterAttribute((((CodesystemImpl) ActivityCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        state = 4;
                        continue BEFORE;
                    case  4 :
                        state = 7;
                        continue BEFORE;
                    case  7 :
                        state = 10;
                        continue BEFORE;
                    case  10 :
                        state = 13;
                        continue BEFORE;
                    case  13 :
                        state = 16;
                        continue BEFORE;
                    case  16 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // Inside status, xsi:type is taken by this handler. Any other attribute starts
                    // the StatusCdImpl child, which then receives it.
                    case  2 :
                        // On xsi:type the state moves to 17. Its text then moves the state to 18,
                        // and its end moves it to 19.
                        if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 17;
                            return ;
                        }
                        ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterAttribute((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname));
                        return ;
                    // After the xsi:type value, any further attribute belongs to the status child,
                    // which is created here.
                    case  19 :
                        ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromEnterAttribute((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname));
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Mirrors enterAttribute. Only the end of xsi:type in state 18 is matched by name, and
         * other attribute ends inside status create the status child.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            BEFORE:
            while (true) {
                switch (state) {
                    case  0 :
                        spawnHandlerFromLeaveAttribute((((CodesystemImpl) ActivityCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        state = 4;
                        continue BEFORE;
                    case  4 :
                        state = 7;
                        continue BEFORE;
                    case  7 :
                        state = 10;
                        continue BEFORE;
                    case  10 :
                        state = 13;
                        continue BEFORE;
                    case  13 :
                        state = 16;
                        continue BEFORE;
                    case  16 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    // An attribute end seen while still in state 2 goes through the same xsi:type
                    // check as the other events before the status child is created.
                    case  2 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromLeaveAttribute((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname));
                        return ;
                    // Completes the xsi:type attribute. The next event in state 19 creates the
                    // status child.
                    case  18 :
                        if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 19;
                            return ;
                        }
                        break;
                    // After xsi:type, an attribute end also leads to creating the status child.
                    case  19 :
                        ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromLeaveAttribute((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, ___uri, ___local, ___qname));
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is stored only in states 5, 8, 11 and 14, each of which then advances by one so
         * that a second text event in the same element is not accepted there. Runtime exceptions
         * from any state are sent to handleUnexpectedTextException.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                BEFORE:
                while (true) {
                    switch (state) {
                        // Text that comes before any of this class's elements is also given to the
                        // CodesystemImpl handler first.
                        case  0 :
                            spawnHandlerFromText((((CodesystemImpl) ActivityCdImpl.this).new Unmarshaller(context)), 1, value);
                            return ;
                        // Text after the inherited content and outside this class's elements moves
                        // through the optional states and ends up with the parent handler.
                        case  1 :
                            state = 4;
                            continue BEFORE;
                        case  4 :
                            state = 7;
                            continue BEFORE;
                        case  7 :
                            state = 10;
                            continue BEFORE;
                        case  10 :
                            state = 13;
                            continue BEFORE;
                        case  13 :
                            state = 16;
                            continue BEFORE;
                        case  16 :
                            revertToParentFromText(value);
                            return ;
                        // Action text is stored by eatText2. State 6 then expects only the action
                        // closing tag.
                        case  5 :
                            eatText2(value);
                            state = 6;
                            return ;
                        // validtime_start text is parsed by eatText3. State 12 then expects the
                        // closing tag.
                        case  11 :
                            eatText3(value);
                            state = 12;
                            return ;
                        // Target text is stored by eatText1. State 9 then expects the closing tag.
                        case  8 :
                            eatText1(value);
                            state = 9;
                            return ;
                        // Text directly inside status follows the same xsi:type check as the
                        // element events. Otherwise the status child is created and receives the
                        // text.
                        case  2 :
                            {
                                int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromText((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, value));
                                return ;
                            }
                        // This is the value of the xsi:type attribute. It is not inspected, and
                        // only the state moves on to 18, so the status child is always built as
                        // StatusCdImpl whatever type is named.
                        case  17 :
                            state = 18;
                            return ;
                        // Text after xsi:type also creates the status child.
                        case  19 :
                            ActivityCdImpl.this._Status = ((jp.valsarel.base.model.impl.StatusCdImpl) spawnChildFromText((jp.valsarel.base.model.impl.StatusCdImpl.class), 3, value));
                            return ;
                        // validtime_end text is parsed by eatText4. State 15 then expects the
                        // closing tag.
                        case  14 :
                            eatText4(value);
                            state = 15;
                            return ;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime exceptions thrown while processing text, including those from the
                // eatText methods, are passed on together with the text that caused them.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores target text exactly as received, without whitespace processing.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                ActivityCdImpl.this._Target = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores action text exactly as received, so leading and trailing spaces are kept.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                ActivityCdImpl.this._Action = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace before parsing as an XSD dateTime. Leading and trailing blanks are
         * removed and inner runs become a single space, so padded text still parses. Text that
         * fails to parse is passed to handleParseConversionException and the field is not
         * assigned.
         */
        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                ActivityCdImpl.this._ValidtimeStart = ((java.util.Calendar) com.sun.msv.datatype.xsd.DateTimeType.theInstance.createJavaObject(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value), null));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Works like eatText3 but writes _ValidtimeEnd. A parse failure goes to the same
         * conversion handler and leaves the previous value in place.
         */
        private void eatText4(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                ActivityCdImpl.this._ValidtimeEnd = ((java.util.Calendar) com.sun.msv.datatype.xsd.DateTimeType.theInstance.createJavaObject(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value), null));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}

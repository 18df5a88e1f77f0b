/*
 * Adds ten optional boolean flags to its parent binding class and converts them to and from XML
 * elements, keeping each flag as a value plus a presence bit. Serialization writes the parent's
 * content first and then one element per flag whose presence bit is set, always in the same fixed
 * order. The inner Unmarshaller reads the flags back in that same order, after handing the
 * parent's content to the parent class's own handler. Setters and the parsing helpers both set
 * presence bits. Unset methods clear only the bit, so a flag's element is dropped from output
 * while its stored value stays. Validation uses a schema grammar that is loaded into a static
 * field on first use and shared from then on.
 */
package jp.valsarel.base.model.impl;

@SuppressWarnings({"all", "serial"})
public class IdAuthorizationInfoImpl extends IdAuthorizationImpl implements jp.valsarel.base.model.IdAuthorizationInfo, java.io.Serializable, com.sun.xml.bind.JAXBObject, jp.valsarel.base.model.impl.runtime.UnmarshallableObject, jp.valsarel.base.model.impl.runtime.XMLSerializable, jp.valsarel.base.model.impl.runtime.ValidatableObject {
    private static final long serialVersionUID = 1L;

    // Each flag is a pair: the has_ field records whether the value counts as present, and the
    // underscore field holds the value. Both start false, so a fresh object serializes none of
    // these elements.
    protected boolean has_ValidtimeStartEnable = false;
    protected boolean _ValidtimeStartEnable = false;
    protected boolean has_ActivityEnable = false;
    protected boolean _ActivityEnable = false;
    protected boolean has_PersonEnable = false;
    protected boolean _PersonEnable = false;
    protected boolean has_CommentEnable = false;
    protected boolean _CommentEnable = false;
    protected boolean has_PlaceEnable = false;
    protected boolean _PlaceEnable = false;
    protected boolean has_RegstryTimeEnable = false;
    protected boolean _RegstryTimeEnable = false;
    protected boolean has_UpdateTimeEnable = false;
    protected boolean _UpdateTimeEnable = false;
    protected boolean has_StatusEnable = false;
    protected boolean _StatusEnable = false;
    protected boolean has_ModeEnable = false;
    protected boolean _ModeEnable = false;
    protected boolean has_ValidtimeEndEnable = false;
    protected boolean _ValidtimeEndEnable = false;
    // Refers to a class that is not used anywhere else in this class body.
    public final static java.lang.Class version = (jp.valsarel.base.model.impl.JAXBVersion.class);

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (jp.valsarel.base.model.IdAuthorizationInfo.class);
    }

    // Returns the stored value whatever the presence bit says. After unsetValidtimeStartEnable()
    // it still returns the last value set, so callers who care about presence should check
    // isSetValidtimeStartEnable() first.
    public boolean isValidtimeStartEnable() {
        return _ValidtimeStartEnable;
    }

    @Override
    public void setValidtimeStartEnable(boolean value) {
        // Setting false still marks the flag present, so setValidtimeStartEnable(false) writes a
        // validtime_start_enable element containing false rather than leaving the element out.
        _ValidtimeStartEnable = value;
        has_ValidtimeStartEnable = true;
    }

    // Tells a flag set to false apart from one that was never set; both make the getter return
    // false.
    public boolean isSetValidtimeStartEnable() {
        return has_ValidtimeStartEnable;
    }

    @Override
    public void unsetValidtimeStartEnable() {
        // Only the presence bit is cleared; _ValidtimeStartEnable keeps its value. serializeBody
        // tests only the bit, so the element disappears from output while the getter still reports
        // the old value.
        has_ValidtimeStartEnable = false;
    }

    // The nine flags below follow the same pattern as ValidtimeStartEnable: the getter ignores
    // presence, set stores the value and marks it present, and unset clears only the bit.
    public boolean isActivityEnable() {
        return _ActivityEnable;
    }

    @Override
    public void setActivityEnable(boolean value) {
        _ActivityEnable = value;
        has_ActivityEnable = true;
    }

    public boolean isSetActivityEnable() {
        return has_ActivityEnable;
    }

    @Override
    public void unsetActivityEnable() {
        has_ActivityEnable = false;
    }

    public boolean isPersonEnable() {
        return _PersonEnable;
    }

    @Override
    public void setPersonEnable(boolean value) {
        // Like every setter here, this assigns the value before setting the bit; neither step can
        // fail, so the order has no effect.
        _PersonEnable = value;
        has_PersonEnable = true;
    }

    public boolean isSetPersonEnable() {
        return has_PersonEnable;
    }

    @Override
    public void unsetPersonEnable() {
        has_PersonEnable = false;
    }

    public boolean isCommentEnable() {
        return _CommentEnable;
    }

    @Override
    public void setCommentEnable(boolean value) {
        _CommentEnable = value;
        has_CommentEnable = true;
    }

    public boolean isSetCommentEnable() {
        return has_CommentEnable;
    }

    @Override
    public void unsetCommentEnable() {
        has_CommentEnable = false;
    }

    // Place flag; serialized second, straight after person_enable, even though its fields are
    // declared later.
    public boolean isPlaceEnable() {
        return _PlaceEnable;
    }

    @Override
    public void setPlaceEnable(boolean value) {
        _PlaceEnable = value;
        has_PlaceEnable = true;
    }

    public boolean isSetPlaceEnable() {
        return has_PlaceEnable;
    }

    @Override
    public void unsetPlaceEnable() {
        has_PlaceEnable = false;
    }

    // Name spelled regstry as in the element name regstry_time_enable; the getter, setter, fields
    // and XML name must all keep this spelling to match.
    public boolean isRegstryTimeEnable() {
        return _RegstryTimeEnable;
    }

    @Override
    public void setRegstryTimeEnable(boolean value) {
        _RegstryTimeEnable = value;
        has_RegstryTimeEnable = true;
    }

    public boolean isSetRegstryTimeEnable() {
        return has_RegstryTimeEnable;
    }

    @Override
    public void unsetRegstryTimeEnable() {
        has_RegstryTimeEnable = false;
    }

    public boolean isUpdateTimeEnable() {
        return _UpdateTimeEnable;
    }

    @Override
    public void setUpdateTimeEnable(boolean value) {
        _UpdateTimeEnable = value;
        has_UpdateTimeEnable = true;
    }

    public boolean isSetUpdateTimeEnable() {
        return has_UpdateTimeEnable;
    }

    @Override
    public void unsetUpdateTimeEnable() {
        has_UpdateTimeEnable = false;
    }

    public boolean isStatusEnable() {
        return _StatusEnable;
    }

    @Override
    public void setStatusEnable(boolean value) {
        _StatusEnable = value;
        has_StatusEnable = true;
    }

    public boolean isSetStatusEnable() {
        return has_StatusEnable;
    }

    @Override
    public void unsetStatusEnable() {
        has_StatusEnable = false;
    }

    // Mode flag; in the element order it comes after activity_enable and before status_enable.
    public boolean isModeEnable() {
        return _ModeEnable;
    }

    @Override
    public void setModeEnable(boolean value) {
        _ModeEnable = value;
        has_ModeEnable = true;
    }

    public boolean isSetModeEnable() {
        return has_ModeEnable;
    }

    @Override
    public void unsetModeEnable() {
        has_ModeEnable = false;
    }

    // Validity-end flag; written and read directly after validtime_start_enable.
    public boolean isValidtimeEndEnable() {
        return _ValidtimeEndEnable;
    }

    @Override
    public void setValidtimeEndEnable(boolean value) {
        _ValidtimeEndEnable = value;
        has_ValidtimeEndEnable = true;
    }

    public boolean isSetValidtimeEndEnable() {
        return has_ValidtimeEndEnable;
    }

    @Override
    public void unsetValidtimeEndEnable() {
        has_ValidtimeEndEnable = false;
    }

    // Each call returns a new handler bound to this object, so the parsed flags are written
    // straight into this instance.
    public jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.valsarel.base.model.impl.runtime.UnmarshallingContext context) {
        return new jp.valsarel.base.model.impl.IdAuthorizationInfoImpl.Unmarshaller(context);
    }

    @Override
    public void serializeBody(jp.valsarel.base.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The parent's body goes out first, because the Unmarshaller reads the parent content in
        // state 0 before it looks for any flag element. Putting these elements first would break
        // that order.
        super.serializeBody(context);
        // Element order is person, place, activity, mode, status, validtime_start, validtime_end,
        // regstry_time, update_time, comment. It must match the state order in Unmarshaller, which
        // reads each element only once, moving forward.
        if (has_PersonEnable) {
            // Each element uses the empty namespace URI, the same URI the Unmarshaller compares
            // against.
            context.startElement("", "person_enable");
            // There are no namespace declarations or attributes on these elements, so both
            // sections are closed at once before the text is written.
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printBoolean renders the flag in the XML Schema boolean lexical form, which
                // parseBoolean in the matching eatText method reads back.
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_PersonEnable), "PersonEnable");
            } catch (java.lang.Exception e) {
                // Conversion errors go to the shared runtime handler, together with this object
                // and the context. The endElement call below still runs after the handler returns,
                // so the element is always closed.
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Written only when has_PlaceEnable is set; an element whose value is false is still
        // written when its bit is on.
        if (has_PlaceEnable) {
            context.startElement("", "place_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_PlaceEnable), "PlaceEnable");
            } catch (java.lang.Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_ActivityEnable) {
            context.startElement("", "activity_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_ActivityEnable), "ActivityEnable");
            } catch (java.lang.Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Mode comes fourth in output even though ModeEnable is declared ninth among the fields;
        // the Unmarshaller uses the same output order.
        if (has_ModeEnable) {
            context.startElement("", "mode_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_ModeEnable), "ModeEnable");
            } catch (java.lang.Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_StatusEnable) {
            context.startElement("", "status_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_StatusEnable), "StatusEnable");
            } catch (java.lang.Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_ValidtimeStartEnable) {
            context.startElement("", "validtime_start_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_ValidtimeStartEnable), "ValidtimeStartEnable");
            } catch (java.lang.Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // validtime_end_enable directly follows validtime_start_enable; in the Unmarshaller these
        // are states 19 and 16.
        if (has_ValidtimeEndEnable) {
            context.startElement("", "validtime_end_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_ValidtimeEndEnable), "ValidtimeEndEnable");
            } catch (java.lang.Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_RegstryTimeEnable) {
            context.startElement("", "regstry_time_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_RegstryTimeEnable), "RegstryTimeEnable");
            } catch (java.lang.Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_UpdateTimeEnable) {
            context.startElement("", "update_time_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_UpdateTimeEnable), "UpdateTimeEnable");
            } catch (java.lang.Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // comment_enable is last, matching Unmarshaller state 28, the final element before the
        // handler gives control back at state 31.
        if (has_CommentEnable) {
            context.startElement("", "comment_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_CommentEnable), "CommentEnable");
            } catch (java.lang.Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    @Override
    public void serializeAttributes(jp.valsarel.base.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // This class adds no attributes; all attributes come from the parent.
        super.serializeAttributes(context);
    }

    @Override
    public void serializeURIs(jp.valsarel.base.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // No namespace URIs are declared beyond the parent's, since every element written here
        // uses the empty URI.
        super.serializeURIs(context);
    }

    @Override
    public java.lang.Class getPrimaryInterface() {
        // Returns the same interface as PRIMARY_INTERFACE_CLASS, which nothing in this class
        // calls.
        return (jp.valsarel.base.model.IdAuthorizationInfo.class);
    }

    @Override
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only on the first call and kept in the static field. Later
        // calls reuse it and only wrap it in a new declaration object.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        // A new REDocumentDeclaration is built on every call, so each validator gets its own
        // verifier state over the shared grammar.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // Shared by all instances and filled lazily by createRawValidator.
    private static com.sun.msv.grammar.Grammar schemaFragment;

    // These two fields are not read or written anywhere else in this class body.
    static java.lang.Class classLiteral0;
    static java.lang.Class classLiteral1;

    /**
     * State machine that walks the optional *_enable elements in schema order;
     * each element takes three states (start, text, end) and state 31 hands
     * control back to the parent handler.
     */
    public class Unmarshaller
        extends jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * No start state is assigned here, so the handler begins in whatever state the base class
         * sets.
         */
        public Unmarshaller(jp.valsarel.base.model.impl.runtime.UnmarshallingContext context) {
            super(context, "--------------------------------");
        }

        /**
         * Lets a handler resume in a given state. The state is assigned after this(context) so
         * that it overrides the base class's initial value.
         */
        protected Unmarshaller(jp.valsarel.base.model.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing instance; every eatText method writes into its
         * fields.
         */
        public java.lang.Object owner() {
            return (jp.valsarel.base.model.impl.IdAuthorizationInfoImpl.this);
        }

        @Override
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // The loop lets one event pass through several states: each state whose element does
            // not match moves the state on and continues, until some state uses the event or hands
            // it on.
            while (true) {
                switch (state) {
                    // In state 0 every branch spawns the parent class's handler with return state
                    // 1 and gives it the current element. The named element checks all act the
                    // same as the final fallback, so the parent's content is always read first.
                    case 0 :
                        if (("extension" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((IdAuthorizationImpl) IdAuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("root" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((IdAuthorizationImpl) IdAuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((IdAuthorizationImpl) IdAuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((IdAuthorizationImpl) IdAuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((IdAuthorizationImpl) IdAuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("activity" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((IdAuthorizationImpl) IdAuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("status" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((IdAuthorizationImpl) IdAuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("validtime_start" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((IdAuthorizationImpl) IdAuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("validtime_end" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((IdAuthorizationImpl) IdAuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("person" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((IdAuthorizationImpl) IdAuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("place" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((IdAuthorizationImpl) IdAuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // Any other element is also handed to the parent handler. When that
                        // handler finishes, this one resumes in state 1.
                        spawnHandlerFromEnterElement((((IdAuthorizationImpl) IdAuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    // Each optional element uses three states, base b, b+1 and b+2: at b a start
                    // tag is expected, at b+1 text, and at b+2 the end tag, which then leads to
                    // b+3. person_enable uses states 1, 2 and 3.
                    case 1 :
                        if (("person_enable" == ___local)&&("" == ___uri)) {
                            // The attributes pushed here are popped by leaveElement in the
                            // matching end state, so each push is paired with exactly one pop on
                            // the same element.
                            context.pushAttributes(__atts, true);
                            state = 2;
                            return ;
                        }
                        // Any other element means person_enable is absent. The state moves on to
                        // place_enable and the same event is tested again, so an element cannot be
                        // read after a later one has been passed.
                        state = 4;
                        continue ;
                    case 4 :
                        // Example: if mode_enable is the first flag after the parent content, the
                        // event runs through states 1, 4 and 7 without a match, matches at 10, and
                        // moves to state 11 to wait for its text.
                        if (("place_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 5;
                            return ;
                        }
                        state = 7;
                        continue ;
                    case 7 :
                        if (("activity_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 8;
                            return ;
                        }
                        state = 10;
                        continue ;
                    case 10 :
                        if (("mode_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        state = 13;
                        continue ;
                    case 13 :
                        if (("status_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 14;
                            return ;
                        }
                        state = 16;
                        continue ;
                    case 16 :
                        if (("validtime_start_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        state = 19;
                        continue ;
                    case 19 :
                        if (("validtime_end_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 20;
                            return ;
                        }
                        state = 22;
                        continue ;
                    case 22 :
                        // Compared with the regstry spelling used by serializeBody, so an element
                        // written by this class can be read back.
                        if (("regstry_time_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return ;
                        }
                        state = 25;
                        continue ;
                    case 25 :
                        if (("update_time_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 26;
                            return ;
                        }
                        state = 28;
                        continue ;
                    case 28 :
                        if (("comment_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 29;
                            return ;
                        }
                        // If comment_enable is also absent, all optional flags have been skipped
                        // and state 31 hands the element back to the parent handler.
                        state = 31;
                        continue ;
                    case 31 :
                        // An element that comes out of order, such as person_enable after
                        // mode_enable, ends up here, because the states never move backward.
                        revertToParentFromEnterElement((___uri), ___local, ___qname, __atts);
                        return ;
                    default :
                        // Reached in text or end-tag states, for example 2 or 3, where no start
                        // tag is expected. The event goes to the base handler.
                        super.enterElement((___uri), ___local, ___qname, __atts);
                        return ;
                }
            }
        }

        @Override
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // For end tags, the skip states move on toward 31 in the same way as enterElement, and
            // the end states pop attributes and close a flag.
            while (true) {
                switch (state) {
                    case 0 :
                        // An end tag in state 0 means the parent content has not been read yet, so
                        // the parent handler is spawned with return state 1 to deal with it.
                        spawnHandlerFromLeaveElement((((IdAuthorizationImpl) IdAuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    // The enclosing element's end tag with no flags present passes through 4, 7
                    // and so on to 31, which then reverts to the parent.
                    case 1 :
                        state = 4;
                        continue ;
                    // Closes person_enable after its text has been read. The end tag is accepted
                    // only in state 3, after the text step.
                    case 3 :
                        if (("person_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 4;
                            return ;
                        }
                        // An end tag whose name does not match leaves the switch and goes to
                        // super.leaveElement below.
                        break;
                    // Text states such as 2 have no case here, so an empty person_enable element,
                    // with no text event, reaches the base handler through default.
                    case 4 :
                        state = 7;
                        continue ;
                    case 6 :
                        if (("place_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 7;
                            return ;
                        }
                        break;
                    case 7 :
                        state = 10;
                        continue ;
                    case 9 :
                        if (("activity_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 10;
                            return ;
                        }
                        break;
                    case 10 :
                        state = 13;
                        continue ;
                    case 12 :
                        if (("mode_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 13;
                            return ;
                        }
                        break;
                    case 13 :
                        state = 16;
                        continue ;
                    case 15 :
                        if (("status_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 16;
                            return ;
                        }
                        break;
                    case 16 :
                        state = 19;
                        continue ;
                    case 18 :
                        if (("validtime_start_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 19;
                            return ;
                        }
                        break;
                    case 19 :
                        state = 22;
                        continue ;
                    case 21 :
                        if (("validtime_end_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 22;
                            return ;
                        }
                        break;
                    case 22 :
                        state = 25;
                        continue ;
                    case 24 :
                        if (("regstry_time_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 25;
                            return ;
                        }
                        break;
                    case 25 :
                        state = 28;
                        continue ;
                    case 27 :
                        if (("update_time_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 28;
                            return ;
                        }
                        break;
                    case 28 :
                        state = 31;
                        continue ;
                    case 30 :
                        // Closing comment_enable leads straight to state 31, because no flag
                        // follows it.
                        if (("comment_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 31;
                            return ;
                        }
                        break;
                    case 31 :
                        // The handler's work is done, so the enclosing element's end tag goes back
                        // to the parent.
                        revertToParentFromLeaveElement((___uri), ___local, ___qname);
                        return ;
                    default :
                        break;
                }
                // Reached only through break, from a mismatched end tag in an end state or from an
                // unlisted state.
                super.leaveElement((___uri), ___local, ___qname);
                return ;
            }
        }

        @Override
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // None of these flag elements has attributes of its own. In skip states an attribute
            // just moves the state on to 31, and from there it goes back to the parent.
            while (true) {
                switch (state) {
                    case 0 :
                        // An attribute before any parent content is handed to the parent handler,
                        // which resumes this one in state 1.
                        spawnHandlerFromEnterAttribute((((IdAuthorizationImpl) IdAuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    case 1 :
                        state = 4;
                        continue ;
                    case 4 :
                        state = 7;
                        continue ;
                    case 7 :
                        state = 10;
                        continue ;
                    case 10 :
                        state = 13;
                        continue ;
                    case 13 :
                        state = 16;
                        continue ;
                    case 16 :
                        state = 19;
                        continue ;
                    case 19 :
                        state = 22;
                        continue ;
                    case 22 :
                        state = 25;
                        continue ;
                    case 25 :
                        state = 28;
                        continue ;
                    case 28 :
                        state = 31;
                        continue ;
                    case 31 :
                        revertToParentFromEnterAttribute((___uri), ___local, ___qname);
                        return ;
                    default :
                        // In text and end states an attribute is unexpected, so it goes to the
                        // base handler.
                        super.enterAttribute((___uri), ___local, ___qname);
                        return ;
                }
            }
        }

        @Override
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // Follows the same state walk as enterAttribute, so attribute start and end events
            // stay in step.
            while (true) {
                switch (state) {
                    case 0 :
                        // As in enterAttribute, state 0 spawns the parent handler, so the parent
                        // receives both halves of an attribute event.
                        spawnHandlerFromLeaveAttribute((((IdAuthorizationImpl) IdAuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    case 1 :
                        state = 4;
                        continue ;
                    case 4 :
                        state = 7;
                        continue ;
                    case 7 :
                        state = 10;
                        continue ;
                    case 10 :
                        state = 13;
                        continue ;
                    case 13 :
                        state = 16;
                        continue ;
                    case 16 :
                        state = 19;
                        continue ;
                    case 19 :
                        state = 22;
                        continue ;
                    case 22 :
                        state = 25;
                        continue ;
                    case 25 :
                        state = 28;
                        continue ;
                    case 28 :
                        state = 31;
                        continue ;
                    case 31 :
                        revertToParentFromLeaveAttribute((___uri), ___local, ___qname);
                        return ;
                    default :
                        // Handled by the base class in states that do not expect an attribute
                        // ending.
                        super.leaveAttribute((___uri), ___local, ___qname);
                        return ;
                }
            }
        }

        @Override
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            // Runtime failures from parsing or state changes are caught below and reported with
            // the text that caused them.
            try {
                while (true) {
                    switch (state) {
                        case 0 :
                            // Text before any flag element belongs to the parent's content, so it
                            // is handed to the parent handler first.
                            spawnHandlerFromText((((IdAuthorizationImpl) IdAuthorizationInfoImpl.this).new Unmarshaller(context)), 1, value);
                            return ;
                        // Text outside a flag element, once past state 0, moves through the skip
                        // states to 31 and is returned to the parent.
                        case 1 :
                            state = 4;
                            continue ;
                        // Text states are b+1 for each flag. The eatText number does not follow
                        // element order: person uses eatText5 and mode uses eatText10.
                        case 2 :
                            eatText5(value);
                            // Waits for the end tag. Each element accepts a single text event; a
                            // second one in state 3 falls to default and is ignored.
                            state = 3;
                            return ;
                        case 4 :
                            state = 7;
                            continue ;
                        case 5 :
                            // Place text is parsed by eatText3; the end tag is then expected in
                            // state 6.
                            eatText3(value);
                            state = 6;
                            return ;
                        case 7 :
                            state = 10;
                            continue ;
                        case 8 :
                            eatText2(value);
                            state = 9;
                            return ;
                        case 10 :
                            state = 13;
                            continue ;
                        case 11 :
                            // Mode text is parsed by eatText10, the last helper, although mode is
                            // the fourth element.
                            eatText10(value);
                            state = 12;
                            return ;
                        case 13 :
                            state = 16;
                            continue ;
                        case 14 :
                            eatText4(value);
                            state = 15;
                            return ;
                        case 16 :
                            state = 19;
                            continue ;
                        case 17 :
                            eatText1(value);
                            state = 18;
                            return ;
                        case 19 :
                            state = 22;
                            continue ;
                        case 20 :
                            eatText6(value);
                            state = 21;
                            return ;
                        case 22 :
                            state = 25;
                            continue ;
                        case 23 :
                            eatText7(value);
                            state = 24;
                            return ;
                        case 25 :
                            state = 28;
                            continue ;
                        case 26 :
                            eatText8(value);
                            state = 27;
                            return ;
                        case 28 :
                            state = 31;
                            continue ;
                        case 29 :
                            eatText9(value);
                            state = 30;
                            return ;
                        case 31 :
                            revertToParentFromText(value);
                            return ;
                        // Text in end-tag states such as 3 or 6 is dropped without an error.
                        default :
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                // Only RuntimeException is caught here; SAXException from parsing helpers or from
                // spawn and revert calls passes through to the caller.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Parses validtime_start_enable text. The rest of the eatText helpers work the same way
         * for their own flag.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Whitespace is collapsed before parsing, so text such as "  true " reaches
                // parseBoolean as "true".
                _ValidtimeStartEnable = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                // The presence bit is set only after parseBoolean returns. If it throws, neither
                // the value nor the bit changes, and the flag stays absent unless it was set
                // earlier.
                has_ValidtimeStartEnable = true;
            } catch (java.lang.Exception e) {
                // Parse failures go to the base handler's conversion handler instead of
                // propagating from here.
                handleParseConversionException(e);
            }
        }

        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Activity value, read in state 8, comes from the third element in order.
                _ActivityEnable = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_ActivityEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _PlaceEnable = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_PlaceEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _StatusEnable = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_StatusEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Person value, from the first element in order, although this helper is named
                // eatText5.
                _PersonEnable = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_PersonEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ValidtimeEndEnable = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_ValidtimeEndEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText7(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Fills the regstry flag from text read in state 23.
                _RegstryTimeEnable = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_RegstryTimeEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText8(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _UpdateTimeEnable = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_UpdateTimeEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText9(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Fills the comment flag, the last one read, in state 29. After its end tag the
                // handler reaches state 31.
                _CommentEnable = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_CommentEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText10(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Fills the mode flag from text read in state 11, the fourth element in document
                // order.
                _ModeEnable = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_ModeEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}

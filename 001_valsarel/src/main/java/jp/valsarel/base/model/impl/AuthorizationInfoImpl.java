/*
 * Holds eight optional boolean flags on top of the fields inherited from AuthorizationImpl, and
 * moves them to and from XML. Each flag is a value field plus a has_ field: the setters raise the
 * has_ field, unset lowers it, and serializeBody writes an element only for flags whose has_ field
 * is true, after the inherited elements. The inner Unmarshaller is a state machine fed by
 * SAX-style events. It first hands events to the base type's handler, then expects the flag
 * elements in one fixed order and parses each element's text into the matching fields. Once past
 * the last flag it gives control back to its parent handler. The element order in serializeBody
 * and the state order in the Unmarshaller are the same, so a change to one needs the matching
 * change to the other.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.io.Serializable;

import javax.xml.bind.DatatypeConverter;

import jp.valsarel.base.model.AuthorizationInfo;
import jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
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
 * Fields are protected, and the inner Unmarshaller writes them directly rather than through the
 * setters, so any rule added to a setter is not applied to parsed input.
 */
public class AuthorizationInfoImpl
    extends jp.valsarel.base.model.impl.AuthorizationImpl
    implements AuthorizationInfo, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private static final long serialVersionUID = 1L;
    /**
     * Each has_ field records whether its partner value was given by a setter or by the
     * unmarshaller; it starts false, so a new object writes none of the eight flag elements.
     */
    protected boolean has_ValidtimeStartEnable;
    /**
     * Value fields default to false; check isSetX before trusting isX, since isX alone cannot tell
     * never-set from set-to-false.
     */
    protected boolean _ValidtimeStartEnable;
    protected boolean has_ActivityEnable;
    protected boolean _ActivityEnable;
    protected boolean has_CommentEnable;
    protected boolean _CommentEnable;
    protected boolean has_RegstryTimeEnable;
    protected boolean _RegstryTimeEnable;
    protected boolean has_UpdateTimeEnable;
    protected boolean _UpdateTimeEnable;
    protected boolean has_StatusEnable;
    protected boolean _StatusEnable;
    protected boolean has_ModeEnable;
    protected boolean _ModeEnable;
    protected boolean has_ValidtimeEndEnable;
    protected boolean _ValidtimeEndEnable;
    public final static Class version = (JAXBVersion.class);
    /**
     * Parsed schema grammar, built on the first createRawValidator call and, being static, reused
     * by every later call on any instance.
     */
    private static Grammar schemaFragment;
    static Class class$InterfaceClass;
    static Class class$jp$nyx$base$model$impl$AuthorizationInfoImpl;

    /**
     * Returns the same interface class as getPrimaryInterface.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (jp.valsarel.base.model.AuthorizationInfo.class);
    }

    /**
     * Returns the stored value whether or not the flag is set, so after unsetValidtimeStartEnable
     * it still returns the last value given.
     */
    public boolean isValidtimeStartEnable() {
        return _ValidtimeStartEnable;
    }

    /**
     * Storing any value, false included, sets the presence flag, so serializeBody then writes
     * validtime_start_enable with that value.
     */
    public void setValidtimeStartEnable(boolean value) {
        _ValidtimeStartEnable = value;
        has_ValidtimeStartEnable = true;
    }

    public boolean isSetValidtimeStartEnable() {
        return has_ValidtimeStartEnable;
    }

    /**
     * Clears only the presence flag; the old value stays in the field, and serializeBody omits the
     * element from then on.
     */
    public void unsetValidtimeStartEnable() {
        has_ValidtimeStartEnable = false;
    }

    /**
     * The remaining seven properties follow the same four-method pattern as ValidtimeStartEnable,
     * each over its own value and has_ field.
     */
    public boolean isActivityEnable() {
        return _ActivityEnable;
    }

    public void setActivityEnable(boolean value) {
        _ActivityEnable = value;
        has_ActivityEnable = true;
    }

    public boolean isSetActivityEnable() {
        return has_ActivityEnable;
    }

    public void unsetActivityEnable() {
        has_ActivityEnable = false;
    }

    public boolean isCommentEnable() {
        return _CommentEnable;
    }

    public void setCommentEnable(boolean value) {
        _CommentEnable = value;
        has_CommentEnable = true;
    }

    public boolean isSetCommentEnable() {
        return has_CommentEnable;
    }

    public void unsetCommentEnable() {
        has_CommentEnable = false;
    }

    public boolean isRegstryTimeEnable() {
        return _RegstryTimeEnable;
    }

    public void setRegstryTimeEnable(boolean value) {
        _RegstryTimeEnable = value;
        has_RegstryTimeEnable = true;
    }

    public boolean isSetRegstryTimeEnable() {
        return has_RegstryTimeEnable;
    }

    public void unsetRegstryTimeEnable() {
        has_RegstryTimeEnable = false;
    }

    public boolean isUpdateTimeEnable() {
        return _UpdateTimeEnable;
    }

    public void setUpdateTimeEnable(boolean value) {
        _UpdateTimeEnable = value;
        has_UpdateTimeEnable = true;
    }

    public boolean isSetUpdateTimeEnable() {
        return has_UpdateTimeEnable;
    }

    public void unsetUpdateTimeEnable() {
        has_UpdateTimeEnable = false;
    }

    public boolean isStatusEnable() {
        return _StatusEnable;
    }

    public void setStatusEnable(boolean value) {
        _StatusEnable = value;
        has_StatusEnable = true;
    }

    public boolean isSetStatusEnable() {
        return has_StatusEnable;
    }

    public void unsetStatusEnable() {
        has_StatusEnable = false;
    }

    public boolean isModeEnable() {
        return _ModeEnable;
    }

    public void setModeEnable(boolean value) {
        _ModeEnable = value;
        has_ModeEnable = true;
    }

    public boolean isSetModeEnable() {
        return has_ModeEnable;
    }

    public void unsetModeEnable() {
        has_ModeEnable = false;
    }

    public boolean isValidtimeEndEnable() {
        return _ValidtimeEndEnable;
    }

    public void setValidtimeEndEnable(boolean value) {
        _ValidtimeEndEnable = value;
        has_ValidtimeEndEnable = true;
    }

    public boolean isSetValidtimeEndEnable() {
        return has_ValidtimeEndEnable;
    }

    public void unsetValidtimeEndEnable() {
        has_ValidtimeEndEnable = false;
    }

    /**
     * Returns a fresh handler bound to this object, so every value it parses lands in this
     * instance's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AuthorizationInfoImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Base-type elements are written first; the Unmarshaller likewise lets the base handler
        // consume its content before looking for flag elements, so this order has to stay.
        super.serializeBody(context);
        // Only flags whose has_ field is true are written; a flag set to false still produces an
        // element. Example: after setActivityEnable(false) this emits activity_enable with text
        // false, while after unsetActivityEnable nothing is emitted.
        if (has_ActivityEnable) {
            context.startElement("", "activity_enable");
            // No namespace declarations or attributes are written, so both sections are closed
            // straight away, before the text content.
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printBoolean gives the lexical form true or false; the property name is passed
                // along with the text.
                context.text(DatatypeConverter.printBoolean(_ActivityEnable), "ActivityEnable");
            } catch (Exception e) {
                // A conversion failure goes to Util with this object and the serializer.
                // endElement below is outside the try, so the element is still closed unless that
                // call itself throws.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Elements follow in the order activity, mode, status, validtime_start, validtime_end,
        // regstry_time, update_time, comment, the same order the Unmarshaller states test them;
        // each name here must equal the name tested there.
        if (has_ModeEnable) {
            context.startElement("", "mode_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_ModeEnable), "ModeEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_StatusEnable) {
            context.startElement("", "status_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_StatusEnable), "StatusEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_ValidtimeStartEnable) {
            context.startElement("", "validtime_start_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_ValidtimeStartEnable), "ValidtimeStartEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_ValidtimeEndEnable) {
            context.startElement("", "validtime_end_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_ValidtimeEndEnable), "ValidtimeEndEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_RegstryTimeEnable) {
            context.startElement("", "regstry_time_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_RegstryTimeEnable), "RegstryTimeEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_UpdateTimeEnable) {
            context.startElement("", "update_time_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_UpdateTimeEnable), "UpdateTimeEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_CommentEnable) {
            context.startElement("", "comment_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_CommentEnable), "CommentEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * This type adds only child elements, so attributes and namespace URIs come from the base
     * class alone; serializeURIs below delegates for the same reason.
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

    /**
     * Reports the AuthorizationInfo interface rather than this implementation class.
     */
    public Class getPrimaryInterface() {
        return (jp.valsarel.base.model.AuthorizationInfo.class);
    }

    /**
     * Only the grammar is cached; a new REDocumentDeclaration wrapping it is made on every call.
     */
    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized once and stored in the static field for later calls.
        if (AuthorizationInfoImpl.schemaFragment == null) {
            AuthorizationInfoImpl.schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(AuthorizationInfoImpl.schemaFragment);
    }

    /**
     * Event handler whose int state tracks progress through this type's content. State 0 is the
     * start, where the base handler is spawned. States 1, 4, 7, 10, 13, 16, 19 and 22 each wait
     * for the next optional flag element, and the two states after each of those cover its text
     * and its end tag. State 25 means every flag is past and events go back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------------------------");
        }

        /**
         * Starts at a given state; state is assigned after this(context) runs, so it replaces
         * whatever the base constructor set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing AuthorizationInfoImpl, the object this handler fills.
         */
        public Object owner() {
            return AuthorizationInfoImpl.this;
        }

        /**
         * Handles a start tag according to state; the loop lets a waiting state move on to the
         * next state and test the same tag again within one call. Trace: in state 1 a
         * status_enable tag fails activity_enable (state 4), fails mode_enable (state 7), then
         * matches, pushes its attributes and leaves state 8 to await text.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // Whatever the tag, state 0 hands it to the base type's Unmarshaller and
                    // arranges to resume at state 1 once that handler gives control back; each
                    // named check below does the same as the fallback.
                    case  0 :
                        // Names are compared with ==, which tests String identity, so a tag
                        // matches only when the caller passes the same instance as the literal,
                        // such as an interned string.
                        if (("extension" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) AuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("root" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) AuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) AuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) AuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) AuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("activity" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) AuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("status" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) AuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("validtime_start" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) AuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("validtime_end" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) AuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        spawnHandlerFromEnterElement((((AuthorizationImpl) AuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    case  1 :
                        if (("activity_enable" == ___local)&&("" == ___uri)) {
                            // Attributes pushed here are popped when the matching end tag arrives
                            // in state 3 of leaveElement.
                            context.pushAttributes(__atts, true);
                            state = 2;
                            return ;
                        }
                        // The flag is optional: on any other tag, move to the next flag's waiting
                        // state and retry this tag.
                        state = 4;
                        continue;
                    case  4 :
                        if (("mode_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 5;
                            return ;
                        }
                        state = 7;
                        continue;
                    case  7 :
                        if (("status_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 8;
                            return ;
                        }
                        state = 10;
                        continue;
                    case  10 :
                        if (("validtime_start_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        state = 13;
                        continue;
                    case  13 :
                        if (("validtime_end_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 14;
                            return ;
                        }
                        state = 16;
                        continue;
                    case  16 :
                        if (("regstry_time_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        state = 19;
                        continue;
                    case  19 :
                        if (("update_time_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 20;
                            return ;
                        }
                        state = 22;
                        continue;
                    case  22 :
                        if (("comment_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return ;
                        }
                        state = 25;
                        continue;
                    case  25 :
                        // After the last optional flag the tag belongs to the enclosing content,
                        // so it is passed back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        // States that expect a flag's text or end tag, such as 2 or 3, take no
                        // start tag here and pass it to the base class handling.
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            }
        }

        /**
         * In a waiting state an end tag skips forward just as in enterElement. In states 3, 6, 9
         * and so on it accepts only the end tag of the flag just read. Any other case, such as an
         * end tag in state 2 before any text, breaks out of the loop and reaches
         * super.leaveElement.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // As in enterElement, an end tag in state 0 is first given to the base
                        // type's handler, resuming at state 1.
                        spawnHandlerFromLeaveElement((((AuthorizationImpl) AuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        state = 4;
                        continue;
                    case  3 :
                        if (("activity_enable" == ___local)&&("" == ___uri)) {
                            // Pops the attributes pushed when activity_enable started, keeping the
                            // context's attribute stack balanced; state 4 then waits for
                            // mode_enable.
                            context.popAttributes();
                            state = 4;
                            return ;
                        }
                        break;
                    case  4 :
                        state = 7;
                        continue;
                    case  6 :
                        if (("mode_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 7;
                            return ;
                        }
                        break;
                    case  7 :
                        state = 10;
                        continue;
                    case  9 :
                        if (("status_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 10;
                            return ;
                        }
                        break;
                    case  10 :
                        state = 13;
                        continue;
                    case  12 :
                        if (("validtime_start_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 13;
                            return ;
                        }
                        break;
                    case  13 :
                        state = 16;
                        continue;
                    case  15 :
                        if (("validtime_end_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 16;
                            return ;
                        }
                        break;
                    case  16 :
                        state = 19;
                        continue;
                    case  18 :
                        if (("regstry_time_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 19;
                            return ;
                        }
                        break;
                    case  19 :
                        state = 22;
                        continue;
                    case  21 :
                        if (("update_time_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 22;
                            return ;
                        }
                        break;
                    case  22 :
                        state = 25;
                        continue;
                    case  24 :
                        if (("comment_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 25;
                            return ;
                        }
                        break;
                    case  25 :
                        // Example: a parent end tag arriving in state 10 walks through 13, 16, 19,
                        // 22 and 25 in one call and is then handed back to the parent.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            // Reached only from a break, meaning the state and tag matched no accepted case above.
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * No flag has attributes, so waiting states only skip forward to 25 and hand the event to
         * the parent; in state 0 the base handler gets it first.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        spawnHandlerFromEnterAttribute((((AuthorizationImpl) AuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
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
                        state = 13;
                        continue;
                    case  13 :
                        state = 16;
                        continue;
                    case  16 :
                        state = 19;
                        continue;
                    case  19 :
                        state = 22;
                        continue;
                    case  22 :
                        state = 25;
                        continue;
                    case  25 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            // Reached only from states with no case here, that is while a flag's text or end tag
            // is expected.
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Mirrors enterAttribute for the end of an attribute, with the same state walk.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        spawnHandlerFromLeaveAttribute((((AuthorizationImpl) AuthorizationInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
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
                        state = 13;
                        continue;
                    case  13 :
                        state = 16;
                        continue;
                    case  16 :
                        state = 19;
                        continue;
                    case  19 :
                        state = 22;
                        continue;
                    case  22 :
                        state = 25;
                        continue;
                    case  25 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in states 2, 5, 8, 11, 14, 17, 20 and 23 is the content of the flag element just
         * opened; it is parsed, and the state moves to the one that expects that element's end
         * tag. Text in a waiting state skips forward as the other events do, and in state 25 it
         * goes to the parent.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            spawnHandlerFromText((((AuthorizationImpl) AuthorizationInfoImpl.this).new Unmarshaller(context)), 1, value);
                            return ;
                        case  1 :
                            state = 4;
                            continue;
                        case  2 :
                            // eatText numbers do not follow element order: state 2 (activity) uses
                            // eatText3, 5 (mode) eatText4, 8 (status) eatText6, 11
                            // (validtime_start) eatText5, 14 (validtime_end) eatText8, 17
                            // (regstry_time) eatText2, 20 (update_time) eatText1 and 23 (comment)
                            // eatText7.
                            eatText3(value);
                            state = 3;
                            return ;
                        case  4 :
                            state = 7;
                            continue;
                        case  5 :
                            eatText4(value);
                            state = 6;
                            return ;
                        case  7 :
                            state = 10;
                            continue;
                        case  8 :
                            eatText6(value);
                            state = 9;
                            return ;
                        case  10 :
                            state = 13;
                            continue;
                        case  11 :
                            eatText5(value);
                            state = 12;
                            return ;
                        case  13 :
                            state = 16;
                            continue;
                        case  14 :
                            eatText8(value);
                            state = 15;
                            return ;
                        case  16 :
                            state = 19;
                            continue;
                        case  17 :
                            eatText2(value);
                            state = 18;
                            return ;
                        case  19 :
                            state = 22;
                            continue;
                        case  20 :
                            eatText1(value);
                            state = 21;
                            return ;
                        case  22 :
                            state = 25;
                            continue;
                        case  23 :
                            eatText7(value);
                            state = 24;
                            return ;
                        case  25 :
                            revertToParentFromText(value);
                            return ;
                        default:
                            // Text in an end-tag state such as 3 is dropped with no state change.
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown during dispatch goes to handleUnexpectedTextException
                // together with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Fills UpdateTimeEnable from the text of update_time_enable, reached in state 20.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed before parsing, so spaces or line breaks around true or
                // false are removed first.
                _UpdateTimeEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                // The has_ flag is set only after the parse returns, so a parse that throws leaves
                // it unchanged and the exception goes to handleParseConversionException.
                has_UpdateTimeEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same steps as eatText1, filling RegstryTimeEnable from regstry_time_enable in state 17.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _RegstryTimeEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_RegstryTimeEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same steps, filling ActivityEnable from activity_enable in state 2.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _ActivityEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_ActivityEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same steps, filling ModeEnable from mode_enable in state 5.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _ModeEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_ModeEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same steps, filling ValidtimeStartEnable from validtime_start_enable in state 11.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                _ValidtimeStartEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_ValidtimeStartEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same steps, filling StatusEnable from status_enable in state 8.
         */
        private void eatText6(String value)
            throws SAXException
        {
            try {
                _StatusEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_StatusEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same steps, filling CommentEnable from comment_enable in state 23, the last flag before
         * the handler returns to its parent.
         */
        private void eatText7(String value)
            throws SAXException
        {
            try {
                _CommentEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_CommentEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same steps, filling ValidtimeEndEnable from validtime_end_enable in state 14.
         */
        private void eatText8(String value)
            throws SAXException
        {
            try {
                _ValidtimeEndEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_ValidtimeEndEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}

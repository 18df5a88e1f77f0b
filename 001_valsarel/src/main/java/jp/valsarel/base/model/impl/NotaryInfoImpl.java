/*
 * Maps a notary-info record to and from XML: nine optional boolean flags are added on top of the
 * fields inherited from NotaryImpl. Each flag is kept as a value plus a presence marker, and only
 * present flags are written out. serializeBody writes the parent's content first, then one element
 * per set flag in a fixed order. The inner Unmarshaller is a state machine that hands the parent's
 * content to a NotaryImpl handler, then reads the same elements back in that same order, parsing
 * each text into its flag. The write order and the read order must therefore stay in step.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import java.io.Serializable;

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
 * Adds the nine flags to the NotaryImpl content. Attributes and namespace URIs come only from the
 * parent, since those two serializers just delegate.
 */
public class NotaryInfoImpl
    extends jp.valsarel.base.model.impl.NotaryImpl
    implements jp.valsarel.base.model.NotaryInfo, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private final static long serialVersionUID = 1L;
    /**
     * Each flag uses two fields. has_X records whether the flag is present and _X holds its value.
     * Both start as false, so a fresh object reports every flag as unset and false.
     */
    protected boolean has_ValidtimeStartEnable;
    protected boolean _ValidtimeStartEnable;
    protected boolean has_ExtensionEnable;
    protected boolean _ExtensionEnable;
    protected boolean has_CommentEnable;
    protected boolean _CommentEnable;
    protected boolean has_RegstryTimeEnable;
    protected boolean _RegstryTimeEnable;
    protected boolean has_UpdateTimeEnable;
    protected boolean _UpdateTimeEnable;
    protected boolean has_StatusEnable;
    protected boolean _StatusEnable;
    protected boolean has_RootEnable;
    protected boolean _RootEnable;
    protected boolean has_AttributeElemEnable;
    protected boolean _AttributeElemEnable;
    protected boolean has_ValidtimeEndEnable;
    protected boolean _ValidtimeEndEnable;
    /**
     * Holds a reference to JAXBVersion so the version class is tied to this type. Nothing else in
     * this class reads it.
     */
    public final static Class version = (jp.valsarel.base.model.impl.JAXBVersion.class);
    /**
     * Schema grammar shared by all instances. It is built on the first createRawValidator call and
     * reused after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class classRef0;
    static java.lang.Class classRef1;

    /**
     * Returns the same interface as getPrimaryInterface, but as a static private helper.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (jp.valsarel.base.model.NotaryInfo.class);
    }

    /**
     * Returns the stored value whether or not the flag is set. After unsetValidtimeStartEnable it
     * still returns the last value given, not false.
     */
    public boolean isValidtimeStartEnable() {
        return _ValidtimeStartEnable;
    }

    /**
     * Setting a value also marks the flag present, so serializeBody will write it. The same pair
     * of assignments is used by every setter below.
     */
    public void setValidtimeStartEnable(boolean value) {
        _ValidtimeStartEnable = value;
        has_ValidtimeStartEnable = true;
    }

    /**
     * Tells an explicit false apart from an absent flag, which isValidtimeStartEnable alone cannot
     * do.
     */
    public boolean isSetValidtimeStartEnable() {
        return has_ValidtimeStartEnable;
    }

    /**
     * Clears only the presence marker and keeps _ValidtimeStartEnable as it was. A later isSet
     * call returns false, and serializeBody leaves the element out.
     */
    public void unsetValidtimeStartEnable() {
        has_ValidtimeStartEnable = false;
    }

    /**
     * Same value/presence pattern as ValidtimeStartEnable. The remaining flags repeat it exactly.
     */
    public boolean isExtensionEnable() {
        return _ExtensionEnable;
    }

    public void setExtensionEnable(boolean value) {
        _ExtensionEnable = value;
        has_ExtensionEnable = true;
    }

    public boolean isSetExtensionEnable() {
        return has_ExtensionEnable;
    }

    public void unsetExtensionEnable() {
        has_ExtensionEnable = false;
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

    /**
     * Sets the value and marks it present. The element this produces is named regstry_time_enable,
     * spelled exactly as the field.
     */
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

    public boolean isRootEnable() {
        return _RootEnable;
    }

    public void setRootEnable(boolean value) {
        _RootEnable = value;
        has_RootEnable = true;
    }

    public boolean isSetRootEnable() {
        return has_RootEnable;
    }

    public void unsetRootEnable() {
        has_RootEnable = false;
    }

    public boolean isAttributeElemEnable() {
        return _AttributeElemEnable;
    }

    public void setAttributeElemEnable(boolean value) {
        _AttributeElemEnable = value;
        has_AttributeElemEnable = true;
    }

    public boolean isSetAttributeElemEnable() {
        return has_AttributeElemEnable;
    }

    public void unsetAttributeElemEnable() {
        has_AttributeElemEnable = false;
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
     * Each call returns a new handler bound to this object, so parsed values are written straight
     * into this instance's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new NotaryInfoImpl.Unmarshaller(context);
    }

    /**
     * Writes the parent's content, then one element per present flag. Flags whose has_ marker is
     * false produce no output at all.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The parent's elements must come first, because the Unmarshaller reads the parent's
        // content in state 0 before it looks for any of these elements.
        super.serializeBody(context);
        // The order of the blocks below (extension, root, status, validtime_start, validtime_end,
        // regstry_time, update_time, comment, AttributeElem) matches the Unmarshaller's checking
        // states 1, 4, 7 and so on up to 25. Reordering either side would make a read-back skip
        // elements.
        if (has_ExtensionEnable) {
            // Starts an element with an empty namespace URI. The serializer needs namespace
            // declarations and attributes closed, in that order, before any text.
            context.startElement("", "extension_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printBoolean turns the value into the lexical form "true" or "false". The second
                // argument names the property, so a conversion failure can be reported against it.
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_ExtensionEnable), "ExtensionEnable");
            } catch (java.lang.Exception e) {
                // A failed conversion is passed to Util.handlePrintConversionException instead of
                // being thrown directly. endElement still runs afterwards.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_RootEnable) {
            context.startElement("", "root_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_RootEnable), "RootEnable");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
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
                Util.handlePrintConversionException(this, e, context);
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
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_ValidtimeEndEnable) {
            context.startElement("", "validtime_end_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_ValidtimeEndEnable), "ValidtimeEndEnable");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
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
                Util.handlePrintConversionException(this, e, context);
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
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_CommentEnable) {
            context.startElement("", "comment_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_CommentEnable), "CommentEnable");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Last in the sequence. Its element name keeps the mixed case AttributeElem_enable, which
        // the Unmarshaller matches exactly in state 25.
        if (has_AttributeElemEnable) {
            context.startElement("", "AttributeElem_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_AttributeElemEnable), "AttributeElemEnable");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * This class adds no attributes, so only the parent's attributes are written.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        super.serializeAttributes(context);
    }

    /**
     * No namespace URIs are declared beyond the parent's.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        super.serializeURIs(context);
    }

    /**
     * Names the interface this object stands for, used in place of the concrete class.
     */
    public java.lang.Class getPrimaryInterface() {
        return (jp.valsarel.base.model.NotaryInfo.class);
    }

    /**
     * Builds the shared grammar only while schemaFragment is null. Every call wraps that grammar
     * in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Parsing state machine over the int state. State 0 is the parent's content. Each flag then
     * has a checking state (1, 4, 7 … 25), a text state (2, 5, 8 … 26) and an end state (3, 6, 9 …
     * 27). State 28 hands control back to the enclosing handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            // Registers this handler with the shared context. The second argument is passed
            // through unchanged to the base class.
            super(context, "-----------------------------");
        }

        /**
         * Runs the normal constructor first and then replaces the starting state, so parsing can
         * begin partway through the sequence.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing NotaryInfoImpl is the object being filled, not the handler itself.
         */
        public Object owner() {
            return NotaryInfoImpl.this;
        }

        /**
         * Handles a start tag according to the current state. A checking state that does not match
         * moves to the next checking state and tries again in the same call. An absent optional
         * element is therefore skipped without consuming the event.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // A break out of the switch re-runs it with the updated state. A return ends the call
            // once a case has handled the tag.
            do {
                switch (state) {
                    // Any start tag in state 0 is given to a new NotaryImpl handler for the
                    // parent's content. After that handler finishes, control comes back here in
                    // state 1.
                    case  0 :
                        if (("extension" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((NotaryImpl) NotaryInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("root" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((NotaryImpl) NotaryInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((NotaryImpl) NotaryInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((NotaryImpl) NotaryInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((NotaryImpl) NotaryInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("status" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((NotaryImpl) NotaryInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("validtime_start" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((NotaryImpl) NotaryInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("validtime_end" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((NotaryImpl) NotaryInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // Compares by reference, as every test here does, against the attribute
                        // namespace. All other names in this class use the empty URI.
                        if (("AttributeElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
                            spawnHandlerFromEnterElement(((NotaryImpl) NotaryInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("AttributeElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
                            spawnHandlerFromEnterElement(((NotaryImpl) NotaryInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // Tags that match none of the names above are still given to the parent
                        // handler, so the spawn happens in state 0 whatever the name.
                        spawnHandlerFromEnterElement(((NotaryImpl) NotaryInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    // For example, after the parent's content, <root_enable> arrives in state 1.
                    // It is not extension_enable, so state becomes 4, the loop repeats,
                    // root_enable matches and state becomes 5.
                    case  1 :
                        if (("extension_enable" == ___local)&&("" == ___uri)) {
                            // Saves the element's attributes on the context. leaveElement pops
                            // them in the matching end state, so pushes and pops stay paired.
                            context.pushAttributes(__atts, true);
                            state = 2;
                            return ;
                        } else {
                            // extension_enable is optional. Moving to state 4 lets the same tag be
                            // tested against the next name.
                            state = 4;
                            break;
                        }
                    case  4 :
                        if (("root_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 5;
                            return ;
                        } else {
                            state = 7;
                            break;
                        }
                    case  7 :
                        if (("status_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 8;
                            return ;
                        } else {
                            state = 10;
                            break;
                        }
                    case  10 :
                        if (("validtime_start_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        } else {
                            state = 13;
                            break;
                        }
                    case  13 :
                        if (("validtime_end_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 14;
                            return ;
                        } else {
                            state = 16;
                            break;
                        }
                    case  16 :
                        if (("regstry_time_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        } else {
                            state = 19;
                            break;
                        }
                    case  19 :
                        if (("update_time_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 20;
                            return ;
                        } else {
                            state = 22;
                            break;
                        }
                    case  22 :
                        if (("comment_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return ;
                        } else {
                            state = 25;
                            break;
                        }
                    case  25 :
                        if (("AttributeElem_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 26;
                            return ;
                        } else {
                            state = 28;
                            break;
                        }
                    // A tag that none of the nine names matched belongs to the enclosing content,
                    // so control returns to the parent handler with this event.
                    case  28 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // States 2, 5, 8 and the other text states expect text, not a nested element,
                    // so such events go to the base class.
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            } while (true);
        }

        /**
         * Closes a flag element in its end state. From a checking state it skips forward, so the
         * enclosing element's end tag ends up in state 28.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    // An end tag seen before any child content still goes to the NotaryImpl
                    // handler first.
                    case  0 :
                        spawnHandlerFromLeaveElement(((NotaryImpl) NotaryInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                        return ;
                    // No extension_enable was read, so the end tag is tested against the next
                    // checking state.
                    case  1 :
                        state = 4;
                        break;
                    // Reached after eatText6 has parsed the extension_enable text. Only that
                    // element's own end tag is accepted here.
                    case  3 :
                        if (("extension_enable" == ___local)&&("" == ___uri)) {
                            // Pops the attributes pushed at the matching start tag, then moves on
                            // to the checking state for root_enable.
                            context.popAttributes();
                            state = 4;
                            return ;
                        } else {
                            // Any other end tag is out of place here and goes to the base class.
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                    case  4 :
                        state = 7;
                        break;
                    // The same match, pop and advance pattern is repeated for each end state up to
                    // 27.
                    case  6 :
                        if (("root_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 7;
                            return ;
                        } else {
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                    case  7 :
                        state = 10;
                        break;
                    case  9 :
                        if (("status_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 10;
                            return ;
                        } else {
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                    case  10 :
                        state = 13;
                        break;
                    case  12 :
                        if (("validtime_start_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 13;
                            return ;
                        } else {
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                    case  13 :
                        state = 16;
                        break;
                    case  15 :
                        if (("validtime_end_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 16;
                            return ;
                        } else {
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                    case  16 :
                        state = 19;
                        break;
                    case  18 :
                        if (("regstry_time_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 19;
                            return ;
                        } else {
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                    case  19 :
                        state = 22;
                        break;
                    case  21 :
                        if (("update_time_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 22;
                            return ;
                        } else {
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                    case  22 :
                        state = 25;
                        break;
                    case  24 :
                        if (("comment_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 25;
                            return ;
                        } else {
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                    case  25 :
                        state = 28;
                        break;
                    case  27 :
                        if (("AttributeElem_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 28;
                            return ;
                        } else {
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                    // All remaining flags are absent or done, so the end tag is handed back to the
                    // parent handler.
                    case  28 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // Text states (2, 5 … 26) have no case here. An element closed with no text
                    // reaches this branch instead of an end state.
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                }
            } while (true);
        }

        /**
         * This class reads no attributes itself. From any checking state it skips to 28 and gives
         * the attribute back to the parent, while state 0 first spawns the parent's handler.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        spawnHandlerFromEnterAttribute(((NotaryImpl) NotaryInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        state = 4;
                        break;
                    case  4 :
                        state = 7;
                        break;
                    case  7 :
                        state = 10;
                        break;
                    case  10 :
                        state = 13;
                        break;
                    case  13 :
                        state = 16;
                        break;
                    case  16 :
                        state = 19;
                        break;
                    case  19 :
                        state = 22;
                        break;
                    case  22 :
                        state = 25;
                        break;
                    case  25 :
                        state = 28;
                        break;
                    // The attribute belongs to the enclosing element's handler.
                    case  28 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            } while (true);
        }

        /**
         * Mirrors enterAttribute. Checking states skip forward and state 28 reverts to the parent.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        spawnHandlerFromLeaveAttribute(((NotaryImpl) NotaryInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        state = 4;
                        break;
                    case  4 :
                        state = 7;
                        break;
                    case  7 :
                        state = 10;
                        break;
                    case  10 :
                        state = 13;
                        break;
                    case  13 :
                        state = 16;
                        break;
                    case  16 :
                        state = 19;
                        break;
                    case  19 :
                        state = 22;
                        break;
                    case  22 :
                        state = 25;
                        break;
                    case  25 :
                        state = 28;
                        break;
                    case  28 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            } while (true);
        }

        /**
         * Text in a text state is parsed into its flag, and state moves on to the end state. Text
         * in a checking state skips forward until state 28 returns it to the parent.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                // As in enterElement, a break re-tests the same text against the next state.
                do {
                    switch (state) {
                        case  0 :
                            spawnHandlerFromText(((NotaryImpl) NotaryInfoImpl.this).new Unmarshaller(context), 1, value);
                            return ;
                        case  1 :
                            state = 4;
                            break;
                        // Text inside extension_enable goes to eatText6. The numbering of the
                        // eatText helpers follows no field order, so the case labels, not the
                        // names, show which flag each fills.
                        case  2 :
                            eatText6(value);
                            state = 3;
                            return ;
                        case  4 :
                            state = 7;
                            break;
                        // Continuing the root_enable example: text " true " in state 5 goes to
                        // eatText3, which sets _RootEnable to true, and state becomes 6 to wait
                        // for the end tag.
                        case  5 :
                            eatText3(value);
                            state = 6;
                            return ;
                        case  7 :
                            state = 10;
                            break;
                        case  8 :
                            eatText9(value);
                            state = 9;
                            return ;
                        case  10 :
                            state = 13;
                            break;
                        case  11 :
                            eatText8(value);
                            state = 12;
                            return ;
                        case  13 :
                            state = 16;
                            break;
                        case  14 :
                            eatText5(value);
                            state = 15;
                            return ;
                        case  16 :
                            state = 19;
                            break;
                        case  17 :
                            eatText4(value);
                            state = 18;
                            return ;
                        case  19 :
                            state = 22;
                            break;
                        case  20 :
                            eatText7(value);
                            state = 21;
                            return ;
                        case  22 :
                            state = 25;
                            break;
                        case  23 :
                            eatText2(value);
                            state = 24;
                            return ;
                        case  25 :
                            state = 28;
                            break;
                        case  26 :
                            eatText1(value);
                            state = 27;
                            return ;
                        // Text after the last flag belongs to the enclosing content.
                        case  28 :
                            revertToParentFromText(value);
                            return ;
                        // Text in an end state or any other unlisted state is dropped without
                        // error.
                        default:
                            return ;
                    }
                } while (true);
            } catch (RuntimeException e) {
                // A RuntimeException raised anywhere in the loop is passed to
                // handleUnexpectedTextException together with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Parses text read in state 26 into the AttributeElem flag.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                // collapse trims the text and folds inner whitespace runs, so " true " becomes
                // "true" before parseBoolean sees it.
                _AttributeElemEnable = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                // The presence marker is set only after the assignment succeeds. If collapse or
                // parseBoolean throws, both fields keep their earlier values.
                has_AttributeElemEnable = true;
            } catch (java.lang.Exception e) {
                // Conversion failures are reported through the handler's own error path rather
                // than passed up as a raw exception.
                handleParseConversionException(e);
            }
        }

        /**
         * Parses text read in state 23 into the comment flag, following the same collapse, parse
         * and mark steps.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _CommentEnable = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_CommentEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses text read in state 5 into the root flag.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _RootEnable = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_RootEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses text read in state 17 into the regstry_time flag.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _RegstryTimeEnable = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_RegstryTimeEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses text read in state 14 into the validtime_end flag.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                _ValidtimeEndEnable = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_ValidtimeEndEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses text read in state 2 into the extension flag.
         */
        private void eatText6(String value)
            throws SAXException
        {
            try {
                _ExtensionEnable = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_ExtensionEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses text read in state 20 into the update_time flag.
         */
        private void eatText7(String value)
            throws SAXException
        {
            try {
                _UpdateTimeEnable = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_UpdateTimeEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses text read in state 11 into the validtime_start flag.
         */
        private void eatText8(String value)
            throws SAXException
        {
            try {
                _ValidtimeStartEnable = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_ValidtimeStartEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses text read in state 8 into the status flag.
         */
        private void eatText9(String value)
            throws SAXException
        {
            try {
                _StatusEnable = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_StatusEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}

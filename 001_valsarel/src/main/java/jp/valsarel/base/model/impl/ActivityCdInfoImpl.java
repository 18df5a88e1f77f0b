/*
 * Adds nine optional boolean flags to the inherited ActivityCd content and converts them to and
 * from XML. Each flag is stored as a value field plus a has_ field that records whether it is
 * present. serializeBody writes the base content first, then one element for each present flag in
 * a fixed order: code, root, version, displayName, comment, status, action, validtime start,
 * validtime end. The inner Unmarshaller is a state machine that hands the base content to the
 * parent class's unmarshaller. It then accepts the *_enable elements in that same order, parsing
 * each one's text into the matching field and marking it present.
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

import jp.valsarel.base.model.ActivityCdInfo;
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
 * Inherits the base content and its serialization, so every instance written or read here carries
 * the base elements ahead of the nine flag elements.
 */
public class ActivityCdInfoImpl
    extends ActivityCdImpl
    implements ActivityCdInfo, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Java serialization compares this number when reading a stream; it stays 1 regardless of
     * field changes, so it has to be changed by hand if a change to the fields should break
     * compatibility.
     */
    private final static long serialVersionUID = 1L;

    /**
     * Static form of getPrimaryInterface, returning the same interface class.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ActivityCdInfo.class;
    }
    /**
     * Each flag uses two fields because a primitive boolean cannot express absence: has_X false
     * means the element is not present whatever _X holds, while has_X true with _X false means an
     * explicit false that serializeBody will write.
     */
    protected boolean has_ValidtimeStartEnable;
    protected boolean _ValidtimeStartEnable;
    protected boolean has_CodeEnable;
    protected boolean _CodeEnable;
    protected boolean has_VersionEnable;
    protected boolean _VersionEnable;
    protected boolean has_CommentEnable;
    protected boolean _CommentEnable;
    protected boolean has_DisplayNameEnable;
    protected boolean _DisplayNameEnable;
    protected boolean has_ActionEnable;
    protected boolean _ActionEnable;
    protected boolean has_StatusEnable;
    protected boolean _StatusEnable;
    protected boolean has_RootEnable;
    protected boolean _RootEnable;
    protected boolean has_ValidtimeEndEnable;
    protected boolean _ValidtimeEndEnable;

    /**
     * Returns the raw value even when the flag is unset, so it yields the default false before any
     * set and the last stored value after unset; callers that must tell absence from false should
     * check isSetValidtimeStartEnable first.
     */
    public boolean isValidtimeStartEnable() {
        return _ValidtimeStartEnable;
    }

    /**
     * Storing a value always marks it present, so the next serializeBody call emits
     * validtime_start_enable.
     */
    public void setValidtimeStartEnable(boolean value) {
        _ValidtimeStartEnable = ((boolean) value);
        has_ValidtimeStartEnable = true;
    }

    /**
     * Reports presence only; this is what serializeBody tests before writing the element.
     */
    public boolean isSetValidtimeStartEnable() {
        return has_ValidtimeStartEnable;
    }

    /**
     * Clears presence without resetting the value, so isValidtimeStartEnable still returns the old
     * value afterwards, but the element is no longer written.
     */
    public void unsetValidtimeStartEnable() {
        has_ValidtimeStartEnable = false;
    }

    /**
     * Same four-method pattern for code_enable, which serializeBody writes first and the
     * unmarshaller fills through states 1 to 3 and eatText7.
     */
    public boolean isCodeEnable() {
        return _CodeEnable;
    }

    public void setCodeEnable(boolean value) {
        _CodeEnable = ((boolean) value);
        has_CodeEnable = true;
    }

    public boolean isSetCodeEnable() {
        return has_CodeEnable;
    }

    public void unsetCodeEnable() {
        has_CodeEnable = false;
    }

    /**
     * Same pattern for version_enable, written third and filled through states 7 to 9 and
     * eatText5.
     */
    public boolean isVersionEnable() {
        return _VersionEnable;
    }

    public void setVersionEnable(boolean value) {
        _VersionEnable = ((boolean) value);
        has_VersionEnable = true;
    }

    public boolean isSetVersionEnable() {
        return has_VersionEnable;
    }

    public void unsetVersionEnable() {
        has_VersionEnable = false;
    }

    /**
     * Same pattern for comment_enable, written fifth and filled through states 13 to 15 and
     * eatText8.
     */
    public boolean isCommentEnable() {
        return _CommentEnable;
    }

    public void setCommentEnable(boolean value) {
        _CommentEnable = ((boolean) value);
        has_CommentEnable = true;
    }

    public boolean isSetCommentEnable() {
        return has_CommentEnable;
    }

    public void unsetCommentEnable() {
        has_CommentEnable = false;
    }

    /**
     * Same pattern for displayName_enable, written fourth and filled through states 10 to 12 and
     * eatText2.
     */
    public boolean isDisplayNameEnable() {
        return _DisplayNameEnable;
    }

    public void setDisplayNameEnable(boolean value) {
        _DisplayNameEnable = ((boolean) value);
        has_DisplayNameEnable = true;
    }

    public boolean isSetDisplayNameEnable() {
        return has_DisplayNameEnable;
    }

    public void unsetDisplayNameEnable() {
        has_DisplayNameEnable = false;
    }

    /**
     * Same pattern for action_enable, written seventh and filled through states 19 to 21 and
     * eatText9.
     */
    public boolean isActionEnable() {
        return _ActionEnable;
    }

    public void setActionEnable(boolean value) {
        _ActionEnable = ((boolean) value);
        has_ActionEnable = true;
    }

    public boolean isSetActionEnable() {
        return has_ActionEnable;
    }

    public void unsetActionEnable() {
        has_ActionEnable = false;
    }

    /**
     * Same pattern for status_enable, written sixth and filled through states 16 to 18 and
     * eatText4.
     */
    public boolean isStatusEnable() {
        return _StatusEnable;
    }

    public void setStatusEnable(boolean value) {
        _StatusEnable = ((boolean) value);
        has_StatusEnable = true;
    }

    public boolean isSetStatusEnable() {
        return has_StatusEnable;
    }

    public void unsetStatusEnable() {
        has_StatusEnable = false;
    }

    /**
     * Same pattern for root_enable, written second and filled through states 4 to 6 and eatText1.
     */
    public boolean isRootEnable() {
        return _RootEnable;
    }

    public void setRootEnable(boolean value) {
        _RootEnable = ((boolean) value);
        has_RootEnable = true;
    }

    public boolean isSetRootEnable() {
        return has_RootEnable;
    }

    public void unsetRootEnable() {
        has_RootEnable = false;
    }

    /**
     * Same pattern for validtime_end_enable, written last and filled through states 25 to 27 and
     * eatText3.
     */
    public boolean isValidtimeEndEnable() {
        return _ValidtimeEndEnable;
    }

    public void setValidtimeEndEnable(boolean value) {
        _ValidtimeEndEnable = ((boolean) value);
        has_ValidtimeEndEnable = true;
    }

    public boolean isSetValidtimeEndEnable() {
        return has_ValidtimeEndEnable;
    }

    public void unsetValidtimeEndEnable() {
        has_ValidtimeEndEnable = false;
    }

    /**
     * Each call builds a fresh handler bound to this instance, so everything it parses is written
     * into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ActivityCdInfoImpl.Unmarshaller(context);
    }

    /**
     * The element order here must match the order the Unmarshaller accepts; if one side is
     * reordered alone, a flag read back out of sequence is skipped past by the state machine and
     * not stored.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Runs first so the inherited elements come before every flag element.
        super.serializeBody(context);
        // Blocks run only when their has_ flag is set, so an unset flag produces no element at all
        // rather than an empty one.
        if (has_CodeEnable) {
            // Elements go in the empty namespace under their local name; the namespace
            // declarations and then the attribute list are closed, with none added, before any
            // text is written.
            context.startElement("", "code_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printBoolean turns the value into its lexical form, for example true becomes
                // "true". A conversion failure goes to the print exception handler instead of
                // propagating, and endElement still runs afterwards so the element stays closed.
                context.text(DatatypeConverter.printBoolean(_CodeEnable), "CodeEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Same shape as the code_enable block, for root_enable.
        if (has_RootEnable) {
            context.startElement("", "root_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_RootEnable), "RootEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Same shape for version_enable.
        if (has_VersionEnable) {
            context.startElement("", "version_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_VersionEnable), "VersionEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Same shape for displayName_enable.
        if (has_DisplayNameEnable) {
            context.startElement("", "displayName_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_DisplayNameEnable), "DisplayNameEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Same shape for comment_enable.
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
        // Same shape for status_enable.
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
        // Same shape for action_enable.
        if (has_ActionEnable) {
            context.startElement("", "action_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_ActionEnable), "ActionEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Same shape for validtime_start_enable.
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
        // Same shape for validtime_end_enable, the last element this class writes.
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
    }

    /**
     * No attributes of its own; only the inherited ones are written.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        super.serializeAttributes(context);
    }

    /**
     * No namespace URIs of its own; only the inherited ones are declared.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        super.serializeURIs(context);
    }

    public Class getPrimaryInterface() {
        return ActivityCdInfo.class;
    }

    /**
     * The grammar is built lazily on the first call and kept in the static schemaFragment, so
     * later calls and other instances reuse it; each call still wraps it in a new
     * REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public final static Class version = JAXBVersion.class;
    /**
     * Shared by all instances; stays null until createRawValidator first runs.
     */
    private static Grammar schemaFragment;

    /**
     * A non-static inner class, so its eatText methods write straight into the enclosing
     * instance's fields through ActivityCdInfoImpl.this.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------------------------");
        }

        /**
         * Delegates to the public constructor first and only then overwrites state, so the handler
         * resumes at startState instead of the starting state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        /**
         * The object being filled: the enclosing instance that created this handler.
         */
        public Object owner() {
            return ActivityCdInfoImpl.this;
        }

        // State 0 hands the inherited content to the base unmarshaller; states 1..28
        // then walk the optional *_enable elements, three states per element.
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Cases that only skip an absent optional element change state and continue, so the
            // same event is checked again in the next state; cases that consume the event return.
            // For example, if status_enable comes straight after the base content, the loop goes
            // 1, 4, 7, 10, 13, 16, matches there, pushes the attributes and stops in state 17.
            while (true) {
                switch (this.state) {
                    case  0 :
                        // Names are compared with ==, which relies on the incoming local name and
                        // URI being the same String instances as these interned literals. In state
                        // 0, every listed base element and the fallback below all spawn the base
                        // class's unmarshaller with 1 passed along, so state 1 is where this
                        // handler continues once the inherited content is done.
                        if (("extension" == ___local)&&("" == ___uri)) {
                            this.spawnHandlerFromEnterElement((((ActivityCdImpl) ActivityCdInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("root" == ___local)&&("" == ___uri)) {
                            this.spawnHandlerFromEnterElement((((ActivityCdImpl) ActivityCdInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            this.spawnHandlerFromEnterElement((((ActivityCdImpl) ActivityCdInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            this.spawnHandlerFromEnterElement((((ActivityCdImpl) ActivityCdInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            this.spawnHandlerFromEnterElement((((ActivityCdImpl) ActivityCdInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("version" == ___local)&&("" == ___uri)) {
                            this.spawnHandlerFromEnterElement((((ActivityCdImpl) ActivityCdInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("displayName" == ___local)&&("" == ___uri)) {
                            this.spawnHandlerFromEnterElement((((ActivityCdImpl) ActivityCdInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("qualifier" == ___local)&&("" == ___uri)) {
                            this.spawnHandlerFromEnterElement((((ActivityCdImpl) ActivityCdInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("original_text" == ___local)&&("" == ___uri)) {
                            this.spawnHandlerFromEnterElement((((ActivityCdImpl) ActivityCdInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("translation" == ___local)&&("" == ___uri)) {
                            this.spawnHandlerFromEnterElement((((ActivityCdImpl) ActivityCdInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("status" == ___local)&&("" == ___uri)) {
                            this.spawnHandlerFromEnterElement((((ActivityCdImpl) ActivityCdInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("action" == ___local)&&("" == ___uri)) {
                            this.spawnHandlerFromEnterElement((((ActivityCdImpl) ActivityCdInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("target" == ___local)&&("" == ___uri)) {
                            this.spawnHandlerFromEnterElement((((ActivityCdImpl) ActivityCdInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("validtime_start" == ___local)&&("" == ___uri)) {
                            this.spawnHandlerFromEnterElement((((ActivityCdImpl) ActivityCdInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("validtime_end" == ___local)&&("" == ___uri)) {
                            this.spawnHandlerFromEnterElement((((ActivityCdImpl) ActivityCdInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // An element not named above is still given to the base unmarshaller,
                        // which makes the base handler decide what to accept or reject.
                        this.spawnHandlerFromEnterElement((((ActivityCdImpl) ActivityCdInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    case  1 :
                        // On a match, the attributes are pushed and state 2 waits for the text
                        // value. Otherwise the element is treated as absent and the check moves on
                        // to root_enable, so each flag may be left out.
                        if (("code_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            this.state = 2;
                            return ;
                        }
                        this.state = 4;
                        continue;
                    case  4 :
                        // Same check for root_enable, the second optional element; on a match,
                        // state 5 waits for its text.
                        if (("root_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            this.state = 5;
                            return ;
                        }
                        this.state = 7;
                        continue;
                    case  7 :
                        // Same check for version_enable; state 8 waits for its text.
                        if (("version_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            this.state = 8;
                            return ;
                        }
                        this.state = 10;
                        continue;
                    case  10 :
                        // Same check for displayName_enable; state 11 waits for its text.
                        if (("displayName_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            this.state = 11;
                            return ;
                        }
                        this.state = 13;
                        continue;
                    case  13 :
                        // Same check for comment_enable; state 14 waits for its text.
                        if (("comment_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            this.state = 14;
                            return ;
                        }
                        this.state = 16;
                        continue;
                    case  16 :
                        // Same check for status_enable; state 17 waits for its text.
                        if (("status_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            this.state = 17;
                            return ;
                        }
                        this.state = 19;
                        continue;
                    case  19 :
                        // Same check for action_enable; state 20 waits for its text.
                        if (("action_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            this.state = 20;
                            return ;
                        }
                        this.state = 22;
                        continue;
                    case  22 :
                        // Same check for validtime_start_enable; state 23 waits for its text.
                        if (("validtime_start_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            this.state = 23;
                            return ;
                        }
                        this.state = 25;
                        continue;
                    case  25 :
                        // Same check for validtime_end_enable, the last flag; after it the handler
                        // can only give control back.
                        if (("validtime_end_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            this.state = 26;
                            return ;
                        }
                        this.state = 28;
                        continue;
                    case  28 :
                        // All optional elements have been passed, so any further element belongs
                        // to the enclosing content; control goes back to the parent handler along
                        // with this event.
                        this.revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        // Reached in mid-element states (2, 3, 5, 6 and so on), where a nested
                        // element start is not part of a flag; the base class's enterElement
                        // handles it.
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Skip states (1, 4, 7, ...) advance exactly as in enterElement. Closing states (3, 6,
            // ...) pop the attributes pushed when the element opened, so pushes and pops stay
            // paired. A non-matching name breaks out to super.leaveElement. An element closed
            // while still in its text state (2, 5, ...), for instance one that produced no text
            // event, also reaches super.leaveElement through default.
            while (true) {
                switch (this.state) {
                    case  0 :
                        // The end of an element while still in state 0 is passed to a new base
                        // unmarshaller, like the start events, with 1 as the continuation state.
                        this.spawnHandlerFromLeaveElement((((ActivityCdImpl) ActivityCdInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        this.state = 4;
                        continue;
                    case  3 :
                        // Only the matching end tag completes the element; the pop undoes the push
                        // done in state 1 and the handler moves on to look for root_enable.
                        if (("code_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            this.state = 4;
                            return ;
                        }
                        break;
                    case  4 :
                        this.state = 7;
                        continue;
                    case  6 :
                        // Closes root_enable and undoes its attribute push before the
                        // version_enable check.
                        if (("root_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            this.state = 7;
                            return ;
                        }
                        break;
                    case  7 :
                        this.state = 10;
                        continue;
                    case  9 :
                        // Closes version_enable before the displayName_enable check.
                        if (("version_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            this.state = 10;
                            return ;
                        }
                        break;
                    case  10 :
                        this.state = 13;
                        continue;
                    case  12 :
                        // Closes displayName_enable before the comment_enable check.
                        if (("displayName_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            this.state = 13;
                            return ;
                        }
                        break;
                    case  13 :
                        this.state = 16;
                        continue;
                    case  15 :
                        // Closes comment_enable before the status_enable check.
                        if (("comment_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            this.state = 16;
                            return ;
                        }
                        break;
                    case  16 :
                        this.state = 19;
                        continue;
                    case  18 :
                        // Closes status_enable before the action_enable check.
                        if (("status_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            this.state = 19;
                            return ;
                        }
                        break;
                    case  19 :
                        this.state = 22;
                        continue;
                    case  21 :
                        // Closes action_enable before the validtime_start_enable check.
                        if (("action_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            this.state = 22;
                            return ;
                        }
                        break;
                    case  22 :
                        this.state = 25;
                        continue;
                    case  24 :
                        // Closes validtime_start_enable before the validtime_end_enable check.
                        if (("validtime_start_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            this.state = 25;
                            return ;
                        }
                        break;
                    case  25 :
                        this.state = 28;
                        continue;
                    case  27 :
                        // Closes validtime_end_enable; state 28 then passes the next event to the
                        // parent.
                        if (("validtime_end_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            this.state = 28;
                            return ;
                        }
                        break;
                    case  28 :
                        // The end tag belongs to the enclosing element, so this handler finishes
                        // and replays the event to its parent.
                        this.revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                // Reached through break, either from a closing state whose name did not match or
                // from default.
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // None of the flag elements read attributes, so every skip state advances until state
            // 28 hands the attribute to the parent. In state 0 the attribute goes to a fresh base
            // unmarshaller, and any other state defers to the base class.
            while (true) {
                switch (this.state) {
                    case  0 :
                        this.spawnHandlerFromEnterAttribute((((ActivityCdImpl) ActivityCdInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        this.state = 4;
                        continue;
                    case  4 :
                        this.state = 7;
                        continue;
                    case  7 :
                        this.state = 10;
                        continue;
                    case  10 :
                        this.state = 13;
                        continue;
                    case  13 :
                        this.state = 16;
                        continue;
                    case  16 :
                        this.state = 19;
                        continue;
                    case  19 :
                        this.state = 22;
                        continue;
                    case  22 :
                        this.state = 25;
                        continue;
                    case  25 :
                        this.state = 28;
                        continue;
                    case  28 :
                        this.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Mirrors enterAttribute: skip states advance to 28 and give the event back to the
            // parent, while state 0 starts the base unmarshaller.
            while (true) {
                switch (this.state) {
                    case  0 :
                        this.spawnHandlerFromLeaveAttribute((((ActivityCdImpl) ActivityCdInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        this.state = 4;
                        continue;
                    case  4 :
                        this.state = 7;
                        continue;
                    case  7 :
                        this.state = 10;
                        continue;
                    case  10 :
                        this.state = 13;
                        continue;
                    case  13 :
                        this.state = 16;
                        continue;
                    case  16 :
                        this.state = 19;
                        continue;
                    case  19 :
                        this.state = 22;
                        continue;
                    case  22 :
                        this.state = 25;
                        continue;
                    case  25 :
                        this.state = 28;
                        continue;
                    case  28 :
                        this.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            // Each text state (2, 5, 8, ...) parses the value into one field and moves to the
            // matching closing state. The eatText numbers do not follow element order; for
            // example, state 2 uses eatText7 for code_enable and state 5 uses eatText1 for
            // root_enable. Text in a skip state advances like an element would, reaching
            // revertToParentFromText at state 28.
            try {
                while (true) {
                    switch (this.state) {
                        case  0 :
                            // Text seen before any base content has been handled also goes to a
                            // new base unmarshaller, continuing at state 1.
                            this.spawnHandlerFromText((((ActivityCdImpl) ActivityCdInfoImpl.this).new Unmarshaller(context)), 1, value);
                            return ;
                        case  1 :
                            this.state = 4;
                            continue;
                        case  2 :
                            // Parses the code_enable text; the handler then waits in state 3 for
                            // its end tag.
                            eatText7(value);
                            this.state = 3;
                            return ;
                        case  4 :
                            this.state = 7;
                            continue;
                        case  5 :
                            eatText1(value);
                            this.state = 6;
                            return ;
                        case  7 :
                            this.state = 10;
                            continue;
                        case  8 :
                            eatText5(value);
                            this.state = 9;
                            return ;
                        case  10 :
                            this.state = 13;
                            continue;
                        case  11 :
                            eatText2(value);
                            this.state = 12;
                            return ;
                        case  13 :
                            this.state = 16;
                            continue;
                        case  14 :
                            eatText8(value);
                            this.state = 15;
                            return ;
                        case  16 :
                            this.state = 19;
                            continue;
                        case  17 :
                            eatText4(value);
                            this.state = 18;
                            return ;
                        case  19 :
                            this.state = 22;
                            continue;
                        case  20 :
                            eatText9(value);
                            this.state = 21;
                            return ;
                        case  22 :
                            this.state = 25;
                            continue;
                        case  23 :
                            eatText6(value);
                            this.state = 24;
                            return ;
                        case  25 :
                            this.state = 28;
                            continue;
                        case  26 :
                            eatText3(value);
                            this.state = 27;
                            return ;
                        case  28 :
                            // Text after all optional elements belongs to the enclosing content
                            // and is passed to the parent.
                            this.revertToParentFromText(value);
                            return ;
                        default:
                            // Closing states (3, 6, ...) drop any further text, so only the first
                            // text event inside a flag element is parsed.
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // A RuntimeException from a parse or state change is passed to
                // handleUnexpectedTextException together with the text that caused it, instead of
                // escaping this handler.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores root_enable. The value is whitespace-collapsed first, so " true " becomes "true"
         * and parses to true. has_RootEnable is set only after parseBoolean returns, so an
         * exception leaves the flag unchanged and goes to handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                ActivityCdInfoImpl.this._RootEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                ActivityCdInfoImpl.this.has_RootEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores displayName_enable by the same collapse-then-parse steps; presence is marked only
         * after a successful parse.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                ActivityCdInfoImpl.this._DisplayNameEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                ActivityCdInfoImpl.this.has_DisplayNameEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores validtime_end_enable by the same steps; presence is marked only after a
         * successful parse.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                ActivityCdInfoImpl.this._ValidtimeEndEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                ActivityCdInfoImpl.this.has_ValidtimeEndEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores status_enable by the same steps; presence is marked only after a successful
         * parse.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                ActivityCdInfoImpl.this._StatusEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                ActivityCdInfoImpl.this.has_StatusEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores version_enable by the same steps; presence is marked only after a successful
         * parse.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                ActivityCdInfoImpl.this._VersionEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                ActivityCdInfoImpl.this.has_VersionEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores validtime_start_enable by the same steps; presence is marked only after a
         * successful parse.
         */
        private void eatText6(String value)
            throws SAXException
        {
            try {
                ActivityCdInfoImpl.this._ValidtimeStartEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                ActivityCdInfoImpl.this.has_ValidtimeStartEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores code_enable by the same steps; presence is marked only after a successful parse.
         */
        private void eatText7(String value)
            throws SAXException
        {
            try {
                ActivityCdInfoImpl.this._CodeEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                ActivityCdInfoImpl.this.has_CodeEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores comment_enable by the same steps; presence is marked only after a successful
         * parse.
         */
        private void eatText8(String value)
            throws SAXException
        {
            try {
                ActivityCdInfoImpl.this._CommentEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                ActivityCdInfoImpl.this.has_CommentEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores action_enable by the same steps; presence is marked only after a successful
         * parse.
         */
        private void eatText9(String value)
            throws SAXException
        {
            try {
                ActivityCdInfoImpl.this._ActionEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                ActivityCdInfoImpl.this.has_ActionEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}

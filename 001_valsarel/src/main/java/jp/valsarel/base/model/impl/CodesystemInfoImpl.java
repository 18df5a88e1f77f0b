/*
 * Binds a code-system info record to XML by extending the CodesystemImpl binding with five
 * optional boolean flags for code, root, version, displayName and comment enablement. Each flag
 * pairs a value field with a has_ presence field: setters raise the presence field, unset lowers
 * it, and serializeBody writes only the present flags, after the base type's body, in the fixed
 * order code, root, version, displayName, comment. The inner Unmarshaller is a state machine fed
 * by SAX-style callbacks. It first hands events to the base type's unmarshaller, then accepts each
 * flag element in that same order, parses its text into the enclosing object and finally returns
 * control to its parent handler. createRawValidator builds a grammar once, keeps it in a static
 * field and shares it across every instance.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import java.io.Serializable;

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
 * Each flag is stored as a pair: the _X field holds the boolean and has_X records whether it
 * counts as set, because a primitive boolean cannot be null and false alone cannot signal absence.
 */
public class CodesystemInfoImpl extends jp.valsarel.base.model.impl.CodesystemImpl implements jp.valsarel.base.model.CodesystemInfo, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject 
{

    private final static long serialVersionUID = 1L;
    /**
     * Presence flag for _CodeEnable. serializeBody emits code_enable only while this is true, and
     * the unmarshaller raises it after parsing that element's text. Each has_ field below follows
     * the same rule for its paired value.
     */
    protected boolean has_CodeEnable;
    protected boolean _CodeEnable;
    protected boolean has_VersionEnable;
    protected boolean _VersionEnable;
    protected boolean has_CommentEnable;
    protected boolean _CommentEnable;
    protected boolean has_DisplayNameEnable;
    protected boolean _DisplayNameEnable;
    protected boolean has_RootEnable;
    protected boolean _RootEnable;
    public final static java.lang.Class version = (jp.valsarel.base.model.impl.JAXBVersion .class);
    /**
     * Built on the first call to createRawValidator and reused by every later call on any
     * instance, since the field is static.
     */
    private static Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (jp.valsarel.base.model.CodesystemInfo.class);
    }

    /**
     * Returns the stored value whether or not it is set. A never-set flag reads false, the field
     * default, and after unsetCodeEnable this still reports the last value assigned.
     */
    public boolean isCodeEnable() {
        return _CodeEnable;
    }

    /**
     * Setting always marks the flag present, so even a false value is written out by
     * serializeBody.
     */
    public void setCodeEnable(boolean value) {
        _CodeEnable = value;
        has_CodeEnable = true;
    }

    public boolean isSetCodeEnable() {
        return has_CodeEnable;
    }

    /**
     * Clears only the presence flag. _CodeEnable keeps its value but is no longer serialized; the
     * other four unset methods behave the same way.
     */
    public void unsetCodeEnable() {
        has_CodeEnable = false;
    }

    public boolean isVersionEnable() {
        return _VersionEnable;
    }

    /**
     * Same pairing as setCodeEnable, so the next serialization emits a version_enable element
     * holding this value.
     */
    public void setVersionEnable(boolean value) {
        _VersionEnable = value;
        has_VersionEnable = true;
    }

    public boolean isSetVersionEnable() {
        return has_VersionEnable;
    }

    public void unsetVersionEnable() {
        has_VersionEnable = false;
    }

    public boolean isCommentEnable() {
        return _CommentEnable;
    }

    /**
     * Marks comment_enable present; it is the last flag element written by serializeBody and the
     * last one the Unmarshaller accepts.
     */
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

    public boolean isDisplayNameEnable() {
        return _DisplayNameEnable;
    }

    public void setDisplayNameEnable(boolean value) {
        _DisplayNameEnable = value;
        has_DisplayNameEnable = true;
    }

    public boolean isSetDisplayNameEnable() {
        return has_DisplayNameEnable;
    }

    public void unsetDisplayNameEnable() {
        has_DisplayNameEnable = false;
    }

    public boolean isRootEnable() {
        return _RootEnable;
    }

    /**
     * Marks root_enable present. Although declared last here, it is written and read second, right
     * after code_enable.
     */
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

    /**
     * Gives the runtime a fresh state machine bound to this instance. Parsed values are written
     * straight into this object's fields, not into a new object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new jp.valsarel.base.model.impl.CodesystemInfoImpl.Unmarshaller(context);
    }

    /**
     * Writes the base type's body first, then one element per present flag in the order code,
     * root, version, displayName, comment. This order matches the Unmarshaller's state sequence,
     * so reordering the blocks would produce documents whose flags the Unmarshaller's states do
     * not match in turn.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        super.serializeBody(context);
        if (has_CodeEnable) {
            // Each flag is an unqualified element with no attributes, so namespace declarations
            // and attributes are closed at once, before the text.
            context.startElement("", "code_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printBoolean renders the flag in its lexical form 'true' or 'false'. A
                // conversion failure is passed to Util.handlePrintConversionException with this
                // object instead of propagating from here.
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_CodeEnable), "CodeEnable");
            } catch (java.lang.Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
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
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_VersionEnable) {
            context.startElement("", "version_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_VersionEnable), "VersionEnable");
            } catch (java.lang.Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_DisplayNameEnable) {
            context.startElement("", "displayName_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_DisplayNameEnable), "DisplayNameEnable");
            } catch (java.lang.Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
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
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * This subtype adds no attributes or namespace URIs, so both come only from CodesystemImpl.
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

    public java.lang.Class getPrimaryInterface() {
        return (jp.valsarel.base.model.CodesystemInfo.class);
    }

    /**
     * The fragment is deserialized only when the cached field is still null. A new
     * REDocumentDeclaration wrapping the same grammar is created on every call.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States come in groups of three per flag: waiting for the start tag, inside the element
     * awaiting text, and text read awaiting the end tag. The groups start at 1 for code_enable, 4
     * for root_enable, 7 for version_enable, 10 for displayName_enable and 13 for comment_enable.
     * State 0 precedes the base content, and 16 means all of this type's content is consumed.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Starts in state 0, so the base type's content is read before any flag element.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------------");
        }

        /**
         * Lets a handler begin partway through the sequence by overwriting the state set by the
         * primary constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing CodesystemInfoImpl is the object that receives every parsed value.
         */
        public Object owner() {
            return (jp.valsarel.base.model.impl.CodesystemInfoImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            j0 : do {
                switch (state) {
                    // Every branch in state 0, the listed inherited names and the fallback alike,
                    // spawns the CodesystemImpl unmarshaller and asks to resume in state 1.
                    // Whatever element opens the content therefore goes to the base type first.
                    case  0 :
                        // Names are compared with ==, so a match requires the runtime to pass the
                        // same String instances as these literals.
                        if (("extension" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((CodesystemImpl) CodesystemInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("root" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((CodesystemImpl) CodesystemInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((CodesystemImpl) CodesystemInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((CodesystemImpl) CodesystemInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((CodesystemImpl) CodesystemInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("version" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((CodesystemImpl) CodesystemInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("displayName" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((CodesystemImpl) CodesystemInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("qualifier" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((CodesystemImpl) CodesystemInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("original_text" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((CodesystemImpl) CodesystemInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("translation" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((CodesystemImpl) CodesystemInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        spawnHandlerFromEnterElement((((CodesystemImpl) CodesystemInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    // An absent flag is skipped by moving to the next group's waiting state and
                    // re-dispatching the same event via continue j0. Example: comment_enable
                    // arriving in state 1 fails the checks at 1, 4, 7 and 10, matches at 13 and
                    // moves to state 14.
                    case  1 :
                        if (("code_enable" == ___local)&&("" == ___uri)) {
                            // Attributes are pushed here so the context stack stays balanced with
                            // the popAttributes done on this element's end tag.
                            context.pushAttributes(__atts, true);
                            state = 2;
                            return ;
                        }
                        state = 4;
                        continue j0;
                    case  4 :
                        if (("root_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 5;
                            return ;
                        }
                        state = 7;
                        continue j0;
                    case  7 :
                        if (("version_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 8;
                            return ;
                        }
                        state = 10;
                        continue j0;
                    case  10 :
                        if (("displayName_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        state = 13;
                        continue j0;
                    case  13 :
                        if (("comment_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 14;
                            return ;
                        }
                        state = 16;
                        continue j0;
                    // Once every optional flag has been passed, the element belongs to an outer
                    // handler, which takes over with this same event.
                    case  16 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // A start tag inside a flag element (states 2, 3, 5, 6, 8, 9, 11, 12, 14, 15)
                    // is not handled here and goes to the superclass.
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            } while(true);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            j0 : do {
                switch (state) {
                    case  0 :
                        // An end tag in state 0 still goes through the base unmarshaller, which
                        // resumes this handler in state 1 once it finishes.
                        spawnHandlerFromLeaveElement((((CodesystemImpl) CodesystemInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    // While waiting for an optional flag, end tags skip forward as in
                    // enterElement. A parent's end tag with no flags present runs through 1, 4, 7,
                    // 10, 13 to 16 and reverts to the parent.
                    case  1 :
                        state = 4;
                        continue j0;
                    // State 3 follows code_enable's text. Only that element's own end tag pops its
                    // attributes and advances to root_enable's group; any other end tag leaves the
                    // loop and reaches super.leaveElement.
                    case  3 :
                        if (("code_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 4;
                            return ;
                        }
                        break j0;
                    case  4 :
                        state = 7;
                        continue j0;
                    // States 6, 9, 12 and 15 work like state 3 for root_enable, version_enable,
                    // displayName_enable and comment_enable, each advancing to the next group's
                    // waiting state.
                    case  6 :
                        if (("root_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 7;
                            return ;
                        }
                        break j0;
                    case  7 :
                        state = 10;
                        continue j0;
                    case  9 :
                        if (("version_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 10;
                            return ;
                        }
                        break j0;
                    case  10 :
                        state = 13;
                        continue j0;
                    case  12 :
                        if (("displayName_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 13;
                            return ;
                        }
                        break j0;
                    case  13 :
                        state = 16;
                        continue j0;
                    case  15 :
                        if (("comment_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 16;
                            return ;
                        }
                        break j0;
                    case  16 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // An end tag in an inside-element state (2, 5, 8, 11, 14), as when a flag
                    // element produced no text event, is not matched and falls to
                    // super.leaveElement.
                    default:
                        break j0;
                }
            } while(true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            j0 : do {
                switch (state) {
                    // This subtype defines no attributes of its own. An attribute in state 0 goes
                    // to the base handler; in any waiting state the machine skips to 16 and hands
                    // the attribute back to the parent.
                    case  0 :
                        spawnHandlerFromEnterAttribute((((CodesystemImpl) CodesystemInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        state = 4;
                        continue j0;
                    case  4 :
                        state = 7;
                        continue j0;
                    case  7 :
                        state = 10;
                        continue j0;
                    case  10 :
                        state = 13;
                        continue j0;
                    case  13 :
                        state = 16;
                        continue j0;
                    case  16 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            } while(true);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            j0 : do {
                switch (state) {
                    // Mirrors enterAttribute: the base handler takes attribute ends in state 0,
                    // and any waiting state skips ahead to 16 before reverting to the parent.
                    case  0 :
                        spawnHandlerFromLeaveAttribute((((CodesystemImpl) CodesystemInfoImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        state = 4;
                        continue j0;
                    case  4 :
                        state = 7;
                        continue j0;
                    case  7 :
                        state = 10;
                        continue j0;
                    case  10 :
                        state = 13;
                        continue j0;
                    case  13 :
                        state = 16;
                        continue j0;
                    case  16 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            } while(true);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                j0 : do {
                    switch (state) {
                        case  0 :
                            spawnHandlerFromText((((CodesystemImpl) CodesystemInfoImpl.this).new Unmarshaller(context)), 1, value);
                            return ;
                        case  1 :
                            state = 4;
                            continue j0;
                        // Text inside a flag element is parsed into its field and moves to the
                        // text-read state. The eatText numbers do not follow state order: 2 uses
                        // eatText2 (code), 5 eatText1 (root), 8 eatText3 (version), 11 eatText5
                        // (displayName) and 14 eatText4 (comment).
                        case  2 :
                            eatText2(value);
                            state = 3;
                            return ;
                        case  4 :
                            state = 7;
                            continue j0;
                        case  5 :
                            eatText1(value);
                            state = 6;
                            return ;
                        case  7 :
                            state = 10;
                            continue j0;
                        case  8 :
                            eatText3(value);
                            state = 9;
                            return ;
                        case  10 :
                            state = 13;
                            continue j0;
                        case  11 :
                            eatText5(value);
                            state = 12;
                            return ;
                        case  13 :
                            state = 16;
                            continue j0;
                        case  14 :
                            eatText4(value);
                            state = 15;
                            return ;
                        // Text after all flags, such as character data in the parent after this
                        // content, belongs to the outer handler.
                        case  16 :
                            revertToParentFromText(value);
                            return ;
                    }
                    // States 3, 6, 9, 12 and 15, and any state without a case, reach here, so
                    // their text is ignored. A second text event inside one flag element is
                    // dropped this way.
                    return ;
                } while(true);
            } catch (RuntimeException e) {
                // Runtime exceptions raised anywhere in the dispatch are reported through
                // handleUnexpectedTextException together with the text that triggered them.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Fills _RootEnable from root_enable's text. Whitespace is collapsed first, so '  true '
         * parses as true. The presence flag is set only after parseBoolean returns, so if parsing
         * throws, has_RootEnable is left unchanged and the error goes to
         * handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                jp.valsarel.base.model.impl.CodesystemInfoImpl.this._RootEnable = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                ((jp.valsarel.base.model.impl.CodesystemInfoImpl)jp.valsarel.base.model.impl.CodesystemInfoImpl.this).has_RootEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Fills _CodeEnable from code_enable's text, reached from state 2, with the same
         * collapse-then-parse and flag-after-success order as eatText1.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                jp.valsarel.base.model.impl.CodesystemInfoImpl.this._CodeEnable = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                ((jp.valsarel.base.model.impl.CodesystemInfoImpl)jp.valsarel.base.model.impl.CodesystemInfoImpl.this).has_CodeEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Fills _VersionEnable from version_enable's text, reached from state 8, following the
         * same rules as eatText1.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                jp.valsarel.base.model.impl.CodesystemInfoImpl.this._VersionEnable = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                ((jp.valsarel.base.model.impl.CodesystemInfoImpl)jp.valsarel.base.model.impl.CodesystemInfoImpl.this).has_VersionEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Fills _CommentEnable from comment_enable's text, reached from state 14, following the
         * same rules as eatText1.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                jp.valsarel.base.model.impl.CodesystemInfoImpl.this._CommentEnable = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                ((jp.valsarel.base.model.impl.CodesystemInfoImpl)jp.valsarel.base.model.impl.CodesystemInfoImpl.this).has_CommentEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Fills _DisplayNameEnable from displayName_enable's text, reached from state 11,
         * following the same rules as eatText1.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                jp.valsarel.base.model.impl.CodesystemInfoImpl.this._DisplayNameEnable = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                ((jp.valsarel.base.model.impl.CodesystemInfoImpl)jp.valsarel.base.model.impl.CodesystemInfoImpl.this).has_DisplayNameEnable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}

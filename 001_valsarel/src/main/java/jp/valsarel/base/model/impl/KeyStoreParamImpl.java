/*
 * Maps a key-store parameter record to and from XML with a fixed child-element order: name and uri
 * first, then optional alias, store_pass_save, store_pass, key_pass_save and key_pass. The
 * getters, setters and unset methods fill the fields, and serializeBody writes them out in that
 * order. The inner Unmarshaller reads the same order back as a state machine and stores each text
 * value through its eat methods into the enclosing instance. String properties count as absent
 * when null; the two boolean properties use separate has_ flags, because a primitive cannot be
 * null.
 */
package jp.valsarel.base.model.impl;

import jp.valsarel.base.model.KeyStoreParam;
import jp.valsarel.base.model.impl.runtime.UnmarshallingContext;
import jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler;
import jp.valsarel.base.model.impl.runtime.Util;
import jp.valsarel.base.model.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>
 * Java Content Class..
 */
public class KeyStoreParamImpl implements KeyStoreParam, java.io.Serializable, com.sun.xml.bind.JAXBObject, jp.valsarel.base.model.impl.runtime.UnmarshallableObject, jp.valsarel.base.model.impl.runtime.XMLSerializable, jp.valsarel.base.model.impl.runtime.ValidatableObject
{
    private static final long serialVersionUID = 1L;
    /**
     * Presence flag for _KeyPassSave, read by isSetKeyPassSave and serializeBody; it is needed
     * because false is both the default and a legal value.
     */
    protected boolean has_KeyPassSave;
    /**
     * Meaningful only while has_KeyPassSave is true; unsetKeyPassSave clears the flag but leaves
     * this value as it was.
     */
    protected boolean _KeyPassSave;
    /**
     * Optional string; null means absent, so serializeBody skips store_pass and isSetStorePass
     * returns false.
     */
    protected String _StorePass;
    protected String _KeyPass;
    /**
     * Documented as required, yet nothing here rejects null: serializeBody writes the name element
     * whether or not it is set.
     */
    protected String _Name;
    protected String _Uri;
    protected String _Alias;
    /**
     * Presence flag for _StorePassSave, set by setStorePassSave and by the unmarshaller, and read
     * before store_pass_save is written.
     */
    protected boolean has_StorePassSave;
    protected boolean _StorePassSave;
    /**
     * Holds the JAXBVersion class, tying this content class to the generated code's version
     * marker.
     */
    public final static java.lang.Class version = (jp.valsarel.base.model.impl.JAXBVersion.class);
    /**
     * Grammar shared by all instances; createRawValidator builds it on first use and reuses it
     * after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Returns the same interface class as getPrimaryInterface.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (KeyStoreParam.class);
    }
    
    
    
    /**
     * 
     * @return
     *     optional property
     */
    public boolean isKeyPassSave() {
        // Returns false when the value was never set, just as it does for an explicit false; only
        // isSetKeyPassSave tells the two apart.
        return _KeyPassSave;
    }
    
    /**
     * 
     * @param value
     *     optional property
     */
    public void setKeyPassSave(boolean value) {
        // in the impl class we don't check any constraint.
        // so we don't do any special thing
        _KeyPassSave = value;
        // Setting the flag makes serializeBody emit key_pass_save even when the value is false.
        has_KeyPassSave = true;
    }
    
    public boolean isSetKeyPassSave() {
        return has_KeyPassSave;
    }
    
    public void unsetKeyPassSave() {
        // Only the flag is cleared: isKeyPassSave still returns the last value, but serializeBody
        // now omits the element.
        has_KeyPassSave = false;
    }
    
    /**
     * 
     * @return
     *     optional property
     */
    public String getStorePass() {
        return _StorePass;
    }
    
    /**
     * 
     * @param value
     *     optional property
     */
    public void setStorePass(String value) {
        // in the impl class we don't check any constraint.
        // so we don't do any special thing
        _StorePass = value;
    }
    
    public boolean isSetStorePass() {
        // Presence test is a null check only, so an empty string counts as set and is still
        // serialized as an empty store_pass element.
        if (_StorePass!= null) {
            return true;
        } else {
            return false;
        }
    }
    
    public void unsetStorePass() {
        // After this, serializeBody no longer writes store_pass, and a later setStorePass is
        // needed to bring it back.
        _StorePass = null;
    }
    
    /**
     * 
     * @return
     *     optional property
     */
    public String getKeyPass() {
        return _KeyPass;
    }
    
    /**
     * 
     * @param value
     *     optional property
     */
    public void setKeyPass(String value) {
        // in the impl class we don't check any constraint.
        // so we don't do any special thing
        _KeyPass = value;
    }
    
    public boolean isSetKeyPass() {
        if (_KeyPass!= null) {
            return true;
        } else {
            return false;
        }
    }
    
    public void unsetKeyPass() {
        _KeyPass = null;
    }
    
    /**
     * 
     * @return
     *     required property
     */
    public String getName() {
        // May return null, since neither the setter nor the unmarshaller enforces the required
        // property.
        return _Name;
    }
    
    /**
     * 
     * @param value
     *     required property
     */
    public void setName(String value) {
        // in the impl class we don't check any constraint.
        // so we don't do any special thing
        _Name = value;
    }
    
    public boolean isSetName() {
        if (_Name!= null) {
            return true;
        } else {
            return false;
        }
    }
    
    public void unsetName() {
        _Name = null;
    }
    
    /**
     * 
     * @return
     *     required property
     */
    public String getUri() {
        return _Uri;
    }
    
    /**
     * 
     * @param value
     *     required property
     */
    public void setUri(String value) {
        // in the impl class we don't check any constraint.
        // so we don't do any special thing
        _Uri = value;
    }
    
    public boolean isSetUri() {
        if (_Uri!= null) {
            return true;
        } else {
            return false;
        }
    }
    
    public void unsetUri() {
        _Uri = null;
    }
    
    /**
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getAlias() {
        return _Alias;
    }
    
    /**
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setAlias(String value) {
        // in the impl class we don't check any constraint.
        // so we don't do any special thing
        _Alias = value;
    }
    
    public boolean isSetAlias() {
        if (_Alias!= null) {
            return true;
        } else {
            return false;
        }
    }
    
    public void unsetAlias() {
        _Alias = null;
    }
    
    /**
     * 
     * @return
     *     optional property
     */
    public boolean isStorePassSave() {
        return _StorePassSave;
    }
    
    /**
     * 
     * @param value
     *     optional property
     */
    public void setStorePassSave(boolean value) {
        // in the impl class we don't check any constraint.
        // so we don't do any special thing
        _StorePassSave = value;
        // Same pattern as setKeyPassSave: the flag, not the value, decides whether store_pass_save
        // is written.
        has_StorePassSave = true;
    }
    
    public boolean isSetStorePassSave() {
        return has_StorePassSave;
    }
    
    public void unsetStorePassSave() {
        // Leaves _StorePassSave untouched, so isStorePassSave keeps returning the old value after
        // unset.
        has_StorePassSave = false;
    }
    
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        // Each call makes a fresh state machine bound to this instance, so parsed values land in
        // this object's fields.
        return new Unmarshaller(context);
    }
    
    /**
     * Element order here must match the order the Unmarshaller expects, or a round trip through
     * XML will not read back.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Name and uri are written with no presence check, unlike the optional properties below.
        context.startElement("", "name");
        // Namespace declarations and then attributes are closed before the text, since the
        // serializer takes these phases in that order.
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Name, "Name");
        } catch (Exception e) {
            // A conversion failure is handed to Util instead of propagating out of the try, and
            // the element is still closed by endElement.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "uri");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Uri, "Uri");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Optional strings are written only when non-null; an empty string still yields an empty
        // element.
        if (_Alias != null) {
            context.startElement("", "alias");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Alias, "Alias");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Uses the has_ flag, not the value: after setStorePassSave(false) the element is written
        // with printBoolean(false), which is "false".
        if (has_StorePassSave) {
            context.startElement("", "store_pass_save");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printBoolean turns the primitive into the lexical form expected by parseBoolean
                // in eatStorePassSave.
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_StorePassSave), "StorePassSave");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_StorePass != null) {
            context.startElement("", "store_pass");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_StorePass, "StorePass");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Same flag rule as store_pass_save; after unsetKeyPassSave this block is skipped even
        // though _KeyPassSave keeps its value.
        if (has_KeyPassSave) {
            context.startElement("", "key_pass_save");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_KeyPassSave), "KeyPassSave");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_KeyPass != null) {
            context.startElement("", "key_pass");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_KeyPass, "KeyPass");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }
    
    /**
     * No attributes are emitted; all content of this type is carried in child elements.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }
    
    /**
     * No namespace URIs need declaring, because every element here uses the empty namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }
    
    public java.lang.Class getPrimaryInterface() {
        return (KeyStoreParam.class);
    }
    
    /**
     * Fills the static grammar only while it is null, then wraps the shared grammar in a new
     * declaration on each call.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    
    /**
     * State machine over the element sequence name, uri, then the optional
     * alias, store_pass_save, store_pass, key_pass_save and key_pass.
     * An optional step that does not match moves on to the next one.
     */
    public class Unmarshaller
        extends jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {
        
        
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------------");
        }
        
        /**
         * Lets a caller resume the machine at a given state, overriding the one the base
         * constructor sets.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }
        
        /**
         * The enclosing instance is the object that the eat methods write into.
         */
        public Object owner() {
            return KeyStoreParamImpl.this;
        }
        
        /**
         * States 0, 3, 6, 9, 12, 15 and 18 wait for a start tag; a match pushes its attributes and
         * moves to the next state, which takes the text. From an optional state, a non-matching
         * tag falls through with continue: a store_pass start in state 6 goes 6 to 9 to 12,
         * matches and sets state 13, so alias and store_pass_save stay absent.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0:
                        // The names are compared by reference, so a match depends on the runtime
                        // passing the same string instances as these literals.
                        if (("name" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        // A mismatch at required name or uri breaks out to super.enterElement
                        // rather than skipping ahead.
                        break;
                    case  3:
                        if (("uri" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        break;
                    case  6:
                        if (("alias" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    case  9:
                        if (("store_pass_save" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case  12:
                        if (("store_pass" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    case  15:
                        if (("key_pass_save" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        state = 18;
                        continue;
                    case  18:
                        if (("key_pass" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        state = 21;
                        continue;
                    case  21:
                        // State 21 means the sequence is complete, so the tag belongs to the
                        // enclosing content and control returns to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }
        
        /**
         * States 2, 5, 8, 11, 14, 17 and 20 wait for the end tag of the element just read; popping
         * there balances the push done in enterElement.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  2:
                        if (("name" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  5:
                        if (("uri" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // An end tag in an optional state means the remaining optional elements are
                    // absent: after uri closes, the parent's end tag moves the state 6, 9, 12, 15,
                    // 18, 21 and then reverts to the parent.
                    case  6:
                        state = 9;
                        continue;
                    case  8:
                        if (("alias" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9:
                        state = 12;
                        continue;
                    case  11:
                        if (("store_pass_save" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  12:
                        state = 15;
                        continue;
                    case  14:
                        if (("store_pass" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  15:
                        state = 18;
                        continue;
                    case  17:
                        if (("key_pass_save" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  18:
                        state = 21;
                        continue;
                    case  20:
                        if (("key_pass" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return ;
                        }
                        break;
                    case  21:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }
        
        /**
         * This content has no attributes, so an attribute in an optional state skips forward to 21
         * and goes to the parent; in other states the base class handles it.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  6:
                        state = 9;
                        continue;
                    case  9:
                        state = 12;
                        continue;
                    case  12:
                        state = 15;
                        continue;
                    case  15:
                        state = 18;
                        continue;
                    case  18:
                        state = 21;
                        continue;
                    case  21:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }
        
        /**
         * Mirrors enterAttribute: optional states skip ahead to 21, and the rest are left to the
         * base class.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  6:
                        state = 9;
                        continue;
                    case  9:
                        state = 12;
                        continue;
                    case  12:
                        state = 15;
                        continue;
                    case  15:
                        state = 18;
                        continue;
                    case  18:
                        state = 21;
                        continue;
                    case  21:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }
        
        /**
         * States 1, 4, 7, 10, 13, 16 and 19 follow a matched start tag; each passes the text to
         * its eat method and moves to the matching end-tag state.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  1:
                            eatName(value);
                            state = 2;
                            return ;
                        case  4:
                            eatUri(value);
                            state = 5;
                            return ;
                        // Text in an optional state skips forward in the same way as a tag,
                        // reaching 21 and the parent if nothing matches.
                        case  6:
                            state = 9;
                            continue;
                        case  7:
                            eatAlias(value);
                            state = 8;
                            return ;
                        case  9:
                            state = 12;
                            continue;
                        case  10:
                            eatStorePassSave(value);
                            state = 11;
                            return ;
                        case  12:
                            state = 15;
                            continue;
                        case  13:
                            eatStorePass(value);
                            state = 14;
                            return ;
                        case  15:
                            state = 18;
                            continue;
                        case  16:
                            eatKeyPassSave(value);
                            state = 17;
                            return ;
                        case  18:
                            state = 21;
                            continue;
                        case  19:
                            eatKeyPass(value);
                            state = 20;
                            return ;
                        case  21:
                            revertToParentFromText(value);
                            return ;
                        // Text in any other state, such as 0 or 2 before or after an element, is
                        // dropped without error.
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // A RuntimeException from an eat method or from reverting to the parent is passed
                // to handleUnexpectedTextException.
                handleUnexpectedTextException(value, e);
            }
        }
        
        private void eatStorePassSave(String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed before parsing, so text like " true " is read as true;
                // the flag is set only after the assignment succeeds.
                _StorePassSave = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_StorePassSave = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }
        
        private void eatKeyPass(String value)
            throws SAXException
        {
            try {
                // Strings are stored exactly as received, with no whitespace processing, unlike
                // the two boolean elements.
                _KeyPass = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }
        
        private void eatUri(String value)
            throws SAXException
        {
            try {
                // Plain assignment like the other string eaters; surrounding spaces in the uri
                // text are kept.
                _Uri = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }
        
        private void eatStorePass(String value)
            throws SAXException
        {
            try {
                _StorePass = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }
        
        private void eatKeyPassSave(String value)
            throws SAXException
        {
            try {
                // Same collapse-then-parse as eatStorePassSave; if parsing throws, has_KeyPassSave
                // is not set by this call.
                _KeyPassSave = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_KeyPassSave = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }
        
        private void eatAlias(String value)
            throws SAXException
        {
            try {
                _Alias = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }
        
        private void eatName(String value)
            throws SAXException
        {
            try {
                // Stores the name text unchecked; an element that is never entered leaves _Name
                // null.
                _Name = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }
        
    }
    
}

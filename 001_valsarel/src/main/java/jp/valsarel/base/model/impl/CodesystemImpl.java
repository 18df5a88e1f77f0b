/*
 * Holds a code-system value (version, display name, qualifier, original text and translation) on
 * top of the content inherited from SpecifyImpl, and converts it to and from XML. serializeBody
 * writes the inherited content first and then up to five child elements in a fixed order, skipping
 * any whose field is null. The inner Unmarshaller reads them back in that same order as a numbered
 * state machine driven by enter/leave element, attribute and text callbacks. Both directions share
 * the five protected fields: the unmarshaller assigns them as elements arrive and the serializer
 * reads them. Qualifier and translation may name a Codesystem subtype through xsi:type, which both
 * sides resolve through Table, and createRawValidator builds a validator from a lazily cached
 * grammar.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.ProxyGroup;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.io.Serializable;

import javax.xml.bind.DatatypeConverter;
import javax.xml.namespace.QName;

import jp.valsarel.base.model.Codesystem;
import jp.valsarel.base.model.Entitydata;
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
 * Javaオブジェクト: CodesystemImpl。
 * 
 * @see jp.valsarel.base.model.Codesystem
 */
public class CodesystemImpl
    extends SpecifyImpl
    implements Codesystem, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private final static long serialVersionUID = 1L;
    /**
     * Text of the displayName element; null means absent, and serializeBody then writes no
     * displayName element.
     */
    protected String _DisplayName;
    /**
     * Nested code system for the translation element; it may be a subtype, in which case
     * serializeBody adds an xsi:type attribute for it.
     */
    protected Codesystem _Translation;
    /**
     * Text of the version element, stored exactly as read by eatText3 with no conversion.
     */
    protected String _Version;
    /**
     * Content of the original_text element; the unmarshaller always fills it with an
     * EntitydataImpl, whether or not an xsi:type was present.
     */
    protected Entitydata _OriginalText;
    /**
     * Nested code system for the qualifier element; like translation, a subtype value is written
     * with an xsi:type.
     */
    protected Codesystem _Qualifier;
    public final static Class version = (JAXBVersion.class);
    /**
     * Grammar deserialized on the first createRawValidator call and then shared by every instance
     * of the class.
     */
    private static Grammar schemaFragment;

    /**
     * Returns the same interface class as getPrimaryInterface, the type this implementation is
     * bound to.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (Codesystem.class);
    }

    /**
     * DisplayNameを取得します。
     * 
     */
    public String getDisplayName() {
        return _DisplayName;
    }

    /**
     * DisplayNameを設定します。
     * 
     */
    public void setDisplayName(String value) {
        this._DisplayName = value;
    }

    /**
     * A field counts as set exactly when it is non-null, so an empty string still counts as set
     * and is written as an empty displayName element.
     */
    public boolean isSetDisplayName() {
        if (this._DisplayName!= null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Setting the field to null makes serializeBody leave the displayName element out entirely.
     */
    public void unsetDisplayName() {
        this._DisplayName = null;
    }

    /**
     * Translationを取得します。
     * 
     */
    public Codesystem getTranslation() {
        return _Translation;
    }

    /**
     * Translationを設定します。
     * 
     */
    public void setTranslation(Codesystem value) {
        this._Translation = value;
    }

    /**
     * Set means non-null; any Codesystem value, including a subtype, counts.
     */
    public boolean isSetTranslation() {
        if (this._Translation!= null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * After this, serializeBody writes no translation element.
     */
    public void unsetTranslation() {
        this._Translation = null;
    }

    /**
     * Versionを取得します。
     * 
     */
    public String getVersion() {
        return _Version;
    }

    /**
     * Versionを設定します。
     * 
     */
    public void setVersion(String value) {
        this._Version = value;
    }

    /**
     * An empty version string still counts as set and produces an empty version element.
     */
    public boolean isSetVersion() {
        if (this._Version!= null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * After this, serializeBody writes no version element.
     */
    public void unsetVersion() {
        this._Version = null;
    }

    /**
     * OriginalTextを取得します。
     * 
     */
    public Entitydata getOriginalText() {
        return _OriginalText;
    }

    /**
     * OriginalTextを設定します。
     * 
     */
    public void setOriginalText(Entitydata value) {
        this._OriginalText = value;
    }

    /**
     * Set means non-null; the value is written as the original_text element.
     */
    public boolean isSetOriginalText() {
        if (this._OriginalText!= null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * After this, serializeBody writes no original_text element.
     */
    public void unsetOriginalText() {
        this._OriginalText = null;
    }

    /**
     * Qualifierを取得します。
     * 
     */
    public Codesystem getQualifier() {
        return _Qualifier;
    }

    /**
     * Qualifierを設定します。
     * 
     */
    public void setQualifier(Codesystem value) {
        this._Qualifier = value;
    }

    /**
     * Set means non-null; a subtype value also counts and is written with xsi:type.
     */
    public boolean isSetQualifier() {
        if (this._Qualifier!= null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * After this, serializeBody writes no qualifier element.
     */
    public void unsetQualifier() {
        this._Qualifier = null;
    }

    /**
     * Each call returns a new state machine bound to this object, starting in state 0; the fields
     * of this instance are assigned as elements are read.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new CodesystemImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements with the serializer's fixed call order per element: start tag,
     * namespace declarations, endNamespaceDecls, attributes, endAttributes, content, end tag.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The inherited content goes first because the unmarshaller's state 0 reads the
        // SpecifyImpl content before it looks for version.
        super.serializeBody(context);
        // Version precedes displayName here, just as states 1-3 precede 4-6 in the unmarshaller;
        // if the two orders differ, the unmarshaller no longer matches the elements.
        if (_Version != null) {
            // Elements use the empty namespace URI, which is what the unmarshaller's uri == ""
            // checks accept.
            context.startElement("", "version");
            // A plain text element declares no namespaces and no attributes, but both phases must
            // still be closed before text is written.
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(this._Version, "Version");
            } catch (Exception e) {
                // A failure while printing the text is routed to
                // Util.handlePrintConversionException instead of being thrown from here directly.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The displayName element follows version and is written in the same three-phase way.
        if (_DisplayName != null) {
            context.startElement("", "displayName");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(this._DisplayName, "DisplayName");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The qualifier comes third, matching unmarshaller states 7-9.
        if (_Qualifier != null) {
            context.startElement("", "qualifier");
            // blindWrap gives a ValidatableObject view of the value so its primary interface can
            // be compared. A value whose interface is anything other than Codesystem itself is
            // treated as a subtype and needs an xsi:type.
            if (((ValidatableObject) ProxyGroup.blindWrap(_Qualifier, ValidatableObject.class, null)).getPrimaryInterface() != Codesystem.class) {
                // Both the XML Schema instance namespace and the subtype's own namespace are
                // declared here, before endNamespaceDecls closes the declaration phase.
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, false);
                // Table.reverseLookup0 yields the QName for the value's type; its URI and prefix
                // are declared so the xsi:type value below can be printed with that prefix.
                context.getNamespaceContext().declareNamespace(Table.reverseLookup0(_Qualifier).getNamespaceURI(), Table.reverseLookup0(_Qualifier).getPrefix(), false);
            }
            // Lets the nested object add its own namespace declarations to the same start tag.
            context.childAsURIs(((JAXBObject)(_Qualifier)), "Qualifier");
            context.endNamespaceDecls();
            if (((ValidatableObject) ProxyGroup.blindWrap(_Qualifier, ValidatableObject.class, null)).getPrimaryInterface() != Codesystem.class) {
                // Writes xsi:type as the subtype's QName, printed through the namespace context so
                // it uses the prefix declared above.
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                context.text(DatatypeConverter.printQName(Table.reverseLookup0(_Qualifier), context.getNamespaceContext()), "Qualifier");
                context.endAttribute();
            }
            // The nested object's own attributes follow the xsi:type attribute, and its content
            // goes in the element body.
            context.childAsAttributes(((JAXBObject)(_Qualifier)), "Qualifier");
            context.endAttributes();
            context.childAsBody(((JAXBObject)(_Qualifier)), "Qualifier");
            context.endElement();
        }
        // The original_text element is written fourth, matching unmarshaller states 10-12.
        if (_OriginalText != null) {
            context.startElement("", "original_text");
            // For an Entitydata value, the child's namespace URIs, then its attributes, then its
            // body are written in the three phases below, with no xsi:type.
            if (_OriginalText instanceof Entitydata) {
                context.childAsURIs(((JAXBObject)(_OriginalText)), "OriginalText");
            } else {
                if (_OriginalText instanceof Entitydata) {
                    context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                    context.childAsURIs(((JAXBObject)(_OriginalText)), "OriginalText");
                } else {
                    Util.handleTypeMismatchError(context, this, "OriginalText", _OriginalText);
                }
            }
            // Closes the declaration phase after the child has had its chance to declare URIs.
            context.endNamespaceDecls();
            if (_OriginalText instanceof Entitydata) {
                context.childAsAttributes(((JAXBObject)(_OriginalText)), "OriginalText");
            } else {
                if (_OriginalText instanceof Entitydata) {
                    context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    context.text(DatatypeConverter.printQName(new QName("http://nyx.dip.jp/base/model/entitydata", "Entitydata"), context.getNamespaceContext()), null);
                    context.endAttribute();
                    context.childAsAttributes(((JAXBObject)(_OriginalText)), "OriginalText");
                } else {
                    Util.handleTypeMismatchError(context, this, "OriginalText", _OriginalText);
                }
            }
            // Closes the attribute phase before the child body is written.
            context.endAttributes();
            if (_OriginalText instanceof Entitydata) {
                context.childAsBody(((JAXBObject)(_OriginalText)), "OriginalText");
            } else {
                if (_OriginalText instanceof Entitydata) {
                    context.childAsBody(((JAXBObject)(_OriginalText)), "OriginalText");
                } else {
                    Util.handleTypeMismatchError(context, this, "OriginalText", _OriginalText);
                }
            }
            context.endElement();
        }
        // Translation is written last. Unmarshaller states 13-15 read it just before state 16
        // hands control back to the parent.
        if (_Translation != null) {
            context.startElement("", "translation");
            // Same subtype test as for qualifier. A value whose primary interface is exactly
            // Codesystem gets no xsi:type and no extra namespace declarations.
            if (((ValidatableObject) ProxyGroup.blindWrap(_Translation, ValidatableObject.class, null)).getPrimaryInterface() != Codesystem.class) {
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, false);
                context.getNamespaceContext().declareNamespace(Table.reverseLookup0(_Translation).getNamespaceURI(), Table.reverseLookup0(_Translation).getPrefix(), false);
            }
            context.childAsURIs(((JAXBObject)(_Translation)), "Translation");
            context.endNamespaceDecls();
            // The same interface test is repeated after endNamespaceDecls because the xsi:type
            // attribute can only be written in the attribute phase.
            if (((ValidatableObject) ProxyGroup.blindWrap(_Translation, ValidatableObject.class, null)).getPrimaryInterface() != Codesystem.class) {
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                context.text(DatatypeConverter.printQName(Table.reverseLookup0(_Translation), context.getNamespaceContext()), "Translation");
                context.endAttribute();
            }
            context.childAsAttributes(((JAXBObject)(_Translation)), "Translation");
            context.endAttributes();
            context.childAsBody(((JAXBObject)(_Translation)), "Translation");
            context.endElement();
        }
    }

    /**
     * Adds no attributes of its own; every attribute comes from SpecifyImpl.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        super.serializeAttributes(context);
    }

    /**
     * Declares no namespace URIs of its own; every declaration comes from SpecifyImpl.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        super.serializeURIs(context);
    }

    public Class getPrimaryInterface() {
        return (Codesystem.class);
    }

    /**
     * Deserializes the grammar into the static field on first use; later calls reuse it and only
     * wrap it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 1-3 version, 4-6 displayName, 7-9 qualifier, 10-12 original_text
     * (17-19 while reading its xsi:type), 13-15 translation, 16 done.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Starts in state 0, where the inherited SpecifyImpl content is read before any of this
         * class's own elements.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------------------");
        }

        /**
         * Lets a caller resume at a chosen state instead of 0, after the normal constructor has
         * run.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, the object whose fields these states assign.
         */
        public Object owner() {
            return CodesystemImpl.this;
        }

        /**
         * Loops so that a state which cannot use this element can move to the next optional slot
         * and retry the same element. Each case either consumes the event and returns, or changes
         * state and continues.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // In state 0, every start tag is handed to a SpecifyImpl unmarshaller for the
                    // inherited content. That unmarshaller resumes this handler in state 1 when it
                    // finishes.
                    case  0 :
                        // Names are compared with ==, a reference comparison, so a match requires
                        // the caller to pass the same interned string instances as these literals.
                        if (((___local == "extension")&&(___uri == ""))) {
                            spawnHandlerFromEnterElement(((SpecifyImpl) CodesystemImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return;
                        }
                        if (((___local == "root")&&(___uri == ""))) {
                            spawnHandlerFromEnterElement(((SpecifyImpl) CodesystemImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return;
                        }
                        if (((___local == "regstry_time")&&(___uri == ""))) {
                            spawnHandlerFromEnterElement(((SpecifyImpl) CodesystemImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return;
                        }
                        if (((___local == "update_time")&&(___uri == ""))) {
                            spawnHandlerFromEnterElement(((SpecifyImpl) CodesystemImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return;
                        }
                        if (((___local == "comment")&&(___uri == ""))) {
                            spawnHandlerFromEnterElement(((SpecifyImpl) CodesystemImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return;
                        }
                        // An unlisted tag name takes the same path as the listed ones, so state 0
                        // never rejects an element itself.
                        spawnHandlerFromEnterElement(((SpecifyImpl) CodesystemImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                        return;
                    // Version is optional: any other tag jumps to state 4 and is retried there.
                    // For example, a document with only displayName goes 1 -> 4 -> 5.
                    case  1 :
                        if (((___local == "version")&&(___uri == ""))) {
                            // Saves this element's attributes on the context stack; leaveElement
                            // in state 3 pops them again.
                            context.pushAttributes(__atts, true);
                            state = 2;
                            return;
                        }
                        state = 4;
                        continue;
                    // DisplayName is optional: a non-matching tag jumps to state 7 to be tried as
                    // a qualifier.
                    case  4 :
                        if (((___local == "displayName")&&(___uri == ""))) {
                            context.pushAttributes(__atts, true);
                            state = 5;
                            return;
                        }
                        state = 7;
                        continue;
                    // Qualifier is optional: a non-matching tag moves on to the original_text slot
                    // at state 10.
                    case  7 :
                        if (((___local == "qualifier")&&(___uri == ""))) {
                            context.pushAttributes(__atts, false);
                            state = 8;
                            return;
                        }
                        state = 10;
                        continue;
                    // State 8 is inside qualifier. Its first child event creates the nested
                    // Codesystem object, which hands control back in state 9.
                    case  8 :
                        {
                            // If qualifier carried xsi:type, lookup1 consumes it and returns the
                            // mapped class. That class is instantiated instead of CodesystemImpl.
                            Class child = lookup1();
                            if (child != null) {
                                CodesystemImpl.this._Qualifier = ((Codesystem) spawnChildFromEnterElement(child, 9, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            // Without xsi:type, every tag name, listed or not, creates a
                            // CodesystemImpl that resumes this handler in state 9.
                            if (((___local == "extension")&&(___uri == ""))) {
                                CodesystemImpl.this._Qualifier = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 9, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "root")&&(___uri == ""))) {
                                CodesystemImpl.this._Qualifier = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 9, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "regstry_time")&&(___uri == ""))) {
                                CodesystemImpl.this._Qualifier = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 9, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "update_time")&&(___uri == ""))) {
                                CodesystemImpl.this._Qualifier = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 9, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "comment")&&(___uri == ""))) {
                                CodesystemImpl.this._Qualifier = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 9, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "version")&&(___uri == ""))) {
                                CodesystemImpl.this._Qualifier = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 9, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "displayName")&&(___uri == ""))) {
                                CodesystemImpl.this._Qualifier = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 9, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "qualifier")&&(___uri == ""))) {
                                CodesystemImpl.this._Qualifier = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 9, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "original_text")&&(___uri == ""))) {
                                CodesystemImpl.this._Qualifier = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 9, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "translation")&&(___uri == ""))) {
                                CodesystemImpl.this._Qualifier = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 9, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            CodesystemImpl.this._Qualifier = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 9, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                    // Original_text is optional: a non-matching tag moves on to the translation
                    // slot at state 13.
                    case  10 :
                        if (((___local == "original_text")&&(___uri == ""))) {
                            context.pushAttributes(__atts, false);
                            state = 11;
                            return;
                        }
                        state = 13;
                        continue;
                    // Inside original_text, each known Entitydata element name starts an
                    // EntitydataImpl child that returns control in state 12.
                    case  11 :
                        {
                            if (((___local == "hashcode")&&(___uri == ""))) {
                                CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 12, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "name")&&(___uri == ""))) {
                                CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 12, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "media")&&(___uri == ""))) {
                                CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 12, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "encodeddata")&&(___uri == ""))) {
                                CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 12, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "reference")&&(___uri == ""))) {
                                CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 12, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "regstry_time")&&(___uri == ""))) {
                                CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 12, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "update_time")&&(___uri == ""))) {
                                CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 12, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            // If an xsi:type is still pending on original_text, it is consumed
                            // first. Its attribute events move this handler 11 -> 17 -> 18 -> 19,
                            // and the start tag is then re-sent to the current handler so that
                            // state 19 creates the child.
                            int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return;
                            }
                            // Without xsi:type, an unlisted tag name also starts an
                            // EntitydataImpl.
                            CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 12, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                    // Translation is optional: a non-matching tag moves to state 16 and is passed
                    // to the parent.
                    case  13 :
                        if (((___local == "translation")&&(___uri == ""))) {
                            context.pushAttributes(__atts, false);
                            state = 14;
                            return;
                        }
                        state = 16;
                        continue;
                    // Same as state 8 but for translation: an xsi:type chooses the class through
                    // lookup2, otherwise a CodesystemImpl is created, returning in state 15.
                    case  14 :
                        {
                            Class child = lookup2();
                            if (child != null) {
                                CodesystemImpl.this._Translation = ((Codesystem) spawnChildFromEnterElement(child, 15, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "extension")&&(___uri == ""))) {
                                CodesystemImpl.this._Translation = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 15, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "root")&&(___uri == ""))) {
                                CodesystemImpl.this._Translation = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 15, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "regstry_time")&&(___uri == ""))) {
                                CodesystemImpl.this._Translation = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 15, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "update_time")&&(___uri == ""))) {
                                CodesystemImpl.this._Translation = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 15, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "comment")&&(___uri == ""))) {
                                CodesystemImpl.this._Translation = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 15, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "version")&&(___uri == ""))) {
                                CodesystemImpl.this._Translation = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 15, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "displayName")&&(___uri == ""))) {
                                CodesystemImpl.this._Translation = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 15, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "qualifier")&&(___uri == ""))) {
                                CodesystemImpl.this._Translation = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 15, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "original_text")&&(___uri == ""))) {
                                CodesystemImpl.this._Translation = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 15, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (((___local == "translation")&&(___uri == ""))) {
                                CodesystemImpl.this._Translation = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 15, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            CodesystemImpl.this._Translation = ((CodesystemImpl) spawnChildFromEnterElement((CodesystemImpl.class), 15, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                    // All five slots are done, so this element belongs to the enclosing content;
                    // control and the same event go back to the parent handler.
                    case  16 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    // State 19 is reached once original_text's xsi:type has been read. The type
                    // value is not used: the child is still an EntitydataImpl returning in state
                    // 12.
                    case  19 :
                        if (((___local == "hashcode")&&(___uri == ""))) {
                            CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 12, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (((___local == "name")&&(___uri == ""))) {
                            CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 12, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (((___local == "media")&&(___uri == ""))) {
                            CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 12, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (((___local == "encodeddata")&&(___uri == ""))) {
                            CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 12, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (((___local == "reference")&&(___uri == ""))) {
                            CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 12, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (((___local == "regstry_time")&&(___uri == ""))) {
                            CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 12, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (((___local == "update_time")&&(___uri == ""))) {
                            CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 12, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromEnterElement((EntitydataImpl.class), 12, ___uri, ___local, ___qname, __atts));
                        return;
                    // Remaining states, such as 2, 3, 9 or 12, do not take a start tag in this
                    // switch; the base class handles the event.
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
            }
        }

        /**
         * Returns null when no xsi:type attribute is present. Otherwise it eats the attribute, so
         * later steps no longer see it, and maps its value to a class with Table.lookup0.
         */
        private Class lookup1()
            throws SAXException
        {
            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx >= 0) {
                return Table.lookup0(context.eatAttribute(idx), context);
            } else {
                return null;
            }
        }

        /**
         * Same lookup as lookup1; it is used for the translation element.
         */
        private Class lookup2()
            throws SAXException
        {
            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx >= 0) {
                return Table.lookup0(context.eatAttribute(idx), context);
            } else {
                return null;
            }
        }

        /**
         * End tags close the element opened by the matching enterElement case. A state that
         * expected a different tag breaks out to the base class.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // State 0 again defers to the SpecifyImpl unmarshaller, which resumes this
                    // handler in state 1.
                    case  0 :
                        spawnHandlerFromLeaveElement(((SpecifyImpl) CodesystemImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                        return;
                    // Optional slots are skipped on an end tag too. For example, the end tag of
                    // the enclosing element seen in state 1 passes through 4, 7, 10 and 13 to 16
                    // and goes to the parent.
                    case  1 :
                        state = 4;
                        continue;
                    // Closing version pops the attributes pushed when the element opened and moves
                    // on to the displayName slot.
                    case  3 :
                        if (((___local == "version")&&(___uri == ""))) {
                            context.popAttributes();
                            state = 4;
                            return;
                        }
                        break;
                    case  4 :
                        state = 7;
                        continue;
                    // Closing displayName pops its attributes and moves on to the qualifier slot.
                    case  6 :
                        if (((___local == "displayName")&&(___uri == ""))) {
                            context.popAttributes();
                            state = 7;
                            return;
                        }
                        break;
                    case  7 :
                        state = 10;
                        continue;
                    // For an empty qualifier element the end tag arrives before any child content,
                    // so the nested object is created from the end tag itself and returns in state
                    // 9.
                    case  8 :
                        {
                            Class child = lookup1();
                            if (child != null) {
                                CodesystemImpl.this._Qualifier = ((Codesystem) spawnChildFromLeaveElement(child, 9, ___uri, ___local, ___qname));
                                return;
                            }
                            CodesystemImpl.this._Qualifier = ((CodesystemImpl) spawnChildFromLeaveElement((CodesystemImpl.class), 9, ___uri, ___local, ___qname));
                            return;
                        }
                    // Back from the nested object; this pops the attributes pushed at state 7.
                    case  9 :
                        if (((___local == "qualifier")&&(___uri == ""))) {
                            context.popAttributes();
                            state = 10;
                            return;
                        }
                        break;
                    case  10 :
                        state = 13;
                        continue;
                    // An empty original_text also gets an EntitydataImpl. A pending xsi:type is
                    // first consumed and the end tag is re-sent, just as in enterElement.
                    case  11 :
                        {
                            int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return;
                            }
                            CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromLeaveElement((EntitydataImpl.class), 12, ___uri, ___local, ___qname));
                            return;
                        }
                    // Back from the EntitydataImpl; this pops the attributes pushed at state 10
                    // and moves on to the translation slot.
                    case  12 :
                        if (((___local == "original_text")&&(___uri == ""))) {
                            context.popAttributes();
                            state = 13;
                            return;
                        }
                        break;
                    case  13 :
                        state = 16;
                        continue;
                    // An empty translation element still yields a nested object, typed through
                    // lookup2 when xsi:type is present.
                    case  14 :
                        {
                            Class child = lookup2();
                            if (child != null) {
                                CodesystemImpl.this._Translation = ((Codesystem) spawnChildFromLeaveElement(child, 15, ___uri, ___local, ___qname));
                                return;
                            }
                            CodesystemImpl.this._Translation = ((CodesystemImpl) spawnChildFromLeaveElement((CodesystemImpl.class), 15, ___uri, ___local, ___qname));
                            return;
                        }
                    // Back from the nested translation object; this pops its attributes and moves
                    // to the done state.
                    case  15 :
                        if (((___local == "translation")&&(___uri == ""))) {
                            context.popAttributes();
                            state = 16;
                            return;
                        }
                        break;
                    case  16 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    // After the xsi:type, an empty original_text still yields an EntitydataImpl
                    // created from the end tag.
                    case  19 :
                        CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromLeaveElement((EntitydataImpl.class), 12, ___uri, ___local, ___qname));
                        return;
                    default:
                        break;
                }
                // Reached through break when the end tag did not match the state; the base class
                // handles it.
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Attributes of this element's own tag fall through the optional slots to state 16 and go
         * to the parent. Inside qualifier, original_text or translation, an attribute starts the
         * nested object.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        spawnHandlerFromEnterAttribute(((SpecifyImpl) CodesystemImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                        return;
                    case  1 :
                        state = 4;
                        continue;
                    case  4 :
                        state = 7;
                        continue;
                    case  7 :
                        state = 10;
                        continue;
                    // Any attribute that reaches state 8 starts a CodesystemImpl directly; this
                    // path does no xsi:type lookup.
                    case  8 :
                        CodesystemImpl.this._Qualifier = ((CodesystemImpl) spawnChildFromEnterAttribute((CodesystemImpl.class), 9, ___uri, ___local, ___qname));
                        return;
                    case  10 :
                        state = 13;
                        continue;
                    // An xsi:type on original_text is intercepted and moves to state 17 instead of
                    // starting the child. Its value is then skipped in states 17 and 18.
                    case  11 :
                        // The namespace is also compared by reference, against the XML Schema
                        // instance URI literal.
                        if (((___local == "type")&&(___uri == "http://www.w3.org/2001/XMLSchema-instance"))) {
                            state = 17;
                            return;
                        }
                        CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromEnterAttribute((EntitydataImpl.class), 12, ___uri, ___local, ___qname));
                        return;
                    case  13 :
                        state = 16;
                        continue;
                    // Any attribute that reaches state 14 starts a CodesystemImpl translation
                    // child directly.
                    case  14 :
                        CodesystemImpl.this._Translation = ((CodesystemImpl) spawnChildFromEnterAttribute((CodesystemImpl.class), 15, ___uri, ___local, ___qname));
                        return;
                    case  16 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    // After the xsi:type is skipped, the next attribute starts the EntitydataImpl
                    // child.
                    case  19 :
                        CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromEnterAttribute((EntitydataImpl.class), 12, ___uri, ___local, ___qname));
                        return;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        /**
         * Mirrors enterAttribute: slots are skipped up to 16, and the nested-object states start
         * their child on this event.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        spawnHandlerFromLeaveAttribute(((SpecifyImpl) CodesystemImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                        return;
                    case  1 :
                        state = 4;
                        continue;
                    case  4 :
                        state = 7;
                        continue;
                    case  7 :
                        state = 10;
                        continue;
                    case  8 :
                        CodesystemImpl.this._Qualifier = ((CodesystemImpl) spawnChildFromLeaveAttribute((CodesystemImpl.class), 9, ___uri, ___local, ___qname));
                        return;
                    case  10 :
                        state = 13;
                        continue;
                    // A pending xsi:type on original_text is consumed and the event is re-sent, as
                    // in enterElement state 11.
                    case  11 :
                        {
                            int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromLeaveAttribute((EntitydataImpl.class), 12, ___uri, ___local, ___qname));
                            return;
                        }
                    case  13 :
                        state = 16;
                        continue;
                    case  14 :
                        CodesystemImpl.this._Translation = ((CodesystemImpl) spawnChildFromLeaveAttribute((CodesystemImpl.class), 15, ___uri, ___local, ___qname));
                        return;
                    case  16 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    // Ends the skipped xsi:type attribute; state 19 then creates the
                    // EntitydataImpl on the next event.
                    case  18 :
                        if (((___local == "type")&&(___uri == "http://www.w3.org/2001/XMLSchema-instance"))) {
                            state = 19;
                            return;
                        }
                        // Any other attribute end in state 18 is left to the base class.
                        break;
                    case  19 :
                        CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromLeaveAttribute((EntitydataImpl.class), 12, ___uri, ___local, ___qname));
                        return;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Text becomes a field value only in states 2 and 5. Text arriving in a state with no case
         * here is dropped silently by the default branch.
         */
        public void handleText(String value) throws SAXException {
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            spawnHandlerFromText(((SpecifyImpl) CodesystemImpl.this).new Unmarshaller(context), 1, value);
                            return;
                        case  1 :
                            state = 4;
                            continue;
                        // Version text is stored and the state moves to 3, where leaveElement
                        // expects the version end tag.
                        case  2 :
                            eatText3(value);
                            state = 3;
                            return;
                        case  4 :
                            state = 7;
                            continue;
                        // DisplayName text is stored and the state moves to 6, where leaveElement
                        // expects the displayName end tag.
                        case  5 :
                            eatText4(value);
                            state = 6;
                            return;
                        case  7 :
                            state = 10;
                            continue;
                        // Text directly inside qualifier starts the nested object, typed by
                        // xsi:type when one is present.
                        case  8 :
                            {
                                Class child = lookup1();
                                if (child != null) {
                                    CodesystemImpl.this._Qualifier = ((Codesystem) spawnChildFromText(child, 9, value));
                                    return;
                                }
                                CodesystemImpl.this._Qualifier = ((CodesystemImpl) spawnChildFromText((CodesystemImpl.class), 9, value));
                                return;
                            }
                        case  10 :
                            state = 13;
                            continue;
                        // Text inside original_text starts an EntitydataImpl, after first
                        // consuming a pending xsi:type just as the element events do.
                        case  11 :
                            {
                                int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return;
                                }
                                CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromText((EntitydataImpl.class), 12, value));
                                return;
                            }
                        case  13 :
                            state = 16;
                            continue;
                        // Text directly inside translation starts the nested object, typed through
                        // lookup2 when xsi:type is present.
                        case  14 :
                            {
                                Class child = lookup2();
                                if (child != null) {
                                    CodesystemImpl.this._Translation = ((Codesystem) spawnChildFromText(child, 15, value));
                                    return;
                                }
                                CodesystemImpl.this._Translation = ((CodesystemImpl) spawnChildFromText((CodesystemImpl.class), 15, value));
                                return;
                            }
                        case  16 :
                            revertToParentFromText(value);
                            return;
                        // The xsi:type text of original_text is discarded; only the state changes,
                        // from 17 to 18.
                        case  17 :
                            state = 18;
                            return;
                        // After the xsi:type, text starts the EntitydataImpl child, which returns
                        // in state 12.
                        case  19 :
                            CodesystemImpl.this._OriginalText = ((EntitydataImpl) spawnChildFromText((EntitydataImpl.class), 12, value));
                            return;
                        default:
                            return;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the text unchanged as the version, with no trimming or conversion; any exception
         * goes to handleParseConversionException.
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                CodesystemImpl.this._Version = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text unchanged as the display name; any exception goes to
         * handleParseConversionException.
         */
        private void eatText4(final String value)
            throws SAXException
        {
            try {
                CodesystemImpl.this._DisplayName = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}

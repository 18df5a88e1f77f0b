/*
 * Holds a place record's subject domain name, password and a list of XmlReference values on top of
 * the state inherited from PlaceIdImpl, and converts it to and from XML. Serialization writes the
 * inherited content first, then one attr element per list entry, then password and
 * subjectdomain_name, each only when non-null. The inner Unmarshaller reads that same order back
 * as a state machine, writing straight into this object's fields. A null field or an unmodified
 * list counts as unset.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.valsarel.base.model.Place;
import jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.valsarel.base.model.impl.runtime.UnmarshallableObject;
import jp.valsarel.base.model.impl.runtime.UnmarshallingContext;
import jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler;
import jp.valsarel.base.model.impl.runtime.ValidatableObject;
import jp.valsarel.base.model.impl.runtime.XMLSerializable;
import jp.valsarel.base.model.impl.runtime.XMLSerializer;
import jp.valsarel.base.xjc.XmlReference;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Inherits the base identifying content from PlaceIdImpl; every serialize method here calls the
 * superclass first so that content always comes before this class's own elements.
 */
public class PlaceImpl
    extends PlaceIdImpl
    implements Place, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private final static long serialVersionUID = 1L;
    /**
     * Null means unset: isSetSubjectdomainName tests for null and serializeBody skips the element,
     * so setSubjectdomainName(null) has the same effect as unsetSubjectdomainName.
     */
    protected String _SubjectdomainName;
    /**
     * Same null-means-unset rule as _SubjectdomainName; when non-null it is written as plain
     * element text with no conversion.
     */
    protected String _Password;
    /**
     * Created lazily by _getAttr, so it stays null until the list is first read or an attr element
     * is unmarshalled; code that must not create it checks for null directly.
     */
    protected ListImpl _Attr;
    public final static java.lang.Class version = (jp.valsarel.base.model.impl.JAXBVersion.class);
    /**
     * Shared by every instance; built on the first createRawValidator call and reused by all later
     * validators.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (Place.class);
    }

    public String getSubjectdomainName() {
        return _SubjectdomainName;
    }

    public void setSubjectdomainName(String value) {
        _SubjectdomainName = value;
    }

    /**
     * True for any non-null value, including an empty string.
     */
    public boolean isSetSubjectdomainName() {
        if (_SubjectdomainName!= null) {
            return true;
        } else {
            return false;
        }
    }

    public void unsetSubjectdomainName() {
        _SubjectdomainName = null;
    }

    public String getPassword() {
        return _Password;
    }

    public void setPassword(String value) {
        _Password = value;
    }

    public boolean isSetPassword() {
        if (_Password!= null) {
            return true;
        } else {
            return false;
        }
    }

    public void unsetPassword() {
        _Password = null;
    }

    /**
     * Creates the list on first use, so getAttr and the unmarshaller never see null and entries
     * added by either land in the same list.
     */
    protected ListImpl _getAttr() {
        if (_Attr == null) {
            _Attr = new ListImpl(new ArrayList());
        }
        return _Attr;
    }

    public List getAttr() {
        return _getAttr();
    }

    /**
     * Reports the list's modified flag rather than its size, so a list that was only fetched
     * through getAttr and never changed still reads as unset.
     */
    public boolean isSetAttr() {
        return ((_Attr == null)?false:_Attr.isModified());
    }

    /**
     * Clears the entries and then resets the modified flag; without the reset isSetAttr would keep
     * returning true after the clear.
     */
    public void unsetAttr() {
        if (_Attr!= null) {
            _Attr.clear();
            _Attr.setModified(false);
        }
    }

    /**
     * Returns a fresh handler bound to this instance, so unmarshalled values are written into this
     * object and not into a copy.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PlaceImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        // Reads _Attr directly instead of calling _getAttr so serializing does not create an empty
        // list; len is taken once before the loop.
        int len = ((_Attr == null)? 0 :_Attr.size());
        // Writing the inherited content first gives the element order the Unmarshaller expects:
        // base content, attr entries, password, subjectdomain_name.
        super.serializeBody(context);
        while (idx!= len) {
            context.startElement("", "attr");
            int idx_0 = idx;
            try {
                idx_0 += 1;
            } catch (Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int idx_1 = idx;
            try {
                idx_1 += 1;
            } catch (Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            try {
                // idx is advanced inside the get argument before conversion, so the loop still
                // moves on when toString or the cast throws and the error goes to
                // handlePrintConversionException; the element is still closed afterwards.
                context.text(jp.valsarel.base.xjc.XmlReferenceConverter.toString(((XmlReference) _Attr.get(idx++))), "Attr");
            } catch (Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Written only when set; with _Password null the password element is absent and the reader
        // goes straight on to subjectdomain_name.
        if (_Password!= null) {
            context.startElement("", "password");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _Password), "Password");
            } catch (Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Always the last element written, matching state 7, the last element state the
        // Unmarshaller accepts before finishing.
        if (_SubjectdomainName!= null) {
            context.startElement("", "subjectdomain_name");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _SubjectdomainName), "SubjectdomainName");
            } catch (Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((_Attr == null)? 0 :_Attr.size());
        // Any XML attributes come from the base class.
        super.serializeAttributes(context);
        while (idx!= len) {
            try {
                idx += 1;
            } catch (Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((_Attr == null)? 0 :_Attr.size());
        super.serializeURIs(context);
        while (idx!= len) {
            try {
                idx += 1;
            } catch (Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (Place.class);
    }

    /**
     * Wraps the cached grammar in a new REDocumentDeclaration on each call, so callers get
     * separate validators over one shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // State machine: 0 delegates to the base content, 1-3 attr, 4-6 password, 7-9 subjectdomain_name, 10 done.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------");
        }

        /**
         * Starts the machine at a given state instead of the default, which lets a caller resume
         * partway through the element sequence.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Identifies the object being filled as the enclosing PlaceImpl, the same instance the
         * eatText methods write into.
         */
        public Object owner() {
            return PlaceImpl.this;
        }

        /**
         * Element and tag names are compared with ==, which is identity, so a match needs the very
         * String instance of the literal; a name with equal content in another instance falls
         * through to the next state.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    // Every branch here, including the last line of the case, spawns the same
                    // PlaceIdImpl handler, so whatever element comes first is read as inherited
                    // content.
                    case  0:
                        if (("extension" == ___local)&&("" == ___uri)) {
                            // The base-class handler is created on this same object through the
                            // cast, so inherited fields are filled in here; the argument 1 is the
                            // state this handler continues from once that handler hands back.
                            spawnHandlerFromEnterElement((((PlaceIdImpl) PlaceImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("root" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((PlaceIdImpl) PlaceImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((PlaceIdImpl) PlaceImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((PlaceIdImpl) PlaceImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((PlaceIdImpl) PlaceImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("status" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((PlaceIdImpl) PlaceImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("validtime_start" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((PlaceIdImpl) PlaceImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("validtime_end" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((PlaceIdImpl) PlaceImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        spawnHandlerFromEnterElement((((PlaceIdImpl) PlaceImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    // Only attr is accepted here; anything else drops to state 4 and is tested
                    // again on the next pass of the loop without a new event.
                    case  1:
                        if (("attr" == ___local)&&("" == ___uri)) {
                            // Each accepted child pushes its attributes, and the matching
                            // leaveElement in state 3, 6 or 9 pops them, keeping the context's
                            // stack balanced.
                            context.pushAttributes(__atts, true);
                            state  = 2;
                            return ;
                        }
                        state = 4;
                        continue outer;
                    // attr is accepted again here, which allows any number of attr elements in a
                    // row; after password (state 7) another attr is no longer matched.
                    case  4:
                        if (("attr" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state  = 2;
                            return ;
                        }
                        if (("password" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state  = 5;
                            return ;
                        }
                        // Password is optional: any other element skips ahead to test for
                        // subjectdomain_name.
                        state = 7;
                        continue outer;
                    case  7:
                        if (("subjectdomain_name" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state  = 8;
                            return ;
                        }
                        // Anything else ends this object's content: state 10 hands the event back
                        // to the parent handler, which gets the same element.
                        state = 10;
                        continue outer;
                    // Example trace for two attr elements and a password: 1 to 2 to 3 to 4, then 4
                    // to 2 to 3 to 4, then 4 to 5 to 6 to 7, and the parent's closing tag moves 7
                    // to 10 and reverts.
                    case  10:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            // Reached for states with no enterElement case (2, 3, 5, 6, 8, 9), which means an
            // element arrived where only text or a closing tag was expected.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * A closing tag in state 1, 4 or 7 means the optional elements that remain are absent, so
         * the loop steps through to 10 and hands the tag to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  0:
                        // A closing tag before any content still goes through the base handler
                        // first, so the inherited part gets its end event.
                        spawnHandlerFromLeaveElement((((PlaceIdImpl) PlaceImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    // States 3, 6 and 9 are reached only after text; an element with no text event
                    // stays in state 2, 5 or 8, which no case here handles, so its end tag goes to
                    // the base handler.
                    case  3:
                        if (("attr" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state  = 4;
                            return ;
                        }
                        break;
                    case  6:
                        if (("password" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state  = 7;
                            return ;
                        }
                        break;
                    case  9:
                        if (("subjectdomain_name" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state  = 10;
                            return ;
                        }
                        break;
                    case  10:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  1:
                        state = 4;
                        continue outer;
                    case  4:
                        state = 7;
                        continue outer;
                    case  7:
                        state = 10;
                        continue outer;
                }
                break;
            }
            // Reached when the closing tag does not match the element opened for the current
            // state.
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events carry no data for this class; they only move state 0 into the base
         * handler or steps 1, 4 and 7 toward the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  0:
                        spawnHandlerFromEnterAttribute((((PlaceIdImpl) PlaceImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    case  1:
                        state = 4;
                        continue outer;
                    case  4:
                        state = 7;
                        continue outer;
                    case  7:
                        state = 10;
                        continue outer;
                    case  10:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  0:
                        spawnHandlerFromLeaveAttribute((((PlaceIdImpl) PlaceImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    case  1:
                        state = 4;
                        continue outer;
                    case  4:
                        state = 7;
                        continue outer;
                    case  7:
                        state = 10;
                        continue outer;
                    case  10:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text selects a field by state: 2 for an attr entry, 5 for password and 8 for
         * subjectdomain_name; each moves one state on so only the closing tag is expected next.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                outer : while (true) {
                    switch (state) {
                        // Text before any element is also treated as inherited content and goes to
                        // the base handler.
                        case  0:
                            spawnHandlerFromText((((PlaceIdImpl) PlaceImpl.this).new Unmarshaller(context)), 1, value);
                            return ;
                        case  2:
                            eatText1(value);
                            state  = 3;
                            return ;
                        case  5:
                            eatText2(value);
                            state  = 6;
                            return ;
                        case  8:
                            eatText3(value);
                            state  = 9;
                            return ;
                        case  1:
                            state = 4;
                            continue outer;
                        case  4:
                            state = 7;
                            continue outer;
                        case  7:
                            state = 10;
                            continue outer;
                        case  10:
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                // A RuntimeException anywhere in the switch, including one thrown by a spawned or
                // parent handler call, is routed here together with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Converts the text to an XmlReference and appends it, so the list keeps document order; a
         * failed conversion adds nothing and goes to handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                ((PlaceImpl) PlaceImpl.this)._getAttr().add(jp.valsarel.base.xjc.XmlReferenceConverter.parseString(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text as is; each password element read overwrites the previous value.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                ((PlaceImpl) PlaceImpl.this)._Password = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the raw text with no conversion, so an empty element body gives an empty string
         * rather than null.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                ((PlaceImpl) PlaceImpl.this)._SubjectdomainName = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}

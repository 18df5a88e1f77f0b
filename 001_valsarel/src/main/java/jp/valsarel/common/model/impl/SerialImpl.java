/*
 * Holds the three values of a serial record (prefix, count and format) and moves them to and from
 * XML. serializeBody writes the elements prefix, count and format in that order, all in the empty
 * namespace. The nested Unmarshaller reads them back in the same fixed order and fills the outer
 * instance's fields. createUnmarshaller binds a fresh state machine to this object, and both
 * directions go through the runtime context that the caller passes in.
 */
package jp.valsarel.common.model.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;

import java.math.BigInteger;

import jp.valsarel.common.model.Serial;

import org.xml.sax.Attributes;

public class SerialImpl implements jp.valsarel.common.model.Serial, java.io.Serializable, com.sun.xml.bind.JAXBObject, jp.valsarel.common.model.impl.runtime.UnmarshallableObject, jp.valsarel.common.model.impl.runtime.XMLSerializable, jp.valsarel.common.model.impl.runtime.ValidatableObject
{

    private static final long serialVersionUID = 1L;
    /**
     * Each of these three fields stands for an optional property: null means unset, and the isSet
     * and unset methods test and write exactly that.
     */
    protected String _Prefix;
    protected String _Format;
    protected BigInteger _Count;
    public final static java.lang.Class version = (jp.valsarel.common.model.impl.JAXBVersion.class);
    /**
     * Built on the first createRawValidator call and then shared by all instances of the class.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    public String getPrefix() {
        return _Prefix;
    }

    public void setPrefix(String value) {
        _Prefix = value;
    }

    /**
     * Returns true exactly when the field is non-null, so setPrefix(null) has the same effect as
     * unsetPrefix; the other two isSet methods follow the same rule.
     */
    public boolean isSetPrefix() {
        if (_Prefix!= null) {
            return true;
        } else {
            return false;
        }
    }

    public void unsetPrefix() {
        _Prefix = null;
    }

    public String getFormat() {
        return _Format;
    }

    public void setFormat(String value) {
        _Format = value;
    }

    public boolean isSetFormat() {
        if (_Format!= null) {
            return true;
        } else {
            return false;
        }
    }

    public void unsetFormat() {
        _Format = null;
    }

    public java.math.BigInteger getCount() {
        return _Count;
    }

    public void setCount(java.math.BigInteger value) {
        _Count = value;
    }

    public boolean isSetCount() {
        if (_Count!= null) {
            return true;
        } else {
            return false;
        }
    }

    public void unsetCount() {
        _Count = null;
    }

    /**
     * The new handler is an inner-class instance, so the text it reads is written into this
     * object's fields.
     */
    public jp.valsarel.common.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.valsarel.common.model.impl.runtime.UnmarshallingContext context) {
        return new SerialImpl.Unmarshaller(context);
    }

    /**
     * For each element the serializer gets startElement, endNamespaceDecls, endAttributes, text
     * and endElement in that order. A failure while printing a value goes to
     * handlePrintConversionException instead of escaping the try, and the element is still closed
     * afterwards.
     */
    public void serializeBody(jp.valsarel.common.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("", "prefix");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Prefix, "Prefix");
        } catch (Exception e) {
            jp.valsarel.common.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "count");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // printInteger gives the decimal lexical form; for example, BigInteger 42 is written
            // as "42" inside the count element.
            context.text(javax.xml.bind.DatatypeConverter.printInteger(_Count), "Count");
        } catch (Exception e) {
            jp.valsarel.common.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "format");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Format, "Format");
        } catch (Exception e) {
            jp.valsarel.common.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Serial has no XML attributes of its own, so this method writes nothing.
     */
    public void serializeAttributes(jp.valsarel.common.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * No namespace URIs need declaring because every element uses the empty namespace, so this
     * method writes nothing.
     */
    public void serializeURIs(jp.valsarel.common.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Lets the runtime treat this implementation object as its Serial interface type.
     */
    public Class getPrimaryInterface() {
        return Serial.class;
    }

    /**
     * Only the grammar is cached; each call wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine over the elements prefix, count and format in that order;
     * state 9 means all three were read and events go back to the parent.
     */
     public class Unmarshaller
        extends jp.valsarel.common.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(jp.valsarel.common.model.impl.runtime.UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Runs the public constructor first and then overwrites state, so a caller can resume
         * mid-sequence; for example, starting at 3 makes count the next expected element.
         */
        protected Unmarshaller(jp.valsarel.common.model.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        /**
         * Tells the runtime which SerialImpl receives the values read by this handler.
         */
        public Object owner() {
            return (jp.valsarel.common.model.impl.SerialImpl.this);
        }

        /**
         * States 0, 3 and 6 each accept only their one element, and they push its attributes so
         * that leaveElement can pop them. Any other element, or any other state except 9, falls
         * through to super.enterElement. In state 9 all three values are read, so the event goes
         * back to the parent handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    // The == tests compare references, so a match needs the context to pass
                    // interned strings for the local name and URI.
                    if (("prefix" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    if (("count" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return ;
                    }
                    break;
                case  6 :
                    if (("format" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return ;
                    }
                    break;
                case  9 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Mirrors enterElement: states 2, 5 and 8 close prefix, count and format, pop the
         * attributes pushed on entry and advance to 3, 6 and 9.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  2 :
                    if (("prefix" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  5 :
                    if (("count" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  8 :
                    if (("format" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 9;
                        return ;
                    }
                    break;
                case  9 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Serial takes no attributes, so before state 9 every attribute goes to the superclass.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  9 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  9 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        /**
         * Trace for <prefix>A</prefix><count> 5 </count><format>x</format>: state 0 goes to 1 on
         * entering prefix, and the text "A" moves it to 2. Leaving prefix gives 3, entering count
         * gives 4, and " 5 " becomes 5 and moves it to 5. Leaving count gives 6, entering format
         * gives 7, "x" moves it to 8, and leaving format ends at 9.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                switch (state) {
                    case  1 :
                        eatText2(value);
                        state = 2;
                        return ;
                    case  4 :
                        eatText3(value);
                        state = 5;
                        return ;
                    case  7 :
                        eatText1(value);
                        state = 8;
                        return ;
                    case  9 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException from any step above goes to handleUnexpectedTextException and
                // does not escape this method.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Called from state 7, inside format; the text is stored as is, with no whitespace
         * processing.
         */
        private void eatText1(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Format = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Called from state 1, inside prefix; the text is stored as is, like format.
         */
        private void eatText2(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Prefix = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Called from state 4, inside count. collapse trims the text and turns inner whitespace
         * runs into single spaces: " 12 " becomes "12" and parses to 12, while " 1 2 " becomes "1
         * 2", which fails to parse and goes to handleParseConversionException.
         */
        private void eatText3(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Count = javax.xml.bind.DatatypeConverter.parseInteger(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Gives the same class that getPrimaryInterface returns.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return Serial.class;
    }

}

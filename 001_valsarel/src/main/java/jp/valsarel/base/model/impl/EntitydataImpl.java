package jp.valsarel.base.model.impl;

import com.sun.msv.datatype.xsd.DateTimeType;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import java.io.Serializable;
import java.util.Calendar;

import jp.valsarel.base.model.Entitydata;
import jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.valsarel.base.model.impl.runtime.UnmarshallableObject;
import jp.valsarel.base.model.impl.runtime.UnmarshallingContext;
import jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler;
import jp.valsarel.base.model.impl.runtime.Util;
import jp.valsarel.base.model.impl.runtime.ValidatableObject;
import jp.valsarel.base.model.impl.runtime.XMLSerializable;
import jp.valsarel.base.model.impl.runtime.XMLSerializer;
import jp.valsarel.base.xjc.ObjectConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/** <p>Java content class for entitydata element declaration.</p>
 * <p>Child elements are read and written in the order
 * hashcode, name, media, encodeddata, reference, regstry_time, update_time;
 * each of them is optional.</p>
 *
 */
public class EntitydataImpl
    implements Entitydata, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private static final long serialVersionUID = 1L;
    protected Calendar _UpdateTime;
    protected Calendar _RegstryTime;
    protected String _Hashcode;
    protected Object _Encodeddata;
    protected String _Name;
    protected String _Reference;
    protected String _Media;
    public final static Class version = (jp.valsarel.base.model.impl.JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static Class entitydataClass;
    static Class calendarClass;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return Entitydata.class;
    }

    /**
     * <p>Getter for updateTime property.</p>
     *
     * @return possible object is {@link Calendar }
     *
     */
    public Calendar getUpdateTime() {
        return _UpdateTime;
    }

    /**
     * <p>Setter for updateTime property.</p>
     *
     * @param value allowed object is {@link Calendar }
     *
     */
    public void setUpdateTime(Calendar value) {
        _UpdateTime = value;
    }

    public boolean isSetUpdateTime() {
        return (this._UpdateTime!= null);
    }

    public void unsetUpdateTime() {
        this._UpdateTime = null;
    }

    /**
     * <p>Getter for regstryTime property.</p>
     *
     * @return possible object is {@link Calendar }
     *
     */
    public Calendar getRegstryTime() {
        return _RegstryTime;
    }

    /**
     * <p>Setter for regstryTime property.</p>
     *
     * @param value allowed object is {@link Calendar }
     *
     */
    public void setRegstryTime(Calendar value) {
        _RegstryTime = value;
    }

    public boolean isSetRegstryTime() {
        return (this._RegstryTime!= null);
    }

    public void unsetRegstryTime() {
        this._RegstryTime = null;
    }

    /**
     * <p>Getter for hashcode property.</p>
     *
     * @return possible object is {@link String }
     *
     */
    public String getHashcode() {
        return _Hashcode;
    }

    /**
     * <p>Setter for hashcode property.</p>
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setHashcode(String value) {
        _Hashcode = value;
    }

    public boolean isSetHashcode() {
        return (this._Hashcode!= null);
    }

    public void unsetHashcode() {
        this._Hashcode = null;
    }

    /**
     * <p>Getter for encodeddata property.</p>
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getEncodeddata() {
        return _Encodeddata;
    }

    /**
     * <p>Setter for encodeddata property.</p>
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setEncodeddata(Object value) {
        _Encodeddata = value;
    }

    public boolean isSetEncodeddata() {
        return (this._Encodeddata!= null);
    }

    public void unsetEncodeddata() {
        this._Encodeddata = null;
    }

    /**
     * <p>Getter for name property.</p>
     *
     * @return possible object is {@link String }
     *
     */
    public String getName() {
        return _Name;
    }

    /**
     * <p>Setter for name property.</p>
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setName(String value) {
        _Name = value;
    }

    public boolean isSetName() {
        return (this._Name!= null);
    }

    public void unsetName() {
        this._Name = null;
    }

    /**
     * <p>Getter for reference property.</p>
     *
     * @return possible object is {@link String }
     *
     */
    public String getReference() {
        return _Reference;
    }

    /**
     * <p>Setter for reference property.</p>
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setReference(String value) {
        _Reference = value;
    }

    public boolean isSetReference() {
        return (this._Reference!= null);
    }

    public void unsetReference() {
        this._Reference = null;
    }

    /**
     * <p>Getter for media property.</p>
     *
     * @return possible object is {@link String }
     *
     */
    public String getMedia() {
        return _Media;
    }

    /**
     * <p>Setter for media property.</p>
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setMedia(String value) {
        _Media = value;
    }

    public boolean isSetMedia() {
        return (this._Media!= null);
    }

    public void unsetMedia() {
        this._Media = null;
    }

    /**
     * <p>Factory method to create the unmarshaller for this class.</p>
     *
     * @return new instance of {@link Unmarshaller}
     *
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new EntitydataImpl.Unmarshaller(context);
    }

    /**
     * <p>Method of XMLSerializable interface for this bean.</p>
     *
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if (_Hashcode!= null) {
            context.startElement("", "hashcode");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Hashcode, "Hashcode");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Name!= null) {
            context.startElement("", "name");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Name, "Name");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Media!= null) {
            context.startElement("", "media");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Media, "Media");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Encodeddata!= null) {
            context.startElement("", "encodeddata");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(ObjectConverter.toString(_Encodeddata), "Encodeddata");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Reference!= null) {
            context.startElement("", "reference");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Reference, "Reference");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_RegstryTime!= null) {
            context.startElement("", "regstry_time");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DateTimeType.theInstance.serializeJavaObject(_RegstryTime, null), "RegstryTime");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_UpdateTime!= null) {
            context.startElement("", "update_time");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DateTimeType.theInstance.serializeJavaObject(_UpdateTime, null), "UpdateTime");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * <p>Method of XMLSerializable interface for this bean.</p>
     *
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * <p>Method of XMLSerializable interface for this bean.</p>
     *
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * <p>Method of ValidatableObject interface for this bean.</p>
     *
     */
    public Class getPrimaryInterface() {
        return Entitydata.class;
    }

    /**
     * <p>Method of ValidatableObject interface for this bean.</p>
     *
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if ((schemaFragment) == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * <p>State-machine unmarshaller that fills the fields of the enclosing bean.</p>
     *
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------------");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return EntitydataImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("hashcode" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        // unexpected enterElement event
                        // try to recover by faking events
                        state = 3;
                        continue;
                    case  21 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  3 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // unexpected enterElement event
                        // try to recover by faking events
                        state = 6;
                        continue;
                    case  6 :
                        if (("media" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        // unexpected enterElement event
                        // try to recover by faking events
                        state = 9;
                        continue;
                    case  9 :
                        if (("encodeddata" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        // unexpected enterElement event
                        // try to recover by faking events
                        state = 12;
                        continue;
                    case  12 :
                        if (("reference" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        // unexpected enterElement event
                        // try to recover by faking events
                        state = 15;
                        continue;
                    case  15 :
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        // unexpected enterElement event
                        // try to recover by faking events
                        state = 18;
                        continue;
                    case  18 :
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        // unexpected enterElement event
                        // try to recover by faking events
                        state = 21;
                        continue;
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  2 :
                        if (("hashcode" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  21 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  17 :
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("media" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  14 :
                        if (("reference" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  11 :
                        if (("encodeddata" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  5 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  0 :
                        // unexpected leaveElement event
                        // try to recover by faking events
                        state = 3;
                        continue;
                    case  20 :
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return ;
                        }
                        break;
                    case  3 :
                        // unexpected leaveElement event
                        // try to recover by faking events
                        state = 6;
                        continue;
                    case  6 :
                        // unexpected leaveElement event
                        // try to recover by faking events
                        state = 9;
                        continue;
                    case  9 :
                        // unexpected leaveElement event
                        // try to recover by faking events
                        state = 12;
                        continue;
                    case  12 :
                        // unexpected leaveElement event
                        // try to recover by faking events
                        state = 15;
                        continue;
                    case  15 :
                        // unexpected leaveElement event
                        // try to recover by faking events
                        state = 18;
                        continue;
                    case  18 :
                        // unexpected leaveElement event
                        // try to recover by faking events
                        state = 21;
                        continue;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  21 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  18 :
                        // unexpected enterAttribute event
                        // try to recover by faking events
                        state = 21;
                        continue;
                    case  3 :
                        // unexpected enterAttribute event
                        // try to recover by faking events
                        state = 6;
                        continue;
                    case  6 :
                        // unexpected enterAttribute event
                        // try to recover by faking events
                        state = 9;
                        continue;
                    case  9 :
                        // unexpected enterAttribute event
                        // try to recover by faking events
                        state = 12;
                        continue;
                    case  12 :
                        // unexpected enterAttribute event
                        // try to recover by faking events
                        state = 15;
                        continue;
                    case  15 :
                        // unexpected enterAttribute event
                        // try to recover by faking events
                        state = 18;
                        continue;
                    case  0 :
                        // unexpected enterAttribute event
                        // try to recover by faking events
                        state = 3;
                        continue;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  18 :
                        // unexpected leaveAttribute event
                        // try to recover by faking events
                        state = 21;
                        continue;
                    case  21 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  15 :
                        // unexpected leaveAttribute event
                        // try to recover by faking events
                        state = 18;
                        continue;
                    case  12 :
                        // unexpected leaveAttribute event
                        // try to recover by faking events
                        state = 15;
                        continue;
                    case  9 :
                        // unexpected leaveAttribute event
                        // try to recover by faking events
                        state = 12;
                        continue;
                    case  6 :
                        // unexpected leaveAttribute event
                        // try to recover by faking events
                        state = 9;
                        continue;
                    case  3 :
                        // unexpected leaveAttribute event
                        // try to recover by faking events
                        state = 6;
                        continue;
                    case  0 :
                        // unexpected leaveAttribute event
                        // try to recover by faking events
                        state = 3;
                        continue;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void handleText(final String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  10 :
                            eatText3(value);
                            state = 11;
                            return ;
                        case  7 :
                            eatText1(value);
                            state = 8;
                            return ;
                        case  4 :
                            eatText7(value);
                            state = 5;
                            return ;
                        case  19 :
                            eatText5(value);
                            state = 20;
                            return ;
                        case  0 :
                            // unexpected text event
                            // try to recover by faking events
                            state = 3;
                            continue;
                        case  21 :
                            revertToParentFromText(value);
                            return ;
                        case  3 :
                            // unexpected text event
                            // try to recover by faking events
                            state = 6;
                            continue;
                        case  6 :
                            // unexpected text event
                            // try to recover by faking events
                            state = 9;
                            continue;
                        case  9 :
                            // unexpected text event
                            // try to recover by faking events
                            state = 12;
                            continue;
                        case  12 :
                            // unexpected text event
                            // try to recover by faking events
                            state = 15;
                            continue;
                        case  16 :
                            eatText6(value);
                            state = 17;
                            return ;
                        case  15 :
                            // unexpected text event
                            // try to recover by faking events
                            state = 18;
                            continue;
                        case  18 :
                            // unexpected text event
                            // try to recover by faking events
                            state = 21;
                            continue;
                        case  13 :
                            eatText2(value);
                            state = 14;
                            return ;
                        case  1 :
                            eatText4(value);
                            state = 2;
                            return ;
                    }
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _Media = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _Reference = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(final String value)
            throws SAXException
        {
            try {
                _Encodeddata = ObjectConverter.parseString(((String) WhiteSpaceProcessor.collapse(value)));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(final String value)
            throws SAXException
        {
            try {
                _Hashcode = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(final String value)
            throws SAXException
        {
            try {
                _UpdateTime = ((Calendar) DateTimeType.theInstance.createJavaObject(((String) WhiteSpaceProcessor.collapse(value)), null));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(final String value)
            throws SAXException
        {
            try {
                _RegstryTime = ((Calendar) DateTimeType.theInstance.createJavaObject(((String) WhiteSpaceProcessor.collapse(value)), null));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText7(final String value)
            throws SAXException
        {
            try {
                _Name = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}

/*
 * Holds one AA configuration record and converts it to and from XML. The record has a name,
 * keystore parameters, private-key and certificate directories and a renewal period in days.
 * serializeBody writes the five child elements in a fixed order, and the inner Unmarshaller is a
 * state machine that expects that same order when it reads events. Both read and write the
 * protected fields directly, the same fields the accessors use. Each field uses null to mean
 * unset. createRawValidator builds validators from a grammar that is loaded once and cached in a
 * static field.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.DatatypeConverter;
import javax.xml.namespace.QName;

import jp.valsarel.base.model.AaStore;
import jp.valsarel.base.model.KeyStoreParams;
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
 * AA設定情報
 * 
 */
public class AaStoreImpl implements AaStore, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private final static long serialVersionUID = 1L;
    /**
     * Each of these five fields stays null until it is set or read from XML, and null is what the
     * isSet methods report as unset.
     */
    protected BigInteger  _DefaultIssuerDay;
    protected String      _PrivateDir;
    /**
     * Written as a nested keystore element and read back by handing its param child to a
     * KeyStoreParamsImpl handler.
     */
    protected KeyStoreParams  _Keystore;
    protected String      _CertDir;
    protected String      _AaName;

    public final static Class version = (JAXBVersion.class);

    /**
     * Shared by all instances and null until the first createRawValidator call fills it.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (AaStore.class);
    }

    /**
     * 認証局秘密鍵更新の周期の日数
     * 
     */
    public BigInteger getDefaultIssuerDay() {
        return _DefaultIssuerDay;
    }

    /**
     * 認証局秘密鍵更新の周期の日数
     * 
     */
    public void setDefaultIssuerDay(BigInteger value) {
        _DefaultIssuerDay = value;
    }

    /**
     * Returns false only for null, so a value of zero still counts as set.
     */
    public boolean isSetDefaultIssuerDay() {
        return (this._DefaultIssuerDay!= null);
    }

    /**
     * After this the field is null, but serializeBody has no isSet check and still writes the
     * default_issuer_day element.
     */
    public void unsetDefaultIssuerDay() {
        this._DefaultIssuerDay = null;
    }

    /**
     * 秘密鍵格納ディレクトリ
     * 
     */
    public String getPrivateDir() {
        return _PrivateDir;
    }

    /**
     * 秘密鍵格納ディレクトリ
     * 
     */
    public void setPrivateDir(String value) {
        _PrivateDir = value;
    }

    public boolean isSetPrivateDir() {
        return (this._PrivateDir!= null);
    }

    public void unsetPrivateDir() {
        this._PrivateDir = null;
    }

    /**
     * 証明書、秘密鍵の永続化形式
     * 
     */
    public KeyStoreParams getKeystore() {
        return _Keystore;
    }

    /**
     * 証明書、秘密鍵の永続化形式
     * 
     */
    public void setKeystore(KeyStoreParams value) {
        _Keystore = value;
    }

    public boolean isSetKeystore() {
        return (this._Keystore!= null);
    }

    public void unsetKeystore() {
        this._Keystore = null;
    }

    /**
     * 証明書格納ディレクトリ
     * 
     */
    public String getCertDir() {
        return _CertDir;
    }

    /**
     * 証明書格納ディレクトリ
     * 
     */
    public void setCertDir(String value) {
        _CertDir = value;
    }

    public boolean isSetCertDir() {
        return (this._CertDir!= null);
    }

    public void unsetCertDir() {
        this._CertDir = null;
    }

    /**
     * アプリ名称
     * 
     */
    public String getAaName() {
        return _AaName;
    }

    /**
     * アプリ名称
     * 
     */
    public void setAaName(String value) {
        _AaName = value;
    }

    public boolean isSetAaName() {
        return (this._AaName!= null);
    }

    public void unsetAaName() {
        this._AaName = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new jp.valsarel.base.model.impl.AaStoreImpl.Unmarshaller(context);
    }

    /**
     * Writes aa_name, keystore, private_dir, cert_dir and default_issuer_day in that order, which
     * is the order the Unmarshaller states expect when reading them back.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Each simple element follows the sequence startElement, endNamespaceDecls, endAttributes,
        // text, endElement, because the serializer needs declarations and attributes closed before
        // any content.
        context.startElement("", "aa_name");
        context.endNamespaceDecls();
        context.endAttributes();
        // A conversion failure is passed to Util.handlePrintConversionException, which decides how
        // it is reported, rather than propagating from here directly.
        try {
            context.text(((String) _AaName), "AaName");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // The keystore object is visited in three passes: childAsURIs before endNamespaceDecls,
        // childAsAttributes before endAttributes, and childAsBody before endElement.
        context.startElement("", "keystore");
        // A null _Keystore fails instanceof, so in each of the three passes the value is reported
        // through Util.handleTypeMismatchError.
        if (_Keystore instanceof KeyStoreParams) {
            context.childAsURIs(((JAXBObject) _Keystore), "Keystore");
        } else {
            if (_Keystore instanceof KeyStoreParams) {
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                context.childAsURIs(((JAXBObject) _Keystore), "Keystore");
            } else {
                Util.handleTypeMismatchError(context, this, "Keystore", _Keystore);
            }
        }
        context.endNamespaceDecls();
        // The second pass writes the attributes that the keystore object places on its own
        // element, between endNamespaceDecls and endAttributes.
        if (_Keystore instanceof KeyStoreParams) {
            context.childAsAttributes(((JAXBObject) _Keystore), "Keystore");
        } else {
            if (_Keystore instanceof KeyStoreParams) {
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                context.text(DatatypeConverter.printQName(new QName("http://nyx.dip.jp/base/model/pkg", "KeyStoreParams"), context.getNamespaceContext()), null);
                context.endAttribute();
                context.childAsAttributes(((JAXBObject) _Keystore), "Keystore");
            } else {
                Util.handleTypeMismatchError(context, this, "Keystore", _Keystore);
            }
        }
        context.endAttributes();
        // The third pass writes the keystore's nested content before the keystore element is
        // closed.
        if (_Keystore instanceof KeyStoreParams) {
            context.childAsBody(((JAXBObject) _Keystore), "Keystore");
        } else {
            if (_Keystore instanceof KeyStoreParams) {
                context.childAsBody(((JAXBObject) _Keystore), "Keystore");
            } else {
                Util.handleTypeMismatchError(context, this, "Keystore", _Keystore);
            }
        }
        context.endElement();
        context.startElement("", "private_dir");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((String) _PrivateDir), "PrivateDir");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "cert_dir");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((String) _CertDir), "CertDir");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "default_issuer_day");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // printInteger writes the BigInteger in decimal, for example 365 becomes "365", which
            // eatText3 parses back.
            context.text(DatatypeConverter.printInteger(((BigInteger) _DefaultIssuerDay)), "DefaultIssuerDay");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Empty because this type puts no attributes of its own on its element; all of its data is in
     * child elements written by serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Empty for the same reason: no namespace declarations come from this object, only from the
     * keystore child inside serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Returns the AaStore interface rather than this class, so callers see the public type.
     */
    public Class getPrimaryInterface() {
        return (AaStore.class);
    }

    /**
     * The grammar is deserialized only while the static field is null, and every call wraps the
     * shared grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Moves through numbered states: 0–2 read aa_name, 3–5 keystore, 6–8 private_dir, 9–11
     * cert_dir, 12–14 default_issuer_day, and 15 means done. States 16–18 track an XML Schema
     * instance type attribute on keystore. Element and attribute events with no matching case go
     * to the superclass.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------");
        }

        /**
         * Starts at a chosen state, which is set after the one-argument constructor has run.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing AaStoreImpl, whose fields the eatText methods
         * assign.
         */
        public Object owner() {
            return (jp.valsarel.base.model.impl.AaStoreImpl.this);
        }

        /**
         * Names are compared with ==, so a match needs the same String instances as these
         * literals, such as interned names. A miss falls through to super.enterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  0 :
                    if (("aa_name" == ___local)&&("" == ___uri)) {
                        // The attributes stay pushed until the matching close tag calls
                        // popAttributes in leaveElement.
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    // Unlike the text elements, these attributes are pushed with false, and state
                    // 4 then searches them for a schema type attribute.
                    if (("keystore" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 4;
                        return ;
                    }
                    break;
                case  4 :
                    if (("param" == ___local)&&("" == ___uri)) {
                        // The child handler parses param into a new KeyStoreParamsImpl, with 5 as
                        // the state to continue in, where the closing keystore tag is expected.
                        _Keystore = ((KeyStoreParamsImpl) spawnChildFromEnterElement((KeyStoreParamsImpl.class), 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // With no param start tag, a pending type attribute on keystore is consumed,
                    // and the same event is then re-sent to whichever handler is current.
                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                // After default_issuer_day closes, any further event belongs to the enclosing
                // element, so control and the event go back to the parent.
                case  15 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                // Reached once the type attribute has ended, and only a param start tag is
                // accepted here.
                case  18 :
                    if (("param" == ___local)&&("" == ___uri)) {
                        _Keystore = ((KeyStoreParamsImpl) spawnChildFromEnterElement((KeyStoreParamsImpl.class), 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    break;
                case  6 :
                    if (("private_dir" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return ;
                    }
                    break;
                case  9 :
                    if (("cert_dir" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 10;
                        return ;
                    }
                    break;
                case  12 :
                    if (("default_issuer_day" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 13;
                        return ;
                    }
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Each close tag pops the attributes its start tag pushed and advances one state. For
         * example, </aa_name> in state 2 moves to 3, where keystore is expected.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  4 :
                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                // Reached when the keystore child handler has finished, and the closing keystore
                // tag leads on to private_dir.
                case  5 :
                    if (("keystore" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  15 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  2 :
                    if (("aa_name" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  8 :
                    if (("private_dir" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 9;
                        return ;
                    }
                    break;
                case  11 :
                    if (("cert_dir" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 12;
                        return ;
                    }
                    break;
                case  14 :
                    if (("default_issuer_day" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 15;
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Only state 4 accepts an attribute here: the schema type attribute moves to 16.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  15 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  4 :
                    if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 16;
                        return ;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Ending the type attribute in state 17 moves to 18, where param is expected. In state 4 a
         * pending type attribute is consumed first, and then the event is re-sent.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  4 :
                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                case  17 :
                    if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 18;
                        return ;
                    }
                    break;
                case  15 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is stored only in states 1, 7, 10 and 13, and each store advances one state. Text
         * in other states that match no case, such as whitespace between elements, is ignored
         * because the switch has no default and no super call. A RuntimeException goes to
         * handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                switch (state) {
                    case  15 :
                        revertToParentFromText(value);
                        return ;
                    case  4 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        break;
                    case  10 :
                        eatText1(value);
                        state = 11;
                        return ;
                    // The type attribute's value is not stored; only the state advances.
                    case  16 :
                        state = 17;
                        return ;
                    case  1 :
                        eatText4(value);
                        state = 2;
                        return ;
                    case  7 :
                        eatText2(value);
                        state = 8;
                        return ;
                    case  13 :
                        eatText3(value);
                        state = 14;
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores cert_dir text as given, without the whitespace collapsing that eatText3 applies.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _CertDir = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                _PrivateDir = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Whitespace is collapsed before parsing, so " 365 " becomes 365. Text such as "abc" goes
         * to handleParseConversionException, and the field keeps whatever value it had before.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _DefaultIssuerDay = ((BigInteger) DatatypeConverter.parseInteger(WhiteSpaceProcessor.collapse(value)));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Called from state 1 for aa_name. The numeric suffixes do not follow element order: 4 is
         * aa_name, 2 private_dir, 1 cert_dir and 3 default_issuer_day.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _AaName = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}

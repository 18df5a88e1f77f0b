/*
 * A data object holds a list of KeyStoreParam items and two optional strings, alg_msgdigest and
 * alg_sign, and moves them to and from XML. serializeBody writes every param element first, then
 * alg_msgdigest, then alg_sign; the inner Unmarshaller accepts the same order and fills the outer
 * instance's fields directly. Both sides share the three fields: null strings mean the element is
 * absent, and the list is created lazily through _getParam. The XMLSerializer must be driven
 * element by element in a fixed order: start tag, namespace URIs, end of declarations, attributes,
 * end of attributes, body, end tag.
 */
package jp.valsarel.base.model.impl;

import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.io.Serializable;
import java.util.ArrayList;

import jp.valsarel.base.model.KeyStoreParam;
import jp.valsarel.base.model.KeyStoreParams;
import jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.valsarel.base.model.impl.runtime.UnmarshallableObject;
import jp.valsarel.base.model.impl.runtime.UnmarshallingContext;
import jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler;
import jp.valsarel.base.model.impl.runtime.Util;
import jp.valsarel.base.model.impl.runtime.ValidatableObject;
import jp.valsarel.base.model.impl.runtime.XMLSerializable;
import jp.valsarel.base.model.impl.runtime.XMLSerializer;

/**
 * Each field starts as null and null means "not present", so the isSet and unset pairs only test
 * or reset that null, while getParam never hands out null.
 */
public class KeyStoreParamsImpl implements KeyStoreParams, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    private final static long serialVersionUID = 1L;
    /**
     * When null, serializeBody writes no alg_sign element at all; an empty string still produces
     * an empty element.
     */
    protected String _AlgSign;
    /**
     * Stays null until getParam is called or the unmarshaller adds an item; code that reads it
     * directly, like the serialize methods, treats null as an empty list.
     */
    protected ListImpl _Param;
    protected String _AlgMsgdigest;
    public final static Class version = JAXBVersion.class;
    /**
     * Static, so one parsed schema is shared by every instance and built only on the first
     * createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static Class keyStoreParamsClass;
    static Class unmarshallerClass;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return KeyStoreParams.class;
    }

    public String getAlgSign() {
        return _AlgSign;
    }

    public void setAlgSign(String value) {
        _AlgSign = value;
    }

    /**
     * An empty string counts as set; only null reports false.
     */
    public boolean isSetAlgSign() {
        return _AlgSign!= null;
    }

    public void unsetAlgSign() {
        _AlgSign = null;
    }

    /**
     * Creating the list on first use keeps getParam from ever returning null, and the ListImpl
     * wrapper is what lets isSetParam track whether the list was changed.
     */
    protected ListImpl _getParam() {
        if (_Param == null) {
            _Param = new ListImpl(new ArrayList());
        }
        return _Param;
    }

    public java.util.List getParam() {
        return this._getParam();
    }

    /**
     * Relies on the list's modified flag rather than its size, so a list fetched through getParam
     * but never changed still reports false.
     */
    public boolean isSetParam() {
        return  (_Param == null)?false:_Param.isModified();
    }

    /**
     * Keeps the same list object, so a List obtained earlier from getParam sees the items vanish
     * instead of going stale.
     */
    public void unsetParam() {
        if (_Param!= null) {
            _Param.clear();
            _Param.setModified(false);
        }
    }

    public String getAlgMsgdigest() {
        return _AlgMsgdigest;
    }

    public void setAlgMsgdigest(String value) {
        _AlgMsgdigest = value;
    }

    public boolean isSetAlgMsgdigest() {
        return _AlgMsgdigest!= null;
    }

    public void unsetAlgMsgdigest() {
        _AlgMsgdigest = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new KeyStoreParamsImpl.Unmarshaller(context);
    }

    /**
     * Each list item is written as one param element, and the item itself supplies that element's
     * URIs, attributes and body through the three childAs calls; the closing element order must
     * match the states the Unmarshaller expects.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        // A list that was never created gives len 0, so the loop is skipped and no param element
        // is written.
        int len = ((_Param == null)? 0 :_Param.size());
        // Only the body step advances idx; the URI and attribute steps work on copies so all three
        // look at the same item in one pass.
        while (idx!= len) {
            context.startElement("", "param");
            // Copy of idx for the namespace-URI pass, so incrementing it does not move the outer
            // loop.
            int idx_0 = idx;
            if ((_Param.get(idx_0) instanceof KeyStoreParam)) {
                context.childAsURIs(((JAXBObject) _Param.get(idx_0 ++)), "Param");
            } else {
                if ((_Param.get(idx_0) instanceof KeyStoreParam)) {
                    context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                    context.childAsURIs(((JAXBObject) _Param.get(idx_0 ++)), "Param");
                } else {
                    Util.handleTypeMismatchError(context, this, "Param", _Param.get(idx_0));
                }
            }
            // Namespace declarations must be closed before any attribute is written, which is why
            // this sits between the URI and attribute passes.
            context.endNamespaceDecls();
            // Second copy of idx, for the attribute pass on the same item.
            int idx_1 = idx;
            if ((_Param.get(idx_1) instanceof KeyStoreParam)) {
                context.childAsAttributes(((JAXBObject) _Param.get(idx_1 ++)), "Param");
            } else {
                if ((_Param.get(idx_1) instanceof KeyStoreParam)) {
                    context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    context.text(javax.xml.bind.DatatypeConverter.printQName(new javax.xml.namespace.QName("http://nyx.dip.jp/base/model/pkg", "KeyStoreParam"), context.getNamespaceContext()), null);
                    context.endAttribute();
                    context.childAsAttributes(((JAXBObject) _Param.get(idx_1 ++)), "Param");
                } else {
                    Util.handleTypeMismatchError(context, this, "Param", _Param.get(idx_1));
                }
            }
            // Attributes must be closed before the body text or child elements are emitted.
            context.endAttributes();
            // This is the step that moves idx to the next item; for a list of 3 items the loop
            // ends when idx reaches 3.
            if ((_Param.get(idx) instanceof KeyStoreParam)) {
                context.childAsBody(((JAXBObject) _Param.get(idx ++)), "Param");
            } else {
                if ((_Param.get(idx) instanceof KeyStoreParam)) {
                    context.childAsBody(((JAXBObject) _Param.get(idx ++)), "Param");
                } else {
                    Util.handleTypeMismatchError(context, this, "Param", _Param.get(idx));
                }
            }
            context.endElement();
        }
        // Same rule for both strings: null skips the element, and no namespace or attribute is
        // written, only text.
        if (_AlgMsgdigest!= null) {
            context.startElement("", "alg_msgdigest");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // Any exception while printing the text is passed to
                // Util.handlePrintConversionException instead of escaping this method.
                context.text(((String) _AlgMsgdigest), "AlgMsgdigest");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_AlgSign!= null) {
            context.startElement("", "alg_sign");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _AlgSign), "AlgSign");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Writes nothing for this element itself; it only walks the list and reports any item that is
     * not a KeyStoreParam through Util.handleTypeMismatchError.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((_Param == null)? 0 :_Param.size());
        while (idx!= len) {
            if ((_Param.get(idx) instanceof KeyStoreParam)) {
                idx++;
            } else {
                if ((_Param.get(idx) instanceof KeyStoreParam)) {
                    idx++;
                } else {
                    Util.handleTypeMismatchError(context, this, "Param", _Param.get(idx));
                }
            }
        }
    }

    /**
     * Same walk as serializeAttributes, for the namespace-URI pass; no URI is declared here.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((_Param == null)? 0 :_Param.size());
        while (idx!= len) {
            if ((_Param.get(idx) instanceof KeyStoreParam)) {
                idx++;
            } else {
                if ((_Param.get(idx) instanceof KeyStoreParam)) {
                    idx++;
                } else {
                    Util.handleTypeMismatchError(context, this, "Param", _Param.get(idx));
                }
            }
        }
    }

    public Class getPrimaryInterface() {
        return KeyStoreParams.class;
    }

    /**
     * The schema is parsed once and cached in the static field, but every call wraps it in a new
     * REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // State machine driven by the SAX events of the unmarshalling context
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        static Class keyStoreParamImplClass;

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets a caller start the handler in a given state rather than the initial one.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled: eatText1, eatText2 and _getParam all write into this outer
         * instance.
         */
        public Object owner() {
            return KeyStoreParamsImpl.this;
        }

        /**
         * State 0 accepts only a param start tag, so the element must open with at least one
         * param; names are compared by identity, which holds only if the context supplies interned
         * strings.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int action0_attIdx;
            KeyStoreParamImpl action0_boxed;
            while (true) {
                switch (state) {
                    case  0 :
                        if (("param" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            // The KeyStoreParamImpl child handles the name element; the 5 is the
                            // state to resume in once the child finishes, where the closing param
                            // tag is expected.
                            action0_boxed = (KeyStoreParamImpl) spawnChildFromEnterElement(KeyStoreParamImpl.class, 5, ___uri, ___local, ___qname, __atts);
                            _getParam().add(action0_boxed);
                            return ;
                        }
                        // A param carrying an xsi:type attribute first has that attribute
                        // consumed; the attribute events drive this handler through states 2, 3
                        // and 4.
                        action0_attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (action0_attIdx>= 0) {
                            context.consumeAttribute(action0_attIdx);
                            // The start tag is re-sent to the current handler so it is handled in
                            // whatever state the consumption left, where state 4 spawns the child.
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // Reached only after xsi:type was read; from here it behaves like state 1 for
                    // the name element.
                    case  4 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            action0_boxed = (KeyStoreParamImpl) spawnChildFromEnterElement(KeyStoreParamImpl.class, 5, ___uri, ___local, ___qname, __atts);
                            _getParam().add(action0_boxed);
                            return ;
                        }
                        break;
                    // After a param: another param loops back to state 1, alg_msgdigest goes to 7,
                    // and anything else drops to state 9 and is tried again in the same loop.
                    case  6 :
                        if (("param" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        if (("alg_msgdigest" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        // alg_msgdigest is optional, so an unmatched tag is not an error here;
                        // continue re-runs the switch with the new state.
                        state = 9;
                        continue;
                    // alg_sign is likewise optional; a tag that is neither it nor handled above
                    // moves on to state 12.
                    case  9 :
                        if (("alg_sign" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        // State 12 means this element's content is done, so the tag belongs to the
                        // parent and control is handed back.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Any other state and tag pairing is left to the base handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Closing tags move through states 5, 8 and 11, each of which pops the attributes pushed
         * by the matching start tag.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int action0_attIdx;
            while (true) {
                switch (state) {
                    case  1 :
                        action0_attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (action0_attIdx>= 0) {
                            context.consumeAttribute(action0_attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  5 :
                        if (("param" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("alg_msgdigest" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    // The enclosing end tag can arrive while the optional elements are still
                    // pending; states 6 and 9 skip forward to 12 so it is handed to the parent.
                    case  6 :
                        state = 9;
                        continue ;
                    case  11 :
                        if (("alg_sign" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  9 :
                        state = 12;
                        continue ;
                    case  12 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * The only attribute this handler reads is xsi:type inside a param, which moves state 1 to
         * 2.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  1 :
                        if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 2;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue ;
                    case  9 :
                        state = 12;
                        continue ;
                    case  12 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Leaving the xsi:type attribute moves 3 to 4; in state 1 a pending xsi:type is consumed
         * first and the event re-sent.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int action0_attIdx;
            while (true) {
                switch (state) {
                    case  1 :
                        action0_attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (action0_attIdx>= 0) {
                            context.consumeAttribute(action0_attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3 :
                        if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue ;
                    case  9 :
                        state = 12;
                        continue ;
                    case  12 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text in 7 and 10 is stored, text in 2 is the xsi:type value and is dropped, and text in
         * any state not listed falls out of the loop and is dropped without error.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                while (true) {
                    int action0_attIdx;
                    switch (state) {
                        case  6 :
                            state = 9;
                            continue ;
                        case  1 :
                            action0_attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                            if (action0_attIdx>= 0) {
                                context.consumeAttribute(action0_attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            break;
                        case  9 :
                            state = 12;
                            continue ;
                        case  7 :
                            eatText1(value);
                            state = 8;
                            return ;
                        case  10 :
                            eatText2(value);
                            state = 11;
                            return ;
                        case  12 :
                            revertToParentFromText(value);
                            return ;
                        // The xsi:type value is not kept; only the move to state 3 matters, so
                        // leaveAttribute can reach state 4.
                        case  2 :
                            state = 3;
                            return ;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException from any branch above, including the parent revert, goes to
                // handleUnexpectedTextException instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the text as is, with no trimming or conversion; a null field afterwards still
         * means the element never appeared.
         */
        private void eatText1(String value)
            throws org.xml.sax.SAXException
        {
            try {
                KeyStoreParamsImpl.this._AlgMsgdigest = ((java.lang.String)(java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same as eatText1 but for alg_sign, entered from state 10 and followed by state 11.
         */
        private void eatText2(String value)
            throws org.xml.sax.SAXException
        {
            try {
                KeyStoreParamsImpl.this._AlgSign = ((java.lang.String)(java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}

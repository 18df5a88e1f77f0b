/*
 * Adds twelve optional boolean flags to the place data inherited from PlaceImpl and converts them
 * to and from XML child elements. Each flag is a value field paired with a has_ field: setters
 * raise the has_ field, unset methods clear it, and serializeBody writes an element only for flags
 * whose has_ field is true, after the inherited content and in a fixed order. The inner
 * Unmarshaller reads the same elements back as a state machine. It first hands the event to a
 * PlaceImpl unmarshaller, then walks the twelve elements in that same order, parsing each text
 * into its field, and finally returns control to its parent. createRawValidator supplies a
 * validator over a grammar cached in a static field.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.DatatypeConverter;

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
 * Extends PlaceImpl, so both the serialize path and the unmarshal path run the inherited part
 * before this class's own twelve elements. An instance is also the owner that its inner
 * Unmarshaller writes into.
 */
public class PlaceInfoImpl extends jp.valsarel.base.model.impl.PlaceImpl implements jp.valsarel.base.model.PlaceInfo, java.io.Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private static final long serialVersionUID = 1L;
    /**
     * Each property is stored as a pair: the underscore field holds the value, and the has_ field
     * records whether it was set, either by a setter or by unmarshalling. Both default to false,
     * so a fresh instance serializes none of these elements, and isX() returns false whether or
     * not the value was ever given.
     */
    protected boolean has_ValidtimeStartEnable;
    protected boolean _ValidtimeStartEnable;
    protected boolean has_ExtensionEnable;
    protected boolean _ExtensionEnable;
    protected boolean has_PasswordEnable;
    protected boolean _PasswordEnable;
    protected boolean has_CommentEnable;
    protected boolean _CommentEnable;
    protected boolean has_RegstryTimeEnable;
    protected boolean _RegstryTimeEnable;
    protected boolean has_RoleCdElemEnable;
    protected boolean _RoleCdElemEnable;
    protected boolean has_UpdateTimeEnable;
    protected boolean _UpdateTimeEnable;
    protected boolean has_StatusEnable;
    protected boolean _StatusEnable;
    protected boolean has_RootEnable;
    protected boolean _RootEnable;
    protected boolean has_AttributeElemEnable;
    protected boolean _AttributeElemEnable;
    protected boolean has_SubjectdomainNameEnable;
    protected boolean _SubjectdomainNameEnable;
    protected boolean has_ValidtimeEndEnable;
    protected boolean _ValidtimeEndEnable;
    public final static java.lang.Class version = (jp.valsarel.base.model.impl.JAXBVersion.class);
    /**
     * Built on the first createRawValidator call and then kept. Because it is static, every later
     * call and every instance reuses the same grammar.
     */
    private static Grammar schemaFragment;

    /**
     * Returns the <code>Class</code> object that represents the primary interface implemented by this
     * class.
     * 
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        // getPrimaryInterface returns this, so callers get the PlaceInfo interface rather than
        // PlaceInfoImpl as the type of the object.
        return ((jp.valsarel.base.model.PlaceInfo.class));
    }

    /**
     * Gets the value of the validtimeStartEnable property.
     * 
     */
    public boolean isValidtimeStartEnable() {
        // Serialized as validtime_start_enable, fourth in serializeBody, and read back in
        // unmarshaller state 11 by eatText5. This getter returns the stored value even after
        // unsetValidtimeStartEnable, because unsetting clears only the has_ flag.
        return _ValidtimeStartEnable;
    }

    /**
     * Sets the value of the validtimeStartEnable property.
     * 
     */
    public void setValidtimeStartEnable(boolean value) {
        // Raising the has_ flag is what makes serializeBody emit validtime_start_enable. Assigning
        // only the value field would leave the element out of the output.
        _ValidtimeStartEnable = value;
        has_ValidtimeStartEnable = true;
    }

    /**
     * Checks whether the validtimeStartEnable property is set or not.
     * 
     */
    public boolean isSetValidtimeStartEnable() {
        return has_ValidtimeStartEnable;
    }

    /**
     * Unsets the validtimeStartEnable property.
     * 
     */
    public void unsetValidtimeStartEnable() {
        // The value field is left as it was. After setValidtimeStartEnable(true) followed by this
        // call, isValidtimeStartEnable() still returns true, while isSetValidtimeStartEnable()
        // returns false and the element is no longer serialized.
        has_ValidtimeStartEnable = false;
    }

    /**
     * Gets the value of the extensionEnable property.
     * 
     */
    public boolean isExtensionEnable() {
        // Serialized as extension_enable, the first element written after the inherited content,
        // and read back in unmarshaller state 2 by eatText9.
        return _ExtensionEnable;
    }

    /**
     * Sets the value of the extensionEnable property.
     * 
     */
    public void setExtensionEnable(boolean value) {
        _ExtensionEnable = value;
        has_ExtensionEnable = true;
    }

    /**
     * Checks whether the extensionEnable property is set or not.
     * 
     */
    public boolean isSetExtensionEnable() {
        return has_ExtensionEnable;
    }

    /**
     * Unsets the extensionEnable property.
     * 
     */
    public void unsetExtensionEnable() {
        // Only the flag changes. A later setExtensionEnable overwrites the value and raises the
        // flag again.
        has_ExtensionEnable = false;
    }

    /**
     * Gets the value of the passwordEnable property.
     * 
     */
    public boolean isPasswordEnable() {
        // Serialized as password_enable, eleventh in serializeBody, and read back in state 32 by
        // eatText8.
        return _PasswordEnable;
    }

    /**
     * Sets the value of the passwordEnable property.
     * 
     */
    public void setPasswordEnable(boolean value) {
        _PasswordEnable = value;
        has_PasswordEnable = true;
    }

    /**
     * Checks whether the passwordEnable property is set or not.
     * 
     */
    public boolean isSetPasswordEnable() {
        return has_PasswordEnable;
    }

    /**
     * Unsets the passwordEnable property.
     * 
     */
    public void unsetPasswordEnable() {
        // Clearing only the flag drops password_enable from the next serializeBody call but keeps
        // the last value readable through isPasswordEnable.
        has_PasswordEnable = false;
    }

    /**
     * Gets the value of the commentEnable property.
     * 
     */
    public boolean isCommentEnable() {
        // Serialized as comment_enable, eighth in serializeBody, and read back in state 23 by
        // eatText3.
        return _CommentEnable;
    }

    /**
     * Sets the value of the commentEnable property.
     * 
     */
    public void setCommentEnable(boolean value) {
        _CommentEnable = value;
        has_CommentEnable = true;
    }

    /**
     * Checks whether the commentEnable property is set or not.
     * 
     */
    public boolean isSetCommentEnable() {
        return has_CommentEnable;
    }

    /**
     * Unsets the commentEnable property.
     * 
     */
    public void unsetCommentEnable() {
        has_CommentEnable = false;
    }

    /**
     * Gets the value of the regstryTimeEnable property.
     * 
     */
    public boolean isRegstryTimeEnable() {
        // Serialized as regstry_time_enable, sixth in serializeBody, and read back in state 17 by
        // eatText4. The element name is spelled the same way as the property.
        return _RegstryTimeEnable;
    }

    /**
     * Sets the value of the regstryTimeEnable property.
     * 
     */
    public void setRegstryTimeEnable(boolean value) {
        _RegstryTimeEnable = value;
        has_RegstryTimeEnable = true;
    }

    /**
     * Checks whether the regstryTimeEnable property is set or not.
     * 
     */
    public boolean isSetRegstryTimeEnable() {
        return has_RegstryTimeEnable;
    }

    /**
     * Unsets the regstryTimeEnable property.
     * 
     */
    public void unsetRegstryTimeEnable() {
        has_RegstryTimeEnable = false;
    }

    /**
     * Gets the value of the roleCdElemEnable property.
     * 
     */
    public boolean isRoleCdElemEnable() {
        // Serialized as RoleCdElem_enable, ninth in serializeBody, and read back in state 26 by
        // eatText12. The element name keeps this capitalisation, and the unmarshaller matches it
        // exactly.
        return _RoleCdElemEnable;
    }

    /**
     * Sets the value of the roleCdElemEnable property.
     * 
     */
    public void setRoleCdElemEnable(boolean value) {
        _RoleCdElemEnable = value;
        has_RoleCdElemEnable = true;
    }

    /**
     * Checks whether the roleCdElemEnable property is set or not.
     * 
     */
    public boolean isSetRoleCdElemEnable() {
        return has_RoleCdElemEnable;
    }

    /**
     * Unsets the roleCdElemEnable property.
     * 
     */
    public void unsetRoleCdElemEnable() {
        // As with the other unset methods, the value stays in _RoleCdElemEnable and only the
        // presence flag goes false.
        has_RoleCdElemEnable = false;
    }

    /**
     * Gets the value of the updateTimeEnable property.
     * 
     */
    public boolean isUpdateTimeEnable() {
        // Serialized as update_time_enable, seventh in serializeBody, and read back in state 20 by
        // eatText7.
        return _UpdateTimeEnable;
    }

    /**
     * Sets the value of the updateTimeEnable property.
     * 
     */
    public void setUpdateTimeEnable(boolean value) {
        _UpdateTimeEnable = value;
        has_UpdateTimeEnable = true;
    }

    /**
     * Checks whether the updateTimeEnable property is set or not.
     * 
     */
    public boolean isSetUpdateTimeEnable() {
        return has_UpdateTimeEnable;
    }

    /**
     * Unsets the updateTimeEnable property.
     * 
     */
    public void unsetUpdateTimeEnable() {
        has_UpdateTimeEnable = false;
    }

    /**
     * Gets the value of the statusEnable property.
     * 
     */
    public boolean isStatusEnable() {
        // Serialized as status_enable, third in serializeBody, and read back in state 8 by
        // eatText1.
        return _StatusEnable;
    }

    /**
     * Sets the value of the statusEnable property.
     * 
     */
    public void setStatusEnable(boolean value) {
        _StatusEnable = value;
        has_StatusEnable = true;
    }

    /**
     * Checks whether the statusEnable property is set or not.
     * 
     */
    public boolean isSetStatusEnable() {
        return has_StatusEnable;
    }

    /**
     * Unsets the statusEnable property.
     * 
     */
    public void unsetStatusEnable() {
        has_StatusEnable = false;
    }

    /**
     * Gets the value of the rootEnable property.
     * 
     */
    public boolean isRootEnable() {
        // Serialized as root_enable, second in serializeBody, and read back in state 5 by
        // eatText10.
        return _RootEnable;
    }

    /**
     * Sets the value of the rootEnable property.
     * 
     */
    public void setRootEnable(boolean value) {
        _RootEnable = value;
        has_RootEnable = true;
    }

    /**
     * Checks whether the rootEnable property is set or not.
     * 
     */
    public boolean isSetRootEnable() {
        return has_RootEnable;
    }

    /**
     * Unsets the rootEnable property.
     * 
     */
    public void unsetRootEnable() {
        has_RootEnable = false;
    }

    /**
     * Gets the value of the attributeElemEnable property.
     * 
     */
    public boolean isAttributeElemEnable() {
        // Serialized as AttributeElem_enable, tenth in serializeBody, and read back in state 29 by
        // eatText6. The capitalised name must match exactly for the unmarshaller to pick it up.
        return _AttributeElemEnable;
    }

    /**
     * Sets the value of the attributeElemEnable property.
     * 
     */
    public void setAttributeElemEnable(boolean value) {
        _AttributeElemEnable = value;
        has_AttributeElemEnable = true;
    }

    /**
     * Checks whether the attributeElemEnable property is set or not.
     * 
     */
    public boolean isSetAttributeElemEnable() {
        return has_AttributeElemEnable;
    }

    /**
     * Unsets the attributeElemEnable property.
     * 
     */
    public void unsetAttributeElemEnable() {
        has_AttributeElemEnable = false;
    }

    /**
     * Gets the value of the subjectdomainNameEnable property.
     * 
     */
    public boolean isSubjectdomainNameEnable() {
        // Serialized as subjectdomain_name_enable, the last element in serializeBody, and read
        // back in state 35 by eatText2. After its end tag the unmarshaller reaches state 37 and
        // returns control to its parent.
        return _SubjectdomainNameEnable;
    }

    /**
     * Sets the value of the subjectdomainNameEnable property.
     * 
     */
    public void setSubjectdomainNameEnable(boolean value) {
        _SubjectdomainNameEnable = value;
        has_SubjectdomainNameEnable = true;
    }

    /**
     * Checks whether the subjectdomainNameEnable property is set or not.
     * 
     */
    public boolean isSetSubjectdomainNameEnable() {
        return has_SubjectdomainNameEnable;
    }

    /**
     * Unsets the subjectdomainNameEnable property.
     * 
     */
    public void unsetSubjectdomainNameEnable() {
        // Only the presence flag is cleared. The stored value survives and is used again if the
        // flag is raised by a later set or by unmarshalling.
        has_SubjectdomainNameEnable = false;
    }

    /**
     * Gets the value of the validtimeEndEnable property.
     * 
     */
    public boolean isValidtimeEndEnable() {
        // Serialized as validtime_end_enable, fifth in serializeBody, and read back in state 14 by
        // eatText11.
        return _ValidtimeEndEnable;
    }

    /**
     * Sets the value of the validtimeEndEnable property.
     * 
     */
    public void setValidtimeEndEnable(boolean value) {
        _ValidtimeEndEnable = value;
        has_ValidtimeEndEnable = true;
    }

    /**
     * Checks whether the validtimeEndEnable property is set or not.
     * 
     */
    public boolean isSetValidtimeEndEnable() {
        return has_ValidtimeEndEnable;
    }

    /**
     * Unsets the validtimeEndEnable property.
     * 
     */
    public void unsetValidtimeEndEnable() {
        // Unsetting here does not reset _ValidtimeEndEnable, so the value can differ from the
        // default false while the property reports as not set.
        has_ValidtimeEndEnable = false;
    }

    /**
     * Each call returns a new handler bound to this instance and starting in state 0. Parsed
     * values land in this object's fields because the handler is an inner class.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PlaceInfoImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The inherited elements come first. The unmarshaller expects the same order, because its
        // state 0 hands off to a PlaceImpl unmarshaller before it looks for any of these elements.
        super.serializeBody(context);
        // Elements appear only for flags whose has_ field is true, in this fixed order: extension,
        // root, status, validtime start, validtime end, regstry time, update time, comment,
        // RoleCdElem, AttributeElem, password, subjectdomain name. This order matches the
        // unmarshaller's state sequence. If one changes without the other, a flag read out of
        // order would be skipped.
        if (has_ExtensionEnable) {
            // Uses the empty namespace URI, which matches the "" URI that the unmarshaller
            // requires for these element names.
            context.startElement("", "extension_enable");
            // No namespace declarations or attributes are written, so both phases are closed at
            // once before the text content.
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printBoolean turns the field into boolean text. The second argument is the
                // property name, passed along with the text.
                context.text(DatatypeConverter.printBoolean(_ExtensionEnable), "ExtensionEnable");
            } catch (Exception e) {
                // A conversion failure is passed to Util.handlePrintConversionException. If that
                // returns, the element is still closed below, so the start and end calls stay
                // balanced.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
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
        if (has_RegstryTimeEnable) {
            context.startElement("", "regstry_time_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_RegstryTimeEnable), "RegstryTimeEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_UpdateTimeEnable) {
            context.startElement("", "update_time_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_UpdateTimeEnable), "UpdateTimeEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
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
        if (has_RoleCdElemEnable) {
            context.startElement("", "RoleCdElem_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_RoleCdElemEnable), "RoleCdElemEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_AttributeElemEnable) {
            context.startElement("", "AttributeElem_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_AttributeElemEnable), "AttributeElemEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_PasswordEnable) {
            context.startElement("", "password_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_PasswordEnable), "PasswordEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_SubjectdomainNameEnable) {
            context.startElement("", "subjectdomain_name_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_SubjectdomainNameEnable), "SubjectdomainNameEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // Adds no attributes, since every property of this class is a child element written in
        // serializeBody.
        super.serializeAttributes(context);
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        // Adds no namespace URIs of its own, since every element here uses the empty URI.
        super.serializeURIs(context);
    }

    public java.lang.Class getPrimaryInterface() {
        // Delegates to the private static helper, so the answer is the same for every instance.
        return PRIMARY_INTERFACE_CLASS();
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is built lazily on the first call and stored in the static field, so later
        // calls skip deserialization.
        if (schemaFragment == null) {
            schemaFragment = (SchemaDeserializer.deserialize(""));
        }
        // Each call gets a new declaration object wrapping the shared grammar.
        return new REDocumentDeclaration(schemaFragment);
    }


    /**
     * Implements a state machine that unmarshals an instance.
     * 
     * At any point of time, this unmarshaller is in one state.
     */
    public class Unmarshaller
        extends jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Creates a handler for the enclosing instance. The two-argument constructor below reuses
         * this one and then overrides the state.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------------------------------------");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            // Assigned after this(context) so that the constructor chain cannot overwrite the
            // chosen start state.
            state = startState;
        }

        public java.lang.Object owner() {
            // Returns the enclosing PlaceInfoImpl, the object whose fields the eatText methods
            // fill.
            return PlaceInfoImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // States follow a fixed pattern. State 0 means nothing has been read yet. For the k-th
            // flag, with k from 0 to 11, state 3k+1 waits for its start tag, 3k+2 for its text and
            // 3k+3 for its end tag. State 37 means all flags are behind. A waiting case that does
            // not match sets the next waiting state and continues the loop, so absent optional
            // elements are skipped within one event.
            do {
                switch (state) {
                    case  0 :
                        // Every element name tested in this case, and the fallback after them,
                        // does the same thing. A PlaceImpl unmarshaller is spawned to read the
                        // inherited content, and this handler resumes in state 1 when control
                        // comes back.
                        if (("extension" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((PlaceImpl) PlaceInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("root" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((PlaceImpl) PlaceInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((PlaceImpl) PlaceInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((PlaceImpl) PlaceInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((PlaceImpl) PlaceInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("status" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((PlaceImpl) PlaceInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("validtime_start" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((PlaceImpl) PlaceInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("validtime_end" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((PlaceImpl) PlaceInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("attr" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((PlaceImpl) PlaceInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("password" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((PlaceImpl) PlaceInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("subjectdomain_name" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((PlaceImpl) PlaceInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // Any other element also starts the inherited-content hand-off, so the
                        // base part is always read before the flags.
                        spawnHandlerFromEnterElement(((PlaceImpl) PlaceInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    case  1 :
                        // Worked trace: in state 1 an element root_enable does not match, so state
                        // becomes 4. The loop repeats, case 4 matches, pushes the attributes and
                        // moves to state 5 to await the text.
                        if (("extension_enable" == ___local)&&("" == ___uri)) {
                            // Attributes pushed here are popped in leaveElement when the matching
                            // end tag arrives, which keeps the context stack balanced.
                            context.pushAttributes(__atts, true);
                            state = 2;
                            return ;
                        }
                        // extension_enable is optional. Moving to state 4 lets the same event be
                        // tried against root_enable.
                        state = 4;
                        continue;
                    case  4 :
                        if (("root_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 5;
                            return ;
                        }
                        state = 7;
                        continue;
                    case  7 :
                        if (("status_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 8;
                            return ;
                        }
                        state = 10;
                        continue;
                    case  10 :
                        if (("validtime_start_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        state = 13;
                        continue;
                    case  13 :
                        if (("validtime_end_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 14;
                            return ;
                        }
                        state = 16;
                        continue;
                    case  16 :
                        if (("regstry_time_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        state = 19;
                        continue;
                    case  19 :
                        if (("update_time_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 20;
                            return ;
                        }
                        state = 22;
                        continue;
                    case  22 :
                        if (("comment_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return ;
                        }
                        state = 25;
                        continue;
                    case  25 :
                        if (("RoleCdElem_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 26;
                            return ;
                        }
                        state = 28;
                        continue;
                    case  28 :
                        if (("AttributeElem_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 29;
                            return ;
                        }
                        state = 31;
                        continue;
                    case  31 :
                        if (("password_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 32;
                            return ;
                        }
                        state = 34;
                        continue;
                    case  34 :
                        if (("subjectdomain_name_enable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 35;
                            return ;
                        }
                        state = 37;
                        continue;
                    case  37 :
                        // All twelve optional elements are behind or absent, so the event is
                        // handed back to the parent together with control. An element that arrives
                        // out of order, such as extension_enable after root_enable, also ends up
                        // here, because the state that would accept it has already been passed.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Reached only when no case applies, such as a start tag while state 2 awaits a
                // flag's text. The event is passed to the base class handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            } while (true);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        // An end tag before any content is still routed through a spawned
                        // PlaceImpl unmarshaller, resuming in state 1, as in enterElement.
                        spawnHandlerFromLeaveElement(((PlaceImpl) PlaceInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        // State 3 is reached only after eatText9 has run. The matching end tag
                        // pops the attributes pushed on entry and moves to root_enable's waiting
                        // state 4.
                        if (("extension_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 4;
                            return ;
                        }
                        // A different end tag leaves the switch and goes to the base handler after
                        // it.
                        break;
                    case  6 :
                        if (("root_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 7;
                            return ;
                        }
                        break;
                    case  9 :
                        if (("status_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 10;
                            return ;
                        }
                        break;
                    case  12 :
                        if (("validtime_start_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 13;
                            return ;
                        }
                        break;
                    case  15 :
                        if (("validtime_end_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 16;
                            return ;
                        }
                        break;
                    case  18 :
                        if (("regstry_time_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 19;
                            return ;
                        }
                        break;
                    case  21 :
                        if (("update_time_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 22;
                            return ;
                        }
                        break;
                    case  24 :
                        if (("comment_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 25;
                            return ;
                        }
                        break;
                    case  27 :
                        if (("RoleCdElem_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 28;
                            return ;
                        }
                        break;
                    case  30 :
                        if (("AttributeElem_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 31;
                            return ;
                        }
                        break;
                    case  33 :
                        if (("password_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 34;
                            return ;
                        }
                        break;
                    case  36 :
                        if (("subjectdomain_name_enable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 37;
                            return ;
                        }
                        break;
                    // An end tag in a waiting state means the remaining optional flags are absent.
                    // The loop walks on through the waiting states to 37 and then hands the event
                    // to the parent. For example, from state 31 it passes 34 and 37 in two
                    // iterations.
                    case  1 :
                        state = 4;
                        continue;
                    case  4 :
                        state = 7;
                        continue;
                    case  7 :
                        state = 10;
                        continue;
                    case  10 :
                        state = 13;
                        continue;
                    case  13 :
                        state = 16;
                        continue;
                    case  16 :
                        state = 19;
                        continue;
                    case  19 :
                        state = 22;
                        continue;
                    case  22 :
                        state = 25;
                        continue;
                    case  25 :
                        state = 28;
                        continue;
                    case  28 :
                        state = 31;
                        continue;
                    case  31 :
                        state = 34;
                        continue;
                    case  34 :
                        state = 37;
                        continue;
                    case  37 :
                        // Hands the end tag back to the parent handler, ending this handler's
                        // part.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                // End tags in text-waiting states such as 2, or mismatched end tags in states like
                // 6, arrive here and go to the base handler.
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    // No flag is stored as an attribute. An attribute therefore either triggers
                    // the PlaceImpl hand-off in state 0 or walks past every waiting state to 37
                    // and goes to the parent.
                    case  0 :
                        spawnHandlerFromEnterAttribute(((PlaceImpl) PlaceInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        state = 4;
                        continue;
                    case  4 :
                        state = 7;
                        continue;
                    case  7 :
                        state = 10;
                        continue;
                    case  10 :
                        state = 13;
                        continue;
                    case  13 :
                        state = 16;
                        continue;
                    case  16 :
                        state = 19;
                        continue;
                    case  19 :
                        state = 22;
                        continue;
                    case  22 :
                        state = 25;
                        continue;
                    case  25 :
                        state = 28;
                        continue;
                    case  28 :
                        state = 31;
                        continue;
                    case  31 :
                        state = 34;
                        continue;
                    case  34 :
                        state = 37;
                        continue;
                    case  37 :
                        // The attribute event goes back to the parent along with control, just as
                        // elements do in state 37.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                // States with no case, such as 2 or 3, send attribute events to the base handler.
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        // Mirrors enterAttribute: state 0 hands off to the PlaceImpl unmarshaller,
                        // waiting states advance to 37, and state 37 returns the event to the
                        // parent.
                        spawnHandlerFromLeaveAttribute(((PlaceImpl) PlaceInfoImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        state = 4;
                        continue;
                    case  4 :
                        state = 7;
                        continue;
                    case  7 :
                        state = 10;
                        continue;
                    case  10 :
                        state = 13;
                        continue;
                    case  13 :
                        state = 16;
                        continue;
                    case  16 :
                        state = 19;
                        continue;
                    case  19 :
                        state = 22;
                        continue;
                    case  22 :
                        state = 25;
                        continue;
                    case  25 :
                        state = 28;
                        continue;
                    case  28 :
                        state = 31;
                        continue;
                    case  31 :
                        state = 34;
                        continue;
                    case  34 :
                        state = 37;
                        continue;
                    case  37 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                // As in enterAttribute, text and end-tag states have no case and reach the base
                // handler here.
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        public void handleText(String value)
            throws SAXException
        {
            // Text is consumed only in the text-waiting states 2, 5, 8 and onward to 35. Each
            // calls the eatText method for its flag and then moves to the state that expects the
            // end tag.
            try {
                do {
                    switch (state) {
                        case  0 :
                            // Text before any content also starts the PlaceImpl hand-off with
                            // state 1 to resume in.
                            spawnHandlerFromText(((PlaceImpl) PlaceInfoImpl.this).new Unmarshaller(context), 1, value);
                            return ;
                        case  1 :
                            // Text in a waiting state means the current optional element is
                            // absent. Waiting states only lead to further waiting states, so the
                            // walk runs on to 37 and hands the text to the parent.
                            state = 4;
                            continue;
                        case  2 :
                            // The eatText numbers do not follow element order. Here state 2 for
                            // extension_enable uses eatText9, and the cases below pair each text
                            // state with its own method.
                            eatText9(value);
                            state = 3;
                            return ;
                        case  4 :
                            state = 7;
                            continue;
                        case  5 :
                            eatText10(value);
                            state = 6;
                            return ;
                        case  7 :
                            state = 10;
                            continue;
                        case  8 :
                            eatText1(value);
                            state = 9;
                            return ;
                        case  10 :
                            state = 13;
                            continue;
                        case  11 :
                            eatText5(value);
                            state = 12;
                            return ;
                        case  13 :
                            state = 16;
                            continue;
                        case  14 :
                            eatText11(value);
                            state = 15;
                            return ;
                        case  16 :
                            state = 19;
                            continue;
                        case  17 :
                            eatText4(value);
                            state = 18;
                            return ;
                        case  19 :
                            state = 22;
                            continue;
                        case  20 :
                            eatText7(value);
                            state = 21;
                            return ;
                        case  22 :
                            state = 25;
                            continue;
                        case  23 :
                            eatText3(value);
                            state = 24;
                            return ;
                        case  25 :
                            state = 28;
                            continue;
                        case  26 :
                            eatText12(value);
                            state = 27;
                            return ;
                        case  28 :
                            state = 31;
                            continue;
                        case  29 :
                            eatText6(value);
                            state = 30;
                            return ;
                        case  31 :
                            state = 34;
                            continue;
                        case  32 :
                            eatText8(value);
                            state = 33;
                            return ;
                        case  34 :
                            state = 37;
                            continue;
                        case  35 :
                            eatText2(value);
                            state = 36;
                            return ;
                        case  37 :
                            // Text after the last flag belongs to the parent and is handed back
                            // along with control.
                            revertToParentFromText(value);
                            return ;
                        default:
                            // Text in any other state, such as 3 while the end tag is awaited, is
                            // dropped without effect.
                            return ;
                    }
                } while (true);
            } catch (RuntimeException e) {
                // A RuntimeException from the state walk or from a spawned handler is passed to
                // handleUnexpectedTextException together with the text being handled.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed first, so text such as " true " parses as true. The has_
                // flag is raised only after the parse returns, so a failing parse leaves both
                // fields as they were.
                _StatusEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_StatusEnable = true;
            } catch (Exception e) {
                // The failure goes to handleParseConversionException. If that returns, handleText
                // still moves on to state 9 and awaits the end tag.
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                // Called in state 35 for subjectdomain_name_enable. It uses the same collapse,
                // parse, then flag order as eatText1.
                _SubjectdomainNameEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_SubjectdomainNameEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
            throws SAXException
        {
            try {
                // Called in state 23 for comment_enable. With text "false", it stores false and
                // marks the property set, so a later serializeBody writes comment_enable again.
                _CommentEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_CommentEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(String value)
            throws SAXException
        {
            try {
                // Called in state 17 for regstry_time_enable. The value field is assigned only if
                // parseBoolean returns.
                _RegstryTimeEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_RegstryTimeEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(String value)
            throws SAXException
        {
            try {
                // Called in state 11 for validtime_start_enable. After it, handleText moves to
                // state 12, where only the matching end tag advances to 13.
                _ValidtimeStartEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_ValidtimeStartEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(String value)
            throws SAXException
        {
            try {
                // Called in state 29 for AttributeElem_enable. A failed parse leaves
                // isSetAttributeElemEnable() as it was before this element.
                _AttributeElemEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_AttributeElemEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText7(String value)
            throws SAXException
        {
            try {
                // Called in state 20 for update_time_enable. The flag is raised after the
                // assignment, so both fields change together or not at all.
                _UpdateTimeEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_UpdateTimeEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText8(String value)
            throws SAXException
        {
            try {
                // Called in state 32 for password_enable. The collapsed text is parsed into the
                // value field, and then presence is recorded.
                _PasswordEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_PasswordEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText9(String value)
            throws SAXException
        {
            try {
                // Called in state 2 for extension_enable, the first flag after the inherited
                // content.
                _ExtensionEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_ExtensionEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText10(String value)
            throws SAXException
        {
            try {
                // Called in state 5 for root_enable. The parsed value replaces any value set
                // earlier through setRootEnable.
                _RootEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_RootEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText11(String value)
            throws SAXException
        {
            try {
                // Called in state 14 for validtime_end_enable. handleText then waits in state 15
                // for the matching end tag.
                _ValidtimeEndEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_ValidtimeEndEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText12(String value)
            throws SAXException
        {
            try {
                // Called in state 26 for RoleCdElem_enable. Like every eatText method, it writes
                // to the enclosing instance's fields, reached through the inner-class link.
                _RoleCdElemEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_RoleCdElemEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}

/*
 * Holds twelve optional boolean flags on top of the person data inherited from PersonImpl, and
 * converts them to and from XML elements in the empty namespace. Each flag is stored as a value
 * field plus a has_ presence field. Setters and XML parsing set both fields; unset clears only the
 * presence field. serializeBody writes the superclass content first and then one text element per
 * present flag, in a fixed order. The inner Unmarshaller is a state machine driven by SAX-style
 * events: it first hands content to PersonImpl's own unmarshaller, then expects the twelve
 * optional elements in that same order, parsing each text into the enclosing object through its
 * eatText methods. createRawValidator builds a grammar once, keeps it in a static field, and wraps
 * it in a new declaration object on every call.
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

import jp.valsarel.base.model.PersonInfo;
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
 * Presence, not the stored value, decides what is serialized. A flag that is explicitly set to
 * false is still written as an element with text false, while an unset flag writes nothing at all.
 */
public class PersonInfoImpl
    extends PersonImpl
    implements PersonInfo, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Kept fixed at 1L. Java serialization therefore accepts streams written before fields were
     * added, and any added boolean field reads back as false.
     */
    private final static long serialVersionUID = 1L;
    /**
     * True once the flag is set through the setter or parsed from validtime_start_enable, and
     * false after unset. serializeBody writes the element only when this is true. Every has_ field
     * below plays the same role for the value field that follows it.
     */
    protected boolean has_ValidtimeStartEnable;
    /**
     * A default false cannot be told apart from an explicit false, which is why the presence field
     * is kept separately. The value survives unset, so reading it afterwards still returns the
     * last value.
     */
    protected boolean _ValidtimeStartEnable;
    /**
     * Maps to extension_enable, the first flag element written and the first one the Unmarshaller
     * looks for, in state 1.
     */
    protected boolean has_ExtensionEnable;
    protected boolean _ExtensionEnable;
    protected boolean has_PasswordEnable;
    protected boolean _PasswordEnable;
    protected boolean has_CommentEnable;
    protected boolean _CommentEnable;
    /**
     * Maps to the element regstry_time_enable. That name string appears in serializeBody,
     * enterElement and leaveElement, and all three copies must change together or round trips stop
     * matching.
     */
    protected boolean has_RegstryTimeEnable;
    protected boolean _RegstryTimeEnable;
    /**
     * Maps to RoleCdElem_enable. Its mixed-case name differs in style from the other element
     * names, and the name comparison is exact, so the case must be kept as written.
     */
    protected boolean has_RoleCdElemEnable;
    protected boolean _RoleCdElemEnable;
    protected boolean has_UpdateTimeEnable;
    protected boolean _UpdateTimeEnable;
    protected boolean has_StatusEnable;
    protected boolean _StatusEnable;
    protected boolean has_RootEnable;
    protected boolean _RootEnable;
    /**
     * Maps to AttributeElem_enable, tenth in the element order, and is read in state 28.
     */
    protected boolean has_AttributeElemEnable;
    protected boolean _AttributeElemEnable;
    protected boolean has_SubjectdomainNameEnable;
    protected boolean _SubjectdomainNameEnable;
    /**
     * Maps to validtime_end_enable, fifth in the element order, and is read in state 13.
     */
    protected boolean has_ValidtimeEndEnable;
    protected boolean _ValidtimeEndEnable;
    public final static Class version = (JAXBVersion.class);

    /**
     * Returns PersonInfo, the same class that getPrimaryInterface returns.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return PersonInfo.class;
    }

    /**
     * Standard constructor
     * 
     */
    public PersonInfoImpl() {        super();
    }

    /**
     * Get the value of the ValidtimeStartEnable property.
     * 
     */
    public boolean isValidtimeStartEnable() {
        // Returns the stored value whether or not the flag is set. Call isSetValidtimeStartEnable
        // first to tell an explicit false from an absent flag.
        return _ValidtimeStartEnable;
    }

    /**
     * Sets the value of the ValidtimeStartEnable property.
     * 
     */
    public void setValidtimeStartEnable(boolean value) {
        // Value and presence are written together, so serializeBody will emit the element. Passing
        // false still counts as set and produces the element with text false.
        this._ValidtimeStartEnable = value;
        has_ValidtimeStartEnable = true;
    }

    /**
     * Check if ValidtimeStartEnable is set.
     * 
     */
    public boolean isSetValidtimeStartEnable() {
        // Reflects only the presence field, which setValidtimeStartEnable, parsed XML text and
        // unsetValidtimeStartEnable change.
        return has_ValidtimeStartEnable;
    }

    /**
     * Unset the value of ValidtimeStartEnable
     * 
     */
    public void unsetValidtimeStartEnable() {
        // Only presence is cleared. After setValidtimeStartEnable(true) followed by this call,
        // isValidtimeStartEnable still returns true, isSetValidtimeStartEnable returns false, and
        // the element is not serialized.
        has_ValidtimeStartEnable = false;
    }

    /**
     * Get the value of the ExtensionEnable property.
     * 
     */
    public boolean isExtensionEnable() {
        return _ExtensionEnable;
    }

    /**
     * Sets the value of the ExtensionEnable property.
     * 
     */
    public void setExtensionEnable(boolean value) {
        this._ExtensionEnable = value;
        // Marks extension_enable as present, so it is written right after the superclass content.
        has_ExtensionEnable = true;
    }

    /**
     * Check if ExtensionEnable is set.
     * 
     */
    public boolean isSetExtensionEnable() {
        return has_ExtensionEnable;
    }

    /**
     * Unset the value of ExtensionEnable
     * 
     */
    public void unsetExtensionEnable() {
        // The stored value stays as it was; only the element is dropped from output.
        has_ExtensionEnable = false;
    }

    /**
     * Get the value of the PasswordEnable property.
     * 
     */
    public boolean isPasswordEnable() {
        return _PasswordEnable;
    }

    /**
     * Sets the value of the PasswordEnable property.
     * 
     */
    public void setPasswordEnable(boolean value) {
        this._PasswordEnable = value;
        // Marks password_enable as present; it is written eleventh, after AttributeElem_enable.
        has_PasswordEnable = true;
    }

    /**
     * Check if PasswordEnable is set.
     * 
     */
    public boolean isSetPasswordEnable() {
        return has_PasswordEnable;
    }

    /**
     * Unset the value of PasswordEnable
     * 
     */
    public void unsetPasswordEnable() {
        // Clears presence only; isPasswordEnable keeps returning the last value.
        has_PasswordEnable = false;
    }

    /**
     * Get the value of the CommentEnable property.
     * 
     */
    public boolean isCommentEnable() {
        return _CommentEnable;
    }

    /**
     * Sets the value of the CommentEnable property.
     * 
     */
    public void setCommentEnable(boolean value) {
        this._CommentEnable = value;
        // Marks comment_enable as present; it is written eighth, after update_time_enable.
        has_CommentEnable = true;
    }

    /**
     * Check if CommentEnable is set.
     * 
     */
    public boolean isSetCommentEnable() {
        return has_CommentEnable;
    }

    /**
     * Unset the value of CommentEnable
     * 
     */
    public void unsetCommentEnable() {
        // Clears presence only; the value field is left untouched.
        has_CommentEnable = false;
    }

    /**
     * Get the value of the RegstryTimeEnable property.
     * 
     */
    public boolean isRegstryTimeEnable() {
        return _RegstryTimeEnable;
    }

    /**
     * Sets the value of the RegstryTimeEnable property.
     * 
     */
    public void setRegstryTimeEnable(boolean value) {
        this._RegstryTimeEnable = value;
        // Marks regstry_time_enable as present; it is written sixth.
        has_RegstryTimeEnable = true;
    }

    /**
     * Check if RegstryTimeEnable is set.
     * 
     */
    public boolean isSetRegstryTimeEnable() {
        return has_RegstryTimeEnable;
    }

    /**
     * Unset the value of RegstryTimeEnable
     * 
     */
    public void unsetRegstryTimeEnable() {
        // Clears presence only, so the element is omitted while isRegstryTimeEnable keeps its last
        // value.
        has_RegstryTimeEnable = false;
    }

    /**
     * Get the value of the RoleCdElemEnable property.
     * 
     */
    public boolean isRoleCdElemEnable() {
        return _RoleCdElemEnable;
    }

    /**
     * Sets the value of the RoleCdElemEnable property.
     * 
     */
    public void setRoleCdElemEnable(boolean value) {
        this._RoleCdElemEnable = value;
        // Marks RoleCdElem_enable as present; it is written ninth.
        has_RoleCdElemEnable = true;
    }

    /**
     * Check if RoleCdElemEnable is set.
     * 
     */
    public boolean isSetRoleCdElemEnable() {
        return has_RoleCdElemEnable;
    }

    /**
     * Unset the value of RoleCdElemEnable
     * 
     */
    public void unsetRoleCdElemEnable() {
        // Clears presence only; the value field is left untouched.
        has_RoleCdElemEnable = false;
    }

    /**
     * Get the value of the UpdateTimeEnable property.
     * 
     */
    public boolean isUpdateTimeEnable() {
        return _UpdateTimeEnable;
    }

    /**
     * Sets the value of the UpdateTimeEnable property.
     * 
     */
    public void setUpdateTimeEnable(boolean value) {
        this._UpdateTimeEnable = value;
        // Marks update_time_enable as present; it is written seventh.
        has_UpdateTimeEnable = true;
    }

    /**
     * Check if UpdateTimeEnable is set.
     * 
     */
    public boolean isSetUpdateTimeEnable() {
        return has_UpdateTimeEnable;
    }

    /**
     * Unset the value of UpdateTimeEnable
     * 
     */
    public void unsetUpdateTimeEnable() {
        // Clears presence only, so the element is omitted from serializeBody output.
        has_UpdateTimeEnable = false;
    }

    /**
     * Get the value of the StatusEnable property.
     * 
     */
    public boolean isStatusEnable() {
        return _StatusEnable;
    }

    /**
     * Sets the value of the StatusEnable property.
     * 
     */
    public void setStatusEnable(boolean value) {
        this._StatusEnable = value;
        // Marks status_enable as present; it is written third, after root_enable.
        has_StatusEnable = true;
    }

    /**
     * Check if StatusEnable is set.
     * 
     */
    public boolean isSetStatusEnable() {
        return has_StatusEnable;
    }

    /**
     * Unset the value of StatusEnable
     * 
     */
    public void unsetStatusEnable() {
        // Clears presence only; isStatusEnable still returns the last value.
        has_StatusEnable = false;
    }

    /**
     * Get the value of the RootEnable property.
     * 
     */
    public boolean isRootEnable() {
        return _RootEnable;
    }

    /**
     * Sets the value of the RootEnable property.
     * 
     */
    public void setRootEnable(boolean value) {
        this._RootEnable = value;
        // Marks root_enable as present; it is written second.
        has_RootEnable = true;
    }

    /**
     * Check if RootEnable is set.
     * 
     */
    public boolean isSetRootEnable() {
        return has_RootEnable;
    }

    /**
     * Unset the value of RootEnable
     * 
     */
    public void unsetRootEnable() {
        // Clears presence only; the value field is left untouched.
        has_RootEnable = false;
    }

    /**
     * Get the value of the AttributeElemEnable property.
     * 
     */
    public boolean isAttributeElemEnable() {
        return _AttributeElemEnable;
    }

    /**
     * Sets the value of the AttributeElemEnable property.
     * 
     */
    public void setAttributeElemEnable(boolean value) {
        this._AttributeElemEnable = value;
        // Marks AttributeElem_enable as present; it is written tenth.
        has_AttributeElemEnable = true;
    }

    /**
     * Check if AttributeElemEnable is set.
     * 
     */
    public boolean isSetAttributeElemEnable() {
        return has_AttributeElemEnable;
    }

    /**
     * Unset the value of AttributeElemEnable
     * 
     */
    public void unsetAttributeElemEnable() {
        // Clears presence only, so the element is omitted while the value remains readable.
        has_AttributeElemEnable = false;
    }

    /**
     * Get the value of the SubjectdomainNameEnable property.
     * 
     */
    public boolean isSubjectdomainNameEnable() {
        return _SubjectdomainNameEnable;
    }

    /**
     * Sets the value of the SubjectdomainNameEnable property.
     * 
     */
    public void setSubjectdomainNameEnable(boolean value) {
        this._SubjectdomainNameEnable = value;
        // Marks subjectdomain_name_enable as present; it is the last flag written.
        has_SubjectdomainNameEnable = true;
    }

    /**
     * Check if SubjectdomainNameEnable is set.
     * 
     */
    public boolean isSetSubjectdomainNameEnable() {
        return has_SubjectdomainNameEnable;
    }

    /**
     * Unset the value of SubjectdomainNameEnable
     * 
     */
    public void unsetSubjectdomainNameEnable() {
        // Clears presence only; the value field is left untouched.
        has_SubjectdomainNameEnable = false;
    }

    /**
     * Get the value of the ValidtimeEndEnable property.
     * 
     */
    public boolean isValidtimeEndEnable() {
        return _ValidtimeEndEnable;
    }

    /**
     * Sets the value of the ValidtimeEndEnable property.
     * 
     */
    public void setValidtimeEndEnable(boolean value) {
        this._ValidtimeEndEnable = value;
        // Marks validtime_end_enable as present; it is written fifth.
        has_ValidtimeEndEnable = true;
    }

    /**
     * Check if ValidtimeEndEnable is set.
     * 
     */
    public boolean isSetValidtimeEndEnable() {
        return has_ValidtimeEndEnable;
    }

    /**
     * Unset the value of ValidtimeEndEnable
     * 
     */
    public void unsetValidtimeEndEnable() {
        // Clears presence only, so the element is omitted while isValidtimeEndEnable keeps its
        // last value.
        has_ValidtimeEndEnable = false;
    }

    /**
     * The returned handler is an inner instance bound to this object. Every value it parses is
     * stored directly into this object's fields rather than into a new one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PersonInfoImpl.Unmarshaller(context);
    }

    /**
     * The output order is the superclass content first, then extension, root, status,
     * validtime_start, validtime_end, regstry_time, update_time, comment, RoleCdElem,
     * AttributeElem, password and subjectdomain_name. The Unmarshaller expects exactly this order,
     * so reordering blocks here without changing its states breaks reading back what was written.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The superclass content must come first, because the Unmarshaller hands all leading
        // elements to PersonImpl's handler before it looks for any flag element.
        super.serializeBody(context);
        // Each block is skipped when its presence flag is false. An object with no flags set
        // therefore adds nothing after the superclass content.
        if (this.has_ExtensionEnable) {
            // The empty namespace URI here matches the empty-URI check the Unmarshaller makes when
            // reading. The same sequence of start, endNamespaceDecls, endAttributes, text and
            // endElement is repeated unchanged for every flag below.
            context.startElement("", "extension_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printBoolean renders the value as true or false. If conversion or writing
                // throws, the exception goes to Util.handlePrintConversionException, and if that
                // returns, endElement below still closes the element.
                context.text(DatatypeConverter.printBoolean(this._ExtensionEnable), "ExtensionEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Second in the order; the Unmarshaller reads it in state 4.
        if (this.has_RootEnable) {
            context.startElement("", "root_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(this._RootEnable), "RootEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Third in the order; the Unmarshaller reads it in state 7.
        if (this.has_StatusEnable) {
            context.startElement("", "status_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(this._StatusEnable), "StatusEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Fourth in the order; the Unmarshaller reads it in state 10.
        if (this.has_ValidtimeStartEnable) {
            context.startElement("", "validtime_start_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(this._ValidtimeStartEnable), "ValidtimeStartEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Fifth in the order; the Unmarshaller reads it in state 13.
        if (this.has_ValidtimeEndEnable) {
            context.startElement("", "validtime_end_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(this._ValidtimeEndEnable), "ValidtimeEndEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Sixth in the order; the Unmarshaller reads it in state 16.
        if (this.has_RegstryTimeEnable) {
            context.startElement("", "regstry_time_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(this._RegstryTimeEnable), "RegstryTimeEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Seventh in the order; the Unmarshaller reads it in state 19.
        if (this.has_UpdateTimeEnable) {
            context.startElement("", "update_time_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(this._UpdateTimeEnable), "UpdateTimeEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Eighth in the order; the Unmarshaller reads it in state 22.
        if (this.has_CommentEnable) {
            context.startElement("", "comment_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(this._CommentEnable), "CommentEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Ninth in the order; the Unmarshaller reads it in state 25.
        if (this.has_RoleCdElemEnable) {
            // This name must match the string compared in enterElement and leaveElement exactly,
            // including its case.
            context.startElement("", "RoleCdElem_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(this._RoleCdElemEnable), "RoleCdElemEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Tenth in the order; the Unmarshaller reads it in state 28.
        if (this.has_AttributeElemEnable) {
            context.startElement("", "AttributeElem_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(this._AttributeElemEnable), "AttributeElemEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Eleventh in the order; the Unmarshaller reads it in state 31.
        if (this.has_PasswordEnable) {
            context.startElement("", "password_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(this._PasswordEnable), "PasswordEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Last in the order; the Unmarshaller reads it in state 34, and after it the handler moves
        // to state 37.
        if (this.has_SubjectdomainNameEnable) {
            context.startElement("", "subjectdomain_name_enable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(this._SubjectdomainNameEnable), "SubjectdomainNameEnable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * This class adds no attributes of its own, so only the superclass's attributes are written.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        super.serializeAttributes(context);
    }

    /**
     * No namespace URIs are declared beyond those the superclass writes.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        super.serializeURIs(context);
    }

    /**
     * Returns PersonInfo as the interface this implementation stands for.
     */
    public Class getPrimaryInterface() {
        return PersonInfo.class;
    }

    /**
     * Built on the first createRawValidator call and then shared by every instance of the class.
     */
    private static Grammar schemaFragment;

    /**
     * The grammar is built only while schemaFragment is null. A new REDocumentDeclaration is
     * returned on every call, so each caller gets its own declaration object over the one shared
     * grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Reads this class's part of the element content through an int state. State 0 means
     * superclass content has not started yet. For k from 0 to 11, state 3k+1 waits for flag
     * element k, 3k+2 is inside that element and waiting for its text, and 3k+3 waits for its end
     * tag. State 37 means all twelve flags are done. For example, status_enable holding true moves
     * through 1, 4, 7, then 8, 9 and 10.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The second argument is passed to the base class unchanged. The starting state is
         * whatever the base class sets, unless the constructor below overrides it.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------------------------------------");
        }

        /**
         * this(context) has to run first so the base class is set up before state is overwritten.
         * The caller can then resume at any state, for example 37 to accept no further flags.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing PersonInfoImpl, the object that the eatText methods write into.
         */
        public Object owner() {
            return PersonInfoImpl.this;
        }

        /**
         * Handles a start tag. In each flag-waiting state, a matching name enters that flag and
         * returns. Any other name skips ahead three states and re-examines the same tag, so absent
         * flags cost no event. In state 37 the tag is passed up to the parent handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Each actionN holds the state number N and is used only as a target assigned to state
            // or passed as a return state.
            int action1 = 1;
            int action4 = 4;
            int action7 = 7;
            int action10 = 10;
            int action13 = 13;
            int action16 = 16;
            int action19 = 19;
            int action22 = 22;
            int action25 = 25;
            int action28 = 28;
            int action31 = 31;
            int action34 = 34;
            int action37 = 37;
            int action2 = 2;
            int action5 = 5;
            int action8 = 8;
            int action11 = 11;
            int action14 = 14;
            int action17 = 17;
            int action20 = 20;
            int action23 = 23;
            int action26 = 26;
            int action29 = 29;
            int action32 = 32;
            int action35 = 35;
            OUTER:
            while (true) {
                switch (state) {
                    // Before any superclass content has been read, every start tag belongs to
                    // PersonImpl.
                    case  0 :
                        if ("extension" == ___local && "" == ___uri) {
                            // The cast selects PersonImpl's own Unmarshaller for this same object
                            // instead of this subclass's. The tag is forwarded to it, and when it
                            // finishes, this handler resumes in state 1 (action1).
                            spawnHandlerFromEnterElement((((PersonImpl) PersonInfoImpl.this).new Unmarshaller(context)), action1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ("root" == ___local && "" == ___uri) {
                            spawnHandlerFromEnterElement((((PersonImpl) PersonInfoImpl.this).new Unmarshaller(context)), action1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ("regstry_time" == ___local && "" == ___uri) {
                            spawnHandlerFromEnterElement((((PersonImpl) PersonInfoImpl.this).new Unmarshaller(context)), action1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ("update_time" == ___local && "" == ___uri) {
                            spawnHandlerFromEnterElement((((PersonImpl) PersonInfoImpl.this).new Unmarshaller(context)), action1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ("comment" == ___local && "" == ___uri) {
                            spawnHandlerFromEnterElement((((PersonImpl) PersonInfoImpl.this).new Unmarshaller(context)), action1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ("status" == ___local && "" == ___uri) {
                            spawnHandlerFromEnterElement((((PersonImpl) PersonInfoImpl.this).new Unmarshaller(context)), action1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ("validtime_start" == ___local && "" == ___uri) {
                            spawnHandlerFromEnterElement((((PersonImpl) PersonInfoImpl.this).new Unmarshaller(context)), action1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ("validtime_end" == ___local && "" == ___uri) {
                            spawnHandlerFromEnterElement((((PersonImpl) PersonInfoImpl.this).new Unmarshaller(context)), action1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ("attr" == ___local && "" == ___uri) {
                            spawnHandlerFromEnterElement((((PersonImpl) PersonInfoImpl.this).new Unmarshaller(context)), action1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ("password" == ___local && "" == ___uri) {
                            spawnHandlerFromEnterElement((((PersonImpl) PersonInfoImpl.this).new Unmarshaller(context)), action1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ("subjectdomain_name" == ___local && "" == ___uri) {
                            spawnHandlerFromEnterElement((((PersonImpl) PersonInfoImpl.this).new Unmarshaller(context)), action1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // general error (probably caused by mixed content)
                        spawnHandlerFromEnterElement((((PersonImpl) PersonInfoImpl.this).new Unmarshaller(context)), action1, ___uri, ___local, ___qname, __atts);
                        return ;
                    // Waiting for extension_enable, the first of the twelve optional flags.
                    case  1 :
                        if ("extension_enable" == ___local && "" == ___uri) {
                            // The attributes are pushed so that the matching popAttributes in
                            // leaveElement state 3 has something to remove; each push has exactly
                            // one pop on the end tag.
                            context.pushAttributes(__atts, true);
                            // State 2 makes handleText route the element's text to eatText7.
                            state = action2;
                            return ;
                        }
                        // The flag is absent, so the handler moves to the next flag slot without
                        // consuming the tag. The continue re-runs the switch with the same tag, so
                        // a chain such as 1, 4, 7 can be walked within one call.
                        state = action4;
                        continue OUTER;
                    // Waiting for root_enable; a match leads to state 5, whose text goes to
                    // eatText11.
                    case  4 :
                        if ("root_enable" == ___local && "" == ___uri) {
                            context.pushAttributes(__atts, true);
                            state = action5;
                            return ;
                        }
                        state = action7;
                        continue OUTER;
                    // Waiting for status_enable; a match leads to state 8, whose text goes to
                    // eatText12.
                    case  7 :
                        if ("status_enable" == ___local && "" == ___uri) {
                            context.pushAttributes(__atts, true);
                            state = action8;
                            return ;
                        }
                        state = action10;
                        continue OUTER;
                    // Waiting for validtime_start_enable; a match leads to state 11, whose text
                    // goes to eatText5.
                    case  10 :
                        if ("validtime_start_enable" == ___local && "" == ___uri) {
                            context.pushAttributes(__atts, true);
                            state = action11;
                            return ;
                        }
                        state = action13;
                        continue OUTER;
                    // Waiting for validtime_end_enable; a match leads to state 14, whose text goes
                    // to eatText1.
                    case  13 :
                        if ("validtime_end_enable" == ___local && "" == ___uri) {
                            context.pushAttributes(__atts, true);
                            state = action14;
                            return ;
                        }
                        state = action16;
                        continue OUTER;
                    // Waiting for regstry_time_enable; a match leads to state 17, whose text goes
                    // to eatText10.
                    case  16 :
                        if ("regstry_time_enable" == ___local && "" == ___uri) {
                            context.pushAttributes(__atts, true);
                            state = action17;
                            return ;
                        }
                        state = action19;
                        continue OUTER;
                    // Waiting for update_time_enable; a match leads to state 20, whose text goes
                    // to eatText9.
                    case  19 :
                        if ("update_time_enable" == ___local && "" == ___uri) {
                            context.pushAttributes(__atts, true);
                            state = action20;
                            return ;
                        }
                        state = action22;
                        continue OUTER;
                    // Waiting for comment_enable; a match leads to state 23, whose text goes to
                    // eatText3.
                    case  22 :
                        if ("comment_enable" == ___local && "" == ___uri) {
                            context.pushAttributes(__atts, true);
                            state = action23;
                            return ;
                        }
                        state = action25;
                        continue OUTER;
                    // Waiting for RoleCdElem_enable; a match leads to state 26, whose text goes to
                    // eatText6.
                    case  25 :
                        if ("RoleCdElem_enable" == ___local && "" == ___uri) {
                            context.pushAttributes(__atts, true);
                            state = action26;
                            return ;
                        }
                        state = action28;
                        continue OUTER;
                    // Waiting for AttributeElem_enable; a match leads to state 29, whose text goes
                    // to eatText8.
                    case  28 :
                        if ("AttributeElem_enable" == ___local && "" == ___uri) {
                            context.pushAttributes(__atts, true);
                            state = action29;
                            return ;
                        }
                        state = action31;
                        continue OUTER;
                    // Waiting for password_enable; a match leads to state 32, whose text goes to
                    // eatText2.
                    case  31 :
                        if ("password_enable" == ___local && "" == ___uri) {
                            context.pushAttributes(__atts, true);
                            state = action32;
                            return ;
                        }
                        state = action34;
                        continue OUTER;
                    // Waiting for subjectdomain_name_enable; a match leads to state 35, whose text
                    // goes to eatText4.
                    case  34 :
                        if ("subjectdomain_name_enable" == ___local && "" == ___uri) {
                            context.pushAttributes(__atts, true);
                            state = action35;
                            return ;
                        }
                        state = action37;
                        continue OUTER;
                    // All flag slots have been passed, so the tag belongs to whatever follows this
                    // object and is handed back to the parent handler.
                    case  37 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // The states inside a flag element, such as 2, 3, 5 and 6, expect no child
                    // element, so the loop is left here.
                    default:
                        break OUTER;
                }
            }
            // Reached only through the default branch, where the tag is passed to the base class
            // implementation.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Handles an end tag. Flag-waiting states skip forward exactly as in enterElement, so an
         * end tag with no flags present walks from 1 up to 37 and reverts to the parent. States
         * 3k+3 close their flag element.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action1 = 1;
            int action4 = 4;
            int action7 = 7;
            int action10 = 10;
            int action13 = 13;
            int action16 = 16;
            int action19 = 19;
            int action22 = 22;
            int action25 = 25;
            int action28 = 28;
            int action31 = 31;
            int action34 = 34;
            int action37 = 37;
            OUTER:
            while (true) {
                switch (state) {
                    // In state 0 even an end tag is forwarded to PersonImpl's handler, which
                    // returns control in state 1.
                    case  0 :
                        // general error (probably caused by mixed content)
                        spawnHandlerFromLeaveElement((((PersonImpl) PersonInfoImpl.this).new Unmarshaller(context)), action1, ___uri, ___local, ___qname);
                        return ;
                    // No flag element is open, so the handler skips to the next slot and
                    // re-examines the end tag.
                    case  1 :
                        state = action4;
                        continue OUTER;
                    // The text of extension_enable has been read; the matching end tag pops the
                    // attributes pushed on entry and moves on to the root_enable slot.
                    case  3 :
                        if ("extension_enable" == ___local && "" == ___uri) {
                            context.popAttributes();
                            state = action4;
                            return ;
                        }
                        // A different end tag leaves the switch, and the break after the switch
                        // then passes the tag to the base class.
                        break;
                    case  4 :
                        state = action7;
                        continue OUTER;
                    // Closes root_enable and moves on to the status_enable slot.
                    case  6 :
                        if ("root_enable" == ___local && "" == ___uri) {
                            context.popAttributes();
                            state = action7;
                            return ;
                        }
                        break;
                    case  7 :
                        state = action10;
                        continue OUTER;
                    // Closes status_enable and moves on to the validtime_start_enable slot.
                    case  9 :
                        if ("status_enable" == ___local && "" == ___uri) {
                            context.popAttributes();
                            state = action10;
                            return ;
                        }
                        break;
                    case  10 :
                        state = action13;
                        continue OUTER;
                    case  12 :
                        if ("validtime_start_enable" == ___local && "" == ___uri) {
                            context.popAttributes();
                            state = action13;
                            return ;
                        }
                        break;
                    case  13 :
                        state = action16;
                        continue OUTER;
                    // Closes validtime_end_enable and moves on to the regstry_time_enable slot.
                    case  15 :
                        if ("validtime_end_enable" == ___local && "" == ___uri) {
                            context.popAttributes();
                            state = action16;
                            return ;
                        }
                        break;
                    case  16 :
                        state = action19;
                        continue OUTER;
                    case  18 :
                        if ("regstry_time_enable" == ___local && "" == ___uri) {
                            context.popAttributes();
                            state = action19;
                            return ;
                        }
                        break;
                    case  19 :
                        state = action22;
                        continue OUTER;
                    case  21 :
                        if ("update_time_enable" == ___local && "" == ___uri) {
                            context.popAttributes();
                            state = action22;
                            return ;
                        }
                        break;
                    case  22 :
                        state = action25;
                        continue OUTER;
                    case  24 :
                        if ("comment_enable" == ___local && "" == ___uri) {
                            context.popAttributes();
                            state = action25;
                            return ;
                        }
                        break;
                    case  25 :
                        state = action28;
                        continue OUTER;
                    // Closes RoleCdElem_enable; the name comparison here must match the string
                    // used in serializeBody.
                    case  27 :
                        if ("RoleCdElem_enable" == ___local && "" == ___uri) {
                            context.popAttributes();
                            state = action28;
                            return ;
                        }
                        break;
                    case  28 :
                        state = action31;
                        continue OUTER;
                    case  30 :
                        if ("AttributeElem_enable" == ___local && "" == ___uri) {
                            context.popAttributes();
                            state = action31;
                            return ;
                        }
                        break;
                    case  31 :
                        state = action34;
                        continue OUTER;
                    case  33 :
                        if ("password_enable" == ___local && "" == ___uri) {
                            context.popAttributes();
                            state = action34;
                            return ;
                        }
                        break;
                    case  34 :
                        state = action37;
                        continue OUTER;
                    // Closes the last flag element, so the next end tag, normally the enclosing
                    // one, reaches state 37.
                    case  36 :
                        if ("subjectdomain_name_enable" == ___local && "" == ___uri) {
                            context.popAttributes();
                            state = action37;
                            return ;
                        }
                        break;
                    // The end tag belongs to the parent element, so control and the tag are handed
                    // back to the parent handler.
                    case  37 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // States 2, 5 and the other text-waiting states land here, for example when a
                    // flag element ends before any text arrives.
                    default:
                        break OUTER;
                }
                // Every case that breaks out of the switch rather than continuing or returning
                // also leaves the loop here.
                break;
            }
            // Used for end tags this state machine did not accept.
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * This class reads no attributes of its own. Each flag-waiting state skips ahead, so an
         * attribute event either goes to PersonImpl in state 0 or is handed to the parent once
         * state 37 is reached.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action1 = 1;
            int action4 = 4;
            int action7 = 7;
            int action10 = 10;
            int action13 = 13;
            int action16 = 16;
            int action19 = 19;
            int action22 = 22;
            int action25 = 25;
            int action28 = 28;
            int action31 = 31;
            int action34 = 34;
            int action37 = 37;
            OUTER:
            while (true) {
                switch (state) {
                    // An attribute seen before the superclass content starts is forwarded to
                    // PersonImpl's handler with return state 1.
                    case  0 :
                        // general error (probably caused by mixed content)
                        spawnHandlerFromEnterAttribute((((PersonImpl) PersonInfoImpl.this).new Unmarshaller(context)), action1, ___uri, ___local, ___qname);
                        return ;
                    // No flag takes attributes, so the event skips to the next slot.
                    case  1 :
                        state = action4;
                        continue OUTER;
                    case  4 :
                        state = action7;
                        continue OUTER;
                    case  7 :
                        state = action10;
                        continue OUTER;
                    case  10 :
                        state = action13;
                        continue OUTER;
                    case  13 :
                        state = action16;
                        continue OUTER;
                    case  16 :
                        state = action19;
                        continue OUTER;
                    case  19 :
                        state = action22;
                        continue OUTER;
                    case  22 :
                        state = action25;
                        continue OUTER;
                    case  25 :
                        state = action28;
                        continue OUTER;
                    case  28 :
                        state = action31;
                        continue OUTER;
                    case  31 :
                        state = action34;
                        continue OUTER;
                    case  34 :
                        state = action37;
                        continue OUTER;
                    // The attribute belongs to the enclosing element's handler.
                    case  37 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // States inside a flag element fall through to the base class implementation.
                    default:
                        break OUTER;
                }
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Follows the same skip chain as enterAttribute, so attribute end events are routed to the
         * same handler that received the matching start.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action1 = 1;
            int action4 = 4;
            int action7 = 7;
            int action10 = 10;
            int action13 = 13;
            int action16 = 16;
            int action19 = 19;
            int action22 = 22;
            int action25 = 25;
            int action28 = 28;
            int action31 = 31;
            int action34 = 34;
            int action37 = 37;
            OUTER:
            while (true) {
                switch (state) {
                    // Forwarded to PersonImpl's handler, mirroring enterAttribute in state 0.
                    case  0 :
                        // general error (probably caused by mixed content)
                        spawnHandlerFromLeaveAttribute((((PersonImpl) PersonInfoImpl.this).new Unmarshaller(context)), action1, ___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        state = action4;
                        continue OUTER;
                    case  4 :
                        state = action7;
                        continue OUTER;
                    case  7 :
                        state = action10;
                        continue OUTER;
                    case  10 :
                        state = action13;
                        continue OUTER;
                    case  13 :
                        state = action16;
                        continue OUTER;
                    case  16 :
                        state = action19;
                        continue OUTER;
                    case  19 :
                        state = action22;
                        continue OUTER;
                    case  22 :
                        state = action25;
                        continue OUTER;
                    case  25 :
                        state = action28;
                        continue OUTER;
                    case  28 :
                        state = action31;
                        continue OUTER;
                    case  31 :
                        state = action34;
                        continue OUTER;
                    case  34 :
                        state = action37;
                        continue OUTER;
                    // Hands the event to the parent once every flag slot has been passed.
                    case  37 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break OUTER;
                }
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in a state 3k+2 is parsed into the matching flag and moves the handler to 3k+3,
         * where it waits for the end tag. The eatText numbers do not follow element order: state 2
         * uses eatText7, 5 uses 11, 8 uses 12, 11 uses 5, 14 uses 1, 17 uses 10, 20 uses 9, 23
         * uses 3, 26 uses 6, 29 uses 8, 32 uses 2 and 35 uses 4.
         */
        public void handleText(String value)
            throws SAXException
        {
            int action1 = 1;
            int action3 = 3;
            int action4 = 4;
            int action6 = 6;
            int action7 = 7;
            int action9 = 9;
            int action10 = 10;
            int action12 = 12;
            int action13 = 13;
            int action15 = 15;
            int action16 = 16;
            int action18 = 18;
            int action19 = 19;
            int action21 = 21;
            int action22 = 22;
            int action24 = 24;
            int action25 = 25;
            int action27 = 27;
            int action28 = 28;
            int action30 = 30;
            int action31 = 31;
            int action33 = 33;
            int action34 = 34;
            int action36 = 36;
            int action37 = 37;
            // A RuntimeException thrown anywhere in routing or parsing is passed to
            // handleUnexpectedTextException together with the text.
            try {
                OUTER:
                while (true) {
                    switch (state) {
                        // Text before any superclass content is forwarded to PersonImpl's handler
                        // with return state 1.
                        case  0 :
                            // general error (probably caused by mixed content)
                            spawnHandlerFromText((((PersonImpl) PersonInfoImpl.this).new Unmarshaller(context)), action1, value);
                            return ;
                        // Text between flag elements is not consumed here; the skip chain carries
                        // it to state 37 and the parent handler.
                        case  1 :
                            state = action4;
                            continue OUTER;
                        // Inside extension_enable, the text is stored and the handler waits in
                        // state 3 for the end tag.
                        case  2 :
                            eatText7(value);
                            state = action3;
                            return ;
                        case  4 :
                            state = action7;
                            continue OUTER;
                        // Inside root_enable, the text is stored and the handler waits in state 6.
                        case  5 :
                            eatText11(value);
                            state = action6;
                            return ;
                        case  7 :
                            state = action10;
                            continue OUTER;
                        case  8 :
                            eatText12(value);
                            state = action9;
                            return ;
                        case  10 :
                            state = action13;
                            continue OUTER;
                        case  11 :
                            eatText5(value);
                            state = action12;
                            return ;
                        case  13 :
                            state = action16;
                            continue OUTER;
                        // Inside validtime_end_enable; eatText1 writes _ValidtimeEndEnable.
                        case  14 :
                            eatText1(value);
                            state = action15;
                            return ;
                        case  16 :
                            state = action19;
                            continue OUTER;
                        case  17 :
                            eatText10(value);
                            state = action18;
                            return ;
                        case  19 :
                            state = action22;
                            continue OUTER;
                        case  20 :
                            eatText9(value);
                            state = action21;
                            return ;
                        case  22 :
                            state = action25;
                            continue OUTER;
                        case  23 :
                            eatText3(value);
                            state = action24;
                            return ;
                        case  25 :
                            state = action28;
                            continue OUTER;
                        // Inside RoleCdElem_enable; eatText6 writes _RoleCdElemEnable.
                        case  26 :
                            eatText6(value);
                            state = action27;
                            return ;
                        case  28 :
                            state = action31;
                            continue OUTER;
                        case  29 :
                            eatText8(value);
                            state = action30;
                            return ;
                        case  31 :
                            state = action34;
                            continue OUTER;
                        case  32 :
                            eatText2(value);
                            state = action33;
                            return ;
                        case  34 :
                            state = action37;
                            continue OUTER;
                        // Inside subjectdomain_name_enable, the last flag; the handler waits in
                        // state 36 for its end tag.
                        case  35 :
                            eatText4(value);
                            state = action36;
                            return ;
                        // With every slot passed, the text belongs to the parent.
                        case  37 :
                            revertToParentFromText(value);
                            return ;
                    }
                    // States with no case here, such as 3 or 36, leave the loop, and the text is
                    // not stored anywhere.
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Whitespace is collapsed before parsing, so text such as a space, then false, then a
         * newline parses as false. The presence flag is set only after the parse returns, so if
         * parsing throws, both fields keep their earlier values and the exception goes to
         * handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _ValidtimeEndEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_ValidtimeEndEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores password_enable text; the value and presence fields change together only when
         * parsing succeeds.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _PasswordEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_PasswordEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores comment_enable text, collapsing whitespace before parsing as eatText1 does.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _CommentEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_CommentEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores subjectdomain_name_enable text; on a parse failure the presence flag stays as it
         * was.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _SubjectdomainNameEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_SubjectdomainNameEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores validtime_start_enable text, reached from state 11.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                _ValidtimeStartEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_ValidtimeStartEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores RoleCdElem_enable text, reached from state 26.
         */
        private void eatText6(String value)
            throws SAXException
        {
            try {
                _RoleCdElemEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_RoleCdElemEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores extension_enable text, reached from state 2.
         */
        private void eatText7(String value)
            throws SAXException
        {
            try {
                _ExtensionEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_ExtensionEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores AttributeElem_enable text, reached from state 29.
         */
        private void eatText8(String value)
            throws SAXException
        {
            try {
                _AttributeElemEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_AttributeElemEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores update_time_enable text, reached from state 20.
         */
        private void eatText9(String value)
            throws SAXException
        {
            try {
                _UpdateTimeEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_UpdateTimeEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores regstry_time_enable text, reached from state 17.
         */
        private void eatText10(String value)
            throws SAXException
        {
            try {
                _RegstryTimeEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_RegstryTimeEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores root_enable text, reached from state 5.
         */
        private void eatText11(String value)
            throws SAXException
        {
            try {
                _RootEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_RootEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores status_enable text, reached from state 8; like the others, it sets presence only
         * after a successful parse.
         */
        private void eatText12(String value)
            throws SAXException
        {
            try {
                _StatusEnable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_StatusEnable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}

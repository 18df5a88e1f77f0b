/*
 * Holds an identification record that adds an optional status code and an optional validity window
 * to the fields inherited from SpecifyImpl, and converts it to and from XML. serializeBody writes
 * the inherited body first. It then writes status, validtime_start and validtime_end child
 * elements, each only when its field is non-null. The nested Unmarshaller is a state machine
 * driven by element, attribute and text callbacks. It first lets a SpecifyImpl handler read the
 * inherited elements, then accepts status, validtime_start and validtime_end in that fixed order
 * before handing control back to the enclosing handler. Throughout, a null field means the
 * matching element is absent.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.datatype.xsd.DateTimeType;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.bind.DatatypeConverter;
import javax.xml.namespace.QName;

import jp.valsarel.base.model.StatusCd;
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

public class IdentificationImpl
    extends jp.valsarel.base.model.impl.SpecifyImpl
    implements jp.valsarel.base.model.Identification, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Fixed serialization id, so serialized instances stay compatible while this value is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Status code child; null means no status element is written, and the unmarshaller leaves it
     * null when the element is skipped.
     */
    protected jp.valsarel.base.model.StatusCd _Status;
    /**
     * End of the validity window, read and written in xsd:dateTime form through DateTimeType; null
     * means no validtime_end element.
     */
    protected Calendar _ValidtimeEnd;
    /**
     * Start of the validity window, handled like _ValidtimeEnd; serializeBody writes it before the
     * end value even though it is declared after it.
     */
    protected Calendar _ValidtimeStart;
    public static final Class version = jp.valsarel.base.model.impl.JAXBVersion.class;
    /**
     * Grammar shared by every instance, filled on the first createRawValidator call and reused
     * after that.
     */
    private static Grammar schemaFragment;
    static Class identificationClass;
    static Class statusCdClass;

    /**
     * Returns the same interface class as getPrimaryInterface.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return jp.valsarel.base.model.Identification.class;
    }

    public jp.valsarel.base.model.StatusCd getStatus() {
        return _Status;
    }

    public void setStatus(jp.valsarel.base.model.StatusCd value) {
        _Status = value;
    }

    /**
     * True exactly when _Status is non-null, which is the same test serializeBody uses to decide
     * whether to write the status element.
     */
    public boolean isSetStatus() {
        if (_Status!= null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clearing the field removes the status element from the next serialization; there is no
     * separate presence flag.
     */
    public void unsetStatus() {
        _Status = null;
    }

    public Calendar getValidtimeEnd() {
        return _ValidtimeEnd;
    }

    public void setValidtimeEnd(Calendar value) {
        _ValidtimeEnd = value;
    }

    /**
     * True exactly when _ValidtimeEnd is non-null; serializeBody writes validtime_end under the
     * same condition.
     */
    public boolean isSetValidtimeEnd() {
        if (_ValidtimeEnd!= null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Setting null is the only way to mark the end time absent, so an unset value and one never
     * parsed look the same.
     */
    public void unsetValidtimeEnd() {
        _ValidtimeEnd = null;
    }

    public Calendar getValidtimeStart() {
        return _ValidtimeStart;
    }

    public void setValidtimeStart(Calendar value) {
        _ValidtimeStart = value;
    }

    /**
     * True exactly when _ValidtimeStart is non-null; serializeBody writes validtime_start under
     * the same condition.
     */
    public boolean isSetValidtimeStart() {
        if (_ValidtimeStart!= null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clearing the field drops validtime_start from the next serialization.
     */
    public void unsetValidtimeStart() {
        _ValidtimeStart = null;
    }

    /**
     * Each call returns a fresh handler bound to this instance, so everything it parses is stored
     * directly in this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new IdentificationImpl.Unmarshaller(context);
    }

    /**
     * The output order is inherited content, then status, then validtime_start, then
     * validtime_end, which is the order the Unmarshaller states 1, 7 and 10 expect, so reordering
     * these blocks would make the output unreadable by this class.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        super.serializeBody(context);
        if (_Status!= null) {
            // Element names are written with an empty namespace URI, which matches the
            // unmarshaller's checks that the incoming URI is the empty literal.
            context.startElement("", "status");
            // The StatusCd child is written in three passes, first its namespace URIs, then its
            // attributes, then its body, and the serializer's endNamespaceDecls, endAttributes and
            // endElement calls must fall between these passes in exactly this order.
            if (_Status instanceof StatusCd) {
                context.childAsURIs(((JAXBObject) _Status), "Status");
            } else {
                if (_Status instanceof StatusCd) {
                    context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                    context.childAsURIs(((JAXBObject) _Status), "Status");
                } else {
                    Util.handleTypeMismatchError(context, this, "Status", _Status);
                }
            }
            // Closes namespace declarations for the status element; it must follow the child's URI
            // pass and come before any attribute is started.
            context.endNamespaceDecls();
            if (_Status instanceof StatusCd) {
                context.childAsAttributes(((JAXBObject) _Status), "Status");
            } else {
                if (_Status instanceof StatusCd) {
                    context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    context.text(DatatypeConverter.printQName(new QName("http://nyx.dip.jp/base/model/codesystem", "StatusCd"), context.getNamespaceContext()), null);
                    context.endAttribute();
                    context.childAsAttributes(((JAXBObject) _Status), "Status");
                } else {
                    Util.handleTypeMismatchError(context, this, "Status", _Status);
                }
            }
            // Closes the start tag of status so that the child's body content can follow.
            context.endAttributes();
            if (_Status instanceof StatusCd) {
                context.childAsBody(((JAXBObject) _Status), "Status");
            } else {
                if (_Status instanceof StatusCd) {
                    context.childAsBody(((JAXBObject) _Status), "Status");
                } else {
                    Util.handleTypeMismatchError(context, this, "Status", _Status);
                }
            }
            context.endElement();
        }
        // The timestamps have no attributes or namespaces, so each one opens its element, closes
        // both header phases at once and writes only text.
        if (_ValidtimeStart!= null) {
            context.startElement("", "validtime_start");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // DateTimeType turns the Calendar into its xsd:dateTime text. A conversion
                // exception is handed to Util.handlePrintConversionException together with this
                // object and the serializer, rather than being thrown here.
                context.text(DateTimeType.theInstance.serializeJavaObject(_ValidtimeStart, null), "ValidtimeStart");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_ValidtimeEnd!= null) {
            context.startElement("", "validtime_end");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // Same conversion as for the start time; a failure here does not stop the
                // endElement call below from running.
                context.text(DateTimeType.theInstance.serializeJavaObject(_ValidtimeEnd, null), "ValidtimeEnd");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * This type adds only child elements, so its attributes come entirely from SpecifyImpl.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        super.serializeAttributes(context);
    }

    /**
     * No namespace URIs are added at this level; the inherited ones are the complete set.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        super.serializeURIs(context);
    }

    public Class getPrimaryInterface() {
        return jp.valsarel.base.model.Identification.class;
    }

    /**
     * The grammar is deserialized only once and cached in the static field. Each call then wraps
     * it in a new REDocumentDeclaration, so separate validators do not share a declaration object.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Handler states: 0 start; 1 after the inherited content; 2 inside the status start tag; 3 and
     * 4 inside and after its xsi:type attribute text; 5 after that attribute closes; 6 after the
     * StatusCd child, waiting for the end of status; 7 expecting validtime_start; 8 and 9 for its
     * text and end tag; 10 expecting validtime_end; 11 and 12 for its text and end tag; 13
     * finished, so events go back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        Class unmarshallerClass;

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------------");
        }

        /**
         * Lets a caller resume parsing at a chosen state instead of the initial one, for example
         * after the inherited content has already been consumed elsewhere.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, which is the object this handler fills in.
         */
        public Object owner() {
            return IdentificationImpl.this;
        }

        /**
         * Branches that set a state and continue LOOP replay the same start tag in the new state;
         * this is how optional elements are skipped. For example, in state 1 a validtime_start tag
         * moves to 7, and state 7 then matches it, pushes its attributes and moves to 8.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
LOOP:
            while (true) {
                switch (state) {
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        break LOOP;
                    case  1 :
                        // The == test compares references, so it only matches when the context
                        // passes interned name strings that equal the literals.
                        if (("status" == ___local)&&("" == ___uri)) {
                            // The attributes of status are kept on the context so that the
                            // xsi:type lookups in state 2 can find them; they are popped again in
                            // state 6 when the status element ends.
                            context.pushAttributes(__atts, false);
                            state = 2;
                            break LOOP;
                        }
                        state = 7;
                        continue LOOP;
                    // Every start tag in state 0, whether or not its name is one of those listed,
                    // takes the same path: a SpecifyImpl handler is spawned and control returns
                    // here in state 1 when it finishes.
                    case  0 :
                        if (("extension" == ___local)&&("" == ___uri)) {
                            // The cast to SpecifyImpl selects the superclass's inner Unmarshaller
                            // on this same object, so the inherited fields are filled in this
                            // instance.
                            spawnHandlerFromEnterElement(((UnmarshallingEventHandler) ((SpecifyImpl) IdentificationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            break LOOP;
                        }
                        if (("root" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((UnmarshallingEventHandler) ((SpecifyImpl) IdentificationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            break LOOP;
                        }
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((UnmarshallingEventHandler) ((SpecifyImpl) IdentificationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            break LOOP;
                        }
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((UnmarshallingEventHandler) ((SpecifyImpl) IdentificationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            break LOOP;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement(((UnmarshallingEventHandler) ((SpecifyImpl) IdentificationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            break LOOP;
                        }
                        spawnHandlerFromEnterElement(((UnmarshallingEventHandler) ((SpecifyImpl) IdentificationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        break LOOP;
                    case  7 :
                        if (("validtime_start" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 8;
                            break LOOP;
                        }
                        state = 10;
                        continue LOOP;
                    case  10 :
                        if (("validtime_end" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            break LOOP;
                        }
                        state = 13;
                        continue LOOP;
                    // Any start tag that arrives after the optional validtime_end belongs to the
                    // enclosing content, so the event is given back to the parent handler
                    // unchanged.
                    case  13 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        break LOOP;
                    // Inside status, any child start tag begins StatusCd content. A StatusCdImpl
                    // child handler is spawned, its result is stored in _Status, and this handler
                    // resumes at state 6.
                    case  2 :
                        if (("extension" == ___local)&&("" == ___uri)) {
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            break LOOP;
                        }
                        if (("root" == ___local)&&("" == ___uri)) {
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            break LOOP;
                        }
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            break LOOP;
                        }
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            break LOOP;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            break LOOP;
                        }
                        if (("version" == ___local)&&("" == ___uri)) {
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            break LOOP;
                        }
                        if (("displayName" == ___local)&&("" == ___uri)) {
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            break LOOP;
                        }
                        if (("qualifier" == ___local)&&("" == ___uri)) {
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            break LOOP;
                        }
                        if (("original_text" == ___local)&&("" == ___uri)) {
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            break LOOP;
                        }
                        if (("translation" == ___local)&&("" == ___uri)) {
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            break LOOP;
                        }
                        // A pending xsi:type attribute on status is consumed before the element is
                        // handled, and the event is then re-sent to the context's current handler
                        // instead of being processed here.
                        int idx_0 = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (idx_0 >= 0) {
                            context.consumeAttribute(idx_0);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            break LOOP;
                        }
                        _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                        break LOOP;
                    // Reached after the xsi:type attribute has closed, so the same dispatch runs
                    // without checking again for that attribute.
                    case  5 :
                        if (("extension" == ___local)&&("" == ___uri)) {
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            break LOOP;
                        }
                        if (("root" == ___local)&&("" == ___uri)) {
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            break LOOP;
                        }
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            break LOOP;
                        }
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            break LOOP;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            break LOOP;
                        }
                        if (("version" == ___local)&&("" == ___uri)) {
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            break LOOP;
                        }
                        if (("displayName" == ___local)&&("" == ___uri)) {
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            break LOOP;
                        }
                        if (("qualifier" == ___local)&&("" == ___uri)) {
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            break LOOP;
                        }
                        if (("original_text" == ___local)&&("" == ___uri)) {
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            break LOOP;
                        }
                        if (("translation" == ___local)&&("" == ___uri)) {
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            break LOOP;
                        }
                        _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname, __atts));
                        break LOOP;
                }
            }
        }

        /**
         * In states 1, 7 and 10 an end tag means the optional element did not appear. For example,
         * an end tag in state 1 walks through 7 and 10 to 13 and then reverts to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
LOOP:
            while (true) {
                switch (state) {
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        break LOOP;
                    case  1 :
                        state = 7;
                        continue LOOP;
                    // Even an end tag that arrives before any inherited element goes through a
                    // SpecifyImpl handler, so that handler also sees empty inherited content.
                    case  0 :
                        spawnHandlerFromLeaveElement(((UnmarshallingEventHandler) ((SpecifyImpl) IdentificationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        break LOOP;
                    case  7 :
                        state = 10;
                        continue LOOP;
                    case  10 :
                        state = 13;
                        continue LOOP;
                    case  13 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        break LOOP;
                    // An empty status element still produces a StatusCdImpl child from the end-tag
                    // event, unless a pending xsi:type attribute is consumed first.
                    case  2 :
                        int idx_1 = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (idx_1 >= 0) {
                            context.consumeAttribute(idx_1);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            break LOOP;
                        }
                        _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromLeaveElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname));
                        break LOOP;
                    case  5 :
                        _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromLeaveElement((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname));
                        break LOOP;
                    // Only the matching end of status pops the attributes pushed in state 1 and
                    // moves on to 7; any other name leaves the switch and goes to the superclass.
                    case  6 :
                        if (("status" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 7;
                            break LOOP;
                        }
                        // Leaves only the switch, not the loop, so the superclass call after the
                        // switch handles the unexpected end tag.
                        break;
                    case  9 :
                        // Only the matching end tag closes validtime_start; the attributes pushed
                        // in state 7 are popped before the handler moves to 10.
                        if (("validtime_start" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 10;
                            break LOOP;
                        }
                        break;
                    case  12 :
                        // Only the matching end tag closes validtime_end; the handler then waits
                        // in state 13 for the parent's next event.
                        if (("validtime_end" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 13;
                            break LOOP;
                        }
                        break;
                }
                // Runs only when state 4, 6, 9 or 12 sees an event it does not expect, and hands
                // that event to the superclass.
                super.leaveElement(___uri, ___local, ___qname);
                break LOOP;
            }
        }

        /**
         * The only attribute recognized directly is xsi:type in state 2, which moves the handler
         * to 3. In that state any other attribute starts StatusCd content, and states 1, 7 and 10
         * skip ahead just as they do for elements.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
LOOP:
            while (true) {
                switch (state) {
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        break LOOP;
                    case  1 :
                        state = 7;
                        continue LOOP;
                    case  0 :
                        spawnHandlerFromEnterAttribute(((UnmarshallingEventHandler) ((SpecifyImpl) IdentificationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        break LOOP;
                    case  7 :
                        state = 10;
                        continue LOOP;
                    case  10 :
                        state = 13;
                        continue LOOP;
                    case  13 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        break LOOP;
                    case  2 :
                        // The namespace is compared by reference like the names, so the incoming
                        // URI string must be the interned literal.
                        if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 3;
                            break LOOP;
                        }
                        _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterAttribute((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname));
                        break LOOP;
                    case  5 :
                        _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromEnterAttribute((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname));
                        break LOOP;
                }
            }
        }

        /**
         * Mirrors enterAttribute: state 4 closes xsi:type and moves to 5, while in state 2 the
         * close of any other attribute goes to a StatusCd child.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
LOOP:
            while (true) {
                switch (state) {
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        break LOOP;
                    case  1 :
                        state = 7;
                        continue LOOP;
                    case  0 :
                        spawnHandlerFromLeaveAttribute(((UnmarshallingEventHandler) ((SpecifyImpl) IdentificationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        break LOOP;
                    case  7 :
                        state = 10;
                        continue LOOP;
                    case  10 :
                        state = 13;
                        continue LOOP;
                    case  13 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        break LOOP;
                    case  2 :
                        int idx_2 = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (idx_2 >= 0) {
                            context.consumeAttribute(idx_2);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            break LOOP;
                        }
                        _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromLeaveAttribute((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname));
                        break LOOP;
                    case  4 :
                        // Only the close of xsi:type moves the handler from 4 to 5; any other
                        // attribute falls through to the superclass.
                        if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 5;
                            break LOOP;
                        }
                        break;
                    case  5 :
                        _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromLeaveAttribute((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, ___uri, ___local, ___qname));
                        break LOOP;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break LOOP;
            }
        }

        /**
         * The default case returns without doing anything, so text in states that expect none is
         * dropped. Any RuntimeException from the branches is passed to
         * handleUnexpectedTextException instead of escaping.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
LOOP:
                while (true) {
                    switch (state) {
                        default:
                            return;
                        case  1 :
                            state = 7;
                            continue LOOP;
                        case  0 :
                            spawnHandlerFromText(((UnmarshallingEventHandler) ((SpecifyImpl) IdentificationImpl.this).new Unmarshaller(context)), 1, value);
                            return;
                        case  7 :
                            state = 10;
                            continue LOOP;
                        case  10 :
                            state = 13;
                            continue LOOP;
                        case  13 :
                            // Text after the last optional element belongs to the parent, so it is
                            // handed back unchanged.
                            revertToParentFromText(value);
                            return;
                        case  2 :
                            int idx_3 = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                            if (idx_3 >= 0) {
                                context.consumeAttribute(idx_3);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromText((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, value));
                            return;
                        // The text of xsi:type is not stored in any field; the handler only moves
                        // to state 4 so that the attribute can close.
                        case  3 :
                            state = 4;
                            return;
                        case  5 :
                            _Status = ((jp.valsarel.base.model.StatusCd) spawnChildFromText((jp.valsarel.base.model.impl.StatusCdImpl.class), 6, value));
                            return;
                        // The text of validtime_start is parsed into _ValidtimeStart, and the
                        // handler then waits for the end tag in state 9.
                        case  8 :
                            eatText2(value);
                            state = 9;
                            return;
                        // The text of validtime_end is parsed into _ValidtimeEnd, and the handler
                        // then waits for the end tag in state 12.
                        case  11 :
                            eatText1(value);
                            state = 12;
                            return;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Fills the end time, while eatText2 fills the start time. The text is
         * whitespace-collapsed first, so surrounding spaces and line breaks around a dateTime do
         * not make the parse fail.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _ValidtimeEnd = ((Calendar) DateTimeType.theInstance.createJavaObject(WhiteSpaceProcessor.collapse(value), null));
            } catch (Exception e) {
                // A parse or cast exception skips the assignment and is reported through
                // handleParseConversionException.
                handleParseConversionException(e);
            }
        }

        /**
         * Fills the start time using the same collapse-then-parse steps as eatText1.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _ValidtimeStart = ((Calendar) DateTimeType.theInstance.createJavaObject(WhiteSpaceProcessor.collapse(value), null));
            } catch (Exception e) {
                // A failure here also skips the assignment, so any earlier value of the field
                // stays in place.
                handleParseConversionException(e);
            }
        }

    }

}

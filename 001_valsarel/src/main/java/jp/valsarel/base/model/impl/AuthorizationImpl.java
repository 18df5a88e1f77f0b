/*
 * Converts an object holding a status code, an activity value and two date-time values to and from
 * XML, on top of the content inherited from SpecifyImpl. The get, set, isSet and unset methods
 * manage four nullable fields, and null always means the element is absent. serializeBody writes
 * the parent content first, then each non-null field as an unqualified child element in the order
 * activity, status, validtime_start, validtime_end. The inner Unmarshaller reads the same sequence
 * through a numbered state machine and writes straight into the enclosing object's fields. Status
 * is handled in both directions by StatusCdImpl, the dates by DateTimeType, and activity by
 * XmlReferenceConverter.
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

import jp.valsarel.base.model.Authorization;
import jp.valsarel.base.model.StatusCd;
import jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.valsarel.base.model.impl.runtime.UnmarshallableObject;
import jp.valsarel.base.model.impl.runtime.UnmarshallingContext;
import jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler;
import jp.valsarel.base.model.impl.runtime.Util;
import jp.valsarel.base.model.impl.runtime.ValidatableObject;
import jp.valsarel.base.model.impl.runtime.XMLSerializable;
import jp.valsarel.base.model.impl.runtime.XMLSerializer;
import jp.valsarel.base.xjc.XmlReference;
import jp.valsarel.base.xjc.XmlReferenceConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Extends SpecifyImpl, so every serialize and unmarshal path runs the parent's part before this
 * class's four optional fields.
 */
public class AuthorizationImpl extends SpecifyImpl implements Authorization, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * A fixed serial version keeps serialized forms compatible only while the fields keep their
     * names and types.
     */
    private final static long serialVersionUID = 1L;
    /**
     * Status code; when it is null no status element is written. After unmarshalling it is the
     * StatusCdImpl built by the child handler.
     */
    protected StatusCd _Status;
    /**
     * Activity value, written and read as text through XmlReferenceConverter.
     */
    protected XmlReference _Activity;
    /**
     * End of validity, printed by DateTimeType and parsed back by DateTimeType after whitespace
     * collapsing.
     */
    protected Calendar _ValidtimeEnd;
    /**
     * Start of validity; it uses the same conversions as the end value but is written before it.
     */
    protected Calendar _ValidtimeStart;
    public final static Class version = (JAXBVersion.class);

    /**
     * Grammar shared by all instances. It stays null until the first createRawValidator call
     * builds it, and later calls reuse it.
     */
    private static Grammar schemaFragment;

    /**
     * Gives the same interface class as getPrimaryInterface, but can be called without an
     * instance.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return(Authorization.class);
    }

    /**
     * Statusを取得します。
     * 
     * @return
     *     {@link jp.valsarel.base.model.StatusCd}
     */
    public StatusCd getStatus() {
        return this._Status;
    }

    /**
     * Statusを設定します。
     * 
     * @param value
     *     {@link jp.valsarel.base.model.StatusCd}
     */
    public void setStatus(StatusCd value) {
        // No check is made here; passing null has the same effect as unsetStatus.
        this._Status = value;
    }

    /**
     * True exactly when a status value is held. After setStatus(null) or unsetStatus it is false,
     * and serializeBody then skips the status element.
     */
    public boolean isSetStatus() {
        if (this._Status!= null) {
            return true;
        } else {
            return false;
        }
    }

    public void unsetStatus() {
        this._Status = null;
    }

    /**
     * Activityを取得します。
     * 
     * @return
     *     {@link jp.valsarel.base.xjc.XmlReference}
     */
    public XmlReference getActivity() {
        return this._Activity;
    }

    /**
     * Activityを設定します。
     * 
     * @param value
     *     {@link jp.valsarel.base.xjc.XmlReference}
     */
    public void setActivity(XmlReference value) {
        this._Activity = value;
    }

    /**
     * Uses the same non-null test that serializeBody applies before it writes the activity
     * element.
     */
    public boolean isSetActivity() {
        if (this._Activity!= null) {
            return true;
        } else {
            return false;
        }
    }

    public void unsetActivity() {
        this._Activity = null;
    }

    /**
     * ValidtimeEndを取得します。
     * 
     * @return
     *     {@link java.util.Calendar}
     */
    public Calendar getValidtimeEnd() {
        return this._ValidtimeEnd;
    }

    /**
     * ValidtimeEndを設定します。
     * 
     * @param value
     *     {@link java.util.Calendar}
     */
    public void setValidtimeEnd(Calendar value) {
        this._ValidtimeEnd = value;
    }

    /**
     * Uses the same null test that serializeBody applies before it writes validtime_end.
     */
    public boolean isSetValidtimeEnd() {
        if (this._ValidtimeEnd!= null) {
            return true;
        } else {
            return false;
        }
    }

    public void unsetValidtimeEnd() {
        this._ValidtimeEnd = null;
    }

    /**
     * ValidtimeStartを取得します。
     * 
     * @return
     *     {@link java.util.Calendar}
     */
    public Calendar getValidtimeStart() {
        return this._ValidtimeStart;
    }

    /**
     * ValidtimeStartを設定します。
     * 
     * @param value
     *     {@link java.util.Calendar}
     */
    public void setValidtimeStart(Calendar value) {
        this._ValidtimeStart = value;
    }

    /**
     * Uses the same null test that serializeBody applies before it writes validtime_start.
     */
    public boolean isSetValidtimeStart() {
        if (this._ValidtimeStart!= null) {
            return true;
        } else {
            return false;
        }
    }

    public void unsetValidtimeStart() {
        this._ValidtimeStart = null;
    }

    /**
     * Each call returns a new handler bound to this instance, so parsed values are stored straight
     * into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AuthorizationImpl.Unmarshaller(context);
    }

    /**
     * Writes elements in the order activity, status, validtime_start, validtime_end, which is the
     * order the Unmarshaller states expect. Reordering these blocks would produce documents this
     * class cannot read back.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Parent content goes first, which matches state 0 of the Unmarshaller: that state hands
        // everything to the parent handler before this class reads its own elements.
        super.serializeBody(context);
        if (this._Activity!= null) {
            // Each simple-content element follows the serializer's phase order: start the element,
            // end namespace declarations, end attributes, write the text, end the element.
            context.startElement("", "activity");
            context.endNamespaceDecls();
            context.endAttributes();
            // Only the text conversion is guarded. If handlePrintConversionException returns
            // instead of throwing, endElement below still runs, so the element stays closed.
            try {
                context.text(XmlReferenceConverter.toString(this._Activity), "Activity");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (this._Status!= null) {
            context.startElement("", "status");
            // The status child is written in three passes, one per serializer phase. Its namespace
            // URIs are written before endNamespaceDecls, its attributes before endAttributes, and
            // its body before endElement. Each pass passes "Status" as the field name.
            if (this._Status instanceof StatusCd) {
                context.childAsURIs(((JAXBObject) this._Status), "Status");
            } else {
                if (this._Status instanceof StatusCd) {
                    // Declares the XML Schema instance namespace here so that the xsi:type
                    // attribute written in the attribute phase below can be printed with a prefix.
                    context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                    context.childAsURIs(((JAXBObject) this._Status), "Status");
                } else {
                    Util.handleTypeMismatchError(context, this, "Status", this._Status);
                }
            }
            context.endNamespaceDecls();
            if (this._Status instanceof StatusCd) {
                context.childAsAttributes(((JAXBObject) this._Status), "Status");
            } else {
                if (this._Status instanceof StatusCd) {
                    // Writes xsi:type naming the StatusCd type in its code-system namespace,
                    // printed as a QName against the serializer's current namespace context.
                    context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    context.text(DatatypeConverter.printQName(new QName("http://nyx.dip.jp/base/model/codesystem", "StatusCd"), context.getNamespaceContext()), null);
                    context.endAttribute();
                    context.childAsAttributes(((JAXBObject) this._Status), "Status");
                } else {
                    Util.handleTypeMismatchError(context, this, "Status", this._Status);
                }
            }
            // After this call no more attributes can be added. That is why childAsAttributes runs
            // before it and childAsBody runs after it.
            context.endAttributes();
            if (this._Status instanceof StatusCd) {
                context.childAsBody(((JAXBObject) this._Status), "Status");
            } else {
                if (this._Status instanceof StatusCd) {
                    context.childAsBody(((JAXBObject) this._Status), "Status");
                } else {
                    Util.handleTypeMismatchError(context, this, "Status", this._Status);
                }
            }
            context.endElement();
        }
        // The start date is written before the end date, because the Unmarshaller checks for
        // validtime_end only after it has passed the validtime_start states.
        if (this._ValidtimeStart!= null) {
            context.startElement("", "validtime_start");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DateTimeType.theInstance.serializeJavaObject(this._ValidtimeStart, null), "ValidtimeStart");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (this._ValidtimeEnd!= null) {
            context.startElement("", "validtime_end");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DateTimeType.theInstance.serializeJavaObject(this._ValidtimeEnd, null), "ValidtimeEnd");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Adds no attributes of its own; every attribute comes from the parent.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        super.serializeAttributes(context);
    }

    /**
     * Declares no namespace URIs beyond the parent's. The status child's URIs are written inside
     * its own element by serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        super.serializeURIs(context);
    }

    /**
     * Always returns Authorization, the interface that the runtime associates with this
     * implementation.
     */
    public Class getPrimaryInterface() {
        return(Authorization.class);
    }

    /**
     * Builds the grammar at most once per loaded class. Each call then wraps the cached grammar in
     * a new REDocumentDeclaration, so every caller gets its own validator over the shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * The handler walks numbered states. State 0 delegates to the parent handler. States 1 to 3
     * read activity, 4 to 6 and 14 to 16 read status, 7 to 9 read validtime_start, and 10 to 12
     * read validtime_end. State 13 hands control back to the handler that spawned this one. Each
     * optional element has a check state that moves on when its start tag is absent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------------");
        }

        /**
         * Starts the handler in a given state. The number must be one of the states handled by the
         * switches below; otherwise every event falls through to the superclass methods.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing object, which receives every parsed value.
         */
        public Object owner() {
            return(AuthorizationImpl.this);
        }

        /**
         * Element names are compared with ==, so the names passed in must be the same interned
         * String instances as the literals; an equal but distinct String matches no branch.
         */
        @SuppressWarnings("unused")
        public void enterElement(final String __uri, final String __local, final String __qname, final Attributes __atts)
            throws SAXException
        {
            // Check states set a new state and use continue outer to run the switch again with the
            // same event. This is how an absent optional element is skipped without consuming the
            // event.
            outer:
            while (true) {
                switch (state) {
                    // In state 0 every start tag goes to the parent SpecifyImpl handler, whichever
                    // branch matches. All branches make the same call, and 1 is the state to
                    // resume in once that handler returns.
                    case  0 :
                        if (("extension" == __local)&&("" == __uri)) {
                            spawnHandlerFromEnterElement((((SpecifyImpl) AuthorizationImpl.this).new Unmarshaller(context)),  1, __uri, __local, __qname, __atts);
                        } else {
                            if (("root" == __local)&&("" == __uri)) {
                                spawnHandlerFromEnterElement((((SpecifyImpl) AuthorizationImpl.this).new Unmarshaller(context)),  1, __uri, __local, __qname, __atts);
                            } else {
                                if (("regstry_time" == __local)&&("" == __uri)) {
                                    spawnHandlerFromEnterElement((((SpecifyImpl) AuthorizationImpl.this).new Unmarshaller(context)),  1, __uri, __local, __qname, __atts);
                                } else {
                                    if (("update_time" == __local)&&("" == __uri)) {
                                        spawnHandlerFromEnterElement((((SpecifyImpl) AuthorizationImpl.this).new Unmarshaller(context)),  1, __uri, __local, __qname, __atts);
                                    } else {
                                        if (("comment" == __local)&&("" == __uri)) {
                                            spawnHandlerFromEnterElement((((SpecifyImpl) AuthorizationImpl.this).new Unmarshaller(context)),  1, __uri, __local, __qname, __atts);
                                        } else {
                                            spawnHandlerFromEnterElement((((SpecifyImpl) AuthorizationImpl.this).new Unmarshaller(context)),  1, __uri, __local, __qname, __atts);
                                        }
                                    }
                                }
                            }
                        }
                        return ;
                    case  1 :
                        // The activity tag leads to state 2, where its text is read. Any other tag
                        // means activity is absent, so the handler moves to the status check.
                        if (("activity" == __local)&&("" == __uri)) {
                            context.pushAttributes(__atts, true);state = 2;
                            return ;
                        }
                        state = 4;
                        continue outer;
                    case  4 :
                        // Attributes are pushed here so that a possible xsi:type on status can be
                        // found in state 5 before the child content is handed over.
                        if (("status" == __local)&&("" == __uri)) {
                            context.pushAttributes(__atts, false);state = 5;
                            return ;
                        }
                        state = 7;
                        continue outer;
                    // Inside status, each listed child name starts a StatusCdImpl handler that
                    // returns to state 6, and the object it creates becomes the status value. For
                    // an unlisted name, a pending xsi:type is consumed and the event is sent
                    // again; with no xsi:type, StatusCdImpl is spawned anyway.
                    case  5 :
                        if (("extension" == __local)&&("" == __uri)) {
                            AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                        } else {
                            if (("root" == __local)&&("" == __uri)) {
                                AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                            } else {
                                if (("regstry_time" == __local)&&("" == __uri)) {
                                    AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                                } else {
                                    if (("update_time" == __local)&&("" == __uri)) {
                                        AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                                    } else {
                                        if (("comment" == __local)&&("" == __uri)) {
                                            AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                                        } else {
                                            if (("version" == __local)&&("" == __uri)) {
                                                AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                                            } else {
                                                if (("displayName" == __local)&&("" == __uri)) {
                                                    AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                                                } else {
                                                    if (("qualifier" == __local)&&("" == __uri)) {
                                                        AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                                                    } else {
                                                        if (("original_text" == __local)&&("" == __uri)) {
                                                            AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                                                        } else {
                                                            if (("translation" == __local)&&("" == __uri)) {
                                                                AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                                                            } else {
                                                                // An index of 0 or more means xsi:type is present
                                                                // among the attributes pushed for status.
                                                                int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                                                                if (idx >= 0) {
                                                                    context.consumeAttribute(idx);
                                                                    // Once xsi:type is consumed, the same start tag is
                                                                    // dispatched again to whichever handler the context
                                                                    // now holds as current.
                                                                    context.getCurrentHandler().enterElement(__uri, __local, __qname, __atts);
                                                                } else {
                                                                    AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        return ;
                    case  7 :
                        // validtime_start is optional; if its tag is missing, the same event moves
                        // on to the validtime_end check.
                        if (("validtime_start" == __local)&&("" == __uri)) {
                            context.pushAttributes(__atts, true);state = 8;
                            return ;
                        }
                        state = 10;
                        continue outer;
                    case  10 :
                        // validtime_end is the last optional element; if it is missing, state 13
                        // passes the event back to the parent handler.
                        if (("validtime_end" == __local)&&("" == __uri)) {
                            context.pushAttributes(__atts, true);state = 11;
                            return ;
                        }
                        state = 13;
                        continue outer;
                    // State 16 is reached after xsi:type on status has been read and closed. Every
                    // branch then spawns StatusCdImpl with return state 6, with no further
                    // xsi:type check.
                    case  16 :
                        if (("extension" == __local)&&("" == __uri)) {
                            AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                        } else {
                            if (("root" == __local)&&("" == __uri)) {
                                AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                            } else {
                                if (("regstry_time" == __local)&&("" == __uri)) {
                                    AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                                } else {
                                    if (("update_time" == __local)&&("" == __uri)) {
                                        AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                                    } else {
                                        if (("comment" == __local)&&("" == __uri)) {
                                            AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                                        } else {
                                            if (("version" == __local)&&("" == __uri)) {
                                                AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                                            } else {
                                                if (("displayName" == __local)&&("" == __uri)) {
                                                    AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                                                } else {
                                                    if (("qualifier" == __local)&&("" == __uri)) {
                                                        AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                                                    } else {
                                                        if (("original_text" == __local)&&("" == __uri)) {
                                                            AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                                                        } else {
                                                            if (("translation" == __local)&&("" == __uri)) {
                                                                AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                                                            } else {
                                                                AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterElement((StatusCdImpl.class),  6, __uri, __local, __qname, __atts));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        return ;
                    // Final state: the event belongs after this object's content, so it is
                    // returned to the handler that spawned this one.
                    case  13 :
                        revertToParentFromEnterElement(__uri, __local, __qname, __atts);
                        return ;
                }
                // Reached by states that have no start-tag case (2, 3, 6, 8, 9, 11, 12, 14 and
                // 15); the superclass decides what an unexpected start tag does.
                super.enterElement(__uri, __local, __qname, __atts);
                break;
            }
        }

        /**
         * End tags close activity in state 3, status in 6, validtime_start in 9 and validtime_end
         * in 12. Each one pops the attributes pushed by its start tag and moves on to the next
         * check state.
         */
        @SuppressWarnings("unused")
        public void leaveElement(final String __uri, final String __local, final String __qname)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    // An end tag in state 0 means no content came at all; it is still handed to
                    // the parent handler, which resumes in state 1.
                    case  0 :
                        spawnHandlerFromLeaveElement((((SpecifyImpl) AuthorizationImpl.this).new Unmarshaller(context)),  1, __uri, __local, __qname);
                        return ;
                    // The check states 1, 4, 7 and 10 pass an end tag along. If every optional
                    // element is absent, the tag reaches state 13 and goes back to the parent.
                    case  1 :
                        state = 4;
                        continue outer;
                    // The end tag must be activity in no namespace; any other tag breaks out of
                    // the loop and goes to the superclass.
                    case  3 :
                        if (("activity" == __local)&&("" == __uri)) {
                            context.popAttributes();state = 4;
                            return ;
                        }
                        break ;
                    case  4 :
                        state = 7;
                        continue outer;
                    // An end tag directly inside status, meaning an empty status element, still
                    // creates a StatusCdImpl unless xsi:type is pending. If it is pending, it is
                    // consumed and the tag is sent again.
                    case  5 :
                        int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(__uri, __local, __qname);
                        } else {
                            AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromLeaveElement((StatusCdImpl.class),  6, __uri, __local, __qname));
                        }
                        return ;
                    case  6 :
                        if (("status" == __local)&&("" == __uri)) {
                            context.popAttributes();state = 7;
                            return ;
                        }
                        break ;
                    case  7 :
                        state = 10;
                        continue outer;
                    case  9 :
                        if (("validtime_start" == __local)&&("" == __uri)) {
                            context.popAttributes();state = 10;
                            return ;
                        }
                        break ;
                    case  10 :
                        state = 13;
                        continue outer;
                    case  12 :
                        if (("validtime_end" == __local)&&("" == __uri)) {
                            context.popAttributes();state = 13;
                            return ;
                        }
                        break ;
                    // After xsi:type, the status element ends here, and StatusCdImpl is spawned so
                    // that it receives the end tag.
                    case  16 :
                        AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromLeaveElement((StatusCdImpl.class),  6, __uri, __local, __qname));
                        return ;
                    case  13 :
                        revertToParentFromLeaveElement(__uri, __local, __qname);
                        return ;
                }
                // Reached by states 3, 6, 9 or 12 holding the wrong end tag, or by any state that
                // has no end-tag case.
                super.leaveElement(__uri, __local, __qname);
                break;
            }
        }

        /**
         * Attributes are read directly only for status. In state 5, xsi:type is claimed here and
         * moves the handler to 14; any other attribute starts StatusCdImpl with return state 6.
         */
        @SuppressWarnings("unused")
        public void enterAttribute(final String __uri, final String __local, final String __qname)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    // An attribute in state 0 belongs to the parent's content, so it goes to the
                    // SpecifyImpl handler.
                    case  0 :
                        spawnHandlerFromEnterAttribute((((SpecifyImpl) AuthorizationImpl.this).new Unmarshaller(context)),  1, __uri, __local, __qname);
                        return ;
                    case  1 :
                        state = 4;
                        continue outer;
                    case  4 :
                        state = 7;
                        continue outer;
                    case  5 :
                        if (("type" == __local)&&("http://www.w3.org/2001/XMLSchema-instance" == __uri)) {
                            state = 14;
                            return ;
                        }
                        AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterAttribute((StatusCdImpl.class),  6, __uri, __local, __qname));
                        return ;
                    case  7 :
                        state = 10;
                        continue outer;
                    case  10 :
                        state = 13;
                        continue outer;
                    // With xsi:type already read, the next attribute starts the StatusCdImpl
                    // handler.
                    case  16 :
                        AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromEnterAttribute((StatusCdImpl.class),  6, __uri, __local, __qname));
                        return ;
                    case  13 :
                        revertToParentFromEnterAttribute(__uri, __local, __qname);
                        return ;
                }
                super.enterAttribute(__uri, __local, __qname);
                break;
            }
        }

        /**
         * State 15 closes the xsi:type attribute and moves to 16; the remaining cases mirror
         * enterAttribute.
         */
        @SuppressWarnings("unused")
        public void leaveAttribute(final String __uri, final String __local, final String __qname)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        spawnHandlerFromLeaveAttribute((((SpecifyImpl) AuthorizationImpl.this).new Unmarshaller(context)),  1, __uri, __local, __qname);
                        return ;
                    case  1 :
                        state = 4;
                        continue outer;
                    case  4 :
                        state = 7;
                        continue outer;
                    case  5 :
                        int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(__uri, __local, __qname);
                        } else {
                            AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromLeaveAttribute((StatusCdImpl.class),  6, __uri, __local, __qname));
                        }
                        return ;
                    case  7 :
                        state = 10;
                        continue outer;
                    case  10 :
                        state = 13;
                        continue outer;
                    // The xsi:type value was already passed over in state 14. The end of the
                    // attribute moves the handler to 16, where the status child is created for
                    // whatever comes next.
                    case  15 :
                        if (("type" == __local)&&("http://www.w3.org/2001/XMLSchema-instance" == __uri)) {
                            state = 16;
                            return ;
                        }
                        break ;
                    case  16 :
                        AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromLeaveAttribute((StatusCdImpl.class),  6, __uri, __local, __qname));
                        return ;
                    case  13 :
                        revertToParentFromLeaveAttribute(__uri, __local, __qname);
                        return ;
                }
                super.leaveAttribute(__uri, __local, __qname);
                break;
            }
        }

        /**
         * Text is consumed only in states 2, 8 and 11 (element values) and 14 (the xsi:type
         * value). In a state with no case, the loop ends without calling the superclass.
         */
        @SuppressWarnings("unused")
        public void handleText(final String value)
            throws SAXException
        {
            // A RuntimeException from any conversion or handler call below goes to
            // handleUnexpectedTextException together with the text that raised it.
            try {
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            spawnHandlerFromText((((SpecifyImpl) AuthorizationImpl.this).new Unmarshaller(context)),  1, value);
                            return ;
                        case  1 :
                            state = 4;
                            continue outer;
                        // Only one text event is read per element: after it the state is 3, which
                        // has no text case.
                        case  2 :
                            eatText1(value);
                            state = 3;
                            return ;
                        case  4 :
                            state = 7;
                            continue outer;
                        // Text directly inside status: with xsi:type pending, the attribute is
                        // consumed and the text is sent again; otherwise StatusCdImpl is spawned
                        // to take the text.
                        case  5 :
                            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                            } else {
                                AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromText((StatusCdImpl.class),  6, value));
                            }
                            return ;
                        case  7 :
                            state = 10;
                            continue outer;
                        case  8 :
                            eatText2(value);
                            state = 9;
                            return ;
                        case  10 :
                            state = 13;
                            continue outer;
                        case  11 :
                            eatText3(value);
                            state = 12;
                            return ;
                        // The xsi:type text is not stored; the status child is always built as
                        // StatusCdImpl.
                        case  14 :
                            state = 15;
                            return ;
                        case  16 :
                            AuthorizationImpl.this._Status = ((StatusCdImpl) spawnChildFromText((StatusCdImpl.class),  6, value));
                            return ;
                        case  13 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * The assignment runs only when parsing succeeds. On failure,
         * handleParseConversionException is called and _Activity keeps its previous value.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                AuthorizationImpl.this._Activity = XmlReferenceConverter.parseString(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Whitespace is collapsed first: leading and trailing whitespace is dropped, and each
         * inner run becomes one space. DateTimeType then builds the Calendar. On a parse failure
         * _ValidtimeStart keeps its previous value.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                AuthorizationImpl.this._ValidtimeStart = ((Calendar) DateTimeType.theInstance.createJavaObject(WhiteSpaceProcessor.collapse(value), null));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Converts the end value with the same whitespace collapsing and DateTimeType parsing as
         * eatText2. On a parse failure _ValidtimeEnd is left unchanged.
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                AuthorizationImpl.this._ValidtimeEnd = ((Calendar) DateTimeType.theInstance.createJavaObject(WhiteSpaceProcessor.collapse(value), null));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}

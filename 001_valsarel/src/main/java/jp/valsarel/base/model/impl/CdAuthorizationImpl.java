/*
 * Binds an XML authorization record that extends the base authorization with an optional role
 * reference, and converts it to and from XML. The class holds the role in one field; serialization
 * writes the base content first and then a role element when the field is set. Unmarshalling runs
 * a small state machine in the inner handler. It first hands the incoming content to the base
 * class's handler, then accepts at most one unqualified role element whose text is parsed into the
 * field, and finally returns control to its parent handler. The validator schema is loaded lazily
 * and cached in a static field shared by all instances.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.io.Serializable;

import jp.valsarel.base.model.CdAuthorization;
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

public class CdAuthorizationImpl
    extends AuthorizationImpl
    implements CdAuthorization, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private static final long serialVersionUID = 1L;
    /**
     * Null means no role is set; the isSet and unset methods and serializeBody all use this null
     * check.
     */
    protected XmlReference _Role;
    public final static Class version = (JAXBVersion.class);

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return CdAuthorization.class;
    }

    public XmlReference getRole() {
        return _Role;
    }

    public void setRole(XmlReference value) {
        _Role = value;
    }

    public boolean isSetRole() {
        if (_Role!= null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clearing the field makes serializeBody leave out the role element entirely.
     */
    public void unsetRole() {
        _Role = null;
    }

    /**
     * Shared by every instance and filled on the first call to createRawValidator.
     */
    private static Grammar schemaFragment;

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new CdAuthorizationImpl.Unmarshaller(context);
    }

    /**
     * The base content is written before the role element, which is the order the unmarshaller
     * expects on the way back in.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        super.serializeBody(context);
        // The element is opened with an empty namespace and closed with no attributes before its
        // text is written.
        if (_Role!= null) {
            context.startElement("", "role");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text((XmlReferenceConverter.toString(_Role)), "Role");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        super.serializeAttributes(context);
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        super.serializeURIs(context);
    }

    static Class cachedClass0;
    static Class cachedClass1;

    public Class getPrimaryInterface() {
        return CdAuthorization.class;
    }

    @Override
    public DocumentDeclaration createRawValidator() {
        // The deserialized grammar is kept, so later calls only wrap the cached fragment in a new
        // declaration.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((
                ""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 before the base content, 1 after it, 2 inside a role start tag, 3 after the role
     * text, 4 done. For example, base content followed by role text x goes 0 to 1 via the spawned
     * base handler, 1 to 2 on the role start, 2 to 3 when x is parsed into the role field, and 3
     * to 4 on the role end. The next event is then handed back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Lets a handler resume at a given state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        /**
         * The object being filled is the enclosing instance, so parsed values land directly in its
         * fields.
         */
        public Object owner() {
            return CdAuthorizationImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
// Cases that change state and continue re-run the switch on the same event, so the event is
// handled under the new state.
FOR:
            while (true) {
                switch (state) {
                    // Each named base element, and also the fallback below, spawns the base
                    // class's handler and resumes at state 1 once it finishes. The base handler
                    // therefore sees the event whatever element it is.
                    case  0 :
                        // Names are compared with == by reference, so a match needs the passed
                        // strings to be the same instances as these literals.
                        if (("extension" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) CdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("root" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) CdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("regstry_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) CdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("update_time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) CdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) CdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("activity" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) CdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("status" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) CdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("validtime_start" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) CdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("validtime_end" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((AuthorizationImpl) CdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        spawnHandlerFromEnterElement((((AuthorizationImpl) CdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    case  1 :
                        // Only an unqualified role element is accepted here; its attributes are
                        // pushed so the matching end tag can pop them.
                        if (("role" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 2;
                            return ;
                        }
                        // Any other element means no role is present, so the handler moves to the
                        // final state and retries the event there.
                        state = 4;
                        continue FOR;
                    case  4 :
                        // The event belongs to the enclosing content, so it is passed back to the
                        // parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Reached only in states that no case handles, letting the base runtime treat the
                // event.
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
FOR:
            while (true) {
                switch (state) {
                    case  0 :
                        // A closing tag before any base content still starts the base handler, so
                        // empty base content is handled there.
                        spawnHandlerFromLeaveElement((((AuthorizationImpl) CdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        // Leaving the enclosing element right after the base content means the
                        // optional role was absent.
                        state = 4;
                        continue FOR;
                    case  3 :
                        // Ends the role element and undoes the attribute push made when it
                        // started.
                        if (("role" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 4;
                            return ;
                        }
                        break;
                    case  4 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
FOR:
            while (true) {
                switch (state) {
                    // An attribute at the start is also handed to the base handler, which may own
                    // it.
                    case  0 :
                        spawnHandlerFromEnterAttribute((((AuthorizationImpl) CdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    // Attributes are never read into the role, so after the base content they end
                    // this handler's part.
                    case  1 :
                        state = 4;
                        continue FOR;
                    case  4 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
FOR:
            while (true) {
                switch (state) {
                    case  0 :
                        spawnHandlerFromLeaveAttribute((((AuthorizationImpl) CdAuthorizationImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        state = 4;
                        continue FOR;
                    case  4 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            // Runtime errors raised while handling the text are reported through the handler's
            // unexpected-text path.
            try {
FOR:
                while (true) {
                    switch (state) {
                        case  0 :
                            spawnHandlerFromText((((AuthorizationImpl) CdAuthorizationImpl.this).new Unmarshaller(context)), 1, value);
                            return ;
                        case  1 :
                            state = 4;
                            continue FOR;
                        // Text inside the role element is parsed once; the move to state 3 then
                        // waits for the role end tag.
                        case  2 :
                            eatText1(value);
                            state = 3;
                            return ;
                        case  4 :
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
         * Parses the text into a reference and stores it in the enclosing object's role field. If
         * parsing fails, the exception goes to the conversion handler and the field keeps its
         * earlier value.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Role = XmlReferenceConverter.parseString(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}

/*
 * Binds a role code to XML by reusing everything its superclass CodesystemImpl already does,
 * adding no content of its own. Serialization hands every step to the superclass. Unmarshalling
 * runs a two-state handler: in state 0 it passes the first SAX event to a fresh CodesystemImpl
 * handler on the same object, and when that handler finishes in state 1, it passes the next event
 * back to the parent handler. Validation builds a verifier from a schema grammar that is cached in
 * a static field and shared by all instances.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.xml.bind.JAXBObject;

import java.io.Serializable;

import jp.valsarel.base.model.RoleCd;
import jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.valsarel.base.model.impl.runtime.UnmarshallableObject;
import jp.valsarel.base.model.impl.runtime.UnmarshallingContext;
import jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler;
import jp.valsarel.base.model.impl.runtime.ValidatableObject;
import jp.valsarel.base.model.impl.runtime.XMLSerializable;
import jp.valsarel.base.model.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Behaves as CodesystemImpl for content but reports RoleCd as its primary interface, so binding
 * lookups treat it as a RoleCd.
 */
public class RoleCdImpl extends CodesystemImpl implements RoleCd, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    private final static long serialVersionUID = 1;

    public final static java.lang.Class version = (jp.valsarel.base.model.impl.JAXBVersion.class);

    /**
     * Returns the interface this object is bound as, not the implementation class.
     */
    public java.lang.Class getPrimaryInterface() {
        return (jp.valsarel.base.model.RoleCd.class);
    }

    /**
     * Each call returns a new handler tied to this object, so parsed values land on the instance
     * that created it.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new RoleCdImpl.Unmarshaller(context);
    }

    /**
     * Writes exactly the superclass body; the overrides for attributes and URIs below delegate the
     * same way.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        super.serializeBody(context);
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

    /**
     * Stays null until the first validator is requested, then holds the grammar for every later
     * call.
     */
    private static Grammar schemaFragment;

    /**
     * Builds the grammar only on first use; after that each call wraps the cached grammar in a new
     * declaration. Two threads racing here may both deserialize, but each stores an equivalent
     * grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment =
                com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (jp.valsarel.base.model.RoleCd.class);
    }

    /**
     * States: 0 means nothing has been read yet, and 1 means the superclass handler has finished
     * and control returns to the parent. Any other state falls to the base class.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--");
        }

        /**
         * Runs the public constructor first, then overrides the starting state, so a handler can
         * resume mid-content.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        /**
         * Ties the handler to the enclosing instance that will receive the parsed values.
         */
        public Object owner() {
            return RoleCdImpl.this;
        }

        /**
         * The state is read first to pick an action, and the action is carried out afterwards.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int action0 = 0;
            switch (this.state) {
                // Each listed element name sets action 1, and so does the final line for any other
                // name, so in state 0 every element goes to the superclass handler.
                case  0:
                    action0 = 0;
                    if ((("extension" == ___local)&&("" == ___uri))) {
                        action0 = 1;
                        break;
                    }
                    if ((("root" == ___local)&&("" == ___uri))) {
                        action0 = 1;
                        break;
                    }
                    if ((("regstry_time" == ___local)&&("" == ___uri))) {
                        action0 = 1;
                        break;
                    }
                    if ((("update_time" == ___local)&&("" == ___uri))) {
                        action0 = 1;
                        break;
                    }
                    if ((("comment" == ___local)&&("" == ___uri))) {
                        action0 = 1;
                        break;
                    }
                    if ((("version" == ___local)&&("" == ___uri))) {
                        action0 = 1;
                        break;
                    }
                    if ((("displayName" == ___local)&&("" == ___uri))) {
                        action0 = 1;
                        break;
                    }
                    if ((("qualifier" == ___local)&&("" == ___uri))) {
                        action0 = 1;
                        break;
                    }
                    if ((("original_text" == ___local)&&("" == ___uri))) {
                        action0 = 1;
                        break;
                    }
                    if ((("translation" == ___local)&&("" == ___uri))) {
                        action0 = 1;
                        break;
                    }
                    action0 = 1;
                    break;
                // The superclass handler has already finished, so this element belongs to an
                // enclosing type and is handed back up.
                case  1:
                    action0 = 2;
                    break;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return;
            }
            switch (action0) {
                case  0:
                    unexpectedEnterElement(___uri, ___local, ___qname, __atts);
                    break;
                case  1:
                    // The cast selects CodesystemImpl's own inner Unmarshaller, which this class's
                    // Unmarshaller would otherwise shadow. The 1 is the state to resume in once
                    // that handler returns.
                    spawnHandlerFromEnterElement((((CodesystemImpl) RoleCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                    break;
                case  2:
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    break;
            }
        }

        /**
         * Follows the same pattern as element starts: state 0 delegates to the superclass handler
         * and state 1 reverts to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (this.state) {
                case  0:
                    spawnHandlerFromLeaveElement((((CodesystemImpl) RoleCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    break;
                case  1:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
            }
        }

        /**
         * Attributes follow the same two-state delegation, so attribute handling also comes
         * entirely from the superclass.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (this.state) {
                case  0:
                    spawnHandlerFromEnterAttribute((((CodesystemImpl) RoleCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    break;
                case  1:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (this.state) {
                case  0:
                    spawnHandlerFromLeaveAttribute((((CodesystemImpl) RoleCdImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    break;
                case  1:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        /**
         * Text in state 0 is delegated and text in state 1 is passed up. Text in any other state
         * matches no case and is dropped without error.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (this.state) {
                    case  0:
                        spawnHandlerFromText((((CodesystemImpl) RoleCdImpl.this).new Unmarshaller(context)), 1, value);
                        break;
                    case  1:
                        revertToParentFromText(value);
                        break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}

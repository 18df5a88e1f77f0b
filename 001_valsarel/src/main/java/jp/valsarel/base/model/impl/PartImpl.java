/*
 * Holds a part record (position and st strings, an optional entitydata child, role and attr
 * references, and a list of auth references) and converts it to and from XML. Presence is tracked
 * by null for the single-valued fields and by the list's modified flag for auth. serializeBody
 * writes child elements in a fixed order (position, st, EntitydataElem, role, attr, then each auth
 * entry), and the nested Unmarshaller walks that same order as a state machine driven by SAX
 * callbacks, storing text through its eatText helpers and handing entitydata content to spawned
 * child handlers. serializeAttributes and serializeURIs pass through only to an
 * EntitydataElem-typed child. createRawValidator builds a validator over a grammar cached in a
 * static field shared by all instances.
 */
package jp.valsarel.base.model.impl;

import java.io.Serializable;

import jp.valsarel.base.model.Entitydata;
import jp.valsarel.base.model.Part;
import jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;

public class PartImpl
    implements Part, Serializable, com.sun.xml.bind.JAXBObject, jp.valsarel.base.model.impl.runtime.UnmarshallableObject, jp.valsarel.base.model.impl.runtime.XMLSerializable, jp.valsarel.base.model.impl.runtime.ValidatableObject
{

    private final static long serialVersionUID = 1L;
    /**
     * Filled from the text of the attr element through XmlReferenceConverter.parseString and
     * written back with XmlReferenceConverter.toString.
     */
    protected jp.valsarel.base.xjc.XmlReference _Attr;
    /**
     * Holds either an EntitydataElemImpl, when the input had a namespaced EntitydataElem element,
     * or an EntitydataImpl built from bare entitydata content; serializeBody chooses how to write
     * it by checking the runtime type.
     */
    protected Entitydata _EntitydataElem;
    /**
     * Stays null until _getAuth first runs, so code reading the list directly must handle null, as
     * isSetAuth, unsetAuth and the serializers do.
     */
    protected com.sun.xml.bind.util.ListImpl _Auth;
    /**
     * Copied unchanged from the text of the position element; null means the element is absent and
     * nothing is written.
     */
    protected String _Position;
    /**
     * Copied unchanged from the text of the st element; null means absent.
     */
    protected String _St;
    /**
     * Filled from the role element text through XmlReferenceConverter, like _Attr.
     */
    protected jp.valsarel.base.xjc.XmlReference _Role;
    public final static java.lang.Class version = (jp.valsarel.base.model.impl.JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return Part.class;
    }

    /**
     *  Gets the value of the attr property.
     *  
     * @return
     *     possible object is
     *     {@link jp.valsarel.base.xjc.XmlReference}
     *     
     */
    public jp.valsarel.base.xjc.XmlReference getAttr() {
        return _Attr;
    }

    /**
     *  Sets the value of the attr property.
     *  
     * @param value
     *     allowed object is
     *     {@link jp.valsarel.base.xjc.XmlReference}
     *     
     */
    public void setAttr(jp.valsarel.base.xjc.XmlReference value) {
        this._Attr = value;
    }

    /**
     * Presence is tested only by null, so setAttr(null) and unsetAttr() leave the object in the
     * same state.
     */
    public boolean isSetAttr() {
        return(this._Attr!= null);
    }

    public void unsetAttr() {
        this._Attr = null;
    }

    /**
     *  Gets the value of the entitydataElem property.
     *  
     * @return
     *     possible object is
     *     {@link Entitydata}
     *     
     */
    public Entitydata getEntitydataElem() {
        return _EntitydataElem;
    }

    /**
     *  Sets the value of the entitydataElem property.
     *  
     * @param value
     *     allowed object is
     *     {@link Entitydata}
     *     
     */
    public void setEntitydataElem(Entitydata value) {
        this._EntitydataElem = value;
    }

    /**
     * Either child type counts as set; only null counts as unset.
     */
    public boolean isSetEntitydataElem() {
        return(this._EntitydataElem!= null);
    }

    public void unsetEntitydataElem() {
        this._EntitydataElem = null;
    }

    /**
     *  Returns the auth list, creating it on first use.
     */
    protected com.sun.xml.bind.util.ListImpl _getAuth() {
        // Lazy creation means an object with no auth entries never allocates a list unless someone
        // asks for it.
        if (_Auth == null) {
            _Auth = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Auth;
    }

    /**
     * Returns the live list held in _Auth, not a copy, so entries added through it are the ones
     * serializeBody writes.
     */
    public java.util.List getAuth() {
        return this._getAuth();
    }

    public boolean isSetAuth() {
        // A null list reports false without creating one; an existing list reports its modified
        // flag, so a list that exists but was reset by unsetAuth counts as unset.
        return((this._Auth == null)?false:(this._Auth.isModified()));
    }

    public void unsetAuth() {
        // Clearing and resetting the flag keeps the same list object, so a list reference obtained
        // earlier from getAuth stays usable and simply appears empty.
        if (_Auth!= null) {
            _Auth.clear();
            _Auth.setModified(false);
        }
    }

    /**
     *  Gets the value of the position property.
     *  
     * @return
     *     possible object is
     *     {@link String}
     *     
     */
    public String getPosition() {
        return _Position;
    }

    /**
     *  Sets the value of the position property.
     *  
     * @param value
     *     allowed object is
     *     {@link String}
     *     
     */
    public void setPosition(String value) {
        this._Position = value;
    }

    /**
     * Only null counts as unset; an empty string is still set and is written as an empty position
     * element.
     */
    public boolean isSetPosition() {
        return(this._Position!= null);
    }

    public void unsetPosition() {
        this._Position = null;
    }

    /**
     *  Gets the value of the st property.
     *  
     * @return
     *     possible object is
     *     {@link String}
     *     
     */
    public String getSt() {
        return _St;
    }

    /**
     *  Sets the value of the st property.
     *  
     * @param value
     *     allowed object is
     *     {@link String}
     *     
     */
    public void setSt(String value) {
        this._St = value;
    }

    /**
     * Same null-based presence rule as position.
     */
    public boolean isSetSt() {
        return(this._St!= null);
    }

    public void unsetSt() {
        this._St = null;
    }

    /**
     *  Gets the value of the role property.
     *  
     * @return
     *     possible object is
     *     {@link jp.valsarel.base.xjc.XmlReference}
     *     
     */
    public jp.valsarel.base.xjc.XmlReference getRole() {
        return _Role;
    }

    /**
     *  Sets the value of the role property.
     *  
     * @param value
     *     allowed object is
     *     {@link jp.valsarel.base.xjc.XmlReference}
     *     
     */
    public void setRole(jp.valsarel.base.xjc.XmlReference value) {
        this._Role = value;
    }

    /**
     * Same null-based presence rule as attr.
     */
    public boolean isSetRole() {
        return(this._Role!= null);
    }

    public void unsetRole() {
        this._Role = null;
    }

    public jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.valsarel.base.model.impl.runtime.UnmarshallingContext context) {
        // Each call returns a fresh handler bound to this instance, so values parsed by it are
        // stored into this object rather than a new one.
        return new PartImpl.Unmarshaller(context);
    }

    public void serializeBody(jp.valsarel.base.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = ((0 == 0)?0 :0);
        // The auth count is read once before writing, so entries added to the list while
        // serializeBody runs are not written.
        int len = ((_Auth == null)?0 :_Auth.size());
        // Every simple child here is written with the same call order: start the unqualified
        // element, end namespace declarations, end attributes, write the text, end the element.
        if (_Position!= null) {
            context.startElement("", "position");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String)(_Position)), "Position");
            } catch (Exception e) {
                // A conversion failure is reported through the utility with this object as the
                // source, and the method still closes the element afterwards so the output stays
                // balanced.
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // st follows position in the output, matching the order the Unmarshaller expects when
        // reading.
        if (_St!= null) {
            context.startElement("", "st");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String)(_St)), "St");
            } catch (Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // A null child writes nothing, so the entitydata slot is simply skipped.
        if (_EntitydataElem == null) {
        } else {
            if (_EntitydataElem instanceof jp.valsarel.base.model.EntitydataElem) {
                // An EntitydataElem value writes its whole element itself through childAsBody, so
                // no wrapper element is started here.
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _EntitydataElem), "EntitydataElem");
            } else {
                if ((_EntitydataElem instanceof jp.valsarel.base.model.Entitydata)
                    || (_EntitydataElem instanceof jp.valsarel.base.model.Entitydata)) {
                    // Any other Entitydata value has no element of its own, so this object writes
                    // the EntitydataElem wrapper in the entitydata namespace and then asks the
                    // child for its namespace URIs, attributes and body, each in the matching
                    // phase between the wrapper's start and end.
                    context.startElement("http://nyx.dip.jp/base/model/entitydata", "EntitydataElem");
                    if (_EntitydataElem instanceof jp.valsarel.base.model.Entitydata) {
                        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _EntitydataElem), "EntitydataElem");
                    } else {
                        if (_EntitydataElem instanceof jp.valsarel.base.model.Entitydata) {
                            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _EntitydataElem), "EntitydataElem");
                        } else {
                            jp.valsarel.base.model.impl.runtime.Util.handleTypeMismatchError(context, this, "EntitydataElem", _EntitydataElem);
                        }
                    }
                    context.endNamespaceDecls();
                    if (_EntitydataElem instanceof jp.valsarel.base.model.Entitydata) {
                        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _EntitydataElem), "EntitydataElem");
                    } else {
                        if (_EntitydataElem instanceof jp.valsarel.base.model.Entitydata) {
                            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                            context.text(javax.xml.bind.DatatypeConverter.printQName(new javax.xml.namespace.QName("http://nyx.dip.jp/base/model/entitydata", "Entitydata"), context.getNamespaceContext()), null);
                            context.endAttribute();
                            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _EntitydataElem), "EntitydataElem");
                        } else {
                            jp.valsarel.base.model.impl.runtime.Util.handleTypeMismatchError(context, this, "EntitydataElem", _EntitydataElem);
                        }
                    }
                    context.endAttributes();
                    if (_EntitydataElem instanceof jp.valsarel.base.model.Entitydata) {
                        context.childAsBody(((com.sun.xml.bind.JAXBObject) _EntitydataElem), "EntitydataElem");
                    } else {
                        if (_EntitydataElem instanceof jp.valsarel.base.model.Entitydata) {
                            context.childAsBody(((com.sun.xml.bind.JAXBObject) _EntitydataElem), "EntitydataElem");
                        } else {
                            jp.valsarel.base.model.impl.runtime.Util.handleTypeMismatchError(context, this, "EntitydataElem", _EntitydataElem);
                        }
                    }
                    context.endElement();
                } else {
                    // A value that is neither type is passed to handleTypeMismatchError instead of
                    // being written.
                    jp.valsarel.base.model.impl.runtime.Util.handleTypeMismatchError(context, this, "EntitydataElem", _EntitydataElem);
                }
            }
        }
        if (_Role!= null) {
            context.startElement("", "role");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // The reference is turned into text by XmlReferenceConverter.toString before being
                // written as the role element.
                context.text(((String) jp.valsarel.base.xjc.XmlReferenceConverter.toString(_Role)), "Role");
            } catch (Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // attr is written after role, which is the order the Unmarshaller walks when reading.
        if (_Attr!= null) {
            context.startElement("", "attr");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) jp.valsarel.base.xjc.XmlReferenceConverter.toString(_Attr)), "Attr");
            } catch (Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Writes one auth element per list entry; idx only advances inside the get call below, so
        // with three entries the loop runs for idx 0, 1 and 2 and stops when idx equals len.
        while (idx!= len) {
            context.startElement("", "auth");
            int idx_0 = idx;
            try {
                idx_0 += 1;
            } catch (Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int idx_1 = idx;
            try {
                idx_1 += 1;
            } catch (Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            try {
                // An entry that is not an XmlReference fails the cast with a ClassCastException,
                // which this catch routes to handlePrintConversionException; the element is still
                // closed afterwards.
                context.text(((String) jp.valsarel.base.xjc.XmlReferenceConverter.toString(((jp.valsarel.base.xjc.XmlReference) _Auth.get(idx++)))), "Auth");
            } catch (Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Only an EntitydataElem child adds attributes at this level; a bare Entitydata child's
     * attributes are already written inside its wrapper element by serializeBody.
     */
    public void serializeAttributes(jp.valsarel.base.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = ((0 == 0)?0 :0);
        int len = ((_Auth == null)?0 :_Auth.size());
        if (_EntitydataElem == null) {
        } else {
            if (_EntitydataElem instanceof jp.valsarel.base.model.EntitydataElem) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _EntitydataElem), "EntitydataElem");
            } else {
            }
        }
        while (idx!= len) {
            try {
                idx += 1;
            } catch (Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    /**
     * Mirrors serializeAttributes: only an EntitydataElem child contributes namespace URIs here,
     * since a bare Entitydata child's URIs are emitted inside its wrapper in serializeBody.
     */
    public void serializeURIs(jp.valsarel.base.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = ((0 == 0)?0 :0);
        int len = ((_Auth == null)?0 :_Auth.size());
        if (_EntitydataElem == null) {
        } else {
            if (_EntitydataElem instanceof jp.valsarel.base.model.EntitydataElem) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _EntitydataElem), "EntitydataElem");
            } else {
            }
        }
        while (idx!= len) {
            try {
                idx += 1;
            } catch (Exception e) {
                jp.valsarel.base.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    public java.lang.Class getPrimaryInterface() {
        // Reports Part, the interface this class implements, as the type this object stands for.
        return ((java.lang.Class)(Part.class));
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is built on the first call and kept in the static field, so later calls from
        // any PartImpl reuse it and only wrap it in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     *  State machine that fills this object from SAX events.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(jp.valsarel.base.model.impl.runtime.UnmarshallingContext context) {
            super(context, "----------------------");
        }

        /**
         * Lets a handler resume at a given state of the machine instead of the start state set by
         * the other constructor.
         */
        protected Unmarshaller(jp.valsarel.base.model.impl.runtime.UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        public Object owner() {
            // The enclosing PartImpl is the object every eatText helper and spawn call writes
            // into.
            return ((Object) PartImpl.this);
        }

        /**
         * Start tags drive most transitions; states 0, 3, 9, 12 and 15 each expect one optional
         * element and, when the name differs, move to the next slot and re-check, so absent
         * elements are skipped in order.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // The loop with continue lets one start tag pass through several optional slots in a
            // single call; each matching branch returns.
            while (true) {
                switch (state) {
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // After an auth element ends, another auth element repeats the list; any other
                    // start tag ends this part and hands the event back to the parent handler.
                    case  18:
                        if (("auth" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return;
                        } else {
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                    // Reached after an xsi:type attribute has been read; every start tag here,
                    // whether one of the listed names or any other, begins Entitydata content and
                    // spawns an EntitydataImpl child with 8 as its state argument.
                    case  21:
                        if (("hashcode" == ___local)&&("" == ___uri)) {
                            PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        } else {
                            if (("name" == ___local)&&("" == ___uri)) {
                                PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                return ;
                            } else {
                                if (("media" == ___local)&&("" == ___uri)) {
                                    PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                    return ;
                                } else {
                                    if (("encodeddata" == ___local)&&("" == ___uri)) {
                                        PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    } else {
                                        if (("reference" == ___local)&&("" == ___uri)) {
                                            PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                            return ;
                                        } else {
                                            if (("regstry_time" == ___local)&&("" == ___uri)) {
                                                PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                                return ;
                                            } else {
                                                if (("update_time" == ___local)&&("" == ___uri)) {
                                                    PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                                    return ;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Names outside the listed ones reach this line and are handed to the same
                        // kind of child, so the child handler decides whether they are valid.
                        PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside an EntitydataElem wrapper whose attributes were pushed; listed child
                    // names go straight to a new EntitydataImpl, and any other name first checks
                    // for a pending xsi:type attribute.
                    case  7:
                        if (("hashcode" == ___local)&&("" == ___uri)) {
                            PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        } else {
                            if (("name" == ___local)&&("" == ___uri)) {
                                PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                return ;
                            } else {
                                if (("media" == ___local)&&("" == ___uri)) {
                                    PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                    return ;
                                } else {
                                    if (("encodeddata" == ___local)&&("" == ___uri)) {
                                        PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    } else {
                                        if (("reference" == ___local)&&("" == ___uri)) {
                                            PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                            return ;
                                        } else {
                                            if (("regstry_time" == ___local)&&("" == ___uri)) {
                                                PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                                return ;
                                            } else {
                                                if (("update_time" == ___local)&&("" == ___uri)) {
                                                    PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                                    return ;
                                                } else {
                                                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                                                    if (attIdx >= 0) {
                                                        // The xsi:type attribute is consumed and the same
                                                        // start tag is re-sent to the context's current
                                                        // handler instead of being handled here.
                                                        context.consumeAttribute(attIdx);
                                                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                                        return;
                                                    } else {
                                                        PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                                        return ;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    // Start of the sequence; for example, if the first child is role, state moves
                    // 0 to 3 to 6 to 9, matches role there, pushes its attributes and settles at
                    // 10 to await the text.
                    case  0:
                        if (("position" == ___local)&&("" == ___uri)) {
                            // Attributes of each simple element are pushed here and popped by the
                            // matching end tag in leaveElement, so pushes and pops must stay
                            // paired.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return;
                        } else {
                            state = 3;
                            continue ;
                        }
                    case  3:
                        if (("st" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return;
                        } else {
                            state = 6;
                            continue ;
                        }
                    // A namespaced EntitydataElem element is given to a new EntitydataElemImpl
                    // child; the state argument 9 is the slot that follows entitydata in this
                    // machine.
                    case  6:
                        if (("EntitydataElem" == ___local)&&("http://nyx.dip.jp/base/model/entitydata" == ___uri)) {
                            PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataElemImpl) spawnChildFromEnterElement((jp.valsarel.base.model.impl.EntitydataElemImpl.class), 9, ___uri, ___local, ___qname, __atts));
                            return ;
                        } else {
                            if (("EntitydataElem" == ___local)&&("http://nyx.dip.jp/base/model/entitydata" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 7;
                                return;
                            } else {
                                // Anything else means the entitydata slot is empty and the role
                                // slot is tried next.
                                state = 9;
                                continue ;
                            }
                        }
                    case  9:
                        if (("role" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return;
                        } else {
                            state = 12;
                            continue ;
                        }
                    case  12:
                        if (("attr" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return;
                        } else {
                            state = 15;
                            continue ;
                        }
                    // The first auth element is accepted here; later ones are accepted in state
                    // 18.
                    case  15:
                        if (("auth" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return;
                        } else {
                            state = 18;
                            continue ;
                        }
                }
            }
        }

        /**
         * End tags close the element opened in the paired state (2 position, 5 st, 8
         * EntitydataElem, 11 role, 14 attr, 17 auth), popping the attributes pushed on entry and
         * moving to the next slot.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    default:
                        break;
                    case  17:
                        if (("auth" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return;
                        }
                        break;
                    case  11:
                        if (("role" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return;
                        }
                        break;
                    // An end tag right after xsi:type means the Entitydata content is empty; the
                    // child is still created so the field is filled.
                    case  21:
                        PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromLeaveElement((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  7:
                        // Same xsi:type handling as enterElement state 7, applied to the end tag.
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        } else {
                            PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromLeaveElement((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname));
                            return ;
                        }
                    // End tags arriving in a slot state skip past optional elements until a state
                    // that can close or leave the part is reached.
                    case  0:
                        state = 3;
                        continue ;
                    case  3:
                        state = 6;
                        continue ;
                    case  15:
                        state = 18;
                        continue ;
                    case  8:
                        if (("EntitydataElem" == ___local)&&("http://nyx.dip.jp/base/model/entitydata" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return;
                        }
                        break;
                    case  14:
                        if (("attr" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return;
                        }
                        break;
                    case  2:
                        if (("position" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                    case  5:
                        if (("st" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  6:
                        state = 9;
                        continue ;
                    case  9:
                        state = 12;
                        continue ;
                    case  12:
                        state = 15;
                        continue ;
                    // The end of the part itself is handed back to the parent handler.
                    case  18:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                // End tags that match no transition fall through to the superclass handler.
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Attribute starts are only expected inside the EntitydataElem wrapper; in slot states
         * they skip forward, and in state 18 they return control to the parent.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
        	while (true) {
                switch (state) {
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  7:
                        // An xsi:type attribute moves to state 19 to read its value; any other
                        // attribute starts an EntitydataImpl child.
                        if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 19;
                            return;
                        } else {
                            PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromEnterAttribute((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname));
                            return ;
                        }
                    case  18:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  9:
                        state = 12;
                        continue ;
                    // After xsi:type has been read, further attributes belong to the Entitydata
                    // content and go to a new child.
                    case  21:{
                            PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromEnterAttribute((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname));
                            return ;
                    	}
                    case  15:
                        state = 18;
                        continue ;
                    case  0:
                        state = 3;
                        continue ;
                    case  3:
                        state = 6;
                        continue ;
                    case  12:
                        state = 15;
                        continue ;
                    case  6:
                        state = 9;
                        continue ;
                }
            }
        }

        /**
         * Attribute ends follow the same skip-forward pattern; the one that matters closes
         * xsi:type in state 20.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
            	  switch (state) {
                  default:
                      break;
                  case  21:
                      PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromLeaveAttribute((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname));
                      return ;
                  case  9:
                      state = 12;
                      continue ;
                  case  7:{
                		 // Same consume-and-redispatch handling of xsi:type as in the other
                		 // callbacks.
                		 int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
	                        if (attIdx >= 0) {
	                            context.consumeAttribute(attIdx);
	                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
	                            return;
	                        } else {
	                            PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromLeaveAttribute((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, ___uri, ___local, ___qname));
	                            return ;
	                        }
                		}
                  case  12:
                      state = 15;
                      continue ;
                  case  15:
                      state = 18;
                      continue ;
                  case  0:
                      state = 3;
                      continue ;
                  // Closing xsi:type moves to state 21, where the rest of the wrapper's content
                  // becomes an EntitydataImpl child.
                  case  20:
                      if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                          state = 21;
                          return ;
                      }
                      break;
                  case  18:
                      revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                      return;
                  case  3:
                      state = 6;
                      continue ;
                  case  6:
                      state = 9;
                      continue ;
                  }
                  // Attribute ends that match no transition fall through to the superclass
                  // handler.
                  super.leaveAttribute(___uri, ___local, ___qname);
                  return ;
            }
        }

        /**
         * Text fills the field of the element currently open (states 1, 4, 10, 13 and 16) and
         * moves to the state awaiting its end tag; text in slot states skips forward, reaching
         * state 18 and the parent handler if nothing else matches.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        default:
                            // Text in any state not listed is ignored without error.
                            return;
                        case  21:
                            PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromText((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, value));
                            return ;
                        case  18:
                            revertToParentFromText(value);
                            return;
                        case  15:
                            state = 18;
                            continue ;
                        case  3:
                            state = 6;
                            continue ;
                        case  13:
                            eatText2(value);
                            state = 14;
                            return;
                        case  6:
                            state = 9;
                            continue ;
                        case  12:
                            state = 15;
                            continue ;
                        case  0:
                            state = 3;
                            continue ;
                        case  10:
                            eatText3(value);
                            state = 11;
                            return;
                        // The text of the xsi:type attribute is not stored; only the state
                        // advances to 20.
                        case  19:
                            state = 20;
                            return;
                        case  9:
                            state = 12;
                            continue ;
                        case  7:
                            attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                // After consuming xsi:type the text is re-sent to the context's
                                // current handler instead of being stored here.
                                context.getCurrentHandler().text(value);
                                return;
                            } else {
                                PartImpl.this._EntitydataElem = ((jp.valsarel.base.model.impl.EntitydataImpl) spawnChildFromText((jp.valsarel.base.model.impl.EntitydataImpl.class), 8, value));
                                return ;
                            }
                        case  4:
                            eatText4(value);
                            state = 5;
                            return;
                        case  16:
                            eatText1(value);
                            state = 17;
                            return;
                        case  1:
                            eatText5(value);
                            state = 2;
                            return;
                    }
                }
            } catch (RuntimeException e) {
                // Runtime failures while handling text are reported through
                // handleUnexpectedTextException instead of escaping the SAX callback.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Each auth element appends one entry, so entries keep document order; the list is created
         * on the first entry through _getAuth.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                PartImpl.this._getAuth().add(jp.valsarel.base.xjc.XmlReferenceConverter.parseString(value));
            } catch (Exception e) {
                // A value that XmlReferenceConverter cannot parse is reported through
                // handleParseConversionException and no entry is added.
                handleParseConversionException(e);
            }
        }

        /**
         * Parses attr text into an XmlReference; on failure the field keeps its earlier value and
         * the error is reported.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                PartImpl.this._Attr = jp.valsarel.base.xjc.XmlReferenceConverter.parseString(((java.lang.String) value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses role text the same way as attr.
         */
        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                PartImpl.this._Role = jp.valsarel.base.xjc.XmlReferenceConverter.parseString(((java.lang.String) value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * st text is stored as given, with no conversion.
         */
        private void eatText4(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                PartImpl.this._St = ((java.lang.String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * position text is stored as given, with no conversion.
         */
        private void eatText5(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                PartImpl.this._Position = ((java.lang.String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}

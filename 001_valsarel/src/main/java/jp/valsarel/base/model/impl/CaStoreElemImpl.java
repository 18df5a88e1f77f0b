/*
 * Wraps a CaStore value as the XML element CaStoreElem in the pkg namespace and forwards each
 * property accessor to that held value. serializeBody writes the element in three passes over the
 * held object: namespace URIs, then attributes, then body content, with each pass closed by the
 * serializer's end call before the next starts. The inner Unmarshaller is a state machine fed
 * SAX-style events. It accepts the CaStoreElem start tag, hands a ca_name child to a new
 * CaStoreImpl that becomes the held value, and returns control to its parent after the closing
 * tag. Validation builds a document declaration from a grammar that is loaded on first use and
 * shared by the whole class.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.RIElement;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.namespace.QName;

import jp.valsarel.base.model.CaStore;
import jp.valsarel.base.model.CaStoreElem;
import jp.valsarel.base.model.KeyStoreParams;
import jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.valsarel.base.model.impl.runtime.UnmarshallableObject;
import jp.valsarel.base.model.impl.runtime.UnmarshallingContext;
import jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler;
import jp.valsarel.base.model.impl.runtime.ValidatableObject;
import jp.valsarel.base.model.impl.runtime.XMLSerializable;
import jp.valsarel.base.model.impl.runtime.XMLSerializer;

import org.xml.sax.SAXException;

public class CaStoreElemImpl implements CaStoreElem, Serializable, RIElement, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
	private static final long serialVersionUID = 1L;

	/**
	 * Starts as a fresh CaStoreImpl so the forwarding accessors work before any set call. It is
	 * replaced by setValueObject or by the Unmarshaller when it meets ca_name. If it is null,
	 * every forwarding accessor throws NullPointerException.
	 */
	protected CaStore _ValueObject = new CaStoreImpl();;
	public final static java.lang.Class version = (jp.valsarel.base.model.impl.JAXBVersion.class);

	/**
	 * Static, so one grammar is shared by all instances. It stays null until the first
	 * createRawValidator call fills it, and later calls reuse it.
	 */
	private static com.sun.msv.grammar.Grammar schemaFragment;

	/**
	 * Gives the same interface class as getPrimaryInterface, as a static method.
	 */
	private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return (CaStoreElem.class);
	}

	/**
	 * This namespace and the local name below must match the literals used in serializeBody and in
	 * the Unmarshaller's state 0 check; changing one alone breaks round-tripping.
	 */
	public java.lang.String ____jaxb_ri____getNamespaceURI() {
		return "http://nyx.dip.jp/base/model/pkg";
	}

	public java.lang.String ____jaxb_ri____getLocalName() {
		return "CaStoreElem";
	}

	/**
	 * Getter: ValueObject
	 */
	public CaStore getValueObject() {
		return this._ValueObject;
	}

	/**
	 * Setter: ValueObject
	 */
	public void setValueObject(CaStore value) {
		// Stores the caller's reference, not a copy, so later changes made through that object
		// show up in this element's accessors.
		this._ValueObject = value;
	}

	/**
	 * Each property follows the same four-method pattern (get, set, isSet, unset), and all of them
	 * go straight to _ValueObject. Whether a property counts as set is decided entirely by the
	 * held CaStore.
	 */
	public String getPolicyMatchC() {
		return _ValueObject.getPolicyMatchC();
	}

	public void setPolicyMatchC(String value) {
		_ValueObject.setPolicyMatchC(value);
	}

	public boolean isSetPolicyMatchC() {
		return _ValueObject.isSetPolicyMatchC();
	}

	public void unsetPolicyMatchC() {
		_ValueObject.unsetPolicyMatchC();
	}

	public String getPolicyMatchO() {
		return _ValueObject.getPolicyMatchO();
	}

	public void setPolicyMatchO(String value) {
		_ValueObject.setPolicyMatchO(value);
	}

	public boolean isSetPolicyMatchO() {
		return _ValueObject.isSetPolicyMatchO();
	}

	public void unsetPolicyMatchO() {
		_ValueObject.unsetPolicyMatchO();
	}

	public BigInteger getDefaultIssuerOMax() {
		return _ValueObject.getDefaultIssuerOMax();
	}

	public void setDefaultIssuerOMax(BigInteger value) {
		_ValueObject.setDefaultIssuerOMax(value);
	}

	public boolean isSetDefaultIssuerOMax() {
		return _ValueObject.isSetDefaultIssuerOMax();
	}

	public void unsetDefaultIssuerOMax() {
		_ValueObject.unsetDefaultIssuerOMax();
	}

	public String getDefaultIssuerOu() {
		return _ValueObject.getDefaultIssuerOu();
	}

	public void setDefaultIssuerOu(String value) {
		_ValueObject.setDefaultIssuerOu(value);
	}

	public boolean isSetDefaultIssuerOu() {
		return _ValueObject.isSetDefaultIssuerOu();
	}

	public void unsetDefaultIssuerOu() {
		_ValueObject.unsetDefaultIssuerOu();
	}

	public BigInteger getDefaultIssuerDay() {
		return _ValueObject.getDefaultIssuerDay();
	}

	public void setDefaultIssuerDay(BigInteger value) {
		_ValueObject.setDefaultIssuerDay(value);
	}

	public boolean isSetDefaultIssuerDay() {
		return _ValueObject.isSetDefaultIssuerDay();
	}

	public void unsetDefaultIssuerDay() {
		_ValueObject.unsetDefaultIssuerDay();
	}

	public KeyStoreParams getKeystore() {
		return _ValueObject.getKeystore();
	}

	public void setKeystore(KeyStoreParams value) {
		_ValueObject.setKeystore(value);
	}

	public boolean isSetKeystore() {
		return _ValueObject.isSetKeystore();
	}

	public void unsetKeystore() {
		_ValueObject.unsetKeystore();
	}

	public String getDefaultIssuerC() {
		return _ValueObject.getDefaultIssuerC();
	}

	public void setDefaultIssuerC(String value) {
		_ValueObject.setDefaultIssuerC(value);
	}

	public boolean isSetDefaultIssuerC() {
		return _ValueObject.isSetDefaultIssuerC();
	}

	public void unsetDefaultIssuerC() {
		_ValueObject.unsetDefaultIssuerC();
	}

	public String getDefaultIssuerCn() {
		return _ValueObject.getDefaultIssuerCn();
	}

	public void setDefaultIssuerCn(String value) {
		_ValueObject.setDefaultIssuerCn(value);
	}

	public boolean isSetDefaultIssuerCn() {
		return _ValueObject.isSetDefaultIssuerCn();
	}

	public void unsetDefaultIssuerCn() {
		_ValueObject.unsetDefaultIssuerCn();
	}

	public BigInteger getDefaultIssuerCnMax() {
		return _ValueObject.getDefaultIssuerCnMax();
	}

	public void setDefaultIssuerCnMax(BigInteger value) {
		_ValueObject.setDefaultIssuerCnMax(value);
	}

	public boolean isSetDefaultIssuerCnMax() {
		return _ValueObject.isSetDefaultIssuerCnMax();
	}

	public void unsetDefaultIssuerCnMax() {
		_ValueObject.unsetDefaultIssuerCnMax();
	}

	public String getCaName() {
		return _ValueObject.getCaName();
	}

	public void setCaName(String value) {
		_ValueObject.setCaName(value);
	}

	public boolean isSetCaName() {
		return _ValueObject.isSetCaName();
	}

	public void unsetCaName() {
		_ValueObject.unsetCaName();
	}

	public String getCertDir() {
		return _ValueObject.getCertDir();
	}

	public void setCertDir(String value) {
		_ValueObject.setCertDir(value);
	}

	public boolean isSetCertDir() {
		return _ValueObject.isSetCertDir();
	}

	public void unsetCertDir() {
		_ValueObject.unsetCertDir();
	}

	public String getPolicyMatchL() {
		return _ValueObject.getPolicyMatchL();
	}

	public void setPolicyMatchL(String value) {
		_ValueObject.setPolicyMatchL(value);
	}

	public boolean isSetPolicyMatchL() {
		return _ValueObject.isSetPolicyMatchL();
	}

	public void unsetPolicyMatchL() {
		_ValueObject.unsetPolicyMatchL();
	}

	public String getDefaultIssuerO() {
		return _ValueObject.getDefaultIssuerO();
	}

	public void setDefaultIssuerO(String value) {
		_ValueObject.setDefaultIssuerO(value);
	}

	public boolean isSetDefaultIssuerO() {
		return _ValueObject.isSetDefaultIssuerO();
	}

	public void unsetDefaultIssuerO() {
		_ValueObject.unsetDefaultIssuerO();
	}

	public BigInteger getDefaultCrlDay() {
		return _ValueObject.getDefaultCrlDay();
	}

	public void setDefaultCrlDay(BigInteger value) {
		_ValueObject.setDefaultCrlDay(value);
	}

	public boolean isSetDefaultCrlDay() {
		return _ValueObject.isSetDefaultCrlDay();
	}

	public void unsetDefaultCrlDay() {
		_ValueObject.unsetDefaultCrlDay();
	}

	public String getDefaultIssuerSt() {
		return _ValueObject.getDefaultIssuerSt();
	}

	public void setDefaultIssuerSt(String value) {
		_ValueObject.setDefaultIssuerSt(value);
	}

	public boolean isSetDefaultIssuerSt() {
		return _ValueObject.isSetDefaultIssuerSt();
	}

	public void unsetDefaultIssuerSt() {
		_ValueObject.unsetDefaultIssuerSt();
	}

	public String getCrlDir() {
		return _ValueObject.getCrlDir();
	}

	public void setCrlDir(String value) {
		_ValueObject.setCrlDir(value);
	}

	public boolean isSetCrlDir() {
		return _ValueObject.isSetCrlDir();
	}

	public void unsetCrlDir() {
		_ValueObject.unsetCrlDir();
	}

	public String getPolicyMatchCn() {
		return _ValueObject.getPolicyMatchCn();
	}

	public void setPolicyMatchCn(String value) {
		_ValueObject.setPolicyMatchCn(value);
	}

	public boolean isSetPolicyMatchCn() {
		return _ValueObject.isSetPolicyMatchCn();
	}

	public void unsetPolicyMatchCn() {
		_ValueObject.unsetPolicyMatchCn();
	}

	public String getNewcertDir() {
		return _ValueObject.getNewcertDir();
	}

	public void setNewcertDir(String value) {
		_ValueObject.setNewcertDir(value);
	}

	public boolean isSetNewcertDir() {
		return _ValueObject.isSetNewcertDir();
	}

	public void unsetNewcertDir() {
		_ValueObject.unsetNewcertDir();
	}

	public String getPolicyMatchOu() {
		return _ValueObject.getPolicyMatchOu();
	}

	public void setPolicyMatchOu(String value) {
		_ValueObject.setPolicyMatchOu(value);
	}

	public boolean isSetPolicyMatchOu() {
		return _ValueObject.isSetPolicyMatchOu();
	}

	public void unsetPolicyMatchOu() {
		_ValueObject.unsetPolicyMatchOu();
	}

	public BigInteger getDefaultIssuerLMax() {
		return _ValueObject.getDefaultIssuerLMax();
	}

	public void setDefaultIssuerLMax(BigInteger value) {
		_ValueObject.setDefaultIssuerLMax(value);
	}

	public boolean isSetDefaultIssuerLMax() {
		return _ValueObject.isSetDefaultIssuerLMax();
	}

	public void unsetDefaultIssuerLMax() {
		_ValueObject.unsetDefaultIssuerLMax();
	}

	public String getDefaultIssuerL() {
		return _ValueObject.getDefaultIssuerL();
	}

	public void setDefaultIssuerL(String value) {
		_ValueObject.setDefaultIssuerL(value);
	}

	public boolean isSetDefaultIssuerL() {
		return _ValueObject.isSetDefaultIssuerL();
	}

	public void unsetDefaultIssuerL() {
		_ValueObject.unsetDefaultIssuerL();
	}

	public String getPrivateDir() {
		return _ValueObject.getPrivateDir();
	}

	public void setPrivateDir(String value) {
		_ValueObject.setPrivateDir(value);
	}

	public boolean isSetPrivateDir() {
		return _ValueObject.isSetPrivateDir();
	}

	public void unsetPrivateDir() {
		_ValueObject.unsetPrivateDir();
	}

	public BigInteger getDefaultIssuerStMax() {
		return _ValueObject.getDefaultIssuerStMax();
	}

	public void setDefaultIssuerStMax(BigInteger value) {
		_ValueObject.setDefaultIssuerStMax(value);
	}

	public boolean isSetDefaultIssuerStMax() {
		return _ValueObject.isSetDefaultIssuerStMax();
	}

	public void unsetDefaultIssuerStMax() {
		_ValueObject.unsetDefaultIssuerStMax();
	}

	public BigInteger getDefaultIssuerCMax() {
		return _ValueObject.getDefaultIssuerCMax();
	}

	public void setDefaultIssuerCMax(BigInteger value) {
		_ValueObject.setDefaultIssuerCMax(value);
	}

	public boolean isSetDefaultIssuerCMax() {
		return _ValueObject.isSetDefaultIssuerCMax();
	}

	public void unsetDefaultIssuerCMax() {
		_ValueObject.unsetDefaultIssuerCMax();
	}

	public BigInteger getDefaultIssuerOuMax() {
		return _ValueObject.getDefaultIssuerOuMax();
	}

	public void setDefaultIssuerOuMax(BigInteger value) {
		_ValueObject.setDefaultIssuerOuMax(value);
	}

	public boolean isSetDefaultIssuerOuMax() {
		return _ValueObject.isSetDefaultIssuerOuMax();
	}

	public void unsetDefaultIssuerOuMax() {
		_ValueObject.unsetDefaultIssuerOuMax();
	}

	public String getPolicyMatchSt() {
		return _ValueObject.getPolicyMatchSt();
	}

	public void setPolicyMatchSt(String value) {
		_ValueObject.setPolicyMatchSt(value);
	}

	public boolean isSetPolicyMatchSt() {
		return _ValueObject.isSetPolicyMatchSt();
	}

	public void unsetPolicyMatchSt() {
		_ValueObject.unsetPolicyMatchSt();
	}

	/**
	 * The handler is an inner instance bound to this object, so whatever it parses is written into
	 * this element's _ValueObject rather than into a new wrapper.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new CaStoreElemImpl.Unmarshaller(context);
	}

	public void serializeBody(XMLSerializer context) throws SAXException {
		// The serializer expects this exact order: startElement, URI pass, endNamespaceDecls,
		// attribute pass, endAttributes, body pass, endElement. Each pass below dispatches on the
		// held value's type in the same way.
		context.startElement("http://nyx.dip.jp/base/model/pkg", "CaStoreElem");
		// URI pass: the held object declares any namespaces its own content needs, before any
		// attribute or text is written.
		if (_ValueObject instanceof CaStore) {
			context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ValueObject), "ValueObject");
		} else if (_ValueObject instanceof CaStore) {
			// Declares the XML Schema instance namespace ahead of time so that the attribute pass
			// can write an xsi:type attribute with a bound prefix.
			context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
			context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ValueObject), "ValueObject");
		} else {
			// Reached when the held value is not a CaStore, including when it is null, because
			// instanceof is false for null. The runtime Util then reports the mismatch through the
			// serializer.
			jp.valsarel.base.model.impl.runtime.Util.handleTypeMismatchError(context, this, "ValueObject", _ValueObject);
		}
		context.endNamespaceDecls();
		if (_ValueObject instanceof CaStore) {
			context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ValueObject), "ValueObject");
		} else if (_ValueObject instanceof CaStore) {
			// Writes xsi:type naming the CaStore type. printQName uses the prefix the namespace
			// context has bound to the pkg namespace.
			context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
			context.text(javax.xml.bind.DatatypeConverter.printQName(
					new QName("http://nyx.dip.jp/base/model/pkg", "CaStore"), context.getNamespaceContext()), null);
			context.endAttribute();
			context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ValueObject), "ValueObject");
		} else {
			jp.valsarel.base.model.impl.runtime.Util.handleTypeMismatchError(context, this, "ValueObject", _ValueObject);
		}
		// Closes the attribute phase; after this, only child elements and text may be written.
		context.endAttributes();
		// Body pass: the held object writes its child elements, such as ca_name, inside
		// CaStoreElem.
		if (_ValueObject instanceof CaStore) {
			context.childAsBody(((com.sun.xml.bind.JAXBObject) _ValueObject), "ValueObject");
		} else if (_ValueObject instanceof CaStore) {
			context.childAsBody(((com.sun.xml.bind.JAXBObject) _ValueObject), "ValueObject");
		} else {
			jp.valsarel.base.model.impl.runtime.Util.handleTypeMismatchError(context, this, "ValueObject", _ValueObject);
		}
		context.endElement();
	}

	/**
	 * Empty because the element emits its attributes inside serializeBody, after its own start
	 * tag, and adds none to an enclosing element.
	 */
	public void serializeAttributes(XMLSerializer context) throws SAXException {
	}

	public void serializeURIs(XMLSerializer context) throws SAXException {
	}

	public java.lang.Class getPrimaryInterface() {
		return (CaStoreElem.class);
	}

	/**
	 * Loads the grammar only when none is cached yet. Every call returns a new
	 * REDocumentDeclaration over that shared grammar.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}

	/**
	 * States are as follows. 0 waits for the CaStoreElem start tag. 1 is inside that tag, before
	 * any content. 2 waits for the closing tag after the child has been parsed. 3 has finished and
	 * sends events to the parent. 4 to 6 step through an xsi:type attribute and then expect
	 * ca_name.
	 */
	public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {
		public Unmarshaller(UnmarshallingContext context) {
			super(context, "-------");
		}

		/**
		 * Lets a caller resume parsing from a chosen state instead of the start state.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			this.state = startState;
		}

		public java.lang.Object owner() {
			return CaStoreElemImpl.this;
		}

		public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname,
				org.xml.sax.Attributes __atts) throws org.xml.sax.SAXException {
			int attIdx;
			outer: while (true) {
				switch (state) {
					case 0:
						// The strings are compared by reference, so a match needs the event to
						// carry the same String instances as these literals (for example interned
						// names); equal but distinct strings fall through to the base class.
						if (("CaStoreElem" == ___local) && ("http://nyx.dip.jp/base/model/pkg" == ___uri)) {
							// Saves the start tag's attributes so that the xsi:type lookups in
							// state 1 can find them. popAttributes in leaveElement state 2
							// balances this push.
							context.pushAttributes(__atts, false);
							state = 1;
							return;
						}
						break outer;
					case 1:
						// A ca_name child in no namespace starts the CaStore content. A
						// CaStoreImpl is spawned to parse it and becomes the held value, and 2 is
						// passed as the state to continue in; leaveElement expects the closing tag
						// in that state.
						if (("ca_name" == ___local) && ("" == ___uri)) {
							CaStoreElemImpl.this._ValueObject = ((CaStoreImpl) spawnChildFromEnterElement(
									CaStoreImpl.class, 2, ___uri, ___local, ___qname, __atts));
							return;
						}
						// If the start tag carried xsi:type, the attribute is consumed and the
						// same element event is sent again to whichever handler the context now
						// reports as current. This lets the attribute events run before the
						// element is reconsidered.
						attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
						if (attIdx >= 0) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
							return;
						}
						break outer;
					// Parsing of this element is over, so the event is passed back to the parent
					// handler.
					case 3:
						revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
						return;
					// Reached after the xsi:type attribute has been read. Only ca_name is accepted
					// here; there is no second xsi:type check, because that attribute has already
					// been consumed.
					case 6:
						if (("ca_name" == ___local) && ("" == ___uri)) {
							CaStoreElemImpl.this._ValueObject = ((CaStoreImpl) spawnChildFromEnterElement(
									CaStoreImpl.class, 2, ___uri, ___local, ___qname, __atts));
							return;
						}
						break outer;
					default:
						break outer;
				}
			}
			// Events that no state accepts go to the base class, which handles them as unexpected.
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
				throws org.xml.sax.SAXException {
			int attIdx;
			switch (state) {
				case 1:
					// Same xsi:type replay as in enterElement. It lets a closing tag that arrives
					// while still in state 1 trigger processing of the pending attribute first.
					attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
						return;
					}
					break;
				case 2:
					// The closing tag is accepted only after the child has returned control in
					// state 2. Reaching 3 marks this element as complete.
					if (("CaStoreElem" == ___local) && ("http://nyx.dip.jp/base/model/pkg" == ___uri)) {
						context.popAttributes();
						state = 3;
						return;
					}
					break;
				case 3:
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return;
			}
			super.leaveElement(___uri, ___local, ___qname);
		}

		public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
				throws org.xml.sax.SAXException {
			switch (state) {
				case 1:
					// Trace for an element with xsi:type and a ca_name child: enterAttribute moves
					// the state from 1 to 4, handleText moves it from 4 to 5, leaveAttribute moves
					// it from 5 to 6, and enterElement ca_name then spawns a CaStoreImpl and
					// continues in state 2.
					if (("type" == ___local) && ("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
						state = 4;
						return;
					}
					break;
				case 3:
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return;

			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
				throws org.xml.sax.SAXException {
			int attIdx;
			switch (state) {
				case 1:
					attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
						return;
					}
					break;
				case 3:
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return;
				case 5:
					// Ends the xsi:type attribute; the next expected event is the ca_name child in
					// state 6.
					if (("type" == ___local) && ("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
						state = 6;
						return;
					}
					break;
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		public void handleText(java.lang.String value) throws org.xml.sax.SAXException {
			try {
				int attIdx;
				switch (state) {
					case 1:
						// Text seen while in state 1 triggers the same xsi:type replay, so the
						// pending attribute is handled before the text.
						attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
						if (attIdx >= 0) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().text(value);
							return;
						}
						// Unlike the other event methods, this one has no base-class call after
						// the switch, so text in states that do not match here is dropped.
						break;
					case 3:
						revertToParentFromText(value);
						return;
					case 4:
						// The xsi:type value itself is not stored; reading it only moves the state
						// forward.
						state = 5;
						return;
				}
			} catch (java.lang.RuntimeException e) {
				// A RuntimeException thrown while handling text is passed, together with the text
				// that caused it, to handleUnexpectedTextException instead of propagating
				// unchanged.
				handleUnexpectedTextException(value, e);
			}
		}
	}
}

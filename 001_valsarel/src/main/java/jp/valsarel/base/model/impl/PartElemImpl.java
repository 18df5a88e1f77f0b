/*
 * Binds one XML element, PartElem in a fixed namespace, to a wrapped Part value held in
 * _ValueObject. Every property accessor forwards to that value, so the element and its content
 * share one state, and replacing the value redirects all of them. serializeBody writes the start
 * tag and then lets the value emit its namespace declarations, its attributes and its body,
 * closing each phase before the next. The inner Unmarshaller is an event-driven state machine. It
 * opens on the PartElem start tag, skips an optional xsi:type attribute, hands all content to a
 * new PartImpl child, and gives control back to its parent once the end tag has been seen.
 */
package jp.valsarel.base.model.impl;

import com.sun.xml.bind.JAXBObject;

import jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.valsarel.base.model.impl.runtime.UnmarshallableObject;
import jp.valsarel.base.model.impl.runtime.UnmarshallingContext;
import jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler;
import jp.valsarel.base.model.impl.runtime.Util;
import jp.valsarel.base.model.impl.runtime.ValidatableObject;
import jp.valsarel.base.model.impl.runtime.XMLSerializable;
import jp.valsarel.base.model.impl.runtime.XMLSerializer;

public class PartElemImpl implements jp.valsarel.base.model.PartElem,
		java.io.Serializable, com.sun.xml.bind.RIElement,
		com.sun.xml.bind.JAXBObject, UnmarshallableObject,
		XMLSerializable, ValidatableObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as a fresh PartImpl so the forwarding accessors work before any unmarshalling. The
	 * Unmarshaller overwrites this field with each PartImpl child it spawns.
	 */
	protected jp.valsarel.base.model.Part _ValueObject = new jp.valsarel.base.model.impl.PartImpl();

	public final static java.lang.Class version = (jp.valsarel.base.model.impl.JAXBVersion.class);

	/**
	 * This namespace and the local name below must match the literals in serializeBody,
	 * enterElement and leaveElement. Changing one without the others stops the element from
	 * round-tripping.
	 */
	public java.lang.String ____jaxb_ri____getNamespaceURI() {
		return "http://nyx.dip.jp/base/model/attribute";
	}

	public java.lang.String ____jaxb_ri____getLocalName() {
		return "PartElem";
	}

	public jp.valsarel.base.model.Part getValueObject() {
		return _ValueObject;
	}

	/**
	 * All accessors below call through this field, so setting it to null makes each of them throw
	 * NullPointerException. serializeBody sends a null value to handleTypeMismatchError, because
	 * null fails every instanceof test.
	 */
	public void setValueObject(jp.valsarel.base.model.Part __v) {
		_ValueObject = __v;
	}

	/**
	 * From here on, each get, set, isSet and unset call is passed unchanged to the wrapped value.
	 * This object keeps no copy of its own.
	 */
	public jp.valsarel.base.xjc.XmlReference getAttr() {
		return _ValueObject.getAttr();
	}

	public void setAttr(jp.valsarel.base.xjc.XmlReference __v) {
		_ValueObject.setAttr(__v);
	}

	public boolean isSetAttr() {
		return _ValueObject.isSetAttr();
	}

	public void unsetAttr() {
		_ValueObject.unsetAttr();
	}

	public jp.valsarel.base.model.Entitydata getEntitydataElem() {
		return _ValueObject.getEntitydataElem();
	}

	public void setEntitydataElem(jp.valsarel.base.model.Entitydata __v) {
		_ValueObject.setEntitydataElem(__v);
	}

	public boolean isSetEntitydataElem() {
		return _ValueObject.isSetEntitydataElem();
	}

	public void unsetEntitydataElem() {
		_ValueObject.unsetEntitydataElem();
	}

	/**
	 * There is no setAuth. The list comes from the value and is handed to the caller as it is.
	 */
	public java.util.List getAuth() {
		return _ValueObject.getAuth();
	}

	public boolean isSetAuth() {
		return _ValueObject.isSetAuth();
	}

	public void unsetAuth() {
		_ValueObject.unsetAuth();
	}

	public java.lang.String getPosition() {
		return _ValueObject.getPosition();
	}

	public void setPosition(java.lang.String __v) {
		_ValueObject.setPosition(__v);
	}

	public boolean isSetPosition() {
		return _ValueObject.isSetPosition();
	}

	public void unsetPosition() {
		_ValueObject.unsetPosition();
	}

	public java.lang.String getSt() {
		return _ValueObject.getSt();
	}

	public void setSt(java.lang.String __v) {
		_ValueObject.setSt(__v);
	}

	public boolean isSetSt() {
		return _ValueObject.isSetSt();
	}

	public void unsetSt() {
		_ValueObject.unsetSt();
	}

	public jp.valsarel.base.xjc.XmlReference getRole() {
		return _ValueObject.getRole();
	}

	public void setRole(jp.valsarel.base.xjc.XmlReference __v) {
		_ValueObject.setRole(__v);
	}

	public boolean isSetRole() {
		return _ValueObject.isSetRole();
	}

	public void unsetRole() {
		_ValueObject.unsetRole();
	}

	/**
	 * The handler is an inner instance, so its assignments to _ValueObject fill in this very
	 * object.
	 */
	public UnmarshallingEventHandler createUnmarshaller(
			UnmarshallingContext context) {
		return new PartElemImpl.Unmarshaller(context);
	}

	/**
	 * Output order matters to the serializer: start tag, then namespace declarations, then
	 * endNamespaceDecls, then attributes, then endAttributes, then body, then endElement. Each of
	 * the three phases asks the value to write its own share.
	 */
	public void serializeBody(XMLSerializer context)
			throws org.xml.sax.SAXException {
		context.startElement("http://nyx.dip.jp/base/model/attribute",
				"PartElem");
		// Only a Part is written. Anything else, including null, is reported through
		// Util.handleTypeMismatchError with the property name ValueObject.
		if (_ValueObject instanceof jp.valsarel.base.model.Part) {
			context.childAsURIs(((JAXBObject) _ValueObject),
					"ValueObject");
		} else if (_ValueObject instanceof jp.valsarel.base.model.Part) {
			context.getNamespaceContext().declareNamespace(
					"http://www.w3.org/2001/XMLSchema-instance", null, true);
			context.childAsURIs(((JAXBObject) _ValueObject),
					"ValueObject");
		} else {
			Util.handleTypeMismatchError(context, this, "ValueObject",
					_ValueObject);
		}
		// Every namespace declaration, including any the value added in childAsURIs, must be made
		// before this call, because attributes can only follow it.
		context.endNamespaceDecls();
		if (_ValueObject instanceof jp.valsarel.base.model.Part) {
			context.childAsAttributes(((JAXBObject) _ValueObject),
					"ValueObject");
		} else if (_ValueObject instanceof jp.valsarel.base.model.Part) {
			context.startAttribute(
					"http://www.w3.org/2001/XMLSchema-instance", "type");
			context.text(
					javax.xml.bind.DatatypeConverter.printQName(
							new javax.xml.namespace.QName(
									"http://nyx.dip.jp/base/model/attribute",
									"Part"), context.getNamespaceContext()),
					null);
			context.endAttribute();
			context.childAsAttributes(((JAXBObject) _ValueObject),
					"ValueObject");
		} else {
			Util.handleTypeMismatchError(context, this, "ValueObject",
					_ValueObject);
		}
		// Closes the start tag, so anything the value writes from here on is element content.
		context.endAttributes();
		if (_ValueObject instanceof jp.valsarel.base.model.Part) {
			context.childAsBody(((JAXBObject) _ValueObject),
					"ValueObject");
		} else if (_ValueObject instanceof jp.valsarel.base.model.Part) {
			context.childAsBody(((JAXBObject) _ValueObject),
					"ValueObject");
		} else {
			Util.handleTypeMismatchError(context, this, "ValueObject",
					_ValueObject);
		}
		context.endElement();
	}

	/**
	 * Writes nothing. When this element is nested, all of its attributes and URIs are produced
	 * inside serializeBody instead.
	 */
	public void serializeAttributes(XMLSerializer context)
			throws org.xml.sax.SAXException {
	}

	public void serializeURIs(XMLSerializer context)
			throws org.xml.sax.SAXException {
	}

	private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return jp.valsarel.base.model.PartElem.class;
	}

	/**
	 * Reports PartElem, the same class that PRIMARY_INTERFACE_CLASS returns.
	 */
	public java.lang.Class getPrimaryInterface() {
		return (jp.valsarel.base.model.PartElem.class);
	}

	/**
	 * The grammar is built on the first call and stored in the static schemaFragment field. Later
	 * calls on any instance reuse it and only wrap it in a new REDocumentDeclaration.
	 */
	public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer
					.deserialize((""));
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(
				schemaFragment);
	}

	private static com.sun.msv.grammar.Grammar schemaFragment;

	// State machine that unmarshals a PartElem element into its Part value.
	public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

		/**
		 * The string is handed to the base class as it is. enterElement accepts the PartElem start
		 * tag only while state is 0.
		 */
		public Unmarshaller(UnmarshallingContext context) {
			super(context, "-------");
		}

		/**
		 * Assigns state after this(context), so the given start state replaces whatever the base
		 * constructor set.
		 */
		protected Unmarshaller(UnmarshallingContext context,
				int startState) {
			this(context);
			state = startState;
		}

		/**
		 * Returns the enclosing PartElemImpl, the object whose _ValueObject this handler fills.
		 */
		public Object owner() {
			return PartElemImpl.this;
		}

		/**
		 * States: 0 waits for the start tag; 1 has its attributes pushed; 2 is inside xsi:type; 3
		 * has read that value; 4 has closed xsi:type; 5 has content back from the child; 6 is
		 * finished. A handled event returns; anything else breaks out to super.enterElement.
		 */
		public void enterElement(java.lang.String ___uri,
				java.lang.String ___local, java.lang.String ___qname,
				org.xml.sax.Attributes __atts)
				throws org.xml.sax.SAXException {
			int attIdx;
			outer: do {
				switch (state) {
				case 0:
					if (("PartElem" == ___local)
							&& ("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
						// Pushing the start tag's attributes lets state 1 look up xsi:type through
						// context.getAttribute. The matching popAttributes runs in leaveElement at
						// state 5.
						context.pushAttributes(__atts, false);
						state = 1;
						return;
					}
					break;
				// After xsi:type, every child element is handed to a new PartImpl, whether it is
				// one of the listed names or not, and 5 is passed as the state to resume in. For
				// example, <PartElem><st/></PartElem> goes 0 to 1, then the child handles st, then
				// this handler resumes in state 5.
				case 4:
					if (("position" == ___local) && ("" == ___uri)) {
						_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromEnterElement(
								jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri,
								___local, ___qname, __atts));
						return;
					}
					if (("st" == ___local) && ("" == ___uri)) {
						_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromEnterElement(
								jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri,
								___local, ___qname, __atts));
						return;
					}
					if (("EntitydataElem" == ___local)
							&& ("http://nyx.dip.jp/base/model/entitydata" == ___uri)) {
						_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromEnterElement(
								jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri,
								___local, ___qname, __atts));
						return;
					}
					if (("EntitydataElem" == ___local)
							&& ("http://nyx.dip.jp/base/model/entitydata" == ___uri)) {
						_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromEnterElement(
								jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri,
								___local, ___qname, __atts));
						return;
					}
					if (("role" == ___local) && ("" == ___uri)) {
						_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromEnterElement(
								jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri,
								___local, ___qname, __atts));
						return;
					}
					if (("attr" == ___local) && ("" == ___uri)) {
						_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromEnterElement(
								jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri,
								___local, ___qname, __atts));
						return;
					}
					if (("auth" == ___local) && ("" == ___uri)) {
						_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromEnterElement(
								jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri,
								___local, ___qname, __atts));
						return;
					}
					_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromEnterElement(
							jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri,
							___local, ___qname, __atts));
					return;
				// Once the end tag has been handled, every further event is passed back to the
				// parent handler.
				case 6:
					revertToParentFromEnterElement(___uri, ___local, ___qname,
							__atts);
					return;
				case 1:
					if (("position" == ___local) && ("" == ___uri)) {
						_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromEnterElement(
								jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri,
								___local, ___qname, __atts));
						return;
					}
					if (("st" == ___local) && ("" == ___uri)) {
						_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromEnterElement(
								jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri,
								___local, ___qname, __atts));
						return;
					}
					if (("EntitydataElem" == ___local)
							&& ("http://nyx.dip.jp/base/model/entitydata" == ___uri)) {
						_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromEnterElement(
								jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri,
								___local, ___qname, __atts));
						return;
					}
					if (("EntitydataElem" == ___local)
							&& ("http://nyx.dip.jp/base/model/entitydata" == ___uri)) {
						_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromEnterElement(
								jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri,
								___local, ___qname, __atts));
						return;
					}
					if (("role" == ___local) && ("" == ___uri)) {
						_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromEnterElement(
								jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri,
								___local, ___qname, __atts));
						return;
					}
					if (("attr" == ___local) && ("" == ___uri)) {
						_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromEnterElement(
								jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri,
								___local, ___qname, __atts));
						return;
					}
					if (("auth" == ___local) && ("" == ___uri)) {
						_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromEnterElement(
								jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri,
								___local, ___qname, __atts));
						return;
					}
					// When an unread xsi:type is still pending, consuming it drives the attribute
					// path 1 to 2 to 3 to 4 through enterAttribute, handleText and leaveAttribute.
					// The same start tag is then replayed to the current handler, which in state 4
					// spawns the child.
					attIdx = context
							.getAttribute(
									"http://www.w3.org/2001/XMLSchema-instance",
									"type");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().enterElement(___uri, ___local,
								___qname, __atts);
						return;
					}
					_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromEnterElement(
							jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri,
							___local, ___qname, __atts));
					return;
				}
				break;
			} while (false);
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		/**
		 * Only state 5 accepts the PartElem end tag. Any other end tag in state 5 falls through to
		 * super.leaveElement.
		 */
		public void leaveElement(java.lang.String ___uri,
				java.lang.String ___local, java.lang.String ___qname)
				throws org.xml.sax.SAXException {
			int attIdx;
			outer: do {
				switch (state) {
				case 5:
					if (("PartElem" == ___local)
							&& ("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
						// Balances the pushAttributes from enterElement state 0 before moving to
						// state 6.
						context.popAttributes();
						state = 6;
						return;
					}
					break;
				// An end tag reached before any content, as in <PartElem/>, still spawns a
				// PartImpl, so the value is replaced even when the element is empty.
				case 4:
					_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromLeaveElement(
							jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri, ___local,
							___qname));
					return;
				case 6:
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return;
				// Uses the same consume-and-replay step as in enterElement, so a pending xsi:type
				// is read before the empty-content child is created.
				case 1:
					attIdx = context
							.getAttribute(
									"http://www.w3.org/2001/XMLSchema-instance",
									"type");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveElement(___uri, ___local,
								___qname);
						return;
					}
					_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromLeaveElement(
							jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri, ___local,
							___qname));
					return;
				}
				break;
			} while (false);
			super.leaveElement(___uri, ___local, ___qname);
		}

		/**
		 * Attributes other than xsi:type are given to a new PartImpl child, which resumes this
		 * handler in state 5.
		 */
		public void enterAttribute(java.lang.String ___uri,
				java.lang.String ___local, java.lang.String ___qname)
				throws org.xml.sax.SAXException {
			outer: do {
				switch (state) {
				case 6:
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return;
				case 4:
					_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromEnterAttribute(
							jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri,
							___local, ___qname));
					return;
				case 1:
					// Only xsi:type itself moves the handler to state 2, where its text is read.
					if (("type" == ___local)
							&& ("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
						state = 2;
						return;
					}
					_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromEnterAttribute(
							jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri,
							___local, ___qname));
					return;
				}
				break;
			} while (false);
			super.enterAttribute(___uri, ___local, ___qname);
		}

		/**
		 * Apart from the state 3 transition, every case mirrors enterAttribute: state 6 reverts to
		 * the parent and states 4 and 1 spawn a child.
		 */
		public void leaveAttribute(java.lang.String ___uri,
				java.lang.String ___local, java.lang.String ___qname)
				throws org.xml.sax.SAXException {
			int attIdx;
			outer: do {
				switch (state) {
				case 6:
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return;
				case 4:
					_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromLeaveAttribute(
							jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri,
							___local, ___qname));
					return;
				case 1:
					attIdx = context
							.getAttribute(
									"http://www.w3.org/2001/XMLSchema-instance",
									"type");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveAttribute(___uri, ___local,
								___qname);
						return;
					}
					_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromLeaveAttribute(
							jp.valsarel.base.model.impl.PartImpl.class, 5, ___uri,
							___local, ___qname));
					return;
				// Closing xsi:type moves to state 4, which accepts the content that follows.
				case 3:
					if (("type" == ___local)
							&& ("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
						state = 4;
						return;
					}
					break;
				}
				break;
			} while (false);
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		/**
		 * Any RuntimeException raised while handling or spawning is passed to
		 * handleUnexpectedTextException rather than thrown as it is. In states 0, 3 and 5 the text
		 * is dropped without reaching the base class.
		 */
		public void handleText(java.lang.String value)
				throws org.xml.sax.SAXException {
			try {
				int attIdx;
				outer: do {
					switch (state) {
					case 6:
						revertToParentFromText(value);
						return;
					case 4:
						_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromText(
								jp.valsarel.base.model.impl.PartImpl.class, 5, value));
						return;
					// The xsi:type value is not checked. Reading it only moves the handler on to
					// state 3.
					case 2:
						state = 3;
						return;
					case 1:
						attIdx = context
								.getAttribute(
										"http://www.w3.org/2001/XMLSchema-instance",
										"type");
						// The pending xsi:type is consumed first, and the text is then replayed to
						// the current handler. This follows the same order as in enterElement.
						if (attIdx >= 0) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().text(value);
							return;
						}
						_ValueObject = ((jp.valsarel.base.model.impl.PartImpl) spawnChildFromText(
								jp.valsarel.base.model.impl.PartImpl.class, 5, value));
						return;
					}
					break;
				} while (false);
			} catch (java.lang.RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}

	}

}

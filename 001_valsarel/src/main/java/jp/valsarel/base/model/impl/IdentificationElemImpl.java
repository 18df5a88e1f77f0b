/*
 * Wraps one Identification value object as the IdentificationElem XML element, forwarding every
 * property accessor to that wrapped object. Output runs through serializeBody, which writes the
 * element tag and hands URIs, attributes and body to the wrapped object in that order. Input runs
 * through the inner Unmarshaller, a state machine that opens the element, hands its content to a
 * child handler that builds the value object, then closes and returns control to its parent. Both
 * paths, and every accessor, share the single _ValueObject field, which the unmarshaller replaces
 * outright. createRawValidator builds a grammar on first use and keeps it in a static field shared
 * by all instances.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.ProxyGroup;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.bind.DatatypeConverter;

import jp.valsarel.base.model.Identification;
import jp.valsarel.base.model.IdentificationElem;
import jp.valsarel.base.model.StatusCd;
import jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.valsarel.base.model.impl.runtime.UnmarshallableObject;
import jp.valsarel.base.model.impl.runtime.UnmarshallingContext;
import jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler;
import jp.valsarel.base.model.impl.runtime.ValidatableObject;
import jp.valsarel.base.model.impl.runtime.XMLSerializable;
import jp.valsarel.base.model.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class IdentificationElemImpl implements IdentificationElem,
		Serializable, RIElement, JAXBObject, UnmarshallableObject,
		XMLSerializable, ValidatableObject {

	private static final long serialVersionUID = 1L;
	/**
	 * Starts as a fresh IdentificationImpl so the forwarding accessors work before any
	 * unmarshalling; setValueObject or the Unmarshaller replaces it, and setting it to null makes
	 * every forwarding accessor throw NullPointerException.
	 */
	protected Identification _ValueObject = new IdentificationImpl();

	public final static Class version = (JAXBVersion.class);

	/**
	 * Shared by all instances; null until the first createRawValidator call fills it, after which
	 * it is reused.
	 */
	private static Grammar schemaFragment;

	private final static Class PRIMARY_INTERFACE_CLASS() {
		return IdentificationElem.class;
	}

	/**
	 * This namespace and the local name below are the same literals the Unmarshaller checks and
	 * serializeBody writes, so a change here must be repeated there.
	 */
	public String ____jaxb_ri____getNamespaceURI() {
		return "http://nyx.dip.jp/base/model/identification";
	}

	public String ____jaxb_ri____getLocalName() {
		return "IdentificationElem";
	}

	public Identification getValueObject() {
		return _ValueObject;
	}

	/**
	 * Replaces the delegate outright, so all later get, set, isSet and unset calls act on the new
	 * object, not on values held by the old one.
	 */
	public void setValueObject(Identification value) {
		this._ValueObject = value;
	}

	/**
	 * @see jp.valsarel.base.model.Identification#getExtension()
	 */
	public String getExtension() {
		return _ValueObject.getExtension();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#setExtension(String)
	 */
	public void setExtension(String value) {
		_ValueObject.setExtension(value);
	}

	/**
	 * @see jp.valsarel.base.model.Identification#isSetExtension()
	 */
	public boolean isSetExtension() {
		return _ValueObject.isSetExtension();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#unsetExtension()
	 */
	public void unsetExtension() {
		_ValueObject.unsetExtension();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#getUpdateTime()
	 */
	public Calendar getUpdateTime() {
		return _ValueObject.getUpdateTime();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#setUpdateTime(Calendar)
	 */
	public void setUpdateTime(Calendar value) {
		_ValueObject.setUpdateTime(value);
	}

	/**
	 * @see jp.valsarel.base.model.Identification#isSetUpdateTime()
	 */
	public boolean isSetUpdateTime() {
		return _ValueObject.isSetUpdateTime();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#unsetUpdateTime()
	 */
	public void unsetUpdateTime() {
		_ValueObject.unsetUpdateTime();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#getComment()
	 */
	public String getComment() {
		return _ValueObject.getComment();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#setComment(String)
	 */
	public void setComment(String value) {
		_ValueObject.setComment(value);
	}

	/**
	 * @see jp.valsarel.base.model.Identification#isSetComment()
	 */
	public boolean isSetComment() {
		return _ValueObject.isSetComment();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#unsetComment()
	 */
	public void unsetComment() {
		_ValueObject.unsetComment();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#getRegstryTime()
	 */
	public Calendar getRegstryTime() {
		return _ValueObject.getRegstryTime();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#setRegstryTime(Calendar)
	 */
	public void setRegstryTime(Calendar value) {
		_ValueObject.setRegstryTime(value);
	}

	/**
	 * @see jp.valsarel.base.model.Identification#isSetRegstryTime()
	 */
	public boolean isSetRegstryTime() {
		return _ValueObject.isSetRegstryTime();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#unsetRegstryTime()
	 */
	public void unsetRegstryTime() {
		_ValueObject.unsetRegstryTime();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#getRoot()
	 */
	public String getRoot() {
		return _ValueObject.getRoot();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#setRoot(String)
	 */
	public void setRoot(String value) {
		_ValueObject.setRoot(value);
	}

	/**
	 * @see jp.valsarel.base.model.Identification#isSetRoot()
	 */
	public boolean isSetRoot() {
		return _ValueObject.isSetRoot();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#unsetRoot()
	 */
	public void unsetRoot() {
		_ValueObject.unsetRoot();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#getStatus()
	 */
	public StatusCd getStatus() {
		return _ValueObject.getStatus();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#setStatus(StatusCd)
	 */
	public void setStatus(StatusCd value) {
		_ValueObject.setStatus(value);
	}

	/**
	 * @see jp.valsarel.base.model.Identification#isSetStatus()
	 */
	public boolean isSetStatus() {
		return _ValueObject.isSetStatus();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#unsetStatus()
	 */
	public void unsetStatus() {
		_ValueObject.unsetStatus();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#getValidtimeEnd()
	 */
	public Calendar getValidtimeEnd() {
		return _ValueObject.getValidtimeEnd();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#setValidtimeEnd(Calendar)
	 */
	public void setValidtimeEnd(Calendar value) {
		_ValueObject.setValidtimeEnd(value);
	}

	/**
	 * @see jp.valsarel.base.model.Identification#isSetValidtimeEnd()
	 */
	public boolean isSetValidtimeEnd() {
		return _ValueObject.isSetValidtimeEnd();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#unsetValidtimeEnd()
	 */
	public void unsetValidtimeEnd() {
		_ValueObject.unsetValidtimeEnd();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#getValidtimeStart()
	 */
	public Calendar getValidtimeStart() {
		return _ValueObject.getValidtimeStart();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#setValidtimeStart(Calendar)
	 */
	public void setValidtimeStart(Calendar value) {
		_ValueObject.setValidtimeStart(value);
	}

	/**
	 * @see jp.valsarel.base.model.Identification#isSetValidtimeStart()
	 */
	public boolean isSetValidtimeStart() {
		return _ValueObject.isSetValidtimeStart();
	}

	/**
	 * @see jp.valsarel.base.model.Identification#unsetValidtimeStart()
	 */
	public void unsetValidtimeStart() {
		_ValueObject.unsetValidtimeStart();
	}

	/**
	 * Each call returns a new handler bound to this instance, which writes its result into
	 * _ValueObject.
	 */
	public UnmarshallingEventHandler createUnmarshaller(
			UnmarshallingContext context) {
		return new Unmarshaller(context);
	}

	/**
	 * Writes the whole element itself; the XMLSerializer needs namespace declarations before
	 * endNamespaceDecls, attributes before endAttributes, and body last.
	 */
	public void serializeBody(XMLSerializer context) throws SAXException {
		context.startElement("http://nyx.dip.jp/base/model/identification",
				"IdentificationElem");
		// A primary interface other than Identification means the delegate is a derived type, so
		// the xsi namespace and the type's own namespace are declared up front for the xsi:type
		// attribute written after the namespace section closes.
		if (((ValidatableObject) ProxyGroup.blindWrap(_ValueObject,
				ValidatableObject.class, null)).getPrimaryInterface() != Identification.class) {
			context
					.getNamespaceContext()
					.declareNamespace(
							"http://www.w3.org/2001/XMLSchema-instance", null,
							false);
			context.getNamespaceContext().declareNamespace(
					Table.reverseLookup0(_ValueObject).getNamespaceURI(),
					Table.reverseLookup0(_ValueObject).getPrefix(), false);
		}
		// Lets the delegate declare the namespaces it needs while declarations are still open.
		context.childAsURIs((JAXBObject) this._ValueObject, "ValueObject");
		context.endNamespaceDecls();
		// Same test as above; the derived type's QName, printed with the prefixes just declared,
		// becomes the xsi:type value.
		if (((ValidatableObject) ProxyGroup.blindWrap(_ValueObject,
				ValidatableObject.class, null)).getPrimaryInterface() != Identification.class) {
			context.startAttribute(
					"http://www.w3.org/2001/XMLSchema-instance", "type");
			context.text(DatatypeConverter.printQName(
					Table.reverseLookup0(_ValueObject), context
							.getNamespaceContext()), "ValueObject");
			context.endAttribute();
		}
		context.childAsAttributes((JAXBObject) this._ValueObject, "ValueObject");
		context.endAttributes();
		context.childAsBody((JAXBObject) this._ValueObject, "ValueObject");
		context.endElement();
	}

	/**
	 * Writes nothing; every attribute and namespace declaration of this element is emitted inside
	 * serializeBody instead.
	 */
	public void serializeAttributes(XMLSerializer context) throws SAXException {
	}

	public void serializeURIs(XMLSerializer context) throws SAXException {
	}

	public Class getPrimaryInterface() {
		return IdentificationElem.class;
	}

	/**
	 * Builds the grammar only when the cached field is still null, then wraps it in a new
	 * REDocumentDeclaration on every call.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = SchemaDeserializer
					.deserialize("");
		}
		return new REDocumentDeclaration(
				schemaFragment);
	}

	/**
	 * States: 0 waits for the IdentificationElem start tag, 1 sends any content to a new child
	 * handler, 2 waits for the end tag, 3 hands every later event back to the parent handler.
	 */
	public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

		public Unmarshaller(UnmarshallingContext context) {
			super(context, "----");
		}

		/**
		 * Lets a caller resume parsing at a given state instead of the one the public constructor
		 * leaves.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public Object owner() {
			return IdentificationElemImpl.this;
		}

		public void enterElement(String ___uri, String ___local, String ___qname,
				Attributes __atts) throws SAXException {
			switch (state) {
			case 0:
				// Names are compared by identity, so only the exact literals as delivered by the
				// parsing context match; any other element in state 0 goes to the base class.
				if (("IdentificationElem" == ___local)
						&& ("http://nyx.dip.jp/base/model/identification" == ___uri)) {
					// Saves the element's attributes so that lookupChildClass can find xsi:type on
					// them; they are popped again when the end tag arrives in state 2.
					context.pushAttributes(__atts, false);
					state = 1;
					return;
				}
				break;
			case 1: {
				// An xsi:type on the element picks the child class, which takes precedence over
				// every name check below; the 2 is the state this handler resumes in once the
				// child finishes.
				Class child = lookupChildClass();
				if (child != null) {
					IdentificationElemImpl.this._ValueObject = ((Identification) spawnChildFromEnterElement(
							child, 2, ___uri, ___local, ___qname, __atts));
					return;
				}
				// Each named branch below and the final fallback make the same call, so any child
				// element, known or not, starts an IdentificationImpl handler that then reads the
				// element itself.
				if ((("extension" == ___local) && ("" == ___uri))) {
					IdentificationElemImpl.this._ValueObject = ((IdentificationImpl) spawnChildFromEnterElement(
							IdentificationImpl.class, 2, ___uri, ___local,
							___qname, __atts));
					return;
				}
				if ((("root" == ___local) && ("" == ___uri))) {
					IdentificationElemImpl.this._ValueObject = ((IdentificationImpl) spawnChildFromEnterElement(
							IdentificationImpl.class, 2, ___uri, ___local,
							___qname, __atts));
					return;
				}
				if ((("regstry_time" == ___local) && ("" == ___uri))) {
					IdentificationElemImpl.this._ValueObject = ((IdentificationImpl) spawnChildFromEnterElement(
							IdentificationImpl.class, 2, ___uri, ___local,
							___qname, __atts));
					return;
				}
				if ((("update_time" == ___local) && ("" == ___uri))) {
					IdentificationElemImpl.this._ValueObject = ((IdentificationImpl) spawnChildFromEnterElement(
							IdentificationImpl.class, 2, ___uri, ___local,
							___qname, __atts));
					return;
				}
				if ((("comment" == ___local) && ("" == ___uri))) {
					IdentificationElemImpl.this._ValueObject = ((IdentificationImpl) spawnChildFromEnterElement(
							IdentificationImpl.class, 2, ___uri, ___local,
							___qname, __atts));
					return;
				}
				if ((("status" == ___local) && ("" == ___uri))) {
					IdentificationElemImpl.this._ValueObject = ((IdentificationImpl) spawnChildFromEnterElement(
							IdentificationImpl.class, 2, ___uri, ___local,
							___qname, __atts));
					return;
				}
				if ((("validtime_start" == ___local) && ("" == ___uri))) {
					IdentificationElemImpl.this._ValueObject = ((IdentificationImpl) spawnChildFromEnterElement(
							IdentificationImpl.class, 2, ___uri, ___local,
							___qname, __atts));
					return;
				}
				if ((("validtime_end" == ___local) && ("" == ___uri))) {
					IdentificationElemImpl.this._ValueObject = ((IdentificationImpl) spawnChildFromEnterElement(
							IdentificationImpl.class, 2, ___uri, ___local,
							___qname, __atts));
					return;
				}
				IdentificationElemImpl.this._ValueObject = ((IdentificationImpl) spawnChildFromEnterElement(
						IdentificationImpl.class, 2, ___uri, ___local, ___qname,
						__atts));
				return;
			}
			case 3:
				// After the end tag, a sibling start tag belongs to the parent, so the event is
				// passed back up unchanged.
				revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
				return;
			default:
				break;
			}
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		// resolves an xsi:type attribute to its implementation class, or null if absent
		private Class lookupChildClass() throws SAXException {
			int idx =

			context
					.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
			// getAttribute gives a negative index when xsi:type is absent; otherwise the attribute
			// is taken with eatAttribute and its value is resolved through Table.lookup0.
			if (idx >= 0) {
				return Table.lookup0(context.eatAttribute(idx), context);
			} else {
				return null;
			}
		}

		public void leaveElement(String ___uri, String ___local, String ___qname)
				throws SAXException {
			switch (state) {
			// An end tag in state 1 means the element was empty, as in an empty IdentificationElem
			// tag; a value object is still built, using xsi:type if present, so _ValueObject never
			// keeps the old instance after a parse.
			case 1: {
				Class child = lookupChildClass();
				if (child != null) {
					IdentificationElemImpl.this._ValueObject = ((Identification) spawnChildFromLeaveElement(
							child, 2, ___uri, ___local, ___qname));
					return;
				}
				IdentificationElemImpl.this._ValueObject = ((IdentificationImpl) spawnChildFromLeaveElement(
						IdentificationImpl.class, 2, ___uri, ___local, ___qname));
				return;
			}
			case 2:
				// Only the matching IdentificationElem end tag finishes this element; popping here
				// balances the push made in state 0 before moving to state 3.
				if (("IdentificationElem" == ___local)
						&& ("http://nyx.dip.jp/base/model/identification" == ___uri)) {
					context.popAttributes();
					state = 3;
					return;
				}
				break;
			case 3:
				revertToParentFromLeaveElement(___uri, ___local, ___qname);
				return;
			default:
				break;
			}
			super.leaveElement(___uri, ___local, ___qname);
		}

		public void enterAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException {
			switch (state) {
			// An attribute arriving in state 1 also goes to a new IdentificationImpl handler,
			// because this element writes and reads no attributes of its own.
			case 1:
				IdentificationElemImpl.this._ValueObject = ((IdentificationImpl) spawnChildFromEnterAttribute(
						IdentificationImpl.class, 2, ___uri, ___local, ___qname));
				return;
			case 3:
				revertToParentFromEnterAttribute(___uri, ___local, ___qname);
				return;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException {
			switch (state) {
			case 1:
				IdentificationElemImpl.this._ValueObject = ((IdentificationImpl) spawnChildFromLeaveAttribute(
						IdentificationImpl.class, 2, ___uri, ___local, ___qname));
				return;
			case 3:
				revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
				return;
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		/**
		 * Text in state 1 likewise creates the value object, using xsi:type if present; text in
		 * state 0 or 2 falls through the switch and is ignored.
		 */
		public void handleText(String value) throws SAXException {
			try {
				switch (state) {
				case 1: {
					Class child = lookupChildClass();
					if (child != null) {
						IdentificationElemImpl.this._ValueObject = ((Identification) spawnChildFromText(
								child, 2, value));
						return;
					}
					IdentificationElemImpl.this._ValueObject = ((IdentificationImpl) spawnChildFromText(
							IdentificationImpl.class, 2, value));
					return;
				}
				case 3:
					revertToParentFromText(value);
					return;
				}
			} catch (RuntimeException e) {
				// A RuntimeException from the child, for example when the text cannot be
				// converted, is passed to handleUnexpectedTextException together with the text
				// that caused it.
				handleUnexpectedTextException(value, e);
			}
		}
	}
}

/*
 * Binds the PersonIdElem XML element to an object that wraps one PersonId value and forwards every
 * property accessor to it. Writing goes through serializeBody, which opens the element and adds an
 * xsi:type attribute when the wrapped object's primary interface is not PersonId itself. It then
 * lets the wrapped object write its own namespace URIs, attributes and body. Reading goes through
 * the inner Unmarshaller, a state machine driven by SAX-style events: it matches the start tag,
 * hands all nested content to a child handler that builds the PersonId, then matches the end tag
 * and returns control to the parent handler. Both paths share the _ValueObject field, which the
 * unmarshaller replaces with whatever the child handler produces.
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

import jp.valsarel.base.model.PersonId;
import jp.valsarel.base.model.PersonIdElem;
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

/**
 * 識別子基底
 */
@SuppressWarnings({
		"unchecked",
		"rawtypes",
		"restriction"
})
public class PersonIdElemImpl implements PersonIdElem, Serializable, RIElement, JAXBObject, UnmarshallableObject,
		XMLSerializable, ValidatableObject {

	private static final long serialVersionUID = 1L;

	// Starts as a fresh PersonIdImpl so the forwarding accessors work before any unmarshalling;
	// after setValueObject(null) each of them would throw NullPointerException.
	protected PersonId _ValueObject = new PersonIdImpl();

	public final static Class version = (JAXBVersion.class);

	// Built on the first createRawValidator call, then reused by later calls and by every
	// instance, since the field is static.
	private static Grammar schemaFragment;

	private final static Class PRIMARY_INTERFACE_CLASS() {
		return (PersonIdElem.class);
	}

	// Namespace and local name of the element; serializeBody and the Unmarshaller's enterElement
	// and leaveElement use the same literal pair to write and match the tag.
	public String ____jaxb_ri____getNamespaceURI() {
		return "http://nyx.dip.jp/base/model/identification";
	}

	public String ____jaxb_ri____getLocalName() {
		return "PersonIdElem";
	}

	public PersonId getValueObject() {
		return _ValueObject;
	}

	public void setValueObject(PersonId value) {
		_ValueObject = value;
	}

	// Every property accessor from here on reads or writes the wrapped PersonId, so this element
	// keeps no property state of its own beyond _ValueObject.
	public String getExtension() {
		return _ValueObject.getExtension();
	}

	public void setExtension(String value) {
		_ValueObject.setExtension(value);
	}

	public boolean isSetExtension() {
		return _ValueObject.isSetExtension();
	}

	public void unsetExtension() {
		_ValueObject.unsetExtension();
	}

	public Calendar getUpdateTime() {
		return _ValueObject.getUpdateTime();
	}

	public void setUpdateTime(Calendar value) {
		_ValueObject.setUpdateTime(value);
	}

	public boolean isSetUpdateTime() {
		return _ValueObject.isSetUpdateTime();
	}

	public void unsetUpdateTime() {
		_ValueObject.unsetUpdateTime();
	}

	public String getComment() {
		return _ValueObject.getComment();
	}

	public void setComment(String value) {
		_ValueObject.setComment(value);
	}

	public boolean isSetComment() {
		return _ValueObject.isSetComment();
	}

	public void unsetComment() {
		_ValueObject.unsetComment();
	}

	public Calendar getRegstryTime() {
		return _ValueObject.getRegstryTime();
	}

	public void setRegstryTime(Calendar value) {
		_ValueObject.setRegstryTime(value);
	}

	public boolean isSetRegstryTime() {
		return _ValueObject.isSetRegstryTime();
	}

	public void unsetRegstryTime() {
		_ValueObject.unsetRegstryTime();
	}

	public String getRoot() {
		return _ValueObject.getRoot();
	}

	public void setRoot(String value) {
		_ValueObject.setRoot(value);
	}

	public boolean isSetRoot() {
		return _ValueObject.isSetRoot();
	}

	public void unsetRoot() {
		_ValueObject.unsetRoot();
	}

	public StatusCd getStatus() {
		return _ValueObject.getStatus();
	}

	public void setStatus(StatusCd value) {
		_ValueObject.setStatus(value);
	}

	public boolean isSetStatus() {
		return _ValueObject.isSetStatus();
	}

	public void unsetStatus() {
		_ValueObject.unsetStatus();
	}

	public Calendar getValidtimeEnd() {
		return _ValueObject.getValidtimeEnd();
	}

	public void setValidtimeEnd(Calendar value) {
		_ValueObject.setValidtimeEnd(value);
	}

	public boolean isSetValidtimeEnd() {
		return _ValueObject.isSetValidtimeEnd();
	}

	public void unsetValidtimeEnd() {
		_ValueObject.unsetValidtimeEnd();
	}

	public Calendar getValidtimeStart() {
		return _ValueObject.getValidtimeStart();
	}

	public void setValidtimeStart(Calendar value) {
		_ValueObject.setValidtimeStart(value);
	}

	public boolean isSetValidtimeStart() {
		return _ValueObject.isSetValidtimeStart();
	}

	public void unsetValidtimeStart() {
		_ValueObject.unsetValidtimeStart();
	}

	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new PersonIdElemImpl.Unmarshaller(context);
	}

	public void serializeBody(XMLSerializer context) throws SAXException {
		context.startElement("http://nyx.dip.jp/base/model/identification", "PersonIdElem");
		// A primary interface other than PersonId means a derived type, so the xsi namespace and
		// the namespace of that type's QName are declared here, before endNamespaceDecls closes
		// declarations and before the xsi:type value is printed with them.
		if (((ValidatableObject) ProxyGroup.blindWrap(_ValueObject, ValidatableObject.class, null))
				.getPrimaryInterface() != PersonId.class) {
			context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, false);
			context.getNamespaceContext().declareNamespace(
					Table.reverseLookup0(_ValueObject).getNamespaceURI(),
					Table.reverseLookup0(_ValueObject).getPrefix(),
					false);
		}
		context.childAsURIs((JAXBObject) _ValueObject, "ValueObject");
		context.endNamespaceDecls();
		// Same test again, now writing xsi:type, whose value is the QName from
		// Table.reverseLookup0 printed with the prefixes declared above, so a reader can rebuild
		// the derived class.
		if (((ValidatableObject) ProxyGroup.blindWrap(_ValueObject, ValidatableObject.class, null))
				.getPrimaryInterface() != PersonId.class) {
			context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
			context.text(
					DatatypeConverter.printQName(
							Table.reverseLookup0(_ValueObject),
							context.getNamespaceContext()),
					"ValueObject");
			context.endAttribute();
		}
		// The wrapped object's attributes follow xsi:type and its content goes inside this
		// element; the element adds no attributes or text of its own.
		context.childAsAttributes((JAXBObject) _ValueObject, "ValueObject");
		context.endAttributes();
		context.childAsBody((JAXBObject) _ValueObject, "ValueObject");
		context.endElement();
	}

	// Empty because the element's namespace declarations and attributes are all emitted from
	// within serializeBody.
	public void serializeAttributes(XMLSerializer context) throws SAXException {

	}

	public void serializeURIs(XMLSerializer context) throws SAXException {

	}

	public Class getPrimaryInterface() {
		return (PersonIdElem.class);
	}

	// The grammar is built only when the cache is null, but each call wraps it in a new
	// REDocumentDeclaration, so every validator gets its own declaration over the shared grammar.
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = SchemaDeserializer
					.deserialize((""));
		}
		return new REDocumentDeclaration(schemaFragment);
	}

	// States: 0 expects the PersonIdElem start tag, 1 is inside it with attributes pushed, 2 is
	// the state handed to each child spawn and handles only the closing tag, and 3 means the
	// element is complete so further events go back to the parent handler.
	public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

		public Unmarshaller(UnmarshallingContext context) {
			super(context, "----");
		}

		/**
		 * Lets a caller resume in a given state; the public constructor runs first, so startState
		 * overrides whatever state it set.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		/**
		 * The enclosing element is the object whose _ValueObject field every spawn call below
		 * fills.
		 */
		public Object owner() {
			return (PersonIdElemImpl.this);
		}

		@Override
		public void enterElement(String ___uri, String ___local, String ___qname,
				Attributes __atts)
				throws SAXException {
			switch (state) {
				case 0:
					if (("PersonIdElem" == ___local)
							&& ("http://nyx.dip.jp/base/model/identification" == ___uri)) {
						// Attributes are pushed so the xsi:type lookup and the child handler in
						// state 1 can read them; leaveElement pops them in state 2, keeping push
						// and pop balanced.
						context.pushAttributes(__atts, false);
						state = 1;
						return;
					}
					break;
				case 1:
					// An xsi:type attribute takes priority and picks the class to build; without
					// it, every remaining branch builds a PersonIdImpl with return state 2,
					// whichever child name matched.
					Class child0 = lookupXsiType();
					if (child0 != null) {
						PersonIdElemImpl.this._ValueObject = (PersonId) spawnChildFromEnterElement(
								(child0),
								2, ___uri, ___local,
								___qname, __atts);
						return;
					}
					if (("extension" == ___local) && ("" == ___uri)) {
						PersonIdElemImpl.this._ValueObject = (PersonIdImpl) spawnChildFromEnterElement(
								(PersonIdImpl.class),
								2, ___uri, ___local,
								___qname, __atts);
						return;
					}
					if (("root" == ___local) && ("" == ___uri)) {
						PersonIdElemImpl.this._ValueObject = (PersonIdImpl) spawnChildFromEnterElement(
								(PersonIdImpl.class),
								2, ___uri, ___local,
								___qname, __atts);
						return;
					}
					if (("regstry_time" == ___local) && ("" == ___uri)) {
						PersonIdElemImpl.this._ValueObject = (PersonIdImpl) spawnChildFromEnterElement(
								(PersonIdImpl.class),
								2, ___uri, ___local,
								___qname, __atts);
						return;
					}
					if (("update_time" == ___local) && ("" == ___uri)) {
						PersonIdElemImpl.this._ValueObject = (PersonIdImpl) spawnChildFromEnterElement(
								(PersonIdImpl.class),
								2, ___uri, ___local,
								___qname, __atts);
						return;
					}
					if (("comment" == ___local) && ("" == ___uri)) {
						PersonIdElemImpl.this._ValueObject = (PersonIdImpl) spawnChildFromEnterElement(
								(PersonIdImpl.class),
								2, ___uri, ___local,
								___qname, __atts);
						return;
					}
					if (("status" == ___local) && ("" == ___uri)) {
						PersonIdElemImpl.this._ValueObject = (PersonIdImpl) spawnChildFromEnterElement(
								(PersonIdImpl.class),
								2, ___uri, ___local,
								___qname, __atts);
						return;
					}
					if (("validtime_start" == ___local) && ("" == ___uri)) {
						PersonIdElemImpl.this._ValueObject = (PersonIdImpl) spawnChildFromEnterElement(
								(PersonIdImpl.class),
								2, ___uri, ___local,
								___qname, __atts);
						return;
					}
					if (("validtime_end" == ___local) && ("" == ___uri)) {
						PersonIdElemImpl.this._ValueObject = (PersonIdImpl) spawnChildFromEnterElement(
								(PersonIdImpl.class),
								2, ___uri, ___local,
								___qname, __atts);
						return;
					}
					// Any other child element is handed to a PersonIdImpl handler as well.
					PersonIdElemImpl.this._ValueObject = (PersonIdImpl) spawnChildFromEnterElement(
							(PersonIdImpl.class),
							2, ___uri, ___local,
							___qname, __atts);
					return;
				case 3:
					// A start tag after this element is done belongs to the parent, so the event
					// is passed back up.
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return;
			}
			// Events not matched above, such as an unexpected tag in state 0, go to the base class
			// handler.
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		// Resolves the class named by an xsi:type attribute, or null if there is none.
		private Class lookupXsiType()
				throws SAXException {
			// getAttribute gives a negative index when the attribute is absent, which is how the
			// null result arises.
			int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
			if (idx >= 0) {
				return Table.lookup0(context.eatAttribute(idx), context);
			}
			return null;
		}

		@Override
		public void leaveElement(String ___uri, String ___local, String ___qname)
				throws SAXException {
			switch (state) {
				case 2:
					if (("PersonIdElem" == ___local)
							&& ("http://nyx.dip.jp/base/model/identification" == ___uri)) {
						// Undoes the push made in state 0 before the element is marked complete.
						context.popAttributes();
						state = 3;
						return;
					}
					break;
				// An end tag while still in state 1, as for an empty PersonIdElem, still spawns
				// the child from the end event, so _ValueObject is replaced and processing moves
				// on through state 2.
				case 1:
					Class child0 = lookupXsiType();
					if (child0 != null) {
						PersonIdElemImpl.this._ValueObject = (PersonId) spawnChildFromLeaveElement(
								(child0),
								2, ___uri, ___local,
								___qname);
						return;
					}
					PersonIdElemImpl.this._ValueObject = (PersonIdImpl) spawnChildFromLeaveElement(
							(PersonIdImpl.class),
							2, ___uri, ___local,
							___qname);
					return;
				case 3:
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return;
			}
			super.leaveElement(___uri, ___local, ___qname);
		}

		@Override
		public void enterAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException {
			switch (state) {
				// Attributes met in state 1 are delegated to a PersonIdImpl child, so the wrapped
				// value owns all of the element's attributes.
				case 1:
					PersonIdElemImpl.this._ValueObject = (PersonIdImpl) spawnChildFromEnterAttribute(
							(PersonIdImpl.class),
							2, ___uri, ___local,
							___qname);
					return;
				case 3:
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		@Override
		public void leaveAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException {
			switch (state) {
				case 1:
					// Same delegation for the end of an attribute, keeping enter and leave events
					// with the same child handler.
					PersonIdElemImpl.this._ValueObject = (PersonIdImpl) spawnChildFromLeaveAttribute(
							(PersonIdImpl.class),
							2, ___uri, ___local,
							___qname);
					return;
				case 3:
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return;
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		@Override
		public void handleText(String value)
				throws SAXException {
			try {
				switch (state) {
					// Text directly inside the element also creates the child, honouring xsi:type
					// the same way enterElement does.
					case 1:
						Class child0 = lookupXsiType();
						if (child0 != null) {
							PersonIdElemImpl.this._ValueObject = (PersonId) spawnChildFromText(
									(child0),
									2, value);
							return;
						}
						PersonIdElemImpl.this._ValueObject = (PersonIdImpl) spawnChildFromText(
								(PersonIdImpl.class),
								2, value);
						return;
					case 3:
						revertToParentFromText(value);
						return;
				}
			} catch (RuntimeException e) {
				// Runtime failures while handling the text are reported through
				// handleUnexpectedTextException instead of escaping as unchecked exceptions.
				handleUnexpectedTextException(value, e);
			}
		}

	}

}

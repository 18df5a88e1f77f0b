/*
 * Holds one attribute model entry, made of the type, use and comment strings plus a list of path
 * part strings and a list of PartElem or Part children, and moves it to and from XML.
 * serializeBody writes the child elements in a fixed order: type, use, each path_parts entry, each
 * PartElem list entry, then comment. serializeAttributes and serializeURIs walk the same two lists
 * but only forward the attribute and namespace passes to PartElem entries. The inner Unmarshaller
 * is a state machine driven by SAX callbacks that fills the same fields in that same order and
 * spawns child handlers for nested Part and PartElem objects. Both lists are created lazily, and
 * their modified flag, not their size, decides what isSetPartElem and isSetPathParts report.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;
import javax.xml.namespace.QName;

import jp.valsarel.base.model.Attribute;
import jp.valsarel.base.model.Part;
import jp.valsarel.base.model.PartElem;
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

public class AttributeImpl
		implements Attribute, Serializable, JAXBObject,
		UnmarshallableObject, XMLSerializable, ValidatableObject {

	private static final long serialVersionUID = 1L;
	/**
	 * A null value means unset; serializeBody then writes no type element. The same holds for
	 * _Comment and _Use.
	 */
	protected String _Type;
	protected String _Comment;
	/**
	 * Mixes PartElem and Part objects; the serializers choose how to write each entry by its
	 * runtime type, and any other object is reported as a type mismatch.
	 */
	protected ListImpl _PartElem;
	/**
	 * Strings only; each entry becomes its own path_parts element, and the unmarshaller appends
	 * one entry per element it reads.
	 */
	protected ListImpl _PathParts;
	protected String _Use;
	public static final Class version = (jp.valsarel.base.model.impl.JAXBVersion.class);
	private static Grammar schemaFragment;
	/**
	 * Deserialized on the first call and kept in the static field, so later calls and all
	 * instances share one Grammar.
	 */
	static private final Grammar schemaFragment() {
		if (schemaFragment == null) {
			schemaFragment = SchemaDeserializer.deserialize("");
		}
		return schemaFragment;
	}

	private final static Class PRIMARY_INTERFACE_CLASS() {
		return Attribute.class;
	}

	public String getType() {
		return _Type;
	}

	public void setType(String value) {
		_Type = value;
	}

	/**
	 * True for any non-null value, an empty string included; only unsetType or setType(null) makes
	 * it false.
	 */
	public boolean isSetType() {
		if (_Type!= null) {
			return true;
		} else {
			return false;
		}
	}

	public void unsetType() {
		_Type = null;
	}

	public String getComment() {
		return _Comment;
	}

	public void setComment(String value) {
		_Comment = value;
	}

	public boolean isSetComment() {
		if (_Comment!= null) {
			return true;
		} else {
			return false;
		}
	}

	public void unsetComment() {
		_Comment = null;
	}

	/**
	 * Creates the backing list on first access, so getPartElem never returns null; creating it
	 * does not mark it modified.
	 */
	protected ListImpl _getPartElem() {
		if (_PartElem == null) {
			_PartElem = new ListImpl(new ArrayList());
		}
		return _PartElem;
	}

	/**
	 * Returns the stored ListImpl itself each time, so callers edit this object's data directly
	 * through it.
	 */
	public List getPartElem() {
		return this._getPartElem();
	}

	public boolean isSetPartElem() {
		// A list never created, or one created but not yet changed, counts as unset. For example,
		// calling getPartElem() alone still leaves this false, while adding one element makes it
		// true.
		return ((this._PartElem) == null) ? false : this._PartElem .isModified();
	}

	/**
	 * Clears the list and resets its modified flag so isSetPartElem reports false again; a list
	 * that was never created stays null.
	 */
	public void unsetPartElem() {
		if (_PartElem!= null) {
			_PartElem.clear();
			_PartElem.setModified(false);
		}
	}

	/**
	 * Same lazy creation as _getPartElem, with its own modified flag for isSetPathParts.
	 */
	protected ListImpl _getPathParts() {
		if (_PathParts == null) {
			_PathParts = new ListImpl(new ArrayList());
		}
		return _PathParts;
	}

	public List getPathParts() {
		return this._getPathParts();
	}

	public boolean isSetPathParts() {
		return ((this._PathParts) == null) ? false : this._PathParts .isModified();
	}

	/**
	 * Empties the list and clears the modified flag, matching unsetPartElem.
	 */
	public void unsetPathParts() {
		if (_PathParts!= null) {
			_PathParts.clear();
			_PathParts.setModified(false);
		}
	}

	public String getUse() {
		return _Use;
	}

	public void setUse(String value) {
		_Use = value;
	}

	public boolean isSetUse() {
		if (_Use!= null) {
			return true;
		} else {
			return false;
		}
	}

	public void unsetUse() {
		_Use = null;
	}

	/**
	 * The new handler is bound to this instance, so every value it parses is written into this
	 * object's fields and lists.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new Unmarshaller(context);
	}

	public void serializeBody(XMLSerializer context)
			throws SAXException {
		int idx = 0;
		int len = 0;
		// A list that was never created counts as empty, so its loop below writes nothing.
		len = ((_PartElem) == null) ? 0 : _PartElem.size();
		int idx1 = 0;
		int len1 = 0;
		len1 = ((_PathParts) == null) ? 0 : _PathParts.size();
		// Written as an unqualified element with no attributes; a conversion failure goes to Util
		// instead of leaving this method through the catch.
		if (_Type!= null) {
			context.startElement("", "type");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_Type, "Type");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_Use!= null) {
			context.startElement("", "use");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_Use, "Use");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		// One path_parts element per string, in list order; for the list ["a", "b"] two elements
		// are written, with text a and then b. idx1 advances only inside the text call.
		while (idx1!= len1) {
			context.startElement("", "path_parts");
			int idx_1 = idx1;
			try {
				idx_1+= 1;
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endNamespaceDecls();
			int idx_0 = idx1;
			try {
				idx_0+= 1;
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endAttributes();
			try {
				context.text(((String) _PathParts.get(idx1++)), "PathParts");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		// A PartElem entry is written through childAsBody with no wrapper from this method. A Part
		// entry is wrapped in a PartElem element, and its namespace URIs, attributes and body go
		// out in that order around endNamespaceDecls and endAttributes.
		while (idx!= len) {
			if (_PartElem.get(idx) instanceof PartElem) {
				context.childAsBody(((JAXBObject)(_PartElem.get(idx++))), "PartElem");
				continue;
			}
			if ((_PartElem.get(idx) instanceof Part)||(_PartElem.get(idx) instanceof Part)) {
				// Opens the wrapper element in the same namespace the unmarshaller matches for
				// PartElem.
				context.startElement("http://nyx.dip.jp/base/model/attribute", "PartElem");
				int idx_4 = idx;
				if (_PartElem.get(idx_4) instanceof Part) {
					context.childAsURIs(((JAXBObject)(_PartElem.get(idx_4))), "PartElem");
				} else {
					if (_PartElem.get(idx_4) instanceof Part) {
						context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
						context.childAsURIs(((JAXBObject)(_PartElem.get(idx_4))), "PartElem");
					} else {
						Util.handleTypeMismatchError(context, this, "PartElem", _PartElem.get(idx_4));
					}
				}
				context.endNamespaceDecls();
				int idx_5 = idx;
				if (_PartElem.get(idx_5) instanceof Part) {
					context.childAsAttributes(((JAXBObject)(_PartElem.get(idx_5))), "PartElem");
				} else {
					if (_PartElem.get(idx_5) instanceof Part) {
						context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
						context.text(DatatypeConverter.printQName(new QName("http://nyx.dip.jp/base/model/attribute", "Part"), context.getNamespaceContext()), null);
						context.endAttribute();
						context.childAsAttributes(((JAXBObject)(_PartElem.get(idx_5))), "PartElem");
					} else {
						Util.handleTypeMismatchError(context, this, "PartElem", _PartElem.get(idx_5));
					}
				}
				// The index advances only when the body is written, so the URI and attribute steps
				// above look at the same entry through their own copies of idx.
				context.endAttributes();
				if (_PartElem.get(idx) instanceof Part) {
					context.childAsBody(((JAXBObject)(_PartElem.get(idx++))), "PartElem");
				} else {
					if (_PartElem.get(idx) instanceof Part) {
						context.childAsBody(((JAXBObject)(_PartElem.get(idx++))), "PartElem");
					} else {
						Util.handleTypeMismatchError(context, this, "PartElem", _PartElem.get(idx));
					}
				}
				context.endElement();
				continue;
			}
			Util.handleTypeMismatchError(context, this, "PartElem", _PartElem.get(idx));
		}
		// Comment comes last, after every list entry, which matches the order the unmarshaller
		// expects it in.
		if (_Comment!= null) {
			context.startElement("", "comment");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_Comment, "Comment");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
	}

	/**
	 * Path parts add no attributes to this element, so their loop only steps past them. A PartElem
	 * entry forwards its attributes, and a Part entry is skipped because serializeBody writes its
	 * attributes inside its own wrapper.
	 */
	public void serializeAttributes(XMLSerializer context)
			throws SAXException {
		int idx = 0;
		int len = 0;
		len = ((_PartElem) == null) ? 0 : _PartElem.size();
		int idx1 = 0;
		int len1 = 0;
		len1 = ((_PathParts) == null) ? 0 : _PathParts.size();
		while (idx1!= len1) {
			try {
				idx1 += 1;
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
		}
		while (idx!= len) {
			if (_PartElem.get(idx) instanceof PartElem) {
				context.childAsAttributes(((JAXBObject)(_PartElem.get(idx++))), "PartElem");
				continue;
			}
			if ((_PartElem.get(idx) instanceof Part)||(_PartElem.get(idx) instanceof Part)) {
				if (_PartElem.get(idx) instanceof Part) {
					idx += 1;
				} else {
					if (_PartElem.get(idx) instanceof Part) {
						idx += 1;
					} else {
						Util.handleTypeMismatchError(context, this, "PartElem", _PartElem.get(idx));
					}
				}
				continue;
			}
			Util.handleTypeMismatchError(context, this, "PartElem", _PartElem.get(idx));
		}
	}

	/**
	 * Runs the same walk as serializeAttributes but for namespace URIs: only PartElem entries
	 * contribute here, and Part entries declare theirs inside their wrapper in serializeBody.
	 */
	public void serializeURIs(XMLSerializer context)
			throws SAXException {
		int idx = 0;
		int len = 0;
		len = ((_PartElem) == null) ? 0 : _PartElem.size();
		int idx1 = 0;
		int len1 = 0;
		len1 = ((_PathParts) == null) ? 0 : _PathParts.size();
		while (idx1!= len1) {
			try {
				idx1 += 1;
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
		}
		while (idx!= len) {
			if (_PartElem.get(idx) instanceof PartElem) {
				context.childAsURIs(((JAXBObject)(_PartElem.get(idx++))), "PartElem");
				continue;
			}
			if ((_PartElem.get(idx) instanceof Part)||(_PartElem.get(idx) instanceof Part)) {
				if (_PartElem.get(idx) instanceof Part) {
					idx += 1;
				} else {
					if (_PartElem.get(idx) instanceof Part) {
						idx += 1;
					} else {
						Util.handleTypeMismatchError(context, this, "PartElem", _PartElem.get(idx));
					}
				}
				continue;
			}
			Util.handleTypeMismatchError(context, this, "PartElem", _PartElem.get(idx));
		}
	}

	/**
	 * Reports Attribute as the interface this object stands for.
	 */
	public Class getPrimaryInterface() {
		return PRIMARY_INTERFACE_CLASS();
	}

	/**
	 * Builds a new validator declaration on each call over the shared cached grammar.
	 */
	public DocumentDeclaration createRawValidator() {
		return new REDocumentDeclaration(schemaFragment());
	}

	/**
	 * State machine that fills this object from SAX events; states that fall
	 * through to the next one loop until a matching transition is found.
	 */
	public class Unmarshaller
			extends AbstractUnmarshallingEventHandlerImpl {

		public Unmarshaller(UnmarshallingContext context) {
			super(context, "-------------------");
		}

		/**
		 * Lets a caller start the machine in a later state instead of the one set by the base
		 * constructor.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		/**
		 * Points at the enclosing object so the runtime can link the parsed result to its parent.
		 */
		public Object owner() {
			return AttributeImpl.this;
		}

		/**
		 * States 0, 3 and 6 accept the optional type, use and first path_parts element and
		 * otherwise fall through to the next state. State 9 repeats path_parts or moves on to
		 * PartElem, state 10 repeats PartElem or accepts comment, and state 18 passes the event to
		 * the parent. For example, a comment element arriving in state 0 passes through 3, 6, 9
		 * and 10, matches there, and leaves the machine in state 16.
		 */
		@Override
		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
				throws SAXException {
			while (true) {
				switch (state) {
					case  0:
						if (("type" == ___local)&&("" == ___uri)) {
							// Attributes pushed here are popped by leaveElement in state 2 once
							// the matching end tag arrives.
							context.pushAttributes(__atts, true);
							state = 1;
							return;
						}
						state = 3;
						continue;
					case  3:
						if (("use" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 4;
							return;
						}
						state = 6;
						continue;
					case  6:
						if (("path_parts" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 7;
							return;
						}
						state = 9;
						continue;
					case  9:
						if (("path_parts" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 7;
							return;
						}
						if (("PartElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
							// The spawned PartElemImpl handler reads the whole element, and this
							// machine resumes in state 10, so any number of PartElem entries may
							// follow one another.
							_getPartElem().add((PartElemImpl) spawnChildFromEnterElement((PartElemImpl.class), 10, ___uri, ___local, ___qname, __atts));
							return;
						}
						if (("PartElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
							context.pushAttributes(__atts, false);
							state = 11;
							return;
						}
						state = 10;
						continue;
					case  10:
						if (("PartElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
							_getPartElem().add((PartElemImpl) spawnChildFromEnterElement((PartElemImpl.class), 10, ___uri, ___local, ___qname, __atts));
							return;
						}
						if (("PartElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
							context.pushAttributes(__atts, false);
							state = 11;
							return;
						}
						if (("comment" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 16;
							return;
						}
						state = 18;
						continue;
					case  11:
					{
						// State 11 is inside a PartElem wrapper whose content is a Part. Every
						// listed child name, and any other element, spawns a PartImpl handler that
						// returns in state 12.
						if (("position" == ___local)&&("" == ___uri)) {
							_getPartElem().add((PartImpl) spawnChildFromEnterElement((PartImpl.class), 12, ___uri, ___local, ___qname, __atts));
							return;
						}
						if (("st" == ___local)&&("" == ___uri)) {
							_getPartElem().add((PartImpl) spawnChildFromEnterElement((PartImpl.class), 12, ___uri, ___local, ___qname, __atts));
							return;
						}
						if (("EntitydataElem" == ___local)&&("http://nyx.dip.jp/base/model/entitydata" == ___uri)) {
							_getPartElem().add((PartImpl) spawnChildFromEnterElement((PartImpl.class), 12, ___uri, ___local, ___qname, __atts));
							return;
						}
						if (("EntitydataElem" == ___local)&&("http://nyx.dip.jp/base/model/entitydata" == ___uri)) {
							_getPartElem().add((PartImpl) spawnChildFromEnterElement((PartImpl.class), 12, ___uri, ___local, ___qname, __atts));
							return;
						}
						if (("role" == ___local)&&("" == ___uri)) {
							_getPartElem().add((PartImpl) spawnChildFromEnterElement((PartImpl.class), 12, ___uri, ___local, ___qname, __atts));
							return;
						}
						if (("attr" == ___local)&&("" == ___uri)) {
							_getPartElem().add((PartImpl) spawnChildFromEnterElement((PartImpl.class), 12, ___uri, ___local, ___qname, __atts));
							return;
						}
						if (("auth" == ___local)&&("" == ___uri)) {
							_getPartElem().add((PartImpl) spawnChildFromEnterElement((PartImpl.class), 12, ___uri, ___local, ___qname, __atts));
							return;
						}
						// When an xsi:type attribute is still pending, it is consumed and the same
						// event is sent again to whichever handler is current, instead of spawning
						// a Part here.
						int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
						if (attIdx>= 0) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
							return;
						}
						_getPartElem().add((PartImpl) spawnChildFromEnterElement((PartImpl.class), 12, ___uri, ___local, ___qname, __atts));
						return;
					}
					// Reached after the xsi:type attribute has been read. Any element then starts
					// the Part child without another attribute check.
					case  15:
					{
						if (("position" == ___local)&&("" == ___uri)) {
							_getPartElem().add((PartImpl) spawnChildFromEnterElement((PartImpl.class), 12, ___uri, ___local, ___qname, __atts));
							return;
						}
						if (("st" == ___local)&&("" == ___uri)) {
							_getPartElem().add((PartImpl) spawnChildFromEnterElement((PartImpl.class), 12, ___uri, ___local, ___qname, __atts));
							return;
						}
						if (("EntitydataElem" == ___local)&&("http://nyx.dip.jp/base/model/entitydata" == ___uri)) {
							_getPartElem().add((PartImpl) spawnChildFromEnterElement((PartImpl.class), 12, ___uri, ___local, ___qname, __atts));
							return;
						}
						if (("EntitydataElem" == ___local)&&("http://nyx.dip.jp/base/model/entitydata" == ___uri)) {
							_getPartElem().add((PartImpl) spawnChildFromEnterElement((PartImpl.class), 12, ___uri, ___local, ___qname, __atts));
							return;
						}
						if (("role" == ___local)&&("" == ___uri)) {
							_getPartElem().add((PartImpl) spawnChildFromEnterElement((PartImpl.class), 12, ___uri, ___local, ___qname, __atts));
							return;
						}
						if (("attr" == ___local)&&("" == ___uri)) {
							_getPartElem().add((PartImpl) spawnChildFromEnterElement((PartImpl.class), 12, ___uri, ___local, ___qname, __atts));
							return;
						}
						if (("auth" == ___local)&&("" == ___uri)) {
							_getPartElem().add((PartImpl) spawnChildFromEnterElement((PartImpl.class), 12, ___uri, ___local, ___qname, __atts));
							return;
						}
						_getPartElem().add((PartImpl) spawnChildFromEnterElement((PartImpl.class), 12, ___uri, ___local, ___qname, __atts));
						return;
					}
					// All of this object's content has been read, so the event belongs to the
					// parent's handler.
					case  18:
						revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
						return;
					default:
						super.enterElement(___uri, ___local, ___qname, __atts);
						return;
				}
			}
		}

		/**
		 * States 2, 5, 8 and 17 close the type, use, path_parts and comment elements and pop the
		 * attributes pushed when each was entered. Optional states fall forward exactly as in
		 * enterElement.
		 */
		@Override
		public void leaveElement(String ___uri, String ___local, String ___qname)
				throws SAXException {
			while (true) {
				switch (state) {
					case  0:
						state = 3;
						continue;
					case  2:
						if (("type" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 3;
							return;
						}
						break;
					case  3:
						state = 6;
						continue;
					case  5:
						if (("use" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 6;
							return;
						}
						break;
					case  6:
						state = 9;
						continue;
					case  8:
						if (("path_parts" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 9;
							return;
						}
						break;
					case  9:
						state = 10;
						continue;
					case  10:
						state = 18;
						continue;
					case  11:
					{
						// An end tag that arrives before any content: if xsi:type is pending it is
						// consumed and the event is sent again, otherwise an empty Part child is
						// spawned.
						int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
						if (attIdx>= 0) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
							return;
						}
						_getPartElem().add((PartImpl) spawnChildFromLeaveElement((PartImpl.class), 12, ___uri, ___local, ___qname));
						return;
					}
					// Closing the PartElem wrapper goes back to state 10, where another PartElem
					// or the comment may follow.
					case  12:
						if (("PartElem" == ___local)&&("http://nyx.dip.jp/base/model/attribute" == ___uri)) {
							context.popAttributes();
							state = 10;
							return;
						}
						break;
					case  15:
					{
						_getPartElem().add((PartImpl) spawnChildFromLeaveElement((PartImpl.class), 12, ___uri, ___local, ___qname));
						return;
					}
					case  17:
						if (("comment" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 18;
							return;
						}
						break;
					case  18:
						revertToParentFromLeaveElement(___uri, ___local, ___qname);
						return;
					default:
						break;
				}
				// Events that no state above matched are left to the base class.
				super.leaveElement(___uri, ___local, ___qname);
				return;
			}
		}

		/**
		 * This element has no attributes of its own, so the optional states only move forward. In
		 * state 11 an xsi:type attribute moves to state 13, and any other attribute starts a Part
		 * child.
		 */
		@Override
		public void enterAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException {
			while (true) {
				switch (state) {
					case  0:
						state = 3;
						continue;
					case  3:
						state = 6;
						continue;
					case  6:
						state = 9;
						continue;
					case  9:
						state = 10;
						continue;
					case  10:
						state = 18;
						continue;
					case  11:
					{
						if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
							state = 13;
							return;
						}
						_getPartElem().add((PartImpl) spawnChildFromEnterAttribute((PartImpl.class), 12, ___uri, ___local, ___qname));
						return;
					}
					case  15:
					{
						_getPartElem().add((PartImpl) spawnChildFromEnterAttribute((PartImpl.class), 12, ___uri, ___local, ___qname));
						return;
					}
					case  18:
						revertToParentFromEnterAttribute(___uri, ___local, ___qname);
						return;
					default:
						super.enterAttribute(___uri, ___local, ___qname);
						return;
				}
			}
		}

		/**
		 * State 14 waits for the end of the xsi:type attribute and then moves to state 15, where
		 * the Part content is read.
		 */
		@Override
		public void leaveAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException {
			while (true) {
				switch (state) {
					case  0:
						state = 3;
						continue;
					case  3:
						state = 6;
						continue;
					case  6:
						state = 9;
						continue;
					case  9:
						state = 10;
						continue;
					case  10:
						state = 18;
						continue;
					case  11:
					{
						int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
						if (attIdx>= 0) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
							return;
						}
						_getPartElem().add((PartImpl) spawnChildFromLeaveAttribute((PartImpl.class), 12, ___uri, ___local, ___qname));
						return;
					}
					case  14:
						if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
							state = 15;
							return;
						}
						break;
					case  15:
					{
						_getPartElem().add((PartImpl) spawnChildFromLeaveAttribute((PartImpl.class), 12, ___uri, ___local, ___qname));
						return;
					}
					case  18:
						revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
						return;
					default:
						break;
				}
				super.leaveAttribute(___uri, ___local, ___qname);
				return;
			}
		}

		/**
		 * States 1, 4, 7 and 16 store the text and then wait for the end tag in states 2, 5, 8 and
		 * 17. Text in any state not listed is ignored. A RuntimeException raised while the text is
		 * handled is passed to handleUnexpectedTextException.
		 */
		@Override
		public void handleText(String value)
				throws SAXException {
			try {
				while (true) {
					switch (state) {
						case  0:
							state = 3;
							continue;
						case  1:
							eatText3(value);
							state = 2;
							return;
						case  3:
							state = 6;
							continue;
						case  4:
							eatText4(value);
							state = 5;
							return;
						case  6:
							state = 9;
							continue;
						case  7:
							eatText2(value);
							state = 8;
							return;
						case  9:
							state = 10;
							continue;
						case  10:
							state = 18;
							continue;
						case  11:
						{
							int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
							if (attIdx>= 0) {
								context.consumeAttribute(attIdx);
								context.getCurrentHandler().text(value);
								return;
							}
							_getPartElem().add((PartImpl) spawnChildFromText((PartImpl.class), 12, value));
							return;
						}
						// The text of the xsi:type value is not stored here; only the state
						// advances.
						case  13:
							state = 14;
							return;
						case  15:
						{
							_getPartElem().add((PartImpl) spawnChildFromText((PartImpl.class), 12, value));
							return;
						}
						case  16:
							eatText1(value);
							state = 17;
							return;
						case  18:
							revertToParentFromText(value);
							return;
						default:
							return;
					}
				}
			} catch (RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}

		/**
		 * The comment text is stored as is, with no conversion, replacing any earlier value.
		 */
		private void eatText1(String value)
				throws SAXException {
			try {
				_Comment = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Appends rather than replaces, so several path_parts elements keep their document order
		 * in the list.
		 */
		private void eatText2(String value)
				throws SAXException {
			try {
				_getPathParts().add(value);
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * The type text is stored verbatim.
		 */
		private void eatText3(String value)
				throws SAXException {
			try {
				_Type = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * The use text is stored verbatim.
		 */
		private void eatText4(String value)
				throws SAXException {
			try {
				_Use = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

	}

}

/*
 * Holds an ordered list of role-code entries and converts it to and from XML through the runtime's
 * serializer and unmarshalling context. The list can mix RoleCdElem objects, which are written as
 * complete child elements, with bare RoleCd objects, which are wrapped in a RoleCdElem element
 * that carries their attributes and content. The XMLSerializer drives three passes over the same
 * list (namespace URIs, attributes, body), and each pass must treat every item the same way. The
 * inner Unmarshaller is a state machine fed by SAX-style events. It appends each child object it
 * creates to the list that the getters expose.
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

import jp.valsarel.base.model.RoleCd;
import jp.valsarel.base.model.RoleCdElem;
import jp.valsarel.base.model.RoleCdList;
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

/**
 * Ties the role-code list interface to the runtime contracts for serialization, unmarshalling and
 * validation, so this one object acts as both data holder and XML binding.
 */
public class RoleCdListImpl implements RoleCdList, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{
    /**
     * Items are RoleCdElem or RoleCd objects in document order. The field stays null until first
     * access, and every serializer pass treats null as an empty list.
     */
    protected ListImpl _RoleCdElem;

	/**
	 * Static counterpart of getPrimaryInterface, returning the same interface without needing an
	 * instance.
	 */
	private final static Class PRIMARY_INTERFACE_CLASS() {
		return RoleCdList.class;
	}

	/**
	 * Creates the backing list on first use. The unmarshaller adds through this method, so the
	 * list always exists before the first item is appended.
	 */
	protected ListImpl _getRoleCdElem() {
		if(_RoleCdElem==null)
			_RoleCdElem = new ListImpl(new ArrayList());
		return _RoleCdElem;
	}

	/**
	 * Returns the live list rather than a copy, so callers' edits change what is serialized next.
	 */
	public List getRoleCdElem() {
		return _getRoleCdElem();
	}


	public boolean isSetRoleCdElem() {
		// Reports the list's modified flag rather than its size, and false when the list was never
		// created.
		return (_RoleCdElem == null)? false :_RoleCdElem.isModified();
	}

	/**
	 * Empties the list and resets its modified flag so isSetRoleCdElem then reports false. When
	 * the list was never created there is nothing to do, and the list object itself is kept.
	 */
	public void unsetRoleCdElem() {
		if (_RoleCdElem!= null ) {
			_RoleCdElem.clear();
			_RoleCdElem.setModified(false);
		}
	}

	/**
	 * Each call returns a new handler bound to this instance, so parsed items land in this
	 * object's list.
	 */
	public UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context ) {
		return new Unmarshaller( context);
	}

	/**
	 * Writes the body pass. For the list [RoleCdElem a, RoleCd b], a is written as its own child
	 * element and idx1 becomes 1. Then b gets an opening RoleCdElem wrapper, its namespace
	 * declarations, its attributes and its content, and idx1 becomes 2, which ends the loop.
	 */
	public void serializeBody( XMLSerializer context )	throws SAXException {

		int idx1 = 0;
		// The length is read once; a null list gives 0, so nothing is written.
		int len1 = ((_RoleCdElem== null)?0:_RoleCdElem.size());
		while( idx1!= len1 ) {
			// RoleCdElem is tested before RoleCd, so an item matching both types is written as a
			// whole element.
			if( (_RoleCdElem.get( idx1 ) instanceof RoleCdElem) ) {
				context.childAsBody( ((JAXBObject) _RoleCdElem.get(idx1++) ), "RoleCdElem" );
			} else {
				if( (_RoleCdElem.get( idx1 ) instanceof RoleCd))  {
					context.startElement("http://nyx.dip.jp/base/model/codesystem", "RoleCdElem");
					// The same item is read three times, once each for URIs, attributes and body.
					// Only the body step advances idx1, so the separate copies keep the first two
					// steps on the current item.
					int attIdx1 = idx1;
					int eleIdx1 = idx1;
					if( (_RoleCdElem.get( eleIdx1 ) instanceof RoleCd) ) {
						context.childAsURIs( ((JAXBObject) _RoleCdElem.get(eleIdx1++) ), "RoleCdElem" );
					} else {
						if( (_RoleCdElem.get( eleIdx1 ) instanceof RoleCd))  {
							context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
							context.childAsURIs( ((JAXBObject) _RoleCdElem.get(eleIdx1++) ), "RoleCdElem" );
						} else {
							Util.handleTypeMismatchError( context, this, "RoleCdElem", _RoleCdElem.get(eleIdx1) );
						}
					}
					// Namespace declarations must be closed before attributes start, and
					// attributes before content, which fixes the order of these three steps.
					context.endNamespaceDecls();
					if( (_RoleCdElem.get( attIdx1 ) instanceof RoleCd) ) {
						context.childAsAttributes( ((JAXBObject) _RoleCdElem.get(attIdx1++) ), "RoleCdElem" );
					} else {
						if( (_RoleCdElem.get( attIdx1 ) instanceof RoleCd))  {
							context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
							// The type name is printed through the current namespace context, so
							// its prefix matches a declaration already in scope.
							context.text( DatatypeConverter.printQName(new QName("http://nyx.dip.jp/base/model/codesystem", "RoleCd"), context.getNamespaceContext()), null);
							context.endAttribute();
							context.childAsAttributes( ((JAXBObject) _RoleCdElem.get(attIdx1++) ), "RoleCdElem" );
						} else {
							Util.handleTypeMismatchError( context, this, "RoleCdElem", _RoleCdElem.get(attIdx1) );
						}
					}
					// Closes the attribute list of the wrapper element before its content is
					// written.
					context.endAttributes();
					if( (_RoleCdElem.get( idx1 ) instanceof RoleCd) ) {
						context.childAsBody( ((JAXBObject) _RoleCdElem.get(idx1++) ), "RoleCdElem" );
					} else {
						if( (_RoleCdElem.get( idx1 ) instanceof RoleCd))  {
							context.childAsBody( ((JAXBObject) _RoleCdElem.get(idx1++) ), "RoleCdElem" );
						} else {
							Util.handleTypeMismatchError( context, this, "RoleCdElem", _RoleCdElem.get(idx1) );
						}
					}
					// Closes the wrapper opened for this RoleCd item.
					context.endElement();
				} else {
					Util.handleTypeMismatchError( context, this, "RoleCdElem", _RoleCdElem.get(idx1) );
				}
			}
		}
	}

	/**
	 * Only RoleCdElem items contribute attributes at this level. RoleCd items are stepped over
	 * because their attributes go on the wrapper element written in serializeBody.
	 */
	public void serializeAttributes( XMLSerializer context ) throws SAXException {
		int idx2 = 0;
		int len2 = ((_RoleCdElem== null)?0:_RoleCdElem.size());
		while( idx2!= len2 ) {
			if( (_RoleCdElem.get( idx2 ) instanceof RoleCdElem) ) {
				context.childAsAttributes( ((JAXBObject) _RoleCdElem.get(idx2++) ), "RoleCdElem" );
			} else {
				if( (_RoleCdElem.get( idx2 ) instanceof RoleCd))  {
					if( (_RoleCdElem.get( idx2 ) instanceof RoleCd) ) {
						// Advances past the RoleCd item without output.
						idx2 += 1;
					} else {
						if( (_RoleCdElem.get( idx2 ) instanceof RoleCd))  {
							idx2 += 1;
						} else {
							Util.handleTypeMismatchError( context, this, "RoleCdElem", _RoleCdElem.get(idx2) );
						}
					}
				} else {
					Util.handleTypeMismatchError( context, this, "RoleCdElem", _RoleCdElem.get(idx2) );
				}
			}
		}
	}

	/**
	 * Same walk as serializeAttributes: RoleCdElem items report their namespace URIs, and RoleCd
	 * items are skipped because serializeBody declares theirs inside the wrapper.
	 */
	public void serializeURIs( XMLSerializer context ) throws SAXException {
		int idx3 = 0;
		int len3 = ((_RoleCdElem== null)?0:_RoleCdElem.size());
		while( idx3!= len3 ) {
			if( (_RoleCdElem.get( idx3 ) instanceof RoleCdElem) ) {
				context.childAsURIs( ((JAXBObject) _RoleCdElem.get(idx3++) ), "RoleCdElem" );
			} else {
				if( (_RoleCdElem.get( idx3 ) instanceof RoleCd))  {
					if( (_RoleCdElem.get( idx3 ) instanceof RoleCd) ) {
						idx3 += 1;
					} else {
						if( (_RoleCdElem.get( idx3 ) instanceof RoleCd))  {
							idx3 += 1;
						} else {
							Util.handleTypeMismatchError( context, this, "RoleCdElem", _RoleCdElem.get(idx3) );
						}
					}
				} else {
					Util.handleTypeMismatchError( context, this, "RoleCdElem", _RoleCdElem.get(idx3) );
				}
			}
		}
	}

	public Class getPrimaryInterface() {
		return RoleCdList.class;
	}

	/**
	 * The first call fills the static grammar cache, and later calls and all instances reuse it.
	 * Each call still returns a new declaration object.
	 */
	public DocumentDeclaration createRawValidator() {
		if( schemaFragment == null )
			schemaFragment = SchemaDeserializer.deserialize( "" );
		return new REDocumentDeclaration( schemaFragment );
	}

	/**
	 * Shared by every instance and filled lazily by createRawValidator.
	 */
	private static Grammar schemaFragment;

	/**
	 * States as used below: 0 is the start, 6 accepts more RoleCdElem elements or hands control
	 * back, and 1 is inside a wrapper whose content is a RoleCd. States 2, 3 and 4 track an
	 * xsi:type attribute, and 5 waits for the wrapper's end tag.
	 */
	public class Unmarshaller
	extends AbstractUnmarshallingEventHandlerImpl
	{

		public Unmarshaller(UnmarshallingContext context ) {
			super(context, "-------" );
		}

		/**
		 * Lets a caller resume parsing in a chosen state instead of the default start.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState ) {
			this(context);
			this.state = startState;
		}

		/**
		 * Items created while parsing belong to the enclosing list object.
		 */
		public Object owner() {
			return RoleCdListImpl.this;
		}

		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts )
		throws SAXException {
			// A continue re-dispatches the same event after a state change. For example, state 0
			// becomes 6 and is then tested again.
			while(true) {
				switch(this.state) {
				case  0 :
					// Names are compared with ==, so a match depends on the runtime passing
					// interned strings. The child handler returns this one in state 6, ready for
					// the next sibling.
					if(("RoleCdElem" == ___local )&&( "http://nyx.dip.jp/base/model/codesystem" == ___uri )) {
						RoleCdListImpl.this._getRoleCdElem().add((RoleCdElemImpl)spawnChildFromEnterElement((RoleCdElemImpl.class),6,___uri, ___local, ___qname, __atts));
						return;
					} else {
						if(("RoleCdElem" == ___local )&&( "http://nyx.dip.jp/base/model/codesystem" == ___uri )) {
							// The attributes pushed here are popped when the wrapper closes in
							// state 5, so the two calls must stay paired.
							context.pushAttributes(__atts, false);
							this.state = 1;
							return;
						} else {
							this.state = 6;
							continue;
						}
					}

				case  1 :
					// In state 1, any of these unqualified names begins a RoleCd. Its handler
					// returns this one in state 5 to await the wrapper's end tag.
					if(("extension" == ___local )&&( "" == ___uri )) {
						RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
						return;
					} else {
						if(("root" == ___local )&&( "" == ___uri )) {
							RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
							return;
						} else {
							if(("regstry_time" == ___local )&&( "" == ___uri )) {
								RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
								return;
							} else {
								if(("update_time" == ___local )&&( "" == ___uri )) {
									RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
									return;
								} else {
									if(("comment" == ___local )&&( "" == ___uri )) {
										RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
										return;
									} else {
										if(("version" == ___local )&&( "" == ___uri )) {
											RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
											return;
										} else {
											if(("displayName" == ___local )&&( "" == ___uri )) {
												RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
												return;
											} else {
												if(("qualifier" == ___local )&&( "" == ___uri )) {
													RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
													return;
												} else {
													if(("original_text" == ___local )&&( "" == ___uri )) {
														RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
														return;
													} else {
														if(("translation" == ___local )&&( "" == ___uri )) {
															RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
															return;
														} else {
															// An unrecognized element with xsi:type consumes
															// that attribute and passes the event on to the
															// handler the context now reports as current.
															// Without xsi:type, the element is still treated as
															// RoleCd content.
															int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
															if(attIdx >= 0) {
																context.consumeAttribute(attIdx);
																context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
																return;
															} else {
																RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
																return;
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

				// After the xsi:type value has been read, any element, listed or not, starts a
				// RoleCd.
				case  4 :
					if(("extension" == ___local )&&( "" == ___uri )) {
						RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
						return;
					} else {
						if(("root" == ___local )&&( "" == ___uri )) {
							RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
							return;
						} else {
							if(("regstry_time" == ___local )&&( "" == ___uri )) {
								RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
								return;
							} else {
								if(("update_time" == ___local )&&( "" == ___uri )) {
									RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
									return;
								} else {
									if(("comment" == ___local )&&( "" == ___uri )) {
										RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
										return;
									} else {
										if(("version" == ___local )&&( "" == ___uri )) {
											RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
											return;
										} else {
											if(("displayName" == ___local )&&( "" == ___uri )) {
												RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
												return;
											} else {
												if(("qualifier" == ___local )&&( "" == ___uri )) {
													RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
													return;
												} else {
													if(("original_text" == ___local )&&( "" == ___uri )) {
														RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
														return;
													} else {
														if(("translation" == ___local )&&( "" == ___uri )) {
															RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
															return;
														} else {
															RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterElement((RoleCdImpl.class),5,___uri, ___local, ___qname, __atts));
															return;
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

				case  6 :
					if(("RoleCdElem" == ___local )&&( "http://nyx.dip.jp/base/model/codesystem" == ___uri )) {
						RoleCdListImpl.this._getRoleCdElem().add((RoleCdElemImpl)spawnChildFromEnterElement((RoleCdElemImpl.class),6,___uri, ___local, ___qname, __atts));
						return;
					} else {
						if(("RoleCdElem" == ___local )&&( "http://nyx.dip.jp/base/model/codesystem" == ___uri )) {
							context.pushAttributes(__atts, false);
							this.state = 1;
							return;
						} else {
							// Any other element ends this list, and the event is handed to the
							// parent handler.
							revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
							return;
						}
					}

				}
				// States without a case here, such as 2, 3 and 5, fall through to the base class.
				super.enterElement(___uri, ___local, ___qname, __atts);
				break ;
			}
		}

		public void leaveElement(String ___uri, String ___local, String ___qname)
		throws SAXException {
			while(true) {
				switch(this.state) {
				case  0 :
					// An end tag in the start state means the list is empty. Moving to 6 lets the
					// parent take the event.
					this.state = 6;
					continue;

				case  1 :
					int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
					if(attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
						return;
					} else {
						// A wrapper with no child elements still yields a RoleCd, created from the
						// end event itself.
						RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromLeaveElement((RoleCdImpl.class),5,___uri, ___local, ___qname));
						return;
					}

				case  4 :
					RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromLeaveElement((RoleCdImpl.class),5,___uri, ___local, ___qname));
					return;
				case  5 :
					// A full wrapper with xsi:type runs 6, 1, 2 (xsi:type attribute), 3 (its
					// text), 4 (attribute end), 5 (RoleCd parsed) and back to 6 at this end tag.
					if(("RoleCdElem" == ___local )&&( "http://nyx.dip.jp/base/model/codesystem" == ___uri )) {
						context.popAttributes();
						this.state = 6;
						return;
					} else {
						// An end tag with another name goes to the base class.
						break ;
					}
				case  6 :
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return;

				}
				super.leaveElement(___uri, ___local, ___qname);
				break ;
			}
		}

		public void enterAttribute(String ___uri, String ___local, String ___qname)
		throws SAXException {
			while(true) {
				switch(this.state) {
				case  0 :
					this.state = 6;
					continue;

				case  1 :
					// The xsi:type attribute itself is tracked here rather than being passed to a
					// RoleCd.
					if(("type" == ___local )&&( "http://www.w3.org/2001/XMLSchema-instance" == ___uri )) {
						this.state = 2;
						return;
					} else {
						// Any other attribute marks the start of RoleCd content.
						RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterAttribute((RoleCdImpl.class),5,___uri, ___local, ___qname));
						return;
					}

				case  4 :
					RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromEnterAttribute((RoleCdImpl.class),5,___uri, ___local, ___qname));
					return;
				case  6 :
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return;

				}
				super.enterAttribute(___uri, ___local, ___qname);
				break ;
			}
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname)
		throws SAXException {
			while(true) {
				switch(this.state) {
				case  0 :
					this.state = 6;
					continue;

				case  1 :
					int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
					if(attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
						return;
					} else {
						RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromLeaveAttribute((RoleCdImpl.class),5,___uri, ___local, ___qname));
						return;
					}

				case  3 :
					// The close of xsi:type moves parsing to the state where content is expected.
					if(("type" == ___local )&&( "http://www.w3.org/2001/XMLSchema-instance" == ___uri )) {
						this.state = 4;
						return;
					} else {
						// Any other attribute end in state 3 goes to the base class.
						break ;
					}
				case  4 :
					RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromLeaveAttribute((RoleCdImpl.class),5,___uri, ___local, ___qname));
					return;
				case  6 :
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return;

				}
				super.leaveAttribute(___uri, ___local, ___qname);
				break ;
			}
		}

		public void handleText(String value)
		throws SAXException {
			try {
				while(true) {
					switch(this.state) {
					case  0 :
						this.state = 6;
						continue;

					case  1 :
						int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
						if(attIdx >= 0) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().text(value);
							return;
						} else {
							// Text directly inside a wrapper without xsi:type starts a RoleCd.
							RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromText((RoleCdImpl.class),5,value));
							return;
						}

					case  2 :
						// This text is the xsi:type value. It is not stored, since the wrapper's
						// content is always parsed as RoleCd.
						this.state = 3;
						return;
					case  4 :
						RoleCdListImpl.this._getRoleCdElem().add((RoleCdImpl)spawnChildFromText((RoleCdImpl.class),5,value));
						return;
					case  6 :
						revertToParentFromText(value);
						return;

					}
					// Text in states without a case, such as 3 and 5, is dropped without reaching
					// the base class.
					break ;
				}
			} catch (RuntimeException e) {
				// Runtime exceptions raised while handling text are reported through the base
				// handler along with the offending value.
				handleUnexpectedTextException(value, e);
			}
		}

	}

    /**
     * Holds a reference to the JAXBVersion class.
     */
    public final static java.lang.Class version = (jp.valsarel.base.model.impl.JAXBVersion.class);
    /**
     * Fixed serialization id, so serialized forms stay compatible while the field layout stays the
     * same.
     */
    private static final long serialVersionUID = 1L;
}

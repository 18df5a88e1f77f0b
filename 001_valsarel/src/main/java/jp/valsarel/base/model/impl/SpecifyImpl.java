package jp.valsarel.base.model.impl;

import java.io.Serializable;
import java.util.Calendar;

import jp.valsarel.base.model.Specify;
import jp.valsarel.base.model.impl.runtime.Util;

/**
 * Class code for the Specify content interface.
 */
public class SpecifyImpl implements Specify,Serializable,com.sun.xml.bind.JAXBObject,jp.valsarel.base.model.impl.runtime.UnmarshallableObject,jp.valsarel.base.model.impl.runtime.XMLSerializable,jp.valsarel.base.model.impl.runtime.ValidatableObject {

	private static final long serialVersionUID = 1L;

	protected String _Extension;
	protected Calendar _UpdateTime;
	protected String _Comment;
	protected Calendar _RegstryTime;
	protected String _Root;

	public final static Class version = jp.valsarel.base.model.impl.JAXBVersion.class;

	private static com.sun.msv.grammar.Grammar schemaFragment;

	private final static Class PRIMARY_INTERFACE_CLASS() {
		return Specify.class;
	}

	/**
	 * Gets the value of the extension property.
	 * 
	 */
	public String getExtension() {
		return _Extension;
	}

	/**
	 * Sets the value of the extension property.
	 * 
	 */
	public void setExtension(String value) {
		_Extension = value;
	}

	/**
	 * Checks whether the extension property is present in this JAXB object
	 * or not.
	 * 
	 */
	public boolean isSetExtension() {
		return (this._Extension!= null);
	}

	/**
	 * Unset the extension property.
	 * 
	 * <p>
	 * After calling this method, isSetExtension() method will return false.
	 * 
	 */
	public void unsetExtension() {
		this._Extension = null;
	}

	/**
	 * Gets the value of the updateTime property.
	 * 
	 */
	public Calendar getUpdateTime() {
		return _UpdateTime;
	}

	/**
	 * Sets the value of the updateTime property.
	 * 
	 */
	public void setUpdateTime(Calendar value) {
		_UpdateTime = value;
	}

	/**
	 * Checks whether the updateTime property is present in this JAXB object
	 * or not.
	 * 
	 */
	public boolean isSetUpdateTime() {
		return (this._UpdateTime!= null);
	}

	/**
	 * Unset the updateTime property.
	 * 
	 * <p>
	 * After calling this method, isSetUpdateTime() method will return false.
	 * 
	 */
	public void unsetUpdateTime() {
		this._UpdateTime = null;
	}

	/**
	 * Gets the value of the comment property.
	 * 
	 */
	public String getComment() {
		return _Comment;
	}

	/**
	 * Sets the value of the comment property.
	 * 
	 */
	public void setComment(String value) {
		_Comment = value;
	}

	/**
	 * Checks whether the comment property is present in this JAXB object
	 * or not.
	 * 
	 */
	public boolean isSetComment() {
		return (this._Comment!= null);
	}

	/**
	 * Unset the comment property.
	 * 
	 * <p>
	 * After calling this method, isSetComment() method will return false.
	 * 
	 */
	public void unsetComment() {
		this._Comment = null;
	}

	/**
	 * Gets the value of the regstryTime property.
	 * 
	 */
	public Calendar getRegstryTime() {
		return _RegstryTime;
	}

	/**
	 * Sets the value of the regstryTime property.
	 * 
	 */
	public void setRegstryTime(Calendar value) {
		_RegstryTime = value;
	}

	/**
	 * Checks whether the regstryTime property is present in this JAXB object
	 * or not.
	 * 
	 */
	public boolean isSetRegstryTime() {
		return (this._RegstryTime!= null);
	}

	/**
	 * Unset the regstryTime property.
	 * 
	 * <p>
	 * After calling this method, isSetRegstryTime() method will return false.
	 * 
	 */
	public void unsetRegstryTime() {
		this._RegstryTime = null;
	}

	/**
	 * Gets the value of the root property.
	 * 
	 */
	public String getRoot() {
		return _Root;
	}

	/**
	 * Sets the value of the root property.
	 * 
	 */
	public void setRoot(String value) {
		_Root = value;
	}

	/**
	 * Checks whether the root property is present in this JAXB object
	 * or not.
	 * 
	 */
	public boolean isSetRoot() {
		return (this._Root!= null);
	}

	/**
	 * Unset the root property.
	 * 
	 * <p>
	 * After calling this method, isSetRoot() method will return false.
	 * 
	 */
	public void unsetRoot() {
		this._Root = null;
	}

	/**
	 * Creates an event handler that unmarshals XML data into this object.
	 * 
	 */
	public jp.valsarel.base.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.valsarel.base.model.impl.runtime.UnmarshallingContext context) {
		return new SpecifyImpl.Unmarshaller(context);
	}

	/**
	 * Serializes body elements into a parent element
	 * 
	 */
	public void serializeBody(jp.valsarel.base.model.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException
	{
		if (_Extension!= null) {
			context.startElement("", "extension");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(((String) this._Extension), "Extension");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_Root!= null) {
			context.startElement("", "root");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(((String) this._Root), "Root");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_RegstryTime!= null) {
			context.startElement("", "regstry_time");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(com.sun.msv.datatype.xsd.DateTimeType.theInstance.serializeJavaObject(((Calendar) this._RegstryTime), null), "RegstryTime");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_UpdateTime!= null) {
			context.startElement("", "update_time");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(com.sun.msv.datatype.xsd.DateTimeType.theInstance.serializeJavaObject(((Calendar) this._UpdateTime), null), "UpdateTime");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_Comment!= null) {
			context.startElement("", "comment");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(((String) this._Comment), "Comment");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
	}

	/**
	 * Serializes attributes in an element.
	 * 
	 */
	public void serializeAttributes(jp.valsarel.base.model.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException
	{
	}

	/**
	 * Declares namespace URIs used by this object; there are none.
	 * 
	 */
	public void serializeURIs(jp.valsarel.base.model.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException
	{
	}

	/**
	 * returns PRIMARY_INTERFACE_CLASS
	 * 
	 */
	public Class getPrimaryInterface() {
		return PRIMARY_INTERFACE_CLASS();
	}

	/**
	 * Create com.sun.msv.verifier.DocumentDeclaration
	 * 
	 */
	public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}

	/**
	 * State machine reading the optional children in order:
	 * extension, root, regstry_time, update_time, comment.
	 */
	public class Unmarshaller
		extends jp.valsarel.base.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
	{

		public Unmarshaller(jp.valsarel.base.model.impl.runtime.UnmarshallingContext context) {
			super(context, "----------------");
		}

		protected Unmarshaller(jp.valsarel.base.model.impl.runtime.UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public Object owner() {
			return SpecifyImpl.this;
		}

		public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
			throws org.xml.sax.SAXException
		{
			switch (state) {
				case 0:
					if (("extension" == ___local)&&("" == ___uri)) {
						context.pushAttributes(__atts, true);
						state = 1;
						return ;
					} else {
						state = 3;
					}
				case 3:
					if (("root" == ___local)&&("" == ___uri)) {
						context.pushAttributes(__atts, true);
						state = 4;
						return ;
					} else {
						state = 6;
					}
				case 6:
					if (("regstry_time" == ___local)&&("" == ___uri)) {
						context.pushAttributes(__atts, true);
						state = 7;
						return ;
					} else {
						state = 9;
					}
				case 9:
					if (("update_time" == ___local)&&("" == ___uri)) {
						context.pushAttributes(__atts, true);
						state = 10;
						return ;
					} else {
						state = 12;
					}
				case 12:
					if (("comment" == ___local)&&("" == ___uri)) {
						context.pushAttributes(__atts, true);
						state = 13;
						return ;
					} else {
						state = 15;
					}
				case 15:
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return ;
			}
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		public void leaveElement(String ___uri, String ___local, String ___qname)
			throws org.xml.sax.SAXException
		{
			switch (state) {
				case 0:
					state = 3;
				case 3:
					state = 6;
				case 6:
					state = 9;
				case 9:
					state = 12;
				case 12:
					state = 15;
				case 15:
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return ;
				case 2:
					if (("extension" == ___local)&&("" == ___uri)) {
						context.popAttributes();
						state = 3;
						return ;
					}
					break;
				case 5:
					if (("root" == ___local)&&("" == ___uri)) {
						context.popAttributes();
						state = 6;
						return ;
					}
					break;
				case 8:
					if (("regstry_time" == ___local)&&("" == ___uri)) {
						context.popAttributes();
						state = 9;
						return ;
					}
					break;
				case 11:
					if (("update_time" == ___local)&&("" == ___uri)) {
						context.popAttributes();
						state = 12;
						return ;
					}
					break;
				case 14:
					if (("comment" == ___local)&&("" == ___uri)) {
						context.popAttributes();
						state = 15;
						return ;
					}
					break;
			}
			super.leaveElement(___uri, ___local, ___qname);
		}

		public void enterAttribute(String ___uri, String ___local, String ___qname)
			throws org.xml.sax.SAXException
		{
			switch (state) {
				case 0:
					state = 3;
				case 3:
					state = 6;
				case 6:
					state = 9;
				case 9:
					state = 12;
				case 12:
					state = 15;
				case 15:
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return ;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname)
			throws org.xml.sax.SAXException
		{
			switch (state) {
				case 0:
					state = 3;
				case 3:
					state = 6;
				case 6:
					state = 9;
				case 9:
					state = 12;
				case 12:
					state = 15;
				case 15:
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return ;
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		public void handleText(String value)
			throws org.xml.sax.SAXException
		{
			try {
				switch (state) {
					case 0:
						state = 3;
					case 3:
						state = 6;
					case 6:
						state = 9;
					case 9:
						state = 12;
					case 12:
						state = 15;
					case 15:
						revertToParentFromText(value);
						return ;
					case 1:
						eatText1(value);
						state = 2;
						return ;
					case 4:
						eatText3(value);
						state = 5;
						return ;
					case 7:
						eatText2(value);
						state = 8;
						return ;
					case 10:
						eatText5(value);
						state = 11;
						return ;
					case 13:
						eatText4(value);
						state = 14;
						return ;
				}
			} catch (RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}

		private void eatText1(String value)
			throws org.xml.sax.SAXException
		{
			try {
				_Extension = ((String) value);
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		private void eatText2(String value)
			throws org.xml.sax.SAXException
		{
			try {
				_RegstryTime = ((Calendar)com.sun.msv.datatype.xsd.DateTimeType.theInstance.createJavaObject(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value), null));
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		private void eatText3(String value)
			throws org.xml.sax.SAXException
		{
			try {
				_Root = ((String) com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		private void eatText4(String value)
			throws org.xml.sax.SAXException
		{
			try {
				_Comment = ((String) value);
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		private void eatText5(String value)
			throws org.xml.sax.SAXException
		{
			try {
				_UpdateTime = ((Calendar)com.sun.msv.datatype.xsd.DateTimeType.theInstance.createJavaObject(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value), null));
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

	}

}

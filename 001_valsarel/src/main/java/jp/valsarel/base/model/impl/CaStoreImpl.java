/*
 * Holds the settings of one certificate authority store and converts them to and from XML through
 * the JAXB runtime. The settings are its name, key store parameters, working directories, day
 * counts, default issuer name parts with their maxima, and policy match values. Each property is a
 * nullable field with get, set, isSet and unset methods, and null means unset. serializeBody
 * writes the fields as child elements in a fixed order and skips only the optional ones that are
 * null. The inner Unmarshaller walks that same order as a numbered state machine driven by SAX
 * events, so element names and order must stay identical on both sides or written output will not
 * read back.
 */
package jp.valsarel.base.model.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.DatatypeConverter;
import javax.xml.namespace.QName;

import jp.valsarel.base.model.CaStore;
import jp.valsarel.base.model.KeyStoreParams;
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
 * Implements the CaStore interface. Serializable lets instances go through Java serialization, and
 * the runtime interfaces let the marshaller, unmarshaller and validator drive the object through
 * serializeBody, createUnmarshaller and createRawValidator.
 */
public class CaStoreImpl implements CaStore, Serializable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

	/**
	 * Fixed at 1 so Java serialization does not derive an identifier from the class shape. It has
	 * to be changed by hand if a field change should make older serialized streams unreadable.
	 */
	private final static long serialVersionUID = 1L;
	/**
	 * Property fields follow, and their declaration order is not the XML order, which
	 * serializeBody and the Unmarshaller states fix instead. Every field starts null, which the
	 * isSet methods report as unset.
	 */
	protected String _PolicyMatchC;
	protected String _PolicyMatchO;
	/**
	 * The _Max fields hold BigInteger values read and written as XML integer text. serializeBody
	 * writes each one directly after the string element of the same issuer part, so
	 * default_issuer_o_max follows default_issuer_o.
	 */
	protected BigInteger _DefaultIssuerOMax;
	protected String _DefaultIssuerOu;
	protected BigInteger _DefaultIssuerDay;
	/**
	 * The only nested object. It is written through the child's own runtime callbacks, and it is
	 * read by spawning a KeyStoreParamsImpl child handler, so after unmarshalling it holds that
	 * implementation or stays null.
	 */
	protected KeyStoreParams _Keystore;
	protected String _DefaultIssuerC;
	protected String _DefaultIssuerCn;
	protected BigInteger _DefaultIssuerCnMax;
	protected String _CaName;
	protected String _CertDir;
	protected String _PolicyMatchL;
	protected String _DefaultIssuerO;
	protected BigInteger _DefaultCrlDay;
	protected String _DefaultIssuerSt;
	protected String _CrlDir;
	protected String _PolicyMatchCn;
	protected String _NewcertDir;
	protected String _PolicyMatchOu;
	protected BigInteger _DefaultIssuerLMax;
	protected String _DefaultIssuerL;
	protected String _PrivateDir;
	protected BigInteger _DefaultIssuerStMax;
	protected BigInteger _DefaultIssuerCMax;
	protected BigInteger _DefaultIssuerOuMax;
	protected String _PolicyMatchSt;
	/**
	 * Public reference to the JAXBVersion class; no method of this class reads it.
	 */
	public final static Class version = (JAXBVersion.class);
	/**
	 * Grammar shared by every instance. It is null until the first createRawValidator call builds
	 * it and is reused after that.
	 */
	private static Grammar schemaFragment;

	/**
	 * Returns the same interface as getPrimaryInterface. It is private and no other member of this
	 * class calls it.
	 */
	private final static Class PRIMARY_INTERFACE_CLASS() {
		return CaStore.class;
	}

	/**
	 * Each property below has the same four methods. get returns the field as is, set stores the
	 * value with no checks (null allowed), isSet tests for non-null, and unset stores null. For
	 * example, setPolicyMatchC("JP") makes isSetPolicyMatchC true, and unsetPolicyMatchC makes it
	 * false again, after which serializeBody writes no policy_match_c element.
	 */
	public String getPolicyMatchC() {
		return _PolicyMatchC;
	}

	public void setPolicyMatchC(String value) {
		_PolicyMatchC = value;
	}

	public boolean isSetPolicyMatchC() {
		return (_PolicyMatchC!= null);
	}

	public void unsetPolicyMatchC() {
		_PolicyMatchC = null;
	}

	public String getPolicyMatchO() {
		return _PolicyMatchO;
	}

	public void setPolicyMatchO(String value) {
		_PolicyMatchO = value;
	}

	public boolean isSetPolicyMatchO() {
		return (_PolicyMatchO!= null);
	}

	public void unsetPolicyMatchO() {
		_PolicyMatchO = null;
	}

	/**
	 * Maxima are BigInteger, so any integer the XML text holds fits without overflow. No range is
	 * enforced here, so zero or negative values are stored and written back unchanged.
	 */
	public BigInteger getDefaultIssuerOMax() {
		return _DefaultIssuerOMax;
	}

	public void setDefaultIssuerOMax(BigInteger value) {
		_DefaultIssuerOMax = value;
	}

	public boolean isSetDefaultIssuerOMax() {
		return (_DefaultIssuerOMax!= null);
	}

	public void unsetDefaultIssuerOMax() {
		_DefaultIssuerOMax = null;
	}

	public String getDefaultIssuerOu() {
		return _DefaultIssuerOu;
	}

	public void setDefaultIssuerOu(String value) {
		_DefaultIssuerOu = value;
	}

	public boolean isSetDefaultIssuerOu() {
		return (_DefaultIssuerOu!= null);
	}

	public void unsetDefaultIssuerOu() {
		_DefaultIssuerOu = null;
	}

	/**
	 * Required in the output: serializeBody writes default_issuer_day even when this is null.
	 * Printing a null value is then left to DatatypeConverter and the print-exception handler.
	 */
	public BigInteger getDefaultIssuerDay() {
		return _DefaultIssuerDay;
	}

	public void setDefaultIssuerDay(BigInteger value) {
		_DefaultIssuerDay = value;
	}

	public boolean isSetDefaultIssuerDay() {
		return (_DefaultIssuerDay!= null);
	}

	public void unsetDefaultIssuerDay() {
		_DefaultIssuerDay = null;
	}

	/**
	 * After unmarshalling, this is the KeyStoreParamsImpl created for the param element inside
	 * keystore, or null if no param element was read.
	 */
	public KeyStoreParams getKeystore() {
		return _Keystore;
	}

	/**
	 * Any KeyStoreParams is accepted here, but serializeBody casts the value to JAXBObject, so it
	 * must also implement that interface to be written.
	 */
	public void setKeystore(KeyStoreParams value) {
		_Keystore = value;
	}

	public boolean isSetKeystore() {
		return (_Keystore!= null);
	}

	public void unsetKeystore() {
		_Keystore = null;
	}

	/**
	 * Optional: while this is null, serializeBody emits no default_issuer_c element, and the
	 * Unmarshaller skips straight past its states.
	 */
	public String getDefaultIssuerC() {
		return _DefaultIssuerC;
	}

	public void setDefaultIssuerC(String value) {
		_DefaultIssuerC = value;
	}

	public boolean isSetDefaultIssuerC() {
		return (_DefaultIssuerC!= null);
	}

	public void unsetDefaultIssuerC() {
		_DefaultIssuerC = null;
	}

	public String getDefaultIssuerCn() {
		return _DefaultIssuerCn;
	}

	public void setDefaultIssuerCn(String value) {
		_DefaultIssuerCn = value;
	}

	public boolean isSetDefaultIssuerCn() {
		return (_DefaultIssuerCn!= null);
	}

	public void unsetDefaultIssuerCn() {
		_DefaultIssuerCn = null;
	}

	public BigInteger getDefaultIssuerCnMax() {
		return _DefaultIssuerCnMax;
	}

	public void setDefaultIssuerCnMax(BigInteger value) {
		_DefaultIssuerCnMax = value;
	}

	public boolean isSetDefaultIssuerCnMax() {
		return (_DefaultIssuerCnMax!= null);
	}

	public void unsetDefaultIssuerCnMax() {
		_DefaultIssuerCnMax = null;
	}

	/**
	 * ca_name is the first element written and the only one the Unmarshaller accepts in its
	 * starting state 0, so a document must open with it.
	 */
	public String getCaName() {
		return _CaName;
	}

	public void setCaName(String value) {
		_CaName = value;
	}

	public boolean isSetCaName() {
		return (_CaName!= null);
	}

	public void unsetCaName() {
		_CaName = null;
	}

	/**
	 * Directories are written in the order private_dir, crl_dir, newcert_dir, cert_dir, which
	 * differs from the field order. The Unmarshaller requires that same sequence and walks states
	 * 9 through 20 for it.
	 */
	public String getCertDir() {
		return _CertDir;
	}

	public void setCertDir(String value) {
		_CertDir = value;
	}

	public boolean isSetCertDir() {
		return (_CertDir!= null);
	}

	public void unsetCertDir() {
		_CertDir = null;
	}

	public String getPolicyMatchL() {
		return _PolicyMatchL;
	}

	public void setPolicyMatchL(String value) {
		_PolicyMatchL = value;
	}

	public boolean isSetPolicyMatchL() {
		return (_PolicyMatchL!= null);
	}

	public void unsetPolicyMatchL() {
		_PolicyMatchL = null;
	}

	public String getDefaultIssuerO() {
		return _DefaultIssuerO;
	}

	public void setDefaultIssuerO(String value) {
		_DefaultIssuerO = value;
	}

	public boolean isSetDefaultIssuerO() {
		return (_DefaultIssuerO!= null);
	}

	public void unsetDefaultIssuerO() {
		_DefaultIssuerO = null;
	}

	/**
	 * Required like the issuer day count: written as default_crl_day right after
	 * default_issuer_day whether or not it is null, and read in states 24 to 26.
	 */
	public BigInteger getDefaultCrlDay() {
		return _DefaultCrlDay;
	}

	public void setDefaultCrlDay(BigInteger value) {
		_DefaultCrlDay = value;
	}

	public boolean isSetDefaultCrlDay() {
		return (_DefaultCrlDay!= null);
	}

	public void unsetDefaultCrlDay() {
		_DefaultCrlDay = null;
	}

	public String getDefaultIssuerSt() {
		return _DefaultIssuerSt;
	}

	public void setDefaultIssuerSt(String value) {
		_DefaultIssuerSt = value;
	}

	public boolean isSetDefaultIssuerSt() {
		return (_DefaultIssuerSt!= null);
	}

	public void unsetDefaultIssuerSt() {
		_DefaultIssuerSt = null;
	}

	public String getCrlDir() {
		return _CrlDir;
	}

	public void setCrlDir(String value) {
		_CrlDir = value;
	}

	public boolean isSetCrlDir() {
		return (_CrlDir!= null);
	}

	public void unsetCrlDir() {
		_CrlDir = null;
	}

	/**
	 * policy_match_cn is the last element written and the last one the Unmarshaller accepts before
	 * it hands events back to its parent.
	 */
	public String getPolicyMatchCn() {
		return _PolicyMatchCn;
	}

	public void setPolicyMatchCn(String value) {
		_PolicyMatchCn = value;
	}

	public boolean isSetPolicyMatchCn() {
		return (_PolicyMatchCn!= null);
	}

	public void unsetPolicyMatchCn() {
		_PolicyMatchCn = null;
	}

	public String getNewcertDir() {
		return _NewcertDir;
	}

	public void setNewcertDir(String value) {
		_NewcertDir = value;
	}

	public boolean isSetNewcertDir() {
		return (_NewcertDir!= null);
	}

	public void unsetNewcertDir() {
		_NewcertDir = null;
	}

	public String getPolicyMatchOu() {
		return _PolicyMatchOu;
	}

	public void setPolicyMatchOu(String value) {
		_PolicyMatchOu = value;
	}

	public boolean isSetPolicyMatchOu() {
		return (_PolicyMatchOu!= null);
	}

	public void unsetPolicyMatchOu() {
		_PolicyMatchOu = null;
	}

	public BigInteger getDefaultIssuerLMax() {
		return _DefaultIssuerLMax;
	}

	public void setDefaultIssuerLMax(BigInteger value) {
		_DefaultIssuerLMax = value;
	}

	public boolean isSetDefaultIssuerLMax() {
		return (_DefaultIssuerLMax!= null);
	}

	public void unsetDefaultIssuerLMax() {
		_DefaultIssuerLMax = null;
	}

	public String getDefaultIssuerL() {
		return _DefaultIssuerL;
	}

	public void setDefaultIssuerL(String value) {
		_DefaultIssuerL = value;
	}

	public boolean isSetDefaultIssuerL() {
		return (_DefaultIssuerL!= null);
	}

	public void unsetDefaultIssuerL() {
		_DefaultIssuerL = null;
	}

	public String getPrivateDir() {
		return _PrivateDir;
	}

	public void setPrivateDir(String value) {
		_PrivateDir = value;
	}

	public boolean isSetPrivateDir() {
		return (_PrivateDir!= null);
	}

	public void unsetPrivateDir() {
		_PrivateDir = null;
	}

	public BigInteger getDefaultIssuerStMax() {
		return _DefaultIssuerStMax;
	}

	public void setDefaultIssuerStMax(BigInteger value) {
		_DefaultIssuerStMax = value;
	}

	public boolean isSetDefaultIssuerStMax() {
		return (_DefaultIssuerStMax!= null);
	}

	public void unsetDefaultIssuerStMax() {
		_DefaultIssuerStMax = null;
	}

	public BigInteger getDefaultIssuerCMax() {
		return _DefaultIssuerCMax;
	}

	public void setDefaultIssuerCMax(BigInteger value) {
		_DefaultIssuerCMax = value;
	}

	public boolean isSetDefaultIssuerCMax() {
		return (_DefaultIssuerCMax!= null);
	}

	public void unsetDefaultIssuerCMax() {
		_DefaultIssuerCMax = null;
	}

	public BigInteger getDefaultIssuerOuMax() {
		return _DefaultIssuerOuMax;
	}

	public void setDefaultIssuerOuMax(BigInteger value) {
		_DefaultIssuerOuMax = value;
	}

	public boolean isSetDefaultIssuerOuMax() {
		return (_DefaultIssuerOuMax!= null);
	}

	public void unsetDefaultIssuerOuMax() {
		_DefaultIssuerOuMax = null;
	}

	public String getPolicyMatchSt() {
		return _PolicyMatchSt;
	}

	public void setPolicyMatchSt(String value) {
		_PolicyMatchSt = value;
	}

	public boolean isSetPolicyMatchSt() {
		return (_PolicyMatchSt!= null);
	}

	public void unsetPolicyMatchSt() {
		_PolicyMatchSt = null;
	}

	/**
	 * Returns a new inner Unmarshaller tied to this object, so every value it reads is stored
	 * straight into this instance's fields and overwrites what they held.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new CaStoreImpl.Unmarshaller(context);
	}

	/**
	 * Writes child elements in the empty namespace: eight required ones unconditionally, then
	 * eighteen optional ones only when their field is non-null. Each element follows the runtime's
	 * call order of startElement, endNamespaceDecls, endAttributes, content and endElement, and
	 * that order has to be kept. Conversion exceptions are handed to
	 * Util.handlePrintConversionException instead of leaving the block.
	 */
	public void serializeBody(XMLSerializer context)
		throws SAXException
	{
		// ca_name is written without a null check, as are the other seven required elements up to
		// default_crl_day.
		context.startElement("", "ca_name");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			context.text(_CaName, "CaName");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		// keystore is built in three passes over the child, one per runtime phase: namespace URIs
		// before endNamespaceDecls, attributes before endAttributes, then the body. A value that
		// is not a KeyStoreParams, including null, goes to Util.handleTypeMismatchError in each
		// pass.
		context.startElement("", "keystore");
		// The cast lets the child contribute its namespace declarations before this element's
		// declarations are closed.
		if ((_Keystore) instanceof KeyStoreParams) {
			context.childAsURIs(((JAXBObject)(_Keystore)), "Keystore");
		} else {
			if ((_Keystore) instanceof KeyStoreParams) {
				context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
				context.childAsURIs(((JAXBObject)(_Keystore)), "Keystore");
			} else {
				Util.handleTypeMismatchError(context, this, "Keystore", _Keystore);
			}
		}
		context.endNamespaceDecls();
		// The child adds its attributes to the keystore element before endAttributes ends the
		// attribute phase.
		if ((_Keystore) instanceof KeyStoreParams) {
			context.childAsAttributes(((JAXBObject)(_Keystore)), "Keystore");
		} else {
			if ((_Keystore) instanceof KeyStoreParams) {
				context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
				context.text(DatatypeConverter.printQName(new QName("http://nyx.dip.jp/base/model/pkg", "KeyStoreParams"), context.getNamespaceContext()), null);
				context.endAttribute();
				context.childAsAttributes(((JAXBObject)(_Keystore)), "Keystore");
			} else {
				Util.handleTypeMismatchError(context, this, "Keystore", _Keystore);
			}
		}
		context.endAttributes();
		// The child writes its own content here. On input, the Unmarshaller expects that content
		// to start with a param element inside keystore.
		if ((_Keystore) instanceof KeyStoreParams) {
			context.childAsBody(((JAXBObject)(_Keystore)), "Keystore");
		} else {
			if ((_Keystore) instanceof KeyStoreParams) {
				context.childAsBody(((JAXBObject)(_Keystore)), "Keystore");
			} else {
				Util.handleTypeMismatchError(context, this, "Keystore", _Keystore);
			}
		}
		context.endElement();
		context.startElement("", "private_dir");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			context.text(_PrivateDir, "PrivateDir");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		context.startElement("", "crl_dir");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			context.text(_CrlDir, "CrlDir");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		context.startElement("", "newcert_dir");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			context.text(_NewcertDir, "NewcertDir");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		context.startElement("", "cert_dir");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			context.text(_CertDir, "CertDir");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		// Day counts are printed with DatatypeConverter.printInteger, so BigInteger 30 becomes the
		// text 30.
		context.startElement("", "default_issuer_day");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			context.text(DatatypeConverter.printInteger(_DefaultIssuerDay), "DefaultIssuerDay");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		context.startElement("", "default_crl_day");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			context.text(DatatypeConverter.printInteger(_DefaultCrlDay), "DefaultCrlDay");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		// From here every element is optional. A null field writes nothing at all, not even an
		// empty element, and the reader's skip states pass over absent ones.
		if (_DefaultIssuerC!= null) {
			context.startElement("", "default_issuer_c");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_DefaultIssuerC, "DefaultIssuerC");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_DefaultIssuerCMax!= null) {
			context.startElement("", "default_issuer_c_max");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(DatatypeConverter.printInteger(_DefaultIssuerCMax), "DefaultIssuerCMax");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_DefaultIssuerSt!= null) {
			context.startElement("", "default_issuer_st");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_DefaultIssuerSt, "DefaultIssuerSt");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_DefaultIssuerStMax!= null) {
			context.startElement("", "default_issuer_st_max");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(DatatypeConverter.printInteger(_DefaultIssuerStMax), "DefaultIssuerStMax");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_DefaultIssuerL!= null) {
			context.startElement("", "default_issuer_l");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_DefaultIssuerL, "DefaultIssuerL");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_DefaultIssuerLMax!= null) {
			context.startElement("", "default_issuer_l_max");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(DatatypeConverter.printInteger(_DefaultIssuerLMax), "DefaultIssuerLMax");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_DefaultIssuerO!= null) {
			context.startElement("", "default_issuer_o");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_DefaultIssuerO, "DefaultIssuerO");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_DefaultIssuerOMax!= null) {
			context.startElement("", "default_issuer_o_max");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(DatatypeConverter.printInteger(_DefaultIssuerOMax), "DefaultIssuerOMax");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_DefaultIssuerOu!= null) {
			context.startElement("", "default_issuer_ou");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_DefaultIssuerOu, "DefaultIssuerOu");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_DefaultIssuerOuMax!= null) {
			context.startElement("", "default_issuer_ou_max");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(DatatypeConverter.printInteger(_DefaultIssuerOuMax), "DefaultIssuerOuMax");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_DefaultIssuerCn!= null) {
			context.startElement("", "default_issuer_cn");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_DefaultIssuerCn, "DefaultIssuerCn");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_DefaultIssuerCnMax!= null) {
			context.startElement("", "default_issuer_cn_max");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(DatatypeConverter.printInteger(_DefaultIssuerCnMax), "DefaultIssuerCnMax");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		// Policy match values come after every default issuer element, in the order c, st, l, o,
		// ou, cn, which is the order the Unmarshaller states 63 to 80 expect.
		if (_PolicyMatchC!= null) {
			context.startElement("", "policy_match_c");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_PolicyMatchC, "PolicyMatchC");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_PolicyMatchSt!= null) {
			context.startElement("", "policy_match_st");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_PolicyMatchSt, "PolicyMatchSt");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_PolicyMatchL!= null) {
			context.startElement("", "policy_match_l");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_PolicyMatchL, "PolicyMatchL");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_PolicyMatchO!= null) {
			context.startElement("", "policy_match_o");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_PolicyMatchO, "PolicyMatchO");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_PolicyMatchOu!= null) {
			context.startElement("", "policy_match_ou");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_PolicyMatchOu, "PolicyMatchOu");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_PolicyMatchCn!= null) {
			context.startElement("", "policy_match_cn");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_PolicyMatchCn, "PolicyMatchCn");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
	}

	/**
	 * Empty because this type writes no attributes onto its own element; all of its content comes
	 * from serializeBody.
	 */
	public void serializeAttributes(XMLSerializer context)
		throws SAXException
	{
	}

	/**
	 * Empty as well: this type declares no namespace URIs of its own.
	 */
	public void serializeURIs(XMLSerializer context)
		throws SAXException
	{
	}

	/**
	 * Reports CaStore rather than the implementation class as the type the runtime associates with
	 * this object.
	 */
	public Class getPrimaryInterface() {
		return CaStore.class;
	}

	/**
	 * The grammar is deserialized on the first call and kept in the static field. Every call wraps
	 * it in a new REDocumentDeclaration, so each validation run gets its own declaration over the
	 * shared grammar.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
		}
		return new REDocumentDeclaration(schemaFragment);
	}

	// State machine that fills the fields from SAX events in schema order.
	public class Unmarshaller
		extends AbstractUnmarshallingEventHandlerImpl
	{

		/**
		 * Used by createUnmarshaller. The base class keeps the context, which later supplies
		 * attributes, the current handler and parent hand-off.
		 */
		public Unmarshaller(UnmarshallingContext context) {
			super(context, "----------------------------------------------------------------------------------");
		}

		/**
		 * Starts the handler at a chosen state number, for example 27 to begin at the optional
		 * elements. Nothing in this class calls this constructor.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		/**
		 * Identifies the CaStoreImpl whose fields this handler fills.
		 */
		public Object owner() {
			return CaStoreImpl.this;
		}

		/**
		 * Handles element starts. A waiting state accepts only its expected local name in the
		 * empty namespace, pushes the attributes and moves to its text state. In the optional
		 * states (27 to 78 in steps of 3) a mismatch is not an error: the state jumps 3 ahead and
		 * the loop retries the same element. For example, if default_issuer_c_max follows
		 * default_crl_day directly, state 27 fails, jumps to 30, matches and moves to 31.
		 */
		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
			throws SAXException
		{
			int attIdx;
			while (true) {
				switch (state) {
					case  0:
						if (("ca_name" == ___local)&&("" == ___uri)) {
							// Attributes pushed here are popped in leaveElement when the same
							// element closes, so each push must be matched by one pop.
							context.pushAttributes(__atts, true);
							state = 1;
							return ;
						}
						break;
					case  3:
						if (("keystore" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, false);
							state = 4;
							return ;
						}
						break;
					case  4:
						// A param element inside keystore hands control to a new
						// KeyStoreParamsImpl child handler, and the child's object becomes
						// _Keystore. The 8 is the state this handler resumes in when the child
						// finishes, where it waits for the keystore end tag.
						if (("param" == ___local)&&("" == ___uri)) {
							_Keystore = ((KeyStoreParamsImpl) spawnChildFromEnterElement((KeyStoreParamsImpl.class), 8, ___uri, ___local, ___qname, __atts));
							return ;
						}
						// If keystore carries an xsi:type attribute, it is consumed and the same
						// element event is re-sent to the current handler. That handler then deals
						// with the event from whatever state the consumption left it in.
						attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
						if (attIdx >= 0) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
							return ;
						}
						break;
					case  7:
						// Reached once the xsi:type attribute on keystore has been read through
						// states 5 and 6. It accepts the same param child as state 4.
						if (("param" == ___local)&&("" == ___uri)) {
							_Keystore = ((KeyStoreParamsImpl) spawnChildFromEnterElement((KeyStoreParamsImpl.class), 8, ___uri, ___local, ___qname, __atts));
							return ;
						}
						break;
					case  9:
						if (("private_dir" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 10;
							return ;
						}
						break;
					case  12:
						if (("crl_dir" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 13;
							return ;
						}
						break;
					case  15:
						if (("newcert_dir" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 16;
							return ;
						}
						break;
					case  18:
						if (("cert_dir" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 19;
							return ;
						}
						break;
					case  21:
						if (("default_issuer_day" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 22;
							return ;
						}
						break;
					case  24:
						if (("default_crl_day" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 25;
							return ;
						}
						break;
					case  27:
						if (("default_issuer_c" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 28;
							return ;
						}
						// A different element here means default_issuer_c is absent, so the next
						// optional state is tried with the same event instead of failing.
						state = 30;
						continue;
					case  30:
						if (("default_issuer_c_max" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 31;
							return ;
						}
						state = 33;
						continue;
					case  33:
						if (("default_issuer_st" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 34;
							return ;
						}
						state = 36;
						continue;
					case  36:
						if (("default_issuer_st_max" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 37;
							return ;
						}
						state = 39;
						continue;
					case  39:
						if (("default_issuer_l" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 40;
							return ;
						}
						state = 42;
						continue;
					case  42:
						if (("default_issuer_l_max" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 43;
							return ;
						}
						state = 45;
						continue;
					case  45:
						if (("default_issuer_o" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 46;
							return ;
						}
						state = 48;
						continue;
					case  48:
						if (("default_issuer_o_max" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 49;
							return ;
						}
						state = 51;
						continue;
					case  51:
						if (("default_issuer_ou" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 52;
							return ;
						}
						state = 54;
						continue;
					case  54:
						if (("default_issuer_ou_max" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 55;
							return ;
						}
						state = 57;
						continue;
					case  57:
						if (("default_issuer_cn" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 58;
							return ;
						}
						state = 60;
						continue;
					case  60:
						if (("default_issuer_cn_max" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 61;
							return ;
						}
						state = 63;
						continue;
					case  63:
						if (("policy_match_c" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 64;
							return ;
						}
						state = 66;
						continue;
					case  66:
						if (("policy_match_st" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 67;
							return ;
						}
						state = 69;
						continue;
					case  69:
						if (("policy_match_l" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 70;
							return ;
						}
						state = 72;
						continue;
					case  72:
						if (("policy_match_o" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 73;
							return ;
						}
						state = 75;
						continue;
					case  75:
						if (("policy_match_ou" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 76;
							return ;
						}
						state = 78;
						continue;
					case  78:
						if (("policy_match_cn" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 79;
							return ;
						}
						state = 81;
						continue;
					// After the last optional state, any further element belongs to the parent, so
					// control returns to the parent handler with the same event.
					case  81:
						revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
						return ;
					default:
						break;
				}
				// Unmatched events, including a wrong name while a required element is expected,
				// go to the base class handler.
				super.enterElement(___uri, ___local, ___qname, __atts);
				return ;
			}
		}

		/**
		 * Handles element ends. A state that follows a text value (2, 11, 14 and so on) accepts
		 * only the matching end tag, pops the attributes pushed at its start and moves to the next
		 * waiting state. Optional waiting states forward the event 3 states on, so the parent's
		 * end tag still reaches state 81 when trailing optional elements are absent.
		 */
		public void leaveElement(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int attIdx;
			while (true) {
				switch (state) {
					// State 2 is reached only after ca_name text has arrived. If no text event
					// came, the handler is still in state 1 and this end tag falls through to the
					// base class.
					case  2:
						if (("ca_name" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 3;
							return ;
						}
						break;
					case  4:
						// An xsi:type attribute still pending on keystore is consumed first, and
						// the end event is then re-sent to the current handler.
						attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
						if (attIdx >= 0) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
							return ;
						}
						break;
					// State 8 is where the KeyStoreParamsImpl child hands control back. The
					// keystore end tag then moves on to wait for private_dir.
					case  8:
						if (("keystore" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 9;
							return ;
						}
						break;
					case  11:
						if (("private_dir" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 12;
							return ;
						}
						break;
					case  14:
						if (("crl_dir" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 15;
							return ;
						}
						break;
					case  17:
						if (("newcert_dir" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 18;
							return ;
						}
						break;
					case  20:
						if (("cert_dir" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 21;
							return ;
						}
						break;
					case  23:
						if (("default_issuer_day" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 24;
							return ;
						}
						break;
					case  26:
						if (("default_crl_day" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 27;
							return ;
						}
						break;
					// No default_issuer_c was seen, so the end tag is tried against later states.
					// It cascades down to 81 when every remaining optional element is absent.
					case  27:
						state = 30;
						continue;
					case  29:
						if (("default_issuer_c" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 30;
							return ;
						}
						break;
					case  30:
						state = 33;
						continue;
					case  32:
						if (("default_issuer_c_max" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 33;
							return ;
						}
						break;
					case  33:
						state = 36;
						continue;
					case  35:
						if (("default_issuer_st" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 36;
							return ;
						}
						break;
					case  36:
						state = 39;
						continue;
					case  38:
						if (("default_issuer_st_max" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 39;
							return ;
						}
						break;
					case  39:
						state = 42;
						continue;
					case  41:
						if (("default_issuer_l" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 42;
							return ;
						}
						break;
					case  42:
						state = 45;
						continue;
					case  44:
						if (("default_issuer_l_max" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 45;
							return ;
						}
						break;
					case  45:
						state = 48;
						continue;
					case  47:
						if (("default_issuer_o" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 48;
							return ;
						}
						break;
					case  48:
						state = 51;
						continue;
					case  50:
						if (("default_issuer_o_max" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 51;
							return ;
						}
						break;
					case  51:
						state = 54;
						continue;
					case  53:
						if (("default_issuer_ou" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 54;
							return ;
						}
						break;
					case  54:
						state = 57;
						continue;
					case  56:
						if (("default_issuer_ou_max" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 57;
							return ;
						}
						break;
					case  57:
						state = 60;
						continue;
					case  59:
						if (("default_issuer_cn" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 60;
							return ;
						}
						break;
					case  60:
						state = 63;
						continue;
					case  62:
						if (("default_issuer_cn_max" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 63;
							return ;
						}
						break;
					case  63:
						state = 66;
						continue;
					case  65:
						if (("policy_match_c" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 66;
							return ;
						}
						break;
					case  66:
						state = 69;
						continue;
					case  68:
						if (("policy_match_st" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 69;
							return ;
						}
						break;
					case  69:
						state = 72;
						continue;
					case  71:
						if (("policy_match_l" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 72;
							return ;
						}
						break;
					case  72:
						state = 75;
						continue;
					case  74:
						if (("policy_match_o" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 75;
							return ;
						}
						break;
					case  75:
						state = 78;
						continue;
					case  77:
						if (("policy_match_ou" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 78;
							return ;
						}
						break;
					case  78:
						state = 81;
						continue;
					case  80:
						if (("policy_match_cn" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 81;
							return ;
						}
						break;
					// Every optional element is done, so this end tag belongs to the parent
					// element.
					case  81:
						revertToParentFromLeaveElement(___uri, ___local, ___qname);
						return ;
					default:
						break;
				}
				super.leaveElement(___uri, ___local, ___qname);
				return ;
			}
		}

		/**
		 * The only attribute expected is xsi:type on keystore, which moves state 4 to 5. In
		 * optional states the event cascades to 81 and is handed to the parent, and other states
		 * defer to the base class.
		 */
		public void enterAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			while (true) {
				switch (state) {
					case  4:
						if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
							state = 5;
							return ;
						}
						break;
					case  27:
						state = 30;
						continue;
					case  30:
						state = 33;
						continue;
					case  33:
						state = 36;
						continue;
					case  36:
						state = 39;
						continue;
					case  39:
						state = 42;
						continue;
					case  42:
						state = 45;
						continue;
					case  45:
						state = 48;
						continue;
					case  48:
						state = 51;
						continue;
					case  51:
						state = 54;
						continue;
					case  54:
						state = 57;
						continue;
					case  57:
						state = 60;
						continue;
					case  60:
						state = 63;
						continue;
					case  63:
						state = 66;
						continue;
					case  66:
						state = 69;
						continue;
					case  69:
						state = 72;
						continue;
					case  72:
						state = 75;
						continue;
					case  75:
						state = 78;
						continue;
					case  78:
						state = 81;
						continue;
					case  81:
						revertToParentFromEnterAttribute(___uri, ___local, ___qname);
						return ;
					default:
						break;
				}
				// Attributes no state accepts are left to the base class.
				super.enterAttribute(___uri, ___local, ___qname);
				return ;
			}
		}

		/**
		 * Mirrors enterAttribute. State 6, reached after the xsi:type value, closes the attribute
		 * and moves to 7, where the param child is accepted. In state 4 a pending xsi:type is
		 * consumed first.
		 */
		public void leaveAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int attIdx;
			while (true) {
				switch (state) {
					case  4:
						attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
						if (attIdx >= 0) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
							return ;
						}
						break;
					case  6:
						if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
							state = 7;
							return ;
						}
						break;
					case  27:
						state = 30;
						continue;
					case  30:
						state = 33;
						continue;
					case  33:
						state = 36;
						continue;
					case  36:
						state = 39;
						continue;
					case  39:
						state = 42;
						continue;
					case  42:
						state = 45;
						continue;
					case  45:
						state = 48;
						continue;
					case  48:
						state = 51;
						continue;
					case  51:
						state = 54;
						continue;
					case  54:
						state = 57;
						continue;
					case  57:
						state = 60;
						continue;
					case  60:
						state = 63;
						continue;
					case  63:
						state = 66;
						continue;
					case  66:
						state = 69;
						continue;
					case  69:
						state = 72;
						continue;
					case  72:
						state = 75;
						continue;
					case  75:
						state = 78;
						continue;
					case  78:
						state = 81;
						continue;
					case  81:
						revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
						return ;
					default:
						break;
				}
				super.leaveAttribute(___uri, ___local, ___qname);
				return ;
			}
		}

		/**
		 * Routes element text by state: each text state calls the eatText method for its field and
		 * advances one state to wait for the end tag. The numbers in eatText names do not follow
		 * element order, so the case label shows which field a state fills; for example, state 1
		 * uses eatText14 for _CaName. Text in any unlisted state is dropped without error.
		 */
		public void handleText(String value)
			throws SAXException
		{
			try {
				while (true) {
					switch (state) {
						case  1:
							eatText14(value);
							state = 2;
							return ;
						// Text inside keystore with no pending xsi:type is ignored. With one
						// pending, the attribute is consumed and the text is re-sent to the
						// current handler.
						case  4:
							int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
							if (attIdx >= 0) {
								context.consumeAttribute(attIdx);
								context.getCurrentHandler().text(value);
								return ;
							}
							return ;
						// State 5 carries the xsi:type value, which is not stored anywhere; it
						// only advances the state to 6.
						case  5:
							state = 6;
							return ;
						case  10:
							eatText21(value);
							state = 11;
							return ;
						case  13:
							eatText3(value);
							state = 14;
							return ;
						case  16:
							eatText6(value);
							state = 17;
							return ;
						case  19:
							eatText22(value);
							state = 20;
							return ;
						case  22:
							eatText12(value);
							state = 23;
							return ;
						case  25:
							eatText16(value);
							state = 26;
							return ;
						// Text while waiting for an optional element means that element is absent,
						// so the states cascade exactly as they do for element starts.
						case  27:
							state = 30;
							continue;
						case  28:
							eatText7(value);
							state = 29;
							return ;
						case  30:
							state = 33;
							continue;
						case  31:
							eatText19(value);
							state = 32;
							return ;
						case  33:
							state = 36;
							continue;
						case  34:
							eatText4(value);
							state = 35;
							return ;
						case  36:
							state = 39;
							continue;
						case  37:
							eatText23(value);
							state = 38;
							return ;
						case  39:
							state = 42;
							continue;
						case  40:
							eatText25(value);
							state = 41;
							return ;
						case  42:
							state = 45;
							continue;
						case  43:
							eatText17(value);
							state = 44;
							return ;
						case  45:
							state = 48;
							continue;
						case  46:
							eatText15(value);
							state = 47;
							return ;
						case  48:
							state = 51;
							continue;
						case  49:
							eatText11(value);
							state = 50;
							return ;
						case  51:
							state = 54;
							continue;
						case  52:
							eatText10(value);
							state = 53;
							return ;
						case  54:
							state = 57;
							continue;
						case  55:
							eatText8(value);
							state = 56;
							return ;
						case  57:
							state = 60;
							continue;
						case  58:
							eatText18(value);
							state = 59;
							return ;
						case  60:
							state = 63;
							continue;
						case  61:
							eatText20(value);
							state = 62;
							return ;
						case  63:
							state = 66;
							continue;
						case  64:
							eatText9(value);
							state = 65;
							return ;
						case  66:
							state = 69;
							continue;
						case  67:
							eatText1(value);
							state = 68;
							return ;
						case  69:
							state = 72;
							continue;
						case  70:
							eatText13(value);
							state = 71;
							return ;
						case  72:
							state = 75;
							continue;
						case  73:
							eatText5(value);
							state = 74;
							return ;
						case  75:
							state = 78;
							continue;
						case  76:
							eatText24(value);
							state = 77;
							return ;
						case  78:
							state = 81;
							continue;
						case  79:
							eatText2(value);
							state = 80;
							return ;
						// Text after the last optional element belongs to the parent.
						case  81:
							revertToParentFromText(value);
							return ;
						default:
							break;
					}
					return ;
				}
			} catch (RuntimeException e) {
				handleUnexpectedTextException(value, e);
				return ;
			}
		}

		/**
		 * String fields store the raw text with no whitespace processing, so leading or trailing
		 * spaces in the XML stay in the field. This method fills _PolicyMatchSt from state 67, and
		 * any exception goes to handleParseConversionException.
		 */
		private void eatText1(String value)
			throws SAXException
		{
			try {
				_PolicyMatchSt = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Fills _PolicyMatchCn from state 79, the last text state before the parent takes over
		 * again.
		 */
		private void eatText2(String value)
			throws SAXException
		{
			try {
				_PolicyMatchCn = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Fills _CrlDir from the crl_dir text read in state 13.
		 */
		private void eatText3(String value)
			throws SAXException
		{
			try {
				_CrlDir = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Fills _DefaultIssuerSt from the default_issuer_st text read in state 34.
		 */
		private void eatText4(String value)
			throws SAXException
		{
			try {
				_DefaultIssuerSt = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Fills _PolicyMatchO from the policy_match_o text read in state 73.
		 */
		private void eatText5(String value)
			throws SAXException
		{
			try {
				_PolicyMatchO = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Fills _NewcertDir from the newcert_dir text read in state 16.
		 */
		private void eatText6(String value)
			throws SAXException
		{
			try {
				_NewcertDir = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Fills _DefaultIssuerC from the default_issuer_c text read in state 28.
		 */
		private void eatText7(String value)
			throws SAXException
		{
			try {
				_DefaultIssuerC = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Integer fields collapse whitespace before parsing, so the text " 12 " becomes 12. Text
		 * that is not an integer makes parseInteger throw, the exception goes to
		 * handleParseConversionException, and the field keeps its earlier value because the
		 * assignment never runs. This method serves default_issuer_ou_max in state 55.
		 */
		private void eatText8(String value)
			throws SAXException
		{
			try {
				_DefaultIssuerOuMax = DatatypeConverter.parseInteger(WhiteSpaceProcessor.collapse(value));
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Fills _PolicyMatchC from the policy_match_c text read in state 64.
		 */
		private void eatText9(String value)
			throws SAXException
		{
			try {
				_PolicyMatchC = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Fills _DefaultIssuerOu from the default_issuer_ou text read in state 52.
		 */
		private void eatText10(String value)
			throws SAXException
		{
			try {
				_DefaultIssuerOu = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Parses the default_issuer_o_max text from state 49 in the same collapse-then-parse way.
		 */
		private void eatText11(String value)
			throws SAXException
		{
			try {
				_DefaultIssuerOMax = DatatypeConverter.parseInteger(WhiteSpaceProcessor.collapse(value));
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Parses the default_issuer_day text from state 22. A value such as "365" becomes
		 * BigInteger 365.
		 */
		private void eatText12(String value)
			throws SAXException
		{
			try {
				_DefaultIssuerDay = DatatypeConverter.parseInteger(WhiteSpaceProcessor.collapse(value));
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Fills _PolicyMatchL from the policy_match_l text read in state 70.
		 */
		private void eatText13(String value)
			throws SAXException
		{
			try {
				_PolicyMatchL = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Fills _CaName from the text of the first element, read in state 1.
		 */
		private void eatText14(String value)
			throws SAXException
		{
			try {
				_CaName = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Fills _DefaultIssuerO from the default_issuer_o text read in state 46.
		 */
		private void eatText15(String value)
			throws SAXException
		{
			try {
				_DefaultIssuerO = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Parses the default_crl_day text from state 25.
		 */
		private void eatText16(String value)
			throws SAXException
		{
			try {
				_DefaultCrlDay = DatatypeConverter.parseInteger(WhiteSpaceProcessor.collapse(value));
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Parses the default_issuer_l_max text from state 43.
		 */
		private void eatText17(String value)
			throws SAXException
		{
			try {
				_DefaultIssuerLMax = DatatypeConverter.parseInteger(WhiteSpaceProcessor.collapse(value));
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Fills _DefaultIssuerCn from the default_issuer_cn text read in state 58.
		 */
		private void eatText18(String value)
			throws SAXException
		{
			try {
				_DefaultIssuerCn = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Parses the default_issuer_c_max text from state 31.
		 */
		private void eatText19(String value)
			throws SAXException
		{
			try {
				_DefaultIssuerCMax = DatatypeConverter.parseInteger(WhiteSpaceProcessor.collapse(value));
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Parses the default_issuer_cn_max text from state 61.
		 */
		private void eatText20(String value)
			throws SAXException
		{
			try {
				_DefaultIssuerCnMax = DatatypeConverter.parseInteger(WhiteSpaceProcessor.collapse(value));
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Fills _PrivateDir from the private_dir text read in state 10, the first element after
		 * keystore.
		 */
		private void eatText21(String value)
			throws SAXException
		{
			try {
				_PrivateDir = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Fills _CertDir from the cert_dir text read in state 19, the last of the four
		 * directories.
		 */
		private void eatText22(String value)
			throws SAXException
		{
			try {
				_CertDir = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Parses the default_issuer_st_max text from state 37.
		 */
		private void eatText23(String value)
			throws SAXException
		{
			try {
				_DefaultIssuerStMax = DatatypeConverter.parseInteger(WhiteSpaceProcessor.collapse(value));
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Fills _PolicyMatchOu from the policy_match_ou text read in state 76.
		 */
		private void eatText24(String value)
			throws SAXException
		{
			try {
				_PolicyMatchOu = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Fills _DefaultIssuerL from the default_issuer_l text read in state 40.
		 */
		private void eatText25(String value)
			throws SAXException
		{
			try {
				_DefaultIssuerL = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

	}

}

package jp.valsarel.base.model;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

import jp.valsarel.base.model.impl.AaStoreElemImpl;
import jp.valsarel.base.model.impl.AaStoreImpl;
import jp.valsarel.base.model.impl.ActivityCdElemImpl;
import jp.valsarel.base.model.impl.ActivityCdImpl;
import jp.valsarel.base.model.impl.ActivityCdInfoImpl;
import jp.valsarel.base.model.impl.ActivityCdListElemImpl;
import jp.valsarel.base.model.impl.ActivityCdListImpl;
import jp.valsarel.base.model.impl.AttributeElemImpl;
import jp.valsarel.base.model.impl.AttributeImpl;
import jp.valsarel.base.model.impl.AuthorizationElemImpl;
import jp.valsarel.base.model.impl.AuthorizationImpl;
import jp.valsarel.base.model.impl.AuthorizationInfoImpl;
import jp.valsarel.base.model.impl.CaStoreElemImpl;
import jp.valsarel.base.model.impl.CaStoreImpl;
import jp.valsarel.base.model.impl.CdAuthorizationElemImpl;
import jp.valsarel.base.model.impl.CdAuthorizationImpl;
import jp.valsarel.base.model.impl.CdAuthorizationInfoImpl;
import jp.valsarel.base.model.impl.CodesystemElemImpl;
import jp.valsarel.base.model.impl.CodesystemImpl;
import jp.valsarel.base.model.impl.CodesystemInfoImpl;
import jp.valsarel.base.model.impl.EntitydataElemImpl;
import jp.valsarel.base.model.impl.EntitydataImpl;
import jp.valsarel.base.model.impl.IdAuthorizationElemImpl;
import jp.valsarel.base.model.impl.IdAuthorizationImpl;
import jp.valsarel.base.model.impl.IdAuthorizationInfoImpl;
import jp.valsarel.base.model.impl.IdCdAuthorizationElemImpl;
import jp.valsarel.base.model.impl.IdCdAuthorizationImpl;
import jp.valsarel.base.model.impl.IdCdAuthorizationInfoImpl;
import jp.valsarel.base.model.impl.IdentificationElemImpl;
import jp.valsarel.base.model.impl.IdentificationImpl;
import jp.valsarel.base.model.impl.IdentificationInfoImpl;
import jp.valsarel.base.model.impl.JAXBVersion;
import jp.valsarel.base.model.impl.KeyStoreParamImpl;
import jp.valsarel.base.model.impl.KeyStoreParamsImpl;
import jp.valsarel.base.model.impl.NotaryElemImpl;
import jp.valsarel.base.model.impl.NotaryIdElemImpl;
import jp.valsarel.base.model.impl.NotaryIdImpl;
import jp.valsarel.base.model.impl.NotaryIdInfoImpl;
import jp.valsarel.base.model.impl.NotaryImpl;
import jp.valsarel.base.model.impl.NotaryInfoImpl;
import jp.valsarel.base.model.impl.PartElemImpl;
import jp.valsarel.base.model.impl.PartImpl;
import jp.valsarel.base.model.impl.PersonElemImpl;
import jp.valsarel.base.model.impl.PersonIdElemImpl;
import jp.valsarel.base.model.impl.PersonIdImpl;
import jp.valsarel.base.model.impl.PersonIdInfoImpl;
import jp.valsarel.base.model.impl.PersonImpl;
import jp.valsarel.base.model.impl.PersonInfoImpl;
import jp.valsarel.base.model.impl.PlaceElemImpl;
import jp.valsarel.base.model.impl.PlaceIdElemImpl;
import jp.valsarel.base.model.impl.PlaceIdImpl;
import jp.valsarel.base.model.impl.PlaceIdInfoImpl;
import jp.valsarel.base.model.impl.PlaceImpl;
import jp.valsarel.base.model.impl.PlaceInfoImpl;
import jp.valsarel.base.model.impl.RoleCdElemImpl;
import jp.valsarel.base.model.impl.RoleCdImpl;
import jp.valsarel.base.model.impl.RoleCdListElemImpl;
import jp.valsarel.base.model.impl.RoleCdListImpl;
import jp.valsarel.base.model.impl.SpecifyImpl;
import jp.valsarel.base.model.impl.StatusCdElemImpl;
import jp.valsarel.base.model.impl.StatusCdImpl;
import jp.valsarel.base.model.impl.runtime.DefaultJAXBContextImpl;
import jp.valsarel.base.model.impl.runtime.GrammarInfo;
import jp.valsarel.base.model.impl.runtime.GrammarInfoImpl;

/**
 * <p>Java content factory class.
 * 
 *   <p>This class contains methods to create new Java content objects of this package.
 * It also maps the content interfaces to their implementation classes and the root
 * element names to their interfaces, and passes this grammar to the runtime context.</p>
 */
public class ObjectFactory extends DefaultJAXBContextImpl {

    
    /**
     * Interface to implementation-class-name map, filled by the static block below. The static
     * block adds 60 entries, and 81 × 0.75 ≈ 60.75 covers them. HashMap also rounds the table up
     * to 128 slots with a threshold of 96, so filling it never triggers a rehash. Adding entries
     * past that point only costs a resize.
     */
    private static HashMap defaultImplementations = new HashMap(81,0.75f);
    /**
     * Root element name to Elem interface map. It uses the default capacity of 16 (threshold 12),
     * so the 22 entries below cause one resize to 32. That is harmless.
     */
    private static HashMap rootTagMap = new HashMap();
    
    /**
     * Static initializers run in text order, so both maps must stay declared above this line or
     * they would be passed in as null. At this point both maps are still empty. The static block
     * below adds entries to the same map objects after grammarInfo has been built.
     */
    public static final GrammarInfo grammarInfo = new GrammarInfoImpl( rootTagMap, defaultImplementations, ObjectFactory.class);
    public static final Class version = JAXBVersion.class;
    
    static {
        
        // Values are fully qualified class names held as Strings, not Class objects. A misspelt
        // name compiles and only fails when the implementation is looked up by name. Each name
        // must match the class that the matching create method below instantiates with new.
        defaultImplementations.put( jp.valsarel.base.model.PlaceIdElem.class, "jp.valsarel.base.model.impl.PlaceIdElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.IdAuthorizationElem.class, "jp.valsarel.base.model.impl.IdAuthorizationElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.PersonElem.class, "jp.valsarel.base.model.impl.PersonElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.StatusCd.class, "jp.valsarel.base.model.impl.StatusCdImpl");
        defaultImplementations.put( jp.valsarel.base.model.NotaryIdElem.class, "jp.valsarel.base.model.impl.NotaryIdElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.IdCdAuthorizationInfo.class, "jp.valsarel.base.model.impl.IdCdAuthorizationInfoImpl");
        defaultImplementations.put( jp.valsarel.base.model.Codesystem.class, "jp.valsarel.base.model.impl.CodesystemImpl");
        defaultImplementations.put( jp.valsarel.base.model.KeyStoreParams.class, "jp.valsarel.base.model.impl.KeyStoreParamsImpl");
        defaultImplementations.put( jp.valsarel.base.model.NotaryIdInfo.class, "jp.valsarel.base.model.impl.NotaryIdInfoImpl");
        defaultImplementations.put( jp.valsarel.base.model.CodesystemInfo.class, "jp.valsarel.base.model.impl.CodesystemInfoImpl");
        defaultImplementations.put( jp.valsarel.base.model.ActivityCdListElem.class, "jp.valsarel.base.model.impl.ActivityCdListElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.AaStore.class, "jp.valsarel.base.model.impl.AaStoreImpl");
        defaultImplementations.put( jp.valsarel.base.model.EntitydataElem.class, "jp.valsarel.base.model.impl.EntitydataElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.CodesystemElem.class, "jp.valsarel.base.model.impl.CodesystemElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.AaStoreElem.class, "jp.valsarel.base.model.impl.AaStoreElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.CaStore.class, "jp.valsarel.base.model.impl.CaStoreImpl");
        defaultImplementations.put( jp.valsarel.base.model.ActivityCdElem.class, "jp.valsarel.base.model.impl.ActivityCdElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.RoleCd.class, "jp.valsarel.base.model.impl.RoleCdImpl");
        defaultImplementations.put( jp.valsarel.base.model.IdAuthorization.class, "jp.valsarel.base.model.impl.IdAuthorizationImpl");
        defaultImplementations.put( jp.valsarel.base.model.Specify.class, "jp.valsarel.base.model.impl.SpecifyImpl");
        defaultImplementations.put( jp.valsarel.base.model.Person.class, "jp.valsarel.base.model.impl.PersonImpl");
        defaultImplementations.put( jp.valsarel.base.model.ActivityCdInfo.class, "jp.valsarel.base.model.impl.ActivityCdInfoImpl");
        defaultImplementations.put( jp.valsarel.base.model.Attribute.class, "jp.valsarel.base.model.impl.AttributeImpl");
        defaultImplementations.put( jp.valsarel.base.model.PlaceId.class, "jp.valsarel.base.model.impl.PlaceIdImpl");
        // Keys are matched by exact Class, and HashMap does not follow inheritance. PartElem
        // therefore needs its own entry even though it extends Part, and it maps to a different
        // implementation than Part does.
        defaultImplementations.put( jp.valsarel.base.model.PartElem.class, "jp.valsarel.base.model.impl.PartElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.NotaryId.class, "jp.valsarel.base.model.impl.NotaryIdImpl");
        defaultImplementations.put( jp.valsarel.base.model.PersonInfo.class, "jp.valsarel.base.model.impl.PersonInfoImpl");
        defaultImplementations.put( jp.valsarel.base.model.AttributeElem.class, "jp.valsarel.base.model.impl.AttributeElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.PersonIdElem.class, "jp.valsarel.base.model.impl.PersonIdElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.IdentificationElem.class, "jp.valsarel.base.model.impl.IdentificationElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.AuthorizationInfo.class, "jp.valsarel.base.model.impl.AuthorizationInfoImpl");
        defaultImplementations.put( jp.valsarel.base.model.RoleCdList.class, "jp.valsarel.base.model.impl.RoleCdListImpl");
        defaultImplementations.put( jp.valsarel.base.model.CdAuthorizationElem.class, "jp.valsarel.base.model.impl.CdAuthorizationElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.PlaceInfo.class, "jp.valsarel.base.model.impl.PlaceInfoImpl");
        defaultImplementations.put( jp.valsarel.base.model.NotaryInfo.class, "jp.valsarel.base.model.impl.NotaryInfoImpl");
        defaultImplementations.put( jp.valsarel.base.model.RoleCdElem.class, "jp.valsarel.base.model.impl.RoleCdElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.IdAuthorizationInfo.class, "jp.valsarel.base.model.impl.IdAuthorizationInfoImpl");
        defaultImplementations.put( jp.valsarel.base.model.RoleCdListElem.class, "jp.valsarel.base.model.impl.RoleCdListElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.PersonIdInfo.class, "jp.valsarel.base.model.impl.PersonIdInfoImpl");
        defaultImplementations.put( jp.valsarel.base.model.ActivityCdList.class, "jp.valsarel.base.model.impl.ActivityCdListImpl");
        defaultImplementations.put( jp.valsarel.base.model.CdAuthorizationInfo.class, "jp.valsarel.base.model.impl.CdAuthorizationInfoImpl");
        defaultImplementations.put( jp.valsarel.base.model.Notary.class, "jp.valsarel.base.model.impl.NotaryImpl");
        defaultImplementations.put( jp.valsarel.base.model.Entitydata.class, "jp.valsarel.base.model.impl.EntitydataImpl");
        defaultImplementations.put( jp.valsarel.base.model.PlaceElem.class, "jp.valsarel.base.model.impl.PlaceElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.AuthorizationElem.class, "jp.valsarel.base.model.impl.AuthorizationElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.Part.class, "jp.valsarel.base.model.impl.PartImpl");
        defaultImplementations.put( jp.valsarel.base.model.IdCdAuthorizationElem.class, "jp.valsarel.base.model.impl.IdCdAuthorizationElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.CdAuthorization.class, "jp.valsarel.base.model.impl.CdAuthorizationImpl");
        defaultImplementations.put( jp.valsarel.base.model.CaStoreElem.class, "jp.valsarel.base.model.impl.CaStoreElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.IdCdAuthorization.class, "jp.valsarel.base.model.impl.IdCdAuthorizationImpl");
        defaultImplementations.put( jp.valsarel.base.model.KeyStoreParam.class, "jp.valsarel.base.model.impl.KeyStoreParamImpl");
        defaultImplementations.put( jp.valsarel.base.model.NotaryElem.class, "jp.valsarel.base.model.impl.NotaryElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.Authorization.class, "jp.valsarel.base.model.impl.AuthorizationImpl");
        defaultImplementations.put( jp.valsarel.base.model.StatusCdElem.class, "jp.valsarel.base.model.impl.StatusCdElemImpl");
        defaultImplementations.put( jp.valsarel.base.model.Identification.class, "jp.valsarel.base.model.impl.IdentificationImpl");
        defaultImplementations.put( jp.valsarel.base.model.IdentificationInfo.class, "jp.valsarel.base.model.impl.IdentificationInfoImpl");
        defaultImplementations.put( jp.valsarel.base.model.Place.class, "jp.valsarel.base.model.impl.PlaceImpl");
        defaultImplementations.put( jp.valsarel.base.model.PersonId.class, "jp.valsarel.base.model.impl.PersonIdImpl");
        defaultImplementations.put( jp.valsarel.base.model.PlaceIdInfo.class, "jp.valsarel.base.model.impl.PlaceIdInfoImpl");
        defaultImplementations.put( jp.valsarel.base.model.ActivityCd.class, "jp.valsarel.base.model.impl.ActivityCdImpl");
        // Keys are QName(namespace URI, local name), and QName equality compares only those two
        // parts, never a prefix. A root element must match both exactly to resolve to an
        // interface. Putting the same key twice keeps only the later class. Only the 22 Elem
        // interfaces are registered here, so types without an Elem counterpart, such as Part or
        // StatusCd, cannot be looked up by root element name.
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/attribute", "AttributeElem"), jp.valsarel.base.model.AttributeElem.class);
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/codesystem", "ActivityCdListElem"), jp.valsarel.base.model.ActivityCdListElem.class);
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/codesystem", "StatusCdElem"), jp.valsarel.base.model.StatusCdElem.class);
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/personal", "PersonElem"), jp.valsarel.base.model.PersonElem.class);
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/identification", "PlaceIdElem"), jp.valsarel.base.model.PlaceIdElem.class);
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/codesystem", "RoleCdListElem"), jp.valsarel.base.model.RoleCdListElem.class);
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/place", "PlaceElem"), jp.valsarel.base.model.PlaceElem.class);
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/codesystem", "ActivityCdElem"), jp.valsarel.base.model.ActivityCdElem.class);
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/identification", "IdentificationElem"), jp.valsarel.base.model.IdentificationElem.class);
        // The namespace is not derived from the interface name: PartElem shares the attribute
        // namespace with AttributeElem. Renaming an interface leaves its XML name unchanged, and a
        // changed namespace string here changes which root elements resolve to it.
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/attribute", "PartElem"), jp.valsarel.base.model.PartElem.class);
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/entitydata", "EntitydataElem"), jp.valsarel.base.model.EntitydataElem.class);
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/codesystem", "RoleCdElem"), jp.valsarel.base.model.RoleCdElem.class);
        // AaStoreElem and CaStoreElem both use the pkg namespace, so only their local names tell
        // them apart.
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/pkg", "AaStoreElem"), jp.valsarel.base.model.AaStoreElem.class);
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/authorization", "AuthorizationElem"), jp.valsarel.base.model.AuthorizationElem.class);
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/identification", "PersonIdElem"), jp.valsarel.base.model.PersonIdElem.class);
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/codesystem", "CodesystemElem"), jp.valsarel.base.model.CodesystemElem.class);
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/authorization", "CdAuthorizationElem"), jp.valsarel.base.model.CdAuthorizationElem.class);
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/identification", "NotaryIdElem"), jp.valsarel.base.model.NotaryIdElem.class);
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/authorization", "IdCdAuthorizationElem"), jp.valsarel.base.model.IdCdAuthorizationElem.class);
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/notary", "NotaryElem"), jp.valsarel.base.model.NotaryElem.class);
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/pkg", "CaStoreElem"), jp.valsarel.base.model.CaStoreElem.class);
        rootTagMap.put(new QName("http://nyx.dip.jp/base/model/authorization", "IdAuthorizationElem"), jp.valsarel.base.model.IdAuthorizationElem.class);
    }
    /**
     * <p>Creates a context backed by the static
     * {@link jp.valsarel.base.model.ObjectFactory#grammarInfo grammarInfo} of this package.
     * </p>
     */
    public ObjectFactory() {
    	// Every ObjectFactory instance is built on the one shared static grammarInfo. Class
    	// initialization completes before any constructor runs, so both maps are fully populated
    	// by the time this call is made.
    	super( grammarInfo );
    }
    
    
    /**
     * <p>Creates a new instance of the given content interface.</p>
     * 
     * @throws JAXBException if an error occurs.
     */
    @Override
    public Object newInstance( Class javaContentInterface ) throws JAXBException {
        // The behaviour comes entirely from DefaultJAXBContextImpl. The createXxx methods below do
        // not go through this method or consult defaultImplementations. Changing a mapping above
        // therefore leaves them unchanged, and they keep constructing the class they name
        // directly.
        return super.newInstance( javaContentInterface );
    }
    
    /**
     * <p>Get the particular property
     * @param name Name of the property.
     * @return Value of the property
     */
    @Override
    public Object getProperty( String name ) throws PropertyException {
        // The lookup, including how an unknown name is handled, is left entirely to
        // DefaultJAXBContextImpl.
        return( super.getProperty( name ));
    }
    
    /**
     * <p>Set the value of a particular property
     * @param name Name of the property.
     * @param value Value of the property to be set.
     */
    @Override
    public void setProperty( String name, Object value ) throws PropertyException {
        // The property is stored, or rejected with PropertyException, by DefaultJAXBContextImpl
        // alone. This override adds no checks.
        super.setProperty( name, value );
    }
    

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new PlaceIdElemImpl
     * @throws JAXBException
     **/
    
    public PlaceIdElem createPlaceIdElem() throws JAXBException {
        // Each create method returns a new object on every call; nothing is cached or shared
        // between callers. Adding a type requires three matching changes: an entry in
        // defaultImplementations, a create method here, and, for an Elem type, a rootTagMap entry.
        return new PlaceIdElemImpl();
    }

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new IdAuthorizationElemImpl
     * @throws JAXBException
     **/
    
    public IdAuthorizationElem createIdAuthorizationElem() throws JAXBException {
        return new IdAuthorizationElemImpl();
    }

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new PersonElemImpl
     * @throws JAXBException
     **/
    
    public PersonElem createPersonElem() throws JAXBException {
        return new PersonElemImpl();
    }

    /**
     * 
     * <p>Returns a new instance of the class type StatusCd</p>
     *     
     * @return new StatusCdImpl
     * @throws JAXBException
     */
    public StatusCd createStatusCd() throws JAXBException {
    	// StatusCd has an entry in defaultImplementations but none in rootTagMap. Only
    	// StatusCdElem can be resolved from a root element name.
    	return new StatusCdImpl();
    }
    

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new NotaryIdElemImpl
     * @throws JAXBException
     **/
    
    public NotaryIdElem createNotaryIdElem() throws JAXBException {
        return new NotaryIdElemImpl();
    }

    /**
     * 
     * <p>Returns a new instance of the class type IdCdAuthorizationInfo</p>
     *     
     * @return new IdCdAuthorizationInfoImpl
     * @throws JAXBException
     */
    public IdCdAuthorizationInfo createIdCdAuthorizationInfo() throws JAXBException {
    	return new IdCdAuthorizationInfoImpl();
    }
    

    /** Create and return a new instance of the type Codesystem. 
     *
     * @return new CodesystemImpl
     * @throws JAXBException
     **/
    
    public Codesystem createCodesystem() throws JAXBException {
        return new CodesystemImpl();
    }

    /**
     * 
     * <p>Returns a new instance of the class type KeyStoreParams</p>
     *     
     * @return new KeyStoreParamsImpl
     * @throws JAXBException
     */
    public KeyStoreParams createKeyStoreParams() throws JAXBException {
    	return new KeyStoreParamsImpl();
    }
    

    /**
     * 
     * <p>Returns a new instance of the class type NotaryIdInfo</p>
     *     
     * @return new NotaryIdInfoImpl
     * @throws JAXBException
     */
    public NotaryIdInfo createNotaryIdInfo() throws JAXBException {
    	return new NotaryIdInfoImpl();
    }
    

    /**
     * 
     * <p>Returns a new instance of the class type CodesystemInfo</p>
     *     
     * @return new CodesystemInfoImpl
     * @throws JAXBException
     */
    public CodesystemInfo createCodesystemInfo() throws JAXBException {
    	return new CodesystemInfoImpl();
    }
    

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new ActivityCdListElemImpl
     * @throws JAXBException
     **/
    
    public ActivityCdListElem createActivityCdListElem() throws JAXBException {
        return new ActivityCdListElemImpl();
    }

    /** Create and return a new instance of the type AaStore. 
     *
     * @return new AaStoreImpl
     * @throws JAXBException
     **/
    
    public AaStore createAaStore() throws JAXBException {
        return new AaStoreImpl();
    }

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new EntitydataElemImpl
     * @throws JAXBException
     **/
    
    public EntitydataElem createEntitydataElem() throws JAXBException {
        return new EntitydataElemImpl();
    }

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new CodesystemElemImpl
     * @throws JAXBException
     **/
    
    public CodesystemElem createCodesystemElem() throws JAXBException {
        return new CodesystemElemImpl();
    }

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new AaStoreElemImpl
     * @throws JAXBException
     **/
    
    public AaStoreElem createAaStoreElem() throws JAXBException {
        return new AaStoreElemImpl();
    }

    /** Create and return a new instance of the type CaStore. 
     *
     * @return new CaStoreImpl
     * @throws JAXBException
     **/
    
    public CaStore createCaStore() throws JAXBException {
        return new CaStoreImpl();
    }

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new ActivityCdElemImpl
     * @throws JAXBException
     **/
    
    public ActivityCdElem createActivityCdElem() throws JAXBException {
        return new ActivityCdElemImpl();
    }

    /**
     * 
     * <p>Returns a new instance of the class type RoleCd</p>
     *     
     * @return new RoleCdImpl
     * @throws JAXBException
     */
    public RoleCd createRoleCd() throws JAXBException {
    	return new RoleCdImpl();
    }
    

    /** Create and return a new instance of the type IdAuthorization. 
     *
     * @return new IdAuthorizationImpl
     * @throws JAXBException
     **/
    
    public IdAuthorization createIdAuthorization() throws JAXBException {
        return new IdAuthorizationImpl();
    }

    /** Create and return a new instance of the type Specify. 
     *
     * @return new SpecifyImpl
     * @throws JAXBException
     **/
    
    public Specify createSpecify() throws JAXBException {
        return new SpecifyImpl();
    }

    /** Create and return a new instance of the type Person. 
     *
     * @return new PersonImpl
     * @throws JAXBException
     **/
    
    public Person createPerson() throws JAXBException {
        return new PersonImpl();
    }

    /**
     * 
     * <p>Returns a new instance of the class type ActivityCdInfo</p>
     *     
     * @return new ActivityCdInfoImpl
     * @throws JAXBException
     */
    public ActivityCdInfo createActivityCdInfo() throws JAXBException {
    	return new ActivityCdInfoImpl();
    }
    

    /**
     * 
     * <p>Returns a new instance of the class type Attribute</p>
     *     
     * @return new AttributeImpl
     * @throws JAXBException
     */
    public Attribute createAttribute() throws JAXBException {
    	return new AttributeImpl();
    }
    

    /** Create and return a new instance of the type PlaceId. 
     *
     * @return new PlaceIdImpl
     * @throws JAXBException
     **/
    
    public PlaceId createPlaceId() throws JAXBException {
        return new PlaceIdImpl();
    }

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new PartElemImpl
     * @throws JAXBException
     **/
    
    public PartElem createPartElem() throws JAXBException {
        return new PartElemImpl();
    }

    /**
     * 
     * <p>Returns a new instance of the class type NotaryId</p>
     *     
     * @return new NotaryIdImpl
     * @throws JAXBException
     */
    public NotaryId createNotaryId() throws JAXBException {
    	return new NotaryIdImpl();
    }
    

    /**
     * 
     * <p>Returns a new instance of the class type PersonInfo</p>
     *     
     * @return new PersonInfoImpl
     * @throws JAXBException
     */
    public PersonInfo createPersonInfo() throws JAXBException {
    	return new PersonInfoImpl();
    }
    

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new AttributeElemImpl
     * @throws JAXBException
     **/
    
    public AttributeElem createAttributeElem() throws JAXBException {
        return new AttributeElemImpl();
    }

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new PersonIdElemImpl
     * @throws JAXBException
     **/
    
    public PersonIdElem createPersonIdElem() throws JAXBException {
        return new PersonIdElemImpl();
    }

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new IdentificationElemImpl
     * @throws JAXBException
     **/
    
    public IdentificationElem createIdentificationElem() throws JAXBException {
        return new IdentificationElemImpl();
    }

    /**
     * 
     * <p>Returns a new instance of the class type AuthorizationInfo</p>
     *     
     * @return new AuthorizationInfoImpl
     * @throws JAXBException
     */
    public AuthorizationInfo createAuthorizationInfo() throws JAXBException {
    	return new AuthorizationInfoImpl();
    }
    

    /**
     * 
     * <p>Returns a new instance of the class type RoleCdList</p>
     *     
     * @return new RoleCdListImpl
     * @throws JAXBException
     */
    public RoleCdList createRoleCdList() throws JAXBException {
    	return new RoleCdListImpl();
    }
    

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new CdAuthorizationElemImpl
     * @throws JAXBException
     **/
    
    public CdAuthorizationElem createCdAuthorizationElem() throws JAXBException {
        return new CdAuthorizationElemImpl();
    }

    /**
     * 
     * <p>Returns a new instance of the class type PlaceInfo</p>
     *     
     * @return new PlaceInfoImpl
     * @throws JAXBException
     */
    public PlaceInfo createPlaceInfo() throws JAXBException {
    	return new PlaceInfoImpl();
    }
    

    /**
     * 
     * <p>Returns a new instance of the class type NotaryInfo</p>
     *     
     * @return new NotaryInfoImpl
     * @throws JAXBException
     */
    public NotaryInfo createNotaryInfo() throws JAXBException {
    	return new NotaryInfoImpl();
    }
    

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new RoleCdElemImpl
     * @throws JAXBException
     **/
    
    public RoleCdElem createRoleCdElem() throws JAXBException {
        return new RoleCdElemImpl();
    }

    /**
     * 
     * <p>Returns a new instance of the class type IdAuthorizationInfo</p>
     *     
     * @return new IdAuthorizationInfoImpl
     * @throws JAXBException
     */
    public IdAuthorizationInfo createIdAuthorizationInfo() throws JAXBException {
    	return new IdAuthorizationInfoImpl();
    }
    

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new RoleCdListElemImpl
     * @throws JAXBException
     **/
    
    public RoleCdListElem createRoleCdListElem() throws JAXBException {
        return new RoleCdListElemImpl();
    }

    /**
     * 
     * <p>Returns a new instance of the class type PersonIdInfo</p>
     *     
     * @return new PersonIdInfoImpl
     * @throws JAXBException
     */
    public PersonIdInfo createPersonIdInfo() throws JAXBException {
    	return new PersonIdInfoImpl();
    }
    

    /** Create and return a new instance of the type ActivityCdList. 
     *
     * @return new ActivityCdListImpl
     * @throws JAXBException
     **/
    
    public ActivityCdList createActivityCdList() throws JAXBException {
        return new ActivityCdListImpl();
    }

    /**
     * 
     * <p>Returns a new instance of the class type CdAuthorizationInfo</p>
     *     
     * @return new CdAuthorizationInfoImpl
     * @throws JAXBException
     */
    public CdAuthorizationInfo createCdAuthorizationInfo() throws JAXBException {
    	return new CdAuthorizationInfoImpl();
    }
    

    /** Create and return a new instance of the type Notary. 
     *
     * @return new NotaryImpl
     * @throws JAXBException
     **/
    
    public Notary createNotary() throws JAXBException {
        return new NotaryImpl();
    }

    /** Create and return a new instance of the type Entitydata. 
     *
     * @return new EntitydataImpl
     * @throws JAXBException
     **/
    
    public Entitydata createEntitydata() throws JAXBException {
        return new EntitydataImpl();
    }

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new PlaceElemImpl
     * @throws JAXBException
     **/
    
    public PlaceElem createPlaceElem() throws JAXBException {
        return new PlaceElemImpl();
    }

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new AuthorizationElemImpl
     * @throws JAXBException
     **/
    
    public AuthorizationElem createAuthorizationElem() throws JAXBException {
        return new AuthorizationElemImpl();
    }

    /**
     * 
     * <p>Returns a new instance of the class type Part</p>
     *     
     * @return new PartImpl
     * @throws JAXBException
     */
    public Part createPart() throws JAXBException {
    	return new PartImpl();
    }
    

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new IdCdAuthorizationElemImpl
     * @throws JAXBException
     **/
    
    public IdCdAuthorizationElem createIdCdAuthorizationElem() throws JAXBException {
        return new IdCdAuthorizationElemImpl();
    }

    /**
     * 
     * <p>Returns a new instance of the class type CdAuthorization</p>
     *     
     * @return new CdAuthorizationImpl
     * @throws JAXBException
     */
    public CdAuthorization createCdAuthorization() throws JAXBException {
    	return new CdAuthorizationImpl();
    }
    

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new CaStoreElemImpl
     * @throws JAXBException
     **/
    
    public CaStoreElem createCaStoreElem() throws JAXBException {
        return new CaStoreElemImpl();
    }

    /**
     * 
     * <p>Returns a new instance of the class type IdCdAuthorization</p>
     *     
     * @return new IdCdAuthorizationImpl
     * @throws JAXBException
     */
    public IdCdAuthorization createIdCdAuthorization() throws JAXBException {
    	return new IdCdAuthorizationImpl();
    }
    

    /**
     * 
     * <p>Returns a new instance of the class type KeyStoreParam</p>
     *     
     * @return new KeyStoreParamImpl
     * @throws JAXBException
     */
    public KeyStoreParam createKeyStoreParam() throws JAXBException {
    	return new KeyStoreParamImpl();
    }
    

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new NotaryElemImpl
     * @throws JAXBException
     **/
    
    public NotaryElem createNotaryElem() throws JAXBException {
        return new NotaryElemImpl();
    }

    /**
     * 
     * <p>Returns a new instance of the class type Authorization</p>
     *     
     * @return new AuthorizationImpl
     * @throws JAXBException
     */
    public Authorization createAuthorization() throws JAXBException {
    	return new AuthorizationImpl();
    }
    

    /** Create and return a new instance of an object represented by the global element type. 
     *
     * @return new StatusCdElemImpl
     * @throws JAXBException
     **/
    
    public StatusCdElem createStatusCdElem() throws JAXBException {
        return new StatusCdElemImpl();
    }

    /**
     * 
     * <p>Returns a new instance of the class type Identification</p>
     *     
     * @return new IdentificationImpl
     * @throws JAXBException
     */
    public Identification createIdentification() throws JAXBException {
    	return new IdentificationImpl();
    }
    

    /**
     * 
     * <p>Returns a new instance of the class type IdentificationInfo</p>
     *     
     * @return new IdentificationInfoImpl
     * @throws JAXBException
     */
    public IdentificationInfo createIdentificationInfo() throws JAXBException {
    	return new IdentificationInfoImpl();
    }
    

    /** Create and return a new instance of the type Place. 
     *
     * @return new PlaceImpl
     * @throws JAXBException
     **/
    
    public Place createPlace() throws JAXBException {
        return new PlaceImpl();
    }

    /**
     * 
     * <p>Returns a new instance of the class type PersonId</p>
     *     
     * @return new PersonIdImpl
     * @throws JAXBException
     */
    public PersonId createPersonId() throws JAXBException {
    	return new PersonIdImpl();
    }
    

    /** Create and return a new instance of the type PlaceIdInfo. 
     *
     * @return new PlaceIdInfoImpl
     * @throws JAXBException
     **/
    
    public PlaceIdInfo createPlaceIdInfo() throws JAXBException {
        return new PlaceIdInfoImpl();
    }

    /**
     * 
     * <p>Returns a new instance of the class type ActivityCd</p>
     *     
     * @return new ActivityCdImpl
     * @throws JAXBException
     */
    public ActivityCd createActivityCd() throws JAXBException {
    	return new ActivityCdImpl();
    }
    
}

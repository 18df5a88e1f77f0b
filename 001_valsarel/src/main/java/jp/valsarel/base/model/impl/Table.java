/*
 * Maps schema type names to implementation classes in both directions. The static initializer
 * fills two static maps through add0, which writes each pair into both maps, so each map is the
 * inverse of the other. Nothing else writes them. lookup0 turns a type-name literal into a class,
 * resolving its prefix through the unmarshalling context, and reverseLookup0 turns a model object
 * back into its type name. Either lookup gives null for an entry that is not in the table.
 */
package jp.valsarel.base.model.impl;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.DatatypeConverter;
import javax.xml.namespace.QName;

import com.sun.xml.bind.ProxyGroup;
import com.sun.xml.bind.WhiteSpaceProcessor;

import jp.valsarel.base.model.impl.runtime.UnmarshallingContext;
import jp.valsarel.base.model.impl.runtime.ValidatableObject;

/**
 * The xsi:type table: maps each complex type's name to its implementation class and back, so
 * that a subtype (the *Info types) can be written and read in place of its base type.
 */
class Table {
    /**
     * Keyed by qualified type name, valued by implementation class.
     */
    private static final Map table0 = new HashMap();
    /**
     * Reverse of table0: implementation class to qualified type name.
     */
    private static final Map rtable0 = new HashMap();

    static {
        // There are 28 entries, each with a distinct name and a distinct class, and only RoleCd
        // and StatusCd lack an Info counterpart. A repeated name would replace the class in table0
        // but leave the old class's entry in rtable0, so the maps stay inverse only while both
        // sides are unique.
        add0(new QName("http://nyx.dip.jp/base/model/codesystem", "ActivityCd"), ActivityCdImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/codesystem", "ActivityCdInfo"), ActivityCdInfoImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/codesystem", "Codesystem"), CodesystemImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/codesystem", "CodesystemInfo"), CodesystemInfoImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/codesystem", "RoleCd"), RoleCdImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/codesystem", "StatusCd"), StatusCdImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/personal", "Person"), PersonImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/personal", "PersonInfo"), PersonInfoImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/place", "Place"), PlaceImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/place", "PlaceInfo"), PlaceInfoImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/notary", "Notary"), NotaryImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/notary", "NotaryInfo"), NotaryInfoImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/identification", "Identification"), IdentificationImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/identification", "IdentificationInfo"), IdentificationInfoImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/identification", "PersonId"), PersonIdImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/identification", "PersonIdInfo"), PersonIdInfoImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/identification", "PlaceId"), PlaceIdImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/identification", "PlaceIdInfo"), PlaceIdInfoImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/identification", "NotaryId"), NotaryIdImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/identification", "NotaryIdInfo"), NotaryIdInfoImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/authorization", "Authorization"), AuthorizationImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/authorization", "AuthorizationInfo"), AuthorizationInfoImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/authorization", "IdAuthorization"), IdAuthorizationImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/authorization", "IdAuthorizationInfo"), IdAuthorizationInfoImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/authorization", "CdAuthorization"), CdAuthorizationImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/authorization", "CdAuthorizationInfo"), CdAuthorizationInfoImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/authorization", "IdCdAuthorization"), IdCdAuthorizationImpl.class);
        add0(new QName("http://nyx.dip.jp/base/model/authorization", "IdCdAuthorizationInfo"), IdCdAuthorizationInfoImpl.class);
    }

    private static void add0(QName name, Class clazz) {
        table0.put(name, clazz);
        rtable0.put(clazz, name);
    }

    static Class lookup0(String literal, UnmarshallingContext context) {
        // Whitespace is collapsed first, so "  p:Person " parses like "p:Person". parseQName then
        // resolves prefix p through the context's namespace bindings, and the result must match
        // both namespace and local part to find a class.
        return (Class) table0.get(DatatypeConverter.parseQName(WhiteSpaceProcessor.collapse(literal), context));
    }

    static QName reverseLookup0(Object o) {
        // The object goes through ProxyGroup.blindWrap with ValidatableObject.class, and the
        // resulting runtime class is the key. Only an exact listed implementation class finds a
        // name; a subclass of one gives null.
        return (QName) rtable0.get(ProxyGroup.blindWrap(o, ValidatableObject.class, null).getClass());
    }
}

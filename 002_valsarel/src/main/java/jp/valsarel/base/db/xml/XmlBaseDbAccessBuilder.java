/*
 * Builds the graph of XML accessors behind a person accessor or a place accessor. It first creates
 * status, role and activity code accessors, then an authorization accessor chosen by authType, an
 * attribute accessor over that, and the person or place accessor on top. Each accessor gets its
 * own resolver clone, the shared path builder, a clone of the view resolver if one is set, and a
 * fixed default path. Under ID_AUTH and IDCD_AUTH the person and place graphs are linked to each
 * other, so building one goes through the getter of the other. The top accessor is cached in
 * personDb or placeDb and connected before it is returned.
 */
package jp.valsarel.base.db.xml;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import jp.valsarel.base.db.BaseDbAccessBuilder;
import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.common.db.DbAccess;
import jp.valsarel.common.db.NyxDbException;
import jp.valsarel.common.db.Resolver;

/**
 * Builds the XML person and place accessors for the selected authorization type. Every accessor it
 * creates is also recorded in a static weak set, so that rollbackAll can reach it while in use.
 */
public class XmlBaseDbAccessBuilder extends BaseDbAccessBuilder {

	/**
	 * Template cloned into each new accessor; while it is null, applyViewResolver applies nothing.
	 */
	protected ViewResolver viewResolver = null;

	/**
	 * Last person accessor built by createPersonDbAccess. getPersonDb returns it instead of
	 * building again, and the place builder reads it through that getter under the ID-based types.
	 */
	protected PersonDbAccess personDb = null;

	/**
	 * Last place accessor built by createPlaceDbAccess, cached the same way for getPlaceDb and
	 * read by the person builder under the ID-based types.
	 */
	protected PlaceDbAccess placeDb = null;

	/**
	 * Shared by all builder instances. The set holds its entries weakly, so an accessor that is no
	 * longer used elsewhere leaves it, and rollbackAll visits the rest.
	 */
	private static Set openAccesses = Collections.newSetFromMap(new WeakHashMap());

	/**
	 * Chooses the branch in both create methods; under the default CD_AUTH the person and place
	 * graphs are built with no link between them.
	 */
	protected AUTH_TYPE authType = AUTH_TYPE.CD_AUTH;

	public XmlBaseDbAccessBuilder(Resolver resolver, PathBuilder pathBuilder) {
		super(resolver, pathBuilder);
	}

	/**
	 * Only accessors built after this call get the view resolver, because it is copied into an
	 * accessor only while that accessor is built.
	 */
	public void setViewResolver(ViewResolver view) {
		if (view == null) {
			throw new NullPointerException("view==null");
		}
		this.viewResolver = view;
	}

	/**
	 * Each accessor receives its own clone instead of the shared template.
	 */
	private void applyViewResolver(XrefDbAccess accesser) throws NyxBaseDbException {
		if (viewResolver == null) {
			return;
		}
		// とりあえず観点を全部適用
		accesser.setViewResolver((ViewResolver)viewResolver.clone());
	}

	/**
	 * Accessors already cached in personDb or placeDb are not rebuilt when the type changes.
	 */
	public void setAuthType(AUTH_TYPE type) {
		if (type == null) {
			throw new NullPointerException("authType=null");
		}
		this.authType = type;
	}

	/**
	 * Builds only on first use. Once personDb is set, later calls return that same instance and do
	 * not check its connection again.
	 */
	public PersonDbAccess getPersonDb() throws NyxDbException {
		if (personDb == null) {
			return createPersonDbAccess();
		}
		return personDb;
	}

	public PlaceDbAccess getPlaceDb() throws NyxDbException {
		if (placeDb == null) {
			return createPlaceDbAccess();
		}
		return placeDb;
	}

	/**
	 * Each call builds a full new graph and replaces personDb, even if one is already cached;
	 * callers who want reuse go through getPersonDb.
	 */
	public PersonDbAccess createPersonDbAccess() throws NyxDbException {
		// The three code accessors are created fresh here, separate from those in any place graph
		// built elsewhere; the activity accessor is given statusCdDb.
		StatusCdDbAccess statusCdDb = new StatusCdDbAccess((Resolver)resolver.clone(), pathBuilder);
		openAccesses.add(statusCdDb);
		RoleCdDbAccess roleCdDb = new RoleCdDbAccess((Resolver)resolver.clone(), pathBuilder);
		openAccesses.add(roleCdDb);
		ActivityCdDbAccess activityCdDb = new ActivityCdDbAccess((Resolver)resolver.clone(), pathBuilder, statusCdDb);
		openAccesses.add(activityCdDb);

		// Every accessor in the graph, including the code accessors, gets its own view resolver
		// clone when one is set.
		this.applyViewResolver(statusCdDb);
		this.applyViewResolver(roleCdDb);
		this.applyViewResolver(activityCdDb);

		statusCdDb.defaultPath = "StatusDB";
		roleCdDb.defaultPath = "RoleDB";
		activityCdDb.defaultPath = "ActivityDB";

		if (AUTH_TYPE.ID_AUTH.equals(authType)) {
			IdAuthorizationDbAccess idAuthDb = new IdAuthorizationDbAccess((Resolver)resolver
					.clone(), pathBuilder, activityCdDb, statusCdDb);
			openAccesses.add(idAuthDb);
			AttributeDbAccess attributeDb = new AttributeDbAccess((Resolver)resolver.clone(),
					pathBuilder, idAuthDb, roleCdDb);
			openAccesses.add(attributeDb);
			// personDb is stored in the field before getPlaceDb runs. If no place accessor is
			// cached, createPlaceDbAccess calls getPersonDb, which then returns this instance
			// instead of starting createPersonDbAccess again and looping.
			personDb = new PersonDbAccess((Resolver)resolver.clone(), pathBuilder, statusCdDb,
					attributeDb);
			openAccesses.add(personDb);
			idAuthDb.setPersonDb(personDb);
			// The cast on the following line assumes the cached place accessor was also built
			// under ID_AUTH; one built under another type would throw ClassCastException there.
			PlaceDbAccess placeDb = this.getPlaceDb();
			// A place accessor that is already in the set is not added twice.
			openAccesses.add(placeDb);
			((IdAuthorizationDbAccess)placeDb.getAuthorizationDbAccess()).setPersonDb(personDb);
			idAuthDb.setPlaceDb(placeDb);

			this.applyViewResolver(idAuthDb);
			this.applyViewResolver(attributeDb);
			this.applyViewResolver(personDb);

			idAuthDb.defaultPath = "IdAuthDB";
			attributeDb.defaultPath = "AttributeDB";
			personDb.defaultPath = "PersonalDB";

		}
		else if (AUTH_TYPE.CD_AUTH.equals(authType)) {
			// Under CD_AUTH the authorization accessor is given only the role accessor, and no
			// place accessor is built or looked up.
			CdAuthorizationDbAccess cdAuthDb = new CdAuthorizationDbAccess((Resolver)resolver
					.clone(), pathBuilder, activityCdDb, statusCdDb);
			openAccesses.add(cdAuthDb);
			AttributeDbAccess attributeDb = new AttributeDbAccess((Resolver)resolver.clone(),
					pathBuilder, cdAuthDb, roleCdDb);
			openAccesses.add(attributeDb);
			personDb = new PersonDbAccess((Resolver)resolver.clone(), pathBuilder, statusCdDb,
					attributeDb);
			openAccesses.add(personDb);
			cdAuthDb.setRoleDb(roleCdDb);

			this.applyViewResolver(cdAuthDb);
			this.applyViewResolver(attributeDb);
			this.applyViewResolver(personDb);

			cdAuthDb.defaultPath = "CdAuthDB";
			attributeDb.defaultPath = "AttributeDB";
			personDb.defaultPath = "PersonalDB";

		}
		else if (AUTH_TYPE.IDCD_AUTH.equals(authType)) {
			// Both kinds of link are made here: the role accessor as under CD_AUTH, and the person
			// and place accessors as under ID_AUTH.
			IdCdAuthorizationDbAccess idcdAuthDb = new IdCdAuthorizationDbAccess((Resolver)resolver
					.clone(), pathBuilder, activityCdDb, statusCdDb);
			openAccesses.add(idcdAuthDb);
			AttributeDbAccess attributeDb = new AttributeDbAccess((Resolver)resolver.clone(),
					pathBuilder, idcdAuthDb, roleCdDb);
			openAccesses.add(attributeDb);
			personDb = new PersonDbAccess((Resolver)resolver.clone(), pathBuilder, statusCdDb,
					attributeDb);
			openAccesses.add(personDb);
			idcdAuthDb.setPersonDb(personDb);
			idcdAuthDb.setRoleDb(roleCdDb);
			PlaceDbAccess placeDb = this.getPlaceDb();
			openAccesses.add(placeDb);
			((IdCdAuthorizationDbAccess)placeDb.getAuthorizationDbAccess()).setPersonDb(personDb);
			idcdAuthDb.setPlaceDb(placeDb);

			this.applyViewResolver(idcdAuthDb);
			this.applyViewResolver(attributeDb);
			this.applyViewResolver(personDb);

			idcdAuthDb.defaultPath = "IdCdAuthDB";
			attributeDb.defaultPath = "AttributeDB";
			personDb.defaultPath = "PersonalDB";

		}
		// This method calls connect only on the person accessor; the other accessors in the graph
		// are left as built.
		if (!personDb.isConnected()) {
			personDb.connect();
		}
		return personDb;
	}

	/**
	 * Works like createPersonDbAccess for the place side: it builds a fresh graph on every call
	 * and overwrites placeDb.
	 */
	public PlaceDbAccess createPlaceDbAccess() throws NyxDbException {
		StatusCdDbAccess statusCdDb = new StatusCdDbAccess((Resolver)resolver.clone(), pathBuilder);
		openAccesses.add(statusCdDb);
		RoleCdDbAccess roleCdDb = new RoleCdDbAccess((Resolver)resolver.clone(), pathBuilder);
		openAccesses.add(roleCdDb);
		ActivityCdDbAccess activityCdDb = new ActivityCdDbAccess((Resolver)resolver.clone(), pathBuilder, statusCdDb);
		openAccesses.add(activityCdDb);

		this.applyViewResolver(statusCdDb);
		this.applyViewResolver(roleCdDb);
		this.applyViewResolver(activityCdDb);

		statusCdDb.defaultPath = "StatusDB";
		roleCdDb.defaultPath = "RoleDB";
		activityCdDb.defaultPath = "ActivityDB";

		if (AUTH_TYPE.ID_AUTH.equals(authType)) {
			IdAuthorizationDbAccess idAuthDb = new IdAuthorizationDbAccess((Resolver)resolver
					.clone(), pathBuilder, activityCdDb, statusCdDb);
			openAccesses.add(idAuthDb);
			AttributeDbAccess attributeDb = new AttributeDbAccess((Resolver)resolver.clone(),
					pathBuilder, idAuthDb, roleCdDb);
			openAccesses.add(attributeDb);
			// Stored in the field before getPersonDb below, so a createPersonDbAccess started from
			// there finds this place accessor through getPlaceDb instead of calling back into this
			// method.
			placeDb = new PlaceDbAccess((Resolver)resolver.clone(), pathBuilder, statusCdDb,
					attributeDb);
			openAccesses.add(placeDb);
			// If no person accessor is cached, this builds the whole person graph first, and that
			// graph's authorization accessor is linked back to placeDb.
			idAuthDb.setPersonDb(this.getPersonDb());
			idAuthDb.setPlaceDb(placeDb);
			// Returns the instance cached by the call above, so both references point to the same
			// accessor.
			PersonDbAccess personDb = this.getPersonDb();
			openAccesses.add(personDb);
			((IdAuthorizationDbAccess)personDb.getAuthorizationDbAccess()).setPlaceDb(placeDb);
			idAuthDb.setPersonDb(personDb);

			this.applyViewResolver(idAuthDb);
			this.applyViewResolver(attributeDb);
			this.applyViewResolver(placeDb);

			idAuthDb.defaultPath = "IdAuthDB";
			attributeDb.defaultPath = "AttributeDB";
			placeDb.defaultPath = "PlaceDB";

		}
		else if (AUTH_TYPE.CD_AUTH.equals(authType)) {
			// As on the person side, CD_AUTH leaves the place graph without any person accessor.
			CdAuthorizationDbAccess cdAuthDb = new CdAuthorizationDbAccess((Resolver)resolver
					.clone(), pathBuilder, activityCdDb, statusCdDb);
			openAccesses.add(cdAuthDb);
			AttributeDbAccess attributeDb = new AttributeDbAccess((Resolver)resolver.clone(),
					pathBuilder, cdAuthDb, roleCdDb);
			openAccesses.add(attributeDb);
			placeDb = new PlaceDbAccess((Resolver)resolver.clone(), pathBuilder, statusCdDb,
					attributeDb);
			openAccesses.add(placeDb);
			cdAuthDb.setRoleDb(roleCdDb);

			this.applyViewResolver(cdAuthDb);
			this.applyViewResolver(attributeDb);
			this.applyViewResolver(placeDb);

			cdAuthDb.defaultPath = "CdAuthDB";
			attributeDb.defaultPath = "AttributeDB";
			placeDb.defaultPath = "PlaceDB";

		}
		else if (AUTH_TYPE.IDCD_AUTH.equals(authType)) {
			IdCdAuthorizationDbAccess idcdAuthDb = new IdCdAuthorizationDbAccess((Resolver)resolver
					.clone(), pathBuilder, activityCdDb, statusCdDb);
			openAccesses.add(idcdAuthDb);
			AttributeDbAccess attributeDb = new AttributeDbAccess((Resolver)resolver.clone(),
					pathBuilder, idcdAuthDb, roleCdDb);
			openAccesses.add(attributeDb);
			placeDb = new PlaceDbAccess((Resolver)resolver.clone(), pathBuilder, statusCdDb,
					attributeDb);
			openAccesses.add(placeDb);
			idcdAuthDb.setPlaceDb(placeDb);
			idcdAuthDb.setRoleDb(roleCdDb);
			// The field placeDb is already set at this point, so a person graph built by this call
			// links back to this place accessor.
			PersonDbAccess personDb = this.getPersonDb();
			openAccesses.add(personDb);
			((IdCdAuthorizationDbAccess)personDb.getAuthorizationDbAccess()).setPlaceDb(placeDb);
			idcdAuthDb.setPersonDb(personDb);

			this.applyViewResolver(idcdAuthDb);
			this.applyViewResolver(attributeDb);
			this.applyViewResolver(placeDb);

			idcdAuthDb.defaultPath = "IdCdAuthDB";
			attributeDb.defaultPath = "AttributeDB";
			placeDb.defaultPath = "PlaceDB";

		}
		// This method calls connect only on the place accessor itself.
		if (!placeDb.isConnected()) {
			placeDb.connect();
		}
		return placeDb;
	}

	/**
	 * Rolls back every accessor any builder has created that is still in use, in set order. The
	 * first exception ends the loop, and the remaining accessors are not rolled back.
	 */
	public static void rollbackAll() throws NyxDbException {
		Iterator ite = openAccesses.iterator();
		while (ite.hasNext()) {
			DbAccess access;
			(access = (DbAccess)ite.next()).rollback();
		}
	}

	/**
	 * Selects which authorization accessor the create methods build; each constant carries a short
	 * key and a description.
	 */
	public static enum AUTH_TYPE
	{

	    /**
		 * IDと行為の権限
		 */
		ID_AUTH("idauth", "ID\u3068\u884C\u70BA\u306E\u6A29\u9650"), /**
		 * CDと行為の権限
		 */
		CD_AUTH("cdauth", "CD\u3068\u884C\u70BA\u306E\u6A29\u9650"), /**
		 * IDとCDと行為の権限
		 */
		IDCD_AUTH("idcdauth", "ID\u3068CD\u3068\u884C\u70BA\u306E\u6A29\u9650");

	    AUTH_TYPE(String type, String description)
	    {
	        this.type = type;
	        this.description = description;
	    }

	    /**
	     * Returns the key, a colon, then the description; for example, IDCD_AUTH starts with
	     * idcdauth:.
	     */
	    @Override
	    public final String toString()
	    {
	        return (new StringBuilder(String.valueOf(type))).append(":").append(description).toString();
	    }

	    /**
	     * Returns only the short key, such as idauth, without the description.
	     */
	    public final String getType()
	    {
	        return type;
	    }

	    private String type;

	    private String description;
	}
}

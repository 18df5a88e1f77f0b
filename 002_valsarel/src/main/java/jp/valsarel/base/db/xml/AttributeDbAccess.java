/*
 * Loads attribute elements addressed by a root, a view and a list of path parts, and attaches
 * parts to them through a part store that this instance owns. Each addPart variant checks the
 * position, loads the attribute element, and builds a candidate part from the key, path parts and
 * position. It reuses the matching part already in the element's part list, or appends the
 * candidate, and then stores one kind of payload on that part. The lifecycle overrides do the
 * inherited step first and then forward it to the part store, skipping the part store when it is
 * already in that state; begin, commit and rollback hold the inherited lock for the whole
 * sequence.
 */
package jp.valsarel.base.db.xml;

import java.util.List;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.base.model.Attribute;
import jp.valsarel.base.model.AttributeElem;
import jp.valsarel.base.model.Authorization;
import jp.valsarel.base.model.Entitydata;
import jp.valsarel.base.model.Part;
import jp.valsarel.base.model.RoleCdElem;
import jp.valsarel.base.model.Specify;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.Resolver;

public class AttributeDbAccess extends XrefDbAccess
{
    /**
     * Created by both constructors and never replaced; addPart and every lifecycle method go
     * through it.
     */
    protected PartDbAccess partDb;
    
    public AttributeDbAccess(Resolver resolver, PathBuilder pathBuilder,
                             AuthorizationDbAccess authorizationDb,
                             RoleCdDbAccess roleCdDb)
    {
        super(resolver, pathBuilder);
        // The part store gets its own clone of the resolver rather than this instance's resolver
        // object, while the authorization and role code stores are passed through unchanged.
        this.partDb = new PartDbAccess((Resolver)resolver.clone(), pathBuilder, 
                                       authorizationDb, roleCdDb);
    }
    public AttributeDbAccess(Resolver resolver, PathBuilder pathBuilder)
    {
        super(resolver, pathBuilder);
        // This path gives the part store no authorization store; setAuthDb can supply one later.
        this.partDb = new PartDbAccess((Resolver)resolver.clone(), pathBuilder);
    }
    /**
     * Writes straight into the part store's field, so it replaces whatever authorization store the
     * constructor passed in.
     */
    public void setAuthDb(AuthorizationDbAccess authorizationDb) {
        this.partDb.authorizationDb = authorizationDb;
    }
    
    /**
     * Loads the element at the path built from the class, root, view and parts, then derives type
     * and use from the last part only. For pathParts {"a","b"}, type and use both come from "b"
     * and the element's path list becomes [a, b]. A null or empty array is rejected before any
     * load, because the last element is indexed.
     */
    protected AttributeElem loadObject(String accessPath, String view, String[] pathParts,
	    					Class attributeClass, AccessType access, boolean force)
            throws NyxBaseDbException
    {
        if ((pathParts==null) || (pathParts.length<1))
            throw new NyxBaseDbException("ERROR-BASE-DB-00002", "pathParts.length<1 || pathParts="+pathParts);

        AttributeElem elem = (AttributeElem)this.loadObject(pathBuilder.createAttrPath(attributeClass, accessPath, view, pathParts), attributeClass, access, force);
        elem.setType(this.pathBuilder.getAttrType(pathParts[pathParts.length-1]));
        elem.setUse(this.pathBuilder.getAttrUse(pathParts[pathParts.length-1]));
    	// The list is cleared before refilling, so afterwards it holds exactly the given parts in
    	// order, whatever it held before.
    	List pathPartsString = elem.getPathParts();
    	pathPartsString.clear();
    	for (int i=0; i<pathParts.length; i++)
            pathPartsString.add(pathParts[i]);
    	return elem;
    }
    
    /* 部品の追加 */
    public Part addPart(Specify key, String[] pathParts, String position, String st,
                        		AccessType access, boolean force)
            throws NyxBaseDbException
    {
        // A null or empty position is rejected before anything is loaded; each addPart overload
        // starts with the same check.
        if ((position==null) || ("".equals(position)))
            throw new NyxBaseDbException("ERROR-BASE-DB-00002", "position="+position);
    	
            // The key's root and extension become the access path and the view of the attribute
            // load.
            AttributeElem elem = this.loadObject(key.getRoot(), key.getExtension(), pathParts, AttributeElem.class, access, force);
            List partElem = elem.getPartElem();
            
    	// If the part store finds an equal part already in the list, that existing part is updated
    	// and returned instead of the candidate, so repeated calls with the same key, path and
    	// position do not add duplicates.
    	Part part = this.partDb.createPart(key, pathParts, position);
    	if (this.partDb.contains(partElem, part) == false)
	    partElem.add(part);
    	else
	    part = (Part)this.partDb.get(partElem, part);
    	// The status string overwrites whatever the reused part held.
    	part.setSt(st);
    	return part;
    }

    public Part addPart(Specify key, String[] pathParts, String position, Entitydata entitydata,
					AccessType access, boolean force)
            throws NyxBaseDbException
    {
	if ((position==null) || ("".equals(position)))
            throw new NyxBaseDbException("ERROR-BASE-DB-00002", "position="+position);

        AttributeElem elem = this.loadObject(key.getRoot(), key.getExtension(), pathParts, AttributeElem.class, access, force);
        List partElem = elem.getPartElem();

    	Part part = this.partDb.createPart(key, pathParts, position);
    	if (this.partDb.contains(partElem, part) == false)
            partElem.add(part);
    	else
            part = (Part)this.partDb.get(partElem, part);
    	// Same lookup-or-append as above; the entity data replaces any the reused part held.
    	part.setEntitydataElem(entitydata);
    	return part;
    }

    public Part addPart(Specify key, String[] pathParts, String position, Authorization authorizationElem,
                        		AccessType access, boolean force)
            throws NyxBaseDbException
    {
	if ((position==null) || ("".equals(position)))
            throw new NyxBaseDbException("ERROR-BASE-DB-00002", "position="+position);

    	AttributeElem elem = this.loadObject(key.getRoot(), key.getExtension(), pathParts, AttributeElem.class, access, force);
        List partElem = elem.getPartElem();

    	Part part = this.partDb.createPart(key, pathParts, position);
    	if (this.partDb.contains(partElem, part) == false)
            partElem.add(part);
    	else
            part = (Part)this.partDb.get(partElem, part);
        // The authorization is attached through the part store, which receives the caller's access
        // type and force flag.
        this.partDb.addAuthorization(part, authorizationElem, access, force);
    	return part;
    }
    
    public Part addPart(Specify key, String[] pathParts, String position, AttributeElem attributeElem, 
                         		AccessType access, boolean force)
            throws NyxBaseDbException
    {
	if ((position == null) || ("".equals(position)))
            throw new NyxBaseDbException("ERROR-BASE-DB-00002", "position="+position);

    	AttributeElem elem = this.loadObject(key.getRoot(), key.getExtension(), pathParts, AttributeElem.class, access, force);
        List partElem = elem.getPartElem();

    	Part part = this.partDb.createPart(key, pathParts, position);
    	if (this.partDb.contains(partElem, part) == false)
            partElem.add(part);
    	else
            part = (Part)this.partDb.get(partElem, part);
        // The attribute element is stored on the part through the part store together with the
        // key.
        this.partDb.setAttributeElem(key, part, attributeElem, access, force);
        return part;
    }
        
    public Part addPart(Specify key, String[] pathParts, String position, RoleCdElem roleCdElem,
                        		AccessType access, boolean force)
            throws NyxBaseDbException
    {
	if ((position==null) || ("".equals(position)))
            throw new NyxBaseDbException("ERROR-BASE-DB-00002", "position="+position);

    	AttributeElem elem = this.loadObject(key.getRoot(), key.getExtension(), pathParts, AttributeElem.class, access, force);
        List partElem = elem.getPartElem();

    	Part part = this.partDb.createPart(key, pathParts, position);
    	if (this.partDb.contains(partElem, part) == false)
            partElem.add(part);
    	else
            part = (Part)this.partDb.get(partElem, part);
        // The role code element goes through the part store, which also receives the key and the
        // path parts.
        this.partDb.setRoleCdElem(key, part, roleCdElem, pathParts, access, force);
    	return part;
    }

    /**
     * 両方が {@link Attribute} で、type と use が等しい場合に true を返す。
     * 
     * @param p1 比較する {@link Attribute}。
     * @param p2 比較する {@link Attribute}。
     */
    @Override
    public boolean equals(Object p1, Object p2)
    {
    if ((p1==null) || (p2==null))
        return false;
    else if ((p1 instanceof Attribute)==false)
        return false;
    else if ((p2 instanceof Attribute)==false)
        return false;
    // p1 is compared against p2's type and use by the overload below, so two attributes are never
    // equal when either one lacks a type or a use.
    return this.equals((Attribute)p1, ((Attribute)p2).getType(), ((Attribute)p2).getUse());
    }
    
    /**
     * {@link Attribute} の type と use が指定値と等しいかを返す。いずれかが null なら false。
     * 
     * @param attr 比較する {@link Attribute}。
     * @param type 比較する type。
     * @param use 比較する use。
     */
    protected boolean equals(Attribute attr, String type, String use)
    {
    	if (attr == null)
            return false;
        if ((attr.getType() == null) || (type == null))
            return false;
        if ((attr.getUse() == null) || (use == null))
            return false;
        // String.equals is case-sensitive, so "Text" and "text" count as different types.
        if (attr.getType().equals(type) == false)
            return false;
        if (attr.getUse().equals(use) == false)
            return false;
    	return true;
    }

    /* 接続 */
    @Override
    public void connect()
            throws NyxBaseDbException
    {
        // The own connection comes first; the part store is connected only when it is not
        // connected yet, so a second connect does not reconnect it.
        super.connect();
        if (this.partDb.isConnected() == false)
            this.partDb.connect();
    }
    
    /**
     * begin し、部品のDBも begin する。
     */
    @Override
    public void begin()
            throws NyxBaseDbException
    {
        // The lock spans both begins, so another caller synchronizing on the same lock cannot run
        // between this store's begin and the part store's begin.
        synchronized(this.lock) {
            super.begin();
            if (this.partDb.isBegan() == false)
                this.partDb.begin();
        }
    }
    
    @Override
    public void commit()
            throws NyxBaseDbException
    {
        synchronized(this.lock) {
            super.commit();
            // The part store is committed only if it has begun; if the inherited commit throws,
            // the part store is left uncommitted.
            if (this.partDb.isBegan())
                this.partDb.commit();
        }
    }
    
    @Override
    public void rollback()
            throws NyxBaseDbException
    {
        synchronized(this.lock) {
            super.rollback();
            // Rolls back the part store only when it has begun, after this store's own rollback.
            if (this.partDb.isBegan())
                this.partDb.rollback();
        }
    }

    @Override
    public void disconnect()
            throws NyxBaseDbException
    {
        // The part store is disconnected after this store, and only when it is still connected.
        super.disconnect();
        if (this.partDb.isConnected())
            this.partDb.disconnect();
    }
    
    /**
     * {@link Attribute} の場合のみビューを設定する。
     */
    @Override
    protected void setView(Object view, String domBaseUri, String url)
            throws NyxBaseDbException
    {
        // Views of any other type are ignored without an error.
        if (view instanceof Attribute)
            super.setView(view, domBaseUri, url);
    }
    
}

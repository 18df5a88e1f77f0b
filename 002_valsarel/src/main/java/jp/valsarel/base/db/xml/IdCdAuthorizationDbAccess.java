package jp.valsarel.base.db.xml;

import java.util.List;
import java.util.TreeMap;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.base.model.IdCdAuthorization;
import jp.valsarel.base.model.IdCdAuthorizationElem;
import jp.valsarel.base.model.PersonElem;
import jp.valsarel.base.model.PlaceElem;
import jp.valsarel.base.model.RoleCdElem;
import jp.valsarel.base.xjc.XmlReference;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.Resolver;

/**
 * Accessor for IdCdAuthorization records that also holds person, place and role accessors.
 * Constructors may leave any of the three null, but connect, begin, commit, rollback and
 * disconnect throw until all three are set.
 */
public class IdCdAuthorizationDbAccess
extends AuthorizationDbAccess
{
	/**
	 * Null until set by a constructor or setter. The set* methods and every lifecycle method
	 * reject a null accessor with ERROR-BASE-DB-00002.
	 */
	protected PersonDbAccess personDb = null;
	protected PlaceDbAccess placeDb = null;
	protected RoleCdDbAccess roleDb = null;

	/**
	 * 権限DB共通一括アクセス機能を構築します。
	 * 
	 * @param resolve		解決
	 * @param pathBuilder	パス生成
	 * @param activityDb	活動状況コードDB共通参照アクセス機能
	 * @param statusDb		状態コードDB共通参照アクセス機能
	 * @param personDb		個人DB共通参照アクセス機能
	 * @param placeDb		場所DB共通参照アクセス機能
	 * @param roleDb		役割DB共通参照アクセス機能
	 */
	public IdCdAuthorizationDbAccess(
		Resolver resolve,
		PathBuilder pathBuilder,
		ActivityCdDbAccess activityDb,
		StatusCdDbAccess statusDb,
		PersonDbAccess personDb,
		PlaceDbAccess placeDb,
		RoleCdDbAccess roleDb)
	{
		super(resolve, pathBuilder, activityDb, statusDb);

		this.personDb = personDb;
		this.placeDb = placeDb;
		this.roleDb = roleDb;
	}

	/**
	 * roleDb stays null here, so setRole and all lifecycle methods throw until setRoleDb is
	 * called.
	 */
	public IdCdAuthorizationDbAccess(
		Resolver resolve,
		PathBuilder pathBuilder,
		ActivityCdDbAccess activityDb,
		StatusCdDbAccess statusDb,
		PersonDbAccess personDb,
		PlaceDbAccess placeDb)
	{
		super(resolve, pathBuilder, activityDb, statusDb);

		this.personDb = personDb;
		this.placeDb = placeDb;
	}

	/**
	 * personDb and placeDb stay null here, so setPerson, setPlace and all lifecycle methods throw
	 * until both setters are called.
	 */
	public IdCdAuthorizationDbAccess(
		Resolver resolve,
		PathBuilder pathBuilder,
		ActivityCdDbAccess activityDb,
		StatusCdDbAccess statusDb,
		RoleCdDbAccess roleDb)
	{
		super(resolve, pathBuilder, activityDb, statusDb);

		this.roleDb = roleDb;
	}

	/**
	 * All three accessors stay null here; call setPersonDb, setPlaceDb and setRoleDb before
	 * connect.
	 */
	public IdCdAuthorizationDbAccess(
		Resolver resolve,
		PathBuilder pathBuilder,
		ActivityCdDbAccess activityDb,
		StatusCdDbAccess statusDb)
	{
		super(resolve, pathBuilder, activityDb, statusDb);
	}

	/**
	 * 権限を読み込みます。
	 * @param id				識別ID
	 * @param code				コード
	 * @param type				アクセスタイプ
	 * @param clean				キャッシュを使用しないで、内部ストレージから読み込みを行う場合
	 *                         （または、データーストレージ使用状態にする）はtrue を設定します。
	 * @return					権限
	 * @throws NyxBaseDbException
	 */
	public IdCdAuthorization loadObject(String id, String code, AccessType type, boolean clean)
	throws NyxBaseDbException
	{
		// Loads with IdCdAuthorizationElem as the element class; the cast requires the loaded
		// object to be an IdCdAuthorization.
		return (IdCdAuthorization)loadObject(id, code, IdCdAuthorizationElem.class, type, clean);
	}

	/**
	 * 権限を読み込み、連番を進めます。
	 * @param id				識別ID
	 * @param code				コード
	 * @param toStatus			状態
	 * @param type				アクセスタイプ
	 * @param clean				キャッシュを使用しないで、内部ストレージから読み込みを行う場合
	 *                         （または、データーストレージ使用状態にする）はtrue を設定します。
	 * @param authtmp			テンポラリ識別子
	 * @return					権限
	 * @throws NyxBaseDbException
	 */
	public IdCdAuthorization loadObjectWithSequenceUp(
		String id,
		String code,
		String toStatus,
		AccessType type,
		boolean clean,
		String authtmp)
	throws NyxBaseDbException
	{
		return (IdCdAuthorization)loadObjectWithSequenceUp(
			id,
			code,
			IdCdAuthorizationElem.class,
			type,
			clean,
			authtmp);
	}

	/**
	 * 一時作業領域に採番した権限を読み込みます。
	 * @param id				識別ID
	 * @param prefix			プレフィックス
	 * @param clean				キャッシュを使用しないで、内部ストレージから読み込みを行う場合
	 *                         （または、データーストレージ使用状態にする）はtrue を設定します。
	 * @return					権限
	 * @throws NyxBaseDbException
	 */
	public IdCdAuthorization loadPrefixObject(
		String id,
		String prefix,
		boolean clean)
	throws NyxBaseDbException
	{
		return (IdCdAuthorization)super.loadPrefixObject(
			id,
			prefix,
			IdCdAuthorizationElem.class,
			clean);
	}

	/**
	 * プレフィクス採番後、権限を読み込みます。
	 * @param id				識別ID
	 * @param prefix			プレフィックス
	 * @param status			ステータス
	 * @param type				アクセスタイプ
	 * @param clean				キャッシュを使用しないで、内部ストレージから読み込みを行う場合
	 *                         （または、データーストレージ使用状態にする）はtrue を設定します。
	 * @return					権限
	 * @throws NyxBaseDbException
	 */
	public IdCdAuthorization loadPrefixObject(
		String id,
		String prefix,
		String status,
		AccessType type,
		boolean clean)
	throws NyxBaseDbException
	{
		return (IdCdAuthorization)super.loadPrefixObject(
			id,
			prefix,
			status,
			IdCdAuthorizationElem.class,
			type,
			clean);
	}

	public void setPersonDb(PersonDbAccess personDb) {
		this.personDb = personDb;
	}

	public PersonDbAccess getPersonDb() {
		return this.personDb;
	}

	public void setPlaceDb(PlaceDbAccess placeDb) {
		this.placeDb = placeDb;
	}

	public PlaceDbAccess getPlaceDb() {
		return this.placeDb;
	}

	public void setRoleDb(RoleCdDbAccess roleDb) {
		this.roleDb = roleDb;
	}

	public RoleCdDbAccess getRoleDb() {
		return this.roleDb;
	}

	/**
	 * 権限の役割を設定します。
	 * 
	 * @param source		権限
	 * @param root			ルート
	 * @param type			アクセスタイプ
	 * @param transaction	役割の読み込みに渡すフラグ
	 */
	public XmlReference setRole(
		IdCdAuthorization source,
		String root,
		AccessType type,
		boolean transaction)
	throws NyxBaseDbException
	{
		// roleDb is dereferenced here, before the null check in the delegated overload, so an
		// unset roleDb fails with NullPointerException rather than NyxBaseDbException.
		return setRole(
			source,
			roleDb.loadDefaultObject(root, type, transaction),
			type,
			transaction);
	}

	/**
	 * 権限の役割を設定します。
	 * 
	 * @param source		権限
	 * @param role			役割
	 * @param type			アクセスタイプ
	 * @param transaction	フラグ
	 */
	public XmlReference setRole(
		IdCdAuthorization source,
		RoleCdElem role,
		AccessType type,
		boolean transaction)
	throws NyxBaseDbException
	{
		// ソースのチェックを行います。
		if (source == null)
			throw new NyxBaseDbException(
				"ERROR-BASE-DB-00002", "source="+source);

		// this.roleDbがnullであれば例外をスローします。
		if (this.roleDb == null)
			throw new NyxBaseDbException(
				"ERROR-BASE-DB-00002", "this.roleDb="+this.roleDb);

		// ロールのキーを生成します。
		String key = pathBuilder.createPath(
			role.getClass(),
			role.getRoot(),
			role.getExtension(),
			role.getVersion());

		// 役割を設定します。
		XmlReference result = new XmlReference(key, role.getClass(), role);
		// role must not be null, because its class, root, extension and version form the key. The
		// version is part of the key, so two versions of one role give different references. The
		// reference stored on source is the same object returned.
		source.setRole(result);
		return result;
	}

	/**
	 * 個人を設定します。
	 * 
	 * @param source		権限
	 * @param id			識別ID
	 * @param code			コード
	 * @param type			アクセスタイプ
	 * @param transaction	個人の読み込みに渡すフラグ
	 */
	public XmlReference setPerson(
		IdCdAuthorization source,
		String id,
		String code,
		AccessType type,
		boolean transaction)
	throws NyxBaseDbException
	{
		// personDb is dereferenced here, before the delegated null check, so an unset personDb
		// fails with NullPointerException.
		return setPerson(
			source,
			personDb.loadObject(id, code, type, transaction),
			type,
			transaction);
	}

	/**
	 * 個人を設定します。
	 * 
	 * @param source		権限
	 * @param person		個人
	 * @param type			アクセスタイプ
	 * @param transaction	フラグ
	 */
	public XmlReference setPerson(
		IdCdAuthorization source,
		PersonElem person,
		AccessType type,
		boolean transaction)
	throws NyxBaseDbException
	{
		// ソースのチェックを行います。
		if (source == null)
			throw new NyxBaseDbException(
				"ERROR-BASE-DB-00002", "source="+source);

		// this.personDbがnullであれば例外をスローします。
		if (this.personDb == null)
			throw new NyxBaseDbException(
				"ERROR-BASE-DB-00002", "this.personDb="+this.personDb);

		// 個人のキーを生成します。
		String key = pathBuilder.createPath(
			person.getClass(),
			person.getRoot(),
			person.getExtension());

		// 個人を設定します。
		XmlReference result = new XmlReference(key, person.getClass(), person);
		// person must not be null. Unlike the role key, this key has no version, only root and
		// extension. Even when the element is passed in directly, an unset personDb makes the call
		// throw.
		source.setPerson(result);
		return result;
	}

	/**
	 * 場所を設定します。
	 * 
	 * @param source		権限
	 * @param id			識別ID
	 * @param code			コード
	 * @param type			アクセスタイプ
	 * @param transaction	場所の読み込みに渡すフラグ
	 */
	public XmlReference setPlace(
		IdCdAuthorization source,
		String id,
		String code,
		AccessType type,
		boolean transaction)
	throws NyxBaseDbException
	{
		// placeDb is dereferenced here, before the delegated null check, so an unset placeDb fails
		// with NullPointerException.
		return setPlace(
			source,
			placeDb.loadObject(id, code, type, transaction),
			type,
			transaction);
	}

	/**
	 * 場所を設定します。
	 * 
	 * @param source		権限
	 * @param place			場所
	 * @param type			アクセスタイプ
	 * @param transaction	フラグ
	 */
	public XmlReference setPlace(
		IdCdAuthorization source,
		PlaceElem place,
		AccessType type,
		boolean transaction)
	throws NyxBaseDbException
	{
		// ソースのチェックを行います。
		if (source == null)
			throw new NyxBaseDbException(
				"ERROR-BASE-DB-00002", "source="+source);

		// this.placeDbがnullであれば例外をスローします。
		if (this.placeDb == null)
			throw new NyxBaseDbException(
				"ERROR-BASE-DB-00002", "this.placeDb="+this.placeDb);

		// 場所のキーを生成します。
		String key = pathBuilder.createPath(
			place.getClass(),
			place.getRoot(),
			place.getExtension());

		// 場所を設定します。
		XmlReference result = new XmlReference(key, place.getClass(), place);
		// place must not be null. Its key is built from root and extension only. An unset placeDb
		// throws even though the element is given directly.
		source.setPlace(result);
		return result;
	}
	
	/**
	 * オブジェクトを検索します。
	 * 
	 * @param path
	 * @param order						ソートキー
	 * @param condition					インデックス条件
	 * @param type
	 * @param clean
	 * @throws NyxBaseDbException
	 */
	public List searchObject(
		String path,
		String order,
		Condition condition,
		AccessType type,
		boolean clean)
	throws NyxBaseDbException
	{
		return searchObject(path, order, condition, IdCdAuthorizationElem.class, type, clean);
	}

	/**
	 * オブジェクトを検索します。
	 * 
	 * @param path
	 * @param order						ソートキー
	 * @param condition					インデックス条件
	 * @param type
	 * @param clean
	 * @param level
	 * @param position
	 * @throws NyxBaseDbException
	 */
	public List searchObject(
		String path,
		String order,
		Condition condition,
		AccessType type,
		boolean clean,
		int level,
		int position)
	throws NyxBaseDbException
	{
		return searchObject(path, order, condition, IdCdAuthorizationElem.class, type, clean, level, position);
	}

	/**
	 * オブジェクトを検索します。
	 * 
	 * @param path
	 * @param orderterms			順番条件
	 * @param type
	 * @param clean
	 * @throws NyxBaseDbException
	 */
	public List searchObject(
		String path,
		TreeMap orderterms,
		AccessType type,
		boolean clean)
	throws NyxBaseDbException
	{
		return searchObject(path, orderterms, IdCdAuthorizationElem.class, type, clean);
	}

	/**
	 * 順番が指定されたオブジェクトを検索します。
	 * 
	 * @param path
	 * @param orderterms			順番条件
	 * @param type
	 * @param clean
	 * @param level
	 * @param position
	 * @throws NyxBaseDbException
	 */
	public List searchObject(
		String path,
		TreeMap orderterms,
		AccessType type,
		boolean clean,
		int level,
		int position)
	throws NyxBaseDbException
	{
		return searchObject(path, orderterms, IdCdAuthorizationElem.class, type, clean, level, position);
	}

	/**
	 * 権限を正規化します。
	 * @param startTime			開始時間
	 * @throws NyxBaseDbException
	 */
	public void normalization(String startTime)
	throws NyxBaseDbException
	{
		normalization(IdCdAuthorizationElem.class, startTime);
	}

	/**
	 * データーソースへのコネクションをオープンします。
	 * 
	 * @throws NyxBaseDbException
	 */
	@Override
	public void connect()
	throws NyxBaseDbException
	{
		// 個人、場所、役割DBのチェックを行います。
		if (this.personDb == null)
			throw new NyxBaseDbException(
				"ERROR-BASE-DB-00002", "this.personDb="+this.personDb);
		if (this.placeDb == null)
			throw new NyxBaseDbException(
				"ERROR-BASE-DB-00002", "this.placeDb="+this.placeDb);
		if (this.roleDb == null)
			throw new NyxBaseDbException(
				"ERROR-BASE-DB-00002", "this.roleDb="+this.roleDb);

		// All three checks run before super.connect(), so a missing accessor fails before any
		// connection is opened.
		super.connect();

		// A dependency is connected only when it is not already connected, so an accessor opened
		// elsewhere is not connected a second time.
		if (this.personDb.isConnected() == false)
			this.personDb.connect();
		if (this.placeDb.isConnected() == false)
			this.placeDb.connect();
		if (this.roleDb.isConnected() == false)
			this.roleDb.connect();
	}

	/**
	 * データーソースへのコネクションのトランザクションを開始します。
	 * 
	 * @throws NyxBaseDbException
	 */
	@Override
	public void begin()
	throws NyxBaseDbException
	{
		// Holds the inherited lock so that begin does not interleave with commit or rollback on
		// this object.
		synchronized(this.lock) {
			if (this.personDb == null)
				throw new NyxBaseDbException(
					"ERROR-BASE-DB-00002", "this.personDb="+this.personDb);
			if (this.placeDb == null)
				throw new NyxBaseDbException(
					"ERROR-BASE-DB-00002", "this.placeDb="+this.placeDb);
			if (this.roleDb == null)
				throw new NyxBaseDbException(
					"ERROR-BASE-DB-00002", "this.roleDb="+this.roleDb);

			// The own transaction starts first. If it throws, no dependency transaction is begun.
			super.begin();

			// Dependencies with a transaction already open are left as they are.
			if (this.personDb.isBegan() == false)
				this.personDb.begin();
			if (this.placeDb.isBegan() == false)
				this.placeDb.begin();
			if (this.roleDb.isBegan() == false)
				this.roleDb.begin();
		}
	}

	/**
	 * データーソースへのコネクションをコミットします。
	 * 
	 * @throws NyxBaseDbException
	 */
	@Override
	public void commit()
	throws NyxBaseDbException
	{
		synchronized(this.lock) {
			if (this.personDb == null)
				throw new NyxBaseDbException(
					"ERROR-BASE-DB-00002", "this.personDb="+this.personDb);
			if (this.placeDb == null)
				throw new NyxBaseDbException(
					"ERROR-BASE-DB-00002", "this.placeDb="+this.placeDb);
			if (this.roleDb == null)
				throw new NyxBaseDbException(
					"ERROR-BASE-DB-00002", "this.roleDb="+this.roleDb);

			// The own commit runs first. If a later dependency commit throws, the earlier commits
			// stay done and the remaining dependencies are not committed.
			super.commit();

			// Only dependencies with an open transaction are committed.
			if (this.personDb.isBegan())
				this.personDb.commit();
			if (this.placeDb.isBegan())
				this.placeDb.commit();
			if (this.roleDb.isBegan())
				this.roleDb.commit();
		}
	}

	/**
	 * データーソースへのコネクションをロールバックします。
	 * 
	 * @throws NyxBaseDbException
	 */
	@Override
	public void rollback()
	throws NyxBaseDbException
	{
		synchronized(this.lock) {
			if (this.personDb == null)
				throw new NyxBaseDbException(
					"ERROR-BASE-DB-00002", "this.personDb="+this.personDb);
			if (this.placeDb == null)
				throw new NyxBaseDbException(
					"ERROR-BASE-DB-00002", "this.placeDb="+this.placeDb);
			if (this.roleDb == null)
				throw new NyxBaseDbException(
					"ERROR-BASE-DB-00002", "this.roleDb="+this.roleDb);

			// The own rollback runs first, then each dependency that still has an open
			// transaction.
			super.rollback();

			if (this.personDb.isBegan())
				this.personDb.rollback();
			if (this.placeDb.isBegan())
				this.placeDb.rollback();
			if (this.roleDb.isBegan())
				this.roleDb.rollback();
		}
	}

	/**
	 * データーソースへのコネクションをクローズします。
	 * 
	 * @throws NyxBaseDbException
	 */
	@Override
	public void disconnect()
	throws NyxBaseDbException
	{
		if (this.personDb == null)
			throw new NyxBaseDbException(
				"ERROR-BASE-DB-00002", "this.personDb="+this.personDb);
		if (this.placeDb == null)
			throw new NyxBaseDbException(
				"ERROR-BASE-DB-00002", "this.placeDb="+this.placeDb);
		if (this.roleDb == null)
			throw new NyxBaseDbException(
				"ERROR-BASE-DB-00002", "this.roleDb="+this.roleDb);

		// The own connection closes first. A dependency is closed only while it is still
		// connected.
		super.disconnect();

		if (this.personDb.isConnected())
			this.personDb.disconnect();
		if (this.placeDb.isConnected())
			this.placeDb.disconnect();
		if (this.roleDb.isConnected())
			this.roleDb.disconnect();
	}

	/**
	 * Only IdCdAuthorization sources get a view. Any other object is ignored without an error.
	 */
	@Override
	protected void setView(Object source, String root, String version)
	throws NyxBaseDbException
	{
		if (source instanceof IdCdAuthorization == true) {
			super.setView(source, root, version);
		}
	}
}

package jp.valsarel.base.db.xml;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.base.model.Identification;
import jp.valsarel.base.model.StatusCd;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.Resolver;

/**
 * Base accessor for Identification objects. It fills in a status on load and carries statusDb
 * through connect, begin, commit, rollback and disconnect, all of which throw while statusDb is
 * null.
 */
abstract public class IdentificationDbAccess
extends SpecifyDbAccess
{
	protected StatusCdDbAccess statusDb;

	public IdentificationDbAccess(Resolver resolve, PathBuilder pathBuilder, StatusCdDbAccess statusDb) {
		super(resolve, pathBuilder);

		this.statusDb = statusDb;
	}

	/**
	 * オブジェクトをステータスを指定して読み込み、採番を行います。
	 * @param id				識別ID
	 * @param code				コード
	 * @param toStatus			遷移ステータス
	 * @param clazz				クラス
	 * @param type				アクセスタイプ
	 * @param clean				キャッシュを使用しないで、内部ストレージから読み込みを行う場合
	 *                         （または、データーストレージ使用状態にする）はtrue を設定します。
	 * @param sequence			シーケンス
	 * @return					オブジェクト
	 * @throws NyxBaseDbException
	 */
	public Identification loadObjectWithSequenceUp(
		String id,
		String code,
		String toStatus,
		Class clazz,
		AccessType type,
		boolean clean,
		String sequence)
	throws NyxBaseDbException
	{
		// オブジェクトを読み込みます。
		Identification object = loadObject(id, code, toStatus, clazz, type, clean);

		// 採番を行います。
		String path = pathBuilder.createSerialPath(clazz, id);
		// The sequence is advanced only after the load succeeds, so a failed load leaves it
		// untouched. The returned object is the one loaded before advancing.
		nextSequence(path, sequence);
		return object;
	}

	/**
	 * オブジェクトをステータスを指定して読み込みます。
	 * @param id				識別ID
	 * @param code				コード
	 * @param toStatus			遷移ステータス
	 * @param clazz				クラス
	 * @param type				アクセスタイプ
	 * @param clean				キャッシュを使用しないで、内部ストレージから読み込みを行う場合
	 *                         （または、データーストレージ使用状態にする）はtrue を設定します。
	 * @return					オブジェクト
	 * @throws NyxBaseDbException
	 */
	public Identification loadObject(
		String id,
		String code,
		String toStatus,
		Class clazz,
		AccessType type,
		boolean clean)
	throws NyxBaseDbException
	{
		Identification object = (Identification)loadObject(id, code, clazz, type, clean);
		// A null toStatus keeps the loaded status, and init below still fills in the enabled
		// status if none is set.
		if (toStatus != null)
			object.setStatus(statusDb.loadObject(toStatus, AccessType.MEMORY_EXISTING, clean));
		// init runs after toStatus is applied, so an explicit status is never replaced by the
		// default.
		init(object, type, clean);
		return object;
	}

	/**
	 * 一時作業領域に採番したオブジェクトを読み込みます。
	 * @param id				識別ID
	 * @param code				コード
	 * @param clazz				クラス
	 * @param clean				キャッシュを使用しないで、内部ストレージから読み込みを行う場合
	 *                         （または、データーストレージ使用状態にする）はtrue を設定します。
	 * @return					オブジェクト
	 * @throws NyxBaseDbException
	 */
	public Identification loadPrefixObject(
		String id,
		String code,
		Class clazz,
		boolean clean)
	throws NyxBaseDbException
	{
		String path = pathBuilder.createSerialPath(clazz, id);
		// The next sequence value becomes the version that is loaded. This load always uses
		// WRITE_EXISTING.
		String version = nextSequence(path, code, clean);
		return (Identification)loadObject(id, version, clazz, AccessType.WRITE_EXISTING, clean);
	}

	/**
	 * 一時作業領域に採番したオブジェクトを読み込みます。
	 * @param id				識別ID
	 * @param code				コード
	 * @param prefix			プレフィックス
	 * @param clazz				クラス
	 * @param type				アクセスタイプ
	 * @param clean				キャッシュを使用しないで、内部ストレージから読み込みを行う場合
	 *                         （または、データーストレージ使用状態にする）はtrue を設定します。
	 * @return					オブジェクト
	 * @throws NyxBaseDbException
	 */
	public Identification loadPrefixObject(
		String id,
		String code,
		String prefix,
		Class clazz,
		AccessType type,
		boolean clean)
	throws NyxBaseDbException
	{
		String path = pathBuilder.createSerialPath(clazz, id);
		// The version is formatted from prefix and code, and is loaded with the caller's access
		// type.
		String version = formatSequence(path, prefix, code, clean);
		return (Identification)loadObject(id, version, clazz, type, clean);
	}

	@Override
	protected void init(Object source, AccessType type, boolean clean)
		throws NyxBaseDbException
	{
		// super.init runs for every source; only Identification objects continue past the check
		// below.
		super.init(source, type, clean);

		if (Identification.class.isInstance(source) == false)
			return;
		Identification object = (Identification)source;

		StatusCd status = object.getStatus();
		// The default is applied only when no status is set; an existing status is never
		// overwritten.
		if (status == null)
			object.setStatus(statusDb.loadEnableObject(AccessType.MEMORY_EXISTING, clean));
	}

	@Override
	public void connect()
	throws NyxBaseDbException
	{
		if (this.statusDb == null)
			throw new NyxBaseDbException(
				"ERROR-BASE-DB-00002", "this.statusDb="+this.statusDb);

		// statusDb is checked before anything is opened.
		super.connect();

		if (this.statusDb.isConnected() == false)
			this.statusDb.connect();
	}

	@Override
	public void begin()
	throws NyxBaseDbException
	{
		synchronized(this.lock) {
			if (this.statusDb == null)
				throw new NyxBaseDbException(
					"ERROR-BASE-DB-00002", "this.statusDb="+this.statusDb);

			super.begin();

			if (this.statusDb.isBegan() == false)
				this.statusDb.begin();
		}
	}

	@Override
	public void commit()
	throws NyxBaseDbException
	{
		synchronized(this.lock) {
			if (this.statusDb == null)
				throw new NyxBaseDbException(
					"ERROR-BASE-DB-00002", "this.statusDb="+this.statusDb);

			super.commit();

			if (this.statusDb.isBegan())
				this.statusDb.commit();
		}
	}

	@Override
	public void rollback()
	throws NyxBaseDbException
	{
		synchronized(this.lock) {
			if (this.statusDb == null)
				throw new NyxBaseDbException(
					"ERROR-BASE-DB-00002", "this.statusDb="+this.statusDb);

			super.rollback();

			if (this.statusDb.isBegan())
				this.statusDb.rollback();
		}
	}

	@Override
	public void disconnect()
	throws NyxBaseDbException
	{
		if (this.statusDb == null)
			throw new NyxBaseDbException(
				"ERROR-BASE-DB-00002", "this.statusDb="+this.statusDb);

		super.disconnect();

		if (this.statusDb.isConnected())
			this.statusDb.disconnect();
	}
}

/*
 * Code-system access for ActivityCd. The load, search and normalization methods supply the
 * ActivityCdElem class, and the default variants also supply the root and version from
 * RESOURCE_BUNDLE keys db.activity.root and db.activity.version, before calling the inherited
 * methods. init gives objects a start time from createCalendar and the enabled status from the
 * StatusCdDbAccess passed to the constructor, each only when missing. That status access object
 * follows this one's lifecycle: each step runs on it after the inherited step, with commit and
 * rollback holding lock.
 */
package jp.valsarel.base.db.xml;

import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.base.model.ActivityCd;
import jp.valsarel.base.model.ActivityCdElem;
import jp.valsarel.base.model.StatusCd;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.Resolver;

/**
 * ActivityCd 用DBクラスです。
 */
public class ActivityCdDbAccess extends CodesystemDbAccess {
// 変数

	protected StatusCdDbAccess statusDb;

	/**
	 * コンストラクタです。
	 * @param Resolver リゾルバー
	 */
	public ActivityCdDbAccess(Resolver resolver,PathBuilder builder,StatusCdDbAccess statusCdDb) {
// super
		super(resolver,builder);
// setter
		statusDb = statusCdDb;
	}

	public StatusCdDbAccess getStatusDb() {
		return this.statusDb;
	}

	/**
	 * Loads the activity code with the given id at the default root and version.
	 */
	public ActivityCd loadDefaultObject(String id,AccessType accessType, boolean isFormat) throws NyxBaseDbException {
		return (ActivityCd)loadObject(RESOURCE_BUNDLE.getString("db.activity.root"),id,RESOURCE_BUNDLE.getString("db.activity.version"),ActivityCdElem.class,accessType,isFormat);
	}

	/**
	 * Allocates a new id. nextSequence draws the next value for prefix from the ActivityCdElem
	 * serial path under the default root. The object is then loaded with WRITE_EXISTING, since
	 * this overload takes no access type.
	 */
	public ActivityCd loadDefaultPrefixObject(String prefix, boolean isFormat) throws NyxBaseDbException {
		String root = RESOURCE_BUNDLE.getString("db.activity.root");
		String version = RESOURCE_BUNDLE.getString("db.activity.version");
		String id = nextSequence(pathBuilder.createSerialPath(ActivityCdElem.class,root),prefix,isFormat);
		return (ActivityCd)loadObject(root,id,version,ActivityCdElem.class,AccessType.WRITE_EXISTING,isFormat);
	}

	/**
	 * Uses an existing number instead of drawing one: formatSequence formats id under prefix, and
	 * that formatted id is loaded with the caller's access type.
	 */
	public ActivityCd loadDefaultPrefixObject(String id, String prefix, AccessType accessType, boolean isFormat) throws NyxBaseDbException {
		String root = RESOURCE_BUNDLE.getString("db.activity.root");
		String version = RESOURCE_BUNDLE.getString("db.activity.version");
		String id2 = formatSequence(pathBuilder.createSerialPath(ActivityCdElem.class,root),prefix,id,isFormat);
		return (ActivityCd)loadObject(root,id2,version,ActivityCdElem.class,accessType,isFormat);
	}

	/**
	 * The trailing version argument becomes newversion; the current version always comes from the
	 * bundle.
	 */
	public ActivityCd loadDefaultObjectWithSequenceUp(String codesystem,AccessType accessType, boolean isFormat, String version) throws NyxBaseDbException {
		return loadObjectWithSequenceUp(RESOURCE_BUNDLE.getString("db.activity.root"),codesystem,RESOURCE_BUNDLE.getString("db.activity.version"),accessType,isFormat,version);
	}

	public ActivityCd loadObjectWithSequenceUp(String root, String codesystem ,String version, AccessType accessType, boolean isFormat, String newversion) throws NyxBaseDbException {
		return (ActivityCd)loadObjectWithSequenceUp(root,codesystem,version,ActivityCdElem.class,accessType,isFormat,newversion);
	}

	@Override
	protected void init(Object object, AccessType accessType, boolean isFormat) throws NyxBaseDbException {

		// The inherited init runs first for every object, so the code-system defaults are applied
		// before the activity-specific ones.
		super.init(object,accessType,isFormat);

		if (! (object instanceof ActivityCd)) {
			return;
		}

		ActivityCd activityCd = (ActivityCd)object;
		StatusCd status = activityCd.getStatus();
		Calendar validtimeStart = activityCd.getValidtimeStart();

		// Only missing values are filled, so a loaded start time or status is kept; the status is
		// loaded from statusDb with MEMORY_EXISTING.
		if (validtimeStart == null) activityCd.setValidtimeStart(createCalendar());
		if (status == null) activityCd.setStatus(statusDb.loadEnableObject(AccessType.MEMORY_EXISTING,isFormat));
	}

	/**
	 * The four searchObject overloads cover a Condition or a TreeMap of conditions, each with or
	 * without paging. Each adds ActivityCdElem, and start and limit are passed through unchanged.
	 */
	public List searchObject(String root, String codesystem, Condition condition, AccessType accessType, boolean isFormat) throws NyxBaseDbException {
		return searchObject(root,codesystem,condition,ActivityCdElem.class,accessType,isFormat);
	}

	public List searchObject(String root, String codesystem, Condition condition, AccessType accessType, boolean isFormat, int start, int limit) throws NyxBaseDbException {
		return searchObject(root,codesystem,condition,ActivityCdElem.class,accessType,isFormat,start,limit);
	}

	public List searchObject(String root, TreeMap conditionMap, AccessType accessType, boolean isFormat) throws NyxBaseDbException {
		return searchObject(root,conditionMap,ActivityCdElem.class,accessType,isFormat);
	}

	public List searchObject(String root, TreeMap conditionMap, AccessType accessType, boolean isFormat, int start, int limit) throws NyxBaseDbException {
		return searchObject(root,conditionMap,ActivityCdElem.class,accessType,isFormat,start,limit);
	}

	public void normalization(String viewPath) throws NyxBaseDbException {
		normalization(ActivityCdElem.class,viewPath);
	}

// 接続
	@Override
	public void connect() throws NyxBaseDbException {
		// statusDb is connected after the inherited connect, and only if it is not yet connected.
		super.connect();
// statusDbが接続されていないなら
		if (! statusDb.isConnected()) statusDb.connect();
	}

// 開始
	@Override
	public void begin() throws NyxBaseDbException {
		// begin runs without lock: first the inherited begin, then statusDb if it has not begun.
		super.begin();
// statusDbが開始されていないなら
		if (! statusDb.isBegan()) statusDb.begin();
	}

// コミット
	@Override
	public void commit() throws NyxBaseDbException {
		// commit holds lock across both commits; statusDb is committed only when it reports it has
		// begun.
		synchronized(lock) {
			super.commit();
// statusDbが開始されているなら
			if (statusDb.isBegan()) statusDb.commit();
		}
	}

// ロールバック
	@Override
	public void rollback() throws NyxBaseDbException {
		synchronized(lock) {
			super.rollback();
// statusDbが開始されているなら
			if (statusDb.isBegan()) statusDb.rollback();
		}
	}

// Closeします。
	@Override
	public void disconnect() throws NyxBaseDbException {
		// statusDb is disconnected only while it is connected, after the inherited disconnect
		// returns.
		super.disconnect();
// statusDbが接続されているなら
		if (statusDb.isConnected()) statusDb.disconnect();
	}

	/**
	 * View information is set only for ActivityCd objects.
	 */
	@Override
	protected void setView(Object object, String viewPath, String path) throws NyxBaseDbException {
// 対象がActivityCdなら
		if (object instanceof ActivityCd) {
// 対象をセット
			super.setView(object,viewPath,path);
		}
	}
}

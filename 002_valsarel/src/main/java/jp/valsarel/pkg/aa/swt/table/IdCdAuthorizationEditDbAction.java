/*
 * Builds and saves the edit form for one ID-code authorization record. The record links an
 * activity, role, person and place, and holds a status, validity period and comment.
 * createEditArea opens a transaction when none is running and loads a prefixed record when
 * editMode is set. It then reads each field through XmlObjectAccesser with a blank or null
 * fallback and lays out the widgets. Three reference buttons open lookup views, and onDataChanged
 * fills the read-only fields with what they report. save validates the form, rolls back the linked
 * databases, reloads the record for writing, resolves each shown name or ID to a stored object,
 * writes every field and commits.
 */
package jp.valsarel.pkg.aa.swt.table;

import java.util.Calendar;

import jp.valsarel.base.db.xml.ActivityCdDbAccess;
import jp.valsarel.base.db.xml.Condition;
import jp.valsarel.base.db.xml.Condition.ConditionMode;
import jp.valsarel.base.db.xml.IdCdAuthorizationDbAccess;
import jp.valsarel.base.db.xml.PersonDbAccess;
import jp.valsarel.base.db.xml.PlaceDbAccess;
import jp.valsarel.base.db.xml.RoleCdDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccess;
import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.base.db.xml.XrefDbAccess;
import jp.valsarel.base.model.ActivityCd;
import jp.valsarel.base.model.IdCdAuthorization;
import jp.valsarel.base.model.Person;
import jp.valsarel.base.model.PersonElem;
import jp.valsarel.base.model.Place;
import jp.valsarel.base.model.PlaceElem;
import jp.valsarel.base.model.RoleCdElem;
import jp.valsarel.base.model.Specify;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.DbAccess;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.aa.swt.action.EditDbAction;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbAction;
import jp.valsarel.pkg.db.Authority;
import jp.valsarel.pkg.db.NyxPkgDbException;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * ID・コード認可の編集プロセッサクラスです。<br>
 */
public class IdCdAuthorizationEditDbAction extends EditDbAction {

	/** 基準XMLパス(root要素) */
	protected static final String rootPath = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.idcdauth.root");

	/** ID */
	protected Text	idText;		//	Extension
	/** 分類 */
	protected Text	categoryText;
	/** 登録日時 */
	protected Text	registeredTimeText;
	/** 更新日時 */
	protected Text	updateTimeText;
	/** コメント */
	protected Text	commentText;

	/** ACTIVITYコピー箇所(見てわかるように) */
	protected Text	activityText;
	/** PERSONコピー箇所(見てわかるように) */
	protected Text	personText;
	/** PLACEコピー箇所(見てわかるように) */
	protected Text	placeText;
	/** 役割選択コンボボックス */
	protected Combo	roleCombo;
	/** ステータス選択コンボボックス */
	protected Combo	statusCombo;

	/** 有効期限 */
	protected Text validStartText;
	/** 有効期限 */
	protected Text validEndText;

	/**
	 * 編集プロセッサを生成します。<br>
	 * @param control 制御クラス
	 * @param xmlDb XML要素DBアクセサ
	 */
	public IdCdAuthorizationEditDbAction(NyxAccessController control, ViewDbAction viewAction, XrefDbAccess xmlDb) {
		super(control, viewAction, xmlDb);
	}

	/**
	 * 編集プロセッサを生成します。<br>
	 * @param control 制御クラス
	 * @param xmlDb XML要素DBアクセサ
	 */
	public IdCdAuthorizationEditDbAction(NyxAccessController control, ViewDbAction viewAction, XrefDbAccess xmlDb, Specify sourceObject) {
		// The sourceObject passed here is the record the form reads, unless createEditArea
		// replaces it because editMode is set.
		super(control, viewAction, xmlDb, sourceObject);
	}

	/**
	 * 編集タブのタイトルを返します。<br>
	 * @return 編集タブのタイトル
	 */
	@Override
	protected final String getTitle() {
		// editMode marks a new record, matching createEditArea, which creates one when the flag is
		// set. Otherwise the title is defaultPath, a hyphen, and the record's extension.
		if (editMode) {
			return db.defaultPath + '-' + "新規";
		}
		return db.defaultPath + '-' + ((IdCdAuthorization)sourceObject).getExtension();
	}

	/**
	 * 編集領域を作成します。<br>
	 * @param editArea 編集領域
	 * @throws Exception
	 */
	@Override
	protected final void createEditArea(Composite editArea) throws Exception {
		//	トランザクション開始
		if (!db.isBegan()) {
			// The transaction is begun only when none is running, so building the form again
			// reuses the open one. save later commits through the accessor it is given.
			db.begin();
		}

		if (editMode) {
			// In new-record mode the shown object is replaced by one loaded with the prefix formed
			// from the authority name plus an underscore. Both the form and save then work on that
			// object.
			sourceObject = ((IdCdAuthorizationDbAccess)db).loadPrefixObject(rootPath, controller.authority.name + "_", false);
		}

		XmlObjectAccesser accesser = new XmlObjectAccesser(sourceObject, db);

		//	ID情報
		String extension = "";
		// Each field is read in its own try, so a missing path or a failed read leaves only that
		// field at its default: an empty string for text, null for dates.
		try { extension = (String)accesser.get("/extension", AccessType.READ_EXISTING, true); } catch (Exception ex) {}
		String root = "";
		try { root = (String)accesser.get("/root", AccessType.READ_EXISTING, true); } catch (Exception ex) {}
		Calendar regTime = null;
		try { regTime = (Calendar)accesser.get("/regstryTime", AccessType.READ_EXISTING, true); } catch (Exception ex) {}
		Calendar upTime = null;
		try { upTime = (Calendar)accesser.get("/updateTime", AccessType.READ_EXISTING, true); } catch (Exception ex) {}
		String comment = "";
		try { comment = (String)accesser.get("/comment", AccessType.READ_EXISTING, true); } catch (Exception ex) {}

		//	ACTIVITY情報
		String activity = "";
		// The activity is shown by display name, while person and place are shown by extension.
		// save searches each one by that same path, so each read path must match the path save
		// searches on.
		try { activity = (String)accesser.get("/activity/loadObject/displayName", AccessType.READ_EXISTING, true); } catch (Exception ex) {}

		//	PERSON情報
		String person = "";
		try { person = (String)accesser.get("/person/loadObject/extension", AccessType.READ_EXISTING, true); } catch (Exception ex) {}

		//	PLACE情報
		String place = "";
		try { place = (String)accesser.get("/place/loadObject/extension", AccessType.READ_EXISTING, true); } catch (Exception ex) {}

		//	ROLE情報
		String role = "";
		try { role = (String)accesser.get("/role/loadObject/displayName", AccessType.READ_EXISTING, true); } catch (Exception ex) {}
		String status = "";
		// Status is read from its extension and passed to createStatusCombo as the initial choice.
		try { status = (String)accesser.get("/status/extension", AccessType.READ_EXISTING, true); } catch (Exception ex) {}

		Calendar validTimeStart = null;
		try { validTimeStart = (Calendar)accesser.get("/validtimeStart", AccessType.READ_EXISTING, true); } catch (Exception ex) {}
		Calendar validTimeEnd = null;
		try { validTimeEnd = (Calendar)accesser.get("/validtimeEnd", AccessType.READ_EXISTING, true); } catch (Exception ex) {}

		NyxSwtUtil.createLabel(editArea, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(editArea, "ID", SWT.RIGHT, 1);
		idText = NyxSwtUtil.createText(editArea, extension, SWT.BORDER, 2);
		// ID and category are display-only. save takes root and extension from the object it is
		// given, not from these fields.
		idText.setEnabled(false);
		NyxSwtUtil.createLabel(editArea, "分類", SWT.RIGHT, 1);
		categoryText = NyxSwtUtil.createText(editArea, root, SWT.BORDER, 2);
		categoryText.setEnabled(false);

		NyxSwtUtil.createLabel(editArea, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(editArea, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(editArea, "登録日時", SWT.RIGHT, 1);
		// When the date was missing or unreadable above, formatCalendar receives null here.
		registeredTimeText = NyxSwtUtil.createText(editArea, DbAccess.formatCalendar(regTime), SWT.BORDER, 2);
		registeredTimeText.setEnabled(false);
		NyxSwtUtil.createLabel(editArea, "更新日時", SWT.RIGHT, 1);
		updateTimeText = NyxSwtUtil.createText(editArea, DbAccess.formatCalendar(upTime), SWT.BORDER, 2);
		updateTimeText.setEnabled(false);

		NyxSwtUtil.createLabel(editArea, "", SWT.RIGHT, 1);
		//	ステータス
		try {
			// Any failure while building the status, activity, role, person or place widgets is
			// wrapped in a NyxPkgDbException with a fixed code.
			NyxSwtUtil.createLabel(editArea, "", SWT.RIGHT, 1);
			NyxSwtUtil.createLabel(editArea, "状態", SWT.RIGHT, 1);
			statusCombo
			= NyxSwtUtil.createStatusCombo(editArea, status, SWT.DROP_DOWN | SWT.READ_ONLY, 2);

			//	ACTIVITY
			NyxSwtUtil.createLabel(editArea, "行為", SWT.RIGHT, 1);
			activityText = NyxSwtUtil.createText(editArea, activity, SWT.BORDER, 2);
			activityText.setEnabled(false);
			Button activityButton = NyxSwtUtil.createButton(editArea, "参照", SWT.CENTER, 1);
			activityButton.addSelectionListener(new SelectionListener() {
				public final void widgetDefaultSelected(SelectionEvent e) {
				}
				public final void widgetSelected(SelectionEvent e) {
					// The activity database is fetched on each click. A view already registered
					// for that accessor is closed before the new view runs, and the new view is
					// given this editor.
					ActivityCdDbAccess activityCdDb = ((IdCdAuthorizationDbAccess)db).getActivityDb();
					ActivityViewDbAction activityView = new ActivityViewDbAction(controller, activityCdDb, IdCdAuthorizationEditDbAction.this);
					if (ViewDbAction.isRegistered(activityCdDb)) {
						ViewDbAction.close(activityCdDb);
					}
					activityView.run();
				}
			});

			//	ROLE
			NyxSwtUtil.createLabel(editArea, "", SWT.RIGHT, 1);
			NyxSwtUtil.createLabel(editArea, "役割", SWT.RIGHT, 1);
			// createCombo receives the role database, this root and the /displayName path, with
			// the current role as its initial value. save matches the chosen item against
			// /displayName under the same root key.
			String roleCdRootPath = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.role.root");
			roleCombo
			= NyxSwtUtil.createCombo(editArea, ((IdCdAuthorizationDbAccess)db).getRoleDb(), roleCdRootPath, "/displayName", role, SWT.DROP_DOWN | SWT.READ_ONLY, 2);

			//	PERSON
			NyxSwtUtil.createLabel(editArea, "", SWT.RIGHT, 4);
			NyxSwtUtil.createLabel(editArea, "人", SWT.RIGHT, 1);
			String personRootPath = Authority.bundle.getString("pkg.aa.db.person.user.root");
			personText = NyxSwtUtil.createText(editArea, person, SWT.BORDER, 2);
			personText.setEnabled(false);
			Button personButton = NyxSwtUtil.createButton(editArea, "参照", SWT.CENTER, 1);
			personButton.addSelectionListener(new SelectionListener() {
				public final void widgetDefaultSelected(SelectionEvent e) {
				}
				public final void widgetSelected(SelectionEvent e) {
					PersonDbAccess personDb = ((IdCdAuthorizationDbAccess)db).getPersonDb();
					// This follows the same pattern as the activity button, but with the person
					// database. onDataChanged places a chosen Person's extension into personText.
					PersonViewDbAction personView = new PersonViewDbAction(controller, personDb, IdCdAuthorizationEditDbAction.this);
					if (ViewDbAction.isRegistered(personDb)) {
						ViewDbAction.close(personDb);
					}
					personView.run();
				}
			});

			//	PLACE
			NyxSwtUtil.createLabel(editArea, "場所", SWT.RIGHT, 1);
			String placeRootPath = Authority.bundle.getString("pkg.aa.db.place.root");
			placeText = NyxSwtUtil.createText(editArea, place, SWT.BORDER, 2);
			placeText.setEnabled(false);
			Button placeButton = NyxSwtUtil.createButton(editArea, "参照", SWT.CENTER, 1);
			placeButton.addSelectionListener(new SelectionListener() {
				public final void widgetDefaultSelected(SelectionEvent e) {
				}
				public final void widgetSelected(SelectionEvent e) {
					PlaceDbAccess placeDb = ((IdCdAuthorizationDbAccess)db).getPlaceDb();
					// This follows the same pattern for places. A Place reported through
					// onDataChanged fills placeText with its extension.
					PlaceViewDbAction placeView = new PlaceViewDbAction(controller, placeDb, IdCdAuthorizationEditDbAction.this);
					if (ViewDbAction.isRegistered(placeDb)) {
						ViewDbAction.close(placeDb);
					}
					placeView.run();
				}
			});
		} catch (Exception e) {
			throw new NyxPkgDbException("ERROR-PKG-DB-00001", e);
		}

		NyxSwtUtil.createLabel(editArea, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(editArea, "有効期限", SWT.RIGHT, 1);
		// The validity dates stay editable as free text. save parses them with createCalendar and
		// rejects input it cannot parse.
		validStartText = NyxSwtUtil.createText(editArea, DbAccess.formatCalendar(validTimeStart), SWT.BORDER, 2);
		NyxSwtUtil.createLabel(editArea, "\uff5e", SWT.CENTER, 1);
		validEndText = NyxSwtUtil.createText(editArea, DbAccess.formatCalendar(validTimeEnd), SWT.BORDER, 2);

		NyxSwtUtil.createLabel(editArea, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(editArea, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(editArea, "コメント", SWT.RIGHT, 1);
		commentText = NyxSwtUtil.createText(editArea, comment, SWT.BORDER, 5);

		NyxSwtUtil.createLabel(editArea, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(editArea, "", SWT.RIGHT, 2);
		Button saveButton = NyxSwtUtil.createButton(editArea, "保存", SWT.CENTER, 2);
		NyxSwtUtil.createLabel(editArea, "", SWT.RIGHT, 1);
		Button cancelButton = NyxSwtUtil.createButton(editArea, "キャンセル", SWT.CENTER, 2);
		NyxSwtUtil.createLabel(editArea, "", SWT.RIGHT, 1);
		// Save and cancel are both routed to this object's SelectionListener methods, which are
		// inherited from EditDbAction.
		saveButton.addSelectionListener(this);
		cancelButton.addSelectionListener(this);
	}

	/**
	 * プログレスバーのステップ数を返します。<br>
	 * @return プログレスバーのステップ数
	 */
	@Override
	protected final int getProgressSteps() {
		// The value three matches the three progress.nextStep calls in save: checking values,
		// setting values and saving.
		return 3;
	}

	/**
	 * オブジェクトのデータ変更を行います。<br>
	 * @param object 更新データ
	 */
	@Override
	public final void onDataChanged(Object object) {
		// Dispatches on the runtime type of the chosen object, and any other type is ignored. The
		// text each branch sets is what save later searches on: display name for an activity,
		// extension for a person or a place.
		if (object instanceof ActivityCd) {
			activityText.setText(((ActivityCd)object).getDisplayName());
		} else
		if (object instanceof Person) {
			personText.setText(((Person)object).getExtension());
		} else
		if (object instanceof Place) {
			placeText.setText(((Place)object).getExtension());
		}
	}

	/**
	 * セーブ処理を行います。<br>
	 * @param progress プログレスバー
	 * @param xmlDb XML要素DBアクセサ
	 * @param object データオブジェクト
	 */
	@Override
	protected final void save(SplashWindow progress, XrefDbAccess xmlDb, Object object) throws Exception {
		// All checks run before any database call. Each failing check shows a message and throws,
		// so nothing is written or committed.
		progress.nextStep("値を確認しています。");

		String temp = null;

		//	行為
		temp = activityText.getText();
		if ((temp == null) || ("".equals(temp))) {
			NyxSwtUtil.showError(controller.getShell(), "行為が選択されていません。", progress);
			throw new NullPointerException("activity is null.");
		}

		//	役割
		int index = roleCombo.getSelectionIndex();
		// The role is checked through the combo index, where -1 means nothing is selected. The
		// other three links are checked as text filled in by the lookups.
		if (index < 0) {
			NyxSwtUtil.showError(controller.getShell(), "役割が選択されていません。", progress);
			throw new NullPointerException("role is null.");
		}

		//	人
		temp = personText.getText();
		if ((temp == null) || ("".equals(temp))) {
			NyxSwtUtil.showError(controller.getShell(), "人が選択されていません。", progress);
			throw new NullPointerException("person is null.");
		}

		//	場所
		temp = placeText.getText();
		if ((temp == null) || ("".equals(temp))) {
			NyxSwtUtil.showError(controller.getShell(), "場所が選択されていません。", progress);
			throw new NullPointerException("place is null.");
		}

		Calendar validTimeStart = null;
		Calendar validTimeEnd = null;
		try {
			// A parse failure in either date field is reported as one combined error. The same
			// texts are parsed again when they are written below.
			validTimeStart = DbAccess.createCalendar(validStartText.getText());
			validTimeEnd = DbAccess.createCalendar(validEndText.getText());
		} catch (Exception ex) {
			NyxSwtUtil.showError(controller.getShell(), "有効期限が不正です。", progress);
			throw new IllegalArgumentException("validTimeStart or validTimeEnd illegalArgument.");
		}
		// A start equal to the end passes this check, because after() is strict.
		if (validTimeStart.after(validTimeEnd)) {
			NyxSwtUtil.showError(controller.getShell(), "有効期限が開始日より終了日の方が前になっています。", progress);
			throw new IllegalArgumentException("validTimeStart or validTimeEnd illegalArgument.");
		}

		progress.nextStep("値を設定しています。");

		IdCdAuthorizationDbAccess idCdAuthDb = (IdCdAuthorizationDbAccess)xmlDb;
		ActivityCdDbAccess activityDb = idCdAuthDb.getActivityDb();
		RoleCdDbAccess roleDb = idCdAuthDb.getRoleDb();
		PersonDbAccess personDb = idCdAuthDb.getPersonDb();
		PlaceDbAccess placeDb = idCdAuthDb.getPlaceDb();

		//	関連DBの未確定の変更を破棄
		activityDb.rollback();
		roleDb.rollback();
		personDb.rollback();
		placeDb.rollback();

		IdCdAuthorization idCdAuth = (IdCdAuthorization)object;

		IdCdAuthorization dbIdCdAuth = null;
		if (editMode) {
			// For a new record, the load passes the status extension and the authority prefix to
			// loadObjectWithSequenceUp. An existing record is loaded by root and extension alone.
			// Both branches load for writing.
			dbIdCdAuth = idCdAuthDb.loadObjectWithSequenceUp(idCdAuth.getRoot(), idCdAuth.getExtension(), idCdAuth.getStatus().getExtension(), AccessType.WRITE_EXISTING, true, controller.authority.name + "_");
		} else {
			dbIdCdAuth = idCdAuthDb.loadObject(idCdAuth.getRoot(), idCdAuth.getExtension(), AccessType.WRITE_EXISTING, true);
		}

		XmlObjectAccesser accesser = new XmlObjectAccesser(dbIdCdAuth, xmlDb);

		//	活動
		ActivityCd activity = (ActivityCd)activityDb.searchObject(XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.activity.root"), "/displayName", new Condition(ConditionMode.PERFECT, activityText.getText()), AccessType.WRITE_EXISTING, true).get(0);
		idCdAuthDb.setActivity(dbIdCdAuth, activity, AccessType.WRITE_EXISTING, true);
		//	役割
		RoleCdElem role = (RoleCdElem)roleDb.searchObject(XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.role.root"), "/displayName", new Condition(ConditionMode.PERFECT, roleCombo.getItem(roleCombo.getSelectionIndex())), AccessType.WRITE_EXISTING, true).get(0);
		idCdAuthDb.setRole(dbIdCdAuth, role, AccessType.WRITE_EXISTING, true);
		//	人
		PersonElem person = (PersonElem)personDb.searchObject(Authority.bundle.getString("pkg.aa.db.person.user.root"), "/extension", new Condition(ConditionMode.PERFECT, personText.getText()), AccessType.WRITE_EXISTING, true).get(0);
		idCdAuthDb.setPerson(dbIdCdAuth, person, AccessType.WRITE_EXISTING, true);
		//	場所
		PlaceElem place = (PlaceElem)placeDb.searchObject(Authority.bundle.getString("pkg.aa.db.place.root"), "/extension", new Condition(ConditionMode.PERFECT, placeText.getText()), AccessType.WRITE_EXISTING, true).get(0);
		idCdAuthDb.setPlace(dbIdCdAuth, place, AccessType.WRITE_EXISTING, true);

		//	状態
		String status = statusCombo.getItem(statusCombo.getSelectionIndex());
		// Status is stored as the text of the combo's selected item.
		accesser.set("/status/extension", status, AccessType.WRITE_EXISTING, true);

		//	コメント
		accesser.set("/comment", commentText.getText(), AccessType.WRITE_EXISTING, true);

		// 有効期限
		accesser.set("/validtimeStart", DbAccess.createCalendar(validStartText.getText()), AccessType.WRITE_EXISTING, true);
		// The dates are parsed from the text fields again here rather than reusing the values
		// checked above, so both steps read the same fields.
		accesser.set("/validtimeEnd", DbAccess.createCalendar(validEndText.getText()), AccessType.WRITE_EXISTING, true);

		progress.nextStep("保存しています。");

		// The commit comes last, so an exception at any earlier step leaves the record's changes
		// uncommitted.
		xmlDb.commit();
	}
}

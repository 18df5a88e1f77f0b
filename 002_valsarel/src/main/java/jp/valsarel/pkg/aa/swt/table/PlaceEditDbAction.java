/*
 * Builds the edit form for one place record and saves it, both for a new record (the inherited
 * editMode flag is true) and for an existing one. createEditArea first loads or creates the
 * record, then reads each property through an XmlObjectAccesser and lays out labels, text fields,
 * combos and buttons on the parent, keeping the widgets in fields. save later reads those same
 * widgets, checks them, writes the values onto a record loaded for writing and commits. It reports
 * its three stages on the splash window. The save and cancel buttons register this object as their
 * SelectionListener, a type it gets from EditDbAction.
 */
package jp.valsarel.pkg.aa.swt.table;

import java.io.BufferedReader;
import java.io.FileReader;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.List;

import jp.valsarel.base.db.xml.Condition;
import jp.valsarel.base.db.xml.Condition.ConditionMode;
import jp.valsarel.base.db.xml.PlaceDbAccess;
import jp.valsarel.base.db.xml.RoleCdDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccess;
import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.base.db.xml.XrefDbAccess;
import jp.valsarel.base.model.Place;
import jp.valsarel.base.model.PlaceElem;
import jp.valsarel.base.model.RoleCdElem;
import jp.valsarel.base.model.Specify;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.DbAccess;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.aa.swt.action.EditDbAction;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbAction;
import jp.valsarel.pkg.db.AttributeAuthority;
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
 * 担当者の編集
 *
 */
public class PlaceEditDbAction extends EditDbAction {
	
	/** 担当者視点 */
	protected static final String PLACE_ROOT = Authority.bundle
			.getString("pkg.aa.db.place.root");
	
	/** 最上位管理者 */
	protected static final String ADMIN_EXTENSION_KEY = Authority.bundle
			.getString("pkg.aa.db.place.administration.extension");
	
	/** ID */
	protected Text idField;

	/** 分類 */
	protected Text categoryField;

	/** 登録日時 */
	protected Text registeredTimeField;

	/** 更新日時 */
	protected Text updateTimeField;
	
	/** コメント */
	protected Text commentField;

	/** 状態コンボ */
	protected Combo statusCombo;

	/** 有効期限From */
	protected Text validStartField;

	/** 有効期限To */
	protected Text validEndField;

	/** パスワード */
	protected Text passwordField;

	/** パスワード確認 */
	protected Text passwordConfirmField;

	/** 証明書名 */
	protected Text certSubjectField;

	/** 名 */
	protected Text firstNameField;

	/** 姓 */
	protected Text lastNameField;

	/** 役割コンボ */
	protected Combo roleCombo;
	
	/**
	 * コンストラクタ
	 * 
	 * @param controller コントローラ
	 * @param action 選択されたアクション
	 * @param db DBアクセス
	 */
	public PlaceEditDbAction(NyxAccessController controller,
			ViewDbAction action, XrefDbAccess db)
	{
		super(controller, action, db);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param controller コントローラ
	 * @param action 選択されたアクション
	 * @param db DBアクセス
	 * @param sourceObject 編集するオブジェクト
	 */
	public PlaceEditDbAction(NyxAccessController controller,
			ViewDbAction action, XrefDbAccess db, Specify sourceObject)
	{
		super(controller, action, db, sourceObject);
	}


	/**
	 * Builds the title from the DB default path and a hyphen, then "新規" when creating or the
	 * record's extension when editing; path P with extension X gives "P-X". String.valueOf turns a
	 * null path into "null" rather than failing.
	 */
	@Override
	protected final String getTitle() {
		String title = String.valueOf(db.defaultPath) + '-';
		if(this.editMode) title += "新規";
		else title += ((PlaceElem)this.sourceObject).getExtension();

		return title;
	}


	/**
	 * In create mode the record being edited is replaced first by a new object under PLACE_ROOT,
	 * prefixed with the logged-in authority's name and "_". save uses the same prefix when it
	 * advances the sequence.
	 */
	@Override
	protected final void createEditArea(Composite parent) throws Exception {
		// DBオブジェクトを読み込む
		if(this.editMode) {
			// 新規作成
			sourceObject = ((PlaceDbAccess)db).loadPrefixObject(
					PLACE_ROOT, accessController.authority.name + "_", false);
		}
		
		// プロパティを読み込む
		XmlObjectAccesser accesser = new XmlObjectAccesser(this.sourceObject, this.db);
		// These defaults stay in place whenever a read below fails, because each read swallows its
		// own exception. A missing property therefore shows as an empty field, or as a null
		// Calendar passed to formatCalendar.
		String extension = "";
		String category = "";
		Calendar registryTime = null;
		Calendar updateTime = null;
		String status = "";
		String comment = "";
		Calendar validtimeStart = null;
		Calendar validtimeEnd = null;
		String password = "";
		String subjectName = "";
		String firstName = "";
		String lastName = "";
		String roleDisplayName = "";
		
		// 最上位管理フラグ
		boolean adminMode = false;
		
		// The record is in admin mode only when its extension equals ADMIN_EXTENSION_KEY. Admin
		// mode disables the status combo, both password fields and the certificate button further
		// down.
		try {extension = (String)accesser.get("/extension", AccessType.READ_EXISTING, true);
			adminMode = ADMIN_EXTENSION_KEY.equals(extension);
		} catch(Exception ex) {}
		try {category = (String)accesser.get("/root", AccessType.READ_EXISTING, true);
		} catch(Exception ex) {}
		try {registryTime = (Calendar)accesser.get("/regstryTime", AccessType.READ_EXISTING, true);
		} catch(Exception ex) {}
		try {updateTime = (Calendar)accesser.get("/updateTime", AccessType.READ_EXISTING, true);
		} catch(Exception ex) {}
		try {status = (String)accesser.get("/status/extension", AccessType.READ_EXISTING, true);
		} catch(Exception ex) {}
		try {comment = (String)accesser.get("/comment", AccessType.READ_EXISTING, true);
		} catch(Exception ex) {}
		try {validtimeStart = (Calendar)accesser.get("/validtimeStart", AccessType.READ_EXISTING, true);
		} catch(Exception ex) {}
		try {validtimeEnd = (Calendar)accesser.get("/validtimeEnd", AccessType.READ_EXISTING, true);
		} catch(Exception ex) {}
		try {password = (String)accesser.get("/password", AccessType.READ_EXISTING, true);
		} catch(Exception ex) {}
		try {subjectName = (String)accesser.get("/subjectdomainName", AccessType.READ_EXISTING, true);
		} catch(Exception ex) {}
		// First and last names come from the attr whose loaded object has type 'name' and use
		// 'real', picking the part at position 'first' or 'last'. save writes them back through
		// the same name/real path.
		try {firstName = (String)accesser.get("/attr[loadObject/type='name' and loadObject/use='real']/loadObject/partElem[position='first']/st", AccessType.READ_EXISTING, true);
		} catch(Exception ex) {}
		try {lastName = (String)accesser.get("/attr[loadObject/type='name' and loadObject/use='real']/loadObject/partElem[position='last']/st", AccessType.READ_EXISTING, true);
		} catch(Exception ex) {}
		// The role shown is the displayName of the role object referenced by the 'first' part of
		// the attr with type 'role' and use 'mainpart'.
		try {roleDisplayName = (String)accesser.get("/attr[loadObject/type='role' and loadObject/use='mainpart']/loadObject/partElem[position='first']/role/loadObject/displayName", AccessType.READ_EXISTING, true);
		} catch(Exception ex) {}

		// The blank labels pad rows so that each caption and its field land in the intended cells
		// of the parent's layout.
		NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
		
		// ID
		NyxSwtUtil.createLabel(parent, "ID", SWT.RIGHT, 1);
		// save never reads idField, categoryField or the two time fields, so their text is for
		// display only and is also disabled here.
		this.idField = NyxSwtUtil.createText(parent, extension, SWT.BORDER, 2);
		this.idField.setEnabled(false);
		
		// 分類
		NyxSwtUtil.createLabel(parent, "分類", SWT.RIGHT, 1);
		this.categoryField = NyxSwtUtil.createText(parent, category, SWT.BORDER, 2);
		this.categoryField.setEnabled(false);
		
		NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
		
		// 登録日時
		NyxSwtUtil.createLabel(parent, "登録日時", SWT.RIGHT, 1);
		this.registeredTimeField = NyxSwtUtil.createText(
				parent, DbAccess.formatCalendar(registryTime), SWT.BORDER, 2);
		this.registeredTimeField.setEnabled(false);
		
		// 更新日時
		NyxSwtUtil.createLabel(parent, "更新日時", SWT.RIGHT, 1);
		this.updateTimeField = NyxSwtUtil.createText(
				parent, DbAccess.formatCalendar(updateTime), SWT.BORDER, 2);
		this.updateTimeField.setEnabled(false);
		
		NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
		
		// 状態
		try {
			NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
			NyxSwtUtil.createLabel(parent, "状態", SWT.RIGHT, 1);
			// READ_ONLY limits the choice to the combo's items. save reads the selected item of
			// this combo for /status/extension.
			this.statusCombo = NyxSwtUtil.createCombo(parent, status, SWT.DROP_DOWN | SWT.READ_ONLY, 2);
			this.statusCombo.setEnabled(!adminMode);
			
			NyxSwtUtil.createLabel(parent, "役割", SWT.RIGHT, 1);
			// The role combo is built from the role-code DB under the role root taken from the
			// resource bundle, keyed on /displayName, and given the stored role display name as
			// its initial text.
			String xpath = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.role.root");
			this.roleCombo = NyxSwtUtil.createSearchCombo(parent,
					((PlaceDbAccess)db).getRoleCdDbAccess(), xpath, "/displayName",
					roleDisplayName, SWT.DROP_DOWN | SWT.READ_ONLY, 2);
			
			NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
			
		} catch(Exception ex) {
			throw new NyxPkgDbException("ERROR-PKG-DB-00001", ex);
		}
		
		NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
		
		// 名前
		NyxSwtUtil.createLabel(parent, "名前", SWT.RIGHT, 1);
		this.firstNameField = NyxSwtUtil.createText(parent, firstName, SWT.BORDER, 2);
		this.lastNameField = NyxSwtUtil.createText(parent, lastName, SWT.BORDER, 2);
		
		NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 2);
		NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
		
		// パスワード
		NyxSwtUtil.createLabel(parent, "パスワード", SWT.RIGHT, 1);
		// Both password fields start with the stored password, so leaving them untouched passes
		// the match check in save and writes the same value back.
		this.passwordField = NyxSwtUtil.createText(parent, password, SWT.BORDER, 2);
		this.passwordConfirmField = NyxSwtUtil.createText(parent, password, SWT.BORDER, 2);
		this.passwordField.setEchoChar('*');
		this.passwordConfirmField.setEchoChar('*');
		this.passwordField.setEnabled(!adminMode);
		this.passwordConfirmField.setEnabled(!adminMode);
		
		NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 2);
		NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
		
		// 証明書名
		NyxSwtUtil.createLabel(parent, "証明書名", SWT.RIGHT, 1);
		// The certificate subject cannot be typed in. It changes only through the 参照 button below.
		this.certSubjectField = NyxSwtUtil.createText(parent, subjectName, SWT.BORDER, 4);
		this.certSubjectField.setEnabled(false);
		
		Button certLoadButton =
				NyxSwtUtil.createButton(parent, "参照", SWT.CENTER, 1);
		// Opens a file dialog and returns without change when it yields null. Otherwise it reads a
		// certificate from the chosen file through AttributeAuthority.readCertificate and puts its
		// subject X.500 name, in Java's default string form, into certSubjectField.
		certLoadButton.addSelectionListener(new SelectionListener() {
			public final void widgetSelected(SelectionEvent e) {
				String certPath = null;

				certPath = NyxSwtUtil.openFileDialog(
						PlaceEditDbAction.this.accessController.getShell(),
						SWT.OPEN,
						"証明書を選択してください。"
						);
				if(certPath == null) return;

				BufferedReader reader = null;
				try {
					reader = new BufferedReader(new FileReader(certPath));
					final X509Certificate cert = AttributeAuthority.readCertificate(reader);

					PlaceEditDbAction.this.certSubjectField.setText(
							cert.getSubjectX500Principal().getName());
				} catch(final Exception ex) {
					NyxSwtUtil.showError(
							PlaceEditDbAction.this.accessController.getShell(),
							"証明書が不正です。",
							ex
							);
				} finally {
					// The reader is closed in finally so a failed parse does not leave the file
					// open. Errors from close are ignored.
					if(reader != null) {
						try {
							reader.close();
						} catch(Exception ex) {}
					}
				}
			}

			public final void widgetDefaultSelected(SelectionEvent e) {}
		});
		certLoadButton.setEnabled(!adminMode);
		
		NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
		
		// 有効期限
		NyxSwtUtil.createLabel(parent, "有効期限", SWT.RIGHT, 1);
		// The validity period fields can be edited. save parses their text back with
		// DbAccess.createCalendar, so the text must be in a form that method accepts.
		this.validStartField = NyxSwtUtil.createText(
				parent, DbAccess.formatCalendar(validtimeStart), SWT.BORDER, 2);
		NyxSwtUtil.createLabel(parent, "～", SWT.CENTER, 1);
		this.validEndField = NyxSwtUtil.createText(
				parent, DbAccess.formatCalendar(validtimeEnd), SWT.BORDER, 2);
		
		NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
		
		// コメント
		NyxSwtUtil.createLabel(parent, "コメント", SWT.RIGHT, 1);
		this.commentField = NyxSwtUtil.createText(parent, comment,
				SWT.BORDER, 5);
		
		NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
		
		// ボタン
		int left = 2;
		NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 2);
		Button saveButton =
				NyxSwtUtil.createButton(parent, "保存", SWT.CENTER, left);
		NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
		Button cancelButton =
				NyxSwtUtil.createButton(parent, "キャンセル", SWT.CENTER, left);
		NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
		
		// Both buttons report to this object, so the inherited listener code must tell save from
		// cancel by the event source.
		saveButton.addSelectionListener(this);
		cancelButton.addSelectionListener(this);
	}

	
	/**
	 * Matches the three splash.nextStep calls in save: checking, setting and saving.
	 */
	@Override
	protected final int getProgressSteps() {
		return 3;
	}
	

	/**
	 * Every check comes before anything is written. A failed check shows a splash error and
	 * throws, which stops save before the commit.
	 */
	@Override
	protected final void save(SplashWindow splash, XrefDbAccess db, Object object)
			throws Exception
	{
		splash.nextStep("値を確認しています。");
		
		// キーとなる値を確認する
		String displayName = this.firstNameField.getText();
		// Only the first-name field is required. An empty last name passes.
		if(displayName == null || "".equals(displayName)) {
			NyxSwtUtil.showSplashError(accessController.getShell(), "名前が入力されていません。", splash);
			throw new NullPointerException("password is null.");
		}
		
		// 役割コンボ
		int selectRoleIndex = this.roleCombo.getSelectionIndex();
		// getSelectionIndex returns -1 when no role is selected, which is rejected here.
		if(selectRoleIndex < 0) {
			NyxSwtUtil.showSplashError(accessController.getShell(), "役割が選択されていません。", splash);
			throw new NullPointerException("role is null.");
		}

		// 有効期限
		Calendar validStart = null;
		Calendar validEnd = null;
		// If either date fails to parse, the error becomes an IllegalArgumentException after the
		// user sees a message.
		try {
			validStart = DbAccess.createCalendar(this.validStartField.getText());
			validEnd = DbAccess.createCalendar(this.validEndField.getText());
		} catch(Exception ex) {
			NyxSwtUtil.showSplashError(accessController.getShell(), "有効期限が不正です。", splash);
			throw new IllegalArgumentException("validTimeStart or validTimeEnd illegalArgument.");
		}
		
		// after is strict, so a start equal to the end passes and only an end earlier than the
		// start is rejected.
		if(validStart.after(validEnd)) {
			NyxSwtUtil.showSplashError(accessController.getShell(), "有効期限が開始日より終了日の方が前になっています。", splash);
			throw new IllegalArgumentException("validTimeStart or validTimeEnd illegalArgument.");
		}
		
		// パスワード確認
		if(!this.passwordField.getText().equals(this.passwordConfirmField.getText())) {
			NyxSwtUtil.showSplashError(accessController.getShell(), "パスワードが一致しません。", splash);
			throw new IllegalArgumentException("password mismatch.");
		}
		
		splash.nextStep("値を設定しています。");
		
		// 役割コードDBをロールバックする
		PlaceDbAccess placeDb = (PlaceDbAccess)db;
		RoleCdDbAccess roleCdDbAccess = placeDb.getRoleCdDbAccess();
		// Clears any pending state on the role-code DB before it is searched below for the
		// selected role.
		roleCdDbAccess.rollback();

		// The record's root, extension and status extension identify which place to load for
		// writing.
		Place tempPlace = (Place)object;
		PlaceElem place = null;
		// 新規作成の場合はシーケンスを進めて読み込む
		if(this.editMode) {
			// When creating, the sequence is advanced under the authority-name prefix to get the
			// new record, matching the object made in createEditArea.
			place = placeDb.loadObjectWithSequenceUp(
					tempPlace.getRoot(), tempPlace.getExtension(),
					tempPlace.getStatus().getExtension(),
					AccessType.WRITE_EXISTING, true,
					accessController.authority.name + "_");
		} else {
			place = placeDb.loadObject(
					tempPlace.getRoot(), tempPlace.getExtension(),
					tempPlace.getStatus().getExtension(), AccessType.WRITE_EXISTING, true);
		}

		XmlObjectAccesser prop = new XmlObjectAccesser(place, db);

		// 名前
		String[] xpathPath = new String[1];
		// A one-element path array points at the attr with type "name" and use "real". addAttrPart
		// writes the "first" and "last" parts under it.
		xpathPath[0] = placeDb.getBuilder().createAttrPathPart("name", "real");
		
		placeDb.addAttrPart(place, xpathPath, "first", this.firstNameField.getText(), AccessType.WRITE_EXISTING, true);
		placeDb.addAttrPart(place, xpathPath, "last", this.lastNameField.getText(), AccessType.WRITE_EXISTING, true);

		// 役割
		String xpath = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.role.root");
		// The role is looked up by an exact match on the selected combo text. The first match is
		// used, and get(0) throws when none is found, which aborts the save before commit.
		Condition condition = new Condition(ConditionMode.PERFECT,
				this.roleCombo.getItem(this.roleCombo.getSelectionIndex()));

		List roleList = roleCdDbAccess.searchObject(xpath,
				"/displayName", condition, AccessType.WRITE_EXISTING, true);
		// An existing record already has the role part, so its role reference and text are set in
		// place. A new record gets the part added through addAttrPart instead.
		if(!editMode) {
			prop.set("/attr[loadObject/type='role' and loadObject/use='mainpart']/loadObject/partElem[position='first']/role",
					roleList.get(0), true, AccessType.WRITE_EXISTING, true);
			prop.set("/attr[loadObject/type='role' and loadObject/use='mainpart']/loadObject/partElem[position='first']/st",
					condition.getValue(), AccessType.WRITE_EXISTING, true);
		} else {
			// 新規作成
			xpathPath = new String[1];
			xpathPath[0] = placeDb.getBuilder().createAttrPathPart("role", "mainpart");
			placeDb.addAttrPart(
					place, xpathPath, "first", (RoleCdElem)roleList.get(0),
					AccessType.WRITE_EXISTING, true);
		}
		
		// 状態コンボ
		prop.set("/status/extension",
				this.statusCombo.getItem(this.statusCombo.getSelectionIndex()),
				AccessType.WRITE_EXISTING, true);

		// コメント
		prop.set("/comment", this.commentField.getText(), AccessType.WRITE_EXISTING, true);
		
		// 有効期限
		prop.set("/validtimeStart", DbAccess.createCalendar(this.validStartField.getText()),
				AccessType.WRITE_EXISTING, true);
		// The dates are parsed again from the fields here instead of reusing the values checked
		// above. Their text has not changed in between.
		prop.set("/validtimeEnd", DbAccess.createCalendar(this.validEndField.getText()),
				AccessType.WRITE_EXISTING, true);
		
		// パスワード
		prop.set("/password", this.passwordField.getText(), AccessType.WRITE_EXISTING, true);
		
		// 証明書名
		prop.set("/subjectdomainName", this.certSubjectField.getText(), AccessType.WRITE_EXISTING, true);

		// The commit comes only after every value is set. An exception anywhere earlier leaves it
		// undone.
		splash.nextStep("保存しています。");

		// 保存処理
		db.commit();
	}
}

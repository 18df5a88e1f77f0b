/*
 * Builds and saves the person edit dialog for an XML-backed person store. createEditArea reads
 * each field of the current person through XmlObjectAccesser paths, falls back to empty values
 * when a read fails, and lays the values out as SWT widgets kept in the fields. save then checks
 * those widgets, reloads the person element for writing, writes names, roles, status, comment,
 * validity period, password and certificate subject back, and commits. The inherited editMode flag
 * switches both methods between a new person, loaded with a prefix built from the authority name,
 * and an existing one. getProgressSteps must match the three progress steps that save reports.
 */
package jp.valsarel.pkg.aa.swt.table;

import java.io.BufferedReader;
import java.io.FileReader;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.List;

import jp.valsarel.base.db.xml.Condition;
import jp.valsarel.base.db.xml.PersonDbAccess;
import jp.valsarel.base.db.xml.RoleCdDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccess;
import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.base.db.xml.XrefDbAccess;
import jp.valsarel.base.model.Person;
import jp.valsarel.base.model.PersonElem;
import jp.valsarel.base.model.RoleCdElem;
import jp.valsarel.base.model.Specify;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.DbAccess;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.aa.swt.action.EditDbAction;
import jp.valsarel.pkg.aa.swt.action.info.InfoDbAction;
import jp.valsarel.pkg.aa.swt.action.info.PersonInfoDbAction;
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
 * テーブル編集画面を扱うアクションです。<br>
 */
public class PersonEditDbAction extends EditDbAction {

	/**
	 * rootユーザー識別子を保持します。<br>
	 */
	protected final static String rootUserKey = Authority.bundle.getString("pkg.aa.db.person.user.root");

	/**
	 * 管理者ユーザー拡張要素を保持します。<br>
	 */
	protected final static String administratorExtensionKey = Authority.bundle.getString("pkg.aa.db.person.user.administrator.extension");


	//extension領域
	/** ユーザーコード */
	protected Text extensionText;

	//root領域
	/** ルートカテゴリー */
	protected Text rootText;

	//status領域
	/** 登録日時 */
	protected Text registeredTimeText;
	/** 更新日時 */
	protected Text updateTimeText;
	/** 状態 */
	protected Combo statusCombo;


	//attribute領域
	/** 姓名 */
	protected Text firstNameText;
	/**
	 * Receives the "last" part of the real-name attribute; save writes it next to the "first" part
	 * taken from firstNameText.
	 */
	protected Text lastNameText;
	/**
	 * Four role combos, preselected with the displayName of the roles at positions first to
	 * fourth; save needs at least one of them selected.
	 */
	protected Combo role1Combo;
	protected Combo role2Combo;
	protected Combo role3Combo;
	protected Combo role4Combo;
	/**
	 * Disabled text that only the 参照 handler fills, with the subject name of the chosen
	 * certificate; save rejects it when empty.
	 */
	protected Text certificateText;
	/** パスワード */
	protected Text passwordText;
	/**
	 * Must equal passwordText exactly, or save stops before writing anything.
	 */
	protected Text passwordConfirmText;
	/** 有効期限 */
	protected Text validStartText;
	/**
	 * Must parse with DbAccess.createCalendar and must not fall before validStartText.
	 */
	protected Text validEndText;


	//comment領域
	/** コメント */
	protected Text commentText;

	/**
	 * インスタンスを構築します。<br>
	 *
	 * @param controller コントローラー
	 * @param viewAction アクションモード
	 * @param db DBアクセスオブジェクト
	 */
	public PersonEditDbAction(NyxAccessController controller, ViewDbAction viewAction, XrefDbAccess db) {
		super(controller, viewAction, db);
	}

	/**
	 * インスタンスを構築します。<br>
	 *
	 * @param controller コントローラー
	 * @param viewAction アクションモード
	 * @param db DBアクセスオブジェクト
	 * @param loadObject 編集対象オブジェクト
	 */
	public PersonEditDbAction(NyxAccessController controller, ViewDbAction viewAction, XrefDbAccess db, Specify loadObject) {
		super(controller, viewAction, db, loadObject);
	}

	/**
	 * ダイアログのタイトルを返します。<br>
	 */
	@Override
	protected final String getTitle() {

		// The title ends in 新規 when editMode is set, which createEditArea treats as new creation;
		// otherwise it ends with the extension of the loaded person, that is the ID shown in the
		// dialog.
		String title = db.defaultPath + '-' + "新規";
		if(editMode)
			return title;
		else
			return db.defaultPath + '-' + ((PersonElem)sourceObject).getExtension();

	}

	/**
	 * 編集エリアを構築します。<br>
	 *
	 * @param comp コンポジット
	 * @throws Exception
	 */
	@Override
	protected final void createEditArea(Composite comp) throws Exception {

		XmlObjectAccesser accesser;
		String extension;
		String root;
		Calendar registeredTime;
		Calendar updateTime;
		String personStatus;
		String comment;
		Calendar validStart;
		Calendar validEnd;
		String password;
		String certificate;
		String firstName;
		String lastName;
		String role1 = "";
		String role2 = "";
		String role3 = "";
		String role4 = "";
		boolean isAdministrator;

		// In new-creation mode the sourceObject field is replaced before any read, so the dialog
		// shows the object found under rootUserKey with the authority name plus "_" as prefix,
		// e.g. "sales_" for an authority named sales.
		if(editMode) {

			//新規作成時はプレフィックス付きのオブジェクトを読み込む
			sourceObject = ((PersonDbAccess)db).loadPrefixObject(rootUserKey, controller.authority.name + "_", false);

		}

		//表示に必要な項目を読み込む

		accesser = new XmlObjectAccesser(sourceObject, db);
		// Every local needs a value before its try block, since an assignment inside a try is not
		// a definite assignment; the default here is also what a failed read leaves in the widget.
		extension = "";
		root = "";
		registeredTime = null;
		updateTime = null;
		personStatus = "";
		comment = "";
		validStart = null;
		validEnd = null;
		password = "";
		certificate = "";
		firstName = "";
		lastName = "";
		isAdministrator = false;

		// Each field is read in its own try, so a missing path leaves only that field at its
		// default; only the ID and role reads print a stack trace, the others fail silently. If
		// the ID read fails, isAdministrator stays false.
		try {
			extension = (String)accesser.get("/extension", AccessType.READ_EXISTING, true);
			if(administratorExtensionKey.equals(extension))
				isAdministrator = true;
		}catch (Exception e) {
			e.printStackTrace();
		}
		try {
			root = (String)accesser.get("/root", AccessType.READ_EXISTING, true);
		}catch (Exception e) {}
		try {
			registeredTime = (Calendar)accesser.get("/regstryTime", AccessType.READ_EXISTING, true);
		}catch (Exception e) {}
		try {
			updateTime = (Calendar)accesser.get("/updateTime", AccessType.READ_EXISTING, true);
		}catch (Exception e) {}
		try {
			personStatus = (String)accesser.get("/status/extension", AccessType.READ_EXISTING, true);
		}catch (Exception e) {}
		try {
			comment = (String)accesser.get("/comment", AccessType.READ_EXISTING, true);
		}catch (Exception e) {}
		try {
			validStart = (Calendar)accesser.get("/validtimeStart", AccessType.READ_EXISTING, true);
		}catch (Exception e) {}
		try {
			validEnd = (Calendar)accesser.get("/validtimeEnd", AccessType.READ_EXISTING, true);
		}catch (Exception e) {}
		try {
			password = (String)accesser.get("/password", AccessType.READ_EXISTING, true);
		}catch (Exception e) {}
		try {
			certificate = (String)accesser.get("/subjectdomainName", AccessType.READ_EXISTING, true);
		}catch (Exception e) {}

		//姓
		try {
			// The name parts are picked from the attr whose loadObject has type name and use real,
			// by partElem position; save writes the same two positions through addAttrPart with
			// the name/real path.
			firstName = (String)accesser.get("/attr[loadObject/type='name' and loadObject/use='real']/loadObject/partElem[position='first']/st", AccessType.READ_EXISTING, true);
		}catch (Exception e) {}
		//名
		try {
			lastName = (String)accesser.get("/attr[loadObject/type='name' and loadObject/use='real']/loadObject/partElem[position='last']/st", AccessType.READ_EXISTING, true);
		}catch (Exception e) {}
		//役割
		try {
			// Roles come from the attr of type role and use mainpart, positions first to fourth,
			// reading the displayName of the referenced role; save looks each role up again by
			// that same displayName.
			role1 = (String)accesser.get("/attr[loadObject/type='role' and loadObject/use='mainpart']/loadObject/partElem[position='first']/role/loadObject/displayName", AccessType.READ_EXISTING, true);
		}catch (Exception e) {
			e.printStackTrace();
		}
		try {
			role2 = (String)accesser.get("/attr[loadObject/type='role' and loadObject/use='mainpart']/loadObject/partElem[position='second']/role/loadObject/displayName", AccessType.READ_EXISTING, true);
		}catch (Exception e) {
			e.printStackTrace();
		}
		try {
			role3 = (String)accesser.get("/attr[loadObject/type='role' and loadObject/use='mainpart']/loadObject/partElem[position='third']/role/loadObject/displayName", AccessType.READ_EXISTING, true);
		}catch (Exception e) {
			e.printStackTrace();
		}
		try {
			role4 = (String)accesser.get("/attr[loadObject/type='role' and loadObject/use='mainpart']/loadObject/partElem[position='fourth']/role/loadObject/displayName", AccessType.READ_EXISTING, true);
		}catch (Exception e) {
			e.printStackTrace();
		}

		//編集項目を表示する

		//ユーザーID
		NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(comp, "ID", SWT.RIGHT, 1);
		extensionText = NyxSwtUtil.createText(comp, extension, SWT.BORDER, 2);
		// ID and category are display-only; save reloads the person from the root and extension of
		// the sourceObject it is given, not from these texts.
		extensionText.setEnabled(false);
		NyxSwtUtil.createLabel(comp, "分類", SWT.RIGHT, 1);
		rootText = NyxSwtUtil.createText(comp, root, SWT.BORDER, 2);
		rootText.setEnabled(false);

		//登録日時、更新日時
		NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(comp, "登録日時", SWT.RIGHT, 1);
		// Both dates are display-only and save never writes them; a failed read passes null to
		// formatCalendar.
		registeredTimeText = NyxSwtUtil.createText(comp, DbAccess.formatCalendar(registeredTime), SWT.BORDER, 2);
		registeredTimeText.setEnabled(false);
		NyxSwtUtil.createLabel(comp, "更新日時", SWT.RIGHT, 1);
		updateTimeText = NyxSwtUtil.createText(comp, DbAccess.formatCalendar(updateTime), SWT.BORDER, 2);
		updateTimeText.setEnabled(false);

		NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 1);
		//attributes
		try {
			NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 1);
			//ユーザー状態

			NyxSwtUtil.createLabel(comp, "状態", SWT.RIGHT, 1);

			statusCombo = NyxSwtUtil.createCombo(comp, personStatus, SWT.READ_ONLY | SWT.DROP_DOWN, 2);
			// The administrator account, whose ID equals administratorExtensionKey, gets this
			// combo, both password boxes and the certificate button disabled.
			statusCombo.setEnabled(!isAdministrator);

			NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 4);
			//役職

			String rootName = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.role.root");

			NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 1);
			NyxSwtUtil.createLabel(comp, "役割1", SWT.RIGHT, 1);
			role1Combo = NyxSwtUtil.createDbCombo(comp, ((PersonDbAccess)db).getRoleCdDbAccess(), rootName, "/displayName", role1, SWT.READ_ONLY | SWT.DROP_DOWN, 2);
			NyxSwtUtil.createLabel(comp, "役割2", SWT.RIGHT, 1);
			role2Combo = NyxSwtUtil.createDbCombo(comp, ((PersonDbAccess)db).getRoleCdDbAccess(), rootName, "/displayName", role2, SWT.READ_ONLY | SWT.DROP_DOWN, 2);
			NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 1);

			NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 1);
			NyxSwtUtil.createLabel(comp, "役割3", SWT.RIGHT, 1);
			role3Combo = NyxSwtUtil.createDbCombo(comp, ((PersonDbAccess)db).getRoleCdDbAccess(), rootName, "/displayName", role3, SWT.READ_ONLY | SWT.DROP_DOWN, 2);
			NyxSwtUtil.createLabel(comp, "役割4", SWT.RIGHT, 1);
			role4Combo = NyxSwtUtil.createDbCombo(comp, ((PersonDbAccess)db).getRoleCdDbAccess(), rootName, "/displayName", role4, SWT.READ_ONLY | SWT.DROP_DOWN, 2);
			NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 1);

		}catch (Exception e) {
			// A failure while building the status or role combos aborts the whole dialog build
			// with this code, unlike the field reads above, which fall back to defaults.
			throw new NyxPkgDbException("ERROR-PKG-DB-00001", e);
		}

		//個人情報
		NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(comp, "名前", SWT.RIGHT, 1);
		firstNameText = NyxSwtUtil.createText(comp, firstName, SWT.BORDER, 2);
		lastNameText = NyxSwtUtil.createText(comp, lastName, SWT.BORDER, 2);
		NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 2);

		NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(comp, "パスワード", SWT.RIGHT, 1);
		// Both boxes are prefilled with the stored password, so an untouched pair passes the
		// equality check in save; the echo char only masks the display and does not change
		// getText.
		passwordText = NyxSwtUtil.createText(comp, password, SWT.BORDER, 2);
		passwordConfirmText = NyxSwtUtil.createText(comp, password, SWT.BORDER, 2);
		passwordText.setEchoChar('*');
		passwordConfirmText.setEchoChar('*');
		passwordText.setEnabled(!isAdministrator);
		passwordConfirmText.setEnabled(!isAdministrator);
		NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 2);

		NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(comp, "証明書名", SWT.RIGHT, 1);
		certificateText = NyxSwtUtil.createText(comp, certificate, SWT.BORDER, 4);
		certificateText.setEnabled(false);
		Button reference = NyxSwtUtil.createButton(comp, "参照", SWT.CENTER, 1);
		reference.addSelectionListener(new SelectionListener() {
			public final void widgetDefaultSelected(SelectionEvent e) {
			}
			public final void widgetSelected(SelectionEvent e) {
				String filePath = NyxSwtUtil.openFileDialog(controller.getShell(), SWT.OPEN, "証明書を選択してください。");
				// A null path means the file dialog was cancelled, and the current certificate
				// text is kept.
				if(filePath == null)
					return;
				BufferedReader reader = null;
				try {
					X509Certificate file;
					// The reader is assigned inside the call so the finally block can close it
					// even when loadCertificate throws; on any failure the text keeps its previous
					// value and the error is shown instead.
					file = AttributeAuthority.loadCertificate(reader = new BufferedReader(new FileReader(filePath)));
					certificateText.setText(file.getSubjectX500Principal().getName());
				}catch (Exception ex) {
					NyxSwtUtil.showException(controller.getShell(), "証明書が不正です。", ex);
				}finally {
					if(reader != null) {
						try {
							reader.close();
						}catch (Exception ex) {}
					}
				}
			}
		});
		NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 1);
		reference.setEnabled(!isAdministrator);
		NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 1);

		//有効期限
		NyxSwtUtil.createLabel(comp, "有効期限", SWT.RIGHT, 1);
		// The dates are shown with formatCalendar and parsed back with createCalendar in save, so
		// a user must enter them in the format those two share.
		validStartText = NyxSwtUtil.createText(comp, DbAccess.formatCalendar(validStart), SWT.BORDER, 2);
		NyxSwtUtil.createLabel(comp, "～", SWT.CENTER, 1);
		validEndText = NyxSwtUtil.createText(comp, DbAccess.formatCalendar(validEnd), SWT.BORDER, 2);
		NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 1);

		//comment
		NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(comp, "コメント", SWT.RIGHT, 1);
		commentText = NyxSwtUtil.createText(comp, comment, SWT.BORDER, 5);
		NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 1);

		//ボタンエリア
		// 関連情報 opens PersonInfoDbAction (createInfoAction); a new person has none yet.
		Button info = NyxSwtUtil.createButton(comp, "関連情報", SWT.CENTER, 2);
		info.setEnabled(!editMode);
		Button save = NyxSwtUtil.createButton(comp, "保存", SWT.CENTER, 2);
		NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 1);
		Button cancel = NyxSwtUtil.createButton(comp, "キャンセル", SWT.CENTER, 2);
		NyxSwtUtil.createLabel(comp, "", SWT.RIGHT, 1);
		//ボタンにイベントを追加
		info.addSelectionListener(this);
		save.addSelectionListener(this);
		cancel.addSelectionListener(this);
	}

	@Override
	protected final InfoDbAction createInfoAction() {
		// The info button is disabled in editMode, so from this dialog this action opens only for
		// an existing person.
		return new PersonInfoDbAction(controller, db, sourceObject);
	}

	/**
	 * 進捗ステップ数を返します。<br>
	 */
	@Override
	protected final int getProgressSteps() {
		// Three, one for each dialog.nextStep call in save: checking values, setting values,
		// saving.
		return 3;
	}

	@Override
	protected final void save(SplashWindow dialog, XrefDbAccess dbAccess, Object sourceObject) throws Exception {

		// Every check below shows its message over the splash dialog and then throws, so a
		// rejected input stops the save before the rollback, any write or the commit.
		dialog.nextStep("値を確認しています。");

		String password = passwordText.getText();
		String confirmPassword = passwordConfirmText.getText();
		// An empty password is rejected before the comparison, so two empty boxes never pass.
		if(password == null || "".equals(password)) {
			NyxSwtUtil.showError(controller.getShell(), "パスワードが入力されていません。", dialog);
			throw new NullPointerException("password is null.");
		}
		if(!password.equals(confirmPassword)) {
			NyxSwtUtil.showError(controller.getShell(), "パスワードが一致しません。", dialog);
			throw new NullPointerException("password is null.");
		}

		String firstName = firstNameText.getText();
		if(firstName == null || "".equals(firstName)) {
			NyxSwtUtil.showError(controller.getShell(), "名前が入力されていません。", dialog);
			throw new NullPointerException("password is null.");
		}

		String certificate = certificateText.getText();
		if(certificate == null || "".equals(certificate)) {
			NyxSwtUtil.showError(controller.getShell(), "証明書が選択されていません。", dialog);
			throw new NullPointerException("password is null.");
		}

		int role1Index = role1Combo.getSelectionIndex();
		int role2Index = role2Combo.getSelectionIndex();
		int role3Index = role3Combo.getSelectionIndex();
		int role4Index = role4Combo.getSelectionIndex();
		// getSelectionIndex is -1 when nothing is chosen, so indexes -1, -1, 2, -1 pass and four
		// -1 values fail.
		if(role1Index < 0 && role2Index < 0 && role3Index < 0 && role4Index < 0) {
			NyxSwtUtil.showError(controller.getShell(), "役割が選択されていません。", dialog);
			throw new NullPointerException("role is null.");
		}

		Calendar start;
		Calendar end;
		// The dates are parsed here only to check them; the same texts are parsed again when
		// written below.
		try {
			start = DbAccess.createCalendar(validStartText.getText());
			end = DbAccess.createCalendar(validEndText.getText());
		}catch (Exception e) {
			NyxSwtUtil.showError(controller.getShell(), "有効期限が不正です。", dialog);
			throw new IllegalArgumentException("validTimeStart or validTimeEnd illegalArgument.");
		}
		// Equal start and end dates pass, because after is strict.
		if(start.after(end)) {
			NyxSwtUtil.showError(controller.getShell(), "有効期限が開始日より終了日の方が前になっています。", dialog);
			throw new IllegalArgumentException("validTimeStart or validTimeEnd illegalArgument.");
		}

		dialog.nextStep("値を設定しています。");

		//値を設定する

		try {


			//rollback
			dbAccess = ((PersonDbAccess)dbAccess);
			RoleCdDbAccess roleCdDbAccess = ((PersonDbAccess)dbAccess).getRoleCdDbAccess();
			Person user = (Person)sourceObject;

			roleCdDbAccess.rollback();
			PersonElem elem;
			if(editMode) {
				// New creation loads through loadObjectWithSequenceUp with the same authority
				// prefix createEditArea used; an existing person is loaded directly by root,
				// extension and status extension. Both loads are for writing.
				elem = ((PersonDbAccess)dbAccess).loadObjectWithSequenceUp(user.getRoot(), user.getExtension(), user.getStatus().getExtension(), AccessType.WRITE_EXISTING, true, controller.authority.name + "_");
			}else {
				elem = ((PersonDbAccess)dbAccess).loadObject(user.getRoot(), user.getExtension(), user.getStatus().getExtension(), AccessType.WRITE_EXISTING, true);
			}

			// The accesser and the addAttrPart calls below all modify this same elem.
			XmlObjectAccesser accesser = new XmlObjectAccesser(elem, dbAccess);


			//1、実名情報
			String[] path = {
					((PersonDbAccess)dbAccess).getBuilder().createAttrPathPart("name", "real")
			};
			//姓
			((PersonDbAccess)dbAccess).addAttrPart(
					elem,
					path,
					"first",
					firstNameText.getText(),
					AccessType.WRITE_EXISTING,
					true
			);
			//名
			((PersonDbAccess)dbAccess).addAttrPart(
					elem,
					path,
					"last",
					lastNameText.getText(),
					AccessType.WRITE_EXISTING,
					true
			);

			String rootName = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.role.root");

			//役割1
			int index = role1Combo.getSelectionIndex();
			// A selected role text is matched exactly (PERFECT) against displayName and the first
			// hit is used; an empty result makes get(0) throw, which stops the save before commit.
			// An existing person also gets the role reference and its text set by path, while in
			// editMode only addAttrPart runs. An unselected combo writes nothing for its position.
			// The other three blocks do the same for positions second to fourth.
			if(index > -1) {

				Condition condition = new Condition(Condition.ConditionMode.PERFECT, role1Combo.getItem(role1Combo.getSelectionIndex()));
				List roleList = roleCdDbAccess.searchObject(rootName, "/displayName", condition, AccessType.WRITE_EXISTING, true);
				if(!editMode) {
					((PersonDbAccess)dbAccess).addAttrPart(elem, new String[]{((PersonDbAccess)dbAccess).getBuilder().createAttrPathPart("role", "mainpart")}, "first", (RoleCdElem)roleList.get(0), AccessType.WRITE_EXISTING, true);
					accesser.set("/attr[loadObject/type='role' and loadObject/use='mainpart']/loadObject/partElem[position='first']/role", roleList.get(0), true, AccessType.WRITE_EXISTING, true);
					accesser.set("/attr[loadObject/type='role' and loadObject/use='mainpart']/loadObject/partElem[position='first']/st", condition.getValue(), AccessType.WRITE_EXISTING, true);
				}else {
					((PersonDbAccess)dbAccess).addAttrPart(
							elem,
							new String[]{((PersonDbAccess)dbAccess).getBuilder().createAttrPathPart("role", "mainpart")},
							"first",
							(RoleCdElem)roleList.get(0),
							AccessType.WRITE_EXISTING,
							true
					);
				}
			}

			//役割2
			index = role2Combo.getSelectionIndex();
			if(index > -1) {

				Condition condition = new Condition(Condition.ConditionMode.PERFECT, role2Combo.getItem(role2Combo.getSelectionIndex()));
				List roleList = roleCdDbAccess.searchObject(rootName, "/displayName", condition, AccessType.WRITE_EXISTING, true);
				if(!editMode) {
					((PersonDbAccess)dbAccess).addAttrPart(elem, new String[]{((PersonDbAccess)dbAccess).getBuilder().createAttrPathPart("role", "mainpart")}, "second", (RoleCdElem)roleList.get(0), AccessType.WRITE_EXISTING, true);
					accesser.set("/attr[loadObject/type='role' and loadObject/use='mainpart']/loadObject/partElem[position='second']/role", roleList.get(0), true, AccessType.WRITE_EXISTING, true);
					accesser.set("/attr[loadObject/type='role' and loadObject/use='mainpart']/loadObject/partElem[position='second']/st", condition.getValue(), AccessType.WRITE_EXISTING, true);
				}else {
					((PersonDbAccess)dbAccess).addAttrPart(
							elem,
							new String[]{((PersonDbAccess)dbAccess).getBuilder().createAttrPathPart("role", "mainpart")},
							"second",
							(RoleCdElem)roleList.get(0),
							AccessType.WRITE_EXISTING,
							true
					);
				}
			}

			//役割3
			index = role3Combo.getSelectionIndex();
			if(index > -1) {

				Condition condition = new Condition(Condition.ConditionMode.PERFECT, role3Combo.getItem(role3Combo.getSelectionIndex()));
				List roleList = roleCdDbAccess.searchObject(rootName, "/displayName", condition, AccessType.WRITE_EXISTING, true);
				if(!editMode) {
					((PersonDbAccess)dbAccess).addAttrPart(elem, new String[]{((PersonDbAccess)dbAccess).getBuilder().createAttrPathPart("role", "mainpart")}, "third", (RoleCdElem)roleList.get(0), AccessType.WRITE_EXISTING, true);
					accesser.set("/attr[loadObject/type='role' and loadObject/use='mainpart']/loadObject/partElem[position='third']/role", roleList.get(0), true, AccessType.WRITE_EXISTING, true);
					accesser.set("/attr[loadObject/type='role' and loadObject/use='mainpart']/loadObject/partElem[position='third']/st", condition.getValue(), AccessType.WRITE_EXISTING, true);
				}else {
					((PersonDbAccess)dbAccess).addAttrPart(
							elem,
							new String[]{((PersonDbAccess)dbAccess).getBuilder().createAttrPathPart("role", "mainpart")},
							"third",
							(RoleCdElem)roleList.get(0),
							AccessType.WRITE_EXISTING,
							true
					);
				}
			}

			//役割4
			index = role4Combo.getSelectionIndex();
			if(index > -1) {

				Condition condition = new Condition(Condition.ConditionMode.PERFECT, role4Combo.getItem(role4Combo.getSelectionIndex()));
				List roleList = roleCdDbAccess.searchObject(rootName, "/displayName", condition, AccessType.WRITE_EXISTING, true);
				if(!editMode) {
					((PersonDbAccess)dbAccess).addAttrPart(elem, new String[]{((PersonDbAccess)dbAccess).getBuilder().createAttrPathPart("role", "mainpart")}, "fourth", (RoleCdElem)roleList.get(0), AccessType.WRITE_EXISTING, true);
					accesser.set("/attr[loadObject/type='role' and loadObject/use='mainpart']/loadObject/partElem[position='fourth']/role", roleList.get(0), true, AccessType.WRITE_EXISTING, true);
					accesser.set("/attr[loadObject/type='role' and loadObject/use='mainpart']/loadObject/partElem[position='fourth']/st", condition.getValue(), AccessType.WRITE_EXISTING, true);
				}else {
					((PersonDbAccess)dbAccess).addAttrPart(
							elem,
							new String[]{((PersonDbAccess)dbAccess).getBuilder().createAttrPathPart("role", "mainpart")},
							"fourth",
							(RoleCdElem)roleList.get(0),
							AccessType.WRITE_EXISTING,
							true
					);
				}
			}



			// A status must be selected here: with no selection getItem(-1) throws
			// IllegalArgumentException and the save stops before commit.
			accesser.set("/status/extension", statusCombo.getItem(statusCombo.getSelectionIndex()), AccessType.WRITE_EXISTING, true);

			//コメント
			accesser.set("/comment", commentText.getText(), AccessType.WRITE_EXISTING, true);

			//有効期限
			accesser.set("/validtimeStart", DbAccess.createCalendar(validStartText.getText()), AccessType.WRITE_EXISTING, true);
			// The texts are parsed again here; the checks above already confirmed that they parse
			// and that start is not after end.
			accesser.set("/validtimeEnd", DbAccess.createCalendar(validEndText.getText()), AccessType.WRITE_EXISTING, true);

			//アカウント情報
			accesser.set("/password", passwordText.getText(), AccessType.WRITE_EXISTING, true);
			// The certificate value is the subject name that the 参照 handler put into the disabled
			// text.
			accesser.set("/subjectdomainName", certificateText.getText(), AccessType.WRITE_EXISTING, true);
		}catch (Exception e) {
			throw e;
		}


		// The third and last progress step; it matches the count returned by getProgressSteps.
		dialog.nextStep("保存しています。");
		//保存する

		dbAccess.commit();


	}
}

/*
 * Builds the edit form for one role code record and writes the edited values back. createEditArea
 * reads each field of sourceObject through an XmlObjectAccesser and then lays out the form. Only
 * the display name and comment fields are left enabled, and save writes back exactly those two
 * values. When editMode is set, a default object built from the authority prefix replaces
 * sourceObject before the reads, the title ends in 新規, and save loads its target with
 * loadDefaultObjectWithSequenceUp instead of loadDefaultObject.
 */
package jp.valsarel.pkg.aa.swt.table;

import java.util.Calendar;

import jp.valsarel.base.db.xml.RoleCdDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccess;
import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.base.db.xml.XrefDbAccess;
import jp.valsarel.base.model.RoleCd;
import jp.valsarel.base.model.RoleCdElem;
import jp.valsarel.base.model.Specify;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.DbAccess;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.aa.swt.action.EditDbAction;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbAction;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class RoleEditDbAction extends EditDbAction {

	/**
	 * Read once at class load; if the bundle lacks the key, ResourceBundle.getString throws
	 * MissingResourceException and class initialization fails.
	 */
	protected static final String administratorExtension = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.role.extension.administrator");

	protected Text idText;
	protected Text rootText;
	protected Text registeredTimeText;
	protected Text updateTimeText;
	protected Text commentText;
	protected Text versionText;

	protected Text displayNameText;

	public RoleEditDbAction(NyxAccessController accessController, ViewDbAction viewAction, XrefDbAccess db) {
		super(accessController, viewAction, db);
	}

	public RoleEditDbAction(NyxAccessController accessController, ViewDbAction viewAction, XrefDbAccess db, Specify sourceObject) {
		super(accessController, viewAction, db, sourceObject);
	}

	@Override
	protected final String getTitle() {
		// The title is the db's defaultPath, a '-', and then 新規 or the record's display name; for
		// example, a path "role" in editMode gives "role-新規".
		String title = this.db.defaultPath + '-';
		if(editMode) {
			return title + "新規";
		} else {
			return title + ((RoleCd)sourceObject).getDisplayName();
		}
	}

	@Override
	protected final void createEditArea(Composite area)
	throws Exception {
		if(editMode) {
			// Replaces sourceObject with a default object keyed by the authority prefix plus '_'
			// (prefix "abc" gives "abc_"). The form below then reads from that object.
			sourceObject = ((RoleCdDbAccess)db).loadDefaultPrefixObject(accessController.authority.prefix + '_', false);
		}
		XmlObjectAccesser accesser = new XmlObjectAccesser(sourceObject, db);
		// 取得
		String id = "";
		String root = "";
		Calendar registered = null;
		Calendar updated = null;
		String comment = "";
		String version = "";

		String displayName = "";
		// Each read has its own try, so a missing or failing path leaves only that value at its
		// default ("" or null) while the other fields still load.
		try { id = (String)(accesser.get("/extension", AccessType.READ_EXISTING, true)); administratorExtension.equals(id); } catch (Exception e) { }
		try { root = (String)(accesser.get("/root", AccessType.READ_EXISTING, true)); } catch (Exception e) { }
		try { registered = (Calendar)(accesser.get("/regstryTime", AccessType.READ_EXISTING, true)); } catch (Exception e) { }
		try { updated = (Calendar)(accesser.get("/updateTime", AccessType.READ_EXISTING, true)); } catch (Exception e) { }
		try { comment = (String)(accesser.get("/comment", AccessType.READ_EXISTING, true)); } catch (Exception e) { }
		try { version = (String)(accesser.get("/version", AccessType.READ_EXISTING, true)); } catch (Exception e) { }

		try { displayName = (String)(accesser.get("/displayName", AccessType.READ_EXISTING, true)); } catch (Exception e) { }

		// 画面作成
		NyxSwtUtil.createLabel(area, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(area, "ID", SWT.RIGHT, 1);
		// ID, 分類 (root), version and both timestamps are shown but disabled, so the user cannot
		// change them.
		idText = NyxSwtUtil.createText(area, id, SWT.BORDER, 2);
		idText.setEnabled(false);

		NyxSwtUtil.createLabel(area, "分類", SWT.RIGHT, 1);
		rootText = NyxSwtUtil.createText(area, root, SWT.BORDER, 2);
		rootText.setEnabled(false);

		NyxSwtUtil.createLabel(area, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(area, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(area, "名前", SWT.RIGHT, 1);
		// The display name stays editable, and save reads it back from this widget.
		displayNameText = NyxSwtUtil.createText(area, displayName, SWT.BORDER, 2);

		NyxSwtUtil.createLabel(area, "バージョン", SWT.RIGHT, 1);
		versionText = NyxSwtUtil.createText(area, version, SWT.BORDER, 2);
		versionText.setEnabled(false);

		NyxSwtUtil.createLabel(area, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(area, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(area, "登録日時", SWT.RIGHT, 1);
		registeredTimeText = NyxSwtUtil.createText(area, DbAccess.formatCalendar(registered), SWT.BORDER, 2);
		registeredTimeText.setEnabled(false);

		NyxSwtUtil.createLabel(area, "更新日時", SWT.RIGHT, 1);
		updateTimeText = NyxSwtUtil.createText(area, DbAccess.formatCalendar(updated), SWT.BORDER, 2);
		updateTimeText.setEnabled(false);

		NyxSwtUtil.createLabel(area, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(area, "", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(area, "コメント", SWT.RIGHT, 1);
		// The comment field is the other editable value that save writes back.
		commentText = NyxSwtUtil.createText(area, comment, SWT.BORDER, 5);

		NyxSwtUtil.createLabel(area, "", SWT.RIGHT, 1);

		NyxSwtUtil.createLabel(area, "", SWT.RIGHT, 2);

		Button saveButton = NyxSwtUtil.createButton(area, "保存", SWT.CENTER, 2);
		NyxSwtUtil.createLabel(area, "", SWT.RIGHT, 1);
		Button cancelButton = NyxSwtUtil.createButton(area, "キャンセル", SWT.CENTER, 2);
		NyxSwtUtil.createLabel(area, "", SWT.RIGHT, 1);

		// イベントの割り当て
		saveButton.addSelectionListener(this);
		// Both buttons report to this object, which EditDbAction makes a SelectionListener.
		cancelButton.addSelectionListener(this);
	}

	@Override
	protected final int getProgressSteps() {
		// The two steps match the two splashWindow.nextStep calls in save: setting the values,
		// then saving.
		return 2;
	}

	@Override
	protected final void save(SplashWindow splashWindow, XrefDbAccess access, Object source)
	throws Exception {
		// 入力値を設定する
		splashWindow.nextStep("値を設定しています。");

		// The casts require a RoleCdDbAccess and a RoleCd, or a ClassCastException is thrown. The
		// local sourceObject shadows the field, so the extension comes from the source argument.
		RoleCdDbAccess xrefDb = (RoleCdDbAccess)access;
		RoleCd sourceObject = (RoleCd)source;

		RoleCdElem target;
		if(editMode) {
			// In editMode the target comes from loadDefaultObjectWithSequenceUp, keyed by the same
			// prefix + '_' used in createEditArea. Otherwise loadDefaultObject fetches the record
			// by its extension for writing.
			target = xrefDb.loadDefaultObjectWithSequenceUp(sourceObject.getExtension(), AccessType.WRITE_EXISTING, true, accessController.authority.prefix + '_');
		} else {
			target = xrefDb.loadDefaultObject(sourceObject.getExtension(), AccessType.WRITE_EXISTING, true);
		}
		XmlObjectAccesser accesser = new XmlObjectAccesser(target, access);

		// Only displayName and comment are set; every other field of target keeps its loaded
		// value.
		accesser.set("/displayName", displayNameText.getText(), AccessType.WRITE_EXISTING, true);
		accesser.set("/comment", commentText.getText(), AccessType.WRITE_EXISTING, true);

		// 保存
		splashWindow.nextStep("保存しています。");
		// A failure in either set throws before commit is reached.
		access.commit();
	}
}

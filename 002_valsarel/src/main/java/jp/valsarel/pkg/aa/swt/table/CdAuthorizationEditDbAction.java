/*
 * Builds an SWT form for viewing and editing one CdAuthorization record and writes the changes
 * back through CdAuthorizationDbAccess. createEditArea opens a transaction if none is open, reads
 * each field from the source object, and lays out the widgets. The "参照" button opens an activity
 * list that reports the chosen ActivityCd back through onDataChanged. save checks the activity,
 * role and validity dates, loads a writable copy of the record, sets the new values and commits.
 * It advances the splash window through three steps, matching getProgressSteps.
 */
package jp.valsarel.pkg.aa.swt.table;

import java.util.Calendar;

import jp.valsarel.base.db.xml.ActivityCdDbAccess;
import jp.valsarel.base.db.xml.CdAuthorizationDbAccess;
import jp.valsarel.base.db.xml.Condition;
import jp.valsarel.base.db.xml.Condition.ConditionMode;
import jp.valsarel.base.db.xml.RoleCdDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccess;
import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.base.db.xml.XrefDbAccess;
import jp.valsarel.base.model.ActivityCd;
import jp.valsarel.base.model.CdAuthorization;
import jp.valsarel.base.model.RoleCdElem;
import jp.valsarel.base.model.Specify;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.DbAccess;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.aa.swt.action.EditDbAction;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbAction;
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
 * 汎用マスタ権限編集のDB操作アクションクラス<br>
 * 権限に対してDB処理を行う。
 */
public class CdAuthorizationEditDbAction extends EditDbAction {

    /**
     * Root path for authorization records, read from the db.cdauth.root resource key; in editMode
     * it is the root used to load the record that fills the form.
     */
    protected static final String cdAuthRoot = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.cdauth.root");

    /**
     * These widgets are created in createEditArea and read in save and onDataChanged, so those
     * methods depend on createEditArea having run first.
     */
    protected Text extensionText;
    protected Text rootText;
    protected Text registerTimeText;
    protected Text updateTimeText;
    protected Text commentText;
    protected Text activityText;
    protected Combo roleCombo;
    protected Combo statusCombo;
    protected Text validStartText;
    protected Text validEndText;

    /**
     * Used by the add button of CdAuthorizationViewDbAction, which passes no source object.
     */
    public CdAuthorizationEditDbAction(final NyxAccessController controller, final ViewDbAction action, final XrefDbAccess db) {
        super(controller, action, db);
    }

    /**
     * Used on double-click in CdAuthorizationViewDbAction, which passes the selected row as
     * sourceObject.
     */
    public CdAuthorizationEditDbAction(final NyxAccessController controller, final ViewDbAction action, final XrefDbAccess db,
        final Specify sourceObject) {
        super(controller, action, db, sourceObject);
    }

    @Override
    protected final String getTitle() {
        // The title is the db default path, a hyphen, then either 新規 or the record's extension;
        // for a path P and extension X this gives "P-新規" in editMode and "P-X" otherwise.
        final StringBuilder title = new StringBuilder(String.valueOf(db.defaultPath)).append('-');
        if (editMode) {
            return title.append("新規").toString();
        }
        // Outside editMode, sourceObject must be a CdAuthorization or this cast fails.
        return title.append(((CdAuthorization)sourceObject).getExtension()).toString();
    }

    @Override
    protected final void createEditArea(final Composite parent) throws Exception {
        // A transaction is begun only when none is open; save later commits on the same db.
        if (!db.isBegan()) {
            db.begin();
        }

        if (editMode) {
            // In editMode, sourceObject is replaced by an object loaded under cdAuthRoot with a
            // prefix of the user id plus an underscore, so a user id of 42 gives the prefix "42_".
            sourceObject = ((CdAuthorizationDbAccess)db).loadPrefixObject(cdAuthRoot,
                new StringBuilder(String.valueOf(controller.authority.userId)).append("_").toString(), false);
        }

        // Every field below is read by path through this accesser, so a path that does not resolve
        // only affects that one field.
        final XmlObjectAccesser accesser = new XmlObjectAccesser(sourceObject, db);

        // 値の変数へ格納
        String extension = "";
        // These defaults stay in place when a read throws: strings stay empty and times stay null.
        // Each read has its own try, so one failed path does not stop the others.
        String root = "";
        Calendar registerTime = null;
        Calendar updateTime = null;
        String comment = "";
        String activityName = "";
        String roleName = "";
        String statusExtension = "";
        Calendar validStart = null;
        Calendar validEnd = null;
        try {
            extension = (String)accesser.get("/extension", AccessType.READ_EXISTING, true);
        } catch (Exception ignore) {
        }
        try {
            root = (String)accesser.get("/root", AccessType.READ_EXISTING, true);
        } catch (Exception ignore) {
        }
        try {
            registerTime = (Calendar)accesser.get("/regstryTime", AccessType.READ_EXISTING, true);
        } catch (Exception ignore) {
        }
        try {
            updateTime = (Calendar)accesser.get("/updateTime", AccessType.READ_EXISTING, true);
        } catch (Exception ignore) {
        }
        try {
            comment = (String)accesser.get("/comment", AccessType.READ_EXISTING, true);
        } catch (Exception ignore) {
        }
        try {
            // Activity and role are held as references; the path goes through loadObject to show
            // the referenced object's display name.
            activityName = (String)accesser.get("/activity/loadObject/displayName", AccessType.READ_EXISTING, true);
        } catch (Exception ignore) {
        }
        try {
            roleName = (String)accesser.get("/role/loadObject/displayName", AccessType.READ_EXISTING, true);
        } catch (Exception ignore) {
        }
        try {
            statusExtension = (String)accesser.get("/status/extension", AccessType.READ_EXISTING, true);
        } catch (Exception ignore) {
        }
        try {
            validStart = (Calendar)accesser.get("/validtimeStart", AccessType.READ_EXISTING, true);
        } catch (Exception ignore) {
        }
        try {
            validEnd = (Calendar)accesser.get("/validtimeEnd", AccessType.READ_EXISTING, true);
        } catch (Exception ignore) {
        }

        // 値を表示する
        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
        // The column spans of each row below add up to eight cells, so a change to one widget's
        // span has to be balanced in the same row.
        NyxSwtUtil.createLabel(parent, "ID", SWT.RIGHT, 1);
        extensionText = NyxSwtUtil.createText(parent, extension, SWT.BORDER, 2);
        // ID, classification and the register and update times are disabled and shown only; save
        // never reads them back.
        extensionText.setEnabled(false);
        NyxSwtUtil.createLabel(parent, "分類", SWT.RIGHT, 1);
        rootText = NyxSwtUtil.createText(parent, root, SWT.BORDER, 2);
        rootText.setEnabled(false);
        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
        NyxSwtUtil.createLabel(parent, "登録日時", SWT.RIGHT, 1);
        registerTimeText = NyxSwtUtil.createText(parent, DbAccess.formatCalendar(registerTime), SWT.BORDER, 2);
        registerTimeText.setEnabled(false);
        NyxSwtUtil.createLabel(parent, "更新日時", SWT.RIGHT, 1);
        updateTimeText = NyxSwtUtil.createText(parent, DbAccess.formatCalendar(updateTime), SWT.BORDER, 2);
        updateTimeText.setEnabled(false);

        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);

        // A failure while building the status combo, activity row or role combo is wrapped in a
        // NyxPkgDbException with code ERROR-PKG-DB-00001, which stops building the form.
        try {
            NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
            NyxSwtUtil.createLabel(parent, "状態", SWT.RIGHT, 1);
            statusCombo = NyxSwtUtil.createStatusCombo(parent, statusExtension, SWT.DROP_DOWN | SWT.READ_ONLY, 2);

            NyxSwtUtil.createLabel(parent, "行為", SWT.RIGHT, 1);
            XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.activity.root");
            // The activity field cannot be typed into; its text changes only through onDataChanged
            // after a choice in the reference view.
            activityText = NyxSwtUtil.createText(parent, activityName, SWT.BORDER, 2);
            activityText.setEnabled(false);
            NyxSwtUtil.createButton(parent, "参照", SWT.CENTER, 1)
                .addSelectionListener(new SelectionListener() {
                    public final void widgetSelected(final SelectionEvent event) {
                        // The activity list works on the activity db from this action's db and is
                        // given this action, so the chosen row comes back through onDataChanged.
                        // Any view already registered for that db is closed before the new one
                        // runs.
                        final ActivityCdDbAccess db = ((CdAuthorizationDbAccess)CdAuthorizationEditDbAction.this.db).getActivityDb();
                        final ActivityViewDbAction activityViewAction =
                            new ActivityViewDbAction(CdAuthorizationEditDbAction.this.controller, db, CdAuthorizationEditDbAction.this);
                        if (ViewDbAction.isRegistered(db)) {
                            ViewDbAction.close(db);
                        }
                        activityViewAction.run();
                    }

                    public final void widgetDefaultSelected(final SelectionEvent event) {
                    }
                });

            NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
            NyxSwtUtil.createLabel(parent, "役割", SWT.RIGHT, 1);
            final String roleRoot = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.role.root");
            // The role combo lists the /displayName values found under the role root and
            // preselects the current role name; save later finds the role again by the selected
            // text.
            roleCombo =
                NyxSwtUtil.createCombo(parent, ((CdAuthorizationDbAccess)db).getRoleDb(), roleRoot, "/displayName", roleName,
                    SWT.DROP_DOWN | SWT.READ_ONLY, 2);
            NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 4);

        } catch (final Exception error) {
            throw new NyxPkgDbException("ERROR-PKG-DB-00001", error);
        }

        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
        NyxSwtUtil.createLabel(parent, "有効期限", SWT.RIGHT, 1);
        // The validity dates are editable as text and are parsed with DbAccess.createCalendar only
        // when saving.
        validStartText = NyxSwtUtil.createText(parent, DbAccess.formatCalendar(validStart), SWT.BORDER, 2);
        NyxSwtUtil.createLabel(parent, "～", SWT.CENTER, 1);
        validEndText = NyxSwtUtil.createText(parent, DbAccess.formatCalendar(validEnd), SWT.BORDER, 2);

        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);

        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
        NyxSwtUtil.createLabel(parent, "コメント", SWT.RIGHT, 1);
        commentText = NyxSwtUtil.createText(parent, comment, SWT.BORDER, 5);

        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);

        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 2);
        final Button saveButton = NyxSwtUtil.createButton(parent, "保存", SWT.CENTER, 2);
        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
        final Button backButton = NyxSwtUtil.createButton(parent, "キャンセル", SWT.CENTER, 2);
        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);

        // Both buttons send their selection events to this action's own listener.
        saveButton.addSelectionListener(this);
        backButton.addSelectionListener(this);
    }

    @Override
    protected final int getProgressSteps() {
        // Three steps, one for each nextStep call in save: checking, setting and saving.
        return 3;
    }

    @Override
    public final void onDataChanged(final Object data) {
        // Only an ActivityCd updates the form; any other object passed in is ignored.
        if (data instanceof ActivityCd) {
            activityText.setText(((ActivityCd)data).getDisplayName());
        }
    }

    @Override
    protected final void save(final SplashWindow splashWindow, final XrefDbAccess db, final Object target) throws Exception {
        // Every check below shows an error and then throws, so save stops before anything is
        // written or committed.
        splashWindow.nextStep("値を確認しています。");

        // 行為のチェックを行う
        final String activityName = activityText.getText();
        // A null or empty activity text goes to the else branch, which reports 行為が選択されていません and
        // throws.
        if (activityName != null && !"".equals(activityName)) {
            // 役割のチェックを行う
            final int roleIndex = roleCombo.getSelectionIndex();
            // A selection index below zero means no role is selected.
            if (roleIndex < 0) {
                NyxSwtUtil.showError(controller.getShell(), "役割が選択されていません。", splashWindow);
                throw new NullPointerException("role is null.");
            }

            // 有効期限のチェックを行う
            Calendar validStartTime;
            Calendar validEndTime;
            // Both dates are parsed in one try, so an unparsable start or end gives the same
            // message.
            try {
                validStartTime = DbAccess.createCalendar(validStartText.getText());
                validEndTime = DbAccess.createCalendar(validEndText.getText());
            } catch (Exception error) {
                NyxSwtUtil.showError(controller.getShell(), "有効期限が不正です。", splashWindow);
                throw new IllegalArgumentException("validTimeStart or validTimeEnd illegalArgument.");
            }
            // Only a start later than the end is rejected; equal start and end dates pass.
            if (validStartTime.after(validEndTime)) {
                NyxSwtUtil.showError(controller.getShell(), "有効期限が開始日より終了日の方が前になっています。", splashWindow);
                throw new IllegalArgumentException("validTimeStart or validTimeEnd illegalArgument.");
            }

            splashWindow.nextStep("値を設定しています。");

            // キャストの変換を行う
            final CdAuthorizationDbAccess cdAuthDb = (CdAuthorizationDbAccess)db;
            final CdAuthorization cdAuth = (CdAuthorization)target;
            final ActivityCdDbAccess activityDb = cdAuthDb.getActivityDb();
            final RoleCdDbAccess roleDb = cdAuthDb.getRoleDb();

            // Any uncommitted changes in the activity and role databases are rolled back before
            // they are searched below.
            activityDb.rollback();
            roleDb.rollback();

            // オブジェクトのロード
            CdAuthorization specify;
            // In editMode the record is loaded with loadObjectWithSequenceUp, using its root,
            // extension, status extension and the user id prefix; otherwise it is loaded by root
            // and extension alone. Both load it for writing.
            if (editMode) {
                specify =
                    cdAuthDb.loadObjectWithSequenceUp(cdAuth.getRoot(), cdAuth.getExtension(), cdAuth.getStatus().getExtension(),
                        AccessType.WRITE_EXISTING, true,
                        new StringBuilder(String.valueOf(controller.authority.userId)).append("_").toString());
            } else {
                specify = cdAuthDb.loadObject(cdAuth.getRoot(), cdAuth.getExtension(), AccessType.WRITE_EXISTING, true);
            }
            final XmlObjectAccesser accesser = new XmlObjectAccesser(specify, db);

            // 行為の変更
            cdAuthDb.setActivity(
                specify,
                (ActivityCd)activityDb.searchObject(XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.activity.root"), "/displayName",
                    new Condition(ConditionMode.PERFECT, activityText.getText()), AccessType.WRITE_EXISTING, true).get(0),
                AccessType.WRITE_EXISTING, true);
            // 役割の変更
            final String roleRoot = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.role.root");
            // The role is looked up the same way, by an exact match on the selected combo text,
            // taking the first result.
            final Condition condition = new Condition(ConditionMode.PERFECT, roleCombo.getItem(roleCombo.getSelectionIndex()));
            cdAuthDb.setRole(specify, (RoleCdElem)cdAuthDb.getRoleDb().searchObject(roleRoot, "/displayName", condition,
                AccessType.WRITE_EXISTING, true).get(0), AccessType.WRITE_EXISTING, true);
            // 状態の変更
            accesser.set("/status/extension", statusCombo.getItem(statusCombo.getSelectionIndex()), AccessType.WRITE_EXISTING, true);
            // コメントの変更
            accesser.set("/comment", this.commentText.getText(), AccessType.WRITE_EXISTING, true);
            // 有効期限の変更
            accesser.set("/validtimeStart", DbAccess.createCalendar(validStartText.getText()), AccessType.WRITE_EXISTING, true);
            accesser.set("/validtimeEnd", DbAccess.createCalendar(validEndText.getText()), AccessType.WRITE_EXISTING, true);

            splashWindow.nextStep("保存しています。");
            // The commit comes after every value has been set, so a failure in any earlier step
            // leaves nothing committed.
            db.commit();
        } else {
            NyxSwtUtil.showError(controller.getShell(), "行為が選択されていません。", splashWindow);
            throw new NullPointerException("activity is null.");
        }
    }
}

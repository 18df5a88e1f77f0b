/*
 * Builds the SWT form for viewing and editing one activity record and writes the form's values
 * back to the database on save. createEditArea reads each field of sourceObject through an
 * XmlObjectAccesser, keeps an empty or null default for any read that throws, and lays the widgets
 * out in a grid padded with blank labels. save reads the same widget fields, so createEditArea
 * must have run first. The editMode flag switches the title to "新規", loads a fresh prefixed object
 * into the form, and makes save load its target with a sequence increment.
 */
package jp.valsarel.pkg.aa.swt.table;

import java.util.Calendar;

import jp.valsarel.base.db.xml.ActivityCdDbAccess;
import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.base.db.xml.XrefDbAccess;
import jp.valsarel.base.model.ActivityCd;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * 行為のデータ編集アクションです。
 */
public class ActivityEditDbAction extends EditDbAction {
    
    /** リソースから読み込むActivityの管理者権限拡張子 */
    protected static final String administratorExtension = Authority.bundle.getString("pkg.aa.db.activity.administrator.extension");

    // 行為に関するフィールド
    /** 行為の識別コード入力フィールド */
    protected Text extensionText;

    /** 行為の分類入力フィールド */
    protected Text rootText;
    
    // 行為に関するフィールド
    /** 行為の表示名入力フィールド */
    protected Text displayNameText;
    /** バージョン入力フィールド */
    protected Text versionText;

    // 行為に関するフィールド
    /** 状態入力フィールド */
    protected Combo statusCombo;
    /** 行為入力フィールド */
    protected Text actionText;
    /** 宛先入力フィールド */
    protected Text targetText;
    /** 有効期限開始日時入力フィールド */
    protected Text validStartText;
    /** 有効期限終了日時入力フィールド */
    protected Text validEndText;
    /** コメント入力フィールド */
    protected Text commentText;
    
    // 登録・更新日時フィールド
    /** 登録日時の表示用フィールド */
    protected Text registerTimeText;
    /** 更新日時の表示用フィールド */
    protected Text updateTimeText;
    
    /**
     * コンストラクタです。
     * @param accessController アクセス管理部
     * @param viewAction 参照ビューアクション
     * @param xrefDb 名前や分類で参照するデータベース
     */
    public ActivityEditDbAction(NyxAccessController accessController, ViewDbAction viewAction, XrefDbAccess xrefDb){
        super(accessController, viewAction, xrefDb);
    }
    /**
     * コンストラクタです。
     * @param accessController アクセス管理部
     * @param viewAction 参照ビューアクション
     * @param xrefDb 名前や分類で参照するデータベース
     * @param specify 識別子情報
     */
    public ActivityEditDbAction(NyxAccessController accessController, ViewDbAction viewAction, XrefDbAccess xrefDb, Specify specify){
        // Passes the chosen record identifier to the superclass; ActivityViewDbAction uses this
        // form when a row is double-clicked.
        super(accessController, viewAction, xrefDb, specify);
    }

    /**
     * 編集画面のタイトルを返します。<br>
     * 編集モードがtrueの場合:<br>
     * 　データベースパス－「新規」<br>
     * 編集モードがtrueでない場合:<br>
     *  データベースパス－行為表示名<br>
     * @return 編集画面のタイトル
     */
    @Override
    protected final String getTitle() {
        // Built first so it can be returned directly in editMode. Otherwise sourceObject is cast
        // to ActivityCd, so it must hold one. For a hypothetical defaultPath of "/db/act" the
        // result is "/db/act-新規" or "/db/act-" followed by the display name.
        String title = db.defaultPath + '-' + "新規";
        if (editMode)
            return title;
        return db.defaultPath + '-' + ((ActivityCd)sourceObject).getDisplayName();
    }
    
    /**
     * 編集画面の表示を行います。
     * @param parent 編集画面のルートとなるコンポジット
     */
    @Override
    protected final void createEditArea(Composite parent) throws Exception {
        // ObjectAccesserの生成
        if (editMode){
            // In editMode the form shows a newly loaded default object, prefixed with the
            // authority name plus "_", instead of whatever sourceObject held.
            sourceObject = ((ActivityCdDbAccess) db).loadDefaultPrefixObject(controller.authority.name + "_", false);
        }

        XmlObjectAccesser accesser = new XmlObjectAccesser(sourceObject, db);
        // sourceObjectからパラメータの取得
        String extValue = ""; // 拡張子の文字列
        String rootValue = ""; // ルートパスの文字列
        String version = ""; // バージョンの文字列
        String nameType = ""; // 表示名の文字列
        String statusType = ""; // 状態の文字列
        String actionType = ""; // 行為の文字列
        String targetType = ""; // 宛先の文字列
        Calendar validStart = null; // 有効期限開始日時
        Calendar validEnd = null; // 有効期限終了日時
        Calendar regTime = null; // 登録日時
        Calendar updTime = null; // 更新日時
        String comment = ""; // コメント
        boolean isAdmin = false; // 管理者権限オブジェクトかどうか

        try {
            extValue = (String) accesser.get("/extension", AccessType.READ_EXISTING, true);
            // Calling equals on the constant means a null extension gives false. A failed read
            // also leaves isAdmin false.
            isAdmin = administratorExtension.equals(extValue);
        } catch (Exception e) {
        }
        try {
            rootValue = (String) accesser.get("/root", AccessType.READ_EXISTING, true);
        } catch (Exception e) {
        }
        try {
            version = (String) accesser.get("/version", AccessType.READ_EXISTING, true);
        } catch (Exception e) {
        }
        try {
            nameType = (String) accesser.get("/displayName", AccessType.READ_EXISTING, true);
        } catch (Exception e) {
        }
        try{
            statusType = (String) accesser.get("/status/extension", AccessType.READ_EXISTING, true);
        } catch (Exception e){
        }
        try{
            actionType = (String) accesser.get("/action", AccessType.READ_EXISTING, true);
            // Only action and target are mapped from null to ""; the other string reads pass a
            // null through unchanged.
            actionType = (actionType == null )?"":actionType;
        } catch (Exception e){
        }
        try{
            targetType = (String) accesser.get("/target", AccessType.READ_EXISTING, true);
            targetType = (targetType == null)?"":targetType;
        } catch (Exception e){
        }
        try{
            validStart = (Calendar) accesser.get("/validtimeStart", AccessType.READ_EXISTING, true);
        } catch (Exception e){
        }
        try{
            validEnd = (Calendar) accesser.get("/validtimeEnd", AccessType.READ_EXISTING, true);
        } catch (Exception e){
        }
        try{
            regTime = (Calendar) accesser.get("/regstryTime", AccessType.READ_EXISTING, true);
        } catch (Exception e){
        }
        try{
            updTime = (Calendar) accesser.get("/updateTime", AccessType.READ_EXISTING, true);
        } catch (Exception e){
        }
        try {
            comment = (String) accesser.get("/comment", AccessType.READ_EXISTING, true);
        } catch (Exception e) {
        }

        // ダミー用要素の配置
        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
        // 拡張子入力フィールドの配置
        NyxSwtUtil.createLabel(parent, "ID", SWT.RIGHT, 1);
        // The ID, category, version and both timestamps are display-only; save never writes them.
        extensionText = NyxSwtUtil.createText(parent, extValue, SWT.BORDER, 2);
        extensionText.setEnabled(false);
        // 分類入力フィールドの配置
        NyxSwtUtil.createLabel(parent, "分類", SWT.RIGHT, 1);
        // ルートパス入力
        rootText = NyxSwtUtil.createText(parent, rootValue, SWT.BORDER, 2);
        rootText.setEnabled(false);
        
        // ダミー用要素の配置
        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
        // 名前入力フィールドの配置
        NyxSwtUtil.createLabel(parent, "名前", SWT.RIGHT, 1);
        displayNameText = NyxSwtUtil.createText(parent, nameType, SWT.BORDER, 2);
        NyxSwtUtil.createLabel(parent, "バージョン", SWT.RIGHT, 1);
        versionText = NyxSwtUtil.createText(parent, version, SWT.BORDER, 2);
        versionText.setEnabled(false);
        
        // ダミー用要素の配置
        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
        
        // Unlike the silent reads above, any failure while creating these widgets is rethrown as
        // NyxPkgDbException with code ERROR-PKG-DB-00001.
        try {
            // ダミー用要素の配置
            NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
            // 状態入力フィールドの配置
            NyxSwtUtil.createLabel(parent, "状態", SWT.RIGHT, 1);
            // READ_ONLY restricts the user to listed items, and save reads the choice back by
            // selection index.
            statusCombo = NyxSwtUtil.createCombo(parent, statusType, SWT.DROP_DOWN | SWT.READ_ONLY, 2);
            statusCombo.setEnabled(!isAdmin);

            // ダミー用要素の配置
            NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 4);
            
            // ダミー用要素の配置
            NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
            // 行為(action)入力フィールドの配置
            NyxSwtUtil.createLabel(parent, "行為", SWT.RIGHT, 1);
            actionText = NyxSwtUtil.createText(parent, actionType, SWT.BORDER, 5);
            actionText.setEnabled(!isAdmin);
            
            // ダミー用要素の配置
            NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
            NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
            // 宛先(target)入力フィールドの配置
            NyxSwtUtil.createLabel(parent, "宛先", SWT.RIGHT, 1);
            targetText = NyxSwtUtil.createText(parent, targetType, SWT.BORDER, 5);
            targetText.setEnabled(!isAdmin);
            
            // ダミー用要素の配置
            NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
        } catch (Exception e){
            throw new NyxPkgDbException("ERROR-PKG-DB-00001", e);
        }

        // ダミー用要素の配置
        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
        // 登録日時・更新日時の表示フィールドの配置
        NyxSwtUtil.createLabel(parent, "登録日時", SWT.RIGHT, 1);
        // formatCalendar receives null here when the timestamp read failed.
        registerTimeText = NyxSwtUtil.createText(parent, DbAccess.formatCalendar(regTime), SWT.BORDER, 2);
        registerTimeText.setEnabled(false);
        
        NyxSwtUtil.createLabel(parent, "更新日時", SWT.RIGHT, 1);
        updateTimeText = NyxSwtUtil.createText(parent, DbAccess.formatCalendar(updTime), SWT.BORDER, 2);
        updateTimeText.setEnabled(false);
        
        // ダミー用要素の配置
        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
        // 有効期限(validStart, validEnd)入力フィールドの配置
        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
        NyxSwtUtil.createLabel(parent, "有効期限", SWT.RIGHT, 1);
        // These texts are editable, and save parses them with DbAccess.createCalendar, so their
        // format must match what that parser accepts.
        validStartText = NyxSwtUtil.createText(parent, DbAccess.formatCalendar(validStart), SWT.BORDER, 2);
        NyxSwtUtil.createLabel(parent, "～", SWT.CENTER, 1);
        validEndText = NyxSwtUtil.createText(parent, DbAccess.formatCalendar(validEnd), SWT.BORDER, 2);
        
        // ダミー用要素の配置
        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);

        // ダミー用要素の配置
        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
        // コメント(comment)入力フィールドの配置
        NyxSwtUtil.createLabel(parent, "コメント", SWT.RIGHT, 1);
        this.commentText = NyxSwtUtil.createText(parent, comment, SWT.BORDER, 5);
        
        // ダミー用要素の配置
        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
        
        // ダミー用要素の配置
        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 2);
        // 保存ボタンの配置
        Button saveButton = NyxSwtUtil.createButton(parent, "保存", SWT.CENTER, 2);
        
        // ダミー用要素の配置
        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
        // キャンセルボタンの配置
        Button cancelButton = NyxSwtUtil.createButton(parent, "キャンセル", SWT.CENTER, 2);
        // ダミー用要素の配置
        NyxSwtUtil.createLabel(parent, "", SWT.RIGHT, 1);
        
        // Both buttons report to this action as its SelectionListener, and the inherited handling
        // tells save from cancel.
        saveButton.addSelectionListener(this);
        cancelButton.addSelectionListener(this);
    }
    
    /**
     * 保存ボタン押下後の保存ボタン内での処理ステップを返します。
     * @return 保存ボタン内での処理ステップ
     */
    @Override
    protected final int getProgressSteps() {
        // Matches the three splash.nextStep calls in save.
        return 3;
    }
    
    /**
     * 行為の入力値から行為に値を設定し、データベースに登録します。
     * @param splash 進捗表示部
     */
    @Override
    protected final void save(SplashWindow splash, XrefDbAccess xrefDb, Object target) throws Exception {
        splash.nextStep("値を確認しています。");

        // An empty action aborts the save. The error is shown through the splash first, then an
        // exception stops the rest of save.
        String action = actionText.getText();
        if(action == null || "".equals(action)){
            NyxSwtUtil.showError(controller.getShell(), "行為が入力されていません。", splash);
            throw new NullPointerException("action is null.");
        }
        // 有効期限の妥当性チェック
        Calendar validTimeStart, validTimeEnd;
        // Both dates are parsed together, so a failure in either gives one shared message.
        try{
            validTimeStart= DbAccess.createCalendar(validStartText.getText());
            validTimeEnd = DbAccess.createCalendar(validEndText.getText());
        } catch(Exception e) {
            NyxSwtUtil.showError(controller.getShell(), "有効期限が不正です。", splash);
            throw new IllegalArgumentException("validTimeStart or validTimeEnd illegalArgument.");
        }
        // after is strict, so equal start and end times are accepted.
        if(validTimeStart.after(validTimeEnd)){
            NyxSwtUtil.showError(controller.getShell(), "有効期限が開始日より終了日の方が前になっています。", splash);
            throw new IllegalArgumentException("validTimeStart or validTimeEnd illegalArgument.");
        }

        splash.nextStep("値を設定しています。");
        ActivityCdDbAccess xrefActivityDb = (ActivityCdDbAccess) xrefDb;
        ActivityCd activityCd = (ActivityCd)target;
        ActivityCd addActivityCd;
        // Both branches load by the target's extension. editMode adds a sequence increment and the
        // authority name plus "_" as prefix.
        if(editMode){
            addActivityCd = xrefActivityDb.loadDefaultObjectWithSequenceUp(activityCd.getExtension(), AccessType.WRITE_EXISTING, true, new StringBuilder(controller.authority.name).append("_").toString());
        } else {
            addActivityCd = xrefActivityDb.loadDefaultObject(activityCd.getExtension(), AccessType.WRITE_EXISTING, true);
        }


        XmlObjectAccesser accesser = new XmlObjectAccesser(addActivityCd, xrefDb);
        accesser.set("/displayName", displayNameText.getText(), AccessType.WRITE_EXISTING, true);
        accesser.set("/action", actionText.getText(), AccessType.WRITE_EXISTING, true);
        accesser.set("/target", targetText.getText(), AccessType.WRITE_EXISTING, true);
        // Requires a selected status; with none selected getSelectionIndex returns -1 and
        // Combo.getItem throws.
        accesser.set("/status/extension", statusCombo.getItem(statusCombo.getSelectionIndex()), AccessType.WRITE_EXISTING, true);
        // The validity fields are parsed again from the same text that was checked above.
        accesser.set("/validtimeStart", DbAccess.createCalendar(validStartText.getText()), AccessType.WRITE_EXISTING, true);
        accesser.set("/validtimeEnd", DbAccess.createCalendar(validEndText.getText()), AccessType.WRITE_EXISTING, true);
        accesser.set("/comment", commentText.getText(), AccessType.WRITE_EXISTING, true);

        splash.nextStep("保存しています。");
        // The set calls above take effect in the database only once this commit runs.
        xrefDb.commit();
    }
}

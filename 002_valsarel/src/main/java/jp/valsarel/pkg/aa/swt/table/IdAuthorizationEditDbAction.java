/*
 * Builds and saves the form for one ID link record, which ties an activity, a person and a place
 * to an ID with a status, a validity period and a comment. createEditArea opens the transaction if
 * needed and reads the current values path by path through an XmlObjectAccesser. It then lays out
 * labels, disabled fields and reference buttons in a grid. Each reference button opens a view
 * action on the related database with this action as owner, and onDataChanged copies the picked
 * item's text into its disabled field. save checks those texts and the validity period, looks each
 * related record up again by exact text match, writes all values and commits, reporting three
 * progress steps.
 */
package jp.valsarel.pkg.aa.swt.table;

import java.util.Calendar;

import jp.valsarel.base.db.xml.ActivityCdDbAccess;
import jp.valsarel.base.db.xml.Condition;
import jp.valsarel.base.db.xml.Condition.ConditionMode;
import jp.valsarel.base.db.xml.IdAuthorizationDbAccess;
import jp.valsarel.base.db.xml.PersonDbAccess;
import jp.valsarel.base.db.xml.PlaceDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccess;
import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.base.db.xml.XrefDbAccess;
import jp.valsarel.base.model.ActivityCd;
import jp.valsarel.base.model.IdAuthorization;
import jp.valsarel.base.model.Person;
import jp.valsarel.base.model.PersonElem;
import jp.valsarel.base.model.Place;
import jp.valsarel.base.model.PlaceElem;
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
 * IDの紐付。
 * <p>実際にIDの紐付を編集するアクションです。</p>
 * 
 */
public class IdAuthorizationEditDbAction extends
		EditDbAction {
	/**
	 * Read from the resource bundle once, when the class loads. The resulting root is passed to
	 * loadPrefixObject when createEditArea takes the editMode path.
	 */
	protected static final String idAuthRoot   = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.idauth.root");

	/**
	 * These widgets are created in createEditArea and read in save and onDataChanged. They are
	 * null until createEditArea has run, so the form must be built before either of those methods
	 * is called.
	 */
	protected Text extensionText;
	protected Text rootText;
	protected Text registerTimeText;
	protected Text updateTimeText;
	protected Text commentText;
	protected Text activityText;
	protected Text personText;
	protected Text placeText;
	protected Combo statusCombo;
	protected Text validStartText;
	protected Text validEndText;


	

	/**
	 * 編集するIDの紐付を指定します。
	 * <p>新規作成</p>
	 */
	public  IdAuthorizationEditDbAction(NyxAccessController controller,
			ViewDbAction parentAction,
			XrefDbAccess dbAccess ) {
		// The Javadoc marks this as the creation form. On the editMode path, createEditArea fills
		// sourceObject itself.
		super(controller ,parentAction ,dbAccess);
	}


	/**
	 * 編集するIDの紐付を指定します。
	 * <p>編集</p>
	 */
	public  IdAuthorizationEditDbAction(NyxAccessController controller,
			ViewDbAction parentAction,
			XrefDbAccess dbAccess ,
			Specify source ) {
		super(controller ,parentAction ,dbAccess ,source);
	}


	@Override
	protected final String getTitle(){
		// When editMode is true, the title is the default path plus "-新規". Otherwise it ends with
		// the source record's extension, so a path X and an extension 123 give "X-123". That
		// branch needs sourceObject to be an IdAuthorization.
		String editTitle = db.defaultPath + '-'+ "新規";
		if (editMode){
			return editTitle;
		} else {
			return db.defaultPath + '-'+ ((IdAuthorization)this.sourceObject).getExtension();
		}

	}

	//---------------------------------------------------//
	// 編集エリア作成。
	//---------------------------------------------------//
	@Override
	protected final void createEditArea( Composite container) throws Exception {

		// A transaction must be open before loadPrefixObject and the reads below. begin is skipped
		// when one is already open, so it is never started twice.
		if (!db.isBegan()){
			db.begin();
		}


		//新規作成の場合、接頭辞付きのオブジェクトをロードする。
		if (editMode){
			// Loads a record under the ID link root, prefixed with the user's authority name plus
			// an underscore. For example, authority "admin" gives the prefix "admin_". This
			// replaces any sourceObject the constructor supplied.
			this.sourceObject = ((IdAuthorizationDbAccess)db).loadPrefixObject(
					idAuthRoot,
					controller.authority.name + "_" ,
					false);
		}

		XmlObjectAccesser accesser = new XmlObjectAccesser(this.sourceObject ,db);
		// Captured so that the anonymous button listeners can pass this action to the view actions
		// they open.
		IdAuthorizationEditDbAction owner = this;

		//表示用の値を用意する。
		String extension=""; //IDのExtensionフィールド。
		String root=""; //IDのRootフィールド。
		Calendar registerTime=null; //登録日時
		Calendar updateTime=null; //更新日時
		String comment=""; //説明
		String activityText=""; //行為
		String personText=""; //人
		String placeText=""; //場所
		String statusExtension=""; //状態
		Calendar validTimeStart =null; //有効期限開始
		Calendar validTimeEnd =null; //有効期限終了

		// Each read sits in its own try block, so a missing or unreadable path leaves only that
		// value at its default (empty text or a null date) and does not abort the form. Paths
		// through loadObject follow the linked record to show its display name or extension.
		try {extension = (String) accesser.get("/extension"         ,AccessType.READ_EXISTING ,true);} catch (Exception e) {}
		try {root      = (String) accesser.get("/root"              ,AccessType.READ_EXISTING ,true);} catch (Exception e) {}
		try {registerTime = (Calendar) accesser.get("/regstryTime"     ,AccessType.READ_EXISTING ,true);} catch (Exception e) {}
		try {updateTime   = (Calendar) accesser.get("/updateTime"      ,AccessType.READ_EXISTING ,true);} catch (Exception e) {}
		try {comment   = (String) accesser.get("/comment"              ,AccessType.READ_EXISTING ,true);} catch (Exception e) {}
		try {activityText   = (String) accesser.get("/activity/loadObject/displayName" ,AccessType.READ_EXISTING ,true);} catch (Exception e) {}
		try {personText   = (String) accesser.get("/person/loadObject/extension" ,AccessType.READ_EXISTING ,true);} catch (Exception e) {}
		try {placeText   = (String) accesser.get("/place/loadObject/extension" ,AccessType.READ_EXISTING ,true);} catch (Exception e) {}
		try {statusExtension   = (String) accesser.get("/status/extension" ,AccessType.READ_EXISTING ,true);} catch (Exception e) {}
		try {validTimeStart   = (Calendar) accesser.get("/validtimeStart" ,AccessType.READ_EXISTING ,true);} catch (Exception e) {}
		try {validTimeEnd   = (Calendar) accesser.get("/validtimeEnd" ,AccessType.READ_EXISTING ,true);} catch (Exception e) {}


		// Blank labels fill cells so that labels, fields and buttons stay in their columns.
		// Dropping a blank or changing a span shifts every widget after it.
		NyxSwtUtil.createLabel( container ,"" ,SWT.RIGHT,  1);
		NyxSwtUtil.createLabel( container ,"ID" ,SWT.RIGHT,  1);
		this.extensionText = NyxSwtUtil.createText(container ,
				extension ,SWT.BORDER ,2 );
		// The ID, the category and both timestamps are shown but disabled. save never reads them
		// back.
		extensionText.setEnabled(false);

		NyxSwtUtil.createLabel( container ,"分類" ,SWT.RIGHT,  1);
		this.rootText = NyxSwtUtil.createText(container ,
				root ,SWT.BORDER ,2 );
		rootText.setEnabled(false);
		
		NyxSwtUtil.createLabel( container ,"" ,SWT.RIGHT,  1);
		NyxSwtUtil.createLabel( container ,"" ,SWT.RIGHT,  1);
		NyxSwtUtil.createLabel( container ,"登録日時" ,SWT.RIGHT,  1);
		this.registerTimeText = NyxSwtUtil.createText(container ,
				DbAccess.formatCalendar(registerTime) ,SWT.BORDER ,2 );
		registerTimeText.setEnabled(false);
		NyxSwtUtil.createLabel( container ,"更新日時" ,SWT.RIGHT,  1);
		this.updateTimeText = NyxSwtUtil.createText(container ,
				DbAccess.formatCalendar(updateTime ),SWT.BORDER ,2 );
		updateTimeText.setEnabled(false);
		NyxSwtUtil.createLabel( container ,"" ,SWT.RIGHT,  1);

		try {
			NyxSwtUtil.createLabel( container ,"",SWT.RIGHT,  1);
			NyxSwtUtil.createLabel( container ,"状態",SWT.RIGHT,  1);
			// The combo preselects the stored status extension. save writes back the text of
			// whichever item is selected.
			statusCombo = NyxSwtUtil.createStatusCombo(container ,statusExtension,SWT.DROP_DOWN|SWT.READ_ONLY ,2);

			NyxSwtUtil.createLabel( container ,"行為" ,SWT.RIGHT,  1);
			this.activityText = NyxSwtUtil.createText(container ,
					activityText ,SWT.BORDER ,2 );
			// The activity, person and place fields are disabled, so their text changes only
			// through onDataChanged after a pick made with the reference button.
			this.activityText.setEnabled(false);
			final Button activityButton = NyxSwtUtil.createButton(container 
					, "参照", SWT.CENTER,  1);
			activityButton.addSelectionListener(new SelectionListener(){

				@Override
				public void widgetDefaultSelected(SelectionEvent arg0) {}

				@Override
				public void widgetSelected(SelectionEvent arg0) {

					ActivityCdDbAccess actDb = ((IdAuthorizationDbAccess)db).getActivityDb();
					ActivityViewDbAction action = new ActivityViewDbAction(controller, actDb,owner);
					// Any view already registered for the activity database is closed before the
					// new one runs. The person and place buttons below follow the same
					// close-then-run order.
					if (ViewDbAction.isRegistered(actDb)){
						ViewDbAction.close(actDb);
					}
					action.run();
				}			

			});
			

			NyxSwtUtil.createLabel( container ,"人" ,SWT.RIGHT,  1);
			String personRoot = Authority.bundle.getString("pkg.aa.db.person.user.root");
			this.personText = NyxSwtUtil.createText(container ,
					personText ,SWT.BORDER ,2 );
			this.personText.setEnabled(false);
			final Button personButton = NyxSwtUtil.createButton(container 
					, "参照", SWT.CENTER,  1);
			personButton.addSelectionListener(new SelectionListener(){

				@Override
				public void widgetDefaultSelected(SelectionEvent arg0) {}

				@Override
				public void widgetSelected(SelectionEvent arg0) {
					PersonDbAccess personDb = ((IdAuthorizationDbAccess)db).getPersonDb();
					PersonViewDbAction action = new PersonViewDbAction (controller ,personDb ,owner);
					if (ViewDbAction.isRegistered(personDb)){
						ViewDbAction.close(personDb);
					}

					action.run();
				}			

			});
			
			NyxSwtUtil.createLabel( container ,"場所" ,SWT.RIGHT,  1);
			String placeRoot = Authority.bundle.getString("pkg.aa.db.place.root");
			this.placeText = NyxSwtUtil.createText(container ,
					placeText ,SWT.BORDER ,2 );
			this.placeText.setEnabled(false);
			final Button placeButton = NyxSwtUtil.createButton(container 
					, "参照", SWT.CENTER,  1);
			placeButton.addSelectionListener(new SelectionListener(){

				@Override
				public void widgetDefaultSelected(SelectionEvent arg0) {}

				@Override
				public void widgetSelected(SelectionEvent arg0) {
					PlaceDbAccess placeDb = ((IdAuthorizationDbAccess)db).getPlaceDb();
					PlaceViewDbAction action = new PlaceViewDbAction (controller  ,placeDb ,owner);
					if (ViewDbAction.isRegistered(placeDb)){
						ViewDbAction.close(placeDb);
					}
					action.run();
				}			

			});
			


		} catch (Exception e) {
			// Any failure while building the status combo or the reference rows is rethrown as
			// NyxPkgDbException with a fixed error code.
			throw new NyxPkgDbException ("ERROR-PKG-DB-00001" ,e);
		}
		
		NyxSwtUtil.createLabel( container ,"",SWT.RIGHT,  1);
		NyxSwtUtil.createLabel( container ,"有効期限",SWT.RIGHT,  1);
		// The validity dates stay editable. save parses them with createCalendar and rejects text
		// that fails to parse or a start later than the end.
		this.validStartText = NyxSwtUtil.createText(container ,
				DbAccess.formatCalendar(validTimeStart) ,SWT.BORDER ,2 );
		NyxSwtUtil.createLabel( container ,"～" ,SWT.CENTER,  1);
		this.validEndText = NyxSwtUtil.createText(container ,
				DbAccess.formatCalendar(validTimeEnd) ,SWT.BORDER ,2 );

		NyxSwtUtil.createLabel( container ,"" ,SWT.RIGHT,  1);

		NyxSwtUtil.createLabel( container ,"" ,SWT.RIGHT,  1);
		NyxSwtUtil.createLabel( container ,"コメント",SWT.RIGHT,  1);
		this.commentText = NyxSwtUtil.createText(container ,
				comment ,SWT.BORDER ,5);

		NyxSwtUtil.createLabel( container ,"" ,SWT.RIGHT,  1);

		NyxSwtUtil.createLabel( container ,"" ,SWT.RIGHT,  2);

		// Both save and cancel register this action itself as their selection listener.
		Button button = NyxSwtUtil.createButton(container 
				, "保存", SWT.CENTER,  2);
		NyxSwtUtil.createLabel( container ,"" ,SWT.RIGHT,  1);

		// キャンセルボタン。
		Button cancelButton = NyxSwtUtil.createButton(container 
				, "キャンセル", SWT.CENTER,  2);
		NyxSwtUtil.createLabel( container ,"" ,SWT.RIGHT,  1);

		//リスナ登録。
		button.addSelectionListener(this);	
		cancelButton.addSelectionListener(this);


	}
	
	

	@Override
	public final void onDataChanged(Object object) {
		// Dispatches on the type of the picked object. An activity shows its display name and a
		// person or place shows its extension, matching the paths used when the form was filled.
		// Any other type is ignored.
		if(object instanceof ActivityCd)
			activityText.setText(((ActivityCd)object).getDisplayName());
		else if(object instanceof Person)
			personText.setText(((Person)object).getExtension());
		else if(object instanceof Place)
			placeText.setText(((Place)object).getExtension());
		
		
		
	}



	/**
	 * Must match the three nextStep calls in save: checking, setting and saving.
	 */
	@Override
	protected final int getProgressSteps() {
		//3ステップ。
		return 3;
	}



	@Override
	protected final void save(SplashWindow splash, XrefDbAccess access
			, Object source) throws Exception {

		// All validation runs before anything is written. Each failure shows a dialog on the
		// splash and throws, so a missing field or a bad period stops the save with nothing
		// changed.
		splash.nextStep("値を確認しています。");
		
		String activityText;
		// An empty activity, person or place text stops the save. The user sees the dialog, and
		// the exception carries only a short message.
		if ((activityText = this.activityText.getText())==null
				|| "".equals(activityText)){
			//行為が選択されていない場合、例外を投げます。
			NyxSwtUtil.showError(controller.getShell() ,"行為が選択されていません。",splash);
			throw new NullPointerException("activity is null.");		
		}

		String personText;
		if ((personText = this.personText.getText())==null
				|| "".equals(personText)){
			//人が選択されていない場合、例外を投げます。
			NyxSwtUtil.showError(controller.getShell() ,"人が選択されていません。",splash);
			throw new NullPointerException("person is null.");		
		}
		
		String placeText;
		if ((placeText = this.placeText.getText())==null
				|| "".equals(placeText)){
			//場所が選択されていない場合、例外を投げます。
			NyxSwtUtil.showError(controller.getShell() ,"場所が選択されていません。",splash);
			throw new NullPointerException("place is null.");		
		}
		
		Calendar validStart;
		Calendar validEnd;
		try {
			// Both dates must parse. Any exception from createCalendar is turned into a single
			// IllegalArgumentException after the error dialog.
			validStart = DbAccess.createCalendar(this.validStartText.getText());
			validEnd = DbAccess.createCalendar(this.validEndText.getText());
		} catch (Exception e) {
			NyxSwtUtil.showError(controller.getShell() ,"有効期限が不正です。" ,splash);
			throw new IllegalArgumentException (
					"validTimeStart or validTimeEnd illegalArgument.");
		}

		// after is strict, so a start equal to the end passes. For example, start and end at the
		// same instant are accepted, while a start one day after the end is rejected.
		if (validStart.after(validEnd)){
			NyxSwtUtil.showError(controller.getShell() ,
					"有効期限が開始日より終了日の方が前になっています。" ,
					splash);
			throw new IllegalArgumentException (
					"validTimeStart or validTimeEnd illegalArgument.");
		}
		
		splash.nextStep("値を設定しています。");

		//ここから実処理
		IdAuthorizationDbAccess idAuthDb = (IdAuthorizationDbAccess)access;
		IdAuthorization idAuth = (IdAuthorization)source;


		ActivityCdDbAccess activityDb = idAuthDb.getActivityDb();
		PersonDbAccess  personDb  = idAuthDb.getPersonDb();
		PlaceDbAccess placeDb = idAuthDb.getPlaceDb();
		// The three related databases are rolled back before they are searched, which discards
		// their pending changes.
		activityDb.rollback();
		personDb.rollback();
		placeDb.rollback();
		IdAuthorization ownAuth = null;
		// On the editMode path, the record is reloaded with loadObjectWithSequenceUp using root,
		// extension, status and the authority prefix. Otherwise the existing record is loaded by
		// root and extension. Both paths load for writing.
		if (editMode){
			ownAuth = idAuthDb.loadObjectWithSequenceUp(idAuth.getRoot() ,
					idAuth.getExtension() ,
					idAuth.getStatus().getExtension(),
					AccessType.WRITE_EXISTING,
					true 
					,controller.authority.name + '_');
		} else {
			ownAuth = idAuthDb.loadObject(idAuth.getRoot() ,
					idAuth.getExtension() ,
					AccessType.WRITE_EXISTING,
					true 
					);
		}

		XmlObjectAccesser accesser = new XmlObjectAccesser(ownAuth,access);

		//値を設定する。
		idAuthDb.setActivity(ownAuth,
				//以下の"db.activity.root"の配下の"/displayName"のフィールドから一致検索で参照表示テキストを検索する。
				(ActivityCd)activityDb.searchObject(XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.activity.root"),"/displayName",
						new Condition(ConditionMode.PERFECT ,this.activityText.getText()),
						AccessType.WRITE_EXISTING,true).get(0),
						AccessType.WRITE_EXISTING,true);

		// Each related record is found by exact match on the shown text, and the first hit is
		// taken. When two records share that text, the first one returned wins. An empty result
		// makes get(0) throw, which ends the save before commit.
		idAuthDb.setPerson(ownAuth,
				//選択したテキストのキーを一致検索し、先頭の1件を設定する。
				(PersonElem)personDb.searchObject(Authority.bundle.getString("pkg.aa.db.person.user.root"),"/extension",
						new Condition(ConditionMode.PERFECT ,this.personText.getText()),
						AccessType.WRITE_EXISTING,true).get(0),
						AccessType.WRITE_EXISTING,true);

		idAuthDb.setPlace(ownAuth,
				(PlaceElem)placeDb.searchObject(Authority.bundle.getString("pkg.aa.db.place.root"),"/extension",
						new Condition(ConditionMode.PERFECT ,this.placeText.getText()),
						AccessType.WRITE_EXISTING,true).get(0),
						AccessType.WRITE_EXISTING,true);
		// Status, comment and validity dates are written through the path accessor. The dates are
		// parsed again from the text fields, which validation has already accepted.
		accesser.set("/status/extension" ,this.statusCombo.getItem(this.statusCombo.getSelectionIndex()) ,AccessType.WRITE_EXISTING,true);
		accesser.set("/comment" ,this.commentText.getText() ,AccessType.WRITE_EXISTING,true);
		accesser.set("/validtimeStart" ,DbAccess.createCalendar(this.validStartText.getText())
				,AccessType.WRITE_EXISTING,true);
		accesser.set("/validtimeEnd" ,DbAccess.createCalendar(this.validEndText.getText())
				,AccessType.WRITE_EXISTING,true);

		splash.nextStep("保存しています。");

		// Commit comes only after every value has been set, so an exception in any earlier step
		// leaves this method's writes uncommitted.
		access.commit();

	}

	



}

/*
 * Imports people from CSV rows into the person store, one row per person, and links each filled
 * activity cell to that person through an IdAuthorization record. configureTable builds a
 * fourteen-column preview table in the same order in which registerRows reads the cells of each
 * row. registerRows writes every row while reporting progress to the splash window. It commits the
 * person store and then the IdAuth store only after the loop, so an exception thrown partway
 * through leaves the method before either commit.
 */
package jp.valsarel.pkg.aa.swt.table;

import jp.valsarel.base.db.xml.ActivityCdDbAccess;
import jp.valsarel.base.db.xml.IdAuthorizationDbAccess;
import jp.valsarel.base.db.xml.PersonDbAccess;
import jp.valsarel.base.db.xml.RoleCdDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccessBuilder.AUTH_TYPE;
import jp.valsarel.base.db.xml.XrefDbAccess;
import jp.valsarel.base.model.ActivityCd;
import jp.valsarel.base.model.IdAuthorization;
import jp.valsarel.base.model.PersonElem;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.DbAccess;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.aa.swt.action.MultiAddDbAction;
import jp.valsarel.pkg.db.Authority;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TableColumn;

public class PersonMultiAddDbAction extends MultiAddDbAction {

	/**
	 * Authority name taken from the controller at construction. registerRows uses it as the second
	 * key of every IdAuthorization it loads.
	 */
	private String authorizationParent;

	public PersonMultiAddDbAction(final NyxAccessController controller,
			final XrefDbAccess linkUnder) {
		super(controller, linkUnder);
		// In a JFace action label, "&P" marks the mnemonic and the text after "@" is the
		// accelerator, Ctrl+Shift+P here.
		setText("人の一括追加(&P)@Ctrl+Shift+P");
		this.authorizationParent = this.controller.authority.name;
	}

	@Override
	public final void run() {
		// The status is set after super.run returns. It tells the user to run once a CSV file is
		// chosen, and that rows with activity cells get rights registered in IdAuth.
		super.run();
		controller
				.setStatus("CSVファイルの選択後「実行」できます。行為の項目があるレコードはIdAuthに権限が登録されます。");
	}

	@Override
	protected final void registerRows(final SplashWindow window,
			final String[][] values) throws Exception {
		// A null values array means no CSV file was chosen. A message is shown and the method
		// returns before the splash window is started, so nothing is written or committed.
		if (null == values) {
			NyxSwtUtil.showMessage(controller.getShell(),
					"CSVファイルが選択されていません。");
			return;
		}
		// Casts the inherited db field. The action must be built over a PersonDbAccess, or this
		// cast throws ClassCastException.
		final PersonDbAccess personDb = (PersonDbAccess) db;
		final RoleCdDbAccess roleDb = personDb.getRoleCdDbAccess();
		// The IdAuth store comes from the authority's ID_AUTH person access, not from personDb.
		// That is why it is committed separately at the end.
		final IdAuthorizationDbAccess idAuthDb = 
			(IdAuthorizationDbAccess) controller.authority
				.getPersonDbAccess(AUTH_TYPE.ID_AUTH).getAuthorizationDbAccess();
		final ActivityCdDbAccess actDb = idAuthDb.getActivityDb();
		// The bundle key "db.idauth.root" and authorizationParent together form the prefix for
		// each IdAuthorization loaded below.
		final String idAuthParent = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.idauth.root");
		// The name path uses type name and use real, and the role path uses type role and use
		// mainpart. These are the same pairs that PersonViewDbAction's 姓/名 and 役割 xpaths filter
		// on.
		final String[] namePath = new String[] {
		personDb.getBuilder().createAttrPathPart("name", "real") };
		final String[] rolePath = new String[] {
		personDb.getBuilder().createAttrPathPart("role", "mainpart") };
		final int size = values.length;
		// The splash window gets one step per row plus one for the commit. For example, 3 rows
		// gives begin(4), messages "( 0 / 3 )", "( 1 / 3 )" and "( 2 / 3 )", then the commit
		// message. The counter is zero-based, so the last message shows size - 1.
		window.begin(size + 1);
		for (int i = 0; i < size; i++) {
			window.nextStep("データベースを更新中。。( " + i + " / " + size + " )");
			final String[] row = values[i];

			// Each row gets its own PersonElem from loadPrefixObject. It uses the same user-root
			// key that PersonTableContentProvider searches under, with the authority name as
			// second key.
			final PersonElem current = 
				personDb.loadPrefixObject(Authority.bundle.getString("pkg.aa.db.person.user.root"), 
						                    controller.authority.name, true);
			// Cells 0 to 3 are written even when they hold an empty string; only a shorter row
			// skips them. A row of just ["Taro"] sets only the first name part, with nothing for
			// the last name, password or subject.
			if (row.length > 0) {
				personDb.addAttrPart(current, namePath, "first", row[0],
						AccessType.WRITE_EXISTING, true);
			}
			if (row.length > 1) {
				personDb.addAttrPart(current, namePath, "last", row[1],
						AccessType.WRITE_EXISTING, true);
			}
			if (row.length > 2) {
				current.setPassword(row[2]);
			}
			if (row.length > 3) {
				current.setSubjectdomainName(row[3]);
			}
			// Date cells 4 and 5 go through DbAccess.createCalendar only when non-empty, so blank
			// cells never reach the parser.
			if (row.length > 4 && !"".equals(row[4])) {
				current.setValidtimeStart(DbAccess
						.createCalendar(row[4]));
			}
			if (row.length > 5 && !"".equals(row[5])) {
				current.setValidtimeEnd(DbAccess
						.createCalendar(row[5]));
			}
			// Cells 6 to 9 are role codes, each looked up with READ_EXISTING and attached at role
			// position first, second, third or fourth. An empty cell leaves that position
			// untouched.
			if (row.length > 6 && !"".equals(row[6])) {
				personDb.addAttrPart(current, rolePath, "first",
						roleDb.loadDefaultObject(row[6], AccessType.READ_EXISTING, true),
						AccessType.WRITE_EXISTING, true);
			}
			if (row.length > 7 && !"".equals(row[7])) {
				personDb.addAttrPart(current, rolePath, "second",
						roleDb.loadDefaultObject(row[7], AccessType.READ_EXISTING, true),
						AccessType.WRITE_EXISTING, true);
			}
			if (row.length > 8 && !"".equals(row[8])) {
				personDb.addAttrPart(current, rolePath, "third",
						roleDb.loadDefaultObject(row[8], AccessType.READ_EXISTING, true),
						AccessType.WRITE_EXISTING, true);
			}
			if (row.length > 9 && !"".equals(row[9])) {
				personDb.addAttrPart(current, rolePath, "fourth",
						roleDb.loadDefaultObject(row[9], AccessType.READ_EXISTING, true),
						AccessType.WRITE_EXISTING, true);
			}
			// Cells 10 to 13 are activity codes. Each non-empty one makes its own loadPrefixObject
			// call and links that IdAuthorization to the activity and to the current person. For
			// example, a row with cells 10 and 12 filled and 11 empty makes two such calls.
			if (row.length > 10 && !"".equals(row[10])) {
				final ActivityCd activityobj = actDb.loadDefaultObject(row[10],
						AccessType.READ_EXISTING, true);
				final IdAuthorization idAuthObj = 
					idAuthDb.loadPrefixObject(idAuthParent, this.authorizationParent, true);
				idAuthDb.setActivity(idAuthObj, activityobj,
						AccessType.WRITE_EXISTING, true);
				idAuthDb.setPerson(idAuthObj, current,
						AccessType.WRITE_EXISTING, true);
			}
			if (row.length > 11 && !"".equals(row[11])) {
				final ActivityCd activityobj = actDb.loadDefaultObject(row[11],
						AccessType.READ_EXISTING, true);
				final IdAuthorization idAuthObj = 
					idAuthDb.loadPrefixObject(idAuthParent, this.authorizationParent, true);
				idAuthDb.setActivity(idAuthObj, activityobj,
						AccessType.WRITE_EXISTING, true);
				idAuthDb.setPerson(idAuthObj, current,
						AccessType.WRITE_EXISTING, true);
			}
			if (row.length > 12 && !"".equals(row[12])) {
				final ActivityCd activityobj = actDb.loadDefaultObject(row[12],
						AccessType.READ_EXISTING, true);
				final IdAuthorization idAuthObj = 
					idAuthDb.loadPrefixObject(idAuthParent, this.authorizationParent, true);
				idAuthDb.setActivity(idAuthObj, activityobj,
						AccessType.WRITE_EXISTING, true);
				idAuthDb.setPerson(idAuthObj, current,
						AccessType.WRITE_EXISTING, true);
			}
			if (row.length > 13 && !"".equals(row[13])) {
				final ActivityCd activityobj = actDb.loadDefaultObject(row[13],
						AccessType.READ_EXISTING, true);
				final IdAuthorization idAuthObj = 
					idAuthDb.loadPrefixObject(idAuthParent, this.authorizationParent, true);
				idAuthDb.setActivity(idAuthObj, activityobj,
						AccessType.WRITE_EXISTING, true);
				idAuthDb.setPerson(idAuthObj, current,
						AccessType.WRITE_EXISTING, true);
			}
		}
		// Commits run after all rows, person store first. The IdAuthorization records point via
		// setPerson at persons created in this same batch.
		window.nextStep("更新をコミット中。。");
		personDb.commit();
		idAuthDb.commit();

	}

	@Override
	protected final void configureTable(final TableViewer table) {
		// The column order mirrors the cell indexes registerRows reads: 0 to 1 the name parts, 2
		// password, 3 certificate name, 4 to 5 validity start and end, 6 to 9 roles, and 10 to 13
		// activities.
		TableColumn columnFirstName = new TableColumn(table.getTable(), SWT.LEFT);
		columnFirstName.setText("名前1");
		columnFirstName.setWidth(50);
		TableColumn columnSei = new TableColumn(table.getTable(), SWT.LEFT);
		columnSei.setText("名前2");
		columnSei.setWidth(50);
		TableColumn columnPassword = new TableColumn(table.getTable(), SWT.LEFT);
		columnPassword.setText("パスワード");
		columnPassword.setWidth(60);
		TableColumn columnSubjectName = new TableColumn(table.getTable(), SWT.LEFT);
		columnSubjectName.setText("証明書名");
		columnSubjectName.setWidth(150);
		final TableColumn columnSt = new TableColumn(table.getTable(), SWT.LEFT);
		columnSt.setText("有効期限(始)");
		columnSt.setWidth(60);
		final TableColumn columnEnd = new TableColumn(table.getTable(), SWT.LEFT);
		columnEnd.setText("有効期限(終)");
		columnEnd.setWidth(60);

		final TableColumn columnRole1 = new TableColumn(table.getTable(), SWT.LEFT);
		columnRole1.setText("役割1");
		columnRole1.setWidth(50);
		
		final TableColumn columnRole2 = new TableColumn(table.getTable(), SWT.LEFT);
		columnRole2.setText("役割2");
		columnRole2.setWidth(50);
		
		final TableColumn columnRole3 = new TableColumn(table.getTable(), SWT.LEFT);
		columnRole3.setText("役割3");
		columnRole3.setWidth(50);
		
		final TableColumn columnRole4 = new TableColumn(table.getTable(), SWT.LEFT);
		columnRole4.setText("役割4");
		columnRole4.setWidth(50);
		
		final TableColumn columnAct1 = new TableColumn(table.getTable(), SWT.LEFT);
		columnAct1.setText("行為1");
		columnAct1.setWidth(50);
		
		final TableColumn columnAct2 = new TableColumn(table.getTable(), SWT.LEFT);
		columnAct2.setText("行為2");
		columnAct2.setWidth(50);
		
		final TableColumn columnAct3 = new TableColumn(table.getTable(), SWT.LEFT);
		columnAct3.setText("行為3");
		columnAct3.setWidth(50);
		
		final TableColumn columnAct4 = new TableColumn(table.getTable(), SWT.LEFT);
		columnAct4.setText("行為4");
		columnAct4.setWidth(50);
	}

}

/*
 * Draws a person's access overview on a draw2d panel, one row after another: the real name, the
 * roles held, activities authorized to the person directly, activities authorized to the person
 * within each role, and activities authorized to each role. Name and roles come from XPath reads
 * through an accessor on the source object. The three activity sections come from searches on db
 * under root paths taken from the resource bundle, matched on the person's extension, the role's
 * extension, or both. The splash window serves as both progress display and search listener. Rows
 * are placed by hand through shared row and column counters.
 */
package jp.valsarel.pkg.aa.swt.action.info;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import jp.valsarel.base.db.xml.Condition;
import jp.valsarel.base.db.xml.XmlBaseDbAccess;
import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.base.db.xml.XrefDbAccess;
import jp.valsarel.base.model.ActivityCd;
import jp.valsarel.base.model.Authorization;
import jp.valsarel.base.model.CdAuthorizationElem;
import jp.valsarel.base.model.IdAuthorizationElem;
import jp.valsarel.base.model.IdCdAuthorizationElem;
import jp.valsarel.base.model.Part;
import jp.valsarel.base.model.RoleCd;
import jp.valsarel.base.model.Specify;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.Panel;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/** 管理者向け情報提供アクション
 */

public class PersonInfoDbAction extends InfoDbAction {
	/** 生成
	 * @param controller
	 * @param sourceObject
	 */
	public PersonInfoDbAction(NyxAccessController controller, XrefDbAccess db, Specify sourceObject) {
		super(controller,db,sourceObject);
	}
	@Override
	protected final String getViewName() { return "PersonView-"+super.getViewName(); }

	@Override
	protected final void buildContents(Composite composite,SplashWindow window) throws Exception {
		Display display = composite.getDisplay();
		Color white = display.getSystemColor(SWT.COLOR_WHITE);
		Color black = display.getSystemColor(SWT.COLOR_BLACK);

		// y starts at 25 and grows by 25 per heading or item row; the i-th item in a row sits at x
		// = 100 + 50 * i, so the third is at 200.
		int visualRow=25, visualColumn=0;

		Panel panelBase = NyxSwtUtil.createCanvasPanel(
				composite,SWT.NONE);
		XmlObjectAccesser accesser = new XmlObjectAccesser(sourceObject,db);
		HashSet roles = new HashSet();
		{
			{
				// Reads the first and last name parts of the attribute whose type is 'name' and
				// use is 'real'; a missing part becomes "", so with only a last name the label
				// starts with a space.
				String partFirst = (String)accesser.get(
						"/attr["
						  +"loadObject/type='name' and "
						+"loadObject/use='real'"
						+"]"
						+ "/loadObject"
						+ "/partElem"
						+ "[position='first']"
						+ "/st"
						,AccessType.READ_EXISTING,true);
				String partLast = (String)accesser.get(
						"/attr["
						  +"loadObject/type='name' and "
						+"loadObject/use='real'"
						+"]"
						+ "/loadObject"
						+ "/partElem"
						+ "[position='last']"
						+ "/st"
						,AccessType.READ_EXISTING,true);
				if ( partFirst == null ) partFirst = "";
				if ( partLast == null ) partLast = "";
				Label label = NyxSwtUtil.addLabel(panelBase,partFirst + " " + partLast,50,visualRow);
				NyxSwtUtil.setColors(label, white);
				NyxSwtUtil.setFont(label, 16, SWT.BOLD);
			}
			visualRow += 25;

			visualColumn=0;
			Label label = NyxSwtUtil.addLabel(panelBase,"保持している役割",100 + 50 * visualColumn,visualRow);
			NyxSwtUtil.setColors(label, white);
			NyxSwtUtil.setFont(label, 14, SWT.BOLD);
			// The part elements of the role attribute with use 'mainpart'; each Part's role load
			// object is cast to RoleCd.
			List listRole = (List)accesser.get(
					  "/attr["
					  +"loadObject/type='role' and "
					  +"loadObject/use='mainpart'"
					+ "]"
					+ "/loadObject"
					+ "/partElem"
					,AccessType.READ_EXISTING,true);
			if ( listRole != null ) {
				int max = listRole.size();
				int i = 0;
				// The progress total is the role count while the message counts from 0, so 3 roles
				// show 0/3, 1/3 and 2/3.
				window.begin(max);
				visualRow += 25;
				for ( Iterator it = listRole.iterator(); it.hasNext(); ) {
					window.nextStep("Roleを抽出しています。（ " + i + " / " + max + " ）");
					Part partRoleElem = (Part)it.next();
					RoleCd role = (RoleCd)partRoleElem.getRole().getLoadObject();
					// The set holds each distinct role once and drives both per-role sections
					// below; HashSet order is unspecified, so those sections may appear in any
					// order.
					roles.add(role);
					visualColumn = i;
					label = NyxSwtUtil.addCursorLabel(
							panelBase,role.getDisplayName(),
							100 + 50 * visualColumn,visualRow);
					NyxSwtUtil.setColors(label, white);
					NyxSwtUtil.setFont(label, 11 , SWT.ITALIC);
					NyxSwtUtil.setBorder(label,black,3);
					i++;
				}
			}
		}
		//////////////////////////////////////////////////
		String extension = sourceObject.getExtension();
		{
			visualRow += 25;
			visualColumn=0;
			Label label = NyxSwtUtil.addLabel(panelBase,"この人が行える行為",100+50 * visualColumn,visualRow);
			NyxSwtUtil.setColors(label, white);
			NyxSwtUtil.setFont(label, 14, SWT.BOLD);
			String xpath = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.idauth.root");
			Condition cond = new Condition(
					Condition.ConditionMode.PERFECT,
					extension);
			// The listener and XPath configuration are set again before each search, since every
			// search below uses its own root.
			db.setSearchListener(window);
			db.reloadXPathConf(xpath);
			// Exact match of the person's extension against the person path in each
			// IdAuthorizationElem; only the activity display names are drawn.
			List list = db.searchObject(
					xpath,
					"/person" +
					"/loadObject" +
					"/extension",
					cond,
					IdAuthorizationElem.class,
					AccessType.READ_EXISTING,
					true);
			// A null list adds no row; an empty list still advances by 25 and leaves a blank row.
			if ( list != null ) {
				visualRow += 25;
				int i = 0;
				for ( Iterator it = list.iterator(); it.hasNext(); ) {
					Authorization authorizationElem = (Authorization)it.next();
					ActivityCd activity = (ActivityCd)authorizationElem.getActivity().getLoadObject();
					visualColumn = i;
					label = NyxSwtUtil.addCursorLabel(
							panelBase,activity.getDisplayName(),
							100 + 50 * visualColumn,visualRow);
					NyxSwtUtil.setColors(label, white);
					NyxSwtUtil.setFont(label, 11, SWT.ITALIC);
					NyxSwtUtil.setBorder(label,black,3);
					i++;
				}
			}
		}
		//////////////////////////////////////////////////
		for ( Iterator itRole = roles.iterator(); itRole.hasNext();  ) {
			visualRow += 25;
			visualColumn=0;
			RoleCd role = (RoleCd)itRole.next();
			Label label = NyxSwtUtil.addLabel(panelBase,"この人が役割("
					+role.getDisplayName()
					+")で行える行為",100+50 * visualColumn,visualRow);
			NyxSwtUtil.setColors(label, white);
			NyxSwtUtil.setFont(label, 14, SWT.BOLD);
			String xpath = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.idcdauth.root");
			// Both conditions go in one map keyed by path, one for the person extension and one
			// for the role extension; the TreeMap keeps them ordered by path string.
			TreeMap treeConds = new TreeMap();
			treeConds.put(
					"/person" +
					"/loadObject" +
					"/extension",
					new Condition(
							Condition.ConditionMode.PERFECT,
							extension
					)
			);
			treeConds.put(
					"/role" +
					"/loadObject" +
					"/extension",
					new Condition(
							Condition.ConditionMode.PERFECT,
							role.getExtension()
					)
			);
			db.setSearchListener(window);
			db.reloadXPathConf(xpath);
			List list = db.searchObject(
					xpath,
					treeConds,
					IdCdAuthorizationElem.class,
					AccessType.READ_EXISTING,
					true);
			// Same layout as the direct activities: one row of labels, each 50 further right.
			if ( list != null ) {
				visualRow += 25;
				int i = 0;
				for ( Iterator it = list.iterator(); it.hasNext(); ) {
					Authorization authorizationElem = (Authorization)it.next();
					ActivityCd activity = (ActivityCd)authorizationElem.getActivity().getLoadObject();
					visualColumn = i;
					label = NyxSwtUtil.addCursorLabel(
							panelBase,activity.getDisplayName(),
							100 + 50 * visualColumn,visualRow);
					NyxSwtUtil.setColors(label, white);
					NyxSwtUtil.setFont(label, 11, SWT.ITALIC);
					NyxSwtUtil.setBorder(label,black,3);
					i++;
				}
			}
		}
		//////////////////////////////////////////////////
		for ( Iterator itRole = roles.iterator(); itRole.hasNext();  ) {
			visualRow += 25;
			visualColumn=0;
			RoleCd role = (RoleCd)itRole.next();
			Label label = NyxSwtUtil.addLabel(panelBase,"役割("
					+role.getDisplayName()
					+")が行える行為",100+50 * visualColumn,visualRow);
			NyxSwtUtil.setColors(label, white);
			NyxSwtUtil.setFont(label, 14, SWT.BOLD);
			// This section matches the role extension alone, so it lists the role's activities
			// whoever holds it.
			String xpath = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.cdauth.root");
			TreeMap treeConds = new TreeMap();
			treeConds.put(
					"/role" +
					"/loadObject" +
					"/extension",
					new Condition(
							Condition.ConditionMode.PERFECT,
							role.getExtension()
					)
			);
			db.setSearchListener(window);
			db.reloadXPathConf(xpath);
			List list = db.searchObject(
					xpath,
					treeConds,
					CdAuthorizationElem.class,
					AccessType.READ_EXISTING,
					true);
			// A role with many activities runs right along one row; x grows by 50 with no wrap.
			if ( list != null ) {
				visualRow += 25;
				int i = 0;
				for ( Iterator it = list.iterator(); it.hasNext(); ) {
					Authorization authorizationElem = (Authorization)it.next();
					ActivityCd activity = (ActivityCd)authorizationElem.getActivity().getLoadObject();
					visualColumn = i;
					label = NyxSwtUtil.addCursorLabel(
							panelBase,activity.getDisplayName(),
							100 + 50 * visualColumn,visualRow);
					NyxSwtUtil.setColors(label, white);
					NyxSwtUtil.setFont(label, 11, SWT.ITALIC);
					NyxSwtUtil.setBorder(label,black,3);
					i++;
				}
			}
		}
	}
}

/*
 * Supplies the rows of the ID link table one page at a time. getElements takes the
 * IdAuthorizationDbAccess given as input and shows a splash window while it searches. It uses the
 * inherited condition, offset and pageSize to fetch one page, and it sets totalCount for paging.
 */
package jp.valsarel.pkg.aa.swt.table;

import java.util.List;

import jp.valsarel.base.db.xml.Condition;
import jp.valsarel.base.db.xml.Condition.ConditionMode;
import jp.valsarel.base.db.xml.IdAuthorizationDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccess;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbAction;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbContentProvider;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.jface.viewers.TableViewer;

/**
 * IDの紐付テーブル用のContentProviderです。
 */
public class IdAuthorizationTableContentProvider extends
		ViewDbContentProvider {
	private final static String idAuthRootKey   = XmlBaseDbAccess.RESOURCE_BUNDLE.getString("db.idauth.root");

	public IdAuthorizationTableContentProvider (NyxAccessController controller,
			TableViewer viewer, ViewDbAction action){
		super(controller ,viewer ,action);
	}

	/**
	 * Shows one page (offset, pageSize) of ID links and sets totalCount for paging; returns no rows
	 * after showing an error.
	 */
	@Override
	public final Object[] getElements(Object child) {
		//画面表示用データ
		this.dbAccess = (IdAuthorizationDbAccess)child;

		//解析中ウィンドウ表示
		SplashWindow splashWindow = new SplashWindow(accessController.getShell());
		// The splash window is registered as the search listener for the searches below.
		dbAccess.setSearchListener(splashWindow);

		//IDAuthorization
		List viewList = null;

		//DB接続・
		try {
			ensureConnected();

			//データ一覧再表示。

			if (this.condition == null){
				this.condition = new Condition();
			}
			// In ALL mode the search field is "/extension". In any other mode, the action's title
			// is passed as the field path, both for the page search and for the count.
			ConditionMode mode = condition.getMode();
			viewList = ((IdAuthorizationDbAccess)dbAccess).searchObject(
					idAuthRootKey ,
					mode ==  ConditionMode.ALL ? "/extension" : action.getTitle(),
					condition ,
					AccessType.READ_EXISTING ,
					true ,offset ,pageSize);

			totalCount = dbAccess.searchViewCount(
					idAuthRootKey,
					mode ==  ConditionMode.ALL ? "/extension" : action.getTitle(), 
					condition);

			// The splash is disposed here only on success. On failure it is passed to showError
			// instead.
			splashWindow.dispose();

			return viewList.toArray();



		} catch (Exception e) {
			NyxSwtUtil.showError(accessController.getShell() , "画面を開くのに一部失敗しました。",
					splashWindow ,e);
		}
		// After an error, the table gets an empty array rather than null.
		return new Object[0];
	}


}

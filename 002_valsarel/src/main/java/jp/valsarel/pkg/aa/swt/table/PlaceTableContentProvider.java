/*
 * Supplies the rows of a TableViewer with place records, one page at a time. getElements takes the
 * viewer input as a PlaceDbAccess and runs the search with the current condition, offset and page
 * size, showing a splash window while it runs. It also stores the total match count for paging.
 */
package jp.valsarel.pkg.aa.swt.table;

import java.util.List;

import jp.valsarel.base.db.xml.Condition;
import jp.valsarel.base.db.xml.Condition.ConditionMode;
import jp.valsarel.base.db.xml.PlaceDbAccess;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbAction;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbContentProvider;
import jp.valsarel.pkg.db.Authority;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.jface.viewers.TableViewer;

/**
 * SWTのテーブルのContentProviderを設定する。
 * 
 */
public class PlaceTableContentProvider extends ViewDbContentProvider {
	
	/** 担当者視点 */
	private static final String PLACE_ROOT = Authority.bundle
			.getString("pkg.aa.db.place.root");


	/**
	 * DBアクセスを持ってテーブルのContentProviderのコンストラクタ
	 * 
	 * @param controller コントローラ
	 * @param viewer ContentProviderを保持するビューワ
	 * @param action 選択されたアクション。DBアクセスの情報を持つ。
	 */
	public PlaceTableContentProvider(
			final NyxAccessController controller, final TableViewer viewer, final ViewDbAction action)
	{
		super(controller, viewer, action);
	}


	@Override
	public final Object[] getElements(final Object inputElement) {
		this.dbAccess = (PlaceDbAccess)inputElement;

		SplashWindow splash = new SplashWindow(this.accessController.getShell());
		this.dbAccess.setSearchListener(splash);

		final List result;
		try {
			ensureConnected();

			// A missing condition is replaced by a default Condition before its mode is read.
			if(this.condition == null) this.condition = new Condition();
			ConditionMode isAll = this.condition.getMode();

			// In ALL mode the search is keyed on /extension; otherwise the action's title is used
			// as the key path. The count query uses the same choice.
			result = ((PlaceDbAccess)this.dbAccess).searchObject(PLACE_ROOT,
					isAll == ConditionMode.ALL ? "/extension" : this.action.getTitle(),
							this.condition, AccessType.READ_EXISTING, true,
							this.offset, this.pageSize);
			this.totalCount = this.dbAccess.searchViewCount(
					PLACE_ROOT, isAll == ConditionMode.ALL ? "/extension" : this.action.getTitle(),
					this.condition);

			splash.dispose();
			return result.toArray();
		} catch(Exception ex) {
			NyxSwtUtil.showSplashException(this.accessController.getShell(),
					"画面を開くのに一部失敗しました。", splash, ex);
			return new Object[0];
		}
	}
}

/*
 * Turns each ID link record into the text of the table's four columns. getColumnText maps columns
 * 0 to 3 onto paths looked up by label in IdAuthorizationViewDbAction.labelPaths and reads them
 * through an ObjectAccesser.
 */
package jp.valsarel.pkg.aa.swt.table;

import jp.valsarel.base.db.ObjectAccesser;
import jp.valsarel.base.model.IdAuthorization;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.aa.swt.DbaTableLabelProvider;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.swt.NyxSwtUtil;

/**
 * IDの紐付テーブル用のラベルプロバイダクラスです。
 *   
 */
public class IdAuthorizationTableLabelProvider 
extends DbaTableLabelProvider {

	public IdAuthorizationTableLabelProvider(NyxAccessController controller){
		super(controller);
	}
	
	@Override
	public final  String getColumnText(Object element, int columnIndex) {
		IdAuthorization idAuth = (IdAuthorization) element;
		ObjectAccesser accesser = new ObjectAccesser(idAuth);
		
		try {
			switch (columnIndex){
			case 0:
				// In order, columns 0 to 3 are last name, first name, place and activity. Each is
				// keyed by its Japanese label in labelPaths, so these keys must match that map.
				String lastNamePath = (String)IdAuthorizationViewDbAction.labelPaths.get("人(姓)");
				return (String)accesser.get(lastNamePath,AccessType.READ_EXISTING ,true);
			case 1:
				String firstNamePath = (String)IdAuthorizationViewDbAction.labelPaths.get("人(名)");
				return (String)accesser.get(firstNamePath,AccessType.READ_EXISTING ,true);
			case 2:
				String pathC = (String)IdAuthorizationViewDbAction.labelPaths.get("場所");
				return (String)accesser.get(pathC,AccessType.READ_EXISTING ,true);
			case 3:
				String pathD = (String)IdAuthorizationViewDbAction.labelPaths.get("行為");
				return (String)accesser.get(pathD,AccessType.READ_EXISTING ,true);
			default:
				//nothing to do.
			}
		
		} catch (Exception e) {
			// A failed read shows an error dialog for that cell and then falls through to the
			// placeholder text.
			NyxSwtUtil.showError(accessController.getShell() , "画面を開くのに一部失敗しました。"
					,e);
		}		
		
		// Returned for any column index outside 0 to 3 and after a failed read.
		return "??????????";
	}
}

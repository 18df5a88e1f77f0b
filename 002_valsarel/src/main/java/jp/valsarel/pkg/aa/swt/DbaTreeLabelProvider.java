package jp.valsarel.pkg.aa.swt;

import jp.valsarel.base.db.xml.XrefDbAccess;
import jp.valsarel.pkg.db.Authority;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * データベースエクスプローラの表示名です。The authority shows its name and each database its
 * default path (PersonalDB, PlaceDB, ...).
 */
public class DbaTreeLabelProvider extends LabelProvider {
	
	@Override
	public String getText(Object element) {
		if (element instanceof Authority) {
			return ((Authority) element).name;
		}
		return ((XrefDbAccess) element).defaultPath;
	}
	
}

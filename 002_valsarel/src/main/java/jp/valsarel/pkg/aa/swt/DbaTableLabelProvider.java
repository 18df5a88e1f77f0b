package jp.valsarel.pkg.aa.swt;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * テーブル用ラベルプロバイダの基底クラスです。Cells have text only.
 */
public abstract class DbaTableLabelProvider extends LabelProvider implements ITableLabelProvider {
	
	/**
	 * Subclasses show their read errors on this controller's shell.
	 */
	protected NyxAccessController accessController;
	
	public DbaTableLabelProvider(NyxAccessController accessController) {
		this.accessController = accessController;
	}
	
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
	
}

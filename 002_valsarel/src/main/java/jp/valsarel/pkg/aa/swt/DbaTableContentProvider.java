package jp.valsarel.pkg.aa.swt;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.xml.Condition;
import jp.valsarel.base.db.xml.XrefDbAccess;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * 検索結果を1ページずつ提供するテーブル用コンテントプロバイダの基底クラスです。
 * Subclasses fetch the rows offset to offset+pageSize of condition in getElements and set
 * totalCount, which the paging buttons of ViewDbAction read.
 */
public abstract class DbaTableContentProvider implements IStructuredContentProvider {
	
	protected NyxAccessController accessController;
	
	/**
	 * The input of the viewer, assigned by the subclass in getElements.
	 */
	protected XrefDbAccess dbAccess;
	
	/**
	 * null means ALL; subclasses then put a new Condition here.
	 */
	protected Condition condition;
	
	protected int offset = 0;
	
	/**
	 * 20 matches the default of the page size combo in ViewDbAction.
	 */
	protected int pageSize = 20;
	
	protected int totalCount;
	
	private TableViewer viewer;
	
	public DbaTableContentProvider(NyxAccessController accessController, TableViewer viewer) {
		this.accessController = accessController;
		this.viewer = viewer;
	}
	
	protected void ensureConnected() throws NyxBaseDbException {
		if (!dbAccess.isConnected()) {
			dbAccess.connect();
		}
	}
	
	/**
	 * Starts a new search from the first page. The refresh runs getElements at once, so hasMore
	 * is up to date when this returns.
	 */
	public void setCondition(Condition condition, String pageSize) {
		this.condition = condition;
		this.pageSize = Integer.parseInt(pageSize);
		offset = 0;
		viewer.refresh();
	}
	
	public void setRange(String offset, String pageSize) {
		this.offset = Integer.parseInt(offset);
		this.pageSize = Integer.parseInt(pageSize);
		viewer.refresh();
	}
	
	public void nextPage() {
		offset += pageSize;
		viewer.refresh();
	}
	
	/**
	 * After a page size change the offset need not be a multiple of it, so it stops at 0.
	 */
	public void previousPage() {
		offset = Math.max(0, offset - pageSize);
		viewer.refresh();
	}
	
	public boolean hasMore() {
		return offset + pageSize < totalCount;
	}
	
	public boolean hasPrevious() {
		return offset > 0;
	}
	
	public void dispose() {
	}
	
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		offset = 0;
	}
	
}

package jp.valsarel.pkg.aa.swt;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.xml.IdCdAuthorizationDbAccess;
import jp.valsarel.base.db.xml.PersonDbAccess;
import jp.valsarel.base.db.xml.XmlBaseDbAccessBuilder.AUTH_TYPE;
import jp.valsarel.pkg.db.AttributeAuthority;
import jp.valsarel.pkg.swt.NyxSwtUtil;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * データベースエクスプローラの内容です。The root is the opened AttributeAuthority, and its
 * children are the seven databases that have a list view.
 */
public class DbaTreeContentProvider implements ITreeContentProvider {
	
	protected NyxAccessController accessController;
	
	public DbaTreeContentProvider(NyxAccessController accessController) {
		this.accessController = accessController;
	}
	
	/**
	 * JFace does not ask for the elements of a null input (no database open yet).
	 */
	public Object[] getElements(Object inputElement) {
		return new Object[] { inputElement };
	}
	
	/**
	 * The accessors come from the authority's cached person accessors, the same instances that
	 * NyxAccessController.addDbActions uses, because the open views are registered per instance.
	 */
	public Object[] getChildren(Object parentElement) {
		if (!(parentElement instanceof AttributeAuthority)) {
			return new Object[0];
		}
		AttributeAuthority authority = (AttributeAuthority) parentElement;
		try {
			PersonDbAccess person = authority.getPersonDbAccess(AUTH_TYPE.IDCD_AUTH);
			IdCdAuthorizationDbAccess idcd = (IdCdAuthorizationDbAccess) person.getAuthorizationDbAccess();
			return new Object[] {
					person, idcd.getPlaceDb(), idcd.getRoleDb(), idcd.getActivityDb(),
					authority.getPersonDbAccess(AUTH_TYPE.ID_AUTH).getAuthorizationDbAccess(),
					authority.getPersonDbAccess(AUTH_TYPE.CD_AUTH).getAuthorizationDbAccess(),
					idcd };
		} catch (NyxBaseDbException e) {
			NyxSwtUtil.showError(accessController.getShell(), "データベースを開くのに失敗しました。", e);
			return new Object[0];
		}
	}
	
	public Object getParent(Object element) {
		return null;
	}
	
	public boolean hasChildren(Object element) {
		return element instanceof AttributeAuthority;
	}
	
	public void dispose() {
	}
	
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
	
}

/*
 * Base for tabs that show information about one Specify object. A static map shared by every
 * instance records which objects have a tab open. run registers the object, builds a white
 * one-column composite, asks the subclass to fill it through buildContents with a splash window,
 * then opens the tab under getViewName. A failed build or a closed tab removes the entry, so the
 * object can be opened again.
 */
package jp.valsarel.pkg.aa.swt.action.info;

import java.util.HashMap;

import jp.valsarel.base.db.xml.XrefDbAccess;
import jp.valsarel.base.model.Specify;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.aa.swt.action.AaAbstractAction;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/** 管理者向け情報提供アクション
 */

public abstract class InfoDbAction extends AaAbstractAction {

	/**
	 * Shared by all subclasses; lookups depend on Specify's equals and hashCode.
	 */
	private static HashMap openActions = new HashMap();
	public static boolean isOpen(Specify sourceObject) {
		if ( openActions.containsKey(sourceObject) ) return true;
		return false;
	}

	/** アクションの対象Object
	 */
	protected Specify sourceObject;
	protected XrefDbAccess db;

	/** 生成
	 * @param controller
	 * @param db
	 * @param sourceObject
	 */
	public InfoDbAction(
			  NyxAccessController controller
			, XrefDbAccess db
			, Specify sourceObject ) {
		super(controller);
		// Both are required because run and buildContents use them without checks.
		if ( db == null ) throw new NullPointerException("db=null.");
		if ( sourceObject == null ) throw new NullPointerException("sourceObject=null.");
		this.db = db;
		this.sourceObject = sourceObject;
	}

	protected String getViewName() { return sourceObject.getExtension(); }

	/* (非 Javadoc)
	 * @see org.eclipse.swt.events.DisposeListener#widgetDisposed(org.eclipse.swt.events.DisposeEvent)
	 */
	@Override
	public final void widgetDisposed(DisposeEvent e) {
		super.widgetDisposed(e);
		// Frees the entry so a later run can open a fresh tab for the same object.
		openActions.remove(sourceObject);

	}

	/* (非 Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public final void run() {
		// A second action for an object already shown returns without building another tab.
		if ( isOpen(sourceObject) ) {
			setActive(false);
			return;
		} else {
			openActions.put(sourceObject,this);
		}
		//	00 事前確認
		//	01	既に開かれていれば何もしない
		if ( tabItem != null && ! tabItem.isDisposed() ) { setActive(false); return; }
		// ------- 事前確認終わり ここから開く

		CTabFolder tabFolder = controller.getTabFolder();
		Composite composite = NyxSwtUtil.createComposite(tabFolder);
		composite.setBackground(controller.getShell().getDisplay().getSystemColor(SWT.COLOR_WHITE));
		{
			GridLayout layoutGrid = (GridLayout)composite.getLayout();
			layoutGrid.numColumns=1;
		}
		{	SplashWindow window = new SplashWindow(controller.getShell());
			try {
				buildContents(composite,window);
				window.dispose();
			} catch (Exception e) {
				// Undoes the registration and drops the half-built composite so a retry can start
				// clean.
				openActions.remove(sourceObject);
				composite.dispose();
				NyxSwtUtil.showError(
						  controller.getShell()
						, "画面を開くのに失敗しました。"
						, window
						, e );
				return;
			}
		}
		openTab(composite,this.getViewName(),false);
		return;
	}

	/**
	 * Subclasses fill the composite and may report progress on window; any exception sends run
	 * down the failure path.
	 */
	protected abstract void buildContents(
			  Composite composite
			, SplashWindow window
	) throws Exception ;
}

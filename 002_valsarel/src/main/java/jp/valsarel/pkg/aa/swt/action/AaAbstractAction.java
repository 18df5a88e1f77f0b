/*
 * Base for actions in this package: it stores the controller under two field names and returns it
 * as the application the base action works against.
 */
package jp.valsarel.pkg.aa.swt.action;

import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.swt.Application;
import jp.valsarel.pkg.swt.action.AbstractAction;

public abstract class AaAbstractAction extends AbstractAction {
	
	protected NyxAccessController controller;
	
	/**
	 * The same controller, under the name some subclasses use.
	 */
	protected NyxAccessController accessController;
	
	protected AaAbstractAction(NyxAccessController controller) {
		this.controller = controller;
		this.accessController = controller;
	}
	
	@Override
	protected final Application getApplication() {
		return controller;
	}
	
}

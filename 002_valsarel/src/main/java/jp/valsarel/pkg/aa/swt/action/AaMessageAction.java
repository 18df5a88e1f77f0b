/*
 * Menu entry that only shows text, bound to the controller so the base message action can reach
 * the application.
 */
package jp.valsarel.pkg.aa.swt.action;

import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.swt.Application;
import jp.valsarel.pkg.swt.action.MessageAction;

public class AaMessageAction extends MessageAction {
	
	protected NyxAccessController controller;
	
	public AaMessageAction(NyxAccessController c, String text, boolean isLink) {
		super(text, isLink);
		controller = c;
	}
	
	@Override
	protected final Application getApplication() {
		return controller;
	}
	
}

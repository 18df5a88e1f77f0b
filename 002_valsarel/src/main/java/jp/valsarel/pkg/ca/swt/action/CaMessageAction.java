/*
 * Binds the inherited message action to a NyxTrustAnchor so getApplication returns it; the window
 * uses one as its Tools placeholder.
 */
package jp.valsarel.pkg.ca.swt.action;

import jp.valsarel.pkg.ca.swt.NyxTrustAnchor;
import jp.valsarel.pkg.swt.Application;
import jp.valsarel.pkg.swt.action.MessageAction;

public class CaMessageAction extends MessageAction {

	protected NyxTrustAnchor trustAnchor;

	public CaMessageAction(NyxTrustAnchor trustAnchor, String text, boolean shellOfOwner) {
		super(text, shellOfOwner);
		this.trustAnchor = trustAnchor;
	}

	@Override
	protected final Application getApplication() {
		return trustAnchor;
	}
}

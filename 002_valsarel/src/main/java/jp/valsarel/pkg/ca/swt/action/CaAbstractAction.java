/*
 * Base for CA actions that need the NyxTrustAnchor window. It also holds a shared policy check for
 * certificate input fields. validatePolicy reads the policy, default and maximum-length entries
 * from an XmlObjectAccesser and returns the first violation message, or null.
 */
package jp.valsarel.pkg.ca.swt.action;

import java.math.BigInteger;

import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.NyxDbException;
import jp.valsarel.pkg.ca.swt.NyxTrustAnchor;
import jp.valsarel.pkg.swt.Application;
import jp.valsarel.pkg.swt.action.AbstractAction;

public abstract class CaAbstractAction extends AbstractAction {

	protected NyxTrustAnchor trustAnchor;

	protected CaAbstractAction(NyxTrustAnchor trustAnchor) {
		super();
		this.trustAnchor = trustAnchor;
	}

	@Override
	protected final Application getApplication() {
		return trustAnchor;
	}

	/**
	 * <p>
	 * 証明書生成ポリシーをチェックします。
	 * </p>
	 * <br>
	 * 
	 * @param ca
	 *            チェック対象のCA。
	 * @param poricyName
	 *            ポリシー名。
	 * @param defaultName
	 *            デフォルト値名。
	 * @param maxLength
	 *            最大文字数名。
	 * @param inputValue
	 *            現在の入力値。
	 * @param targetName
	 *            ユーザに提示する項目名。
	 * @return 問題がなければnull。
	 * @throws NyxDbException 
	 */
	protected static String validatePolicy(XmlObjectAccesser ca, String poricyName, String defaultName, String maxLength, String inputValue, String targetName)
			throws NyxDbException {
		// Policies other than match and supplied, including null, add no presence check; only the
		// length limit applies.
		String policy = (String) ca.get(poricyName, AccessType.READ_EXISTING, true);
		if ("match".equals(policy)) {
			String defaultValue = (String) ca.get(defaultName, AccessType.READ_EXISTING, true);
			// A null input fails a match policy, even when no default is stored.
			if (inputValue == null || !inputValue.equals(defaultValue)) {
				return targetName + "が証明書発行ポリシー違反です。\n" + "（デフォルト値と一致しません）";
			}
		} else if ("supplied".equals(policy)) {
			if (inputValue == null || "".equals(inputValue)) {
				return targetName + "が証明書発行ポリシー違反です。\n" + "（入力されていません）";
			}
		}

		// 最大文字数。
		BigInteger maxLenBi = (BigInteger) ca.get(maxLength, AccessType.READ_EXISTING, true);
		// Skipped when no limit is stored. With limit 2, input JPN gives 2.compareTo(3) < 0, a
		// violation, while JP passes.
		if (maxLenBi != null && inputValue != null && maxLenBi.compareTo(BigInteger.valueOf(inputValue.length())) < 0) {
			return targetName + "が証明書発行ポリシー違反です。\n" + "（入力値が最大文字数を超過しています。）";
		}

		return null;
	}
}

package jp.valsarel.pkg.ca.swt;

import java.io.File;
import java.util.ResourceBundle;

import jp.valsarel.pkg.ca.swt.action.CaAbstractAction;
import jp.valsarel.pkg.ca.swt.action.ica.AbstractICA;

import junit.framework.TestCase;

/**
 * The Tools menu (openAuthority) and the administration tree's menu are built from the bundles
 * alone. Classes are loaded without initializing them, so no licence check and no window run.
 */
public class NyxTrustAnchorTest extends TestCase {

	public void testActionBundles() throws Exception {
		ClassLoader loader = getClass().getClassLoader();
		ResourceBundle bundle = ResourceBundle.getBundle("jp.valsarel.pkg.ca.swt.default");
		int count = Integer.parseInt(bundle.getString("pkg.ca.swt.action.count"));
		assertEquals(8, count);
		for (int i = 0; i < count; i++) {
			Class<?> action = Class.forName(bundle.getString("pkg.ca.swt.action.clazz." + i), false, loader);
			assertTrue(CaAbstractAction.class.isAssignableFrom(action));
			action.getConstructor(NyxTrustAnchor.class);
			// Image paths are relative to the start folder, the repository root.
			assertTrue(new File("..", bundle.getString("pkg.ca.swt.action.img." + i)).isFile());
		}
		ResourceBundle ica = ResourceBundle.getBundle("jp.valsarel.pkg.ca.swt.action.ica.default");
		count = Integer.parseInt(ica.getString("pkg.ca.swt.action.ica.count"));
		assertEquals(2, count);
		for (int i = 0; i < count; i++) {
			Class<?> action = Class.forName(ica.getString("pkg.ca.swt.action.ica.clazz." + i), false, loader);
			assertTrue(AbstractICA.class.isAssignableFrom(action));
			action.getConstructor();
		}
	}
}

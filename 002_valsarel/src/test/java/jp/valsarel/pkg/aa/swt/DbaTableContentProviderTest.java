package jp.valsarel.pkg.aa.swt;

import junit.framework.TestCase;

/**
 * The paging rule that enables the 前項 / 次項 buttons of the list views.
 */
public class DbaTableContentProviderTest extends TestCase {

	public void testLastPageEndsAtTotal() {
		DbaTableContentProvider provider = new DbaTableContentProvider(null, null) {
			public Object[] getElements(Object inputElement) {
				return new Object[0];
			}
		};
		provider.totalCount = 40;
		assertTrue(provider.hasMore());
		assertFalse(provider.hasPrevious());
		provider.offset = 20;
		assertFalse(provider.hasMore());
		assertTrue(provider.hasPrevious());
	}
}

/*
 * Turns a Person into cell text for the eight-column person table. Each column index reads one
 * xpath from PersonViewDbAction.columnPaths through an ObjectAccesser, in the order
 * PersonViewDbAction.addColumns creates the headers.
 */
package jp.valsarel.pkg.aa.swt.table;

import jp.valsarel.base.db.ObjectAccesser;
import jp.valsarel.base.model.Person;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.aa.swt.DbaTableLabelProvider;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.swt.NyxSwtUtil;

public class PersonTableLabelProvider extends DbaTableLabelProvider {

	public PersonTableLabelProvider(final NyxAccessController anAccessController) {
		super(anAccessController);
	}

	public final String getColumnText(final Object element, final int columnIndex) {
		Person person = (Person) element;
		final ObjectAccesser fc = new ObjectAccesser(person);
		try {
			// Index 0 is the ID, 1 and 2 are the first and last name parts, 3 to 6 are roles first
			// to fourth, and 7 is subjectdomainName. Any other index falls through to the
			// placeholder.
			switch (columnIndex) {
			case 0:
				return (String) fc.get((String) PersonViewDbAction.columnPaths.get("ID"),
						AccessType.READ_EXISTING, true);
			case 1:
				return (String) fc.get((String) PersonViewDbAction.columnPaths.get("姓"),
						AccessType.READ_EXISTING, true);
			case 2:
				return (String) fc.get((String) PersonViewDbAction.columnPaths.get("名"),
						AccessType.READ_EXISTING, true);
			case 3:
				return (String) fc.get((String) PersonViewDbAction.columnPaths.get("役割1"),
						AccessType.READ_EXISTING, true);
			case 4:
				return (String) fc.get((String) PersonViewDbAction.columnPaths.get("役割2"),
						AccessType.READ_EXISTING, true);
			case 5:
				return (String) fc.get((String) PersonViewDbAction.columnPaths.get("役割3"),
				AccessType.READ_EXISTING, true);
			case 6:
				return (String) fc.get((String) PersonViewDbAction.columnPaths.get("役割4"),
				AccessType.READ_EXISTING, true);
			case 7:
				return (String) fc.get((String) PersonViewDbAction.columnPaths.get("証明書名"),
						AccessType.READ_EXISTING, true);
			}
		} catch (final Exception exc) {
			NyxSwtUtil.showError(accessController.getShell(), "画面を開くのに一部失敗しました。", exc);
		}
		// Placeholder returned for an index outside 0 to 7 or after a failed read.
		return "??????????";
	}

}

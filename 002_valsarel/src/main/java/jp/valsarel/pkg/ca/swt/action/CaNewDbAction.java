/*
 * Shows a form tab for creating a new CA database and builds the database when the user confirms.
 * run lays out a directory chooser, the CA name, two password pairs with save check boxes and six
 * subject-name fields, then wires the build and cancel buttons. buildDatabase reads those widgets
 * and stops at the first failed check with an error dialog. It then assembles the subject DN and
 * creates and initializes a CertificateAuthority under a splash window. Finally it hands the CA to
 * NyxTrustAnchor.openAuthority and closes the tab.
 */
package jp.valsarel.pkg.ca.swt.action;

import java.io.File;

import javax.naming.ldap.Rdn;

import jp.valsarel.pkg.ca.swt.NyxTrustAnchor;
import jp.valsarel.pkg.db.CertificateAuthority;
import jp.valsarel.pkg.swt.Application;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;
import jp.valsarel.pkg.swt.action.NewDbAction;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CaNewDbAction extends NewDbAction {

	protected NyxTrustAnchor trustAnchor;

	/**
	 * Each run that builds a new tab reassigns these widgets, and buildDatabase reads whichever
	 * set is current.
	 */
	protected Text caNameText;
	protected Text adminPasswordText;
	protected Text adminPasswordConfirmText;
	protected Button adminSaveButton;
	protected Text keyPasswordText;
	protected Text keyPasswordConfirmText;
	protected Button keySaveButton;
	protected Text countryText;
	protected Text stateText;
	protected Text localityText;
	protected Text organizationText;
	protected Text ouText;
	protected Text commonNameText;

	public CaNewDbAction(NyxTrustAnchor trustAnchor) {
		super();
		this.trustAnchor = trustAnchor;
	}

	@Override
	protected final Application getApplication() {
		return trustAnchor;
	}

	@Override
	protected final String getStatus() {
		return "すべての項目を入力し「構築」ボタンを押してください。";
	}

	@Override
	public final void run() {
		// Only one form tab can be open at a time: while the earlier tab item is undisposed, run
		// returns without building another.
		if (tabItem != null && !tabItem.isDisposed()) {
			return;
		}

		CTabFolder tabFolder = trustAnchor.getTabFolder();
		Composite composite = NyxSwtUtil.createComposite(tabFolder);

		GridLayout gl = (GridLayout) composite.getLayout();
		// Every row fills four cells. Rows whose widgets span only three cells are padded with a
		// blank single-cell label, as after the CA name (label 1 + text 2).
		gl.numColumns = 4;

		NyxSwtUtil.createLabel(composite, "[ データベース構築先 ]", SWT.RIGHT, 1);
		dbDirLabel = NyxSwtUtil.createLabel(composite, "", SWT.BORDER, 2);
		Button dirButton = NyxSwtUtil.createButton(composite, "参照", SWT.NONE, 1);
		// The chosen path is shown in dbDirLabel, and buildDatabase reads it back from the label
		// text.
		dirButton.addSelectionListener(new SelectionListener() {
			@Override
			public final void widgetDefaultSelected(SelectionEvent selectionEvent) {
				// ignore
			}

			@Override
			public final void widgetSelected(SelectionEvent selectionEvent) {
				String rootPath = NyxSwtUtil.chooseDirectory(trustAnchor.getShell(), "データベースの構築先ディレクトリを選択してください。");
				dbDirLabel.setText(rootPath);
			}
		});

		NyxSwtUtil.createLabel(composite, "[ CAの名前 ]", SWT.RIGHT, 1);
		caNameText = NyxSwtUtil.createText(composite, "", SWT.BORDER, 2);

		NyxSwtUtil.createLabel(composite, " ", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(composite, "[ Administratorパスワード ]", SWT.RIGHT, 1);
		adminPasswordText = NyxSwtUtil.createText(composite, "", SWT.BORDER, 1);
		adminPasswordConfirmText = NyxSwtUtil.createText(composite, "", SWT.BORDER, 1);
		adminSaveButton = NyxSwtUtil.createButton(composite, "save", SWT.CHECK, 1);
		// Echo characters mask both entries. Each password is typed twice, and buildDatabase
		// compares the pair.
		adminPasswordText.setEchoChar('*');
		adminPasswordConfirmText.setEchoChar('*');

		NyxSwtUtil.createLabel(composite, "[ 秘密鍵保護パスワード ]", SWT.RIGHT, 1);
		keyPasswordText = NyxSwtUtil.createText(composite, "", SWT.BORDER, 1);
		keyPasswordConfirmText = NyxSwtUtil.createText(composite, "", SWT.BORDER, 1);
		keySaveButton = NyxSwtUtil.createButton(composite, "save", SWT.CHECK, 1);
		keyPasswordText.setEchoChar('*');
		keyPasswordConfirmText.setEchoChar('*');

		NyxSwtUtil.createLabel(composite, "[ CAの国名 ]", SWT.RIGHT, 1);
		countryText = NyxSwtUtil.createText(composite, "", SWT.BORDER, 2);

		NyxSwtUtil.createLabel(composite, " ", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(composite, "[ CAの都道府県 ]", SWT.RIGHT, 1);
		stateText = NyxSwtUtil.createText(composite, "", SWT.BORDER, 2);

		NyxSwtUtil.createLabel(composite, " ", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(composite, "[ CAの区市町村 ]", SWT.RIGHT, 1);
		localityText = NyxSwtUtil.createText(composite, "", SWT.BORDER, 2);

		NyxSwtUtil.createLabel(composite, " ", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(composite, "[ CAの団体名 ]", SWT.RIGHT, 1);
		organizationText = NyxSwtUtil.createText(composite, "", SWT.BORDER, 2);

		NyxSwtUtil.createLabel(composite, " ", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(composite, "[ CAの部署名 ]", SWT.RIGHT, 1);
		ouText = NyxSwtUtil.createText(composite, "", SWT.BORDER, 2);

		NyxSwtUtil.createLabel(composite, " ", SWT.RIGHT, 1);
		NyxSwtUtil.createLabel(composite, "[ CAの固有名 ]", SWT.RIGHT, 1);
		commonNameText = NyxSwtUtil.createText(composite, "", SWT.BORDER, 2);

		NyxSwtUtil.createLabel(composite, " ", SWT.RIGHT, 1);
		// Two blank cells and the build and cancel buttons fill the last full row. The blank label
		// after them starts a new row.
		NyxSwtUtil.createLabel(composite, " ", SWT.RIGHT, 1);
		Button sendButton = NyxSwtUtil.createButton(composite, "構築", SWT.NONE, 1);
		sendButton.addSelectionListener(new SelectionListener() {
			@Override
			public final void widgetDefaultSelected(SelectionEvent selectionEvent) {
				// ignore
			}

			@Override
			public final void widgetSelected(SelectionEvent selectionEvent) {
				buildDatabase();
			}
		});

		Button cancelButton = NyxSwtUtil.createButton(composite, "キャンセル", SWT.NONE, 1);
		cancelButton.addSelectionListener(new SelectionListener() {
			@Override
			public final void widgetDefaultSelected(SelectionEvent selectionEvent) {
				// ignore
			}

			@Override
			public final void widgetSelected(SelectionEvent selectionEvent) {
				// Cancel only closes the tab; nothing typed is kept.
				closeTab();
			}
		});

		NyxSwtUtil.createLabel(composite, " ", SWT.RIGHT, 1);

		openTab(composite, "CAデータベース初期化", false);
	}

	/**
	 * 入力内容を検証し、CAデータベースを構築します。
	 */
	private void buildDatabase() {
		Shell shell = trustAnchor.getShell();

		File selectedDir = null;
		String caName = null;
		String adminPassword = null;
		String keyPassword = null;
		boolean saveAdminPassword = false;
		boolean saveKeyPassword = false;
		StringBuffer subjectDn = new StringBuffer();

		// All values are read up front. Each check below shows one error dialog and returns, so
		// only the first problem, in this order, is reported.
		String rootPath = dbDirLabel.getText();
		caName = caNameText.getText();
		adminPassword = adminPasswordText.getText();
		keyPassword = keyPasswordText.getText();
		saveAdminPassword = adminSaveButton.getSelection();
		saveKeyPassword = keySaveButton.getSelection();

		if (rootPath == null || "".equals(rootPath)) {
			NyxSwtUtil.showError(shell, "構築先ディレクトリが選択されていません。");
			return;
		}

		selectedDir = new File(rootPath);
		// Only existence is checked; a directory that already holds files is accepted.
		if (!selectedDir.exists()) {
			NyxSwtUtil.showError(shell, "選択された構築先ディレクトリは存在しません。\n" + "空のディレクトリを推奨します。");
			return;
		}

		if (caName == null || "".equals(caName)) {
			NyxSwtUtil.showError(shell, "CAの名前が入力されていません。");
			return;
		}
		// The database goes under the chosen directory in CaStore and then the CA name, so
		// directory base and name root give base/CaStore/root. An existing folder there blocks the
		// build.
		File caNameRoot = new File(rootPath + File.separator + "CaStore" + File.separator + caName);
		if (caNameRoot.exists()) {
			NyxSwtUtil.showError(shell, "その名前のCAのデータベースは、既に構築先に存在します。");
			return;
		}

		if (adminPassword == null || "".equals(adminPassword)) {
			NyxSwtUtil.showError(shell, "Administratorパスワードが入力されていません。");
			return;
		}

		if (keyPassword == null || "".equals(keyPassword)) {
			NyxSwtUtil.showError(shell, "キーパスワードが入力されていません。");
			return;
		}

		// Both passwords are checked for presence before either confirmation is compared, and both
		// confirmations are compared before either length rule.
		if (!adminPassword.equals(adminPasswordConfirmText.getText())) {
			NyxSwtUtil.showError(shell, "ストアパスワードが一致しません。");
			return;
		}

		if (!keyPassword.equals(keyPasswordConfirmText.getText())) {
			NyxSwtUtil.showError(shell, "キーパスワードが一致しません。");
			return;
		}

		// The minimum is six characters, so abc12 is rejected and abc123 is accepted.
		if (adminPassword.length() < 6) {
			NyxSwtUtil.showError(shell, "ストアパスワードが短すぎます。\n" + "６文字以上入力してください。");
			return;
		}

		if (keyPassword.length() < 6) {
			NyxSwtUtil.showError(shell, "キーパスワードが短すぎます。\n" + "６文字以上入力してください。");
			return;
		}

		String countryName = countryText.getText();
		String stateName = stateText.getText();
		String localityName = localityText.getText();
		String organizationName = organizationText.getText();
		String ouName = ouText.getText();
		String commonName = commonNameText.getText();

		// Attributes are appended in the fixed order C, ST, L, O, OU, CN, and empty fields are
		// skipped. A comma goes before every attribute except the first one appended. Values are
		// trimmed and escaped, so country JP and organization A,B give C=JP,O=A\,B.
		if (countryName != null && !"".equals(countryName)) {
			subjectDn.append("C=");
			subjectDn.append(Rdn.escapeValue(countryName.trim()));
		}

		if (stateName != null && !"".equals(stateName)) {
			if (subjectDn.length() > 0) {
				subjectDn.append(',');
			}
			subjectDn.append("ST=");
			subjectDn.append(Rdn.escapeValue(stateName.trim()));
		}

		if (localityName != null && !"".equals(localityName)) {
			if (subjectDn.length() > 0) {
				subjectDn.append(',');
			}
			subjectDn.append("L=");
			subjectDn.append(Rdn.escapeValue(localityName.trim()));
		}

		if (organizationName != null && !"".equals(organizationName)) {
			if (subjectDn.length() > 0) {
				subjectDn.append(',');
			}
			subjectDn.append("O=");
			subjectDn.append(Rdn.escapeValue(organizationName.trim()));
		}

		if (ouName != null && !"".equals(ouName)) {
			if (subjectDn.length() > 0) {
				subjectDn.append(',');
			}
			subjectDn.append("OU=");
			subjectDn.append(Rdn.escapeValue(ouName.trim()));
		}

		if (commonName != null && !"".equals(commonName)) {
			if (subjectDn.length() > 0) {
				subjectDn.append(',');
			}
			subjectDn.append("CN=");
			subjectDn.append(Rdn.escapeValue(commonName.trim()));
		}

		// At least one of the six subject fields must be filled.
		if (subjectDn.length() < 1) {
			NyxSwtUtil.showError(shell, "SubjectDNが入力されていません。");
			return;
		}

		// データベース構築。
		CertificateAuthority ca = null;
		// The directory's file URI is passed as the CertificateAuthority's base location.
		String logBaseUrl = selectedDir.toURI().toString();
		SplashWindow splashWindow = new SplashWindow(shell);
		try {
			// The splash is given one step. createDatabase receives the same window for its own
			// progress.
			splashWindow.begin(1);
			splashWindow.nextStep("データベースを構築しています。");
			ca = new CertificateAuthority(logBaseUrl, caName, adminPassword, keyPassword);
			ca.createDatabase(splashWindow);
			// The save flags come from the check boxes beside the two password pairs.
			ca.initialize(subjectDn.toString(), saveAdminPassword, saveKeyPassword);
			// The splash is disposed before the new CA is installed and the completion message is
			// shown.
			splashWindow.dispose();
			// openAuthority catches its own errors, so a failure while loading actions never
			// reaches the catch below and the success message still appears.
			trustAnchor.openAuthority(ca);
			NyxSwtUtil.showInfo(shell, "", "CAの構築が完了しました。");
			closeTab();
		} catch (Exception e) {
			// The splash window is passed along with the error. The form tab stays open, so the
			// user can correct the input and build again.
			NyxSwtUtil.showError(shell, "CA構築中にエラーが発生しました。", splashWindow, e);
			return;
		}
	}
}

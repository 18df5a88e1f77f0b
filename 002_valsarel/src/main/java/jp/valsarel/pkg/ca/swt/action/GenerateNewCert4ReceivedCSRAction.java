/*
 * Builds a tab for issuing a certificate from a certificate signing request file and carries out
 * the issuing. run loads the CA database, shows the CA name and the parent certificate's subject,
 * and fills the form with defaults from the database. loadCsr replaces the six subject fields with
 * the parts of a chosen request. generateCertificate reloads the database, checks the inputs and
 * policies, builds the subject string, issues and writes the certificate, and only then saves the
 * database. Each early return in generateCertificate rolls the database back first.
 */
package jp.valsarel.pkg.ca.swt.action;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.math.BigInteger;
import java.security.cert.X509Certificate;

import javax.naming.ldap.Rdn;

import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.KeyStoreController.GenCertType;
import jp.valsarel.pkg.ca.swt.NyxTrustAnchor;
import jp.valsarel.pkg.db.CertificateAuthority;
import jp.valsarel.pkg.db.CertificateRequest;
import jp.valsarel.pkg.swt.Application;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 依頼書から証明書を発行する機能
 */
public class GenerateNewCert4ReceivedCSRAction extends CaAbstractAction {
	
	/** 依頼書パス表示用ラベル */
	protected Label sourcePath;
	/** 保存先パス表示用ラベル */
	protected Label destPath;

	/**
	 * Holds the fixed items Client, Server and SubCA; generateCertificate maps the selected text
	 * to a GenCertType.
	 */
	protected Combo certTypeCombo;
	/**
	 * Parsed as a BigInteger by generateCertificate, which rejects an empty value and any value of
	 * zero or less.
	 */
	protected Text validDaysText;
	/**
	 * These six boxes are filled from database defaults, then overwritten by loadCsr, and
	 * generateCertificate reads them to build the subject string for the new certificate.
	 */
	protected Text issuerCountryText;
	protected Text issuerStateText;
	protected Text issuerLocalityText;
	protected Text issuerOrgText;
	protected Text issuerOrgUnitText;
	protected Text issuerCommonNameText;
	
	public GenerateNewCert4ReceivedCSRAction(NyxTrustAnchor trustAnchor) {
		super(trustAnchor);
		// The line break splits the action's label over two lines; getText() also returns this
		// string, which is used as the tab title and the completion dialog title.
		setText("発行依頼書から\n証明書の発行");
	}

	@Override
	public final void run() {
		
		// Returns while a tab from an earlier call is still open, so only one form exists at a
		// time.
		if (tabItem != null && !tabItem.isDisposed()) return;
		
		// The cast is outside the try, so a trustAnchor that is not an Application throws out of
		// run instead of showing the error dialog.
		Application application = (Application) trustAnchor;
		
		// 入力部分を作れる状態にする。
		CTabFolder tabFolder = application.getTabFolder();
		Composite composite = NyxSwtUtil.createComposite(tabFolder);
		GridLayout gridLayout = (GridLayout) composite.getLayout();
		// Every form row fills six columns: a 2-column caption, a 3-column value and a 1-column
		// trailer (a unit or an empty label), so 2 + 3 + 1 = 6.
		gridLayout.numColumns = 6;
		Shell shell = trustAnchor.getShell();
		
		// スプラッシュを表示(データベース読込み中)
		SplashWindow splash = new SplashWindow(shell);
		final int SPLASH_STEP_COUNT = 1;
		splash.begin(SPLASH_STEP_COUNT);
		
		// CAのデータベースを読み込むとともに、CA名を取得する。
		splash.nextStep("データベースを読み込み中です。");
		CertificateAuthority certificateAuthority = trustAnchor.certificateAuthority;
		try {
			// Failures here and in the widget setup below go to the catch, which shows the error,
			// disposes the unfinished composite and rolls back.
			certificateAuthority.loadDatabase();
			XmlObjectAccesser accesser = certificateAuthority.getAccesser();
			// The splash covers only the load; the rest of the setup just creates widgets.
			splash.dispose();
			
			String authorityName = certificateAuthority.authorityName;
			
			NyxSwtUtil.createLabel(composite,
					"[ 読込元 ]", SWT.RIGHT, 2);
			sourcePath = NyxSwtUtil.createLabel(composite,
					"", SWT.BORDER, 3);
			
			Button button = NyxSwtUtil.createButton(composite, "読込元参照", SWT.NONE, 1);
			button.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {/* Nothing to do. */}
				public void widgetSelected(SelectionEvent e) {
					String selected = NyxSwtUtil.chooseFile(shell,
							SWT.OPEN,
							"発行依頼書を選択してください。");
					// A null result means the user cancelled the dialog, and the form is left
					// unchanged.
					if (selected == null) return;
					// Overwrites all six subject boxes, including any edits the user made.
					loadCsr(selected);
				}
			});
			NyxSwtUtil.createLabel(composite,
					"[ 保存先 ]", SWT.RIGHT, 2);
			destPath = NyxSwtUtil.createLabel(composite,
					"", SWT.BORDER, 3);
			button = NyxSwtUtil.createButton(composite, "保存先参照", SWT.NONE, 1);
			button.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {/* Nothing to do. */}
				public void widgetSelected(SelectionEvent e) {
					String selected = NyxSwtUtil.chooseDirectory(shell,
							"証明書の保存先を選択してください。");
					if (selected == null) return;
					destPath.setText(selected);
				}
			});
			NyxSwtUtil.createLabel(composite,
					"[ CAの名前 ]", SWT.RIGHT, 2);
			NyxSwtUtil.createLabel(composite,
					authorityName, SWT.BORDER, 3);
			NyxSwtUtil.createLabel(composite,
					"", SWT.RIGHT, 1);

			// 新しく発行する証明書の父証明書を取得する。
			X509Certificate parent = (X509Certificate) certificateAuthority.findCertificate(authorityName);
			
			// 発行証明書書のIssuerDN
			NyxSwtUtil.createLabel(composite,
					"[ 証明書のIssuerDN ]", SWT.RIGHT, 2);
			// If findCertificate returns null, this call throws a NullPointerException, and the
			// catch below reports it as an opening error.
			NyxSwtUtil.createLabel(composite,
					parent.getSubjectX500Principal().getName(), SWT.BORDER, 3);
			NyxSwtUtil.createLabel(composite,
					"", SWT.RIGHT, 1);
			
			// 種別選択
			NyxSwtUtil.createLabel(composite,
					"[ 証明書の種類 ]", SWT.RIGHT, 2);
			String[] certTypes = new String[] {"Client", "Server", "SubCA"};
			certTypeCombo = NyxSwtUtil.createCombo(composite,
					certTypes, "Client", SWT.BORDER, 3);
			NyxSwtUtil.createLabel(composite,
					"", SWT.RIGHT, 1);

			// 有効期限
			NyxSwtUtil.createLabel(composite,
					"[ 発行証明書の有効期間 ]", SWT.RIGHT, 2);
			// A missing value yields null, and the box is then left empty, so the user must type a
			// day count before issuing.
			BigInteger defaultValidDays = (BigInteger) accesser.get(
					"/defaultIssuerDay", AccessType.READ_EXISTING, true);
			String defaultValidDaysString = defaultValidDays == null ? "" : defaultValidDays.toString();
					
			validDaysText = NyxSwtUtil.createText(composite,
					defaultValidDaysString, SWT.BORDER, 3);
			NyxSwtUtil.createLabel(composite,
					"日", SWT.NONE, 1);

			// 発行証明書のC
			NyxSwtUtil.createLabel(composite,
					"[ 発行証明書のC ]", SWT.RIGHT, 2);
			// The same read-default-or-empty pattern repeats for C, ST, L, O, OU and CN.
			String defaultC = (String) accesser.get(
					"/defaultIssuerC", AccessType.READ_EXISTING, true); 
			issuerCountryText = NyxSwtUtil.createText(composite,
					(defaultC == null ? "" : defaultC), SWT.BORDER, 3);
			NyxSwtUtil.createLabel(composite,
					"", SWT.RIGHT, 1);

			// 発行証明書のST
			NyxSwtUtil.createLabel(composite,
					"[ 発行証明書のST ]", SWT.RIGHT, 2);
			String defaultSt = (String) accesser.get(
					"/defaultIssuerSt", AccessType.READ_EXISTING, true);
			issuerStateText = NyxSwtUtil.createText(composite,
					(defaultSt == null ? "" : defaultSt), SWT.BORDER, 3);
			NyxSwtUtil.createLabel(composite,
					"", SWT.RIGHT, 1);

			// 発行証明書のL
			NyxSwtUtil.createLabel(composite,
					"[ 発行証明書のL ]", SWT.RIGHT, 2);
			String defaultL = (String) accesser.get(
					"/defaultIssuerL", AccessType.READ_EXISTING, true);
			issuerLocalityText = NyxSwtUtil.createText(composite,
					(defaultL == null ? "" : defaultL), SWT.BORDER, 3);
			NyxSwtUtil.createLabel(composite,
					"", SWT.RIGHT, 1);

			// 発行証明書のO
			NyxSwtUtil.createLabel(composite,
					"[ 発行証明書のO ]", SWT.RIGHT, 2);
			String defaultO = (String) accesser.get(
					"/defaultIssuerO", AccessType.READ_EXISTING, true);
			issuerOrgText = NyxSwtUtil.createText(composite,
					(defaultO == null ? "" : defaultO), SWT.BORDER, 3);
			NyxSwtUtil.createLabel(composite,
					"", SWT.RIGHT, 1);

			// 発行証明書のOU
			NyxSwtUtil.createLabel(composite,
					"[ 発行証明書のOU ]", SWT.RIGHT, 2);
			String defaultOu = (String) accesser.get(
					"/defaultIssuerOu", AccessType.READ_EXISTING, true);
			issuerOrgUnitText = NyxSwtUtil.createText(composite,
					(defaultOu == null ? "" : defaultOu), SWT.BORDER, 3);
			NyxSwtUtil.createLabel(composite,
					"", SWT.RIGHT, 1);

			// 発行証明書のCN
			NyxSwtUtil.createLabel(composite,
					"[ 発行証明書のCN ]", SWT.RIGHT, 2);
			String defaultCn = (String) accesser.get(
					"/defaultIssuerCn", AccessType.READ_EXISTING, true);
			issuerCommonNameText = NyxSwtUtil.createText(composite,
					(defaultCn == null ? "" : defaultCn), SWT.BORDER, 3);
			NyxSwtUtil.createLabel(composite,
					"", SWT.RIGHT, 1);
			// The last row holds a 1-column spacer and two 2-column buttons, using five of the six
			// columns.
			NyxSwtUtil.createLabel(composite,
					"", SWT.RIGHT, 1);
			button = NyxSwtUtil.createButton(composite, "新しい証明書を生成", SWT.NONE, 2);
			Button cancelButton = NyxSwtUtil.createButton(composite, "キャンセル", SWT.NONE, 2);
			button.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {/* Nothing to do. */}
				public void widgetSelected(SelectionEvent e) {
					// The tab closes only when issuing succeeded; on failure it stays open so the
					// inputs can be corrected.
					if (generateCertificate()) {
						// CAのデータベースを保存した後、このタブを閉じる。
						closeTab();
					}
				}
			});
			cancelButton.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {/* Nothing to do. */}
				public void widgetSelected(SelectionEvent e) {
					closeTab();
				}
			});
		} catch (Exception e) {
			NyxSwtUtil.showError(shell,
					"画面オープン中にエラーが発生しました。",
					splash,
					e);
			// Disposed because the tab is never opened on this path; the return below skips
			// openTab.
			composite.dispose();
			try {
				certificateAuthority.rollback();
			} catch (Exception e2) {/* Nothing to do. */}
			return;
		}
		
		// Reached only when every widget was created without an exception.
		openTab(composite, getText(), false);
	}
	
	/**
	 * Reads the request at csrFile through the CA and copies its C, ST, L, O, OU and CN parts into
	 * the subject boxes, with a missing part becoming an empty box; it returns false after showing
	 * an error when the file is missing or reading fails, and it does not touch the CA database.
	 */
	protected final boolean loadCsr(String csrFile) {
		
		Shell shell = trustAnchor.getShell();
		CertificateAuthority certificateAuthority = trustAnchor.certificateAuthority;

		// 対象ファイルの読み込みを行う
		SplashWindow splash = new SplashWindow(shell);
		// Two steps: reading the file and applying its values.
		splash.begin(2);
		try {
			File f = new File(csrFile);
			if (!f.exists()) {
				NyxSwtUtil.showError(shell, "指定されたファイルが見つかりません。", splash);
				return false;
			}
			splash.nextStep("ファイルを読み込んでいます。");
			FileReader fileReader = new FileReader(f);
			CertificateRequest certificateRequest;
			try {
				certificateRequest = certificateAuthority.readCsr(fileReader);
			} finally {
				// Closed in finally so the file is released even when readCsr throws.
				fileReader.close();
			}
			
			splash.nextStep("適用しています。");
			// Set only after the request parsed, so a failed read leaves the earlier source path
			// in place.
			sourcePath.setText(csrFile);
			String subject = certificateRequest.getSubjectPart("C");
			issuerCountryText.setText(subject == null ? "" : subject);
			subject = certificateRequest.getSubjectPart("ST");
			issuerStateText.setText(subject == null ? "" : subject);
			subject = certificateRequest.getSubjectPart("L");
			issuerLocalityText.setText(subject == null ? "" : subject);
			subject = certificateRequest.getSubjectPart("O");
			issuerOrgText.setText(subject == null ? "" : subject);
			subject = certificateRequest.getSubjectPart("OU");
			issuerOrgUnitText.setText(subject == null ? "" : subject);
			subject = certificateRequest.getSubjectPart("CN");
			issuerCommonNameText.setText(subject == null ? "" : subject);

			splash.commit("完了しました。");
			splash.dispose();
		} catch (Exception e) {
			NyxSwtUtil.showError(shell,
					"発行依頼書読込中にエラーが発生しました。",
					splash,
					e);
			return false;
		}
		return true;
	}
	
	/**
	 * Runs four splash steps: reload the database, check the inputs, issue the certificate, and
	 * write the file. The database is saved only after the file is written, and every path that
	 * returns false calls rollback first. Returns true only when the save and the final message
	 * both complete.
	 */
	protected final boolean generateCertificate() {
		
		Shell shell = trustAnchor.getShell();
		CertificateAuthority certificateAuthority = trustAnchor.certificateAuthority;

		StringBuffer subjectStringBuffer = new StringBuffer();
		SplashWindow splash = new SplashWindow(shell);
		
		// ステップは、下記の通り
		// * CAのデータベースを読み込む。
		// * 入力内容を検証する。
		// * 証明書を生成する。
		// * 証明書をファイルに保存する。
		splash.begin(4);
		try {
			splash.nextStep("CAのデータベースを読込んでいます。");
			certificateAuthority.loadDatabase();
			XmlObjectAccesser accesser = certificateAuthority.getAccesser();

			splash.nextStep("入力値を検証しています。");
			
			// 読み込み先ファイルの存在チェック
			String srcFilePath = sourcePath.getText();
			File srcFile = new File(srcFilePath);
			// Only existence is checked here; the file is read again in full when the certificate
			// is issued.
			if (!srcFile.exists()) {
				NyxSwtUtil.showError(shell,
						"選択された読込元ファイルは存在しません。",
						splash);
				try {
					certificateAuthority.rollback();
				} catch (Exception e) {}
				return false;
			}
			
			// 保存先の存在チェック
			String destFilePath = destPath.getText();
			File destFile = new File(destFilePath);
			// Only existence is checked, so a path to a regular file also passes this step.
			if (!destFile.exists()) {
				NyxSwtUtil.showError(shell,
						"選択された保存先ディレクトリは存在しません。",
						splash);
				try {
					certificateAuthority.rollback();
				} catch (Exception e) {}
				return false;
			}
			
			// 発行証明書情報を取得
			String countryText = issuerCountryText.getText();
			String stateText = issuerStateText.getText();
			String localityText = issuerLocalityText.getText();
			String orgText = issuerOrgText.getText();
			String orgUnitText = issuerOrgUnitText.getText();
			String commonNameText = issuerCommonNameText.getText();
			
			// 入力値が設定ポリシーにマッチするかチェックし、合致しなければ発行を中断。
			String errorMessage = validatePolicy(accesser,
					"/policyMatchC", "/defaultIssuerC", "/defaultIssuerCMax", countryText, "C");
			if (errorMessage != null) {
				NyxSwtUtil.showError(shell,
						errorMessage,
						splash);
				try {
					certificateAuthority.rollback();
				} catch (Exception e) {}
				return false;
			}
			errorMessage = validatePolicy(accesser,
					"/policyMatchSt", "/defaultIssuerSt", "/defaultIssuerStMax", stateText, "ST");
			if (errorMessage != null) {
				NyxSwtUtil.showError(shell,
						errorMessage,
						splash);
				try {
					certificateAuthority.rollback();
				} catch (Exception e) {}
				return false;
			}
			errorMessage = validatePolicy(accesser,
					"/policyMatchL", "/defaultIssuerL", "/defaultIssuerLMax", localityText, "L");
			if (errorMessage != null) {
				NyxSwtUtil.showError(shell,
						errorMessage,
						splash);
				try {
					certificateAuthority.rollback();
				} catch (Exception e) {}
				return false;
			}
			errorMessage = validatePolicy(accesser,
					"/policyMatchO", "/defaultIssuerO", "/defaultIssuerOMax", orgText, "O");
			if (errorMessage != null) {
				NyxSwtUtil.showError(shell,
						errorMessage,
						splash);
				try {
					certificateAuthority.rollback();
				} catch (Exception e) {}
				return false;
			}
			errorMessage = validatePolicy(accesser,
					"/policyMatchOu", "/defaultIssuerOu", "/defaultIssuerOuMax", orgUnitText, "OU");
			if (errorMessage != null) {
				NyxSwtUtil.showError(shell,
						errorMessage,
						splash);
				try {
					certificateAuthority.rollback();
				} catch (Exception e) {}
				return false;
			}
			errorMessage = validatePolicy(accesser,
					"/policyMatchCn", "/defaultIssuerCn", "/defaultIssuerCnMax", commonNameText, "CN");
			if (errorMessage != null) {
				NyxSwtUtil.showError(shell,
						errorMessage,
						splash);
				try {
					certificateAuthority.rollback();
				} catch (Exception e) {}
				return false;
			}
			// Builds the subject in the fixed order C, ST, L, O, OU, CN and skips empty boxes.
			// Each value is trimmed and escaped by Rdn.escapeValue so that a comma inside it
			// cannot split an RDN. Example: C "JP", O "A, Inc", CN "host" with the others empty
			// gives "C=JP,O=A\, Inc,CN=host".
			if (countryText != null && !"".equals(countryText)) {
				subjectStringBuffer.append("C=");
				subjectStringBuffer.append(Rdn.escapeValue(countryText.trim()));
			}
			if (stateText != null && !"".equals(stateText)) {
				// A comma is added only when something precedes this part, so a subject with only
				// CN has no leading comma.
				if (subjectStringBuffer.length() > 0) subjectStringBuffer.append(',');
				subjectStringBuffer.append("ST=");
				subjectStringBuffer.append(Rdn.escapeValue(stateText.trim()));
			}
			if (localityText != null && !"".equals(localityText)) {
				if (subjectStringBuffer.length() > 0) subjectStringBuffer.append(',');
				subjectStringBuffer.append("L=");
				subjectStringBuffer.append(Rdn.escapeValue(localityText.trim()));
			}
			if (orgText != null && !"".equals(orgText)) {
				if (subjectStringBuffer.length() > 0) subjectStringBuffer.append(',');
				subjectStringBuffer.append("O=");
				subjectStringBuffer.append(Rdn.escapeValue(orgText.trim()));
			}
			if (orgUnitText != null && !"".equals(orgUnitText)) {
				if (subjectStringBuffer.length() > 0) subjectStringBuffer.append(',');
				subjectStringBuffer.append("OU=");
				subjectStringBuffer.append(Rdn.escapeValue(orgUnitText.trim()));
			}
			if (commonNameText != null && !"".equals(commonNameText)) {
				if (subjectStringBuffer.length() > 0) subjectStringBuffer.append(',');
				subjectStringBuffer.append("CN=");
				subjectStringBuffer.append(Rdn.escapeValue(commonNameText.trim()));
			}

			// 有効日数を抽出
			BigInteger days = null;
			try {
				String daysStr = validDaysText.getText();
				// An empty box leaves days null, which the check below rejects; non-digit text
				// makes the BigInteger constructor throw, which the catch reports.
				if (daysStr != null && !"".equals(daysStr)) {
					days = new BigInteger(daysStr);
				}
			} catch (Exception e) {
				NyxSwtUtil.showError(shell,
						"数値入力欄に文字列が入力された可能性があります。",
						splash,
						e);
				try {
					certificateAuthority.rollback();
				} catch (Exception e2) {/* Nothing to do. */}
				return false;
			}
			// compareTo below 1 means the value is zero or negative: "0" and "-5" are rejected,
			// and "365" passes.
			if (days == null || (days.compareTo(BigInteger.ZERO) < 1)) {
				NyxSwtUtil.showError(shell,
						"無効な発行証明書の有効期間です。",
						splash);
				try {
					certificateAuthority.rollback();
				} catch (Exception e2) {/* Nothing to do. */}
				return false;
			}

			// 証明書ファイル名を生成
			String outFileName = destFilePath + File.separator + commonNameText + ".cer";
			String destCanonicalPath = destFile.getCanonicalPath();
			// The trailing separator makes the prefix test exact, so "/tmp/out" cannot match a
			// path such as "/tmp/outside/x.cer".
			if (!destCanonicalPath.endsWith(File.separator)) {
				destCanonicalPath = destCanonicalPath + File.separator;
			}
			// Canonical paths resolve ".." and links, so a CN such as "../x" that points outside
			// the chosen directory is rejected here.
			if (!new File(outFileName).getCanonicalPath().startsWith(destCanonicalPath)) {
				NyxSwtUtil.showError(shell,
						"証明書のファイル名が保存先ディレクトリの外を指しています。",
						splash);
				try {
					certificateAuthority.rollback();
				} catch (Exception e2) {/* Nothing to do. */}
				return false;
			}

			// 証明書を発行する
			int certTypeIndex = certTypeCombo.getSelectionIndex();
			// An index of -1 (no selection) falls back to item 0, "Client".
			String certTypeString = certTypeCombo.getItem(certTypeIndex < 0 ? 0 : certTypeIndex);
			splash.nextStep("証明書を生成中です。");
			
			// 種別セット
			GenCertType certType = GenCertType.CLIENT;
			if ("Server".equals(certTypeString)) certType = GenCertType.SERVER;
			if ("SubCA".equals(certTypeString)) certType = GenCertType.SUBCA;
			
			// 発行依頼書の読込み(ファイル読込)
			BufferedReader srcReader = new BufferedReader(new FileReader(srcFile));
			X509Certificate certificate;
			try {
				certificate = certificateAuthority.issueCertificate(
						certType,
						subjectStringBuffer.toString(),
						srcReader,
						days.intValue());
			} finally {
				// 発行依頼書をクローズ
				srcReader.close();
			}
			
			// 証明書をファイル出力
			splash.nextStep("証明書を出力中です。");
			
			// FileWriter replaces any existing file with the same name in the destination
			// directory.
			FileWriter writer = new FileWriter(outFileName);
			try {
				CertificateAuthority.writeCertificate(certificate, writer);
			} finally {
				writer.close();
			}
			
			splash.commit("完了しています。");
			
			// CAのデータベースを保存する。
			certificateAuthority.save();
			splash.dispose();
			
			// 発行済みメッセージを出す。
			NyxSwtUtil.showInfo(shell,
					getText(),
					"証明書生成が完了しました。");
		} catch (Exception e) {
			// Catches every other failure, including I/O errors while reading, issuing or writing,
			// and rolls back; an error thrown by rollback itself is ignored.
			NyxSwtUtil.showError(shell,
					"証明書生成中にエラーが発生しました。",
					splash,
					e);
			try {
				certificateAuthority.rollback();
			} catch (Exception e2) {/* Nothing to do. */}
			return false;
		}
		return true;
	}
}

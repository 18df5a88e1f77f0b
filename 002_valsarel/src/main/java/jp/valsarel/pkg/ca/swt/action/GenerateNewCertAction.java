/*
 * Opens a form tab for issuing a new key pair and certificate signed by the CA in trustAnchor,
 * then writes the result into a chosen directory. run builds the form, filling defaults from the
 * CA configuration, and stores its widgets in the protected fields. The generate button calls
 * validateInput, which reads those same fields, so it can only work after run has built them.
 * validateInput reopens the CA database, rolls it back on every failure and commits only after the
 * output files are written. Client certificates are saved as a PKCS#12 file; Server and SubCA
 * certificates as separate PEM certificate and key files.
 */
package jp.valsarel.pkg.ca.swt.action;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.math.BigInteger;
import java.security.cert.X509Certificate;

import javax.naming.ldap.Rdn;

import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.BCKeyStore;
import jp.valsarel.pkg.KeyStoreController.GenCertType;
import jp.valsarel.pkg.ca.swt.NyxTrustAnchor;
import jp.valsarel.pkg.db.CertificateAuthority;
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

public class GenerateNewCertAction extends CaAbstractAction{

	/**
	 * Set only by the browse button's directory chooser, so its text is either empty or a path the
	 * chooser returned.
	 */
	protected Label savePath;
	
	/**
	 * Items are matched by their exact strings in validateInput to pick the GenCertType, so
	 * renaming an item here means changing those comparisons too.
	 */
	protected Combo certTypeCombo;
	
	protected Text keyPass;
	
	protected Text keyPassConfirm;
	
	/**
	 * Parsed as a BigInteger in validateInput; only values greater than zero are accepted.
	 */
	protected Text validDays;
	
	protected Text country;
	
	protected Text state;
	
	protected Text locality;
	
	protected Text organization;
	
	protected Text orgUnit;
	
	protected Text commonName;
	
	public GenerateNewCertAction(NyxTrustAnchor trustAnchor) {
		super(trustAnchor);
		this.setText("新しい証明書を作成");
	}
	
	@Override
	protected final String getStatus() {
		return "新しい鍵のペアを生成し証明書を発行します。";
	}

	@Override
	public final void run() {
		// While a tab opened by this action is still open, the action does nothing, so only one
		// form exists at a time.
		if (tabItem != null && !tabItem.isDisposed()){
			return;
		}
		
		CTabFolder tabFolder = ((Application)trustAnchor).getTabFolder();
		Composite composite = NyxSwtUtil.createComposite(tabFolder);
		((GridLayout)composite.getLayout()).numColumns=5;
		Shell shell = trustAnchor.getShell();
		
		SplashWindow splashWindow = new SplashWindow(shell);
		// One step only, for loading the database; the splash is disposed as soon as the config is
		// read.
		splashWindow.begin(1);
		splashWindow.nextStep("データベースを読み込み中です。");
		
		CertificateAuthority certificateAuthority = trustAnchor.certificateAuthority;
		try{
			// The CA database must be open before getConfig and getCertificate can supply the
			// defaults and issuer DN shown below.
			certificateAuthority.open();
			XmlObjectAccesser config = certificateAuthority.getConfig();
			splashWindow.dispose();
			
			String caId = certificateAuthority.caName;
			
			NyxSwtUtil.createLabel(composite,"[ 保存先 ]",SWT.RIGHT,1);
			savePath = NyxSwtUtil.createLabel(composite,"",SWT.BORDER,3);
			Button button = NyxSwtUtil.createButton(composite,"参照",SWT.NONE,1);
			button.addSelectionListener(new SelectionListener(){
				public void widgetDefaultSelected(SelectionEvent event) {}
				public void widgetSelected(SelectionEvent event) {
					// A null result leaves the previously chosen path unchanged.
					String path = NyxSwtUtil.chooseDirectory(shell,"証明書の保存先を選択してください。");
					if(path==null){
						return;
					}
					savePath.setText(path);
				}
			});
			NyxSwtUtil.createLabel(composite,"[ CAの名前 ]",SWT.RIGHT,2);
			NyxSwtUtil.createLabel(composite,caId,SWT.BORDER,3);
			
			NyxSwtUtil.createLabel(composite,"[ 証明書のIssuerDN ]",SWT.RIGHT,2);
			// Shows the subject DN of the CA's own certificate, the issuer of the new one; the cast
			// assumes it is an X.509 certificate.
			NyxSwtUtil.createLabel(composite,((X509Certificate)certificateAuthority.getCertificate(caId)
					).getSubjectX500Principal().getName(),SWT.BORDER,3);
			
			NyxSwtUtil.createLabel(composite,"[ keyPass ]",SWT.RIGHT,2);
			keyPass = NyxSwtUtil.createText(composite,"",SWT.BORDER,1);
			keyPassConfirm = NyxSwtUtil.createText(composite,"",SWT.BORDER,1);
			keyPass.setEchoChar('*');
			keyPassConfirm.setEchoChar('*');
			
			NyxSwtUtil.createLabel(composite,"[ 証明書の種類 ]",SWT.RIGHT,2);
			certTypeCombo = NyxSwtUtil.createCombo(composite,
					new String[] { "Client", "Server" ,"SubCA"},"Client",SWT.BORDER,2);
			NyxSwtUtil.createLabel(composite,"",SWT.RIGHT,1);
			
			NyxSwtUtil.createLabel(composite,"[ 発行証明書の有効期間 ]",SWT.RIGHT,2);
			// Missing config entries come back as null and become empty text fields; this value is
			// cast to BigInteger, the others to String.
			BigInteger defaultIssuerDay = (BigInteger)config.get("/defaultIssuerDay",AccessType.READ_EXISTING,true);
			validDays = NyxSwtUtil.createText(composite,defaultIssuerDay==null?"":defaultIssuerDay.toString(),SWT.BORDER,2);
			NyxSwtUtil.createLabel(composite,"日",SWT.NONE,1);
			
			NyxSwtUtil.createLabel(composite,"[ 発行証明書のC ]",SWT.RIGHT,2);
			String defaultIssuerC = (String)config.get("/defaultIssuerC",AccessType.READ_EXISTING,true);
			country = NyxSwtUtil.createText(composite,defaultIssuerC==null?"":defaultIssuerC,SWT.BORDER,2);
			NyxSwtUtil.createLabel(composite,"",SWT.RIGHT,1);
			
			NyxSwtUtil.createLabel(composite,"[ 発行証明書のST ]",SWT.RIGHT,2);
			String defaultIssuerSt = (String)config.get("/defaultIssuerSt",AccessType.READ_EXISTING,true);
			state = NyxSwtUtil.createText(composite,defaultIssuerSt==null?"":defaultIssuerSt,SWT.BORDER,2);
			NyxSwtUtil.createLabel(composite,"",SWT.RIGHT,1);
			
			NyxSwtUtil.createLabel(composite,"[ 発行証明書のL ]",SWT.RIGHT,2);
			String defaultIssuerL = (String)config.get("/defaultIssuerL",AccessType.READ_EXISTING,true);
			locality = NyxSwtUtil.createText(composite,defaultIssuerL==null?"":defaultIssuerL,SWT.BORDER,2);
			NyxSwtUtil.createLabel(composite,"",SWT.RIGHT,1);
			
			NyxSwtUtil.createLabel(composite,"[ 発行証明書のO ]",SWT.RIGHT,2);
			String defaultIssuerO = (String)config.get("/defaultIssuerO",AccessType.READ_EXISTING,true);
			organization = NyxSwtUtil.createText(composite,defaultIssuerO==null?"":defaultIssuerO,SWT.BORDER,2);
			NyxSwtUtil.createLabel(composite,"",SWT.RIGHT,1);

			NyxSwtUtil.createLabel(composite,"[ 発行証明書のOU ]",SWT.RIGHT,2);
			String defaultIssuerOu = (String)config.get("/defaultIssuerOu",AccessType.READ_EXISTING,true);
			orgUnit = NyxSwtUtil.createText(composite,defaultIssuerOu==null?"":defaultIssuerOu,SWT.BORDER,2);
			NyxSwtUtil.createLabel(composite,"",SWT.RIGHT,1);
			
			NyxSwtUtil.createLabel(composite,"[ 発行証明書のCN ]",SWT.RIGHT,2);
			String defaultIssuerCn = (String)config.get("/defaultIssuerCn",AccessType.READ_EXISTING,true);
			commonName = NyxSwtUtil.createText(composite,defaultIssuerCn==null?"":defaultIssuerCn,SWT.BORDER,2);
			NyxSwtUtil.createLabel(composite,"",SWT.RIGHT,1);
			
			NyxSwtUtil.createLabel(composite,"",SWT.RIGHT,1);
			
			final Button generateCsrButton = NyxSwtUtil.createButton(composite,"新しい証明書を生成",SWT.NONE,2);
			Button cancelButton = NyxSwtUtil.createButton(composite,"キャンセル",SWT.NONE,2);
			// The tab closes only when validateInput returns true, so after a failed check the
			// user keeps the entered values and can retry.
			generateCsrButton.addSelectionListener(new SelectionListener(){
				public void widgetDefaultSelected(SelectionEvent event) {}
				public void widgetSelected(SelectionEvent event) {
					if (validateInput()) {
						closeTab();
					}
				}
			});
			cancelButton.addSelectionListener(new SelectionListener(){
				public void widgetDefaultSelected(SelectionEvent event) {}
				public void widgetSelected(SelectionEvent event) {
					closeTab();
				}
			});
		}catch(Exception e){
			// Disposing the composite and returning before openTab ensures no half-built form is
			// shown after a failure.
			NyxSwtUtil.showError(shell,"画面オープン中にエラーが発生しました。",splashWindow,e);
			composite.dispose();
			return;
			
		}
		// Reached only when every widget was created, so the tab is never opened on a partial
		// form.
		openTab(composite,getText(),false);
	}
	
	/**
	 * Validates the input, generates the key pair and certificate and writes them
	 * to the chosen directory. Returns true on success.
	 */
	protected final boolean validateInput() {
		StringBuffer buffer = new StringBuffer();
		Shell shell = trustAnchor.getShell();
		CertificateAuthority certificateAuthority = trustAnchor.certificateAuthority;
		
		SplashWindow splashWindow = new SplashWindow(shell);
		// Four steps: load the database, validate input, generate, and write files.
		splashWindow.begin(4);
		try{
			splashWindow.nextStep("CAのデータベースを読込んでいます。");
			// Each exit below either rolls back or commits, so this open is always paired with one
			// of them.
			certificateAuthority.open();
	    	XmlObjectAccesser config = certificateAuthority.getConfig();
			String caId = certificateAuthority.caName;
			
			String path;
			splashWindow.nextStep("入力値を検証しています。");
			path = savePath.getText();
			File file = new File(path);
			// Only existence is checked here; the path is later used as the parent directory of
			// the output files.
			if (!file.exists()){
				NyxSwtUtil.showError(shell,"選択された保存先ディレクトリは存在しません。",splashWindow);
				certificateAuthority.rollback();
				return false;
			}

			String keyPassRaw = keyPass.getText();
			// A blank password is rejected here, so the length > 0 test further down is always
			// true when reached.
			if (keyPassRaw == null || "".equals(keyPassRaw)) {
				NyxSwtUtil.showError(shell,"キーパスワードが入力されていません。",splashWindow);
				certificateAuthority.rollback();
				return false;
			}
			
			if (!keyPassRaw.equals(keyPassConfirm.getText())) {
				NyxSwtUtil.showError(shell,"キーパスワードが一致しません。",splashWindow);
				certificateAuthority.rollback();
				return false;
			}
			
			// Minimum length is six: "abc12" (5 characters) is rejected, "abc123" passes.
			if(keyPassRaw.length()>0&&keyPassRaw.length()<6){
				NyxSwtUtil.showError(shell,"キーパスワードが短すぎます。\n６文字以上入力してください。",splashWindow);
				certificateAuthority.rollback();
				return false;
			}

			String textC = country.getText();
			String textST = state.getText();
			String textL = locality.getText();
			String textO = organization.getText();
			String textOU = orgUnit.getText();
			String textCN = commonName.getText();

			String errorMessage;
			// validatePolicy receives the policy, default and maximum config keys for one
			// attribute plus the entered text and attribute label; a non-null result is the
			// message shown. Attributes are checked in the order C, ST, L, O, OU, CN, and the
			// first failure stops the check.
			errorMessage = validatePolicy(config,"/policyMatchC","/defaultIssuerC",
					"/defaultIssuerCMax",textC, "C");
			if (errorMessage != null) {
				NyxSwtUtil.showError(shell,errorMessage,splashWindow);
				certificateAuthority.rollback();
				return false;
			}
			
			errorMessage = validatePolicy(config,"/policyMatchSt","/defaultIssuerSt",
					"/defaultIssuerStMax",textST, "ST");
			if (errorMessage != null) {
				NyxSwtUtil.showError(shell,errorMessage,splashWindow);
				certificateAuthority.rollback();
				return false;
			}
			
			errorMessage = validatePolicy(config,"/policyMatchL","/defaultIssuerL",
					"/defaultIssuerLMax",textL, "L");
			if (errorMessage != null) {
				NyxSwtUtil.showError(shell,errorMessage,splashWindow);
				certificateAuthority.rollback();
				return false;
			}
			
			errorMessage = validatePolicy(config,"/policyMatchO","/defaultIssuerO",
					"/defaultIssuerOMax",textO, "O");
			if (errorMessage != null) {
				NyxSwtUtil.showError(shell,errorMessage,splashWindow);
				certificateAuthority.rollback();
				return false;
			}
			
			errorMessage = validatePolicy(config,"/policyMatchOu","/defaultIssuerOu",
					"/defaultIssuerOuMax",textOU, "OU");
			if (errorMessage != null) {
				NyxSwtUtil.showError(shell,errorMessage,splashWindow);
				certificateAuthority.rollback();
				return false;
			}

			errorMessage = validatePolicy(config,"/policyMatchCn","/defaultIssuerCn",
					"/defaultIssuerCnMax",textCN, "CN");
			if (errorMessage != null) {
				NyxSwtUtil.showError(shell,errorMessage,splashWindow);
				certificateAuthority.rollback();
				return false;
			}

			// Builds the subject DN from each non-empty attribute as TYPE=value, with commas
			// between them and each trimmed value escaped by Rdn.escapeValue. For example, C "JP",
			// O "Acme, Inc" and CN "host" give C=JP,O=Acme\, Inc,CN=host.
			if (textC != null && !"".equals(textC)) {
				buffer.append("C=");
				buffer.append(Rdn.escapeValue(textC.trim()));
			}
			
			if (textST != null && !"".equals(textST)) {
				if (buffer.length() > 0) {
					buffer.append(',');
				}
				buffer.append("ST=");
				buffer.append(Rdn.escapeValue(textST.trim()));
			}
			
			if (textL != null && !"".equals(textL)) {
				if (buffer.length() > 0) {
					buffer.append(',');
				}
				buffer.append("L=");
				buffer.append(Rdn.escapeValue(textL.trim()));
			}
			
			if (textO != null && !"".equals(textO)) {
				if (buffer.length() > 0) {
					buffer.append(',');
				}
				buffer.append("O=");
				buffer.append(Rdn.escapeValue(textO.trim()));
			}				
			
			if (textOU != null && !"".equals(textOU)) {
				if (buffer.length() > 0) {
					buffer.append(',');
				}
				buffer.append("OU=");
				buffer.append(Rdn.escapeValue(textOU.trim()));
			}
			
			if (textCN != null && !"".equals(textCN)) {
				if (buffer.length() > 0) {
					buffer.append(',');
				}
				buffer.append("CN=");
				buffer.append(Rdn.escapeValue(textCN.trim()));
			}
			
			BigInteger validDay = null;
			try {
				String validDayString = validDays.getText();
				// A blank field leaves validDay null, which the next check rejects; non-numeric
				// text makes the BigInteger constructor throw NumberFormatException, caught below.
				if (validDayString != null && !"".equals(validDayString)) {
					validDay = new BigInteger(validDayString);
				}
			} catch(Exception e) {
				NyxSwtUtil.showError(shell,"数値入力欄に文字列が入力された可能性があります。",splashWindow,e);
				certificateAuthority.rollback();
				return false;
			}
			
			// compareTo(ZERO) < 1 rejects zero and negatives: "0" fails, "365" passes.
			if (validDay == null || validDay.compareTo(BigInteger.ZERO) < 1) {
				NyxSwtUtil.showError(shell,"無効な発行証明書の有効期間です。",splashWindow);
				certificateAuthority.rollback();
				return false;
			}
			
			int selectedIndex = certTypeCombo.getSelectionIndex();
			// With no selection the index is -1, so the first item, "Client", is used.
			String selected = certTypeCombo.getItem(selectedIndex == -1 ? 0 : selectedIndex);
			GenCertType certType = GenCertType.CLIENT;
			if ("Server".equals(selected)) {
				certType = GenCertType.SERVER;
			}
			if ("SubCA".equals(selected)) {
				certType = GenCertType.SUBCA;
			}
			
			splashWindow.nextStep("証明書発を生成中です。");
			// The CA is handed the splash window so it can report progress during generation.
			certificateAuthority.setSplashWindow(splashWindow);
			BCKeyStore.X509CertificateContainer certificateContainer = 
				certificateAuthority.generateCertificate(caId, buffer.toString(), keyPassRaw, certType, validDay.intValue());

			splashWindow.nextStep("証明書発を出力中です。");
			if (GenCertType.CLIENT == certType) {
				FileOutputStream out = new FileOutputStream(path + File.separator + commonName.getText() + ".p12");
				try {
					CertificateAuthority.writePkcs12(certificateContainer.privateKey, keyPassRaw, certificateContainer.certificate, out);
				} finally {
					out.close();
				}
			} else {
				// Server and SubCA output is two PEM files, <CN>.cer and <CN>.key; each stream is
				// closed in finally even if writing fails.
				BufferedWriter writer = new BufferedWriter(
						new FileWriter(path + File.separator + commonName.getText() + ".cer"));
				try {
					CertificateAuthority.writePem(certificateContainer.certificate, writer);
				} finally {
					writer.close();
				}
				BufferedWriter privateKeyWriter = new BufferedWriter(
						new FileWriter(path + File.separator + commonName.getText() + ".key"));
				try {
					CertificateAuthority.writePem(certificateContainer.privateKey, privateKeyWriter);
				} finally {
					privateKeyWriter.close();
				}
			}
			
			// Commit happens only after every file is written, so a write error falls into the
			// catch below and rolls the database back.
			splashWindow.commit("完了しています。");
			certificateAuthority.commit();
			splashWindow.dispose();
			NyxSwtUtil.showInfo(shell,getText(),"証明書生成が完了しました。");
		} catch(Exception e) {
			NyxSwtUtil.showError(shell,"証明書生成中にエラーが発生しました。",splashWindow,e);
			
			// A rollback failure is swallowed so it cannot replace the error already shown to the
			// user.
			try{
				certificateAuthority.rollback();
			}catch(Exception any){}
			return false;
		}
		// Returning true makes the generate button's handler close the tab.
		return true;
	}

}

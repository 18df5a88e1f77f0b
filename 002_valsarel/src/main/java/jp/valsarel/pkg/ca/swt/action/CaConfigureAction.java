/*
 * Builds and handles a tab for editing a certificate authority's stored settings: the store and
 * key passwords with their save flags, default validity periods for issued certificates and
 * revocation lists, default issuer name parts with optional maximum lengths, and per-attribute
 * policy match modes. run reads the current values through the authority's XmlObjectAccesser
 * inside a transaction and fills a five-column grid of widgets kept in fields. The OK handler
 * opens a fresh transaction and calls validateAndSave, which checks the widget contents and writes
 * them back through the accessor. The handler commits and closes the tab when that returns true,
 * and rolls back otherwise. The widget fields are only usable after run has built the tab.
 */
package jp.valsarel.pkg.ca.swt.action;

import java.math.BigInteger;
import java.security.cert.X509Certificate;

import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.pkg.ca.swt.NyxTrustAnchor;
import jp.valsarel.pkg.db.CertificateAuthority;
import jp.valsarel.pkg.db.NyxPkgDbException;
import jp.valsarel.pkg.swt.Application;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CaConfigureAction
  extends CaAbstractAction
{
  /**
   * Store password entry; it is paired with storePassConfirmText, and validateAndSave rejects the
   * form unless both hold the same text.
   */
  protected Text storePassText;
  
  protected Text storePassConfirmText;
  
  /**
   * Checkbox whose state is saved as the store password's save flag; the password itself is
   * written only while this box is checked.
   */
  protected Button storePassSaveButton;
  
  /**
   * Key password entry, checked against keyPassConfirmText and governed by keyPassSaveButton in
   * the same way as the store password fields.
   */
  protected Text keyPassText;
  
  protected Text keyPassConfirmText;
  
  protected Button keyPassSaveButton;
  
  /**
   * Decimal day count for issued certificates; validateAndSave requires it to parse as a
   * BigInteger of at least 1.
   */
  protected Text issuerDayText;
  
  /**
   * Decimal day count for revocation lists, with the same at-least-1 rule as issuerDayText.
   */
  protected Text crlDayText;
  
  /**
   * Each issuer name part below is paired with a Max field; a blank Max field is saved as null,
   * while a filled one must be at least 1 and no shorter than the part's text.
   */
  protected Text issuerCountryText;
  
  protected Text issuerCountryMaxText;
  
  protected Text issuerStateText;
  
  protected Text issuerStateMaxText;
  
  protected Text issuerLocalityText;
  
  protected Text issuerLocalityMaxText;
  
  protected Text issuerOrgText;
  
  protected Text issuerOrgMaxText;
  
  protected Text issuerOrgUnitText;
  
  protected Text issuerOrgUnitMaxText;
  
  protected Text issuerCommonNameText;
  
  protected Text issuerCommonNameMaxText;
  
  /**
   * Policy mode combos, each offering a blank entry plus "match", "supplied" and "optional"; when
   * nothing is selected, the blank first item is saved.
   */
  protected Combo policyMatchCountryCombo;
  
  protected Combo policyMatchStateCombo;
  
  protected Combo policyMatchLocalityCombo;
  
  protected Combo policyMatchOrgCombo;
  
  protected Combo policyMatchOrgUnitCombo;
  
  protected Combo policyMatchCommonNameCombo;
  
  /**
   * Stores the trust anchor through the superclass and sets the action's label text, which run
   * later reuses as the tab title via getText.
   */
  public CaConfigureAction(NyxTrustAnchor trustAnchor)
  {
    super(trustAnchor);
    setText("CAの設定");
  }
  
  /**
   * Supplies this screen's fixed instruction text, asking the user to edit the fields as needed
   * and press OK.
   */
  @Override
  protected final String getStatus()
  {
    return "以下の項目を必要に応じて修正し「OK」を押してください。";
  }
  
  @Override
  public final void run()
  {
    // Keeps a single configuration tab: if an earlier run's tab is still open and not disposed,
    // the call returns without building anything.
    if ((this.tabItem != null) && (!this.tabItem.isDisposed())) {
      return;
    }
    final Shell shell;
    Composite composite = NyxSwtUtil.createComposite(((Application)super.trustAnchor)
      .getTabFolder());
    GridLayout layout = (GridLayout)composite.getLayout();
    // Every row below fills exactly five columns: a two-column label plus widgets whose spans add
    // to three. Examples: password row is text 1 + confirm 1 + checkbox 1; issuer part row is text
    // 1 + max label 1 + max text 1; day row is text 2 + unit label 1.
    layout.numColumns = 5;
    shell = this.trustAnchor.getShell();
    // One-step progress window shown while the stored values are read; it is disposed before the
    // widgets are created.
    final SplashWindow swtUtil = new SplashWindow(shell);
    swtUtil.begin(1);
    swtUtil.nextStep("データベースを読み込み中です。");
    final CertificateAuthority authority = trustAnchor.certificateAuthority;
    try
    {
      // A transaction is opened before the accessor is fetched, and every value below is read from
      // it with AccessType.READ_EXISTING.
      authority.beginTransaction();
      XmlObjectAccesser accesser = authority.getAccesser();
      swtUtil.dispose();
      String alias = authority.alias;
      
      NyxSwtUtil.createLabel(composite, "[ CAの名前 ]", SWT.RIGHT, 2);
      NyxSwtUtil.createLabel(composite, alias, SWT.BORDER, 3);
      
      NyxSwtUtil.createLabel(composite, "[ CAのIssuerDN ]", SWT.RIGHT, 2);
      // The certificate stored under the CA's alias is cast to X509Certificate so its issuer and
      // subject names can be shown as read-only labels.
      NyxSwtUtil.createLabel(composite, ((X509Certificate)authority.getCertificate(alias))
        .getIssuerX500Principal().getName(), SWT.BORDER, 3);
      
      NyxSwtUtil.createLabel(composite, "[ CAのSubjectDN ]", SWT.RIGHT, 2);
      NyxSwtUtil.createLabel(composite, ((X509Certificate)authority.getCertificate(alias))
        .getSubjectX500Principal().getName(), SWT.BORDER, 3);
      
      NyxSwtUtil.createLabel(composite, "[ storePass ]", SWT.RIGHT, 2);
      // A missing stored password is shown as an empty field. Both the entry and the confirmation
      // start with the same text, so an unchanged form passes the match check.
      String value = (String)accesser.get(authority.getStorePassPath(), 
        AccessType.READ_EXISTING, true);
      this.storePassText = NyxSwtUtil.createText(composite, value == null ? "" : 
        value, SWT.BORDER, 1);
      // Masks the typed characters in both password fields.
      this.storePassText.setEchoChar('*');
      this.storePassConfirmText = NyxSwtUtil.createText(composite, value == null ? ""
        : value, SWT.BORDER, 1);
      this.storePassConfirmText.setEchoChar('*');
      // The stored save flag sets the checkbox; on save, this flag decides whether the password
      // field is written back.
      Boolean boolValue = (Boolean)accesser.get(authority.getStorePassSavePath(), 
        AccessType.READ_EXISTING, true);
      this.storePassSaveButton = NyxSwtUtil.createButton(composite, "save", SWT.CHECK, 1);
      this.storePassSaveButton.setSelection(boolValue.booleanValue());
      
      NyxSwtUtil.createLabel(composite, "[ keyPass ]", SWT.RIGHT, 2);
      value = (String)accesser.get(authority.getKeyPassPath(), 
        AccessType.READ_EXISTING, true);
      this.keyPassText = NyxSwtUtil.createText(composite, value == null ? "" : 
        value, SWT.BORDER, 1);
      this.keyPassText.setEchoChar('*');
      this.keyPassConfirmText = NyxSwtUtil.createText(composite, value == null ? ""
        : value, SWT.BORDER, 1);
      this.keyPassConfirmText.setEchoChar('*');
      boolValue = (Boolean)accesser.get(authority.getKeyPassSavePath(), 
        AccessType.READ_EXISTING, true);
      this.keyPassSaveButton = NyxSwtUtil.createButton(composite, "save", SWT.CHECK, 1);
      this.keyPassSaveButton.setSelection(boolValue.booleanValue());
      
      NyxSwtUtil.createLabel(composite, "[ 発行証明書の有効期間 ]", SWT.RIGHT, 2);
      // Stored day counts are BigInteger values shown in decimal, or as an empty field when
      // absent; the following "日" label gives the unit.
      BigInteger bigInteger = (BigInteger)accesser.get("/defaultIssuerDay", 
        AccessType.READ_EXISTING, true);
      this.issuerDayText = NyxSwtUtil.createText(composite, bigInteger == null ? ""
        : bigInteger.toString(), SWT.BORDER, 2);
      NyxSwtUtil.createLabel(composite, "日", SWT.NONE, 1);
      
      NyxSwtUtil.createLabel(composite, "[ 失効リストの有効期間 ]", SWT.RIGHT, 2);
      bigInteger = (BigInteger)accesser.get("/defaultCrlDay", 
        AccessType.READ_EXISTING, true);
      this.crlDayText = NyxSwtUtil.createText(composite, bigInteger == null ? "" : 
        bigInteger.toString(), SWT.BORDER, 2);
      NyxSwtUtil.createLabel(composite, "日", SWT.NONE, 1);
      
      NyxSwtUtil.createLabel(composite, "[ 発行証明書のC ]", SWT.RIGHT, 2);
      // Each issuer attribute is read as a String and its maximum length as a BigInteger; either
      // one becomes an empty field when no value is stored.
      value = (String)accesser.get("/defaultIssuerC", AccessType.READ_EXISTING, 
        true);
      this.issuerCountryText = NyxSwtUtil.createText(composite, value == null ? "" : 
        value, SWT.BORDER, 1);
      NyxSwtUtil.createLabel(composite, "[ 最大文字数 ]", SWT.RIGHT, 1);
      bigInteger = (BigInteger)accesser.get("/defaultIssuerCMax", 
        AccessType.READ_EXISTING, true);
      this.issuerCountryMaxText = NyxSwtUtil.createText(composite, bigInteger == null ? ""
        : bigInteger.toString(), SWT.BORDER, 1);
      
      NyxSwtUtil.createLabel(composite, "[ 発行証明書のST ]", SWT.RIGHT, 2);
      value = (String)accesser.get("/defaultIssuerSt", AccessType.READ_EXISTING, 
        true);
      this.issuerStateText = NyxSwtUtil.createText(composite, value == null ? "" : 
        value, SWT.BORDER, 1);
      NyxSwtUtil.createLabel(composite, "[ 最大文字数 ]", SWT.RIGHT, 1);
      bigInteger = (BigInteger)accesser.get("/defaultIssuerStMax", 
        AccessType.READ_EXISTING, true);
      this.issuerStateMaxText = NyxSwtUtil.createText(composite, bigInteger == null ? ""
        : bigInteger.toString(), SWT.BORDER, 1);
      
      NyxSwtUtil.createLabel(composite, "[ 発行証明書のL ]", SWT.RIGHT, 2);
      value = (String)accesser.get("/defaultIssuerL", AccessType.READ_EXISTING, 
        true);
      this.issuerLocalityText = NyxSwtUtil.createText(composite, value == null ? "" : 
        value, SWT.BORDER, 1);
      NyxSwtUtil.createLabel(composite, "[ 最大文字数 ]", SWT.RIGHT, 1);
      bigInteger = (BigInteger)accesser.get("/defaultIssuerLMax", 
        AccessType.READ_EXISTING, true);
      this.issuerLocalityMaxText = NyxSwtUtil.createText(composite, bigInteger == null ? ""
        : bigInteger.toString(), SWT.BORDER, 1);
      
      NyxSwtUtil.createLabel(composite, "[ 発行証明書のO ]", SWT.RIGHT, 2);
      value = (String)accesser.get("/defaultIssuerO", AccessType.READ_EXISTING, 
        true);
      this.issuerOrgText = NyxSwtUtil.createText(composite, value == null ? "" : 
        value, SWT.BORDER, 1);
      NyxSwtUtil.createLabel(composite, "[ 最大文字数 ]", SWT.RIGHT, 1);
      bigInteger = (BigInteger)accesser.get("/defaultIssuerOMax", 
        AccessType.READ_EXISTING, true);
      this.issuerOrgMaxText = NyxSwtUtil.createText(composite, bigInteger == null ? ""
        : bigInteger.toString(), SWT.BORDER, 1);
      
      NyxSwtUtil.createLabel(composite, "[ 発行証明書のOU ]", SWT.RIGHT, 2);
      value = (String)accesser.get("/defaultIssuerOu", AccessType.READ_EXISTING, 
        true);
      this.issuerOrgUnitText = NyxSwtUtil.createText(composite, value == null ? "" : 
        value, SWT.BORDER, 1);
      NyxSwtUtil.createLabel(composite, "[ 最大文字数 ]", SWT.RIGHT, 1);
      bigInteger = (BigInteger)accesser.get("/defaultIssuerOuMax", 
        AccessType.READ_EXISTING, true);
      this.issuerOrgUnitMaxText = NyxSwtUtil.createText(composite, bigInteger == null ? ""
        : bigInteger.toString(), SWT.BORDER, 1);
      
      NyxSwtUtil.createLabel(composite, "[ 発行証明書のCN ]", SWT.RIGHT, 2);
      value = (String)accesser.get("/defaultIssuerCn", AccessType.READ_EXISTING, 
        true);
      this.issuerCommonNameText = NyxSwtUtil.createText(composite, value == null ? ""
        : value, SWT.BORDER, 1);
      NyxSwtUtil.createLabel(composite, "[ 最大文字数 ]", SWT.RIGHT, 1);
      bigInteger = (BigInteger)accesser.get("/defaultIssuerCnMax", 
        AccessType.READ_EXISTING, true);
      this.issuerCommonNameMaxText = NyxSwtUtil.createText(composite, 
        bigInteger == null ? "" : bigInteger.toString(), SWT.BORDER, 1);
      
      NyxSwtUtil.createLabel(composite, "[ 発行ポリシーのC ]", SWT.RIGHT, 2);
      value = (String)accesser.get("/policyMatchC", AccessType.READ_EXISTING, 
        true);
      // The stored mode is passed as the initial value, and the item array puts the blank choice
      // at index 0, which validateAndSave relies on as its fallback.
      this.policyMatchCountryCombo = NyxSwtUtil.createCombo(composite, new String[] { "", 
        "match", "supplied", "optional" }, value, SWT.BORDER, 3);
      
      NyxSwtUtil.createLabel(composite, "[ 発行ポリシーのS ]", SWT.RIGHT, 2);
      value = (String)accesser.get("/policyMatchSt", AccessType.READ_EXISTING, 
        true);
      this.policyMatchStateCombo = NyxSwtUtil.createCombo(composite, new String[] { "", 
        "match", "supplied", "optional" }, value, SWT.BORDER, 3);
      
      NyxSwtUtil.createLabel(composite, "[ 発行ポリシーのL ]", SWT.RIGHT, 2);
      value = (String)accesser.get("/policyMatchL", AccessType.READ_EXISTING, 
        true);
      this.policyMatchLocalityCombo = NyxSwtUtil.createCombo(composite, new String[] { "", 
        "match", "supplied", "optional" }, value, SWT.BORDER, 3);
      
      NyxSwtUtil.createLabel(composite, "[ 発行ポリシーのO ]", SWT.RIGHT, 2);
      value = (String)accesser.get("/policyMatchO", AccessType.READ_EXISTING, 
        true);
      this.policyMatchOrgCombo = NyxSwtUtil.createCombo(composite, new String[] { "", 
        "match", "supplied", "optional" }, value, SWT.BORDER, 3);
      
      NyxSwtUtil.createLabel(composite, "[ 発行ポリシーのOU ]", SWT.RIGHT, 2);
      value = (String)accesser.get("/policyMatchOu", AccessType.READ_EXISTING, 
        true);
      this.policyMatchOrgUnitCombo = NyxSwtUtil.createCombo(composite, new String[] { "", 
        "match", "supplied", "optional" }, value, SWT.BORDER, 3);
      
      NyxSwtUtil.createLabel(composite, "[ 発行ポリシーのCN ]", SWT.RIGHT, 2);
      value = (String)accesser.get("/policyMatchCn", AccessType.READ_EXISTING, 
        true);
      this.policyMatchCommonNameCombo = NyxSwtUtil.createCombo(composite, new String[] { "", 
        "match", "supplied", "optional" }, value, SWT.BORDER, 3);
      
      // One-column spacer so that OK and Cancel, two columns each, complete a five-column row (1 +
      // 2 + 2).
      NyxSwtUtil.createLabel(composite, "", SWT.RIGHT, 1);
      Button okButton = NyxSwtUtil.createButton(composite, "OK", SWT.NONE, 2);
      Button cancelButton = NyxSwtUtil.createButton(composite, "キャンセル", SWT.NONE, 2);
      
      // Reloads the configuration, saves the entered values and closes the tab on success
      okButton.addSelectionListener(new SelectionListener()
      {
        public final void widgetDefaultSelected(SelectionEvent event) {}
        
        public final void widgetSelected(SelectionEvent event)
        {
          // Separate progress window for the save attempt; it is disposed once the accessor is
          // ready, before validation shows its own window.
          SplashWindow actionWindow = new SplashWindow(shell);
          actionWindow.begin(1);
          try
          {
            actionWindow.nextStep("データベースを読み込み中です。");
            // Each press opens its own transaction, so an attempt that was rejected and rolled
            // back leaves no partial writes behind for the next press.
            authority.beginTransaction();
            XmlObjectAccesser innerAccesser = authority.getAccesser();
            actionWindow.dispose();
            // A false result keeps the tab open so the input can be corrected. The transaction is
            // committed only on success and rolled back otherwise.
            if (CaConfigureAction.this.validateAndSave(innerAccesser))
            {
              authority.commit();
              NyxSwtUtil.showInfo(shell, "", "保存が完了しました。");
              CaConfigureAction.this.closeTab();
            }
            else
            {
              authority.rollback();
            }
          }
          catch (Exception exception)
          {
            // A failure during rollback is swallowed so that the dialog reports the exception that
            // actually stopped the save.
            try
            {
              authority.rollback();
            }
            catch (Exception ignored) {}
            NyxSwtUtil.showError(shell, "処理中にエラーが発生しました。", actionWindow, 
              exception);
          }
        }
      });
      cancelButton.addSelectionListener(new SelectionListener()
      {
        public final void widgetDefaultSelected(SelectionEvent event) {}
        
        public final void widgetSelected(SelectionEvent event)
        {
          // Cancel closes the tab without reading or writing anything.
          CaConfigureAction.this.closeTab();
        }
      });
    }
    catch (Exception exception)
    {
      // If building the form fails, the half-filled composite is disposed and the method returns
      // before openTab, so no incomplete tab appears.
      NyxSwtUtil.showError(shell, "画面オープン中にエラーが発生しました。", 
        swtUtil, exception);
      composite.dispose();
      return;
    }
    // The tab is shown only after every widget and both listeners are in place; the final false is
    // passed straight to openTab.
    openTab(composite, getText(), false);
  }
  
  /**
   * Returns true only when every check passes and every write succeeds; each false return first
   * shows an error dialog. It never commits or rolls back: the OK handler owns the transaction and
   * decides based on the result.
   */
  protected final boolean validateAndSave(XmlObjectAccesser accesser)
    throws NyxPkgDbException
  {
    Shell shell = this.trustAnchor.getShell();
    CertificateAuthority certificateAuthority = trustAnchor.certificateAuthority;
    SplashWindow swtUtil = new SplashWindow(shell);
    // 25 steps cover one validation step plus 24 saves: the two save flags, the two passwords, 14
    // issuer settings and 6 policy modes. When a save box is unchecked, its password step is
    // skipped and the bar gets fewer steps.
    swtUtil.begin(25);
    swtUtil.nextStep("入力値を検証しています。");
    
    // Passwords are checked in order: presence, then confirmation match, then length, so the first
    // failing rule is the one reported.
    String storePass = this.storePassText.getText();
    String keyPass = this.keyPassText.getText();
    if (storePass == null)
    {
      NyxSwtUtil.showError(shell, "ストアパスワードが入力されていません。。", 
        swtUtil);
      return false;
    }
    if (!storePass.equals(this.storePassConfirmText.getText()))
    {
      NyxSwtUtil.showError(shell, "ストアパスワードが一致しません。", swtUtil);
      return false;
    }
    if (keyPass == null)
    {
      NyxSwtUtil.showError(shell, "キーパスワードが入力されていません。。", 
        swtUtil);
      return false;
    }
    if (!keyPass.equals(this.keyPassConfirmText.getText()))
    {
      NyxSwtUtil.showError(shell, "キーパスワードが一致しません。", swtUtil);
      return false;
    }
    // An empty password is allowed, but a non-empty one needs at least 6 characters: "" passes,
    // "abc" (3) is rejected and "abcdef" (6) passes.
    if ((storePass.length() > 0) && (storePass.length() < 6))
    {
      NyxSwtUtil.showError(shell, "ストアパスワードが短すぎます。\n６文字以上入力してください。", 
        swtUtil);
      return false;
    }
    if ((keyPass.length() > 0) && (keyPass.length() < 6))
    {
      NyxSwtUtil.showError(shell, "キーパスワードが短すぎます。\n６文字以上入力してください。", 
        swtUtil);
      return false;
    }
    // The checkbox states are captured once and reused for both the flag writes and the decision
    // whether to write each password.
    Boolean storePassSave = Boolean.valueOf(this.storePassSaveButton
      .getSelection());
    Boolean keyPassSave = Boolean.valueOf(this.keyPassSaveButton.getSelection());
    // An unchecked box blanks the local copy; because the password path is written only when the
    // box is checked, the stored password is left as it was.
    storePass = storePassSave.booleanValue() ? storePass : "";
    keyPass = keyPassSave.booleanValue() ? keyPass : "";
    
    String issuerCountry = this.issuerCountryText.getText();
    String issuerState = this.issuerStateText.getText();
    String issuerLocality = this.issuerLocalityText.getText();
    String issuerOrg = this.issuerOrgText.getText();
    String issuerOrgUnit = this.issuerOrgUnitText.getText();
    String issuerCommonName = this.issuerCommonNameText.getText();
    BigInteger issuerDay;
    BigInteger crlDay;
    BigInteger issuerCountryMax;
    BigInteger issuerStateMax;
    BigInteger issuerLocalityMax;
    BigInteger issuerOrgMax;
    BigInteger issuerOrgUnitMax;
    BigInteger issuerCommonNameMax;
    // Blank fields become null; any other text must parse as a BigInteger. For example, "30" gives
    // 30, "-5" parses and is rejected by the range checks below, and "abc" or " 30" throw and end
    // validation here.
    try
    {
      String bigIntString = this.issuerDayText.getText();
      issuerDay = (bigIntString == null) || ("".equals(bigIntString)) ? null : 
        new BigInteger(bigIntString);
      bigIntString = this.crlDayText.getText();
      crlDay = (bigIntString == null) || ("".equals(bigIntString)) ? null : 
        new BigInteger(bigIntString);
      bigIntString = this.issuerCountryMaxText.getText();
      issuerCountryMax = (bigIntString == null) || ("".equals(bigIntString)) ? null
        : new BigInteger(bigIntString);
      bigIntString = this.issuerStateMaxText.getText();
      issuerStateMax = (bigIntString == null) || ("".equals(bigIntString)) ? null : 
        new BigInteger(bigIntString);
      bigIntString = this.issuerLocalityMaxText.getText();
      issuerLocalityMax = (bigIntString == null) || ("".equals(bigIntString)) ? null
        : new BigInteger(bigIntString);
      bigIntString = this.issuerOrgMaxText.getText();
      issuerOrgMax = (bigIntString == null) || ("".equals(bigIntString)) ? null : 
        new BigInteger(bigIntString);
      bigIntString = this.issuerOrgUnitMaxText.getText();
      issuerOrgUnitMax = (bigIntString == null) || ("".equals(bigIntString)) ? null
        : new BigInteger(bigIntString);
      bigIntString = this.issuerCommonNameMaxText.getText();
      issuerCommonNameMax = (bigIntString == null) || ("".equals(bigIntString)) ? null
        : new BigInteger(bigIntString);
    }
    catch (Exception exception)
    {
      // Any parse failure is reported with a single message saying a numeric field may contain
      // text, without naming which field.
      exception.printStackTrace();
      NyxSwtUtil.showError(shell, "数値入力欄に文字列が入力された可能性があります。", swtUtil);
      return false;
    }
    // Both periods are required: compareTo(ZERO) < 1 means the value is 0 or negative, so 0 is
    // rejected and 1 is the smallest accepted value.
    if ((issuerDay == null) || (issuerDay.compareTo(BigInteger.ZERO) < 1))
    {
      NyxSwtUtil.showError(shell, "無効な発行証明書の有効期間です。", swtUtil);
      return false;
    }
    if ((crlDay == null) || (crlDay.compareTo(BigInteger.ZERO) < 1))
    {
      NyxSwtUtil.showError(shell, "無効な失効リストの有効期間です。", swtUtil);
      return false;
    }
    // Maximum lengths are optional; a blank (null) passes, but a given value must be at least 1.
    if ((issuerCountryMax != null) && (issuerCountryMax.compareTo(BigInteger.ZERO) < 1))
    {
      NyxSwtUtil.showError(shell, "無効な発行証明書のCの最大文字数です。", swtUtil);
      return false;
    }
    if ((issuerStateMax != null) && (issuerStateMax.compareTo(BigInteger.ZERO) < 1))
    {
      NyxSwtUtil.showError(shell, "無効な発行証明書のSTの最大文字数です。", swtUtil);
      return false;
    }
    if ((issuerLocalityMax != null) && (issuerLocalityMax.compareTo(BigInteger.ZERO) < 1))
    {
      NyxSwtUtil.showError(shell, "無効な発行証明書のLの最大文字数です。", swtUtil);
      return false;
    }
    if ((issuerOrgMax != null) && (issuerOrgMax.compareTo(BigInteger.ZERO) < 1))
    {
      NyxSwtUtil.showError(shell, "無効な発行証明書のOの最大文字数です。", swtUtil);
      return false;
    }
    if ((issuerOrgMax != null) && (issuerOrgMax.compareTo(BigInteger.ZERO) < 1))
    {
      NyxSwtUtil.showError(shell, "無効な発行証明書のOの最大文字数です。", swtUtil);
      return false;
    }
    if ((issuerOrgUnitMax != null) && (issuerOrgUnitMax.compareTo(BigInteger.ZERO) < 1))
    {
      NyxSwtUtil.showError(shell, "無効な発行証明書のOuの最大文字数です。", swtUtil);
      return false;
    }
    if ((issuerCommonNameMax != null) && (issuerCommonNameMax.compareTo(BigInteger.ZERO) < 1))
    {
      NyxSwtUtil.showError(shell, "無効な発行証明書のCnの最大文字数です。", swtUtil);
      return false;
    }
    // A maximum that is smaller than the text's String.length() is rejected. With max 2, "JP"
    // (length 2, compareTo 0) passes and "JPN" (length 3, compareTo -1) fails.
    if ((issuerCountryMax != null) && (issuerCountryMax.compareTo(BigInteger.valueOf(issuerCountry.length())) < 0))
    {
      NyxSwtUtil.showError(shell, "発行証明書のCの文字数が最大文字数を超えています。", swtUtil);
      return false;
    }
    if ((issuerStateMax != null) && (issuerStateMax.compareTo(BigInteger.valueOf(issuerState.length())) < 0))
    {
      NyxSwtUtil.showError(shell, "発行証明書のSTの文字数が最大文字数を超えています。", swtUtil);
      return false;
    }
    if ((issuerLocalityMax != null) && (issuerLocalityMax.compareTo(BigInteger.valueOf(issuerLocality.length())) < 0))
    {
      NyxSwtUtil.showError(shell, "発行証明書のLの文字数が最大文字数を超えています。", swtUtil);
      return false;
    }
    if ((issuerOrgMax != null) && (issuerOrgMax.compareTo(BigInteger.valueOf(issuerOrg.length())) < 0))
    {
      NyxSwtUtil.showError(shell, "発行証明書のOの文字数が最大文字数を超えています。", swtUtil);
      return false;
    }
    if ((issuerOrgUnitMax != null) && (issuerOrgUnitMax.compareTo(BigInteger.valueOf(issuerOrgUnit.length())) < 0))
    {
      NyxSwtUtil.showError(shell, "発行証明書のOUの文字数が最大文字数を超えています。", swtUtil);
      return false;
    }
    if ((issuerCommonNameMax != null) && (issuerCommonNameMax.compareTo(BigInteger.valueOf(issuerCommonName.length())) < 0))
    {
      NyxSwtUtil.showError(shell, "発行証明書のCNの文字数が最大文字数を超えています。", swtUtil);
      return false;
    }
    // getSelectionIndex returns -1 when no item is selected; that case falls back to item 0, the
    // blank choice.
    int index = this.policyMatchCountryCombo.getSelectionIndex();
    String policyMatchCountry = this.policyMatchCountryCombo.getItem(index < 0 ? 0 : index);
    index = this.policyMatchStateCombo.getSelectionIndex();
    String policyMatchState = this.policyMatchStateCombo.getItem(index < 0 ? 0 : index);
    index = this.policyMatchLocalityCombo.getSelectionIndex();
    String policyMatchLocality = this.policyMatchLocalityCombo.getItem(index < 0 ? 0 : index);
    index = this.policyMatchOrgCombo.getSelectionIndex();
    String policyMatchOrg = this.policyMatchOrgCombo.getItem(index < 0 ? 0 : index);
    index = this.policyMatchOrgUnitCombo.getSelectionIndex();
    String policyMatchOrgUnit = this.policyMatchOrgUnitCombo.getItem(index < 0 ? 0 : index);
    index = this.policyMatchCommonNameCombo.getSelectionIndex();
    String policyMatchCommonName = this.policyMatchCommonNameCombo.getItem(index < 0 ? 0 : index);
    try
    {
      // Writes run in a fixed order, each with WRITE_EXISTING, and the progress text names the
      // value being saved. Blank maximum lengths are written as null.
      swtUtil.nextStep("保存中：storePassSave");
      accesser.set(certificateAuthority.getStorePassSavePath(), storePassSave, 
        AccessType.WRITE_EXISTING, true);
      // The password value is written only when its save box is checked; the flag itself is always
      // written.
      if (storePassSave.booleanValue())
      {
        swtUtil.nextStep("保存中：storePass");
        accesser.set(certificateAuthority.getStorePassPath(), storePass, 
          AccessType.WRITE_EXISTING, true);
      }
      swtUtil.nextStep("保存中：keyPassSave");
      accesser.set(certificateAuthority.getKeyPassSavePath(), keyPassSave, 
        AccessType.WRITE_EXISTING, true);
      if (keyPassSave.booleanValue())
      {
        swtUtil.nextStep("保存中：keyPass");
        accesser.set(certificateAuthority.getKeyPassPath(), keyPass, 
          AccessType.WRITE_EXISTING, true);
      }
      swtUtil.nextStep("保存中：defaultIssuerDay");
      accesser
        .set("/defaultIssuerDay", issuerDay, AccessType.WRITE_EXISTING, true);
      swtUtil.nextStep("保存中：defaultCrlDay");
      accesser.set("/defaultCrlDay", crlDay, AccessType.WRITE_EXISTING, true);
      swtUtil.nextStep("保存中：defaultIssuerC");
      accesser
        .set("/defaultIssuerC", issuerCountry, AccessType.WRITE_EXISTING, true);
      swtUtil.nextStep("保存中：defaultIssuerCMax");
      accesser.set("/defaultIssuerCMax", issuerCountryMax, 
        AccessType.WRITE_EXISTING, true);
      swtUtil.nextStep("保存中：defaultIssuerS");
      accesser
        .set("/defaultIssuerSt", issuerState, AccessType.WRITE_EXISTING, true);
      swtUtil.nextStep("保存中：defaultIssuerSMax");
      accesser.set("/defaultIssuerStMax", issuerStateMax, 
        AccessType.WRITE_EXISTING, true);
      swtUtil.nextStep("保存中：defaultIssuerL");
      accesser
        .set("/defaultIssuerL", issuerLocality, AccessType.WRITE_EXISTING, 
        true);
      swtUtil.nextStep("保存中：defaultIssuerLMax");
      accesser.set("/defaultIssuerLMax", issuerLocalityMax, 
        AccessType.WRITE_EXISTING, true);
      swtUtil.nextStep("保存中：defaultIssuerO");
      accesser.set("/defaultIssuerO", issuerOrg, AccessType.WRITE_EXISTING, true);
      swtUtil.nextStep("保存中：defaultIssuerOMax");
      accesser.set("/defaultIssuerOMax", issuerOrgMax, 
        AccessType.WRITE_EXISTING, true);
      swtUtil.nextStep("保存中：defaultIssuerOu");
      accesser.set("/defaultIssuerOu", issuerOrgUnit, 
        AccessType.WRITE_EXISTING, true);
      swtUtil.nextStep("保存中：defaultIssuerOuMax");
      accesser.set("/defaultIssuerOuMax", issuerOrgUnitMax, 
        AccessType.WRITE_EXISTING, true);
      swtUtil.nextStep("保存中：defaultIssuerCn");
      accesser.set("/defaultIssuerCn", issuerCommonName, 
        AccessType.WRITE_EXISTING, true);
      swtUtil.nextStep("保存中：defaultIssuerCnMax");
      accesser.set("/defaultIssuerCnMax", issuerCommonNameMax, 
        AccessType.WRITE_EXISTING, true);
      swtUtil.nextStep("保存中：policyMatchC");
      accesser.set("/policyMatchC", policyMatchCountry, 
        AccessType.WRITE_EXISTING, true);
      swtUtil.nextStep("保存中：policyMatchS");
      accesser.set("/policyMatchSt", policyMatchState, 
        AccessType.WRITE_EXISTING, true);
      swtUtil.nextStep("保存中：policyMatchL");
      accesser.set("/policyMatchL", policyMatchLocality, 
        AccessType.WRITE_EXISTING, true);
      swtUtil.nextStep("保存中：policyMatchO");
      accesser.set("/policyMatchO", policyMatchOrg, 
        AccessType.WRITE_EXISTING, true);
      swtUtil.nextStep("保存中：policyMatchOu");
      accesser.set("/policyMatchOu", policyMatchOrgUnit, 
        AccessType.WRITE_EXISTING, true);
      swtUtil.nextStep("保存中：policyMatchCn");
      accesser.set("/policyMatchCn", policyMatchCommonName, 
        AccessType.WRITE_EXISTING, true);
      // Reached only after all writes succeed; the window shows completion and is closed before
      // true is returned.
      swtUtil.commit("完了しています。");
      swtUtil.dispose();
    }
    catch (Exception exception)
    {
      // A failed write leaves earlier writes pending in the open transaction; returning false
      // makes the OK handler roll them back.
      NyxSwtUtil.showError(shell, "設定保存中にエラーが発生しました。", swtUtil, exception);
      return false;
    }
    return true;
  }
}

/*
 * Opens a certificate authority's store from the database-open panel by overriding the hooks of
 * OpenDbAction with CA-specific choices. openAccess yields the DbAccess from
 * CertificateAuthority.openDbAccess, and createAccesser later casts it back to CaStoreDbAccess, so
 * the two overrides must stay paired. connect builds a CertificateAuthority from the entered name,
 * passwords and path, registers it with the application, ends the splash window and closes this
 * input tab. The name key and directory name are fixed strings for the CA store.
 */
package jp.valsarel.pkg.ca.swt.action;

import jp.valsarel.base.db.xml.CaStoreDbAccess;
import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.DbAccess;
import jp.valsarel.pkg.ca.swt.NyxTrustAnchor;
import jp.valsarel.pkg.db.CertificateAuthority;
import jp.valsarel.pkg.swt.Application;
import jp.valsarel.pkg.swt.SplashWindow;
import jp.valsarel.pkg.swt.action.OpenDbAction;

//////////////////////////////////////////////////////////////////////

/**
 * データベースを開くアクション。
 */
public class CaOpenDbAction extends OpenDbAction {

    //////////////////////////////////////////////////////////////////////

    /**
     * 対応するアプリケーション。
     */
    protected NyxTrustAnchor trustAnchor;

    //////////////////////////////////////////////////////////////////////

    /**
     * データベースを開くアクション。
     */
    public CaOpenDbAction(NyxTrustAnchor anchor) {
        // The same object serves as the Application returned to the base class and as the owner
        // that receives the opened authority in connect.
        trustAnchor = anchor;
    }

    //////////////////////////////////////////////////////////////////////

    /**
     * 対応するアプリケーションを取得します。
     */
    @Override
    protected final Application getApplication() {
        return trustAnchor;
    }

    /**
     * このアクションに対するステータス行の文字列を取得します。
     */
    @Override
    protected final String getStatus() {
        return "必要項目を入力してデータベースを開いてください。";
    }

    /**
     * データベース接続処理を実装します。
     */
    @Override
    protected final void connect(String caName, String caPass, String caKeyPass, String dbPath, SplashWindow loadWindow) throws Exception {

        trustAnchor.getShell();
        // ドメインオブジェクトと画面を対応付ける。
        CertificateAuthority certificateAuthority = new CertificateAuthority(caName, caPass, caKeyPass, dbPath);
        // The order is fixed: first the authority is registered, then the caller's splash window
        // is finished, and only then is the input panel removed.
        trustAnchor.openAuthority(certificateAuthority);
        loadWindow.finish();
        closeTab();
    }

    /**
     * データベースアクセス操作オブジェクトを生成します。
     *
     * @param dbPath   引数で渡されたデータベースディレクトリのパス。
     */
    @Override
    protected final DbAccess openAccess(String dbPath) throws Exception {
        return CertificateAuthority.openDbAccess(dbPath);
    }

    /**
     * オブジェクトアクセサを生成します。
     * この際開くデータベースにCAが存在しない場合は例外を通知します。
     *
     * @param caAccess  引数で渡されたデータベースアクセス操作オブジェクト。
     * @param caName    引数で渡されたCA名。
     */
    @Override
    protected final XmlObjectAccesser createAccesser(DbAccess caAccess, String caName) throws Exception {
        // The cast works only when caAccess came from openAccess above. Any other DbAccess type
        // would throw ClassCastException here.
        return CertificateAuthority.openAccesser((CaStoreDbAccess)caAccess, caName, AccessType.READ_EXISTING, true);
    }

    /**
     * 名前に関する要素のキーを取得します。
     * CAに対しては"/caName"が返されます。
     */
    @Override
    protected final String getNameKey() {
        return "/caName";
    }

    /**
     * データベースディレクトリ名を取得します。
     * CAに対しては"CaStore"が返されます。
     */
    @Override
    protected final String getDatabaseDirName() {
        return "CaStore";
    }

    //////////////////////////////////////////////////////////////////////

}

//////////////////////////////////////////////////////////////////////////

/*
 * Builds a tab form for opening an existing database, with fields for a directory, a database name
 * and two passwords. The browse button loads a chosen directory through openAccesser and fills the
 * form from values read by XPath; the open button validates the form and hands it to the abstract
 * connect. Subclasses supply the store layout through getDatabaseDirName, openAccess,
 * createAccesser, getNameKey and connect. The field controls exist only after run has built the
 * form.
 */
package jp.valsarel.pkg.swt.action;

import java.io.File;

import jp.valsarel.base.db.xml.XmlObjectAccesser;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.DbAccess;
import jp.valsarel.pkg.db.Authority;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 既存のデータベースを開くためのアクション。
 * 
 */
public abstract class OpenDbAction extends AbstractAction {
    
    /** データベース読込元ディレクトリを表示するラベル */
    protected Label dbDirLabel;
    
    /** データベース名入力テキスト */
    protected Text nameText;
    
    /** Administratorパスワード入力テキスト */
    protected Text adminPasswordText;
    
    /** 秘密鍵保護パスワード入力テキスト */
    protected Text keyPasswordText;
    
    // コンストラクタ
    public OpenDbAction() {
        
        super();
        
        this.setText("データベースを開く(&O)@Ctrl+O");
    }
    
    // 処理の実行
    @Override
    public final void run() {
        
        // Only one form tab at a time: while this action's tab is still alive a repeat run does
        // nothing, and closeTab resets tabItem so the form can open again.
        if (tabItem != null && !tabItem.isDisposed()) return;
        
        getApplication().setStatus("すべての項目を入力し「開く」ボタンを押してください。");
        
        Composite panel;
        // Four columns: each row is a one-cell caption, a two-cell field and one filler or button
        // cell, e.g. the name row is caption 1 + text 2 + the blank label that starts the next
        // section 1 = 4; the last row is blank, 開く, キャンセル, blank.
        GridLayout layout;
        (layout = (GridLayout) (panel = NyxSwtUtil.createComposite(
                getApplication().getTabFolder())).getLayout())
                        .numColumns = 4;
        
        // データベース読み込み元の設定
        NyxSwtUtil.createLabel(panel, "[ データベース読込元 ]",
                SWT.RIGHT, 1);
        // A label rather than a text field, so the directory is set only by loadDatabase after the
        // browse button picks a path.
        dbDirLabel = NyxSwtUtil.createLabel(panel, "", SWT.BORDER, 2);
        Button button;
        (button = NyxSwtUtil.createButton(panel, "参照", SWT.NONE, 1))
                .addSelectionListener(new SelectionListener() {
                    
                    // ダミー
                    public final void widgetDefaultSelected(SelectionEvent evt) {}
                    
                    // 選択された
                    public final void widgetSelected(SelectionEvent evt) {
                        
                        String path;
                        if ((path = NyxSwtUtil.chooseDirectory(
                                getApplication().getShell(),
                                        "データベースの読込元ディレクトリを選択してください。"))
                                                == null) return;
                        // A cancelled dialog yields null, and an empty path is ignored as well, so
                        // no splash is shown in either case.
                        if ("".equals(path)) return;
                        SplashWindow splash = new SplashWindow(getApplication().getShell());
                        try {
                            // Exceptions are only printed; the splash is disposed afterwards
                            // either way.
                            loadDatabase(path, splash);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        splash.dispose();
                    }
                });
        NyxSwtUtil.createLabel(panel, "[ データベース名 ]", SWT.RIGHT, 1);
        nameText = NyxSwtUtil.createText(panel, "", SWT.BORDER, 2);
        
        // 管理者パスワードの設定
        NyxSwtUtil.createLabel(panel, " ", SWT.RIGHT, 1);
        NyxSwtUtil.createLabel(panel, "[ Administratorパスワード ]",
                SWT.RIGHT, 1);
        adminPasswordText = NyxSwtUtil.createText(panel, "", SWT.BORDER, 2);
        adminPasswordText.setEchoChar('*');
        
        // 鍵保護パスワードの設定
        NyxSwtUtil.createLabel(panel, " ", SWT.RIGHT, 1);
        NyxSwtUtil.createLabel(panel, "[ 秘密鍵保護パスワード ]",
                SWT.RIGHT, 1);
        keyPasswordText = NyxSwtUtil.createText(panel, "", SWT.BORDER, 2);
        keyPasswordText.setEchoChar('*');
        
        // 実行ボタン等の生成
        NyxSwtUtil.createLabel(panel, " ", SWT.RIGHT, 1);
        NyxSwtUtil.createLabel(panel, " ", SWT.RIGHT, 1);
        (button = NyxSwtUtil.createButton(panel, "開く", SWT.NONE, 1))
                .addSelectionListener(new SelectionListener() {
                    
                    // ダミー
                    public final void widgetDefaultSelected(SelectionEvent evt) {}
                    
                    // 選択された
                    public final void widgetSelected(SelectionEvent evt) {
                        
                        openDatabase();
                    }
                });
        (button = NyxSwtUtil.createButton(panel, "キャンセル", SWT.NONE, 1))
                .addSelectionListener(new SelectionListener() {
                    
                    // ダミー
                    public final void widgetDefaultSelected(SelectionEvent evt) {}
                    
                    // 選択された
                    public final void widgetSelected(SelectionEvent evt) {
                        
                        closeTab();
                    }
                });
        NyxSwtUtil.createLabel(panel, " ", SWT.RIGHT, 1);
        
        // false keeps the window unmaximized when this tab opens.
        openTab(panel, this.getText(), false);
    }
    
    // 入力が有効な状態ならtrueを返す
    public final boolean isInputValid() {
        
        File file;
        String value;
        // Checks the name, then the directory label and that the path exists on disk; the password
        // fields are not checked here.
        if ((value = nameText.getText()) == null || "".equals(value)) return false;
        if ((value = dbDirLabel.getText()) == null || "".equals(value)) return false;
        if (!(file = new File(value)).exists()) return false;
        return true;
    }
    
    // データベースを読み込む
    public final void loadDatabase(String path, SplashWindow splash) throws Exception {
        
        // Two progress steps: reading the database and applying its values to the form.
        splash.begin(2);
        splash.nextStep("データベースを読込んでいます。");
        
        XmlObjectAccesser accesser;
        // A null from openAccesser leaves the form unchanged.
        if ((accesser = openAccesser(path, splash)) == null) return;
        splash.nextStep("適用しています。");
        dbDirLabel.setText(path);
        String key;
        // The stored database name is also the key from which the two password XPaths are built,
        // so it must be read first.
        nameText.setText(key = (String) accesser.get(getNameKey(), AccessType.READ_EXISTING, true));
        adminPasswordText.setText((String) accesser.get(
                Authority.buildStorePassXpath(key), AccessType.READ_EXISTING, true));
        keyPasswordText.setText((String) accesser.get(
                Authority.buildKeyPassXpath(key), AccessType.READ_EXISTING, true));
    }
    
    // データベースに接続する
    public final void connect(SplashWindow splash) throws Exception {
        
        String key = nameText.getText();
        String authKey = adminPasswordText.getText();
        String keyKey = keyPasswordText.getText();
        File file = new File(dbDirLabel.getText());
        
        // Unlike openDatabase, an empty admin or key password returns silently without connecting
        // or showing an error.
        if (authKey == null || "".equals(authKey)) return;
        if (keyKey == null || "".equals(keyKey)) return;
        
        // The directory is passed as a file URI string, e.g. a path /data/db becomes
        // file:/data/db/ when that directory exists.
        connect(file.toURI().toString(), key, authKey, keyKey, splash);
    }
    
    // データベースを開く
    private void openDatabase() {
        
        Shell shell;
        String key, authKey, keyKey;
        key = nameText.getText();
        authKey = adminPasswordText.getText();
        keyKey = keyPasswordText.getText();
        // Five progress steps are declared; two are advanced here and the splash is handed on to
        // connect.
        SplashWindow splash;
        (splash = new SplashWindow(shell = getApplication().getShell())).begin(5);
        splash.nextStep("入力値をチェックしています。");
        
        File file;
        String path;
        // Checks run in order: directory, existence, name and admin password. Each stops at the
        // first failure with an error that also receives the splash; an empty key password is let
        // through to connect.
        if ((path = dbDirLabel.getText()) == null || "".equals(path)) {
            NyxSwtUtil.showError(shell, "データベース読込元ディレクトリが選択されていません。", splash);
            return;
        }
        if (!(file = new File(path)).exists()) {
            NyxSwtUtil.showError(shell, "データベース読込元ディレクトリが存在しません。", splash);
            return;
        }
        if (key == null || "".equals(key)) {
            NyxSwtUtil.showError(shell, "データベース名が入力されていません。", splash);
            return;
        }
        if (authKey == null || "".equals(authKey)) {
            NyxSwtUtil.showError(shell, "Administratorパスワードが入力されていません。", splash);
            return;
        }
        splash.nextStep("データベースコントローラーを初期化しています。");
        
        try {
            connect(file.toURI().toString(), key, authKey, keyKey, splash);
        }
        catch (Exception e) {
            // Any failure from connect is shown with the exception attached.
            NyxSwtUtil.showError(shell, "データベースオープン中にエラーが発生しました。", splash, e);
        }
    }
    
    // タブを閉じる
    @Override
    public final void closeTab() {
        
        // Widens closeTab to public and makes it final; the behaviour stays that of the base
        // class.
        super.closeTab();
    }
    
    // アクセサを開く
    protected final XmlObjectAccesser openAccesser(String rootPath, SplashWindow splash) {
        
        Shell shell = getApplication().getShell();
        
        // 読み込み元ディレクトリを抽出する
        File rootDir;
        // A missing root returns null without a message.
        if (!(rootDir = new File(rootPath)).exists()) return null;
        File[] files, subFiles = null;
        String databaseName = getDatabaseDirName();
        // Finds the child of the root whose name equals getDatabaseDirName and lists its entries;
        // a missing or empty child gives the error below.
        if ((files = rootDir.listFiles()) != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].getName().equals(databaseName)) {
                    subFiles = files[i].listFiles();
                    break;
                }
            }
        }
        if (subFiles == null || subFiles.length < 1) {
            // Closes the splash before showing the error; the same happens on the exception path.
            splash.dispose();
            NyxSwtUtil.showError(shell, "データベースが見つかりません。");
            return null;
        }
        
        // アクセサを開く
        DbAccess accessor = null;
        // The access is opened on the root directory URI, not the child, and begin starts a unit
        // that is committed before disconnecting.
        try {
            (accessor = openAccess(rootDir.toURI().toString())).begin();
            for (int i = 0; i < subFiles.length; i++) {
                // Only the first subdirectory in listFiles order is used; plain files are skipped.
                if (subFiles[i].isDirectory()) {
                    XmlObjectAccesser value;
                    value = createAccesser(accessor, subFiles[i].getName());
                    accessor.commit();
                    accessor.disconnect();
                    return value;
                }
            }
            // With no subdirectory the access is still committed and closed, and null is returned
            // with no error shown.
            accessor.commit();
            accessor.disconnect();
        }
        catch (Exception e) {
            e.printStackTrace();
            // Disconnect failures are printed so they do not replace the original error report.
            if (accessor != null) {
                try {
                    accessor.disconnect();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            splash.dispose();
            NyxSwtUtil.showError(shell, "データベースが見つかりません。");
        }
        return null;
    }
    
    /**
     * データベースのルートディレクトリ配下にある、データベースを実際に保存したディレクトリ名を返す。
     * 
     * @return データベースを実際に保存したディレクトリ名
     */
    protected abstract String getDatabaseDirName();
    
    /**
     * アクセスを開く。
     * 
     * @param rootPath データベースのルートパス
     * @return アクセス
     * @throws Exception 任意の例外
     */
    protected abstract DbAccess openAccess(String rootPath) throws Exception;
    
    /**
     * アクセサを生成する。
     * 
     * @param accessor アクセス
     * @param dirName データベースを保存しているディレクトリの名前
     * @return アクセサ
     * @throws Exception 任意の例外
     */
    protected abstract XmlObjectAccesser createAccesser(DbAccess accessor, String dirName) throws Exception;
    
    /**
     * 指定のデータベースに接続する。
     * 
     * @param path データベースの保存ディレクトリパス
     * @param databaseName データベース名
     * @param adminPassword 管理者パスワード入力文字列
     * @param keyPassword 秘密鍵保護パスワード入力文字列
     * @param splash スプラッシュ
     * @throws Exception 任意の例外
     */
    protected abstract void connect(String path, String databaseName, String adminPassword,
            String keyPassword, SplashWindow splash) throws Exception;
    
    /**
     * データベース名が保存されているXPathを返す。
     * 
     * @return データベース名が保存されているXPath
     */
    protected abstract String getNameKey();
}

/*
 * Builds the tab that shows the current CA's issued certificates, trusted certificates and
 * revocation lists, and attaches right-click management commands to it. run() lays out the tab,
 * then loads each command class named in AbstractICA.messageBundle. Each command gets the shared
 * shell, CA, tree and this object as its rebuild listener, and each adds its own item to the
 * tree's popup menu. It then fills the tree through rebuildTree(), which a command can call again
 * through the listener to refresh the tab. A failure while building disposes the half-made
 * composite, so no tab is opened.
 */
package jp.valsarel.pkg.ca.swt.action;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.List;

import jp.valsarel.common.db.DbAccess;
import jp.valsarel.pkg.PkgClassUtil;
import jp.valsarel.pkg.ca.swt.NyxTrustAnchor;
import jp.valsarel.pkg.ca.swt.action.ica.AbstractICA;
import jp.valsarel.pkg.ca.swt.action.ica.ICARebuildTreeListener;
import jp.valsarel.pkg.db.CertificateAuthority;
import jp.valsarel.pkg.swt.Application;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

/**
 * 発行済み証明書・失効リストを管理するアクションクラスです。<br>
 */
public class IssuCertAdministrationAction extends CaAbstractAction
		implements ICARebuildTreeListener {

	/**
	 * コンストラクタ
	 * 
	 * @param trustAnchor
	 *            トラストアンカー
	 */
	public IssuCertAdministrationAction(NyxTrustAnchor trustAnchor) {
		super(trustAnchor);
		// メニュー名を作成
		setText("発行済み証明書の管理");
	}

    @Override
	protected final String getStatus() {
		return "現在のCAデータベースに保存されている、発行済み"
				+ "証明書と失効リストを管理します。";
	}

	/**
	 * コマンドが実行された際の処理を行います。
	 * 発行済み証明書と失効リストを管理するタブを作成して表示します。
	 * 
	 */
	public final void run() {
		// すでに登録されていれば、何もしない
		if(null != this.tabItem && false == this.tabItem.isDisposed()) {
			// The tab is built once; while its item is still alive, choosing the command again
			// does nothing. After the tab is disposed, a fresh one is built.
			return;
		}
		// CTabFolderを取得
		CTabFolder tabFolder = ((Application)trustAnchor).getTabFolder();
		// ********************
		// * レイアウトの作成
		Composite composite = NyxSwtUtil.createComposite(tabFolder);
		// The cast assumes NyxSwtUtil.createComposite gives the composite a GridLayout. The six
		// columns match the spans used below: the description and the tree take 6, and the name
		// and Subject rows take 1 + 5.
		GridLayout gridLayout = (GridLayout)composite.getLayout();
		gridLayout.numColumns = 6;
		// スプラッシュの表示
		Shell shell = this.trustAnchor.getShell();
		SplashWindow splashWindow = new SplashWindow(shell);
		// The same splash window is reused: a one-step phase for reading the database, then
		// begin(icaCount) restarts it with one step per command class.
		splashWindow.begin(1);
		splashWindow.nextStep("データベースを読み込み中です。");
		// ********************
		// * CAオブジェクトの取得
		CertificateAuthority certificateAuthority = this.trustAnchor.certificateAuthority;
		// Every exception inside this block goes to the catch below, including a bad command count
		// and a class that cannot be created. The user sees an error, and the tab is not opened.
		try {
			// ********************
			// * CAのデータを設定
			String authorityName = certificateAuthority.name;
			// The CA's own certificate is looked up by its name. Only its subject is shown here.
			X509Certificate certificate = (X509Certificate) certificateAuthority.getCertificate(authorityName);
			// 説明ラベルを作成
			NyxSwtUtil.createLabel(composite,
					"現在のCAデータベースに保存されている、"
							+ "\n発行済み証明書と失効リストです。\n"
							+ "リスト内を右クリックすることで"
							+ "各種操作が行えます。", SWT.BORDER | SWT.CENTER, 6);
			// 名前ラベルを作成
			NyxSwtUtil.createLabel(composite, "[CAの名前]", SWT.RIGHT, 1);
			// 名前を設定
			NyxSwtUtil.createLabel(composite, authorityName, SWT.BORDER, 5);
			// Subjectラベルを作成
			NyxSwtUtil.createLabel(composite, "[CAのSubject]", SWT.RIGHT, 1);
			// Subjectを設定
			NyxSwtUtil.createLabel(composite, certificate.getSubjectX500Principal().getName(), SWT.BORDER, 5);

			// SWT.MULTI allows several rows to be selected at once for the popup commands. The
			// tree spans all 6 columns and takes the spare space in both directions.
			Tree tree = new Tree(composite, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL
					| SWT.H_SCROLL);
			GridData gridData = new GridData();
			gridData.horizontalSpan = 6;
			gridData.grabExcessHorizontalSpace = true;
			gridData.grabExcessVerticalSpace = true;
			gridData.horizontalAlignment = GridData.FILL;
			gridData.verticalAlignment = GridData.FILL;
			tree.setLayoutData(gridData);
			TreeColumn treeColumn = new TreeColumn(tree, SWT.NONE, 0);
			treeColumn.setWidth(150);
			treeColumn.setResizable(true);
			treeColumn.setAlignment(SWT.CENTER);
			treeColumn = new TreeColumn(tree, SWT.NONE, 1);
			// The second column gets the shell width minus the left tree width and 200 more. This
			// leaves room for the 150-pixel first column.
			treeColumn.setWidth(NyxTrustAnchor.shellWidth
					- NyxTrustAnchor.leftTreeWidth - 200);
			treeColumn.setResizable(true);
			treeColumn.setAlignment(SWT.LEFT);

			// The popup menu starts empty. Every item in it comes from a command class in the loop
			// below.
			Menu menu = new Menu(shell, SWT.POP_UP);
			tree.setMenu(menu);
			// ICAの実装クラスの数を取得します。
			int icaCount = Integer.parseInt(AbstractICA.messageBundle
					.getString("pkg.ca.swt.action.ica.count"));
			// スプラッシュの開始。
			splashWindow.begin(icaCount);
			// ********************
			// * ICAのメニューを登録
			for(int i = 0; i < icaCount; i++) {
				// ICAの実装クラス名を取得します。
				String clazzName = null;
				// A missing key for one index skips only that class; the loop goes on to the next
				// index. If the count says 3 but only ".clazz.0" and ".clazz.2" exist, two
				// commands are added.
				try {
					clazzName = AbstractICA.messageBundle
							.getString("pkg.ca.swt.action.ica.clazz." + i);
				} catch (Exception e) {
					continue;
				}
				// ICAクラスのインスタンスを作成
				AbstractICA ica = (AbstractICA)
						PkgClassUtil.createInstance(clazzName);
				// 現在の作業を表示
				splashWindow.nextStep("管理メニューを作成しています。：" + ica.getLabel());
				// プロパティの設定
				ica.shell = shell;
				// The window title is read from the resource key named here, so changing that key
				// changes what every command receives.
				ica.windowTitle = NyxTrustAnchor.resourceBundle.
						getString("pkg.ca.swt.splash.image.loading.src");
				// メニューアイテムを追加
				ica.createMenuItem(menu);
				// CAオブジェクトを設定
				ica.certificateAuthority = certificateAuthority;
				// createMenuItem runs before certificateAuthority, tree and rebuildTreeListener
				// are set on the command. It therefore cannot depend on them.
				ica.tree = tree;
				// This class implements ICARebuildTreeListener, so a command holding this
				// reference can ask for the tree to be refilled.
				ica.rebuildTreeListener = this;
			}
			// スプラッシュの削除
			splashWindow.dispose();
			// ********************
			// * CRLと証明書の情報をツリーに編集
			rebuildTree(tree);
			
			// 空ラベルの作成
			NyxSwtUtil.createLabel(composite, "", SWT.RIGHT, 1);
			// ボタンを作成
			Button button = NyxSwtUtil.createButton(composite, "OK", SWT.NONE, 4);
			// ボタン押下時の処理を追加します。
			button.addSelectionListener(new SelectionListener() {
				public final void widgetSelected(SelectionEvent selectionEvent) {
					// タブを閉じる
					closeTab();
				}
				// A default selection (for example Enter) is ignored; only a normal selection
				// closes the tab.
				public final void widgetDefaultSelected(SelectionEvent selectionEvent) {
				}
			});
		} catch (Exception e) {
			// エラーが発生した場合の処理です。
			// スプラッシュの解除
			NyxSwtUtil.showError(shell,
					"画面オープン中にエラーが発生しました。",
					splashWindow, e);
			// The composite was created in the tab folder before the try, so disposing it removes
			// the partial layout.
			composite.dispose();
			return;
		}
		// 作成されたレイアウトをタブ追加
		openTab(composite, getText(), false);
	}

	/**
	 * ツリーの再構築を行います。
	 * 
	 * @param tree
	 *            ツリー
	 * @throws Exception
	 *             Exception
	 */
	public final void rebuildTree(Tree tree) throws Exception {
		// All three sections use this shell as the parent for their progress splash windows.
		Shell shell = this.trustAnchor.getShell();
		// ********************
		// * CAオブジェクトの取得
		CertificateAuthority certificateAuthority = this.trustAnchor.certificateAuthority;
		// ********************
		// * CRLの情報をツリーに編集
		// ツリーの既存のアイテムを削除
		tree.removeAll();
		// Clearing first lets this method be called repeatedly, for example after a command
		// changes the store, without duplicating nodes.
		X509CRL crl;
		SplashWindow crlSplashWindow = new SplashWindow(shell);
		// Each top node and each child is inserted at index 0, so the display order is the reverse
		// of build order. The top nodes show as newcert, cert, crl, and the list [a, b, c] shows
		// as c, b, a.
		TreeItem crlTop = new TreeItem(tree, SWT.NONE, 0);
		crlTop.setText(new String[] { "crl", "", "" });
		// 失効リストの取得
		List<String> crlList = certificateAuthority.getCrlList(false);
		// A null list leaves the "crl" node with no children. The splash window is still disposed
		// below.
		if(null != crlList) {
			int crlCount = crlList.size();
			crlSplashWindow.begin(crlCount);
			for(int i = 0; i < crlCount; i++) {
				// 現在の作業を表示
				crlSplashWindow.nextStep("失効リストを調べています。("
						+ i + "/" + crlCount + ")");
				String path = crlList.get(i);
				BufferedInputStream crlStream = null;
				// Any exception while reading or displaying one CRL skips only that CRL. Tree
				// items already added for it stay in the tree.
				try {
					crlStream = new BufferedInputStream(
							certificateAuthority.getInputStream(path));
					crl = CertificateAuthority.readCrl(crlStream);
					crlStream.close();
					// The name keeps the leading slash: "ca/crl/01.pem" gives "/01.pem". A path
					// with no '/' gives substring(-1), which throws, so that CRL is skipped.
					String crlName = path.substring(path.lastIndexOf('/'));
					TreeItem certItem = new TreeItem(crlTop, SWT.NONE, 0);
					certItem.setText(new String[] {
							crlName, crl.getIssuerX500Principal().getName() });
					// The CRL item carries the parsed X509CRL as its data.
					certItem.setData(crl);
					TreeItem crlContentsTop = new TreeItem(certItem, SWT.NONE, 0);
					crlContentsTop.setText(new String[] { "エントリ", "" });
					// X509CRL.getRevokedCertificates returns null when the CRL lists no entries.
					// The exception is then caught below, and this CRL keeps only its empty "エントリ"
					// node, without next-update or version rows.
					Iterator<? extends X509CRLEntry> itrE = crl.getRevokedCertificates().iterator();
					while(itrE.hasNext()) {
						X509CRLEntry child = itrE.next();
						TreeItem crlChild = new TreeItem(crlContentsTop, SWT.NONE, 0);
						crlChild.setText(new String[] {
								"証明書シリアル番号", child.getSerialNumber().toString() });
					}
					TreeItem item;
					item = new TreeItem(certItem, SWT.NONE, 0);
					// After the index-0 inserts, the CRL's rows show in the order version, next
					// update, entries.
					item.setText(new String[] { "次回更新", crl.getNextUpdate().toString() });
					item = new TreeItem(certItem, SWT.NONE, 0);
					item.setText(new String[] { "バージョン", String.valueOf(crl.getVersion())});
				} catch (Exception e) {
					continue;
				}

			}
		}
		crlSplashWindow.dispose();
		// ********************
		// * 信頼済み証明書
		X509Certificate cert;
		SplashWindow certSplashWindow = new SplashWindow(shell);
		// Trusted certificates are read as text through a Reader, while CRLs above use a byte
		// stream.
		TreeItem trustTop = new TreeItem(tree, SWT.NONE, 0);
		trustTop.setText(new String[] { "cert", "", "" });
		List<String> trustList = certificateAuthority.getTrustedCertList(false);
		if(trustList != null) {
			int trustCount = trustList.size();
			certSplashWindow.begin(trustCount);
			for(int i = 0; i < trustCount; i++) {
				certSplashWindow.nextStep("信頼済み証明書を調べています。("
						+ i + "/" + trustCount + ")");
				String path = trustList.get(i);
				BufferedReader fiStream = null;
				try {
					// 証明書をBufferedReaderで読み込みます。
					fiStream = new BufferedReader(new InputStreamReader(
							certificateAuthority.getInputStream(path)));
					cert = CertificateAuthority.readCertificate(fiStream);
					fiStream.close();
					String certName = path.substring(path.lastIndexOf('/'));
					// Unlike the CRL and issued-certificate items, trusted certificate items carry
					// no data object.
					TreeItem certItem = new TreeItem(trustTop, SWT.NONE, 0);
					certItem.setText(certName);
					TreeItem item;
					item = new TreeItem(certItem, SWT.NONE, 0);
					item.setText(new String[] { "バージョン", String.valueOf(cert.getVersion()) });
					item = new TreeItem(certItem, SWT.NONE, 0);
					item.setText(new String[] { "シリアル番号", cert.getSerialNumber().toString() });
					item = new TreeItem(certItem, SWT.NONE, 0);
					item.setText(new String[] { "署名アルゴリズム", cert.getSigAlgName() });
					item = new TreeItem(certItem, SWT.NONE, 0);
					item.setText(new String[] { "発行者", cert.getIssuerX500Principal().getName() });
					item = new TreeItem(certItem, SWT.NONE, 0);
					// Validity dates here go through DbAccess.formatCalendar; the issued section
					// below uses Date.toString instead.
					item.setText(new String[] { "有効期間の開始", DbAccess.formatCalendar(cert.getNotBefore()) });
					item = new TreeItem(certItem, SWT.NONE, 0);
					item.setText(new String[] { "有効期間の終了", DbAccess.formatCalendar(cert.getNotAfter()) });
					item = new TreeItem(certItem, SWT.NONE, 0);
					item.setText(new String[] { "主体者", cert.getSubjectX500Principal().getName() });
				} catch (Exception e) {
					continue;
				}
			}
		}
		certSplashWindow.dispose();
		// ********************
		// * 発行済み証明書の表示
		X509Certificate certAuth;
		SplashWindow certAuthSplashWindow = new SplashWindow(shell);
		// Issued certificates follow the same pattern as the trusted ones, and a failure on one
		// entry skips only that entry.
		TreeItem certTop = new TreeItem(tree, SWT.NONE, 0);
		certTop.setText(new String[] { "newcert", "", "" });
		List<String> certList = certificateAuthority.getIssuedCertList(false);
		if(certList != null) {
			int certCount = certList.size();
			certAuthSplashWindow.begin(certCount);
			for(int i = 0; i < certCount; i++) {
				certAuthSplashWindow.nextStep("発行済み証明書を調べています。("
						+ i + "/" + certCount + ")");
				String path = certList.get(i);
				BufferedReader fiStream = null;
				try {
					// 証明書をBufferedReaderで読み込みます。
					fiStream = new BufferedReader(new InputStreamReader(
							certificateAuthority.getInputStream(path)));
					certAuth = CertificateAuthority.readCertificate(fiStream);
					fiStream.close();
					String certName = path.substring(path.lastIndexOf('/'));
					TreeItem certItem = new TreeItem(certTop, SWT.NONE, 0);
					certItem.setText(certName);
					// The issued certificate item carries its parsed X509Certificate as data.
					certItem.setData(certAuth);
					TreeItem item;
					item = new TreeItem(certItem, SWT.NONE, 0);
					item.setText(new String[] { "バージョン", String.valueOf(certAuth.getVersion()) });
					item = new TreeItem(certItem, SWT.NONE, 0);
					item.setText(new String[] { "シリアル番号", certAuth.getSerialNumber().toString() });
					item = new TreeItem(certItem, SWT.NONE, 0);
					item.setText(new String[] { "署名アルゴリズム", certAuth.getSigAlgName() });
					item = new TreeItem(certItem, SWT.NONE, 0);
					item.setText(new String[] { "発行者", certAuth.getIssuerX500Principal().getName() });
					item = new TreeItem(certItem, SWT.NONE, 0);
					// The rows are inserted at index 0, so they display from subject at the top
					// down to version at the bottom.
					item.setText(new String[] { "有効期間の開始", certAuth.getNotBefore().toString() });
					item = new TreeItem(certItem, SWT.NONE, 0);
					item.setText(new String[] { "有効期間の終了", certAuth.getNotAfter().toString() });
					item = new TreeItem(certItem, SWT.NONE, 0);
					item.setText(new String[] { "主体者", certAuth.getSubjectX500Principal().getName() });
				} catch (Exception e) {
					continue;
				}
			}
		}
		// Each section disposes its own splash window, even when its list was null and begin was
		// never called.
		certAuthSplashWindow.dispose();
	}
}

/*
 * Builds a search tab over one XrefDbAccess, with a search row, a paging row and a result table
 * whose rows come from a ViewDbContentProvider that a subclass supplies. A static map keyed by the
 * database records which action owns a tab, so run does not build a second one for the same
 * database. The entry is dropped when the tab's widget is disposed or when building the tab fails.
 * The search, paging and page-size listeners call the content provider, then set the next and
 * previous buttons from its hasMore and hasPrevious. Subclasses supply the xpaths, providers,
 * double-click listener and add listener, and may override the columns.
 */
package jp.valsarel.pkg.aa.swt.action.tree;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import jp.valsarel.base.db.xml.Condition;
import jp.valsarel.base.db.xml.Condition.ConditionMode;
import jp.valsarel.base.db.xml.XrefDbAccess;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.aa.swt.action.EditDbAction;
import jp.valsarel.pkg.swt.NyxSwtUtil;

import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * 詳細を参照するアクションです。
 */
public abstract class ViewDbAction extends AbstractTreeAction {

  /**
   * 検索文字の入力欄。
   */
  protected Text searchText;

  /**
   * 表示ビュー。
   */
  protected TableViewer resultViewer;

  /**
   * 表示件数入力コンボ。
   */
  protected Combo pageSizeCombo;

  /**
   * モード選択用コンボ。
   */
  protected Combo modeCombo;

  /**
   * xpath選択用コンボ。
   */
  protected Combo xpathCombo;

  /**
   * 派生したactionです。
   */
  protected EditDbAction editAction;

  /**
   * 次項ボタン。
   */
  private Button nextButton;

  /**
   * 前項ボタン。
   */
  private Button previousButton;

  /**
   * データ取得用プロバイダ。
   */
  private ViewDbContentProvider contentProvider;

  /**
   * 生成済みインスタンス。
   */
  private static HashMap instances = new HashMap();

  /**
   * コンストラクタ。
   * @param controller アプリケーションコントローラ。
   * @param db データベースアクセス。
   */
  public ViewDbAction(final NyxAccessController controller,
      final XrefDbAccess db) {
    super(controller, db);

    // In JFace action text, &F marks the mnemonic and the part after @ is shown as the
    // accelerator.
    this.setText("検索(&F)@Ctrl+F");
  }

  /**
   * コンストラクタ。
   * @param controller アプリケーションコントローラ。
   * @param db データベースアクセス。
   * @param editAction 派生したactionです。
   */
  public ViewDbAction(final NyxAccessController controller,
      final XrefDbAccess db, final EditDbAction editAction) {
    super(controller, db);

    // With editAction set, the tab serves that edit action: no add button is built and the status
    // says a double-click fills the form.
    this.editAction = editAction;

    this.setText("検索(&F)@Ctrl+F");
  }

  /**
   * 重複起動されているかを判定します。
   * @param db データベースアクセス処理です。
   * @return 重複起動されている場合はtrue。
   */
  public static boolean isRegistered(final XrefDbAccess db) {
    // Registration is keyed by the database object, so at most one tab per database is tracked.
    if (instances.containsKey(db)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * 登録されたすべてのインスタンスを閉じます。
   */
  public static void closeAll() {
    // The keys are copied to an array first, so the loop walks a fixed list even if entries are
    // removed while tabs close.
    Object[] array = instances.keySet().toArray();

    for (int i = 0; i < array.length; i++) {
      ((ViewDbAction) instances.get(array[i])).closeTab();
    }
  }

  /**
   * データベースアクセスインスタンスからインスタンスを特定して閉じます。
   * @param db データベースアクセスです。
   */
  public static void close(final XrefDbAccess db) {
    // The database must be registered: for an unknown one getInstance returns null and the next
    // line throws NullPointerException.
    ViewDbAction instance = getInstance(db);
    instance.closeTab();
  }

  /**
   * インスタンスを取得します。
   * @param db データベースアクセス処理です。
   * @return インスタンス。
   */
  public static ViewDbAction getInstance(final XrefDbAccess db) {
    // Returns null when no tab is registered for the database.
    return (ViewDbAction) instances.get(db);
  }

  /**
   * 画面下部のステータスを表します。
   * @return ステータス。
   */
  @Override
  protected final String getStatus() {
    // run sets these same two texts as the status.
    if (this.editAction == null) {
      return "リストされた項目をダブルクリックすると詳細が参照できます。";
    } else {
      return "リストされた項目をダブルクリックするとフォームに入力されます。";
    }
  }

  /**
   * {@inheritDoc}
   * @see org.eclipse.jface.action.Action#run()
   */
  @Override
  public final void run() {
    // A second run for a database that already has a tab only calls setActive(false) and builds
    // nothing.
    if (isRegistered(this.xrefDb)) {
      setActive(false);
      return;
    }
    // Registration comes before any widget is built, so the catch block below must remove it again
    // on failure.
    instances.put(this.xrefDb, this);

    // An existing, undisposed tab on this action also stops a second build.
    if (this.tabItem != null && !this.tabItem.isDisposed()) {
      setActive(false);
      return;
    }

    // The composite is created in the controller's tab folder and is disposed again if building
    // fails.
    CTabFolder folder = this.controller.getTabFolder();
    Composite composite = NyxSwtUtil.createComposite(folder);
    GridLayout layout = (GridLayout) composite.getLayout();
    // Each row below fills the eight columns exactly: mode 2 + xpath 2 + text 3 + search 1 = 8,
    // then previous 1 + spacer 4 + label 1 + page size 1 + next 1 = 8, then the table spans 8.
    layout.numColumns = 8;

    try {
      // コンボを作成します。
      String[] modeItems = new String[ConditionMode.values().length];
      // The mode combo lists every ConditionMode label in enum order, with ALL preselected.
      for (int i = 0; i < modeItems.length; i++) {
        modeItems[i] = ConditionMode.values()[i].label;
      }
      this.modeCombo = NyxSwtUtil.createCombo(composite, modeItems,
          ConditionMode.ALL.label, SWT.DROP_DOWN | SWT.READ_ONLY, 2);
      this.modeCombo.addSelectionListener(new SelectionListener() {
        public void widgetDefaultSelected(final SelectionEvent event) {}
        public void widgetSelected(final SelectionEvent event) {
          String modeLabel
              = ViewDbAction.this.modeCombo.getItem(
                  ViewDbAction.this.modeCombo.getSelectionIndex());

          // ALL searches without a condition, so the xpath combo and text field are disabled for
          // it and enabled for any other mode.
          if (ConditionMode.toConditionMode(modeLabel) == ConditionMode.ALL) {
            ViewDbAction.this.xpathCombo.setEnabled(false);
            ViewDbAction.this.searchText.setEnabled(false);
          } else {
            ViewDbAction.this.xpathCombo.setEnabled(true);
            ViewDbAction.this.searchText.setEnabled(true);
          }
        }
      });
      // The set's iteration order sets the combo order and the first item is preselected. An empty
      // set throws at xpathItems[0], and the outer catch then shows the error and undoes
      // registration.
      Set xpaths = this.getXpaths();
      String[] xpathItems = new String[xpaths.size()];
      Iterator itr = xpaths.iterator();
      for (int i = 0; itr.hasNext(); i++) {
        xpathItems[i] = (String) itr.next();
      }
      this.xpathCombo = NyxSwtUtil.createCombo(composite, xpathItems,
          xpathItems[0], SWT.DROP_DOWN | SWT.READ_ONLY, 2);
      Text searchText = NyxSwtUtil.createText(composite, "",
          SWT.BORDER, 3);
      this.searchText = searchText;
      Button searchButton = NyxSwtUtil.createButton(composite, "検索",
          SWT.NONE, 1);
      searchButton.addSelectionListener(new SelectionListener() {
        public void widgetDefaultSelected(final SelectionEvent event) {}
        public void widgetSelected(final SelectionEvent event) {
          // After each search the paging buttons follow the provider's new state.
          ViewDbAction.this.search();

          ViewDbAction.this.nextButton.setEnabled(
              ViewDbAction.this.contentProvider.hasMore());
          ViewDbAction.this.previousButton.setEnabled(
              ViewDbAction.this.contentProvider.hasPrevious());
        }
      });

      // Both start disabled to match the preselected ALL mode; the mode listener switches them
      // later.
      this.xpathCombo.setEnabled(false);
      this.searchText.setEnabled(false);

      this.previousButton = NyxSwtUtil.createButton(composite,
          "＜ 前項", SWT.NONE, 1);
      this.previousButton.addSelectionListener(new SelectionListener() {
        public void widgetDefaultSelected(final SelectionEvent event) {}
        public void widgetSelected(final SelectionEvent event) {
          try {
            // The provider moves back one page; any exception becomes an error dialog and leaves
            // the buttons as they were.
            ViewDbAction.this.contentProvider.previousPage();
            ViewDbAction.this.nextButton.setEnabled(
                ViewDbAction.this.contentProvider.hasMore());
            ViewDbAction.this.previousButton.setEnabled(
                ViewDbAction.this.contentProvider.hasPrevious());
          } catch (Exception ex) {
            NyxSwtUtil.showError(
                ViewDbAction.this.controller.getShell(),
                "前項移動に失敗しました。", ex);
          }
        }
      });
      // The first page has nothing before it.
      this.previousButton.setEnabled(false);

      NyxSwtUtil.createLabel(composite, "", SWT.RIGHT, 4);
      NyxSwtUtil.createLabel(composite, "表示件数：", SWT.RIGHT, 1);
      this.pageSizeCombo = NyxSwtUtil.createCombo(composite,
          new String[] {"2", "20", "50", "100"},
          "20", SWT.DROP_DOWN | SWT.READ_ONLY, 1);
      this.pageSizeCombo.addSelectionListener(new SelectionListener() {
        public void widgetDefaultSelected(final SelectionEvent event) {}
        public void widgetSelected(final SelectionEvent event) {
          try {
            // A new page size restarts at offset "0"; both values go as strings straight from the
            // combo, e.g. choosing 50 calls setRange("0", "50").
            ViewDbAction.this.contentProvider.setRange("0",
                ViewDbAction.this.pageSizeCombo.getItem(
                    ViewDbAction.this.pageSizeCombo.getSelectionIndex()));
            ViewDbAction.this.nextButton.setEnabled(
                ViewDbAction.this.contentProvider.hasMore());
            ViewDbAction.this.previousButton.setEnabled(
                ViewDbAction.this.contentProvider.hasPrevious());
          } catch (Exception ex) {
            NyxSwtUtil.showError(
                ViewDbAction.this.controller.getShell(),
                "移動に失敗しました。", ex);
          }
        }
      });

      this.nextButton = NyxSwtUtil.createButton(composite, "次項 ＞",
          SWT.NONE, 1);
      this.nextButton.addSelectionListener(new SelectionListener() {
        public void widgetDefaultSelected(final SelectionEvent event) {}
        public void widgetSelected(final SelectionEvent event) {
          try {
            ViewDbAction.this.contentProvider.nextPage();
            ViewDbAction.this.nextButton.setEnabled(
                ViewDbAction.this.contentProvider.hasMore());
            ViewDbAction.this.previousButton.setEnabled(
                ViewDbAction.this.contentProvider.hasPrevious());
          } catch (Exception ex) {
            NyxSwtUtil.showError(
                ViewDbAction.this.controller.getShell(),
                "次項移動に失敗しました。", ex);
          }
        }
      });
      // Disabled until the tab is open; the last line of run then sets it from hasMore.
      this.nextButton.setEnabled(false);

      TableViewer resultViewer = new TableViewer(composite,
          SWT.BORDER | SWT.FULL_SELECTION);
      this.resultViewer = resultViewer;

      // プロバイダを作成します。
      this.contentProvider = this.createContentProvider();

      // The listeners above read contentProvider only when clicked, and by then this line has set
      // it.
      resultViewer.setContentProvider(this.contentProvider);
      resultViewer.setLabelProvider(this.createLabelProvider());

      this.addColumns(resultViewer);

      // The table spans all 8 columns and takes spare space in both directions, so it fills the
      // rest of the tab.
      GridData gridData = new GridData();
      gridData.horizontalSpan = 8;
      gridData.grabExcessHorizontalSpace = true;
      gridData.grabExcessVerticalSpace = true;
      gridData.horizontalAlignment  = SWT.FILL;
      gridData.verticalAlignment  = SWT.FILL;
      resultViewer.getTable().setLayout(new GridLayout(1, true));
      resultViewer.getTable().setLayoutData(gridData);
      resultViewer.getTable().setHeaderVisible(true);
      resultViewer.getTable().pack();
      // setInput hands the database to the content provider; endLoading sits in finally so the
      // loading state ends even if setInput throws.
      this.controller.authority.beginLoading();
      try {
        resultViewer.setInput(this.xrefDb);
        resultViewer.addDoubleClickListener(this.createDoubleClickListener());
      } finally {
        this.controller.authority.endLoading();
      }

      // Only the standalone view gets an add button, placed after a one-column spacer, so the last
      // row uses 1 + 2 columns.
      if (this.editAction == null) {
        // 追加ボタンを追加します。
        NyxSwtUtil.createLabel(composite, "", SWT.RIGHT, 1);
        Button button = NyxSwtUtil.createButton(composite, "追加",
            SWT.NONE, 2);
        button.addSelectionListener(this.createAddListener());
        this.controller.setStatus(
            "リストされた項目をダブルクリックすると詳細が参照できます。");
      } else {
        this.controller.setStatus(
            "リストされた項目をダブルクリックするとフォームに入力されます。");
      }
    } catch (Exception ex) {
      // On any failure the registration and the half-built composite are discarded, so a later run
      // starts from scratch.
      instances.remove(this.xrefDb);
      composite.dispose();
      NyxSwtUtil.showError(this.controller.getShell(),
          "検索画面を開くのに失敗しました。", ex);
      return;
    }

    // タブを開きます。
    String labelPath = this.xrefDb.defaultPath;
    // The tab label is the database's defaultPath, or empty when that is null.
    this.openTab(composite, labelPath == null ? "" : labelPath, false);

    // Right after opening only next can apply; previous stays disabled on the first page.
    this.nextButton.setEnabled(this.contentProvider.hasMore());
  }

  /**
   * 検索処理です。
   */
  public final void search() {
    try {
      // The mode is mapped back from the selected combo label through toConditionMode.
      ConditionMode mode = ConditionMode.toConditionMode(
          this.modeCombo.getItem(this.modeCombo.getSelectionIndex()));
      String condition = this.searchText.getText();
      // Empty or null text is allowed only in ALL mode; any other mode shows an error and leaves
      // the current results unchanged.
      if (condition == null || "".equals(condition)) {
        // 検索条件が無ければエラーメッセージを出力します。
        if (mode == ConditionMode.ALL) {
          condition = "";
        } else {
          NyxSwtUtil.showError(this.controller.getShell(),
              "検索条件を入力してください。");
          return;
        }
      }
      Condition cmd;
      // ALL uses the no-argument Condition; every other mode passes the mode and the text.
      if (mode == ConditionMode.ALL) {
        cmd = new Condition();
      } else {
        cmd = new Condition(mode, condition);
      }
      // The page size goes as the combo string, "20" by default, together with the condition.
      this.contentProvider.setCondition(
          cmd, this.pageSizeCombo.getItem(this.pageSizeCombo.getSelectionIndex()));
      // Selecting the text lets the next typed query replace it.
      this.searchText.selectAll();
    } catch (Exception ex) {
      // Failures from the combos or the provider are shown in a dialog rather than thrown to the
      // SWT event loop.
      NyxSwtUtil.showError(this.controller.getShell(),
          "検索に失敗しました。", ex);
    }
  }

  /**
   * ダブルクリックされた際に作動するリスナーを作成します。
   * @return ダブルクリックされた際に作動するリスナー。
   */
  protected abstract IDoubleClickListener createDoubleClickListener();

  /**
   * {@inheritDoc}
   * @see org.eclipse.swt.events.DisposeListener#widgetDisposed(
   * org.eclipse.swt.events.DisposeEvent)
   */
  @Override
  public final void widgetDisposed(final DisposeEvent event) {
    super.widgetDisposed(event);
    // Removing the entry lets run open a new tab for this database once this one is disposed.
    instances.remove(this.xrefDb);
  }

  /**
   * テーブルのカラムを定義します。
   * @param viewer 対象ビューアー。
   */
  protected void addColumns(final TableViewer viewer) {
    // By default the table has two columns, xpath (150 px) and value (200 px); a subclass can
    // override this to match its label provider.
    TableColumn gxpath = new TableColumn(viewer.getTable(), SWT.LEFT);
    gxpath.setText("xpath");
    gxpath.setWidth(150);
    TableColumn gvalue = new TableColumn(viewer.getTable(), SWT.LEFT);
    gvalue.setText("value");
    gvalue.setWidth(200);
    viewer.getTable().setHeaderVisible(true);
  }

  /**
   * 検索対象列を取得します。
   * @return 検索対象列。
   */
  protected abstract Set getXpaths();

  /**
   * 画面のタイトルを参照します。
   * @return 画面のタイトル。
   */
  public abstract String getTitle();

  /**
   * データ取得処理を作成します。
   * @return データ取得処理
   */
  protected abstract ViewDbContentProvider createContentProvider();

  /**
   * データ表示用部品を作成します。
   * @return データ表示用部品。
   */
  protected abstract ITableLabelProvider createLabelProvider();

  /**
   * 追加用のリスナーを作成します。
   * @return 追加用のリスナー。
   */
  protected abstract SelectionListener createAddListener();

}

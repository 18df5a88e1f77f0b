/*
 * Bulk registration from a CSV file, opened as a tab with a path field, a browse button, a preview
 * table and 実行/キャンセル buttons. Browsing reads the whole file through CsvReader into the content
 * provider, which keeps the parsed rows as well as showing them. 実行 rolls back db, passes those
 * kept rows to the subclass registerRows, refreshes the linked view and closes the tab. A static
 * map keyed by db lets only one such tab per database be open; run adds the entry and disposal or
 * a failed build removes it. Subclasses supply the table columns and the registration itself.
 */
package jp.valsarel.pkg.aa.swt.action;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;

import jp.valsarel.base.db.xml.XrefDbAccess;
import jp.valsarel.common.csv.CsvReader;
import jp.valsarel.pkg.aa.swt.NyxAccessController;
import jp.valsarel.pkg.aa.swt.action.tree.ViewDbAction;
import jp.valsarel.pkg.swt.NyxSwtUtil;
import jp.valsarel.pkg.swt.SplashWindow;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public abstract class MultiAddDbAction extends AaAbstractAction implements SelectionListener{
	protected ViewDbAction viewAction;
	protected XrefDbAccess db;
	protected Text pathText;
	protected TableViewer tableViewer;
	/**
	 * Shared by all MultiAddDbAction instances; the key is the db and the value is the action that
	 * opened it.
	 */
	private static final HashMap openActions= new HashMap();

	public static boolean isOpen(XrefDbAccess db){
		if(openActions.containsKey(db)){
			return true;
		}else{
			return false;
		}
	}
	
	public MultiAddDbAction(NyxAccessController controller,XrefDbAccess db){
		super(controller);
		
		if(db == null) throw new NullPointerException("db=null.");
		
		this.db= db;
		
		setText("一括追加(&E)@Ctrl+E");
	}
	
	@Override
	protected final String getStatus(){
		return "CSVファイルを選択後「実行」できます。";
	}
	
	/**
	 * アクション実行
	 */
	@Override
	public void run(){
		// A second run for the same db only calls setActive(false).
		if(isOpen(db)){
			setActive(false);
			return;
		}
		
		// Registered before the tab is built. The entry is removed in widgetDisposed, or when
		// building the tab fails.
		openActions.put(db,this);
		
		if(tabItem != null && !tabItem.isDisposed()){
			//既に入力画面が開いている場合。
			setActive(false);
			return;
		}
		// Looked up on each run; it may be null, which is why the refresh after a bulk add is
		// guarded.
		viewAction= createViewAction();
		//編集画面が無ければ作る。
		CTabFolder folder= controller.getTabFolder();
		Composite composite= NyxSwtUtil.createComposite(folder);
		GridLayout gl= (GridLayout)composite.getLayout();
		// Eight columns; each row built in createCsvArea adds up to 8 (path row 1+1+4+1+1, table
		// span 8, button row 2+2+1+2+1).
		gl.numColumns= 8;
		//編集画面作成
		try{
			createCsvArea(composite);
		}catch(Exception e){
			// Removing the entry and disposing the composite lets a later run try again after a
			// build error.
			openActions.remove(db);
			composite.dispose();
			NyxSwtUtil.showError(controller.getShell(),
					"検索画面を開くのに失敗しました。",e);
			return;
		}
		
		//タブ開いてタイトル設定する。
		openTab(composite,getTitle(),true);
	}
	
	protected final String getTitle(){
		if(db.defaultPath == null){
			return "";
		}
		return db.defaultPath;
	}
	
	@Override
	public final void widgetDisposed(DisposeEvent event){
		super.widgetDisposed(event);
		// Unregistering on disposal lets a new bulk-add tab open for this db.
		openActions.remove(db);
	}
	
	/**
	 * ダミーメソッド
	 */
	public final void widgetDefaultSelected(SelectionEvent event){
	}
	
	//行をすべて登録
	public final void widgetSelected(SelectionEvent event){
		
		//保存ボタン処理
		if(event.getSource() instanceof Button){
			Button button= (Button)event.getSource();
			// These labels must match the texts given to the buttons in createCsvArea, or the
			// click is ignored.
			if("実行".equals(button.getText())){
				//保存開始
				
				SplashWindow splash= new SplashWindow(controller.getShell());
				try{
					// Clears pending changes on db before registerRows writes anything.
					db.rollback();
					
					// rows holds the last file that was read completely, or null if no file has
					// been read or the last read failed. registerRows must accept null.
					registerRows(splash,((CsvContentProvider)
							tableViewer.getContentProvider()).rows);
					
					splash.dispose();
					NyxSwtUtil.showInfo(controller.getShell(),getTitle(),
							"一括登録処理が完了しました。");
					//更新
					if(viewAction != null){
						viewAction.search();
					}
					//タブ閉じる
					closeTab();
					
				}catch(Exception e){
					//ロールバック処理
					try{
						// A failed rollback is swallowed so that the dialog reports the original
						// error.
						db.rollback();
					}catch(Exception e2){
					}
					//エラーメッセージ表示
					NyxSwtUtil.showError(controller.getShell(),
							"一括登録中にエラーが発生しました。\n",splash,e);
				
				}
			
			}else if("キャンセル".equals(button.getText())){
				closeTab();
			}
		}
	}
	
	protected final void createCsvArea(Composite composite) throws Exception{
		// Always empty, so the field starts blank on every new tab.
		String lastPath= "";
		NyxSwtUtil.createLabel(composite,"",SWT.RIGHT,1);
		NyxSwtUtil.createLabel(composite,"CSVファイル",SWT.RIGHT,1);
		pathText= NyxSwtUtil.createText(composite,lastPath,SWT.BORDER,4);
		// Disabled, so the path can only come from the file chooser.
		pathText.setEnabled(false);
		Button b= NyxSwtUtil.createButton(composite,"参照",SWT.CENTER,1);
		b.addSelectionListener(new SelectionListener(){
			public final void widgetDefaultSelected(SelectionEvent event) {}

			public final void widgetSelected(SelectionEvent event) {
				String path= NyxSwtUtil.chooseFile(controller.getShell(),SWT.OPEN,
						"CSVファイルを選択してください。");
				// A cancelled or empty choice leaves the path, the table and the kept rows as they
				// were.
				if(path == null || "".equals(path)) return;
				pathText.setText(path);
				//スプラッシュ表示
				SplashWindow splash= new SplashWindow(controller.getShell());
				// One progress step, for the file read.
				splash.begin(1);
				FileReader fileReader= null;
				try{
					splash.nextStep("CSVファイルを読込んでいます。");
					// setInput makes the viewer call getElements, which reads the whole file into
					// rows. Read errors are shown there; an error here is shown and clears the
					// table.
					fileReader= new FileReader(path);
					tableViewer.setInput(new CsvReader(fileReader));
				}catch(Exception e){
					//エラーの場合はメッセージを表示し、表を空にする。
					NyxSwtUtil.showError(controller.getShell(),
							"CSVファイルを開くのに失敗しました。",e);
					((CsvContentProvider)tableViewer.getContentProvider()).rows= null;
					// The kept rows are cleared first so 実行 cannot register an earlier file's
					// data, and a null input makes getElements return an empty array, emptying the
					// table.
					tableViewer.setInput(null);
				}finally{
					// The reader is closed on both paths; close errors are ignored.
					if(fileReader != null){
						try{
							fileReader.close();
						}catch(Exception e2){
						}
					}
				}
				splash.dispose();
			}
		});
		
		NyxSwtUtil.createLabel(composite,"",SWT.RIGHT,1);
		// Assigned after the browse listener is attached, but the listener reads tableViewer only
		// on a click, by which point it is set.
		tableViewer= new TableViewer(composite,SWT.FULL_SELECTION|SWT.BORDER);
		tableViewer.setContentProvider(new CsvContentProvider());
		tableViewer.setLabelProvider(new ITableLabelProvider(){

			public final void addListener(ILabelProviderListener listener) {
			}

			public final void dispose() {
			}

			public final void removeListener(ILabelProviderListener listener) {
			}

			public final Image getColumnImage(Object element, int columnIndex) {
				return null;
			}

			public final String getColumnText(Object element, int columnIndex) {
				String[] cols= (String[])element;
				// Short rows pad with empty text: for a row of 2 fields and column 3, length−1 is
				// 1, 1 < 3, so "" is shown.
				if(cols.length -1 < columnIndex){
					return "";
				}else{
					return cols[columnIndex];
				}
			}

			public final boolean isLabelProperty(Object element, String property) {
				return false;
			}
			
		});
		//テーブルのカラム設定
		configureTable(tableViewer);
		//レイアウト設定
		GridData gd= new GridData();
		// Spans all 8 grid columns and grabs spare space in both directions, so the table fills
		// the middle of the tab.
		gd.horizontalSpan= 8;
		gd.grabExcessHorizontalSpace= true;
		gd.grabExcessVerticalSpace= true;
		gd.horizontalAlignment= GridData.FILL;
		gd.verticalAlignment= GridData.FILL;
		tableViewer.getTable().setLayout(new GridLayout(1,true));
		tableViewer.getTable().setLayoutData(gd);
		tableViewer.getTable().setHeaderVisible(true);
		tableViewer.getTable().pack();
		NyxSwtUtil.createLabel(composite,"",SWT.RIGHT,2);
		Button saveButton= NyxSwtUtil.createButton(composite,"実行",SWT.CENTER,2);
		NyxSwtUtil.createLabel(composite,"",SWT.RIGHT,1);
		Button exitButton= NyxSwtUtil.createButton(composite,"キャンセル",SWT.CENTER,2);
		NyxSwtUtil.createLabel(composite,"",SWT.RIGHT,1);
		//--イベントリスナー設定
		saveButton.addSelectionListener(this);
		exitButton.addSelectionListener(this);
	}
	
	protected final ViewDbAction createViewAction(){
		return ViewDbAction.getInstance(db);
	}
	
	
	private class CsvContentProvider implements IStructuredContentProvider{
		/**
		 * Filled only by a complete read. A failed read sets it to null.
		 */
		public String[][] rows= null;
		public final void dispose() {
		}
		public final void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
		/**
		 * Any input other than a CsvReader, null included, gives an empty table and leaves rows
		 * unchanged.
		 */
		public final Object[] getElements(Object inputElement) {
			if(!(inputElement instanceof CsvReader)){
				return new Object[0];
			}
			CsvReader reader= (CsvReader)inputElement;
			try{
				ArrayList list= new ArrayList();
				String[] fields;
				// Reads until readFields returns null, so the whole file is parsed before anything
				// is shown.
				while((fields= reader.readFields()) != null){
					list.add(fields);
				}
				// The same array is both the table's elements and what 実行 passes to registerRows.
				rows= (String[][])list.toArray(new String[list.size()][]);
				return rows;
			}catch(Exception e){
				// On a read error nothing partial is kept, so 実行 passes null to registerRows.
				rows= null;
				NyxSwtUtil.showError(controller.getShell(),
						"CSVファイルを開くのに失敗しました。",e);
				return new Object[0];
			}
		}
	}
	
	/**
	 * テーブルのヘッダ設定等を行います。
	 */
	protected abstract void configureTable(TableViewer tableViewer);
	/**
	 * 複数レコードを登録します。
	 */
	protected abstract void registerRows(SplashWindow splash,String[][] rows) throws Exception;
	
}

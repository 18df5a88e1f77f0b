/*
 * Serves view files made of quoted key/value lines, one "objectPath","value" pair per line, as a
 * cursor-style store behind the ViewResolver contract. hasNext and hasXPathNext read forward
 * through one open reader per view path, keeping the matched key, value and a zero-based match
 * index in maps that next, nextValue, set, del and searchViewCount read. set, del and add only
 * queue Target entries per view file; commit rewrites each touched file into a ".tmp" sibling and
 * then swaps it in, while rollback drops the queue. buildXPathConf separately walks a bean graph
 * through its getters to fill the XPath configuration with object-path to view-path entries.
 */
package jp.valsarel.base.db.xml.view;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.base.db.xml.Condition;
import jp.valsarel.base.db.xml.Condition.ConditionMode;
import jp.valsarel.base.db.xml.ViewResolver;
import jp.valsarel.base.model.Attribute;
import jp.valsarel.base.model.Part;
import jp.valsarel.base.xjc.XmlReference;

/**
 * コンマ区切りによるテキストファイル提供リゾルバ
 *
 */
public class CsvFileViewResolver extends ViewResolver {

	/**
	 * コンストラクタ
	 * 
	 * @param baseURI コンテキスト情報のベースURI
	 * @throws NyxBaseDbException 親クラスの初期化に失敗した場合
	 */
	public CsvFileViewResolver(String baseURI) throws NyxBaseDbException {

		// The base URI is kept by the parent and later joined in front of view paths by
		// createValidURI.
		super(baseURI);
	}

	/**
	 * レコード検索閲覧の条件セット
	 * 
	 * @param xPath XPathの宣言（PathBuilder生成による）
	 * @param condition レコード選択条件
	 * @throws NyxBaseDbException 致命的エラー
	 */
	@Override
	public void putCondition(String xPath, Condition condition) throws NyxBaseDbException {

		// Replaces any earlier condition for this view path; hasNext looks the condition up on
		// every call, so a new one applies from the reader's current position and does not rewind
		// it.
		this.conditions.put(xPath, condition);
	}

	/**
	 * 更新を確定(commit)
	 * （super.commitを呼び出すこと）
	 * 
	 * @throws NyxBaseDbException 更新不能の場合
	 */
	@Override
	public void commit() throws NyxBaseDbException {

		// First phase: every pending file is rewritten into a ".tmp" sibling before any original
		// is touched, so a failure here leaves the originals as they were and is reported as
		// ERROR-COMMON-DB-00004.
		try {

			// リーダーアクセスのクローズ処理
			for (Iterator i = readers.keySet().iterator(); i.hasNext();) {
				// Open cursors are closed and dropped first, so no reader still holds a view file
				// that is about to be replaced, and later reads reopen the file from its start.
				String key = (String) i.next();
				try {BufferedReader reader = (BufferedReader) readers.get(key); reader.close();} catch(Exception e) {}
			}
			readers.clear();

			// 更新ソースファイルの書き換え
			for (Iterator i = pendingChanges.keySet().iterator(); i.hasNext();) {

				String xPath = (String) i.next();
				// One TreeSet of Target per view file, ordered by path and holding at most one
				// entry per path, since set, del and add replace an entry with the same path.
				TreeSet targets = (TreeSet) pendingChanges.get(xPath);

				// Keys already written to the temporary file; used to put each key out at most
				// once, whether it comes from an ADD, a SET or an untouched line.
				HashSet<String> updated = new HashSet<String>();
				File src = new File(createValidURI(xPath));
				File dest = new File(createValidURI(xPath + ".tmp"));
				
				// ソースファイルが無ければ作成
				if (!src.exists()) {
					// A missing source is created empty so the reader below can open it; a file
					// touched only by add then holds just the added lines.
					createFile(src);
				}

				// リーダー＆ライター作成
				BufferedReader reader = new BufferedReader(new FileReader(src));
				BufferedWriter writer = null;
				try {
				writer = new BufferedWriter(new FileWriter(dest));

				// 追加データの書き込み
				for (Iterator j = targets.iterator(); j.hasNext();) {
					// ADD entries go to the top of the new file in ascending path order, e.g.
					// pending adds for /b and /a write the /a line first, ahead of all existing
					// lines.
					Target target = (Target) j.next();
					if (target.mode != TargetMode.ADD) continue;
					writer.write("\"" + target.path + "\",\"" + target.value + "\"\n");
					updated.add(target.path);
				}

				// ターゲットの処理
				String next;
				next = null;
				// Existing lines are copied in file order, with queued changes applied to lines
				// whose key matches a target path.
				while ((next = reader.readLine()) != null) {

					// 値ペアの取得
					int separate;
					// Lines without a comma are dropped from the rewritten file; the first comma
					// splits key from value, so commas can appear in the value but not in the key.
					if ((separate = next.indexOf(',')) < 0) continue;
					// Strips the surrounding quotes, e.g. the line "/a/b","x,y" gives key /a/b and
					// value x,y; a line too short for these bounds throws and fails the whole
					// commit.
					String[] pair = {
						next.substring(1, separate - 1)
						, next.substring(separate + 2, next.length() - 1)
					};

					// ターゲットの検索
					boolean modified = false;
					// At most one target can match a line, because targets are unique by path.
					for (Iterator k = targets.iterator(); k.hasNext();) {
						Target target = (Target) k.next();
						if (target.path.equals(pair[0])) {
							modified = true;
							// If the key was already written, by an ADD for the same path or by an
							// earlier line with this key, the line is dropped; otherwise DEL drops
							// it and SET writes the queued value in its place.
							if(!updated.add(pair[0])) continue;
							if (target.mode == TargetMode.DEL) break;
							writer.write("\"" + target.path + "\",\"" + target.value + "\"\n");
						}
					}
					// Unmatched lines are copied unchanged, but only the first line for a given
					// key, so duplicate keys collapse to their first occurrence.
					if (!modified && updated.add(pair[0])) writer.write(next + '\n');
				}

				// 終端
				reader.close();
				// Closing here flushes the writer so a write failure surfaces inside the try; the
				// closes in finally repeat without effect or release handles after an error.
				writer.close();
				} finally {
					try {reader.close();} catch(Exception e) {}
					if (writer != null) try {writer.close();} catch(Exception e) {}
				}
			}
		} catch (Exception e) {throw new NyxBaseDbException("ERROR-COMMON-DB-00004", e, "\u30c6\u30f3\u30dd\u30e9\u30ea\u30d5\u30a1\u30a4\u30eb\u306e\u4f5c\u6210\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002");}

		// ファイル名変更
		try {
			// Second phase: each original is deleted and its ".tmp" file renamed onto it; a
			// failure partway can leave some view files replaced and others not, and any error,
			// including the checks below, is rewrapped as ERROR-COMMON-DB-00004.
			for (Iterator i = pendingChanges.keySet().iterator(); i.hasNext();) {

				String xPath = (String) i.next();
				File dest = new File(createValidURI(xPath + ".tmp"));
				File src = new File(createValidURI(xPath));
				// The original is deleted first because File.renameTo is not guaranteed to
				// overwrite an existing target.
				if (!src.delete()) throw new NyxBaseDbException("ERROR-COMMON-DB-00004", "\u30aa\u30ea\u30b8\u30ca\u30eb\u30d5\u30a1\u30a4\u30eb\u306e\u524a\u9664\u304c\u5931\u6557\u3057\u307e\u3057\u305f\u3002\uff1a" + dest + " => " + src);
				if (!dest.renameTo(src)) throw new NyxBaseDbException("ERROR-COMMON-DB-00004", "\u30aa\u30ea\u30b8\u30ca\u30eb\u30d5\u30a1\u30a4\u30eb\u3078\u306e\u79fb\u52d5\u304c\u5931\u6557\u3057\u307e\u3057\u305f\u3002\uff1a" + dest + " => " + src);
			}
		} catch (Exception e) {
			throw new NyxBaseDbException("ERROR-COMMON-DB-00004", e, "View\u30d5\u30a1\u30a4\u30eb\u306e\u4e0d\u6574\u5408\u304c\u767a\u751f\u3057\u3066\u3044\u308b\u53ef\u80fd\u6027\u304c\u3042\u308a\u307e\u3059\u3002");
		}

		// 終端処理
		conditions.clear();
		// Pending changes, cursors, conditions and counts are cleared only after both phases
		// succeed; on an exception they stay as they were and super.commit is not reached.
		pendingChanges.clear();
		nextKeys.clear();
		nextValues.clear();
		viewCounts.clear();
		// The parent commit runs last, after the files already hold the new contents.
		super.commit();
	}

	/**
	 * 変更を取り消し(rollback)<br>
	 * （super.rollbackを呼び出すこと）
	 * 
	 * @exception NyxBaseDbException 致命的エラー
	 */
	@Override
	public void rollback() throws NyxBaseDbException {

		// リーダーアクセスのクローズ処理（ファイルハンドルのリソース保護）
		for (Iterator i = readers.keySet().iterator(); i.hasNext();) {
			// Readers are closed to release file handles; close errors are ignored so the
			// remaining readers still get closed.
			String key = (String) i.next();
			try {BufferedReader reader = (BufferedReader) readers.get(key); reader.close();} catch(Exception e) {}
		}
		readers.clear();

		// 実装部
		conditions.clear();
		// Changes live only in pendingChanges until commit, so discarding it here leaves the view
		// files untouched.
		pendingChanges.clear();
		nextKeys.clear();
		nextValues.clear();
		viewCounts.clear();

		// 終端
		super.rollback();
	}

	/**
	 * 条件の選択件数の取得
	 * 
	 * @param xPath XPathの宣言（PathBuilder生成による）
	 * @return int 選択レコード件数
	 * @throws NyxBaseDbException 致命的エラー
	 */
	@Override
	public int searchViewCount(String xPath) throws NyxBaseDbException {

		// 初期化チェック
		if (!isConnected()) connect();
		// Connection and transaction are opened on demand, as in the other cursor and change
		// methods.
		if (!isBegan()) begin();

		// ワークの取得
		Integer count = (Integer) viewCounts.get(xPath);

		// リーダーアクセスのクローズ処理
		try {BufferedReader reader = (BufferedReader) readers.get(xPath); if (reader != null) {reader.close(); readers.remove(xPath);}} catch(Exception e) {throw new NyxBaseDbException("ERROR-BASE-DB-00001", e);}

		// カウントアップ処理
		int cnt = 0;
		// The saved index was taken before counting and the cursor closed so counting starts from
		// the top; hasNext then runs until it fails, and that last call clears nextKeys,
		// nextValues and viewCounts for this path.
		try {while (hasNext(xPath)) cnt++;}
		finally {
			BufferedReader reader = (BufferedReader) readers.get(xPath);
			if (reader != null) {
				try {reader.close(); readers.remove(xPath);} catch(Exception e) {};
				readers.remove(reader);
			}
			// 読み込み位置を元に戻す
			int loop = (count == null) ? 0 : count.intValue() + 1;
			for (int i = 0; i < loop; i++) {
				if (!hasNext(xPath)) break;
			}
		}
		// The result counts records matching the current condition from the file start, not from
		// the cursor position.
		return cnt;
	}

	/**
	 * 次レコードの検索
	 * 
	 * @param xPath XPathの宣言（PathBuilder生成による）
	 * @return boolean 次レコードが存在する => true<br>存在しない => false
	 * @throws NyxBaseDbException 読み込み失敗などの場合
	 */
	@Override
	public boolean hasNext(String xPath) throws NyxBaseDbException {

		// 初期化チェック
		if (!isConnected()) connect();
		// Lazily connects and begins, then reads on from where the previous call for this view
		// path stopped.
		if (!isBegan()) begin();

		// 条件の取得
		Condition cond;
		// With no condition set, a fresh Condition is stored and reused for later calls on this
		// view path.
		if ((cond = (Condition) conditions.get(xPath)) == null) {
			cond = new Condition();
			conditions.put(xPath, cond);
		}

		String[] next = null;
		try {

			// リーダーの作成
			BufferedReader reader;
			// One reader per view path acts as the cursor; it stays open between calls until
			// commit, rollback or searchViewCount closes it.
			if (!readers.containsKey(xPath)) {
				URI uri;
				File file;
				// A missing view file is created empty, parent directories included, so a new view
				// simply yields no records.
				if (!(file = new File(uri = createValidURI(xPath))).exists()) createFile(file);
				reader = new BufferedReader(new FileReader(file));
				readers.put(xPath, reader);
			} else {
				reader = (BufferedReader) readers.get(xPath);
			}

			// 実装部
			Condition.ConditionMode mode = cond.getMode();
			String value = cond.getValue();
			String buffer;
			// Reads lines until one matches: ALL takes any record; PERFECT, FIRST, MIDDLE and LAST
			// test whether the record value equals, starts with, contains or ends with the
			// condition value; the REV_ modes test the reverse, e.g. REV_FIRST with condition
			// value abc matches record value ab. A mode matching no branch selects nothing.
			while ((buffer = reader.readLine()) != null) {

				// 値ペアの取得
				int index;
				// Lines without a comma are skipped; key and value are cut out exactly as in
				// commit, dropping the surrounding quotes.
				if ((index = buffer.indexOf(',')) < 0) continue;
				String[] pair = {
					buffer.substring(1, index - 1)
					, buffer.substring(index + 2, buffer.length() - 1)
				};

				// 選択条件の判定
				if (mode == Condition.ConditionMode.ALL) {
					next = pair;
					break;

				} else if (mode == Condition.ConditionMode.REV_FIRST && value.startsWith(pair[1])) {
					next = pair;
					break;

				} else if (mode == Condition.ConditionMode.PERFECT && pair[1].equals(value)) {
					next = pair;
					break;

				} else if (mode == Condition.ConditionMode.FIRST && pair[1].startsWith(value)) {
					next = pair;
					break;

				} else if (mode == Condition.ConditionMode.MIDDLE && pair[1].indexOf(value) >= 0) {
					next = pair;
					break;

				} else if (mode == Condition.ConditionMode.LAST && pair[1].endsWith(value)) {
					next = pair;
					break;

				} else if (mode == Condition.ConditionMode.REV_LAST && value.endsWith(pair[1])) {
					next = pair;
					break;

				} else if (mode == Condition.ConditionMode.REV_MIDDLE && value.indexOf(pair[1]) >= 0) {
					next = pair;
					break;
				}
			}
		} catch (Exception e) {
			// A read or parse error drops the current record and index for this view path before
			// being wrapped as ERROR-COMMON-DB-00006.
			nextKeys.remove(xPath);
			nextValues.remove(xPath);
			viewCounts.remove(xPath);
			throw new NyxBaseDbException("ERROR-COMMON-DB-00006", e);
		}

		// 終端処理
		if (next == null) {
			// At end of file the current record and index are dropped; the reader stays open at
			// its end, so later calls keep returning false until it is closed.
			nextKeys.remove(xPath);
			nextValues.remove(xPath);
			viewCounts.remove(xPath);
			return false;
		}
		nextKeys.put(xPath, next[0]);
		nextValues.put(xPath, next[1]);

		Integer cnt;
		// Zero-based index of the current match: the first match stores 0, the second 1;
		// searchViewCount relies on this to restore the position.
		viewCounts.put(xPath, cnt = (cnt = (Integer) viewCounts.get(xPath)) == null ? Integer.valueOf(0) : Integer.valueOf(cnt.intValue() + 1));
		return true;
	}

	/**
	 * 次レコードの有無の判断（XPath指定）
	 * 
	 * @param fromXPath ビューファイル名
	 * @param toXPath 取得パス
	 * @return 一致要素の取得結果（取得⇒true、未取得⇒false）
	 * @throws NyxBaseDbException 読み込み失敗などの場合
	 */
	@Override
	public boolean hasXPathNext(String fromXPath, String toXPath) throws NyxBaseDbException {

		// 初期化チェック
		if (!isConnected()) connect();
		// Shares the reader, current record and index of fromXPath with hasNext, so it continues
		// from the cursor's position and ignores the stored condition.
		if (!isBegan()) begin();

		String[] next = null;
		try {

			// リーダーの作成
			BufferedReader reader;
			if (!readers.containsKey(fromXPath)) {
				URI uri;
				File file;
				if (!(file = new File(uri = createValidURI(fromXPath))).exists()) createFile(file);
				reader = new BufferedReader(new FileReader(file));
				readers.put(fromXPath, reader);
			} else {
				reader = (BufferedReader) readers.get(fromXPath);
			}

			// 実装部
			String buffer;
			while ((buffer = reader.readLine()) != null) {

				// 値ペアの取得
				int index;
				if ((index = buffer.indexOf(',')) < 0) continue;
				String[] pair = {
					buffer.substring(1, index - 1)
					, buffer.substring(index + 2, buffer.length() - 1)
				};

				// 選択条件の判定
				if (pair[0].equals(toXPath)) {
					// Matches on the record key, not its value; a key located before the cursor is
					// not found until the reader is reopened.
					next = pair;
					break;
				}
			}
		} catch (Exception e) {
			nextKeys.remove(fromXPath);
			nextValues.remove(fromXPath);
			viewCounts.remove(fromXPath);
			throw new NyxBaseDbException("ERROR-COMMON-DB-00006", e);
		}

		// 終端処理
		if (next == null) {
			nextKeys.remove(fromXPath);
			nextValues.remove(fromXPath);
			viewCounts.remove(fromXPath);
			return false;
		}
		nextKeys.put(fromXPath, next[0]);
		nextValues.put(fromXPath, next[1]);

		Integer cnt;
		viewCounts.put(fromXPath, cnt = (cnt = (Integer) viewCounts.get(fromXPath)) == null ? Integer.valueOf(0) : Integer.valueOf(cnt.intValue() + 1));
		return true;
	}

	/**
	 * 次レコードの取得
	 * 
	 * @param xPath XPathの宣言（PathBuilder生成による）
	 * @return String 次レコードのオブジェクトパス
	 * @throws NyxBaseDbException 未レコード指定例外
	 */
	@Override
	public String next(String xPath) throws NyxBaseDbException {

		// 初期化チェック
		if (!isConnected()) connect();
		if (!isBegan()) begin();

		String ret;
		// Returns the key of the record last matched by hasNext or hasXPathNext; throws when there
		// is none, e.g. after a false result or after del.
		if ((ret = (String) nextKeys.get(xPath)) == null) throw new NyxBaseDbException("ERROR-COMMON-DB-00006", "Next not found.");
		return ret;
	}

	/**
	 * 次値の取得
	 * 
	 * @param xPath XPath
	 * @return 取得成功 => 次値
	 * @throws NyxBaseDbException 未レコード指定例外
	 */
	@Override
	public String nextValue(String xPath) throws NyxBaseDbException {

		// 初期化チェック
		if (!isConnected()) connect();
		if (!isBegan()) begin();

		String ret;
		// Returns the current record's value, or the value last given to set for this view path.
		if ((ret = (String) nextValues.get(xPath)) == null) throw new NyxBaseDbException("ERROR-COMMON-DB-00006", "Next not found.");
		return ret;
	}

	/**
	 * カレントレコードに対する更新
	 * （レコード確定処理：next()によるカレントレコードを更新）
	 * 
	 * @param xPath XPathの宣言（PathBuilder生成による）
	 * @param newValue 更新値パス
	 * @throws NyxBaseDbException 更新候補無し
	 */
	@Override
	public void set(String xPath, String newValue) throws NyxBaseDbException {

		// 初期化チェック
		if (!isConnected()) connect();
		if (!isBegan()) begin();

		// The queued change targets the key of the current record; the file itself changes only at
		// commit.
		String objectPath = (String) nextKeys.get(xPath);
		// The new value is stored before the check, so nextValue returns it even when there is no
		// current record and this call throws ERROR-COMMON-DB-00012.
		nextValues.put(xPath, newValue);
		if (objectPath == null) throw new NyxBaseDbException("ERROR-COMMON-DB-00012", "Next not found.");

		// ターゲットリストの取得
		TreeSet targets = (TreeSet) pendingChanges.get(xPath);
		// The set is ordered and compared by Target path, so contains finds any queued change for
		// the same key, and the remove-then-add that follows lets the latest set, del or add for a
		// path replace an earlier one.
		if (targets == null) {
			targets = new TreeSet(new Comparator() {
				public final int compare(final Object o1, final Object o2) {
					return compareTargets((Target) o1, (Target) o2);
				}
				// Treats the same reference as equal, puts null before other targets, then orders
				// by path through compareByPath.
				public static int compareTargets(final Target target1, final Target target2) {
					if (target1 == target2) return 0;
					if (target1 == null) return -1;
					if (target2 == null) return 1;
					return target1.compareByPath(target2);
				}
			});
			pendingChanges.put(xPath, targets);
		}

		// ターゲットへの登録
		Target target = new Target(this, TargetMode.SET, objectPath, newValue);

		// 上書き登録処理
		if (targets.contains(target)) {targets.remove(target); targets.add(target); return;}

		// 新規登録処理
		targets.add(target);
	}

	/**
	 * カレントレコードに対する削除
	 * （レコード確定処理：next()によるカレントレコードを削除）
	 * 
	 * @param xPath XPathの宣言（PathBuilder生成による）
	 * @throws NyxBaseDbException 削除対象無し
	 */
	@Override
	public void del(String xPath) throws NyxBaseDbException {

		// 初期化チェック
		if (!isConnected()) connect();
		if (!isBegan()) begin();

		// del clears the current record, so next and nextValue throw until hasNext moves on.
		String objectPath = (String) nextKeys.get(xPath);
		nextKeys.remove(xPath);
		nextValues.remove(xPath);
		if (objectPath == null) throw new NyxBaseDbException("ERROR-COMMON-DB-00020", "Next not found.");

		// ターゲットリストの取得
		TreeSet targets = (TreeSet) pendingChanges.get(xPath);
		// Same lazily created per-file set as in set; a DEL replaces a queued SET or ADD for the
		// same key, and a later one replaces the DEL.
		if (targets == null) {
			targets = new TreeSet(new Comparator() {
				public final int compare(final Object o1, final Object o2) {
					return compareTargets((Target) o1, (Target) o2);
				}
				public static int compareTargets(final Target target1, final Target target2) {
					if (target1 == target2) return 0;
					if (target1 == null) return -1;
					if (target2 == null) return 1;
					return target1.compareByPath(target2);
				}
			});
			pendingChanges.put(xPath, targets);
		}

		// ターゲットへの登録
		Target target = new Target(this, TargetMode.DEL, objectPath);

		// 上書き登録処理
		if (targets.contains(target)) {targets.remove(target); targets.add(target); return;}

		// 新規登録処理
		targets.add(target);
	}

	/**
	 * ノードに対する追加
	 * （レコード確定処理：commitにおけるビューファイル再構築時に先頭へ追加）
	 * 
	 * @param xPath XPathの宣言（PathBuilder生成による）
	 * @param addObjectPath 追加対象ノード（null or "" => 例外）
	 * @param newValue 追加値パス
	 * @throws NyxBaseDbException 追加対象ノードが null または空の場合
	 */
	@Override
	public void add(String xPath, String addObjectPath, String newValue) throws NyxBaseDbException {

		// 初期化チェック
		if (!isConnected()) connect();
		if (!isBegan()) begin();

		// A null or empty path is rejected with ERROR-COMMON-DB-00026 before anything is queued;
		// unlike set and del, add needs no current record.
		if (addObjectPath == null || "".equals(addObjectPath)) throw new NyxBaseDbException("ERROR-COMMON-DB-00026");

		// ターゲットリストの取得
		TreeSet targets = (TreeSet) pendingChanges.get(xPath);
		// The added line reaches the file only at commit, at its top; an ADD for an existing key
		// replaces that line, since commit then drops the old one.
		if (targets == null) {
			targets = new TreeSet(new Comparator() {
				public final int compare(final Object o1, final Object o2) {
					return compareTargets((Target) o1, (Target) o2);
				}
				public static int compareTargets(final Target target1, final Target target2) {
					if (target1 == target2) return 0;
					if (target1 == null) return -1;
					if (target2 == null) return 1;
					return target1.compareByPath(target2);
				}
			});
			pendingChanges.put(xPath, targets);
		}

		// ターゲットへの登録
		Target target = new Target(this, TargetMode.ADD, addObjectPath, newValue);

		// 上書き登録処理
		if (targets.contains(target)) {targets.remove(target); targets.add(target); return;}

		// 新規登録処理
		targets.add(target);
	}

	/**
	 * 条件群
	 */
	private HashMap conditions = new HashMap();//<String path, Condition cond>

	/**
	 * リーダーアクセス
	 */
	private HashMap readers = new HashMap();//<String path, BufferedReader reader>

	/**
	 * 確定待ち更新データ群
	 */
	private Map pendingChanges = new HashMap();//<String path, TreeSet[Target]>

	/**
	 * 次候補
	 */
	private HashMap nextKeys = new HashMap();//<String xPath, String objectPath>
	/**
	 * nextKeys and nextValues hold the current record per view path; both are filled by hasNext
	 * and hasXPathNext and cleared together at end of data, on error, by del, and by commit or
	 * rollback.
	 */
	private HashMap nextValues = new HashMap();//<String xPath, String value>

	/**
	 * 条件選択レコード件数
	 */
	private HashMap viewCounts = new HashMap();//<String xPath, Integer viewCount>

	/**
	 * コンテキストファイルの新規作成
	 * 
	 * @param src 対象ファイル
	 * @return 作成成功 => true／失敗 => false
	 * @throws IOException 作成失敗時
	 */
	private boolean createFile(File src) throws IOException {

		// Creates missing parent directories one level at a time, recursing upward, then the file
		// with createNewFile; yields false if a directory cannot be made or the file already
		// exists.
		return createFileOrDirectory(src, true);
	}

	/**
	 * Fileオブジェクトの新規作成（親ディレクトリも作成）
	 * 
	 * @param file 対象ファイル
	 * @param isFile ファイルとして作成 => true／ディレクトリとして作成 => false
	 * @return 作成成功 => true／失敗 => false
	 * @throws IOException 作成失敗時
	 */
	private boolean createFileOrDirectory(File file, boolean isFile) throws IOException {

		// 親ディレクトリの作成
		if (!file.getParentFile().exists() && !createFileOrDirectory(file.getParentFile(), false)) return false;

		// ファイルまたはディレクトリの作成
		return (isFile) ? file.createNewFile() : file.mkdir();
	}

	/**
	 * ファイルURI処理
	 * 
	 * @param fileURI 対象ファイルURI
	 * @return URI 正規化済みURI
	 * @throws NyxBaseDbException URIが不正、fileスキーマでない、または絶対URIではない場合
	 */
	@Override
	protected URI createValidURI(String fileURI) throws NyxBaseDbException {

		// 正規化
		URI target = null;
		try {
			// The view path is joined under the base URI and normalized, e.g. base file:/data/view
			// with a/../b.csv gives file:/data/view/b.csv.
			target = new URI(getBaseUri() + "/" + fileURI).normalize();
		} catch (URISyntaxException e) {
			throw new NyxBaseDbException("ERROR-COMMON-DB-00009", e);
		}

		// 整合性チェック
		if (target.getScheme() == null) throw new NyxBaseDbException("ERROR-COMMON-DB-00009", "\u30b9\u30ad\u30fc\u30de\u90e8\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
		// Only file URIs are accepted because the result is handed to new File(URI).
		if (!target.getScheme().equals("file")) throw new NyxBaseDbException("ERROR-COMMON-DB-00009", "file\u30b9\u30ad\u30fc\u30de\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002");
		if (!target.getScheme().equals("file")) throw new NyxBaseDbException("ERROR-COMMON-DB-00009", "file\u30b9\u30ad\u30fc\u30de\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002");
		if (!target.isAbsolute()) {throw new NyxBaseDbException("ERROR-COMMON-DB-00009", "URI\u304c\u7d76\u5bfe\u578b\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002");}

		return target;
	}

	/**
	 * 動的オブジェクトの走査（getXxx()をたどる）
	 */
	@Override
	protected void buildXPathConf(Object dom, PathBuilder builder, String viewXPath) throws NyxBaseDbException {

		Object obj = dom;
		String objectPath = "";
		String viewPath = "";
		// Starts the walk at the root object with empty object and view paths; results go into the
		// Properties returned by getXPathConf.
		collectXPaths(obj, objectPath, viewPath, builder, viewXPath, true);
	}

	/**
	 * Visits every public no-argument getter of obj; follow false leaves list-valued getters of
	 * this object unexpanded, which keeps list items from expanding their own lists.
	 */
	private void collectXPaths(Object obj, String objectPath, String viewPath, PathBuilder builder, String viewXPath, boolean follow) throws NyxBaseDbException {

		Class clazz = obj.getClass();

		// メソッド一覧
		Method[] methods = clazz.getMethods();
		Properties xPathConf = getXPathConf();
		for (int i = 0; i < methods.length; i++) {

			try {
				// メソッドの取得
				String methodName = methods[i].getName();
				// Only getters are used: names starting with get and taking no parameters.
				if (!methodName.startsWith("get") || methods[i].getParameterTypes().length > 0) continue;
				String varName = methodName.substring(3);
				// Derives the property name, e.g. getItemName gives itemName and the view prefix
				// itemName.; a method named just get throws here and is skipped by the catch.
				varName = (new StringBuilder()).append(String.valueOf(varName.charAt(0)).toLowerCase()).append(varName.substring(1)).toString();
				String propertyViewPath = viewPath + varName + '.';
				Class returnType = methods[i].getReturnType();
				// valueObject and getClass are skipped, the latter to avoid walking into Class
				// metadata.
				if ("valueObject".equals(varName) || Class.class.equals(returnType)) continue;

				// プロパティの取得
				Object property = methods[i].invoke(obj, new Object[0]);
				if (property instanceof List) {
					List list = (List) property;
					int count = list.size();
					for (int j = 0; follow && j < count; j++) {
						Object item = list.get(j);
						Class itemClass = item.getClass();
						StringBuffer indexed = new StringBuffer();
						indexed.append(propertyViewPath);
						String indexBase = objectPath + "/" + varName;
						// Builds the item's object path with a predicate or 1-based index and
						// extends the view path to match.
						String itemPath = appendIndexedPath(item, indexBase, j, indexed);
						// Items of a simple type map straight to a view path; other items are
						// walked with follow false. A null item throws here, and the per-getter
						// catch then skips the rest of that list.
						if (String.class.equals(itemClass) || BigInteger.class.equals(itemClass)
								|| Date.class.equals(itemClass) || Calendar.class.equals(itemClass) || itemClass.isPrimitive()) {
							xPathConf.put(itemPath, builder.createViewPath(viewXPath, indexed.toString()));
						} else
							collectXPaths(item, itemPath, indexed.toString(), builder, viewXPath, false);
					}
					continue;
				}
				// Simple declared return types map directly, even when the getter returned null,
				// e.g. getName on the root maps /name to the view path built from name..
				if (String.class.equals(returnType) || BigInteger.class.equals(returnType)
						|| Date.class.equals(returnType) || Calendar.class.equals(returnType) || returnType.isPrimitive()) {
					xPathConf.put(objectPath + "/" + varName, builder.createViewPath(viewXPath, propertyViewPath));
					continue;
				}
				// Other non-null values are walked with follow set to true again; exceptions from
				// a getter are swallowed so the remaining getters are still visited.
				if (property != null)
					collectXPaths(property, objectPath + "/" + varName, propertyViewPath, builder, viewXPath, true);
			} catch(Exception e) {}
		}
	}

	/**
	 * Returns the object path for list item j and appends the matching view segment to indexed.
	 */
	private static String appendIndexedPath(Object item, String indexBase, int j, StringBuffer indexed) throws NyxBaseDbException {

		// A reference is replaced by its loaded object when loading works; otherwise the reference
		// itself is tested below.
		if (item instanceof XmlReference) {
			try {
				item = ((XmlReference)item).getLoadObject();
			} catch (Exception e) {}
		}
		// Attributes are addressed by type and use, e.g. type x and use y on base /attrs give
		// /attrs[loadObject/type='x' and loadObject/use='y'] and view segment _x_y..
		if (item instanceof Attribute) {
			Attribute attribute = (Attribute)item;
			StringBuffer sb = new StringBuffer();
			sb.append(indexBase);
			sb.append("[loadObject/type='");
			sb.append(attribute.getType());
			sb.append("' and loadObject/use='");
			sb.append(attribute.getUse());
			sb.append("']");
			indexed.append('_');
			indexed.append(attribute.getType());
			indexed.append('_');
			indexed.append(attribute.getUse());
			indexed.append('.');
			return sb.toString();
		}
		// Parts are addressed by position, e.g. position 2 gives [position='2'] and view segment
		// _2..
		if (item instanceof Part) {
			Part part = (Part)item;
			StringBuffer sb = new StringBuffer();
			sb.append(indexBase);
			sb.append("[position='");
			sb.append(part.getPosition());
			sb.append("']");
			indexed.append('_');
			indexed.append(part.getPosition());
			indexed.append('.');
			return sb.toString();
		}
		// Other items use their 1-based index, e.g. j = 2 on base /items gives /items[3] and adds
		// 3. to the view path.
		indexed.append(j + 1);
		indexed.append('.');
		return (new StringBuilder()).append(indexBase).append('[').append(j + 1).append(']').toString();
	}

	/**
	 * ターゲット（更新対象データの格納、パスの昇順でソート）
	 */
	public static class Target implements Comparable {
		/**
		 * ターゲットの書き換えモード
		 */
		TargetMode mode;
		/**
		 * XPath宣言パス
		 */
		public String path;
		/**
		 * 更新値
		 */
		String value;

		public Target(CsvFileViewResolver resolver,
			TargetMode mode, String path)
			throws NyxBaseDbException {
			this(resolver, mode, path, null);
		}

		public Target(CsvFileViewResolver resolver,
			TargetMode mode, String path, String value)
			throws NyxBaseDbException {
			// A null mode or null or empty path throws ERROR-COMMON-DB-00023, so every stored
			// Target has a path usable by equals, hashCode and ordering.
			if(mode == null)
				throw new NyxBaseDbException("ERROR-COMMON-DB-00023", "mode=null.");
			if(path == null || path.equals("")) {
				throw new NyxBaseDbException("ERROR-COMMON-DB-00023", "objectPath=null or empty.");
			} else {
				this.mode = mode;
				this.path = path;
				this.value = value;
				return;
			}
		}

		/**
		 * ターゲット同等チェック
		 * （ターゲットのpathが同一なら同等とみなす）
		 */
		@Override
		public final boolean equals(Object obj) {
			// Equality rests only on the path; mode and value are ignored.
			return obj instanceof Target
				&& path.equals(((Target)obj).path);
		}

		/**
		 * Consistent with equals: hashes the path alone.
		 */
		@Override
		public int hashCode() {
			return path.hashCode();
		}

		/**
		 * パスによる比較
		 *
		 * @param target 比較対象ターゲット
		 * @return int 負 => 先行／正 => 後行（対象がnullまたはパスがnullなら1）／0 => 等価
		 */
		public final int compareByPath(Target target) {
			// Returns 1 when the other target or its path is null, so such entries sort after this
			// one.
			return target != null && target.path!= null ? path.compareTo(target.path) : 1;
		}

		/**
		 * Natural ordering matches the comparator used by the pending-change sets; passing a
		 * non-Target throws ClassCastException.
		 */
		public final int compareTo(Object obj) {
			return compareByPath((Target)obj);
		}
	}

	/**
	 * ノード書き換えモード
	 */
	public enum TargetMode {
		/**
		 * code and label feed only toString; commit branches on the constants themselves.
		 */
		SET(0, "\u66F4\u65B0"),
		ADD(1, "\u8FFD\u52A0"),
		DEL(2, "\u524A\u9664");

		private int code;
		private String label;

		private TargetMode(int code, String label) {
			this.code = code;
			this.label = label;
		}

		@Override
		public final String toString() {
			return label + "(" + code + ")";
		}

	}
}

/*
 * Reads CSV text one line at a time and splits each line into field strings with a regular
 * expression. Quoted fields may contain commas, and the surrounding quotes are dropped.
 */
package jp.valsarel.common.csv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>CSV形式のテキストを読み取るユーティリティ。
 */
public class CsvReader extends BufferedReader {

  /**
   * CSV用正規表現
   */
  protected static final Pattern FIELD_PATTERN = Pattern.compile("((\"([^\"]*)\")|([^\",]*)),?");

  /**
   * Reader
   * @param reader リーダー
   */
  public CsvReader(Reader reader){
    super(reader);
  }

  /**
   * 次行を読み取り、CSVで指定されるレコードを配列に格納して返す
   * @return 配列、終端に達した場合はnull
   * @throws IOException
   */
  public final String[] readFields() throws IOException {
    String line = super.readLine();
    if ( line == null) {
      return null;
    }

    ArrayList<String> list = new ArrayList<String>();
    Matcher matcher = FIELD_PATTERN.matcher(line);

    // Each match is one field plus its optional comma. A trailing comma leads to one more empty
    // match at the end: a,"b,c", yields a, b,c and an empty field, while an empty line yields a
    // single empty field.
    while (matcher.find()) {
      String s = matcher.group(3); // for quoted strings
      if (s == null) {
        s = matcher.group(4);  // for non-quoted strings
      }
      list.add(s);
      // Stopping after the last field keeps the empty match that find allows at end of line from
      // being added as an extra field.
      if (matcher.end() == line.length() && !matcher.group().endsWith(",")) {
        break;
      }
    }
    return list.toArray(new String[list.size()]);
  }

  /** 文字列一致の範囲決定用列挙 */
  public enum MatchType { FULL, FIRST, LAST, MIDDLE; }
}

package jp.valsarel.common.csv;

import java.io.BufferedWriter;
import java.io.Writer;

/**
 * <p>CSV書き込み用のクラス
 */
public class CsvWriter extends BufferedWriter {

  /**
   * <p>バッファリング書き込み。基底クラスの処理をそのまま委譲
   * @param out ファイル等のライター
   */
  public CsvWriter(Writer out) {
    super(out);
  }
  
  /**
   * <p>バッファリング書き込み。基底クラスの処理をそのまま委譲
   * @param out ファイル等のライター
   * @param sz バッファサイズ
   */
  public CsvWriter(Writer out, int sz) {
    super(out, sz);
  }
}

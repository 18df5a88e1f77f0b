package jp.valsarel.base.db.xml.view;

import jp.valsarel.base.db.NyxBaseDbException;

/**
 * ターゲット（更新対象データの格納、パスの昇順でソート）
 */
public class CsvFileViewResolver$Target implements Comparable
{
    /**
     * ターゲットの書き換えモード
     */
    CsvFileViewResolver$TargetMode mode;
    /**
     * XPath宣言パス
     */
    public String path;
    /**
     * 更新値
     */
    String value;

    /**
     * Used for DEL, which carries no value.
     */
    public CsvFileViewResolver$Target(CsvFileViewResolver resolver,
        CsvFileViewResolver$TargetMode mode, String path)
        throws NyxBaseDbException
    {
        this(resolver, mode, path, null);
    }

    public CsvFileViewResolver$Target(CsvFileViewResolver resolver,
        CsvFileViewResolver$TargetMode mode, String path, String value)
        throws NyxBaseDbException
    {
        // Mode and a non-empty path are required because commit matches lines by path.
        if(mode == null)
            throw new NyxBaseDbException("ERROR-COMMON-DB-00023", "mode=null.");
        if(path == null || path.equals(""))
        {
            throw new NyxBaseDbException("ERROR-COMMON-DB-00023", "objectPath=null or empty.");
        } else
        {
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
    public final boolean equals(Object obj)
    {
        // Equality rests only on the path; mode and value are ignored.
        return obj instanceof CsvFileViewResolver$Target
            && path.equals(((CsvFileViewResolver$Target)obj).path);
    }

    @Override
    public int hashCode()
    {
        return path.hashCode();
    }

    /**
     * パスによる比較
     *
     * @param target 比較対象ターゲット
     * @return int 負 => 先行／正 => 後行（対象がnullまたはパスがnullなら1）／0 => 等価
     */
    public final int compareByPath(CsvFileViewResolver$Target target)
    {
        // A null target or null path sorts this target after it.
        return target != null && target.path!= null ? path.compareTo(target.path) : 1;
    }

    public final int compareTo(Object obj)
    {
        // A non-Target argument throws ClassCastException.
        return compareByPath((CsvFileViewResolver$Target)obj);
    }
}

package jp.valsarel.base.db.xml.view;

/**
 * ノード書き換えモード
 */
public enum CsvFileViewResolver$TargetMode
{
    /**
     * Commit compares the constants themselves. Code and label only shape toString.
     */
    SET(0, "\u66F4\u65B0"),
    ADD(1, "\u8FFD\u52A0"),
    DEL(2, "\u524A\u9664");

    private int code;
    private String label;

    private CsvFileViewResolver$TargetMode(int code, String label)
    {
        this.code = code;
        this.label = label;
    }

    @Override
    public final String toString()
    {
        // ADD prints as its label followed by "(1)".
        return label + "(" + code + ")";
    }

}

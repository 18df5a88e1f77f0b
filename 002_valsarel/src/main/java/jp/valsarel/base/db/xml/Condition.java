/*
 * Holds one search condition for the XML store: a match mode from the nested enum and the string
 * to compare against. The constructors reject a null mode, and they reject a null or empty value
 * for every mode except ALL. Every Condition that exists therefore has a non-empty value unless
 * its mode is ALL. The enum gives each mode a numeric code and a Japanese label, and can look a
 * mode up again by its label.
 */
package jp.valsarel.base.db.xml;

import jp.valsarel.base.db.NyxBaseDbException;

/**
 * XMLのデータベースを検索する際の条件を格納した値。
 *
 *
 */
public class Condition {

    /**
     * XMLのデータベースを検索するための検索モード。
     *
     *
     */
    public enum ConditionMode {

        /**
         * Codes run from 0 to 7 in declaration order. The label is what toString returns and what
         * toConditionMode matches against.
         */
        FIRST(0, "前方一致"), MIDDLE(1, "中間一致"), LAST(2, "後方一致"), PERFECT(3,
                "完全一致"), REV_FIRST(4, "逆前方一致"), REV_LAST(5, "逆後方一致"), REV_MIDDLE(
                6, "逆中間一致"), ALL(7, "無条件");

        private int code;

        private ConditionMode(int code, String label) {
            this.code = code;
            this.label = label;
        }

        /**
         * ラベル
         */
        public String label;

        /* (非 Javadoc)
         *
         * @see java.lang.Object#toString()
         */
        @Override
        public final String toString() {

            return this.label;
        }

        public final int getCode() {

            return this.code;
        }

        /**
         * ラベルに一致する検索モードを返す。一致するものがなければ{@link #ALL}。
         */
        public static ConditionMode toConditionMode(String label) {

            // A linear scan compares exact labels. For example, 前方一致 returns FIRST, while null or
            // any unknown label falls through to ALL and so widens the search to no condition at
            // all.
            ConditionMode[] mode = ConditionMode.values();
            for (int i = 0; i < mode.length; i++) {
                if (mode[i].label.equals(label)) {
                    return mode[i];
                }
            }
            return ConditionMode.ALL;
        }
    }

    /**
     * 検索方式
     */
    private ConditionMode mode;

    /**
     * 検索文字
     */
    private String value;

    /**
     * コンストラクタ。「全て」の条件を指定する。
     */
    public Condition() throws NyxBaseDbException {
        // Delegates so that the ALL case goes through the same checks; ALL is accepted with a null
        // value.
        this(ConditionMode.ALL, null);
    }

    /**
     * コンストラクタ。
     *
     * @param mode 検索方式
     * @param value 比較する文字列
     * @throws NyxBaseDbException
     *             modeがnullの場合、またはmodeが{@link ConditionMode#ALL}以外でvalueがnull、または空の場合。
     */
    public Condition(ConditionMode mode, String value)
            throws NyxBaseDbException {
        super();
        // Only ALL may carry a null or empty value. For example, (PERFECT, "") throws
        // ERROR-COMMON-DB-00023 with the message value=null or empty.
        if (mode == null) {
            throw new NyxBaseDbException(
                    "ERROR-COMMON-DB-00023",
                    "mode=null.");
        } else if (mode != ConditionMode.ALL
                && (value == null || "".equals(value))) {
            throw new NyxBaseDbException(
                    "ERROR-COMMON-DB-00023", "value=null or empty.");
        }
        this.mode = mode;
        this.value = value;
    }

    /**
     * @return 検索方式
     */
    public ConditionMode getMode() {
        return mode;
    }

    /**
     * @return 検索文字
     */
    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {

        // Concatenation uses the mode's label and turns a null value into the text null, so (ALL,
        // null) hashes the string 無条件null.
        return (mode + value).hashCode();
    }

}

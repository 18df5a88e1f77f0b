/*
 * Declares five optional properties, each with get, set, isSet and unset methods, so a caller can
 * tell an explicitly set value from an absent one.
 */
package jp.valsarel.base.model;

import java.util.Calendar;

/**
 * <p>要素型 Specify のインターフェイス宣言です.
 */
public interface Specify {

    String getExtension();

    void setExtension(String value);

    boolean isSetExtension();

    void unsetExtension();

    /**
     * The two time properties hold Calendar values, while the other three hold Strings.
     */
    Calendar getUpdateTime();

    void setUpdateTime(Calendar value);

    boolean isSetUpdateTime();

    void unsetUpdateTime();

    String getComment();

    void setComment(String value);

    boolean isSetComment();

    void unsetComment();

    Calendar getRegstryTime();

    void setRegstryTime(Calendar value);

    boolean isSetRegstryTime();

    void unsetRegstryTime();

    String getRoot();

    void setRoot(String value);

    boolean isSetRoot();

    void unsetRoot();

}

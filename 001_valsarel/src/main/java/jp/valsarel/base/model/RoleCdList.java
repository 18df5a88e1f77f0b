package jp.valsarel.base.model;

import java.util.List;

/**
 * <p>Javaクラス RoleCdList complex type のインターフェイス定義です.
 * 
 * 
 */
public interface RoleCdList {


    /**
     * RoleCd プロパティを取得します．
     *
     */
    List getRoleCdElem();

    /**
     * 値が設定されているかどうかを返します
     * 
     * @return
     *     属性が設定された, つまり null 以外の値を保持している場合のみ, true
     */
    boolean isSetRoleCdElem();

    /**
     * 値を初期化します
     * 
     */
    void unsetRoleCdElem();

}

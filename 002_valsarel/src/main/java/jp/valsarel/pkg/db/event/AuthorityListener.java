package jp.valsarel.pkg.db.event;

import jp.valsarel.base.db.xml.SearchListener;

/**
 * <p>Title: Natural Yakuwari X</p>
 * <p>Description: 自然役割管理システム</p>
 */
public interface AuthorityListener extends SearchListener {

}

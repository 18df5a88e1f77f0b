package jp.valsarel.pkg.db;

/**
 * XPathを指定するインターフェイス。
 */
public interface SecurityXpaths {

}

/*
 * Empty marker interface with no members; NyxTrustAnchor implements it.
 */
package jp.valsarel.pkg.ca.swt;

public interface InitCaListener {
}

/*
 * Exposes activity code elements as a raw List with no setter.
 */
package jp.valsarel.base.model;

public interface ActivityCdList {
    java.util.List  getActivityCdElem();
    boolean isSetActivityCdElem();
    void unsetActivityCdElem();

}

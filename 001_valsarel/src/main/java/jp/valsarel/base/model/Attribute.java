/*
 * Describes an attribute by type, use and comment strings, plus two raw Lists, part elements and
 * path parts, which have only a getter, an isSet query and an unset call.
 */
package jp.valsarel.base.model;

public interface Attribute {
    String getType();
    void setType(String object);
    boolean isSetType();
    void unsetType();

    String getComment();
    void setComment(String object);
    boolean isSetComment();
    void unsetComment();

    java.util.List      getPartElem();
    boolean isSetPartElem();
    void unsetPartElem();

    java.util.List      getPathParts();
    boolean isSetPathParts();
    void unsetPathParts();

    String getUse();
    void setUse(String object);
    boolean isSetUse();
    void unsetUse();

}

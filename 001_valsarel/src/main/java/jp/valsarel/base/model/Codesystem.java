/*
 * Extends Specify with a display name, a version and original text as Entitydata, plus translation
 * and qualifier typed as Codesystem, so codes can nest to any depth.
 */
package jp.valsarel.base.model;

public interface Codesystem extends Specify {
    String getDisplayName();
    void setDisplayName(String object);
    boolean isSetDisplayName();
    void unsetDisplayName();

    /**
     * Because this is self-typed, a chain of translations ends only where one is left unset.
     */
    Codesystem getTranslation();
    void setTranslation(Codesystem object);
    boolean isSetTranslation();
    void unsetTranslation();

    String getVersion();
    void setVersion(String object);
    boolean isSetVersion();
    void unsetVersion();

    Entitydata getOriginalText();
    void setOriginalText(Entitydata object);
    boolean isSetOriginalText();
    void unsetOriginalText();

    Codesystem getQualifier();
    void setQualifier(Codesystem object);
    boolean isSetQualifier();
    void unsetQualifier();

}

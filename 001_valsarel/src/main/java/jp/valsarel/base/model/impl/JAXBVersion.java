package jp.valsarel.base.model.impl;

/**
 * Identifies the version of this generated code.
 * This source code depends on JAXB runtime internal.
 */
public class JAXBVersion {
    public static final String version="@@JAXB_VERSION@@";
}

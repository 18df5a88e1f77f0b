/*
 * Holds a version string, and the generated classes refer to this class through their static
 * version fields.
 */
package jp.valsarel.common.model.impl;

public class JAXBVersion {

    public final static java.lang.String version = "@@JAXB_VERSION@@";

}

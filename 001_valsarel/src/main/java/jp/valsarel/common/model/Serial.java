package jp.valsarel.common.model;

/**
 * This interface contains following instance properties.<br><table border="1" style="border-collapse:collapse">
 *   <tr>
 *     <th bgcolor="#ccccff">Property Name</th>
 *     <th bgcolor="#ccccff">Getter/Setter methods</th>
 *   </tr>
 *   <tr><td colspan="2"><b>Additional Properties</b></td></tr>
 *   <tr>
 *     <td align="center">Prefix</td>
 *     <td align="center"><code>{@link #getPrefix()}</code>/<code>{@link #setPrefix(java.lang.String)}</code></td>
 *   </tr>
 *   <tr><td colspan="2">Is set? by<br/><code>{@link #isSetPrefix()}</code>/<code>{@link #unsetPrefix()}</code></td></tr>
 *   <tr>
 *     <td align="center">Count</td>
 *     <td align="center"><code>{@link #getCount()}</code>/<code>{@link #setCount(java.math.BigInteger)}</code></td>
 *   </tr>
 *   <tr><td colspan="2">Is set? by<br/><code>{@link #isSetCount()}</code>/<code>{@link #unsetCount()}</code></td></tr>
 *   <tr>
 *     <td align="center">Format</td>
 *     <td align="center"><code>{@link #getFormat()}</code>/<code>{@link #setFormat(java.lang.String)}</code></td>
 *   </tr>
 *   <tr><td colspan="2">Is set? by<br/><code>{@link #isSetFormat()}</code>/<code>{@link #unsetFormat()}</code></td></tr>
 * </table><p>
 * 
 */
public interface Serial
{


    String getPrefix();

    void setPrefix(String value);

    boolean isSetPrefix();

    void unsetPrefix();

    String getFormat();

    void setFormat(String value);

    boolean isSetFormat();

    void unsetFormat();

    java.math.BigInteger getCount();

    void setCount(java.math.BigInteger value);

    boolean isSetCount();

    void unsetCount();

}

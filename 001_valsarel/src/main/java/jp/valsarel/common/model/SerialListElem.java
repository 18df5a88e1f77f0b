package jp.valsarel.common.model;

/**
 * This interface contains following instance properties.<br><table border="1" style="border-collapse:collapse">
 *   <tr>
 *     <th bgcolor="#ccccff">Property Name</th>
 *     <th bgcolor="#ccccff">Getter/Setter methods</th>
 *   </tr>
 *   <tr><td colspan="2"><b>Root Object Property</b></td></tr>
 *   <tr>
 *     <td align="center">ValueObject</td>
 *     <td align="center"><code>{@link #getValueObject()}</code>/><code>{@link #setValueObject(jp.valsarel.common.model.SerialList)}</code></td>
 *   </tr>
 * </table><p>
 * 
 */
public interface SerialListElem
    extends javax.xml.bind.Element, jp.valsarel.common.model.SerialList
{


    SerialList getValueObject();

    void setValueObject(SerialList value);

}

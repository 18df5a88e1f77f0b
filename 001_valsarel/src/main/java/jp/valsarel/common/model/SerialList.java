package jp.valsarel.common.model;

import java.util.List;

/**
 * This interface contains following instance properties.<br><table border="1" style="border-collapse:collapse">
 *   <tr>
 *     <th bgcolor="#ccccff">Property Name</th>
 *     <th bgcolor="#ccccff">Getter/Setter methods</th>
 *   </tr>
 *   <tr><td colspan="2"><b>Additional Properties</b></td></tr>
 *   <tr>
 *     <td align="center">List</td>
 *     <td align="center"><code>{@link #getList()}</code>/></td>
 *   </tr>
 *   <tr><td colspan="2">Is set? by<br/><code>{@link #isSetList()}</code>/<code>{@link #unsetList()}</code></td></tr>
 * </table><p>
 * 
 */
public interface SerialList
{


    List getList();

    boolean isSetList();

    void unsetList();

}

/*
 * Callback that refills the given CA tree after an action changes data.
 */
package jp.valsarel.pkg.ca.swt.action.ica;

import org.eclipse.swt.widgets.Tree;

public interface ICARebuildTreeListener {
    /**
     * rebuild CA tree.
     */
    public void rebuildTree(Tree tree) throws Exception;
}

/*
 * A DefaultTreeModel that exposes its protected fireTreeNodesChanged through NodeChangeNotifier,
 * so code holding only that interface can tell tree listeners that nodes changed.
 */
package jclient.prodchooser;

import feature.ui.NodeChangeNotifier;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

class NotifyingTreeModel extends DefaultTreeModel implements NodeChangeNotifier {
	public NotifyingTreeModel(TreeNode root) {
		super(root);
	}

	public void treeNodesChanged(Object source, Object[] path, int[] childIndices, Object[] children) {
		this.fireTreeNodesChanged(source, path, childIndices, children);
	}
}

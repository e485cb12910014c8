/*
 * Turns tree selection events into toggles: the last element of the event's path, when it is a
 * ProductTreeNode, goes to ProductTree.selectNode.
 */
package jclient.prodchooser;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class ProductTreeSelectionListener implements TreeSelectionListener {
	final ProductTree tree;

	ProductTreeSelectionListener(ProductTree tree) {
		this.tree = tree;
	}

	public void valueChanged(TreeSelectionEvent e) {
		Object node = e.getPath().getLastPathComponent();
		if (node instanceof ProductTreeNode) {
			ProductTree.selectNode(this.tree, (ProductTreeNode) node);
		}

	}
}

/*
 * Allows every expansion and vetoes a collapse only when the path has no parent path, which is
 * true just for the root's one-element path.
 */
package jclient.prodchooser;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;

class ProductTreeExpandListener implements TreeWillExpandListener {
	final ProductTree tree;

	ProductTreeExpandListener(ProductTree tree) throws ExpandVetoException {
		this.tree = tree;
	}

	public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
	}

	// The root node must never collapse.
	public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
		if (event.getPath().getParentPath() == null) {
			throw new ExpandVetoException(event);
		}
	}
}

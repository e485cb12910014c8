/*
 * Passes each node toggled in the tree to the dialog's product list, which adds or removes it by
 * its tick.
 */
package jclient.prodchooser;

class ProductListUpdater implements TopicVisitor {
	final ProductChooserDialog owner;

	ProductListUpdater(ProductChooserDialog owner) {
		this.owner = owner;
	}

	public void visit(ProductTreeNode node) {
		ProductChooserDialog.getProductList(owner).updateNode(node);
	}
}

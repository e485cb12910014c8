/*
 * Adapts a ProductTreeNode's child list to the legacy Enumeration interface, walking it with one
 * iterator taken at construction.
 */
package jclient.prodchooser;

import java.util.Enumeration;
import java.util.Iterator;

class ChildNodeEnumeration implements Enumeration {
	private final Iterator iterator;
	final ProductTreeNode owner;

	ChildNodeEnumeration(ProductTreeNode owner) {
		this.owner = owner;
		// The iterator comes straight from the owner's list, so the owner must be a group node;
		// ProductTreeNode.children() builds this only then.
		this.iterator = ProductTreeNode.childrenOf(this.owner).iterator();
	}

	public boolean hasMoreElements() {
		return this.iterator.hasNext();
	}

	public ProductTreeNode nextNode() {
		return (ProductTreeNode) this.iterator.next();
	}

	public Object nextElement() {
		return this.nextNode();
	}
}

/*
 * A TreeNode for the product tree in two kinds. A leaf is built from a Selectable entry, takes its
 * description as title and has no child list. A group is built from a title and subtitle and
 * starts with an empty, growable child list. Leaf status rests only on the child list being null,
 * so a group with no children is still a non-leaf that accepts children. Parent links are fixed at
 * construction, and addChild does not set them.
 */
package jclient.prodchooser;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

public class ProductTreeNode implements TreeNode {
	private final List children;
	private final String title;
	private final String subtitle;
	private final Selectable entry;
	private final ProductTreeNode parent;

	public TreeNode getParent() {
		return this.parent;
	}

	public boolean isLeaf() {
		return this.children == null;
	}

	public boolean getAllowsChildren() {
		return this.children != null;
	}

	public Selectable getEntry() {
		return this.entry;
	}

	public List getChildren() {
		return this.children;
	}

	public String getTitle() {
		return this.title;
	}

	public String getSubtitle() {
		return this.subtitle;
	}

	/**
	 * entry must be non-null, because its description becomes the title.
	 */
	public ProductTreeNode(ProductTreeNode parent, Selectable entry) {
		this.entry = entry;
		this.children = null;
		this.parent = parent;
		this.title = entry.getDescription();
		this.subtitle = null;
	}

	public ProductTreeNode(ProductTreeNode parent, String title, String subtitle) {
		this.entry = null;
		this.children = new ArrayList();
		this.parent = parent;
		this.title = title;
		this.subtitle = subtitle;
	}

	/**
	 * Adding to a leaf is ignored, because a leaf has no list.
	 */
	public void addChild(ProductTreeNode child) {
		List actualChildren = this.children;
		if (!ProductChooserDialog.controlFlag) {
			if (actualChildren == null) {
				return;
			}

			actualChildren = this.children;
		}

		actualChildren.add(child);
	}

	/**
	 * Leaves return null rather than an empty enumeration.
	 */
	public Enumeration children() {
		return this.children == null ? null : new ChildNodeEnumeration(this);
	}

	/**
	 * Leaves return null for any index; for groups, an index outside the list makes List.get
	 * throw.
	 */
	public TreeNode getChildAt(int i) {
		Object actualChildren = this.children;
		if (!ProductChooserDialog.controlFlag) {
			if (actualChildren == null) {
				return null;
			}

			actualChildren = this.children.get(i);
		}

		return (ProductTreeNode) actualChildren;
	}

	/**
	 * Leaves report 0 children.
	 */
	public int getChildCount() {
		List actualChildren = this.children;
		if (!ProductChooserDialog.controlFlag) {
			if (actualChildren == null) {
				return 0;
			}

			actualChildren = this.children;
		}

		return actualChildren.size();
	}

	/**
	 * List.indexOf matches by equals, which this class does not override, so it matches by
	 * identity; the result is -1 for leaves or for an absent node.
	 */
	public int getIndex(TreeNode node) {
		List actualChildren = this.children;
		if (!ProductChooserDialog.controlFlag) {
			if (actualChildren == null) {
				return -1;
			}

			actualChildren = this.children;
		}

		return actualChildren.indexOf(node);
	}

	@Override
	public String toString() {
		return "ProductTreeNode " + this.title;
	}

	/**
	 * Hands out the live list rather than a copy; changing it during an enumeration makes the
	 * ArrayList iterator throw ConcurrentModificationException.
	 */
	static List childrenOf(ProductTreeNode node) {
		return node.children;
	}
}

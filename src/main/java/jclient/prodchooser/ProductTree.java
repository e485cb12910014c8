/*
 * A JTree where selecting a node toggles its entry's tick instead of keeping a selection. A
 * selection event reaches ProductTreeSelectionListener, which calls selectNode. selectNode flips
 * the tick, clears the selection with the listener detached, redraws, and passes the node to the
 * visitor given at construction. ProductTreeExpandListener is attached to veto collapsing the
 * root.
 */
package jclient.prodchooser;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.TreeModel;

public class ProductTree extends JTree {
	private final TreeSelectionListener selectionListener;
	private final TreeWillExpandListener expandListener;
	private final TopicVisitor selectionCallback;

	public ProductTree(TreeModel model, TopicVisitor selectionCallback) {
		super(model);
		try {
			this.selectionListener = new ProductTreeSelectionListener(this);
			this.expandListener = new ProductTreeExpandListener(this);
			this.selectionCallback = selectionCallback;
			this.setCellRenderer(new ProductTreeCellRenderer());
			this.addTreeSelectionListener(this.selectionListener);
			this.addTreeWillExpandListener(this.expandListener);
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	private void selectNode(ProductTreeNode node) {
		// Group nodes carry no entry and are ignored.
		Selectable entry = node.getEntry();
		if (!ProductChooserDialog.controlFlag) {
			if (entry == null) {
				return;
			}

			entry = node.getEntry();
		}

		boolean select = node.getEntry().isSelected();
		if (!ProductChooserDialog.controlFlag) {
			select = !select;
		}

		entry.setSelected(select);
		// clearSelection fires its own selection event; with the listener still attached, that
		// event would toggle the node again. Clearing also lets the same node be selected again to
		// toggle it back.
		this.removeTreeSelectionListener(this.selectionListener);
		this.clearSelection();
		this.addTreeSelectionListener(this.selectionListener);
		// Redraws the tree so the row's checkbox shows the new tick.
		this.treeDidChange();
		this.selectionCallback.visit(node);
	}

	static void selectNode(ProductTree tree, ProductTreeNode node) {
		tree.selectNode(node);
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

/*
 * Shows the ticked product nodes as a single-selection list on the chooser's right side, backed by
 * a TopicListModel. The tree pushes each toggle through updateNode, and reloadFrom rebuilds the
 * whole list from a tree root. toggleNode, reached through a static accessor, unticks an entry
 * from the list side and then runs the callback to redraw the tree. The mouse and selection
 * handlers are separate package classes that reach private state through the static accessors at
 * the bottom.
 */
package jclient.prodchooser;

import java.awt.Point;
import java.awt.event.MouseListener;
import java.util.Iterator;

import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

public class ProductList extends JList {
	private final TopicListModel productListModel = new TopicListModel(null);
	private final Runnable selectionCallback;
	/**
	 * Set and read only through the static accessors below.
	 */
	private Point pressPoint;
	private final MouseListener mouseHandler = new ChooserMouseAdapter(this);
	private final ListSelectionListener selectionHandler = new ProductListSelectionHandler(this);

	public ProductList(Runnable selectionCallback) {
		setModel(productListModel);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.selectionCallback = selectionCallback;
		setCellRenderer(new TopicCellRenderer(this));
		addMouseListener(mouseHandler);
		addListSelectionListener(selectionHandler);
	}

	/**
	 * Flips the entry's tick and removes the node from the list whatever the new state is; listed
	 * nodes are ticked, so the flip unticks. The callback runs afterwards if one was given.
	 */
	private void toggleNode(ProductTreeNode node) {
		Selectable entry = node.getEntry();
		boolean select = node.getEntry().isSelected();
		if (!ProductChooserDialog.controlFlag) {
			select = !select;
		}

		entry.setSelected(select);
		productListModel.remove(node);
		Runnable actualCallback = selectionCallback;
		if (!ProductChooserDialog.controlFlag) {
			if (actualCallback == null) {
				return;
			}

			actualCallback = selectionCallback;
		}

		actualCallback.run();
	}

	/**
	 * Adds the node when its entry is ticked and removes it otherwise; the entry must be non-null,
	 * so this suits leaf nodes only.
	 */
	public void updateNode(ProductTreeNode node) {
		if (node.getEntry().isSelected()) {
			productListModel.add(node);
			if (!ProductChooserDialog.controlFlag) {
				return;
			}
		}

		productListModel.remove(node);
	}

	/**
	 * Clears first so a reload never keeps nodes from an earlier root.
	 */
	public void reloadFrom(ProductTree tree) {
		productListModel.clear();
		addSelectedNodes((ProductTreeNode) tree.getModel().getRoot());
	}

	/**
	 * Depth-first walk that visits children before the node itself. Group nodes have no entry and
	 * are skipped, so only ticked leaves are added, in tree order.
	 */
	private void addSelectedNodes(ProductTreeNode node) {
		ProductTreeNode actualNode = node;
		if (!ProductChooserDialog.controlFlag) {
			if (!actualNode.isLeaf()) {
				Iterator iterator = node.getChildren().iterator();

				do {
					if (!iterator.hasNext()) {
						break;
					}

					ProductTreeNode child = (ProductTreeNode) iterator.next();
					addSelectedNodes(child);
					if (ProductChooserDialog.controlFlag) {
						return;
					}
				} while (!ProductChooserDialog.controlFlag);
			}

			actualNode = node;
		}

		Selectable entry = actualNode.getEntry();
		if (!ProductChooserDialog.controlFlag) {
			if (entry == null) {
				return;
			}

			entry = node.getEntry();
		}

		if (entry.isSelected()) {
			updateNode(node);
		}
	}

	static Point setPressPoint(ProductList list, Point pressPoint) {
		return list.pressPoint = pressPoint;
	}

	static ListSelectionListener getSelectionHandler(ProductList list) {
		return list.selectionHandler;
	}

	static Point getPressPoint(ProductList list) {
		return list.pressPoint;
	}

	static void toggleNode(ProductList list, ProductTreeNode node) {
		list.toggleNode(node);
	}

	static TopicListModel getListModel(ProductList list) {
		return list.productListModel;
	}
}

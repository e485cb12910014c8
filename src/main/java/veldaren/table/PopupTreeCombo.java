/*
 * Combo box that displays a single item built from the last node of a given path, labelled with
 * the node's full name when it is a group. The node passed to setSelectedNode is only stored for
 * peekSelectedNode and does not change the displayed item.
 */
package veldaren.table;

import java.util.List;

import veldaren.ComboBase;
import veldaren.plaf.JtsComboBoxUI;

/**
 * Combo box that shows only the last node of the selected path.
 */
public class PopupTreeCombo extends ComboBase implements TreeComboSupport {
	private JtsComboBoxUI ui;
	private DestinationNode selectedNode;

	public PopupTreeCombo() {
		updateUI();
	}

	@Override
	public final void updateUI() {
		// Cached so look-and-feel updates reuse one UI instance.
		if (ui == null) {
			ui = new JtsComboBoxUI() {
			};
		}
		setUI(ui);
	}

	public DestinationNode getSelectedNode() {
		Object selItem = getSelectedItem();
		ComboItem isNode = selItem instanceof ComboItem ? (ComboItem) selItem
				: null;
		return isNode == null ? null : isNode.getNode();
	}

	public void setSelectedNode(DestinationNode aNode) {
		selectedNode = aNode;
	}

	public void setSelectedPath(List aPath) {
		removeAllItems();
		if ((aPath != null) && (aPath.size() > 0)) {
			DestinationNode node = (DestinationNode) aPath.get(aPath.size() - 1);
			addNodeItem(node);
		} else {
			setSelectedItem(null);
		}
	}

	private void addNodeItem(DestinationNode aNode) {
		// Non-group nodes get an empty label; the new item also becomes the selection.
		String name = aNode.isGroup() ? aNode.getFullName() : "";
		ComboItem item = new ComboItem(aNode, name, false);
		addItem(item);
		setSelectedItem(item);
	}

	static DestinationNode peekSelectedNode(PopupTreeCombo aCombo) {
		return aCombo.selectedNode;
	}

	static void addNodeTo(PopupTreeCombo aCombo, DestinationNode aNode) {
		aCombo.addNodeItem(aNode);
	}
}

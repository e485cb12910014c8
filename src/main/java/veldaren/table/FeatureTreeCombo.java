/*
 * Flattens a destination tree into an indented item list for a feature-enabled combo box.
 * addNodeItems walks the stored root's children depth first and adds a ComboItem row for each, and
 * the client route checker decides which rows can be selected. updateSelection rebuilds the rows
 * under an updating flag that silences action events, and can restore the previous selection by
 * matching nodes. An ExpansionUpdater installed from package code is asked to reload while the
 * popup shows.
 */
package veldaren.table;

import feature.destination.DestinationModel;
import feature.destination.FavoriteRoutes;
import feature.selector.SelectorDefaults;
import feature.selector.SelectorRoute;

import java.util.List;

import javax.swing.plaf.ComboBoxUI;

import jclient.ClientConfig;

import veldaren.AbstractFeatureEnabledCombo.FeatureComboUI;
import veldaren.FeatureComboBase;

// Tree-like extension of a feature enabled combo box.
public class FeatureTreeCombo extends FeatureComboBase implements TreeComboSupport {
	/**
	 * Ten plus the favourite-route icon width, exposed through getBaseIndent.
	 */
	private static final int baseIndent = 10 + FavoriteRoutes.ICON_WIDTH;
	/**
	 * Text prefix per depth: levels 0 and 1 get none, level 2 two spaces, level 3 four; deeper
	 * levels fall back to no prefix.
	 */
	private static final String[] indents = { "", "", "  ", "    " };
	/**
	 * Root whose children are listed, not the highlighted row.
	 */
	private DestinationNode selectedNode;
	private FeatureComboUI comboUi;
	private ExpansionUpdater updater;
	private boolean updating;

	public FeatureTreeCombo() {
		updateUI();
	}

	@Override
	public void installComboUI() {
		super.installComboUI();
		setFeatureUI(comboUi);
	}

	@Override
	public boolean isItemSelectable(Object anObject) {
		// Objects other than ComboItem are always selectable; items only when their node's route
		// passes the client route checker.
		if (anObject instanceof ComboItem) {
			SelectorRoute route = ((ComboItem) anObject).getNode().getRoute();
			return ClientConfig.getInstance().getRouteChecker().isAllowed(route);
		}
		return true;
	}

	@Override
	public SelectorRoute getItemRoute(Object anObject) {
		if (anObject instanceof ComboItem) {
			return ((ComboItem) anObject).getNode().getRoute();
		}
		return SelectorDefaults.NONE;
	}

	@Override
	public boolean isItemEnabled(Object anObject) {
		if (anObject instanceof ComboItem) {
			return ((ComboItem) anObject).isEnabled();
		}
		return super.isItemEnabled(anObject);
	}

	@Override
	protected ComboBoxUI createUI() {
		// Created once and reused, so installComboUI hands the same instance to setFeatureUI.
		if (comboUi == null) {
			comboUi = new FeatureComboUI() {
			};
		}
		return comboUi;
	}

	public String getSelectedText() {
		Object selItem = getSelectedItem();
		ComboItem isNode = selItem instanceof ComboItem ? (ComboItem) selItem
				: null;
		return isNode == null ? null : isNode.toString();
	}

	public DestinationNode getSelectedNode() {
		Object selItem = getSelectedItem();
		ComboItem isNode = selItem instanceof ComboItem ? (ComboItem) selItem
				: null;
		return isNode == null ? null : isNode.getNode();
	}

	public void selectNodeItem(DestinationNode aNode) {
		if (aNode == null) {
			setSelectedItem(null);
			return;
		}
		// Linear scan using equals; if no row holds aNode, the current selection is left as it
		// was.
		for (int i = 0; i < getItemCount(); i++) {
			Object element = getItemAt(i);
			if (element instanceof ComboItem) {
				ComboItem item = (ComboItem) element;
				if (aNode.equals(item.getNode())) {
					setSelectedIndex(i);
					return;
				}
			}
		}
	}

	@Override
	protected void fireActionEvent() {
		if (updating)
			return;
		super.fireActionEvent();
	}

	public void refreshItems(boolean aFlat) {
		DestinationModel model = ClientConfig.getInstance().getDestinations().getModel();
		// Refreshes the model under the root, with children unless flat, then rebuilds while
		// keeping the selected row.
		model.refresh(selectedNode, !aFlat);
		updateSelection(selectedNode, true);
	}

	public void setSelectedNode(DestinationNode aNode) {
		updateSelection(aNode, false);
	}

	private void updateSelection(DestinationNode aNode, boolean maintainSelection) {
		DestinationNode oldRoot = selectedNode;
		selectedNode = aNode;
		updating = true;
		if (isPopupVisible()) {
			updater.reload(!DestinationModel.isSame(oldRoot, selectedNode));
		}
		// Read before rebuildItems clears the list, so the previous row can be reselected
		// afterwards.
		DestinationNode selColl = getSelectedNode();
		rebuildItems();
		// Reopens the popup over the rebuilt rows.
		if (isPopupVisible()) {
			hidePopup();
			showPopup();
		}
		if (maintainSelection)
			selectNodeItem(selColl);
		updating = false;
	}

	private void rebuildItems() {
		removeAllItems();
		if (selectedNode == null)
			return;
		addNodeItems(selectedNode, 0);
	}

	private void addNodeItems(DestinationNode aNode, int aLevel) {
		for (DestinationNode node : (Iterable<DestinationNode>) aNode.getChildren()) {
			// Example under root R: child A that has children and is not a group becomes "A",
			// marked expanded; its child B at level 1 is "B", unmarked if it has children, marked
			// if it is a non-group leaf; a leaf C at level 2 becomes "  C".
			boolean expanded = false;
			String name;
			if (node.getChildCount() > 0) {
				// Expandable item
				if (aLevel == 0) {
					node.getName();
					expanded = !node.isGroup();
				}
				if (aLevel < indents.length) {
					name = indents[aLevel] + node.getName();
				} else {
					name = node.getName();
				}
				addItem(new ComboItem(node, name, expanded));
				addNodeItems(node, aLevel + 1);
			} else {
				// Leaf item
				if (aLevel > 0 && aLevel < indents.length) {
					name = indents[aLevel] + node.getName();
				} else {
					name = node.getName();
				}
				expanded = !node.isGroup();
				addItem(new ComboItem(node, name, expanded));
			}
		}
	}

	/**
	 * Only the path's last node is matched among the existing rows; null or empty clears the
	 * selection.
	 */
	public void setSelectedPath(List aPath) {
		if (aPath == null) {
			selectNodeItem(null);
		} else {
			if (aPath.size() > 0) {
				selectNodeItem((DestinationNode) aPath.get(aPath.size() - 1));
			} else {
				selectNodeItem(null);
			}
		}
	}

	/**
	 * Assigns and returns the updater, letting package code install one without touching the field
	 * directly.
	 */
	static ExpansionUpdater setUpdater(FeatureTreeCombo aCombo, ExpansionUpdater anUpdater) {
		return aCombo.updater = anUpdater;
	}

	static int getBaseIndent() {
		return baseIndent;
	}

	static ExpansionUpdater getUpdater(FeatureTreeCombo aCombo) {
		return aCombo.updater;
	}
}

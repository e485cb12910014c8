/*
 * Combo box whose items are set from a destination path and which keeps a separate selected node
 * that drives its tree popup UI. setSelectedPath reduces the items to the path's last node. An
 * updating flag and the fireOnSelect switch both gate action events, so a bulk item change reaches
 * listeners as at most one event.
 */
package veldaren.table;

import java.util.List;

import javax.swing.JComboBox;

import feature.destination.DestinationItem;
import feature.destination.DestinationModel;

import veldaren.plaf.JtsComboBoxUI;

public class DestinationTreeCombo extends JComboBox implements TreeComboSupport {
	private JtsComboBoxUI comboUi;
	private DestinationNode selectedNode;
	private boolean updating;
	private boolean fireOnSelect;

	public void setFireOnSelect(boolean aFlag) {
		fireOnSelect = aFlag;
	}

	DestinationNode getSelectedNode() {
		return selectedNode;
	}

	public DestinationTreeCombo() {
		setRenderer(new NodeRenderer(null));
	}

	/**
	 * Reuses one cached DestinationTreeComboUI across look-and-feel updates, which the cast in
	 * setSelectedDestination depends on.
	 */
	@Override
	public final void updateUI() {
		if (comboUi == null) {
			comboUi = new DestinationTreeComboUI(this);
		}
		setUI(comboUi);
	}

	public void setSelectedDestination(DestinationItem aNode) {
		DestinationNode oldSelection = selectedNode;
		selectedNode = aNode;
		// With the popup hidden only the field changes; the reload tells the UI whether the
		// selection differs from the previous one.
		if (!isPopupVisible())
			return;
		DestinationTreeComboUI ui = (DestinationTreeComboUI) getUI();
		ui.reload(!DestinationModel.isSame(oldSelection,
				selectedNode));
	}

	public void setSelectedPath(List aPath) {
		updating = true;
		this.removeAllItems();
		if ((aPath != null) && (aPath.size() > 0)) {
			DestinationNode node = (DestinationNode) aPath.get(aPath.size() - 1);
			addItem(node);
			this.setSelectedItem(node);
		} else {
			this.setSelectedItem(null);
		}
		// Cleared before firing so the single event below is not swallowed; it still is when
		// fireOnSelect is set.
		updating = false;
		fireActionEvent();
	}

	@Override
	protected void fireActionEvent() {
		if (updating || fireOnSelect)
			return;
		super.fireActionEvent();
	}

	public String getSelectedText() {
		Object selItem = getSelectedItem();
		return NodeRenderer.getText(selItem);
	}

	public DestinationItem getSelectedDestination() {
		return ((DestinationItem) getSelectedItem());
	}

	void selectNode(DestinationNode aNode) {
		// Silences the event from adding the item; the selection that follows may fire normally.
		updating = true;
		addItem(aNode);
		updating = false;
		setSelectedItem(aNode);
	}

	public void clearItems() {
		removeAllItems();
	}

	public void setSelectedNode(DestinationNode aNode) {
		setSelectedDestination((DestinationItem) aNode);
	}
}

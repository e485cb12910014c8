/*
 * Snapshots a destination combo's selection for later use. The package constructor records a flat
 * state with only the combo, the chosen node and the combo's current destination. create builds a
 * non-flat state that also copies the owner editor's node list, expansion flag and checked value.
 * Every field is final, so a state never changes after capture.
 */
package veldaren.table;

import java.util.List;

/**
 * Ancillary container that captures the state of a combo box.
 */
public class ComboState {
	private final DestinationTreeCombo combo;
	private final DestinationNode selectedNode;
	private final DestinationNode defaultNode;
	private final boolean flat;
	private final boolean expanded;
	private final List nodes;
	/**
	 * Null in the flat form, where no owner is consulted.
	 */
	private final Boolean checked;

	public DestinationTreeCombo getCombo() {
		return combo;
	}

	public DestinationNode getSelectedNode() {
		return selectedNode;
	}

	public DestinationNode getDefaultNode() {
		return defaultNode;
	}

	public boolean isFlat() {
		return flat;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public List getNodes() {
		return nodes;
	}

	public Boolean getChecked() {
		return checked;
	}

	/**
	 * Nodes, expansion and checked come from the owner at the moment of the call; from the combo,
	 * only its current destination is read, as the default node.
	 */
	static ComboState create(DestinationEditor anOwner,
			DestinationTreeCombo aCombo, DestinationNode aSelectedNode) {
		List nodes = anOwner.getNodes();
		boolean expanded = anOwner.isExpanded();
		Boolean checked = anOwner.getChecked();
		return new ComboState(aCombo, aSelectedNode, expanded, nodes, checked);
	}

	ComboState(DestinationTreeCombo aCombo, DestinationNode aSelectedNode) {
		combo = aCombo;
		selectedNode = aSelectedNode;
		defaultNode = combo.getSelectedDestination();
		flat = true;
		expanded = false;
		nodes = null;
		checked = null;
	}

	private ComboState(DestinationTreeCombo aCombo,
			DestinationNode aSelectedNode, boolean expanded, List nodes,
			Boolean checked) {
		combo = aCombo;
		selectedNode = aSelectedNode;
		defaultNode = combo.getSelectedDestination();
		flat = false;
		this.expanded = expanded;
		this.nodes = nodes;
		this.checked = checked;
	}
}

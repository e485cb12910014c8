/*
 * Menu callback that on OK applies its one stored route to its node through the owning editor, and
 * on cancel asks that editor to cancel the edit.
 */
package veldaren.table;

import feature.selector.SelectorRoute;
import feature.selector.menu.MenuCallback;

class DialogCallback implements MenuCallback {
	final DestinationNode node;
	final SelectorRoute route;
	final DestinationEditor owner;

	DialogCallback(DestinationEditor anOwner, DestinationNode aNode,
			SelectorRoute aRoute) {
		owner = anOwner;
		node = aNode;
		route = aRoute;
	}

	public void onOK() {
		DestinationEditor.applyRoutes(owner, node, new SelectorRoute[] { route });
	}

	public void onCancel() {
		DestinationEditor.cancelEdit(owner);
	}
}

/*
 * Treats expanding and collapsing alike, calling the owning editor's refresh for each without
 * using the event's path.
 */
package veldaren.table;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

/**
 * Refresh the tree branches following the tree expansion events.
 */
class TreeExpansionRefresher implements TreeExpansionListener {
	final DestinationEditor owner;

	TreeExpansionRefresher(DestinationEditor anOwner) {
		owner = anOwner;
	}

	public void treeExpanded(TreeExpansionEvent anEvnt) {
		owner.refresh();
	}

	public void treeCollapsed(TreeExpansionEvent anEvnt) {
		owner.refresh();
	}
}

package trader.action;

import java.util.List;

import jtoolbar.ToolbarEntry;

/**
 * A group of actions shown as one drop-down control.
 */
public interface ActionGroup {
	/** The actions of the group, in order. */
	List getItems();

	boolean isEnabled();

	void setGroupEnabled(boolean enabled);

	boolean isItemVisible(int index);

	/** A toolbar control for the group. */
	ToolbarEntry createToolbarItem();
}

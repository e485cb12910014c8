package trader.action;

import java.awt.event.ActionEvent;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Action;

/**
 * Routes the named actions of a window (hotkeys, toolbar, menus) to the actions registered for them.
 */
public class ActionRouter {
	private final Map<String, Action> actions = new LinkedHashMap<String, Action>();

	public void register(String name, Action action) {
		actions.put(name, action);
	}

	public Action get(String name) {
		return actions.get(name);
	}

	/** Runs the action of the name; false when none is registered. */
	public boolean route(String name, Object source) {
		Action action = actions.get(name);
		if (action == null || !action.isEnabled())
			return false;
		action.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, name));
		return true;
	}
}

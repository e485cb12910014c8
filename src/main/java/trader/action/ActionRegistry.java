/*
 * Maps names to Swing actions in a LinkedHashMap, so getActions iterates them in
 * first-registration order.
 */
package trader.action;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Action;

/**
 * The actions of a trading panel by name.
 */
public class ActionRegistry {
	private final Map<String, Action> actions = new LinkedHashMap<String, Action>();

	/**
	 * Registering a name again replaces its action but keeps the name's original position.
	 */
	public void register(String name, Action action) {
		actions.put(name, action);
	}

	public Action getAction(String name) {
		return actions.get(name);
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public Map<String, Action> getActions() {
		return actions;
	}
}

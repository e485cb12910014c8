package cybezo.settings;

import java.util.LinkedHashMap;
import java.util.Map;

import trader.action.ActionGroup;

/**
 * The window that the chart actions of a toolbar act on, with the drop-down groups of the toolbar by key.
 */
public class ActionRegistry {
	private final Object target;
	private final Map<String, ActionGroup> groups = new LinkedHashMap<String, ActionGroup>();

	public ActionRegistry(Object target) {
		this.target = target;
	}

	public Object getTarget() {
		return target;
	}

	public void register(String key, ActionGroup group) {
		groups.put(key, group);
	}

	/** The group of the key; null when none. */
	public ActionGroup find(String key) {
		return groups.get(key);
	}

	public Map<String, ActionGroup> getGroups() {
		return groups;
	}
}

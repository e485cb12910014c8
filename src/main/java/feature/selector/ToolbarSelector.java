package feature.selector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import jclient.ClientConfig;

/**
 * Chooses the items of a toolbar by section: the items it offers, the ones chosen (a default set until the
 * user chooses), and the hooks that follow inserting, removing and moving items.
 */
public abstract class ToolbarSelector {
	private final ClientConfig config;
	private final boolean compact;
	private final Map<Object, List<Object>> sections = new LinkedHashMap<Object, List<Object>>();

	protected ToolbarSelector(ClientConfig config, boolean compact) {
		this.config = config;
		this.compact = compact;
	}

	/** Fills the default items. */
	public void initialize() {
		sections.clear();
		addDefaultItem();
	}

	public ClientConfig getConfig() {
		return config;
	}

	public boolean isCompact() {
		return compact;
	}

	/** Every item the toolbar can show. */
	public abstract Object[] getToolbarItems();

	public abstract void onItemInserted(JComponent component, Object item);

	public abstract void onItemRemoved(JComponent component, Object item);

	public abstract void onItemMoved(JComponent component, Object item, int position);

	public abstract int getItemIndex(JComponent component);

	/** Adds the items of a new selector. */
	public abstract void addDefaultItem();

	/** The stored item as the item the toolbar offers. */
	protected Object resolveItem(Object item) {
		return item;
	}

	/** Chooses the item in the section. */
	public void addItem(Object section, Object item) {
		sections.computeIfAbsent(section, k -> new ArrayList<Object>()).add(resolveItem(item));
	}

	public void removeItem(Object section, Object item) {
		List<Object> items = sections.get(section);
		if (items != null)
			items.remove(resolveItem(item));
	}

	/** The items chosen in the section. */
	public List<Object> getItems(Object section) {
		List<Object> items = sections.get(section);
		return items == null ? new ArrayList<Object>() : new ArrayList<Object>(items);
	}
}

package feature.selector.menu;

/**
 * Hears whether the user took the feature a selector menu offered.
 */
public interface SelectionListener {
	void onSelected(boolean selected);
}

package pelbetec.selection;

/**
 * A window that holds a selection of contracts.
 */
public interface SelectionHolder {
	SelectionProvider getSelectionProvider();
}

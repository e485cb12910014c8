package pelbetec.selection;

/**
 * Told of each new selection.
 */
public interface SelectionListener {
    void selectionChanged(Selection selection);
}

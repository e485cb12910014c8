package pelbetec.selection;

/**
 * The selection context that a selection-aware action is asked about.
 */
public interface RatiosListener {
}

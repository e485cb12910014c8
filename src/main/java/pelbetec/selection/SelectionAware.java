package pelbetec.selection;

/**
 * An action whose state follows the current selection context.
 */
public interface SelectionAware {
    boolean isEnabled(RatiosListener context);

    boolean isVisible(RatiosListener context);
}

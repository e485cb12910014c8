package pelbetec.selection;

/**
 * Decides from a window's selection whether an action is offered and whether it can run.
 */
public interface SelectionEnabler
{
  boolean isAvailable(SelectionContext context);

  boolean isEnabled(SelectionContext context);
}

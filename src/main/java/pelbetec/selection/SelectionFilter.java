package pelbetec.selection;

/**
 * Decides whether a selection is one an action works on.
 */
public interface SelectionFilter
{
  /** Matches selections that have selected items. */
  SelectionFilter SELECTED_ONLY = new SelectionFilter()
  {
    public boolean matches(Selection selection)
    {
      return selection.getItems() != null && selection.getItems().length > 0;
    }
  };

  boolean matches(Selection selection);
}

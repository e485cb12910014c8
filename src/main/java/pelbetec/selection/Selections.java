package pelbetec.selection;

/**
 * Helpers on arrays of selections.
 */
public class Selections
{
  /** Whether any of the selections matches the filter. */
  public static boolean anyMatches(Selection[] selections, SelectionFilter filter)
  {
    if (selections != null)
    {
      for (Selection selection : selections)
      {
        if (selection != null && filter.matches(selection))
          return true;
      }
    }
    return false;
  }
}

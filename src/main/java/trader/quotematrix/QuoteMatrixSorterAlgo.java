package trader.quotematrix;

/**
 * The sort choices of the quote matrix menus.
 */
public class QuoteMatrixSorterAlgo
{
  /** A sort direction, the reset, or the rows a sort applies to (the group of the row, or all groups). */
  public enum SortType
  {
    ASCENDING,
    DESCENDING,
    DEACTIVATE_SORT,
    THIS_GROUP,
    ALL_GROUP;

    public static boolean flag;
    public static boolean bypass;

    public boolean ascending() { return this == ASCENDING; }

    /** Whether the sort no longer holds since the rows changed; none of these choices is. */
    public boolean isBroken() { return false; }
  }
}

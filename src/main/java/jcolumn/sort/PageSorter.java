package jcolumn.sort;

/**
 * Sorts the rows of a page's table by its columns.
 */
public interface PageSorter
{
  /** Sorts by the request's column, ascending first and descending when it is sorted so already. */
  boolean sort(SortRequest request);

  boolean sortAs(SortRequest request, SortOrder order);

  void setSortingPermitted(boolean permitted);

  boolean isSortingPermitted();

  /** The column the rows are sorted by, or null. */
  jcolumn.Column getSortColumn();

  SortOrder getSortOrder();
}

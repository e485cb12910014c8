package jcolumn.sort;

/**
 * A table whose columns may be sorted: whether a column sorts, and its sort state (null when it is
 * not sorted). A table says nothing sorts unless it overrides these.
 */
public interface Sortable
{
  default SortInfo getSortInfo(int index) { return null; }

  default boolean isSortable(int index) { return false; }
}

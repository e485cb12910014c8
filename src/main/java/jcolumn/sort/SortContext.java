package jcolumn.sort;

/**
 * What a column's comparator is asked for: the table's current sort.
 */
public interface SortContext
{
  /** True for an ascending sort. */
  boolean isAscending();
}

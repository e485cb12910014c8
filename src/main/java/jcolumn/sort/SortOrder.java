package jcolumn.sort;

/**
 * The order rows are sorted in; NONE is their own order.
 */
public enum SortOrder
{
  ASCENDING,
  DESCENDING,
  NONE
}

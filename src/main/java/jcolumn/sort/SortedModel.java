package jcolumn.sort;

/**
 * Rows that can be put in order.
 */
public interface SortedModel
{
  void sort();
}

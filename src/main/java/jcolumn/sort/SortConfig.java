package jcolumn.sort;

/**
 * Gives the sorter that orders a model's rows; null keeps the rows in the order they came.
 */
public interface SortConfig
{
  Sorter getSorter();
}

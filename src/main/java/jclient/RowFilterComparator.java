package jclient;

import java.util.Comparator;

import portfolio.PortfolioRowFilter;

/**
 * Orders the row filters by their keys: one filter of a key is in a set once.
 */
class RowFilterComparator implements Comparator
{
  public int compare(Object a, Object b) { return ((PortfolioRowFilter) a).getKey().compareTo(((PortfolioRowFilter) b).getKey()); }
}

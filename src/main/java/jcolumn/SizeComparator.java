package jcolumn;

import java.util.Comparator;

/**
 * Orders sizes (Integers) from small to large.
 */
class SizeComparator implements Comparator
{
  public int compare(Object a, Object b) { return Integer.compare(((Number) a).intValue(), ((Number) b).intValue()); }
}

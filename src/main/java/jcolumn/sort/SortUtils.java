package jcolumn.sort;

/**
 * Comparison of cell values.
 */
public class SortUtils
{
  /** Nulls last; comparables by their order; anything else by its text. */
  public static int compare(Object a, Object b) {
    if (a == b) {
      return 0;
    }
    if (a == null) {
      return 1;
    }
    if (b == null) {
      return -1;
    }
    if (a instanceof Comparable && a.getClass().isInstance(b)) {
      return ((Comparable) a).compareTo(b);
    }
    return jcolumn.Column.textOf(a).compareToIgnoreCase(jcolumn.Column.textOf(b));
  }
}

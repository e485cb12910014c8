package jcolumn.sort;

import java.util.Comparator;

import jclient.TableRow;

/**
 * Orders the rows of a table by one column.
 */
public abstract class ColumnComparator implements Comparator
{
  public final int compare(Object a, Object b) { return compareRows((TableRow) a, (TableRow) b); }

  protected abstract int compareRows(TableRow a, TableRow b);

  /** Numbers where Double.MAX_VALUE (no value) sorts last. */
  protected static int compareNumbers(double a, double b) {
    if (a == b) {
      return 0;
    }
    if (a == Double.MAX_VALUE) {
      return 1;
    }
    if (b == Double.MAX_VALUE) {
      return -1;
    }
    return Double.compare(a, b);
  }
}

/*
 * Comparator for table columns that casts both to ModelColumn and uses its compareColumns;
 * AccountSummaryModel sorts its columns with it.
 */
package jalrotor.models;

import java.util.Comparator;

import jtable.basic.IColumn;

class ColumnComparator implements Comparator {
  public int compareColumns(IColumn col1, IColumn col2) {
    return ((ModelColumn) col1).compareColumns((ModelColumn) col2);
  }

  public int compare(Object o1, Object o2) {
    return compareColumns((IColumn) o1, (IColumn) o2);
  }
}

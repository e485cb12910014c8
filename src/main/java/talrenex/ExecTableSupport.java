package talrenex;

import javax.swing.table.TableModel;

/**
 * The model a trades table shows: its executions by row, and sorting by a column.
 */
public interface ExecTableSupport extends TableModel
{
  /** The execution of the row; null out of range. */
  ExecEntry getEntry(int row);

  /** Sorts by the column first (a second click on it turns the order round). */
  void sortByColumn(int column);
}

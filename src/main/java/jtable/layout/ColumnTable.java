package jtable.layout;

import jcolumn.Column;
import jcolumn.Layout;

/**
 * A table whose columns the user chooses: its layout, and the insertion of a column.
 */
public interface ColumnTable
{
  Layout getLayout();

  /** Adds the column (set up for the layout) at the view index. */
  void insertColumn(Column column, int index);
}

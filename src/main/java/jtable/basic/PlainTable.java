package jtable.basic;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * A table over a model and its columns, that lets go of its model when destroyed.
 */
public class PlainTable extends JTable
{
  public PlainTable(TableModel model, TableColumnModel columns)
  {
    super(model, columns);
    setAutoCreateColumnsFromModel(false);
    setFillsViewportHeight(true);
  }

  /** The table stops listening to its model. */
  public void destroy()
  {
    getModel().removeTableModelListener(this);
  }
}

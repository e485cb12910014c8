package jtable.basic;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * A table whose model knows its columns and rows (a TableContext): tooltips and clicks are asked of
 * the model.
 */
@SuppressWarnings("serial")
public class ContextTable extends JTable
{
  public ContextTable(TableModel model)
  {
    super(model);
  }
}

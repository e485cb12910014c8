package jtable.basic;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

/**
 * A table whose model knows its columns and rows (a TableContext): tooltips and clicks are asked of
 * the model. A change that brings or takes rows, even one told as an update, gives the table its new
 * height.
 */
@SuppressWarnings("serial")
public class ContextTable extends JTable
{
  private int m_rowCount;

  public ContextTable(TableModel model)
  {
    super(model);
  }

  public void tableChanged(TableModelEvent e)
  {
    super.tableChanged(e);
    if (getRowCount() != m_rowCount) {
      m_rowCount = getRowCount();
      resizeAndRepaint();
    }
  }
}

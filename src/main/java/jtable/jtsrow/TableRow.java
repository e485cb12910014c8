package jtable.jtsrow;

import java.awt.event.MouseEvent;

import javax.swing.table.TableCellRenderer;

import jtable.basic.IColumn;

/**
 * A plain row of a row table: its columns render all its cells.
 */
public class TableRow implements JtsRow
{
  private RowTableModel m_model;

  /** The table model the row was added to; null before. */
  public RowTableModel getModel()
  {
    return m_model;
  }

  /** Told by the table model that takes the row. */
  public void attach(RowTableModel model)
  {
    m_model = model;
  }

  public TableCellRenderer getRenderer(JtsRow row, IColumn column)
  {
    return null;
  }

  public String getToolTipText(JtsRow row, IColumn column, MouseEvent event)
  {
    return null;
  }
}

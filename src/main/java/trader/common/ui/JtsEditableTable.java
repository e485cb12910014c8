package trader.common.ui;

import javax.swing.JTable;

/**
 * Base of the program's editable tables.
 */
@SuppressWarnings("serial")
public class JtsEditableTable extends JTable
{
  // leftover flag that the watermark classes test; stays false
  public static boolean skipChecks;


  /** The session the program's tables work in. */
  public static jclient.ClientConfig control()
  {
    return jclient.ClientConfig.getInstance();
  }

  // ---- tables over a jtable.jtsrow.RowTableModel

  public JtsEditableTable()
  {
  }

  /**
   * A table of the model with the column model; a row table model gives the renderers, prepares
   * them, gives the tooltips and takes the clicks of its cells.
   */
  public JtsEditableTable(javax.swing.table.TableModel model, javax.swing.table.TableColumnModel columns)
  {
    super(model, columns);
    setAutoCreateColumnsFromModel(false);
    addMouseListener(new java.awt.event.MouseAdapter()
    {
      public void mouseClicked(java.awt.event.MouseEvent e)
      {
        int row = rowAtPoint(e.getPoint());
        int column = columnAtPoint(e.getPoint());
        if (row >= 0 && column >= 0 && getModel() instanceof jtable.jtsrow.RowTableModel)
          ((jtable.jtsrow.RowTableModel)getModel()).onMouseClicked(row, convertColumnIndexToModel(column), e);
      }
    });
    javax.swing.ToolTipManager.sharedInstance().registerComponent(this);
  }

  public javax.swing.table.TableCellRenderer getCellRenderer(int row, int column)
  {
    if (getModel() instanceof jtable.jtsrow.RowTableModel)
    {
      javax.swing.table.TableCellRenderer renderer = ((jtable.jtsrow.RowTableModel)getModel()).getCellRenderer(row, convertColumnIndexToModel(column));
      if (renderer != null)
        return renderer;
    }
    return super.getCellRenderer(row, column);
  }

  public java.awt.Component prepareRenderer(javax.swing.table.TableCellRenderer renderer, int row, int column)
  {
    java.awt.Component c = super.prepareRenderer(renderer, row, column);
    if (getModel() instanceof jtable.basic.CellRendererModel)
      ((jtable.basic.CellRendererModel)getModel()).prepareRenderer(this, c, row, convertColumnIndexToModel(column), isCellSelected(row, column), false);
    return c;
  }


  /** The tooltip of a row table model's cell, with the cell's renderer laid out in the cell first. */
  public String getToolTipText(java.awt.event.MouseEvent e)
  {
    int row = rowAtPoint(e.getPoint());
    int column = columnAtPoint(e.getPoint());
    if (row < 0 || column < 0 || !(getModel() instanceof jtable.jtsrow.RowTableModel))
      return super.getToolTipText(e);
    java.awt.Component c = prepareRenderer(getCellRenderer(row, column), row, column);
    c.setBounds(getCellRect(row, column, false));
    return ((jtable.jtsrow.RowTableModel)getModel()).getToolTipText(row, convertColumnIndexToModel(column), e);
  }

  /** Lets go of the table's model and listeners. */
  public void destroy()
  {
    javax.swing.ToolTipManager.sharedInstance().unregisterComponent(this);
    for (java.awt.event.MouseListener l : getMouseListeners())
      removeMouseListener(l);
  }
}

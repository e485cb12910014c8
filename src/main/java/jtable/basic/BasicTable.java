package jtable.basic;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableCellRenderer;
import java.awt.Component;

import javax.swing.table.TableModel;

/**
 * The program's base table.
 */
public class BasicTable extends BaseTable
{
  public BasicTable(TableModel model) {
    super(model);
  }

  public BasicTable(TableModel model, TableColumnModel columns) {
    super(model, columns);
  }

  /** Sizes each column to its widest cell, and to its header too when asked. */
  public void executeAutoResize(boolean withHeader) {
    for (int c = 0; c < getColumnCount(); c++) {
      javax.swing.table.TableColumn tc = getColumnModel().getColumn(c);
      int width = 20;
      if (withHeader && getTableHeader() != null) {
        TableCellRenderer hr = tc.getHeaderRenderer() != null ? tc.getHeaderRenderer() : getTableHeader().getDefaultRenderer();
        width = hr.getTableCellRendererComponent(this, tc.getHeaderValue(), false, false, -1, c).getPreferredSize().width;
      }
      for (int r = 0; r < getRowCount(); r++)
        width = Math.max(width, prepareRenderer(getCellRenderer(r, c), r, c).getPreferredSize().width);
      tc.setPreferredWidth(width + getIntercellSpacing().width + 4);
    }
    revalidate();
    repaint();
  }

  /** Lets the model's column decorate the cell of its row. */
  @Override
  public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
    Component c = super.prepareRenderer(renderer, row, column);
    if (getModel() instanceof TableContext) {
      TableContext context = (TableContext) getModel();
      int index = convertColumnIndexToModel(column);
      if (index >= 0 && index < context.getColumns().size() && row < context.getRows().size())
        context.getColumns().getColumn(index).renderCell(context, context.getRows().get(row), c, isRowSelected(row), false);
    }
    return c;
  }


  /** The default widths of the columns by model index; none unless a table gives them. */
  public int[] defaultColumnWidths() { return veldaren.TableDefaults.NO_WIDTHS; }
}

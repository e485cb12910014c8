package jtable.jtsrow;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jcolumn.sort.SortConfig;
import jcolumn.sort.Sorter;

import jtable.basic.CellRendererModel;
import jtable.basic.ColumnList;
import jtable.basic.IColumn;
import jtable.basic.NonEditableColumn;
import jtable.basic.RowModel;
import jtable.basic.TableContext;

/**
 * A table model of row objects shown by a list of columns: every cell of a row holds the row
 * itself, and the cell's column (or the row, for cells it renders itself) gives its renderer,
 * prepares the renderer component, gives its tooltip and takes its clicks. The rows are kept in
 * the row model that createModel makes.
 */
public abstract class RowTableModel extends TableContext implements CellRendererModel, SortConfig
{
  private RowModel m_rows;

  protected RowTableModel(ColumnList columns)
  {
    super(columns);
  }

  /** The row model of the table, made on first use. */
  protected abstract RowModel createModel();

  public synchronized RowModel getRowModel()
  {
    if (m_rows == null)
      m_rows = createModel();
    return m_rows;
  }

  public List getColumnList() { return getColumns(); }

  /** The rows, in their shown order (a copy). */
  public List getRows()
  {
    List rows = new java.util.ArrayList();
    for (int i = 0; i < getRowCount(); i++)
      rows.add(getRowModel().getRow(i));
    return rows;
  }

  public void clear() { resetState(); }

  /** No sorter by default: the rows keep the order they were added in. */
  public Sorter getSorter() { return null; }

  /** Drops the rows. */
  public void resetState()
  {
    getRowModel().clear();
    fireTableDataChanged();
  }

  /** Adds the row at the end; a TableRow is told the model it belongs to. */
  public void addRow(Object row)
  {
    if (row instanceof TableRow)
      ((TableRow)row).attach(this);
    getRowModel().addRow(row);
  }

  public int getRowCount() { return getRowModel().getRowCount(); }

  public String getColumnName(int column)
  {
    String text = getColumns().getColumn(column).getHeaderText();
    return text == null ? "" : text;
  }

  public Object getValueAt(int row, int column) { return getRowModel().getRow(row); }

  /** The row object of a row (the column does not matter). */
  public Object getRow(int row, int column) { return getRowModel().getRow(row); }

  public Object getCellObject(int row, int column) { return getRowModel().getRow(row); }

  public NonEditableColumn getColumn(int column, int row)
  {
    return column < 0 || column >= getColumns().size() ? null : getColumns().getColumn(column);
  }

  public IColumn getColumnAt(int column, int row) { return getColumn(column, row); }

  public int indexOf(Object row) { return getRowModel().indexOf(row); }

  public boolean isCellEditable(int row, int column) { return false; }

  /** Whether the row is painted with the stripe colour; no stripes by default. */
  public boolean isStriped(int row) { return false; }

  /** The renderer of a cell: the row's own for cells it renders, else its column's; null for the table's default. */
  public TableCellRenderer getCellRenderer(int row, int column)
  {
    Object rowObject = getRow(row, column);
    NonEditableColumn col = getColumn(column, row);
    if (rowObject instanceof JtsRow && col != null)
    {
      TableCellRenderer own = ((JtsRow)rowObject).getRenderer((JtsRow)rowObject, col);
      if (own != null)
        return own;
    }
    return col == null ? null : col.getCellRenderer(this);
  }

  /** Prepares the cell's renderer component: decorateCell. */
  public void configureRenderer(JTable table, Component component, int row, int column, boolean selected, boolean focused)
  {
    decorateCell(table, component, row, column, selected, focused);
  }

  public void prepareRenderer(JTable table, Component component, int row, int column, boolean selected, boolean focused)
  {
    configureRenderer(table, component, row, column, selected, focused);
  }

  /** Lets the cell's column prepare the component. */
  public void decorateCell(JTable table, Component component, int row, int column, boolean selected, boolean focused)
  {
    IColumn col = getColumnAt(column, row);
    if (col != null)
      col.configureRenderer(this, getCellObject(row, column), component, selected, focused);
  }

  /** The tooltip of a cell: the row's own for cells it renders, else its column's. */
  public String getToolTipText(int row, int column, MouseEvent event)
  {
    Object rowObject = getRow(row, column);
    NonEditableColumn col = getColumn(column, row);
    if (col == null || rowObject == null)
      return null;
    if (rowObject instanceof JtsRow)
    {
      String own = ((JtsRow)rowObject).getToolTipText((JtsRow)rowObject, col, event);
      if (own != null)
        return own;
    }
    return col.getCellTooltip(this, rowObject, event);
  }

  /** A click on a cell goes to its column. */
  public void onMouseClicked(int row, int column, MouseEvent event)
  {
    NonEditableColumn col = getColumn(column, row);
    Object rowObject = getRow(row, column);
    if (col != null && rowObject != null)
      col.handleCellClick(this, rowObject, event);
  }
}

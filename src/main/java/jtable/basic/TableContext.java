package jtable.basic;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The model of a table as its columns and rows see it: a list of columns over a list of row
 * objects; each cell is the row rendered by its column.
 */
@SuppressWarnings("serial")
public class TableContext extends AbstractTableModel
{
  private ColumnList m_columns;
  private final RowList m_rows;

  public TableContext()
  {
    this(new ColumnList());
  }

  public TableContext(ColumnList columns)
  {
    this(columns, null);
  }

  /** A model over the rows of another model, or over new rows when none are given. */
  public TableContext(ColumnList columns, RowList rows)
  {
    m_columns = columns;
    m_rows = rows != null ? rows : createRows();
  }

  protected RowList createRows() { return new RowList(); }

  public ColumnList getColumns() { return m_columns; }

  public ColumnList getColumnSet() { return m_columns; }

  public ColumnList getLayoutModel() { return m_columns; }

  public void setColumns(ColumnList columns)
  {
    m_columns = columns;
    fireTableStructureChanged();
  }

  public List getRows() { return m_rows; }

  /** The index of the row in the table, -1 when it is not there. */
  public int indexOf(Object row) { return getRows().indexOf(row); }

  public int getRowCount() { return getRows().size(); }

  public int getColumnCount() { return m_columns.size(); }

  public String getColumnName(int column) { return m_columns.getColumn(column).getHeaderText(); }

  /** The row object: its columns render it. */
  public Object getValueAt(int row, int column) { return m_columns.getColumn(column).getCellValue(getRows().get(row)); }

  /** Drops the rows. */
  public void clear()
  {
    getRows().clear();
    fireTableDataChanged();
  }

  /** Lets go of what the model holds; a plain model holds nothing outside. */
  public void dispose() {}

  /** Appends the row. */
  public void addRow(Object row) { getRows().add(row); }

  /** Removes the row at the index. */
  public void deleteRow(int index) { getRows().remove(index); }

  /** Removes every row (the caller tells the table). */
  public void deleteAllRows() { getRows().clear(); }

  /** The columns of the model (getColumns). */
  public ColumnList getColumnInfo() { return m_columns; }
}

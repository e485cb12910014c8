package jtable.row;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import jclient.TableRow;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.TableContext;

/**
 * The rows of a table and the columns of its layout: each cell is the column's value for the row.
 * In tree mode rows can have child rows (group rows over them).
 */
public class RowTableModel extends TableContext implements RowContainer, jtable.layout.ColumnTable
{
  private final List<TableRow> m_rows = new ArrayList<TableRow>();
  private final RowTree m_tree = new RowTree(this);
  private Layout m_layout;
  private boolean m_treeEnabled;
  private JTable m_table;

  public RowTableModel(Layout layout) {
    m_layout = layout;
  }

  /** The table that shows the model: it gives the scroll position and the column order. */
  public void setTable(JTable table) { m_table = table; }

  public JTable getJTable() { return m_table; }

  public Layout getLayout() { return m_layout; }

  public void setLayout(Layout layout) {
    m_layout = layout;
    fireTableStructureChanged();
  }

  public Column getColumnAt(int index) { return m_layout.getColumnAt(index); }

  /** Adds the column at the index (at the end when out of range). */
  public void insertColumn(Column column, int index) {
    m_layout.getColumnList().insertColumn(index, column);
    fireTableStructureChanged();
  }

  public void removeColumn(Column column) {
    m_layout.getColumnList().removeColumn(column);
    fireTableStructureChanged();
  }

  public RowTree getRowTree() { return m_tree; }

  public boolean isTreeEnabled() { return m_treeEnabled; }

  public void setTreeEnabled(boolean enabled) {
    m_treeEnabled = enabled;
    fireTableDataChanged();
  }

  public TableRow getRow(int index) { return index >= 0 && index < m_rows.size() ? m_rows.get(index) : null; }

  public List<TableRow> getRows() { return new ArrayList<TableRow>(m_rows); }

  public int indexOf(Object row) { return m_rows.indexOf(row); }

  public void addRow(TableRow row) { insertRow(m_rows.size(), row); }

  public void insertRow(int index, TableRow row) {
    index = Math.max(0, Math.min(index, m_rows.size()));
    m_rows.add(index, row);
    fireTableRowsInserted(index, index);
  }

  public void removeRow(Object row) {
    int index = m_rows.indexOf(row);
    if (index >= 0) {
      m_rows.remove(index);
      m_tree.removeRow(row);
      fireTableRowsDeleted(index, index);
    }
  }

  public void refreshRow(Object row) {
    int index = m_rows.indexOf(row);
    if (index >= 0) {
      fireTableRowsUpdated(index, index);
    }
  }

  public ScrollState getScrollState() {
    return new ScrollState() {
      public int getPosition() {
        return m_table == null ? -1 : m_table.rowAtPoint(m_table.getVisibleRect().getLocation());
      }
    };
  }

  public ColumnOrder getColumnModel() {
    return new ColumnOrder() {
      public int convertToView(int modelIndex) {
        return m_table == null ? modelIndex : m_table.convertColumnIndexToView(modelIndex);
      }
    };
  }

  public int getRowCount() { return m_rows.size(); }

  public int getColumnCount() { return m_layout == null ? 0 : m_layout.getColumnList().size(); }

  public String getColumnName(int column) { return getColumnAt(column).getHeaderText(); }

  public Object getValueAt(int row, int column) { return getColumnAt(column).getCellValue(m_rows.get(row)); }

  /** Destroys the rows, which drops their subscriptions. */
  public void destroy() {
    List<TableRow> rows = new ArrayList<TableRow>(m_rows);
    m_rows.clear();
    m_tree.clear();
    for (TableRow row : rows) {
      row.destroy();
    }
    fireTableDataChanged();
  }

  /** Adds a row for the record at the end; the row streams the record's quotes. */
  public RecordTableRow addRecord(jclient.Record record) {
    RecordTableRow row = new RecordTableRow(this);
    addRow(row);
    row.bindRecord(record);
    return row;
  }


  /** Inserts the row at the index with no event: the caller fires one for all rows it inserted. */
  public void insertRow(TableRow row, int index) { m_rows.add(Math.max(0, Math.min(index, m_rows.size())), row); }
}

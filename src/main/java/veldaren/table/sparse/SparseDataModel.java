package veldaren.table.sparse;

import jclient.RecordRow;

import jcolumn.Column;

/**
 * The values of a sparse table: the fields of its one record row. While filtered, the table shows
 * only the fields that have a value.
 */
public class SparseDataModel
{
  private RecordRow m_row;
  private SparseTable m_table;
  private boolean m_filtered;

  public void setRecordRow(RecordRow row)
  {
    m_row = row;
  }

  public RecordRow getRecordRow()
  {
    return m_row;
  }

  public void attachTable(SparseTable table)
  {
    m_table = table;
  }

  public boolean isFiltered()
  {
    return m_filtered;
  }

  public void setFiltered(boolean filtered)
  {
    m_filtered = filtered;
    if (m_table != null)
      m_table.refreshFields();
  }

  /** The value of the column for the row; null without a row. */
  public Object getValue(Column column)
  {
    return m_row == null ? null : column.getCellValue(m_row);
  }

  /** The row changed: the table repaints; filtered, it lays out the fields with values again. */
  void onRowChanged()
  {
    if (m_table == null)
      return;
    if (m_filtered)
      m_table.refreshFields();
    else
      m_table.repaintRows();
  }

  public void destroy()
  {
    m_row = null;
    m_table = null;
  }
}

package jtable.layout;

import jcolumn.Layout;

/**
 * The column layout of one table (a table's own copy of a layout).
 */
public class ColumnLayout
{
  private final String m_tableId;
  private final Layout m_layout;

  public ColumnLayout(String tableId, Layout layout) {
    m_tableId = tableId;
    m_layout = layout;
  }

  public String getTableId() { return m_tableId; }

  public Layout getLayout() { return m_layout; }
}

package veldaren;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A header over a group of a table's columns: its text, the renderer that draws it, and the
 * columns it was fitted over (fitColumn records each and widens it to its own header's width).
 */
public class RatiosUpdateTask
{
  private final TableCellRenderer m_renderer;
  private final String m_text;
  private final List<TableColumn> m_columns = new ArrayList<TableColumn>();

  public RatiosUpdateTask(TableCellRenderer renderer, String text)
  {
    m_renderer = renderer;
    m_text = text;
  }

  public String getText() { return m_text; }

  public TableCellRenderer getRenderer() { return m_renderer; }

  /** The columns the header spans, in the order they were fitted. */
  public List<TableColumn> getColumns() { return m_columns; }

  /** The size the header's text takes with its renderer. */
  public Dimension getHeaderSize(JTable table)
  {
    Component c = m_renderer.getTableCellRendererComponent(table, m_text, false, false, -1, -1);
    return c.getPreferredSize();
  }

  /** Takes the column into the group and widens it to its own header text when that is wider. */
  public void fitColumn(TableColumn column)
  {
    if (!m_columns.contains(column))
      m_columns.add(column);
    TableCellRenderer r = column.getHeaderRenderer();
    if (r == null)
      return;
    int w = r.getTableCellRendererComponent(null, column.getHeaderValue(), false, false, -1, -1).getPreferredSize().width;
    if (column.getPreferredWidth() < w)
      column.setPreferredWidth(w);
  }
}

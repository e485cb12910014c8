package jtable.layout;

import javax.swing.JTable;

/**
 * The sizing of a table's layout: manual when the table leaves its column widths as they are set.
 */
public class LayoutModel
{
  private final JTable m_table;

  public LayoutModel(JTable table) { m_table = table; }

  public LayoutMode getLayoutMode() { return m_table.getAutoResizeMode() == JTable.AUTO_RESIZE_OFF ? LayoutMode.MANUAL : LayoutMode.AUTO; }
}

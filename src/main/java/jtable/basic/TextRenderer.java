package jtable.basic;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a cell's value as plain text.
 */
public class TextRenderer extends DefaultTableCellRenderer
{
  /** The renderer the columns share (event thread only). */
  public static final TextRenderer INSTANCE = new TextRenderer();

  public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
    return super.getTableCellRendererComponent(table, jcolumn.Column.textOf(value), selected, focused, row, column);
  }

  /**
   * A text renderer that clears the icon for every cell, so an icon one cell's column set never
   * shows in another cell.
   */
  public static class IconProtectedTextRendere extends TextRenderer
  {
    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
      setIcon(null);
      return super.getTableCellRendererComponent(table, value, selected, focused, row, column);
    }
  }
}

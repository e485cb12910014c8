package jcomb;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the cells of a leg table; the symbols show in bold.
 */
public class ComboRenderer extends DefaultTableCellRenderer
{
  public java.awt.Component getTableCellRendererComponent(javax.swing.JTable table, Object value, boolean selected, boolean focus, int row, int column)
  {
    java.awt.Component c = super.getTableCellRendererComponent(table, value, selected, focus, row, column);
    boolean symbol = ComboColumns.NAMES[0].equals(table.getColumnName(column));
    c.setFont(c.getFont().deriveFont(symbol ? java.awt.Font.BOLD : java.awt.Font.PLAIN));
    return c;
  }
}

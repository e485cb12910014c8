package jtable.expandable;

import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the values of a row: amounts right-aligned with two decimals (a missing amount blank),
 * text at the left.
 */
@SuppressWarnings("serial")
public class RowRenderer extends DefaultTableCellRenderer
{
  private final DecimalFormat m_format = new DecimalFormat("#,##0.00");

  public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int column)
  {
    Object shown = value;
    int align = SwingConstants.LEFT;
    if (value instanceof Double) {
      double d = (Double) value;
      shown = d == Double.MAX_VALUE ? "" : m_format.format(d);
      align = SwingConstants.RIGHT;
    }
    JLabel c = (JLabel) super.getTableCellRendererComponent(table, shown, selected, focus, row, column);
    c.setHorizontalAlignment(align);
    return c;
  }
}

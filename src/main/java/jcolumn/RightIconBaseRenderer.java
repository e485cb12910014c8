package jcolumn;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jtable.basic.TableContext;

/**
 * A cell renderer of contract texts that may carry an icon on its right side.
 */
public class RightIconBaseRenderer extends MultiTextRenderer implements TableCellRenderer
{
  private Icon m_rightIcon;

  /** Whether the event is over the right icon of the cell the renderer was last laid out in. */
  public boolean inRenderIcon(TableContext context, Object row, MouseEvent event) {
    if (m_rightIcon == null || event == null) {
      return false;
    }
    Insets insets = getInsets();
    int right = getX() + getWidth() - insets.right;
    return event.getX() <= right && event.getX() > right - m_rightIcon.getIconWidth();
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
    setOpaque(true);
    setFont(table.getFont());
    setBackground(selected ? table.getSelectionBackground() : table.getBackground());
    setForeground(selected ? table.getSelectionForeground() : table.getForeground());
    setText(Column.textOf(value));
    return this;
  }
}

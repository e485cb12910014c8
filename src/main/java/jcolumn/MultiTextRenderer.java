package jcolumn;

import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * Renders a contract's texts with the contract icon on their left.
 */
public class MultiTextRenderer extends RichTextLabel implements javax.swing.table.TableCellRenderer
{
  /** Whether the event, taken in the cell this renderer was last laid out in, is over the icon. */
  public boolean isMouseOverContractIcon(MouseEvent e) {
    Icon icon = getIcon();
    if (icon == null) {
      return false;
    }
    Insets insets = getInsets();
    int x = e.getX() - getX() - insets.left;
    return x >= 0 && x < icon.getIconWidth();
  }

  /** The renderer for a cell: the table's colours and font, no text or pieces yet; the cell's column fills them in. */
  public java.awt.Component getTableCellRendererComponent(javax.swing.JTable table, Object value, boolean selected, boolean focused, int row, int column) {
    clearText();
    setText(null);
    setIcon(null);
    setOpaque(true);
    setFont(table.getFont());
    setForeground(selected ? table.getSelectionForeground() : table.getForeground());
    setBackground(selected ? table.getSelectionBackground() : table.getBackground());
    return this;
  }
}

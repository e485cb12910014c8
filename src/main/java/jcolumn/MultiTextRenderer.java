package jcolumn;

import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * Renders a contract's texts with the contract icon on their left.
 */
public class MultiTextRenderer extends JLabel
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
}

package veldaren;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import veldaren.plaf.BladeTitleBar;
import veldaren.plaf.JtsComboBoxUI;

/**
 * The look of a drop-down in a window's title blade: flat, on the blade's background.
 */
public class BladeComboUI extends JtsComboBoxUI
{
  public void installUI(JComponent c)
  {
    super.installUI(c);
    c.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
    c.setBackground(BladeTitleBar.getBladeBackground());
    c.setOpaque(false);
  }
}

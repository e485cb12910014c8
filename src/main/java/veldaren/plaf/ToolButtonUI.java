package veldaren.plaf;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The look of tool buttons: flat, without border or filled background; the rollover icon shows
 * under the mouse.
 */
public class ToolButtonUI extends BasicButtonUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return new ToolButtonUI();
  }

  public void installUI(JComponent c)
  {
    super.installUI(c);
    AbstractButton button = (AbstractButton) c;
    button.setBorderPainted(false);
    button.setContentAreaFilled(false);
    button.setFocusPainted(false);
    button.setRolloverEnabled(true);
  }
}

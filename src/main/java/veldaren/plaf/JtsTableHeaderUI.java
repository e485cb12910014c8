package veldaren.plaf;

import javax.swing.JComponent;

/**
 * The program's table header delegate: the theme's header background.
 */
public class JtsTableHeaderUI extends JtsLFTableHeaderUI
{
  @Override
  public void installUI(JComponent c)
  {
    super.installUI(c);
    if (ThemeProvider.getInstance().getHeaderBackground() != null)
      header.setBackground(ThemeProvider.getInstance().getHeaderBackground());
  }
}

package veldaren.plaf;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JToolBar;

import twslaunch.veldaren.plaf.Theme;

/**
 * Gives tool bars the look of the theme: its background, flat rollover buttons that take no focus.
 */
public class ToolBarDecorator
{
  private final Theme m_theme;

  public ToolBarDecorator(Theme theme)
  {
    m_theme = theme;
  }

  public void decorate(JToolBar bar)
  {
    bar.setRollover(true);
    bar.setBorderPainted(false);
    if (m_theme.getBackground() != null)
      bar.setBackground(m_theme.getBackground());
    for (Component c : bar.getComponents()) {
      if (c instanceof AbstractButton) {
        ((AbstractButton)c).setFocusable(false);
        ((AbstractButton)c).setOpaque(false);
      }
    }
  }
}

package veldaren.plaf;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

import twslaunch.belvalio.ThemeSettings;

/**
 * Switches the colour theme of the running program.
 */
public class ThemeSupport
{
  /**
   * Chooses the named theme, installs its colours and redraws the given component, or every
   * window when it is null.
   */
  public static void applyTheme(Component root, String theme)
  {
    ThemeSettings.getCurrent().setTheme(theme);
    ThemeManager.getInstance().install();
    if (root != null)
    {
      SwingUtilities.updateComponentTreeUI(root);
      return;
    }
    for (Window window : Window.getWindows())
    {
      SwingUtilities.updateComponentTreeUI(window);
    }
  }
}

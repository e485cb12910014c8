package twslaunch.veldaren.plaf;

import twslaunch.belvalio.ThemeSettings;

import veldaren.plaf.ThemeManager;

/**
 * Questions about themes that the title bar asks.
 */
public class ThemeSupport
{
  /** True when the named theme is a known theme with a light title bar. */
  public static boolean isLightName(String theme)
  {
    return ThemeManager.getInstance().isLight(theme);
  }

  /** True when the theme settings ask for title bars two pixels lower. */
  public static boolean shouldReduce()
  {
    return ThemeSettings.getCurrent().isReducedTitle();
  }
}

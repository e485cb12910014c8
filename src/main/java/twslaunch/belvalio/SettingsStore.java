package twslaunch.belvalio;

/**
 * Access to the stored theme settings for the widgets that read them.
 */
public class SettingsStore
{
  public static ThemeSettings getCurrent() { return ThemeSettings.getCurrent(); }

  public static String getTheme(ThemeSettings settings) { return ThemeSettings.getTheme(settings); }
}

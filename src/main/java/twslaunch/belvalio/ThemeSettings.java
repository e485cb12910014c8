package twslaunch.belvalio;

import jclient.ClientConfig;

import jxmlable.DontObfuscate;

/**
 * Settings of the colour theme: the theme's name ("dark" or "light") and whether title bars are
 * drawn two pixels lower.
 */
public class ThemeSettings implements DontObfuscate
{
  public static final String DARK = "dark";
  public static final String LIGHT = "light";

  private String m_theme = DARK;
  private boolean m_reducedTitle;

  public String getTheme() { return m_theme; }

  public void setTheme(String theme) { m_theme = theme; }

  public boolean isReducedTitle() { return m_reducedTitle; }

  /** The theme settings in force: the user's, else the defaults while no settings are loaded. */
  public static ThemeSettings getCurrent()
  {
    ClientConfig config = ClientConfig.getInstance();
    if (config == null || config.getSettings() == null)
      return new ThemeSettings();
    return config.getSettings().getUiSettings().getThemeSettings();
  }

  /** The theme name of the settings; the dark theme when none is set. */
  public static String getTheme(ThemeSettings settings)
  {
    return settings == null || settings.m_theme == null ? DARK : settings.m_theme;
  }
}

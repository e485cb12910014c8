package jclient;

/**
 * The choices made for a first run, before any settings exist. The layout is named by the system
 * property {@value #LAYOUT_PROPERTY}: "quotematrix" starts with the Quote Matrix workspace.
 */
public class FirstRunSetup
{
  public static final String LAYOUT_PROPERTY = "workstation.layout";
  private final ClientConfig config;

  public FirstRunSetup(ClientConfig config)
  {
    this.config = config;
  }

  /** Puts the first-run choices into the preferences. */
  public void apply()
  {
    this.config.getPreferences().setQuoteMatrix("quotematrix".equalsIgnoreCase(System.getProperty(LAYOUT_PROPERTY)));
  }
}

package jclient;

/**
 * The folders of the program.
 */
public class Paths
{
  private final ClientConfig m_config;

  Paths(ClientConfig config)
  {
    m_config = config;
  }

  /** The folder exports go to unless the user chose one: the settings folder. */
  public String getDefaultExportDirectory() { return m_config.getSettingsDir().getPath(); }
}

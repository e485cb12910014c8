package feature.configure;

/**
 * An entry of the configuration: one plugin's settings in a section, by its key.
 */
public class ConfigEntry
{
  private final String m_key;

  public ConfigEntry(String key)
  {
    m_key = key;
  }

  public String getKey() { return m_key; }
}

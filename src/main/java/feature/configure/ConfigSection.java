package feature.configure;

/**
 * A named section of the configuration, with the id its listeners are registered under.
 */
public class ConfigSection
{
  private final String m_name;
  private final int m_id;

  public ConfigSection(String name, int id) {
    m_name = name;
    m_id = id;
  }

  public String getName() { return m_name; }

  public int getId() { return m_id; }

  /** The key its listeners are registered under: its id. */
  public int getKey() { return m_id; }
}

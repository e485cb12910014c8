package feature.configure;

import java.util.Properties;

/**
 * A named layout entry (such as "Ticker_Row") and its default values.
 */
public class LayoutEntry
{
  private final String m_name;
  private final Properties m_defaults = new Properties();

  public LayoutEntry(String name) {
    m_name = name;
  }

  public String getName() { return m_name; }

  /** The defaults, with the entry's name as the name of their configuration section. */
  public LayoutDefaults getDefaults() { return new LayoutDefaults(m_name, m_defaults); }
}

package feature.configure;

import java.util.Properties;

/**
 * The default values of a layout entry, named after the configuration section they belong to.
 */
public class LayoutDefaults
{
  private final String m_section;
  private final Properties m_values;

  public LayoutDefaults(String section, Properties values) {
    m_section = section;
    m_values = values;
  }

  public String getSection() { return m_section; }

  public Properties getValues() { return m_values; }
}

package feature.configure;

import java.util.HashMap;
import java.util.Map;

/**
 * The configuration sections by name; a section gets the next id when first asked for.
 */
public class ConfigRegistry
{
  private final Map<String, ConfigSection> m_sections = new HashMap<String, ConfigSection>();

  public synchronized ConfigSection getSection(String name) {
    ConfigSection section = m_sections.get(name);
    if (section == null) {
      section = new ConfigSection(name, m_sections.size() + 1);
      m_sections.put(name, section);
    }
    return section;
  }
}

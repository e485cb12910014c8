package feature.configure;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import feature.configure.plugins.custom.CustomConfig;
import feature.configure.plugins.generic.GenericPlugins;

/**
 * The entries of the configuration by key ("section/plugin"). The news section's entry lists the
 * open newswire pages.
 */
public class ConfigManager
{
  private final Map<String, ConfigEntry> m_entries = new ConcurrentHashMap<String, ConfigEntry>();

  public ConfigManager()
  {
    String key = keyOf("News_Configuration", GenericPlugins.NEWS);
    m_entries.put(key, new CustomConfig(key));
  }

  private static String keyOf(String section, GenericPlugins plugin) { return section + "/" + plugin.name(); }

  /** The key of the plugin's entry in the section; null when the configuration has none. */
  public String findKey(String section, GenericPlugins plugin)
  {
    String key = keyOf(section, plugin);
    return m_entries.containsKey(key) ? key : null;
  }

  /** The entry of the key; null for none. */
  public ConfigEntry getConfig(String key) { return key == null ? null : m_entries.get(key); }
}

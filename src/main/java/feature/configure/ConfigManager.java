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

  // the configuration pages of windows

  /** Opens the configuration dialog at the page of the section, over the window. */
  public void open(String section, String page, java.awt.Window owner)
  {
    jclient.ClientConfig.getInstance().getSettingsDialog().open(section, page, owner);
  }

  /** Registers the plugin under its key. */
  public void register(feature.configure.plugins.generic.GenericConfigPlugin plugin) { m_entries.put(plugin.getKey(), plugin); }

  /** The plugin of the key; null for none. */
  public feature.configure.plugins.generic.GenericConfigPlugin getPlugin(String key)
  {
    ConfigEntry entry = getConfig(key);
    return entry instanceof feature.configure.plugins.generic.GenericConfigPlugin ? (feature.configure.plugins.generic.GenericConfigPlugin) entry : null;
  }
}

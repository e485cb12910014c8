package feature.configure.plugins.generic;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import feature.configure.ConfigEntry;
import feature.configure.ConfigureException;

import jclient.ClientConfig;

/**
 * The configuration entry of a kind of window: applying it tells the windows of the change and
 * (with save) saves the settings.
 */
public class GenericConfigPlugin extends ConfigEntry
{
  private final List<Runnable> listeners = new CopyOnWriteArrayList<Runnable>();

  public GenericConfigPlugin(String key)
  {
    super(key);
  }

  public void addListener(Runnable listener) { listeners.add(listener); }

  public void removeListener(Runnable listener) { listeners.remove(listener); }

  /** The listeners of the plugin and of its configuration section hear of the change; with save the settings are saved. */
  public void apply(boolean save) throws ConfigureException
  {
    for (Runnable l : listeners)
      l.run();
    ClientConfig.getInstance().fireConfigChanged(ClientConfig.getInstance().getConfigRegistry().getSection(getKey()).getId());
    if (save) {
      try {
        ClientConfig.getInstance().saveSettings();
      } catch (RuntimeException e) {
        throw new ConfigureException("Cannot save the settings of " + getKey(), e);
      }
    }
  }
}

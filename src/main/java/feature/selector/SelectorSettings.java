/*
 * Keeps the names of switched-on features in a set. Each setEnabled call then tells SelectorEvents
 * through the client context, when one exists, and after that its own listeners.
 */
package feature.selector;

import java.util.HashSet;
import java.util.Set;

/**
 * Which features are switched on.
 */
public class SelectorSettings
{
  private final Set<String> m_enabled = new HashSet<String>();

  public synchronized boolean isEnabled(SelectorKey key)
  {
    // Looks up by name, so two distinct key objects with equal names share one entry.
    return m_enabled.contains(key.getName());
  }

  public synchronized void setEnabled(SelectorKey key, boolean enabled)
  {
    if (enabled)
      m_enabled.add(key.getName());
    else
      m_enabled.remove(key.getName());
    // This fires even when nothing changed, for example when an already enabled key is enabled
    // again, and it runs under this object's lock.
    if (jclient.ClientContext.getInstance() != null)
      jclient.ClientContext.getInstance().getSelectorEvents().fire(key, enabled);
    if (m_listeners != null)
      for (SettingsListener listener : m_listeners)
        listener.onSettingChanged(key, enabled);
  }


  // the listeners told when a feature is switched
  private final java.util.List<SettingsListener> m_listeners = new java.util.concurrent.CopyOnWriteArrayList<SettingsListener>();

  public void addListener(SettingsListener listener) { m_listeners.add(listener); }

  public void removeListener(SettingsListener listener) { m_listeners.remove(listener); }

}

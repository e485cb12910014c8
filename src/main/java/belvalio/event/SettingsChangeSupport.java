package belvalio.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

/**
 * The listeners to settings changes.
 */
public class SettingsChangeSupport
{
  private final List<SettingsListener> m_listeners = new CopyOnWriteArrayList<SettingsListener>();

  public void addListener(SettingsListener listener)
  {
    if (!m_listeners.contains(listener))
      m_listeners.add(listener);
  }

  public void removeListener(SettingsListener listener)
  {
    m_listeners.remove(listener);
  }

  /** Tells the listeners, on the event thread, that the settings changed. */
  public void fireSettingsChanged()
  {
    SwingUtilities.invokeLater(() -> {
      for (SettingsListener l : m_listeners)
        l.onSettingsChanged();
    });
  }
}

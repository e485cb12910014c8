package jclient;

import java.awt.Font;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the views that the program's configuration changed (the font, among others).
 */
public class ConfigEvents implements FontListener
{
  private final List<ConfigListener> m_listeners = new CopyOnWriteArrayList<ConfigListener>();

  public void addListener(ConfigListener listener) { m_listeners.add(listener); }

  public void removeListener(ConfigListener listener) { m_listeners.remove(listener); }

  public void fireConfigChanged()
  {
    for (ConfigListener listener : m_listeners)
      listener.onConfigChanged();
  }

  /** A font change is a change of the configuration. */
  public void onFontChanged(Font oldFont, Font newFont)
  {
    fireConfigChanged();
  }
}

package torlerel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import trader.configuration.NewsConfig;

/**
 * The settings of the ticks that windows show; their listeners hear each change.
 */
public class TickSettings
{
  private final List<NewsConfig> listeners = new CopyOnWriteArrayList<NewsConfig>();

  public void addListener(NewsConfig listener) { listeners.add(listener); }

  public void removeListener(NewsConfig listener) { listeners.remove(listener); }

  /** The settings changed. */
  public void fireChanged()
  {
    for (NewsConfig l : listeners)
      l.onChanged();
  }
}

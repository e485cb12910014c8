package feature.company.ratios;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The fundamental ratios quote of a record (Record.getFeatures()), with the listeners it tells of
 * changes.
 */
public class RatiosQuote
{
  private final Set<RatiosListener> m_listeners = new CopyOnWriteArraySet<RatiosListener>();

  /** A record whose ratios are not loaded has none. */
  public static boolean isEmpty(RatiosQuote quote) { return quote == null; }

  public void addListener(RatiosListener listener) { m_listeners.add(listener); }

  public void removeListener(RatiosListener listener) { m_listeners.remove(listener); }

  public void fireChanged() {
    for (RatiosListener l : m_listeners) {
      l.onRatiosChanged(this);
    }
  }
}

package scanner.defaulttickers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The default tickers of the session; listeners are told when they change.
 */
public class DefaultTickers
{
  private final List<TickerChangeListener> m_listeners = new CopyOnWriteArrayList<TickerChangeListener>();

  public void addListener(TickerChangeListener listener)
  {
    m_listeners.add(listener);
  }

  public void removeListener(TickerChangeListener listener)
  {
    m_listeners.remove(listener);
  }
}

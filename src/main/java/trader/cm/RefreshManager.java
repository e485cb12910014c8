package trader.cm;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the views to refresh when the account data changes, and tells them.
 */
public class RefreshManager
{
  private final List<RefreshListener> m_listeners = new CopyOnWriteArrayList<RefreshListener>();

  /** The registered views; callers add and remove themselves. */
  public List<RefreshListener> getListeners() { return m_listeners; }

  public void refreshAll()
  {
    for (RefreshListener listener : m_listeners)
      listener.scheduleRefresh();
  }
}

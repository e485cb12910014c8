package rallero;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jconnection.service.ServiceKey;

/**
 * The pooled farm connections of a store, one per service key, in the order they were added.
 * The store synchronizes on itself around changes.
 */
public class ConnectionPool
{
  private final Map<ServiceKey, StocksOnlyTask> m_connections = new LinkedHashMap<ServiceKey, StocksOnlyTask>();

  /** A pool holding the given connections; null for an empty one. */
  public ConnectionPool(Map<ServiceKey, StocksOnlyTask> connections)
  {
    if (connections != null)
      m_connections.putAll(connections);
  }

  public synchronized StocksOnlyTask get(ServiceKey key) { return m_connections.get(key); }

  public synchronized void put(ServiceKey key, StocksOnlyTask connection) { m_connections.put(key, connection); }

  public synchronized StocksOnlyTask remove(ServiceKey key) { return m_connections.remove(key); }

  public synchronized void clear() { m_connections.clear(); }

  public synchronized int size() { return m_connections.size(); }

  /** A copy of the keys. */
  public synchronized Set<ServiceKey> keySet() { return new java.util.LinkedHashSet<ServiceKey>(m_connections.keySet()); }

  /** A copy of the connections. */
  public synchronized List getConnections() { return new ArrayList<StocksOnlyTask>(m_connections.values()); }

  /** The pooled keys that are not in the list. */
  public synchronized List keysNotIn(List keys)
  {
    List result = new ArrayList();
    for (ServiceKey key : m_connections.keySet())
      if (!keys.contains(key))
        result.add(key);
    return result;
  }
}

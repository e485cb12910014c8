package rallero;

import jconnection.DataRouter;
import jconnection.service.ServiceKey;
import jconnection.service.ServiceType;

/**
 * Checks a store's farms when the routes change: a farm that no active record routes to any more
 * is dropped after two checks. Listeners of the same store are equal, so the router keeps one.
 */
class ConnectionRouteListener implements DataRouter.RouteListener
{
  private final ConnectionStore m_store;

  ConnectionRouteListener(ConnectionStore store)
  {
    m_store = store;
  }

  public void onRouteChanged(ServiceType type, ServiceKey key)
  {
    if (type == m_store.getServiceType())
      m_store.disconnectInactive();
  }

  public boolean equals(Object o) { return o instanceof ConnectionRouteListener && ((ConnectionRouteListener)o).m_store == m_store; }

  public int hashCode() { return System.identityHashCode(m_store); }
}

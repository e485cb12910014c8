package jconnection;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import jccp.MarketDataType;

import jconnection.service.ServiceDescriptor;
import jconnection.service.ServiceKey;
import jconnection.service.ServiceType;

/**
 * Routes market-data requests to the farm (service key) that serves them: a record that names its
 * own route goes there, anything else to the farm of market data, which serves every data type.
 * A service is available while it has a route.
 */
public class DataRouter
{
  /** The farm of market data: the one trading server serves it on its own address. */
  public static final String MARKET_DATA_FARM = "mktdata";

  /** Told when a route is set. */
  public interface RouteListener
  {
    void onRouteChanged(ServiceType type, ServiceKey key);
  }

  private final Map<ServiceType, ServiceKey> m_routes = new ConcurrentHashMap<ServiceType, ServiceKey>();
  private final Set<RouteListener> m_listeners = new CopyOnWriteArraySet<RouteListener>();

  /** A router with the market-data farm as the route of market data. */
  public DataRouter()
  {
    m_routes.put(ServiceType.MARKET_DATA, new ServiceKey(MARKET_DATA_FARM));
  }

  public ServiceKey route(ServiceDescriptor descriptor)
  {
    if (descriptor.getRouteId() != null)
      return new ServiceKey(descriptor.getRouteId());
    return m_routes.get(ServiceType.MARKET_DATA);
  }

  /** The route of a request for the data type: the market-data farm serves every type. */
  public ServiceKey routeForType(ServiceDescriptor descriptor, MarketDataType type) { return route(descriptor); }

  public boolean isServiceAvailable(ServiceType type) { return m_routes.containsKey(type); }

  /** Sends the service's requests to another farm; the listeners check which farms are still used. */
  public void setRoute(ServiceType type, ServiceKey key)
  {
    m_routes.put(type, key);
    fireRouteChanged(type, key);
  }

  /** Listeners are kept once (equal listeners count as one). */
  public void addRouteListener(RouteListener listener) { m_listeners.add(listener); }

  private void fireRouteChanged(ServiceType type, ServiceKey key)
  {
    for (RouteListener listener : m_listeners)
      listener.onRouteChanged(type, key);
  }
}

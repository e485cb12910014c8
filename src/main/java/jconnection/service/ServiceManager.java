package jconnection.service;

import java.util.EnumMap;
import java.util.Map;

import jclient.ClientConfig;

import jconnection.Connection;

import jutils.StringUtils;

import rallero.AllServiceStatus;
import rallero.ConnectionStore;

import twslaunch.jconnection.ConnectionEvent;

/**
 * Owns the service connections besides the main session: one connection store per service type
 * (the market-data farms), and the status that the stores report; a changed status shows in the
 * main window's title.
 */
public class ServiceManager
{
  private final Map<ServiceType, ConnectionStore> m_stores = new EnumMap<ServiceType, ConnectionStore>(ServiceType.class);
  private final Map<ServiceType, AllServiceStatus> m_status = new EnumMap<ServiceType, AllServiceStatus>(ServiceType.class);
  private Connection m_connection;

  /** The store of the type's connections, created on first use. */
  public synchronized ConnectionStore getStore(ServiceType type)
  {
    ConnectionStore store = m_stores.get(type);
    if (store == null) {
      store = new ConnectionStore(type);
      store.setServiceManager(this);
      store.setConnection(m_connection);
      m_stores.put(type, store);
      store.startPoller();
    }
    return store;
  }

  /** The main session, which the stores hold. */
  public synchronized void setConnection(Connection connection)
  {
    m_connection = connection;
    for (ConnectionStore store : m_stores.values())
      store.setConnection(connection);
  }

  /** The status of the type's connections together; null before any reported. */
  public synchronized AllServiceStatus getStatus(ServiceType type) { return m_status.get(type); }

  public void notifyStatus(ServiceKey key, ServiceType type, boolean connected, ConnectionEvent event, AllServiceStatus status)
  {
    synchronized (this) {
      m_status.put(type, status);
    }
    StringUtils.log("Service " + type + "/" + key + (connected ? " connected" : " disconnected") + ", all: " + status
        + (event != null ? " (" + event + ")" : ""));
    ClientConfig.getInstance().showConnectionStatus();
  }

  public void onConnected(ServiceKey key)
  {
    StringUtils.log("Service connected: " + key);
  }

  public void onDisconnected(ServiceKey key, ConnectionEvent event)
  {
    StringUtils.warn("Service disconnected: " + key + (event != null ? " (" + event + ")" : ""));
  }

  /** Resets the pooled connections of the key: they reconnect. */
  public void resetService(ServiceKey key)
  {
    ConnectionStore[] stores;
    synchronized (this) {
      stores = m_stores.values().toArray(new ConnectionStore[0]);
    }
    for (ConnectionStore store : stores) {
      for (Object o : store.getConnections()) {
        FarmConnection connection = (FarmConnection)o;
        if (connection.getInfo().getName().equals(key.getName())) {
          StringUtils.log("Resetting service " + key);
          connection.resetConnection();
        }
      }
    }
  }

  /** Disconnects every connection of the stores. */
  public void disconnectAll(int reason)
  {
    ConnectionStore[] stores;
    synchronized (this) {
      stores = m_stores.values().toArray(new ConnectionStore[0]);
    }
    for (ConnectionStore store : stores)
      store.disconnectAll(reason);
  }
}

package jconnection.service;

import twslaunch.jconnection.ConnectionInfo;

/**
 * One server a service can be reached at: its address, and whether it is reached only through the
 * connection manager.
 */
public class ServerEntry
{
  private final ConnectionInfo m_address;
  private final boolean m_ccpOnly;

  public ServerEntry(ConnectionInfo address, boolean ccpOnly)
  {
    m_address = address;
    m_ccpOnly = ccpOnly;
  }

  public ConnectionInfo getAddress() { return m_address; }

  public boolean isCcpOnly() { return m_ccpOnly; }

  /** The key of the entry: its address. */
  public String getKey() { return m_address.toString(); }

  public String toString() { return m_address + (m_ccpOnly ? " (ccp)" : ""); }
}

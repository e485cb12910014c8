package jconnection.service;

/**
 * The key of one service connection (a market-data farm): the service's name.
 */
public class ServiceKey
{
  private final String m_name;

  public ServiceKey(String name)
  {
    m_name = name != null ? name : "";
  }

  public String getName() { return m_name; }

  public boolean equals(Object o) { return o instanceof ServiceKey && ((ServiceKey)o).m_name.equals(m_name); }

  public int hashCode() { return m_name.hashCode(); }

  public String toString() { return m_name; }
}

package jconnection.service;

/**
 * Asks a server-entry source for the key of a connection serving a service type.
 */
public class ServerQuery
{
  private final String m_key;
  private final ServiceType m_type;

  public ServerQuery(String key, ServiceType type)
  {
    m_key = key;
    m_type = type;
  }

  public String getKey() { return m_key; }

  public ServiceType getType() { return m_type; }
}

/*
 * Holds a server's host and port as a fixed pair; equals and hashCode both use host and port, so
 * two instances for the same "host:port" match as map keys.
 */
package twslaunch.jconnection;

/**
 * The address of a server: host and port.
 */
public class ConnectionInfo
{
  private final String m_host;
  private final int m_port;

  public ConnectionInfo(String host, int port)
  {
    m_host = host;
    m_port = port;
  }

  public String getHost() { return m_host; }

  public int getPort() { return m_port; }

  public boolean equals(Object o)
  {
    return o instanceof ConnectionInfo && ((ConnectionInfo)o).m_port == m_port && ((ConnectionInfo)o).m_host.equals(m_host);
  }

  public int hashCode() { return m_host.hashCode() * 31 + m_port; }

  public String toString() { return m_host + ":" + m_port; }
}

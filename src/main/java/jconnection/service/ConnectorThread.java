package jconnection.service;

/**
 * Starts a service connection's first attempt off the caller's thread.
 */
class ConnectorThread extends Thread
{
  private final FarmConnection m_connection;

  ConnectorThread(FarmConnection connection, String name)
  {
    super(name);
    m_connection = connection;
    setDaemon(true);
  }

  public void run() { m_connection.connectAsync(); }
}

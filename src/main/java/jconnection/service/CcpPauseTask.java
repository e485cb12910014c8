package jconnection.service;

/**
 * Fires after the pause before the next attempt of a service connection through the connection
 * manager.
 */
class CcpPauseTask implements Runnable
{
  private final FarmConnection m_connection;

  CcpPauseTask(FarmConnection connection)
  {
    m_connection = connection;
  }

  public void run() { m_connection.onCcpFuse(); }
}

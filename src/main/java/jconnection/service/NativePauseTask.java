package jconnection.service;

/**
 * Fires after the pause before the next native attempt of a service connection.
 */
class NativePauseTask implements Runnable
{
  private final FarmConnection m_connection;

  NativePauseTask(FarmConnection connection)
  {
    m_connection = connection;
  }

  public void run() { m_connection.onNativeFuse(); }
}

package jconnection.service;

import jutils.NamedThread;

/**
 * Runs the background attempts of a service connection to move from the connection manager to a
 * native connection.
 */
class NativeUpgradeThread extends NamedThread
{
  private final FarmConnection m_connection;

  NativeUpgradeThread(FarmConnection connection, String name)
  {
    super(name);
    m_connection = connection;
    setDaemon(true);
  }

  public void run() { m_connection.runNativeUpgrade(); }
}

package jconnection;

import iserver.ServerSettings;

/**
 * The connection choices of the server settings.
 */
public class ConnectionSettings
{
  /** When a lost or failed connection is tried again. */
  public static class ReconnectSettings
  {
    /** The pause before the next attempt, in ms; 0 or less leaves it to the connection. */
    public long getPauseTime() { return ServerSettings.getInstance().getReconnectPause(); }
  }

  private final ReconnectSettings m_reconnectSettings = new ReconnectSettings();

  public ReconnectSettings getReconnectSettings() { return m_reconnectSettings; }
}

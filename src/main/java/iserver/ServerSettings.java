package iserver;

import twslaunch.belvalio.IniSettings;

/**
 * The trading server's address and the reconnect choices, from the [Communication] section of the
 * ini file of the settings folder: Host (default localhost), Port (default 4001),
 * ImmediateReconnect (true/false) and ReconnectPause (milliseconds; 0 = the connection's own pause).
 */
public class ServerSettings
{
  public static final String SECTION = "Communication";
  public static final String DEFAULT_HOST = "localhost";
  public static final int DEFAULT_PORT = 4001;

  private static ServerSettings s_instance;

  private final String m_host;
  private final int m_port;
  private final boolean m_immediateReconnect;
  private final long m_reconnectPause;

  public ServerSettings(IniSettings ini)
  {
    m_host = ini.getString(SECTION, "Host", DEFAULT_HOST);
    m_port = ini.getInt(SECTION, "Port", DEFAULT_PORT);
    m_immediateReconnect = Boolean.parseBoolean(ini.getString(SECTION, "ImmediateReconnect", "false"));
    m_reconnectPause = ini.getInt(SECTION, "ReconnectPause", 0);
  }

  /** The settings last read; read from the ini file on first use. */
  public static synchronized ServerSettings getInstance()
  {
    if (s_instance == null)
      load();
    return s_instance;
  }

  /** Reads the settings from the ini file of the settings folder again. */
  public static synchronized ServerSettings load()
  {
    IniSettings ini = new IniSettings();
    ini.load(IniSettings.defaultFile());
    s_instance = new ServerSettings(ini);
    return s_instance;
  }

  public String getHost() { return m_host; }

  public int getPort() { return m_port; }

  /** Whether a lost connection is tried again at once instead of after the reconnect pause. */
  public boolean isImmediateReconnect() { return m_immediateReconnect; }

  /** The pause before a connection is tried again, in ms; 0 when none is set. */
  public long getReconnectPause() { return m_reconnectPause; }

  public String toString() { return m_host + ":" + m_port; }
}

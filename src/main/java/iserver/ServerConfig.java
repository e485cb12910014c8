package iserver;

/**
 * The server-side options of the program: whether the changes of depth books are tracked (listed
 * after each depth message).
 */
public class ServerConfig
{
  private static final ServerConfig s_instance = new ServerConfig();

  private volatile boolean m_diffTrackingDisabled;

  public static ServerConfig getInstance() { return s_instance; }

  public boolean isDiffTrackingDisabled() { return m_diffTrackingDisabled; }
}

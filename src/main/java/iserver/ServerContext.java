package iserver;

/**
 * The program's link to its server session. Detached means the program runs without a server
 * session: market-data lines then send no requests.
 */
public class ServerContext
{
  private static final ServerContext s_instance = new ServerContext();

  private volatile boolean m_detached;

  public static ServerContext getInstance() { return s_instance; }

  public boolean isDetached() { return m_detached; }


  /** The instance (getInstance). */
  public static ServerContext a() { return s_instance; }

  /** Whether the program runs without a server session (isDetached). */
  public boolean w() { return m_detached; }
}

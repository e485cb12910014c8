package twslaunch.jconnection;

/**
 * What happened to the connection to an address: a status code and the exception that caused it,
 * if any.
 */
public class ConnectionEvent
{
  /** The connection attempt failed. */
  public static final int FAILED = 0;
  /** The connection was lost; it is reset and tried again. */
  public static final int LOST = 1;
  /** An attempt to upgrade to a native connection failed. */
  public static final int UPGRADE_FAILED = 2;
  /** The connection was closed for lack of use. */
  public static final int INACTIVE = 3;
  /** The server refused the log-on. */
  public static final int REFUSED = 4;
  /** The connection was replaced by a native one. */
  public static final int REPLACED = 5;
  /** The program (or the user) closed the connection. */
  public static final int CLOSED = 6;
  /** Another session of the user took over. */
  public static final int COMPETING_SESSION = 7;
  /** The connection was reset; it is tried again. */
  public static final int RESET = 12;

  private final ConnectionInfo m_address;
  private final int m_status;
  private final Exception m_exception;

  public ConnectionEvent(ConnectionInfo address, int status)
  {
    this(address, status, null);
  }

  public ConnectionEvent(ConnectionInfo address, int status, Exception exception)
  {
    m_address = address;
    m_status = status;
    m_exception = exception;
  }

  public ConnectionInfo getAddress() { return m_address; }

  public int getStatus() { return m_status; }

  /** The cause; null when there is none. */
  public Exception getException() { return m_exception; }

  /** The cause's message, else the status. */
  public String getMessage()
  {
    if (m_exception != null && m_exception.getMessage() != null)
      return m_exception.getMessage();
    return m_exception != null ? m_exception.toString() : "status " + m_status;
  }

  public String toString() { return "ConnectionEvent " + m_address + " status=" + m_status + (m_exception != null ? " " + m_exception : ""); }
}

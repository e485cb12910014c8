package jclient;

/**
 * A precaution warning about an order: its message, the details shown below it, the reasons (bits
 * a check sets) and whether it blocks the order outright rather than asking the user.
 */
public class OrderWarning
{
  public static final OrderWarning NONE = new OrderWarning("");

  private final String m_message;
  private final String m_details;
  private final int m_reasons;
  private final boolean m_blocking;

  public OrderWarning(String message)
  {
    this(message, null);
  }

  public OrderWarning(String message, String details)
  {
    this(message, details, 0, false);
  }

  public OrderWarning(String message, String details, int reasons, boolean blocking)
  {
    m_message = message;
    m_details = details;
    m_reasons = reasons;
    m_blocking = blocking;
  }

  public String getMessage() { return m_message; }

  /** The details below the message; null when none. */
  public String getDetails() { return m_details; }

  public boolean hasReason(int reason) { return (m_reasons & reason) != 0; }

  public boolean isBlocking() { return m_blocking; }

  public String toString() { return m_details == null ? m_message : m_message + " (" + m_details + ")"; }
}

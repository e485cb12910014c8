package jfix;

import java.util.concurrent.atomic.AtomicInteger;

import jclient.ClientConfig;

/**
 * A request to the server whose answer comes back by its request id.
 */
public class FixRequest
{
  private static final AtomicInteger s_ids = new AtomicInteger((int) (System.currentTimeMillis() % 1000000) * 10);

  private final int m_id = s_ids.incrementAndGet();
  private final FixMessage m_message;

  protected FixRequest(String type)
  {
    m_message = new FixMessage(type).add(FixTags.REQUEST_ID, m_id);
  }

  public int getId() { return m_id; }

  public int getRequestId() { return m_id; }

  public FixMessage getMessage() { return m_message; }

  /** Sends the request; the listener (when given) gets its answer. False when there is no connection. */
  public boolean send(FixResponse.Listener listener)
  {
    jconnection.Connection session = ClientConfig.getInstance().connection;
    if (session == null || !ClientConfig.getInstance().isConnected())
      return false;
    if (listener != null)
      FixResponse.register(this, listener);
    session.send(m_message);
    return true;
  }

  public String toString() { return getClass().getSimpleName() + "[" + m_message + "]"; }
}

package jclient;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Identifies one request of a client, so that answers to an older request can be told apart.
 */
public final class RequestId
{
  private static final AtomicInteger s_next = new AtomicInteger();

  private final int m_id = s_next.incrementAndGet();

  public int getId() { return m_id; }

  public String toString() { return "request " + m_id; }
}

package jclient;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The id of one market-data subscription, sent with the request and returned with each message
 * of its data. Each subscribe or snapshot request gets a fresh one.
 */
public final class MarketDataTag
{
  private static final AtomicInteger s_next = new AtomicInteger();

  private final int m_id;

  private MarketDataTag(int id)
  {
    m_id = id;
  }

  public static MarketDataTag create() { return new MarketDataTag(s_next.incrementAndGet()); }

  /** The tag of an id read from a message; null for a text that is not an id. */
  public static MarketDataTag parse(String id)
  {
    try {
      return id == null ? null : new MarketDataTag(Integer.parseInt(id.trim()));
    } catch (NumberFormatException e) {
      return null;
    }
  }


  public boolean equals(Object o) { return o instanceof MarketDataTag && ((MarketDataTag)o).m_id == m_id; }

  public int hashCode() { return m_id; }

  public String toString() { return Integer.toString(m_id); }
}

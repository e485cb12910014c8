package torlerel;

import java.util.HashSet;
import java.util.Set;

import jccp.MarketDataType;

import jclient.Record;
import jclient.SubscriptionEntry;

import rallero.Subscriber;

/**
 * The subscription of one tag (the handler) on one record (the tick source), with the subscribers
 * that want its data. A tag whose data may be deferred falls back from real-time to delayed data.
 */
public abstract class TorleRelSubscription implements TickHandler
{
  private final TickContext m_source;
  private final TorleRelBase m_handler;
  private final Set m_subscribers = new HashSet();

  public TorleRelSubscription(TickContext source, TorleRelBase handler) {
    m_source = source;
    m_handler = handler;
  }

  public TorleRelBase getHandler() { return m_handler; }

  public TickContext getTickSource() { return m_source; }

  public synchronized void addSubscribers(Set subscribers) {
    for (Object s : subscribers) {
      addSubscriber((Subscriber) s);
    }
  }

  /** True when the subscriber was not there yet. */
  public synchronized boolean addSubscriber(Subscriber subscriber) { return m_subscribers.add(subscriber); }

  public synchronized boolean removeSubscriber(Subscriber subscriber) { return m_subscribers.remove(subscriber); }

  /** A copy, so callers may iterate while subscribers change. */
  public synchronized Set getSubscribers() { return new HashSet(m_subscribers); }

  public synchronized int getSubscriberCount() { return m_subscribers.size(); }

  public synchronized boolean isActive() { return !m_subscribers.isEmpty(); }

  public boolean hasFallback(MarketDataType type) { return getFallback(type) != null; }

  /** DELAYED_TOP for real-time requests of a deferrable tag; null otherwise. */
  public MarketDataType getFallback(MarketDataType type) {
    return type == MarketDataType.TOP && m_handler.isDeferred() ? MarketDataType.DELAYED_TOP : null;
  }

  /** The handler's capabilities as bits: 1 real-time, 2 historical, 4 snapshot, 8 index feed. */
  public int getFlags() {
    return (m_handler.isRealtimeSupported() ? 1 : 0) | (m_handler.isHistoricalSupported() ? 2 : 0)
      | (m_handler.supportsSnapshot() ? 4 : 0) | (m_handler.usesIndexFeed() ? 8 : 0);
  }

  public abstract SubscriptionEntry createSubscription(Record r, MarketDataType defaultUsage, boolean refresh);
}

package torlerel;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import jccp.MarketDataType;

import jclient.ClientContext;
import jclient.MarketDataRequest;
import jclient.RequestList;
import jclient.Record;
import jclient.TagSubscriber;

/**
 * The tick tags requested on one record, each with its subscription (handler) and subscribers.
 * The first subscriber of a tag subscribes the tag at the server, the last one cancels it.
 */
public class TickTagSet implements TickRequest
{
  private final Record m_record;
  private final Map<TorleRelBase, TickHandler> m_handlers = new LinkedHashMap<TorleRelBase, TickHandler>();

  public TickTagSet(Record record) {
    m_record = record;
  }

  public Record getRecord() { return m_record; }

  public synchronized boolean contains(TorleRelBase tag, TagSubscriber subscriber) {
    TickHandler handler = m_handlers.get(tag);
    return handler != null && handler.getSubscribers().contains(subscriber);
  }

  /** Adds the subscriber to the tag; false when the tag has no id, is not valid for the record, or has the subscriber already. */
  public synchronized boolean add(TorleRelBase tag, TagSubscriber subscriber) {
    if (!tag.hasTagId() || !tag.isValid(m_record, AbstractTorleRelTag.OverrideValidityCheck.NONE)) {
      return false;
    }
    TickHandler handler = m_handlers.get(tag);
    if (handler == null) {
      handler = tag.createTickHandler(this);
      m_handlers.put(tag, handler);
    }
    boolean first = handler.getSubscriberCount() == 0;
    boolean added = handler.addSubscriber(subscriber);
    if (added && first) {
      ClientContext.getInstance().getMarketDataSender().subscribe(
        RequestList.of(new MarketDataRequest(handler.createSubscription(m_record, MarketDataType.TOP, true))));
    }
    return added;
  }

  /** Removes the subscriber from every tag; a tag left without subscribers is cancelled. */
  public synchronized void remove(TagSubscriber subscriber) { retain(subscriber, java.util.Collections.emptySet()); }

  /** Removes the subscriber from every tag but the kept ones; a tag left without subscribers is cancelled. */
  public synchronized void retain(TagSubscriber subscriber, java.util.Collection<TorleRelBase> kept) {
    for (TickHandler handler : m_handlers.values().toArray(new TickHandler[0])) {
      if (!kept.contains(handler.getHandler()) && handler.removeSubscriber(subscriber) && handler.getSubscriberCount() == 0) {
        m_handlers.remove(handler.getHandler());
        ClientContext.getInstance().getMarketDataSender().unsubscribe(
          RequestList.of(new MarketDataRequest(handler.createSubscription(m_record, MarketDataType.TOP, false))), null);
      }
    }
  }

  /** The subscriptions of the record's tags. */
  public synchronized Set getHandlers() { return new LinkedHashSet(m_handlers.values()); }

  /** Adds the subscriber to the tag (add). */
  public boolean addListener(TorleRelBase tag, TagSubscriber subscriber) { return add(tag, subscriber); }

  /** Removes the subscriber from every tag (remove). */
  public void removeListener(TagSubscriber subscriber) { remove(subscriber); }
}

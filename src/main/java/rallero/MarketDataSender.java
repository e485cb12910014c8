package rallero;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.SwingUtilities;

import jclient.MarketDataRequest;
import jclient.MarketDataTag;
import jclient.RequestList;

import jfix.FixMessage;
import jfix.FixTags;

import jutils.StringUtils;

/**
 * The program's way to the market data: subscribe, snapshot and cancel requests go through the
 * connection store to the farms, and the data the farms receive (W, X, Y) goes on the event thread
 * to the recipient that registered its tag.
 */
public class MarketDataSender
{
  private static final class Registration
  {
    final DataRecipient recipient;
    final boolean snapshot;

    Registration(DataRecipient recipient, boolean snapshot)
    {
      this.recipient = recipient;
      this.snapshot = snapshot;
    }
  }

  private final ConnectionStore m_store;
  private final Map<MarketDataTag, Registration> m_registrations = new ConcurrentHashMap<MarketDataTag, Registration>();

  public MarketDataSender(ConnectionStore store)
  {
    m_store = store;
  }


  public void subscribe(RequestList requests) { m_store.subscribe(requests); }

  /** Each request is answered once; its tag ends with the answer. */
  public void requestSnapshot(RequestList requests) { m_store.requestSnapshot(requests); }

  /**
   * Cancels the subscriptions of the requests (a request without its own tag cancels its
   * recipient's tag of the same data and tick type); their tags end here, so data still on the way
   * reaches nobody.
   */
  public void unsubscribe(RequestList requests, String reason)
  {
    Set tags = new HashSet();
    for (Iterator it = requests.iterator(); it.hasNext();) {
      MarketDataTag tag = ((MarketDataRequest)it.next()).getTag();
      if (tag != null)
        tags.add(tag);
    }
    if (reason != null)
      StringUtils.info("Cancelling market data: " + reason);
    m_store.cancelSubscriptions(requests);
    m_store.removeSubscriptions(tags);
  }

  void register(MarketDataTag tag, DataRecipient recipient, boolean snapshot)
  {
    m_registrations.put(tag, new Registration(recipient, snapshot));
  }

  void unregister(MarketDataTag tag) { m_registrations.remove(tag); }


  /** Hands a W, X or Y message of a farm to the recipient of its tag, on the event thread. */
  public void dispatch(final FixMessage message)
  {
    final MarketDataTag tag = MarketDataTag.parse(message.get(FixTags.MARKET_DATA_TAG));
    final Registration registration = tag == null ? null : m_registrations.get(tag);
    if (registration == null) {
      StringUtils.log("Market data for unknown tag: " + message);
      return;
    }
    SwingUtilities.invokeLater(new Runnable() {
      public void run() { deliver(tag, registration, message); }
    });
  }

  private void deliver(MarketDataTag tag, Registration registration, FixMessage message)
  {
    // the tag may have ended while the message waited
    if (m_registrations.get(tag) != registration)
      return;
    try {
      if (message.isType(FixTags.MARKET_DATA_ERROR)) {
        StringUtils.warn("Market data error for tag " + tag + ": " + message.get(FixTags.TEXT));
        m_store.removeSubscription(tag);
        registration.recipient.onMarketDataError(tag, message.get(FixTags.TEXT));
        return;
      }
      registration.recipient.onMarketData(tag, message);
      if (registration.snapshot)
        m_store.removeSubscription(tag);
    } catch (RuntimeException e) {
      StringUtils.logError("Error handling market data " + message, e);
    }
  }
}

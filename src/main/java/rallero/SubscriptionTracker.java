package rallero;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.MarketDataRequest;

/**
 * Tracks the subscriptions sent on the farm connections, counted by recipient, data type and
 * tick type, so that a cancel goes out only for a subscription that was sent; a reset (all farms
 * disconnected) forgets them all.
 */
public class SubscriptionTracker
{
  private final Map<List, Integer> m_counts = new HashMap<List, Integer>();

  private static List keyOf(MarketDataRequest request)
  {
    return Arrays.asList(request.getRecipient(), request.getDataType(), request.getRequestType());
  }

  /** Counts a subscribe ('1'); snapshots end by themselves and are not tracked. */
  public synchronized void track(MarketDataRequest request, char requestType)
  {
    if (requestType == '1') {
      Integer count = m_counts.get(keyOf(request));
      m_counts.put(keyOf(request), count == null ? 1 : count + 1);
    }
  }

  /** True when a subscription of the request was tracked (and is now released). */
  public synchronized boolean release(MarketDataRequest request)
  {
    List key = keyOf(request);
    Integer count = m_counts.get(key);
    if (count == null)
      return false;
    if (count > 1)
      m_counts.put(key, count - 1);
    else
      m_counts.remove(key);
    return true;
  }

  public synchronized void reset() { m_counts.clear(); }
}

package jclient;

import java.util.ArrayList;
import java.util.List;

import jccp.MarketDataType;

import jconnection.service.RouteType;

import jfix.FixMessage;
import jfix.FixTags;

/**
 * Encodes a group of market-data requests of one request type ('1' subscribe, '2' cancel, '3'
 * snapshot) into market-data request messages (V): one entry per request that has a tag, at most
 * a batch of entries per message.
 */
public class RequestEncoder
{
  /** The entries of one message when next() is given no limit. */
  public static final int DEFAULT_BATCH = 50;

  private final char m_requestType;
  private final List<MarketDataRequest> m_requests = new ArrayList<MarketDataRequest>();
  private int m_next;

  public RequestEncoder(char requestType, RequestList requests)
  {
    m_requestType = requestType;
    for (Object o : requests) {
      MarketDataRequest request = (MarketDataRequest)o;
      if (request.getTag() != null)
        m_requests.add(request);
    }
  }

  /** The CTT (377) and RFQ (384) feeds take the secondary route of a record. */
  public static RouteType routeTypeFor(int tickType)
  {
    return tickType == 377 || tickType == 384 ? RouteType.SECONDARY : RouteType.PRIMARY;
  }

  /** The data type that a tick type subscribes: frozen top for 398, else top. */
  public static MarketDataType dataTypeFor(int tickType)
  {
    return tickType == 398 ? MarketDataType.FROZEN_TOP : MarketDataType.TOP;
  }

  public boolean isDone() { return m_next >= m_requests.size(); }

  /** The text of the next message with at most maxEntries entries (0: DEFAULT_BATCH). */
  public String next(int maxEntries)
  {
    int end = Math.min(m_requests.size(), m_next + (maxEntries > 0 ? maxEntries : DEFAULT_BATCH));
    FixMessage message = new FixMessage(FixTags.MARKET_DATA_REQUEST).add(FixTags.SUBSCRIPTION_TYPE, m_requestType);
    for (; m_next < end; m_next++) {
      MarketDataRequest r = m_requests.get(m_next);
      message.add(FixTags.MARKET_DATA_TAG, r.getTag().toString()).add(FixTags.CONID, r.getConid())
        .add(FixTags.EXCHANGE, r.getExchange())
        .add(FixTags.MARKET_DATA_TYPE, (r.isDelayed() ? MarketDataType.DELAYED_TOP : r.getDataType()).name())
        .add(FixTags.TICK_TYPE, r.getRequestType());
    }
    return message.encode();
  }
}

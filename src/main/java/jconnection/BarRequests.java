package jconnection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jfix.FixMessage;
import jfix.FixTags;

import jutils.StringUtils;

import solleza.BarQuery;
import solleza.data.Bar;
import solleza.update.UpdateHandler;

/**
 * The chart requests of the session: historical bar requests that wait for their answer, and the
 * real-time bar subscriptions (sent again after a reconnect), by request id. The answers go to the
 * listeners on the event thread.
 */
class BarRequests
{
  private final Connection m_connection;
  private final Map<String, BarQuery> m_queries = new LinkedHashMap<String, BarQuery>();
  private final Map<String, UpdateHandler> m_subscriptions = new LinkedHashMap<String, UpdateHandler>();

  BarRequests(Connection connection)
  {
    m_connection = connection;
  }

  void request(BarQuery query)
  {
    String id = m_connection.nextRequestId();
    synchronized (this) {
      m_queries.put(id, query);
    }
    m_connection.send(new FixMessage(FixTags.BARS_REQUEST).add(FixTags.REQUEST_ID, id).add(FixTags.CONID, query.getContract().getConid())
        .add(FixTags.BAR_SIZE, query.getBarSize().getName()).add(FixTags.DURATION, query.getDuration().getName())
        .add(FixTags.WHAT_TO_SHOW, query.getWhatToShow().name()));
  }

  /** Starts or stops the real-time bars of the handler. */
  void subscribe(UpdateHandler handler, boolean on)
  {
    String id = null;
    synchronized (this) {
      for (Map.Entry<String, UpdateHandler> e : m_subscriptions.entrySet())
        if (e.getValue() == handler)
          id = e.getKey();
      if (on && id == null) {
        id = m_connection.nextRequestId();
        m_subscriptions.put(id, handler);
      } else if (!on && id != null) {
        m_subscriptions.remove(id);
      }
    }
    if (id != null)
      m_connection.send(message(id, handler, on));
  }

  private static FixMessage message(String id, UpdateHandler handler, boolean on)
  {
    return new FixMessage(FixTags.REALTIME_BARS_REQUEST).add(FixTags.REQUEST_ID, id)
        .add(FixTags.SUBSCRIPTION_TYPE, on ? FixTags.SUBSCRIBE : FixTags.CANCEL).add(FixTags.CONID, handler.getContract().getConid())
        .add(FixTags.WHAT_TO_SHOW, handler.getWhatToShow().name());
  }

  /** Sends the subscriptions again (the server forgot them with the lost connection). */
  void resubscribe()
  {
    Map<String, UpdateHandler> all;
    synchronized (this) {
      all = new LinkedHashMap<String, UpdateHandler>(m_subscriptions);
    }
    for (Map.Entry<String, UpdateHandler> e : all.entrySet())
      m_connection.resend(message(e.getKey(), e.getValue(), true));
  }

  /** The connection is lost: the requests waiting for their answer fail with the reason. */
  void onLost(String reason)
  {
    List<BarQuery> open;
    synchronized (this) {
      open = new ArrayList<BarQuery>(m_queries.values());
      m_queries.clear();
    }
    for (BarQuery query : open)
      query.getListener().onError(reason);
  }

  /** The answer of a request (`HD`): its bars, or the text of a refusal. */
  void onBars(FixMessage message)
  {
    final BarQuery query;
    synchronized (this) {
      query = m_queries.remove(message.get(FixTags.REQUEST_ID));
    }
    if (query == null) {
      StringUtils.log("Bars for no request: " + message.get(FixTags.REQUEST_ID));
      return;
    }
    if (message.has(FixTags.TEXT)) {
      query.getListener().onError(message.get(FixTags.TEXT));
      return;
    }
    List<Bar> bars = new ArrayList<Bar>();
    for (FixMessage b : message.getGroups(FixTags.BAR_TIME))
      bars.add(bar(b));
    query.getListener().onBars(bars);
  }

  /** A real-time bar (`RD`), or the end of its subscription. */
  void onRealtimeBar(FixMessage message)
  {
    String id = message.get(FixTags.REQUEST_ID);
    UpdateHandler handler;
    synchronized (this) {
      handler = message.has(FixTags.TEXT) ? m_subscriptions.remove(id) : m_subscriptions.get(id);
    }
    if (handler == null)
      return;
    if (message.has(FixTags.TEXT))
      handler.onError(message.get(FixTags.TEXT));
    else
      handler.onBar(bar(message));
  }

  private static Bar bar(FixMessage b)
  {
    return new Bar(Long.parseLong(b.get(FixTags.BAR_TIME, "0")), b.getDouble(FixTags.OPEN), b.getDouble(FixTags.HIGH),
        b.getDouble(FixTags.LOW), b.getDouble(FixTags.CLOSE), (long) b.getDouble(FixTags.VOLUME));
  }
}

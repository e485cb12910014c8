package jconnection;

import java.util.LinkedHashMap;
import java.util.Map;

import jclient.ClientConfig;
import jclient.ResponseListener;

import jfix.FixMessage;
import jfix.FixTags;
import jfix.Query2;

import jsecdef.NewsTopicItem;
import jsecdef.Response;
import jsecdef.TopicList;

import jutils.StringUtils;

/**
 * The mutual fund queries of the session by request id: a query with a fund family gets the
 * family's funds (symbol, name, family, contract id), one without gets the families. The answer
 * goes to the query's listener as topics; a refusal or a lost connection gives none.
 */
class FundRequests
{
  private final Connection m_connection;
  private final Map<String, ResponseListener> m_queries = new LinkedHashMap<String, ResponseListener>();

  FundRequests(Connection connection)
  {
    m_connection = connection;
  }

  void send(Query2 query, ResponseListener listener)
  {
    String id = m_connection.nextRequestId();
    synchronized (this) {
      m_queries.put(id, listener);
    }
    FixMessage m = new FixMessage(FixTags.FUNDS_QUERY).add(FixTags.REQUEST_ID, id);
    if (query.getFilterValue() != null && query.getFilterValue().length() > 0)
      m.add(FixTags.FUND_FAMILY, query.getFilterValue());
    m_connection.send(m);
  }

  void onAnswer(FixMessage message)
  {
    ResponseListener listener;
    synchronized (this) {
      listener = m_queries.remove(message.get(FixTags.REQUEST_ID));
    }
    if (listener == null) {
      StringUtils.log("Funds answer for no query: " + message);
      return;
    }
    TopicList topics = new TopicList();
    if (message.has(FixTags.TEXT))
      StringUtils.warn("Funds query refused: " + message.get(FixTags.TEXT));
    else if (message.has(FixTags.CONID))
      for (FixMessage g : message.getGroups(FixTags.CONID))
        topics.add(new NewsTopicItem(g.get(FixTags.SYMBOL), g.get(FixTags.NAME), g.get(FixTags.FUND_FAMILY), g.get(FixTags.SYMBOL), 1, g.getInt(FixTags.CONID)));
    else
      for (String family : message.getAll(FixTags.FUND_FAMILY))
        topics.add(new NewsTopicItem(family, family, family, null, 0, 0));
    listener.process(new Response("MUTUAL_FUNDS", null, topics), ClientConfig.getInstance(), null);
  }

  void onLost(String reason)
  {
    Map<String, ResponseListener> lost;
    synchronized (this) {
      lost = new LinkedHashMap<String, ResponseListener>(m_queries);
      m_queries.clear();
    }
    for (ResponseListener listener : lost.values())
      listener.process(new Response("MUTUAL_FUNDS", reason, new TopicList()), ClientConfig.getInstance(), null);
  }
}

package jconnection;

import java.util.HashMap;
import java.util.Map;

import jclient.ClientConfig;

import jfix.FixMessage;
import jfix.FixTags;

import solleza.HmdsConnection;
import solleza.xml.ResultRow;
import solleza.xml.ResultSet;
import solleza.xml.XmlQueryBatch;
import solleza.xml.XmlRecord;

/**
 * The historical queries of the session: a batch goes out as one `W` message whose XML_DATA holds
 * the queries (or cancels); each answer (`HR`) carries the rows of one query, which go to the
 * session's query client by the query's id.
 */
class HistoryQueries
{
  /** The value names of the row fields. */
  private static final Map<Integer, String> NAMES = new HashMap<Integer, String>();
  static {
    int[] tags = { FixTags.OPEN, FixTags.HIGH, FixTags.LOW, FixTags.CLOSE, FixTags.VOLUME, FixTags.LAST, FixTags.LAST_SIZE,
        FixTags.EXCHANGE, FixTags.BID, FixTags.BID_SIZE, FixTags.ASK, FixTags.ASK_SIZE, FixTags.ROW_TYPE };
    String[] names = { "open", "high", "low", "close", "volume", "price", "size", "exchange", "bid", "bidSize", "ask", "askSize", "type" };
    for (int i = 0; i < tags.length; i++)
      NAMES.put(tags[i], names[i]);
  }

  private final Connection m_connection;

  HistoryQueries(Connection connection)
  {
    m_connection = connection;
  }

  void send(XmlQueryBatch batch)
  {
    m_connection.send(FixMessage.decode(batch.encodeBody()));
  }

  private static HmdsConnection client()
  {
    return ClientConfig.getInstance().getHmdsConnection();
  }

  /** The rows of one query, or the server's refusal. */
  void onResult(FixMessage message)
  {
    String id = message.get(FixTags.REQUEST_ID);
    if (message.has(FixTags.TEXT)) {
      client().onFailed(id, message.get(FixTags.TEXT), message.getBoolean(FixTags.DELAYED_AVAILABLE));
      return;
    }
    ResultSet results = new ResultSet();
    for (FixMessage group : message.getGroups(FixTags.BAR_TIME)) {
      XmlRecord values = new XmlRecord();
      for (int i = 0; i < group.size(); i++)
        if (NAMES.containsKey(group.getTag(i)))
          values.put(NAMES.get(group.getTag(i)), group.getValue(i));
      results.getRows().add(new ResultRow(Long.parseLong(group.get(FixTags.BAR_TIME)), values));
    }
    results.setComplete(message.getBoolean(FixTags.LAST_FRAGMENT));
    client().onResult(id, results);
  }

  void onConnected()
  {
    java.awt.EventQueue.invokeLater(client()::onConnected);
  }

  void onLost(String reason)
  {
    client().onDisconnected(reason);
  }
}

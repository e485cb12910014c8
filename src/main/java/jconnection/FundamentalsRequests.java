package jconnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import feature.company.fundamentals.FundamentalsCallback;
import feature.company.fundamentals.FundamentalsData;
import feature.company.fundamentals.types.FundamentalsType;

import jclient.Record;
import jclient.RequestId;

import jfix.FixMessage;
import jfix.FixTags;

import jutils.StringUtils;

/**
 * The session's fundamentals requests, by request id: each answer (FA) goes to its callback as
 * the data of the report, or as the text of an error; a lost connection fails the open requests.
 */
class FundamentalsRequests
{
  private static class Pending
  {
    final RequestId clientId;
    final FundamentalsType type;
    final FundamentalsCallback callback;

    Pending(RequestId clientId, FundamentalsType type, FundamentalsCallback callback)
    {
      this.clientId = clientId;
      this.type = type;
      this.callback = callback;
    }
  }

  private final Connection m_connection;
  private final Map<String, Pending> m_pending = new HashMap<String, Pending>();

  FundamentalsRequests(Connection connection)
  {
    m_connection = connection;
  }

  void send(RequestId clientId, Record record, FundamentalsType type, FundamentalsCallback callback)
  {
    String id = m_connection.nextRequestId();
    synchronized (this) {
      m_pending.put(id, new Pending(clientId, type, callback));
    }
    m_connection.send(new FixMessage(FixTags.FUNDAMENTALS_REQUEST).add(FixTags.REQUEST_ID, id)
        .add(FixTags.CONID, record.getConid()).add(FixTags.REPORT_TYPE, type.name()));
  }

  /** A fundamentals answer: the rows of the report, or the text of a refusal. */
  void onAnswer(FixMessage message)
  {
    Pending pending;
    synchronized (this) {
      pending = m_pending.remove(message.get(FixTags.REQUEST_ID));
    }
    if (pending == null) {
      StringUtils.log("Fundamentals answer for no request: " + message);
      return;
    }
    if (message.has(FixTags.TEXT)) {
      pending.callback.onError(pending.clientId, pending.type, message.get(FixTags.TEXT));
      return;
    }
    List<FundamentalsData.Row> rows = new ArrayList<FundamentalsData.Row>();
    for (FixMessage row : message.getGroups(FixTags.REPORT_SECTION)) {
      String section = row.get(FixTags.REPORT_SECTION);
      rows.add(new FundamentalsData.Row("-".equals(section) ? null : section, row.get(FixTags.REPORT_ITEM),
          row.get(FixTags.REPORT_PERIOD), row.get(FixTags.REPORT_VALUE)));
    }
    pending.callback.onResult(pending.clientId, pending.type, new FundamentalsData(pending.type, rows));
  }

  /** The connection is lost: the open requests fail with the reason. */
  void onLost(String reason)
  {
    List<Pending> open;
    synchronized (this) {
      open = new ArrayList<Pending>(m_pending.values());
      m_pending.clear();
    }
    for (Pending p : open)
      p.callback.onError(p.clientId, p.type, reason);
  }
}

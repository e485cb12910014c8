package jconnection;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import feature.calendars.content.CalendarService;

import jclient.ClientConfig;

import jfix.FixMessage;
import jfix.FixTags;

import jutils.StringUtils;

import rallero.ConnectionManager;

import solleza.xml.CancelQuery;
import solleza.xml.Query;

/**
 * The query channel of the session: paced queries (street calendar reports) go out as `QQ`, their
 * cancels as `QC`; an answer (`QR`) carries the XML head of the response and the report as raw
 * data (Base64 on the wire), which go to the service that asked, in the raw form its manager reads
 * (SOH 95=length SOH 96=bytes). The managers that sent queries are told when the connection comes
 * back (their unanswered queries are sent again) and when it is lost.
 */
class QueryRequests
{
  /** The pace of the query channel given to the managers: one query a second. */
  static final int PACE_MS = 1000;

  private final Connection m_connection;
  private final Set<ConnectionManager> m_managers = new CopyOnWriteArraySet<ConnectionManager>();

  QueryRequests(Connection connection)
  {
    m_connection = connection;
  }

  void submit(List queries, ConnectionManager manager)
  {
    m_managers.add(manager);
    for (Iterator it = queries.iterator(); it.hasNext();)
    {
      Query q = (Query)it.next();
      m_connection.send(new FixMessage(FixTags.QUERY).add(FixTags.REQUEST_ID, q.getQueryId()).add(FixTags.QUERY_TYPE, q.getType())
          .add(FixTags.CONID, q.getConid()).add(FixTags.QUERY_DATE, q.getDate()));
    }
  }

  void cancel(List cancels)
  {
    for (Iterator it = cancels.iterator(); it.hasNext();)
      m_connection.send(new FixMessage(FixTags.QUERY_CANCEL).add(FixTags.REQUEST_ID, ((CancelQuery)it.next()).getQueryId()));
  }

  void onConnected()
  {
    for (ConnectionManager manager : m_managers)
    {
      manager.setPaceInterval(PACE_MS);
      manager.onStart();
    }
  }

  void onLost()
  {
    for (ConnectionManager manager : m_managers)
      manager.onStop();
  }

  /** An answer (`QR`): calendar reports go to the calendar service, contract adjustments (QueryType ContractAdjustment) to the session's adjustment service. */
  void onAnswer(FixMessage message)
  {
    String xml = message.get(FixTags.XML_DATA, "");
    byte[] raw = Base64.getDecoder().decode(message.get(FixTags.RAW_DATA, ""));
    ByteArrayOutputStream data = new ByteArrayOutputStream();
    byte[] head = (FixMessage.SOH + String.valueOf(FixTags.RAW_DATA_LENGTH) + "=" + raw.length + FixMessage.SOH
        + FixTags.RAW_DATA + "=").getBytes(StandardCharsets.ISO_8859_1);
    data.write(head, 0, head.length);
    data.write(raw, 0, raw.length);
    if (CalendarService.isCalendarsResponse(xml))
      ClientConfig.getInstance().getServices().getCalendarContentProvider().readFile(xml, data.toByteArray());
    else if (feature.adjustments.AdjustmentService.QUERY_TYPE.equals(message.get(FixTags.QUERY_TYPE)))
      ClientConfig.getInstance().getSession().getAdjustmentService().onAnswer(xml, data.toByteArray());
    else
      StringUtils.log("Query answer not handled: " + xml);
  }
}

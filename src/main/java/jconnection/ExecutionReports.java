package jconnection;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import jclient.ClientConfig;

import jfix.FixMessage;
import jfix.FixTags;

import jutils.StringUtils;

import talrenex.Commission;
import talrenex.Execution;

/**
 * The executions of the day: the program asks for them (at log-on the server sends them unasked),
 * and each `UE` message becomes an execution of the trade engine.
 */
class ExecutionReports
{
  private final Connection m_connection;

  ExecutionReports(Connection connection)
  {
    m_connection = connection;
  }

  /** Asks the server for the executions of the day again. */
  void request()
  {
    m_connection.send(new FixMessage(FixTags.EXECUTION).add(FixTags.REQUEST_ID, m_connection.nextRequestId())
        .add(FixTags.SUBSCRIPTION_TYPE, FixTags.SNAPSHOT));
  }

  void onExecution(FixMessage m)
  {
    if (!m.has(FixTags.EXEC_ID))
      return;
    Execution e = new Execution(m.get(FixTags.ACCOUNT), m.getInt(FixTags.CONID), m.get(FixTags.EXEC_ID), m.get(FixTags.ORDER_ID),
        m.get(FixTags.CL_ORD_ID), "2".equals(m.get(FixTags.SIDE)) ? 'S' : 'B', m.getDouble(FixTags.LAST_QTY),
        m.getDouble(FixTags.LAST_PX), time(m.get(FixTags.EXEC_TIME)), m.get(FixTags.EXCHANGE),
        new Commission(m.getDouble(FixTags.COMMISSION, Double.MAX_VALUE), m.get(FixTags.CURRENCY)),
        m.getDouble(FixTags.REALIZED_PNL, Double.MAX_VALUE));
    ClientConfig.getInstance().getTradeManager().onExecution(e);
  }

  // yyyyMMdd-HH:mm:ss in UTC
  private static long time(String text)
  {
    if (text == null)
      return System.currentTimeMillis();
    try {
      SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");
      format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
      return format.parse(text).getTime();
    } catch (ParseException e) {
      StringUtils.log("Bad execution time " + text);
      return System.currentTimeMillis();
    }
  }
}

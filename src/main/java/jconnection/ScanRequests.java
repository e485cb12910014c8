package jconnection;

import java.util.LinkedHashMap;
import java.util.Map;

import jfix.FixMessage;
import jfix.FixTags;

import jutils.StringUtils;

import scanner.Contract;
import scanner.Contracts;
import scanner.ScanListener;

/**
 * The scans of the session by request id: each answer goes to the scan's session (its contracts, or
 * why there are none); a lost connection fails the scans asked for.
 */
class ScanRequests
{
  private final Connection m_connection;
  private final Map<String, ScanListener> m_scans = new LinkedHashMap<String, ScanListener>();

  ScanRequests(Connection connection)
  {
    m_connection = connection;
  }

  /** Asks for a scan of the type on the instrument about the contracts (ids comma-separated). */
  void send(String scanType, String instrument, String conids, ScanListener session)
  {
    String id = m_connection.nextRequestId();
    synchronized (this) {
      m_scans.put(id, session);
    }
    m_connection.send(new FixMessage(FixTags.SCAN_REQUEST).add(FixTags.REQUEST_ID, id).add(FixTags.SCAN_TYPE, scanType)
        .add(FixTags.INSTRUMENT, instrument).add(FixTags.CONID_LIST, conids));
  }

  void onAnswer(FixMessage message)
  {
    ScanListener session;
    synchronized (this) {
      session = m_scans.remove(message.get(FixTags.REQUEST_ID));
    }
    if (session == null) {
      StringUtils.log("Scan answer for no request: " + message);
      return;
    }
    if (message.has(FixTags.TEXT)) {
      session.onError(message.get(FixTags.TEXT));
      return;
    }
    Contracts contracts = new Contracts();
    for (FixMessage g : message.getGroups(FixTags.CONID))
      contracts.add(new Contract(g.getInt(FixTags.CONID)));
    session.onContracts(contracts);
  }

  void onLost(String reason)
  {
    Map<String, ScanListener> lost;
    synchronized (this) {
      lost = new LinkedHashMap<String, ScanListener>(m_scans);
      m_scans.clear();
    }
    for (ScanListener session : lost.values())
      session.onError(reason);
  }
}

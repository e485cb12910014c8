package jconnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jclient.ClientConfig;
import jclient.ContractCache;
import jclient.ContractRequest;
import jclient.Record;

import jfix.ConidExchangePair;
import jfix.FieldSet;
import jfix.FixMessage;
import jfix.FixTags;

import jutils.StringUtils;

/**
 * The contract lookups of the session that wait for the server's answer, by request id. The
 * definitions that arrive become records of the contract cache (a contract known already keeps its
 * record); the last one ends the lookup.
 */
class ContractRequests
{
  private static class Pending
  {
    final ContractRequest request;
    final List<Record> records = new ArrayList<Record>();
    boolean sent;

    Pending(ContractRequest request) { this.request = request; }
  }

  private final Connection m_connection;
  private final Map<String, Pending> m_pending = new HashMap<String, Pending>();

  ContractRequests(Connection connection)
  {
    m_connection = connection;
  }

  /** Asks for the contract of the id, or for the contracts of the symbol (and exchange, when given). */
  void send(ContractRequest request)
  {
    String id = m_connection.nextRequestId();
    FixMessage message = new FixMessage(FixTags.SECDEF_REQUEST).add(FixTags.REQUEST_ID, id);
    if (request.getSymbol() != null)
      message.add(FixTags.SYMBOL, request.getSymbol()).add(FixTags.EXCHANGE, request.getExchange());
    else
      message.add(FixTags.CONID, request.getConid());
    Pending pending = new Pending(request);
    synchronized (this) {
      pending.sent = m_connection.isActive();
      m_pending.put(id, pending);
    }
    m_connection.send(message);
  }

  /** The queued requests went out with the log-on. */
  synchronized void onConnected()
  {
    for (Pending pending : m_pending.values())
      pending.sent = true;
  }

  /** The requests that went out get no answer on a lost connection: they fail. */
  void onLost(String reason)
  {
    List<Pending> failed = new ArrayList<Pending>();
    synchronized (this) {
      for (Iterator<Pending> it = m_pending.values().iterator(); it.hasNext();) {
        Pending pending = it.next();
        if (pending.sent) {
          failed.add(pending);
          it.remove();
        }
      }
    }
    for (Pending pending : failed)
      pending.request.onError(reason);
  }

  /** A definition (`d`) of the answer; the one with LastFragment=Y ends it. */
  void onDefinition(FixMessage message)
  {
    String id = message.get(FixTags.REQUEST_ID);
    Pending pending;
    synchronized (this) {
      pending = m_pending.get(id);
      if (pending == null) {
        StringUtils.log("Contract definition for no request: " + message);
        return;
      }
      if (message.getInt(FixTags.RESULT_COUNT, -1) != 0)
        pending.records.add(toRecord(message, ClientConfig.getInstance().getContractCache()));
      if (!message.getBoolean(FixTags.LAST_FRAGMENT))
        return;
      m_pending.remove(id);
    }
    pending.request.onContracts(pending.records.toArray(new Record[pending.records.size()]));
  }

  /** The record of the definition: the cached one of the contract, else a new one, which is cached. */
  static Record toRecord(FixMessage d, ContractCache cache)
  {
    int conid = d.getInt(FixTags.CONID);
    String exchange = d.get(FixTags.EXCHANGE, "");
    Record record = cache.lookup(new ConidExchangePair(conid, exchange));
    if (record != null)
      return record;
    record = new Record(conid, d.get(FixTags.SYMBOL, ""), FieldSet.parse(d.get(FixTags.SEC_TYPE, "")), exchange,
        d.get(FixTags.CURRENCY, ""));
    record.setExpiry(d.get(FixTags.EXPIRY));
    if (d.has(FixTags.STRIKE))
      record.setStrike(d.getDouble(FixTags.STRIKE));
    if (d.has(FixTags.RIGHT))
      record.setRight(d.getChar(FixTags.RIGHT));
    record.setName(d.get(FixTags.NAME));
    record.setLocalSymbol(d.get(FixTags.LOCAL_SYMBOL));
    record.setTradingClass(d.get(FixTags.TRADING_CLASS));
    if (d.has(FixTags.MIN_TICK))
      record.setMarketRule(new jmarketrules.MarketRule(d.getDouble(FixTags.MIN_TICK)));
    if (d.has(FixTags.PRIMARY_EXCHANGE))
      record.setListingExchange(d.get(FixTags.PRIMARY_EXCHANGE));
    if (d.has(FixTags.UNDERLYING_CONID))
      record.setUnderlyingConid(d.getInt(FixTags.UNDERLYING_CONID));
    if (d.getDouble(FixTags.MULTIPLIER, 0) > 0) // a future's or option's value per point (the portfolio's market value)
      record.setMultiplier(d.getDouble(FixTags.MULTIPLIER));
    if (d.has(FixTags.TRADING_HOURS))
      record.setTradingHours(new feature.lh.TradingHours(d.get(FixTags.TRADING_HOURS), d.get(FixTags.TIME_ZONE)));
    cache.add(record);
    return record;
  }
}

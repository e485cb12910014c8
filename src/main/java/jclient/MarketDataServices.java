package jclient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import jccp.MarketDataType;

import jfix.FieldSet;

import feature.company.issuer.Issuer;
import feature.company.issuer.IssuerInfo;

import torlerel.TickTagRegistry;
import torlerel.TorleRelManager;

/**
 * The market-data services of the program: the generic tick manager, the issuers with their
 * fundamentals, and the extended (auction book) data of records.
 */
public class MarketDataServices
{
  private final TorleRelManager m_ticks = new TorleRelManager();
  private final Issuers m_issuers = new Issuers();
  private final IssuerService m_issuerService = new IssuerService();
  private final ExtendedService m_extendedService = new ExtendedService();

  public TorleRelManager getGenericTicks() { return m_ticks; }

  public TorleRelManager getTorleRelManager() { return m_ticks; }

  /** The tick manager, keeper of the index capabilities. */
  public TorleRelManager getIndexCapabilities() { return m_ticks; }

  public Issuers getIssuers() { return m_issuers; }

  public IssuerService getIssuerService() { return m_issuerService; }

  public ExtendedService getExtendedService() { return m_extendedService; }

  /** The issuers by id; callbacks wait for an issuer until its fundamentals or an error arrive. */
  public class Issuers
  {
    private final Map<String, Issuer> m_byId = new HashMap<String, Issuer>();
    private final Map<String, List<Consumer<Issuer>>> m_waiting = new HashMap<String, List<Consumer<Issuer>>>();

    public synchronized IssuerInfo find(String issuerId) { return m_byId.get(issuerId); }

    public void update(IssuerInfo issuer) {
      List<Consumer<Issuer>> waiting;
      synchronized (this) {
        m_byId.put(issuer.getId(), (Issuer) issuer);
        waiting = m_waiting.remove(issuer.getId());
      }
      if (waiting != null) {
        for (Consumer<Issuer> cb : waiting) {
          cb.accept((Issuer) issuer);
        }
      }
    }

    public void setError(String issuerId, String error) {
      Issuer issuer;
      synchronized (this) {
        issuer = m_byId.get(issuerId);
        if (issuer == null) {
          issuer = new Issuer(issuerId);
        }
      }
      issuer.setError(error);
      update(issuer);
    }

    synchronized void await(String issuerId, Consumer<Issuer> cb) {
      List<Consumer<Issuer>> list = m_waiting.get(issuerId);
      if (list == null) {
        list = new ArrayList<Consumer<Issuer>>();
        m_waiting.put(issuerId, list);
      }
      list.add(cb);
    }
  }

  /**
   * Gives a record's issuer; an unknown one is requested with the issuer fundamentals tag, which
   * the callback holds until the issuer arrives.
   */
  public class IssuerService
  {
    public void request(Record record, IssuerCallback cb) {
      IssuerInfo known = m_issuers.find(record.getIssuerId());
      if (known != null) {
        record.getFeatures().setIssuer((Issuer) known);
        cb.onIssuer((Issuer) known);
        return;
      }
      m_issuers.await(record.getIssuerId(), issuer -> {
        record.getTickTags().remove(cb);
        record.getFeatures().setIssuer(issuer);
        cb.onIssuer(issuer);
      });
      record.getTickTags().add(TickTagRegistry.twentySecondTag, cb);
    }
  }

  /** The rows that show the extended data of each record; the first row subscribes it, the last cancels it. */
  public static class ExtendedService
  {
    private final Map<Record, Set<Object>> m_rows = new HashMap<Record, Set<Object>>();
    private final Map<Record, MarketDataRequest> m_requests = new HashMap<Record, MarketDataRequest>();

    public synchronized void subscribe(Record record, Object row) {
      Set<Object> rows = m_rows.get(record);
      if (rows == null) {
        rows = new LinkedHashSet<Object>();
        m_rows.put(record, rows);
      }
      if (rows.add(row) && rows.size() == 1) {
        MarketDataRequest request = new MarketDataRequest(entry(record));
        m_requests.put(record, request);
        ClientContext.getInstance().getMarketDataSender().subscribe(RequestList.of(request));
      }
    }

    public synchronized void unsubscribe(Record record, Object row) {
      Set<Object> rows = m_rows.get(record);
      if (rows != null && rows.remove(row) && rows.isEmpty()) {
        m_rows.remove(record);
        MarketDataRequest request = m_requests.remove(record);
        if (request != null)
          ClientContext.getInstance().getMarketDataSender().unsubscribe(RequestList.of(request), null);
      }
    }

    /** The record's top data with the extended fields; the record's holder receives it. */
    private static SubscriptionEntry entry(Record r) {
      return new SubscriptionEntry(r.getExtendedSettings(), r, r.getExchange(), 0, FieldSet.EXTENDED, 0, r.getName(), null, r.getSymbol(),
        r.getCurrency(), r.getExpiry(), r.getStrike(), null, false, MarketDataType.TOP);
    }
  }

  /** The generic tick manager (getGenericTicks). */
  public TorleRelManager getTickManager() { return m_ticks; }

  private final feature.company.fundamentals.FundamentalsCache m_fundamentalsCache = new feature.company.fundamentals.FundamentalsCache();

  /** The fundamentals answers of the session. */
  public feature.company.fundamentals.FundamentalsCache getFundamentalsCache() { return m_fundamentalsCache; }

  /** The tick manager (QueryBuilder's name). */
  public TorleRelManager C() { return m_ticks; }
}

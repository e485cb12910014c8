package talrenex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.portfolio.Position2;

import jalrotor.def.AccountSpec;

import jclient.ClientConfig;

import jutils.StringUtils;

/**
 * The trade engine of the session: the executions of the day become trades of the accounts'
 * holdings (one HoldingCache per account), and the server's positions reconcile them.
 */
public class TradeManager
{
  /** Reports positions to the log while debugging. */
  public static class DebugApi
  {
    public void reportPosition(Position2 position) { StringUtils.log("Position report: " + position); }
  }

  private final Map<AccountSpec, HoldingCache> m_caches = new ConcurrentHashMap<AccountSpec, HoldingCache>();
  private final Map<TradeKey, Execution> m_executions = new ConcurrentHashMap<TradeKey, Execution>();
  private final Set<TradeKey> m_tracked = ConcurrentHashMap.newKeySet();
  private final DebugApi m_debugApi = new DebugApi();

  private static ClientConfig client() { return ClientConfig.getInstance(); }

  /** The holdings of the account spec, made on first use. */
  public HoldingCache getCache(AccountSpec spec) { return m_caches.computeIfAbsent(spec, s -> new HoldingCache(s, false)); }

  public Collection<HoldingCache> getCaches() { return new ArrayList<HoldingCache>(m_caches.values()); }

  /** The trades of the account in the contract. */
  public ContractTrades getTrades(String account, int conid) { return getCache(new AccountSpec(account)).getPosition(conid); }

  /** The P&L that the account's trades of the day realized, of contracts in the currency (null: in any); closed positions included. */
  public double getRealizedPnl(String account, String currency)
  {
    double sum = 0;
    for (Object o : getCache(new AccountSpec(account)).getPositions()) {
      ContractTrades trades = (ContractTrades) o;
      if (trades.getRealizedPnl() != Double.MAX_VALUE
          && (currency == null || trades.getContract() != null && currency.equals(trades.getContract().getCurrency())))
        sum += trades.getRealizedPnl();
    }
    return sum;
  }

  /** An execution of the day came in: the report keeps it and the account's trades take its trade. */
  public void onExecution(Execution execution)
  {
    TradeKey key = new TradeKey(execution.getKey(), execution.getSequence());
    if (m_executions.containsKey(key) && !execution.isCorrection())
      return; // sent again (the report's refresh asks for the day's executions)
    m_executions.put(key, execution);
    requestContract(execution.getConid());
    client().getReportStorage().add(execution);
    getTrades(execution.getAccount(), execution.getConid()).addTrade(execution.toTrade(), execution, !execution.isCorrection());
  }

  /** The server reported the account's position: the trades are reconciled with it. */
  public void onPosition(String account, int conid, double size, double avgCost)
  {
    requestContract(conid);
    HoldingCache cache = getCache(new AccountSpec(account));
    cache.setSnapshotReceived(true);
    cache.getPosition(conid).setPositionFromSnapshot(size, 0, avgCost == 0 && size == 0 ? Double.MAX_VALUE : avgCost);
  }

  // the trades of a contract are valued once its definition is known
  private void requestContract(final int conid)
  {
    if (client().getContractCache().find(conid) != null || client().connection == null)
      return;
    client().getContractLoader().requestContract(conid, null, "Trades", new trader.common.data.ContractCallback() {
      public void onContract(jclient.Record record) {
        for (HoldingCache cache : getCaches()) {
          ContractTrades trades = cache.findPosition(conid);
          if (trades != null && trades.getEcData() == null)
            trades.setContract(record);
        }
      }

      public void onError(String reason) { StringUtils.log("No contract " + conid + " for the trades: " + reason); }
    });
  }

  /** Forgets the trades and executions (a new log-on sends them again). */
  public void clear()
  {
    m_caches.clear();
    m_executions.clear();
    m_tracked.clear();
    client().getReportStorage().clear();
  }

  public void registerTrade(Trade trade)
  {
    if (trade.getParentExecKey() != null)
      m_tracked.add(trade.getParentExecKey());
  }

  /** Whether the trade belongs to an execution the session tracks (one of its parent executions). */
  public boolean isTrackedTrade(Trade trade) { return trade.getParentExecKey() != null && m_tracked.contains(trade.getParentExecKey()); }

  public Execution findExecution(MouseHandler orderManager, Trade trade)
  {
    return trade.getParentExecKey() != null ? m_executions.get(trade.getParentExecKey()) : m_executions.get(trade.getExecKey());
  }

  public boolean hasExecution(TradeKey key) { return m_executions.containsKey(key); }

  public Execution findExecutionByKey(MouseHandler orderManager, TradeKey key) { return m_executions.get(key); }

  /** Puts the execution's commission on the trade. */
  public void applyCommission(Trade trade, Execution execution) { trade.setCommission(execution.getCommission()); }

  /** The trades without those that make no position (undone trades of size 0). */
  public List filterTrades(List trades)
  {
    List kept = new ArrayList();
    for (Object t : trades)
      if (((Trade) t).getSize() != 0)
        kept.add(t);
    return kept;
  }

  public DebugApi getDebugApi() { return m_debugApi; }
}

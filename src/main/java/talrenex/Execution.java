package talrenex;

import jclient.ClientConfig;
import jclient.Record;

/**
 * One execution (fill) of an order as the server reports it. Its id is "key.sequence" for the
 * corrections of an execution; the first report has sequence 0.
 */
public class Execution implements ExecEntry
{
  private final String m_account;
  private final int m_conid;
  private final String m_execId;
  private final String m_orderId;
  private final String m_orderKey;
  private final char m_side;
  private final double m_size;
  private final double m_price;
  private final long m_time;
  private final String m_exchange;
  private Commission m_commission;
  private double m_realizedPnl;
  private volatile ContractTrades m_contractTrades;

  public Execution(String account, int conid, String execId, String orderId, String orderKey, char side, double size,
      double price, long time, String exchange, Commission commission, double realizedPnl)
  {
    m_account = account;
    m_conid = conid;
    m_execId = execId;
    m_orderId = orderId;
    m_orderKey = orderKey;
    m_side = side;
    m_size = size;
    m_price = price;
    m_time = time;
    m_exchange = exchange;
    m_commission = commission != null ? commission : new Commission(Double.MAX_VALUE, null);
    m_realizedPnl = realizedPnl;
  }

  public String getAccount() { return m_account; }

  public int getConid() { return m_conid; }

  public String getExecId() { return m_execId; }

  /** The key the corrections of the execution share: its id up to the sequence. */
  public String getKey()
  {
    int dot = m_execId.lastIndexOf('.');
    return dot < 0 ? m_execId : m_execId.substring(0, dot);
  }

  public int getSequence()
  {
    int dot = m_execId.lastIndexOf('.');
    try {
      return dot < 0 ? 0 : Integer.parseInt(m_execId.substring(dot + 1));
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /** A correction: a later report of an execution already reported. */
  public boolean isCorrection() { return getSequence() > 0; }

  /** Whether the execution's order is known to the session (it has the order's key). */
  public boolean isTracked() { return m_orderKey != null; }

  /** Executions the program makes up itself (none: all come from the server). */
  public boolean isSynthetic() { return false; }

  /** The key of the order that executed; null when unknown. */
  public String getOrderKey() { return m_orderKey; }

  public String getOrderId() { return m_orderId; }

  /** The lending strategy of the order; the server reports none. */
  public String getSlbStrategy() { return null; }

  public char getSide() { return m_side; }

  public double getSize() { return m_size; }

  public double getPrice() { return m_price; }

  public long getTime() { return m_time; }

  public String getExchange() { return m_exchange; }

  public Commission getCommission() { return m_commission; }

  public void setCommission(Commission commission) { m_commission = commission; }

  public double getCommissionAmount() { return m_commission.getAmount(); }

  public double getRealizedPnl() { return m_realizedPnl; }

  public void setRealizedPnl(double pnl) { m_realizedPnl = pnl; }

  public void setContractTrades(ContractTrades trades) { m_contractTrades = trades; }

  public String getSymbol()
  {
    Record r = ClientConfig.getInstance().getContractCache().find(m_conid);
    return r == null ? String.valueOf(m_conid) : r.getSymbol();
  }

  public String getDescription()
  {
    Record r = ClientConfig.getInstance().getContractCache().find(m_conid);
    if (r == null)
      return String.valueOf(m_conid);
    StringBuilder b = new StringBuilder(r.getSymbol()).append(' ').append(r.getSecType());
    if (r.getExpiry() != null && r.getExpiry().length() > 0)
      b.append(' ').append(r.getExpiry());
    if (r.getStrike() > 0 && r.getStrike() != Double.MAX_VALUE) // MAX_VALUE: no strike
      b.append(' ').append(r.getStrike()).append(' ').append(r.getRight());
    return b.toString();
  }

  /** The trade the execution makes. */
  public Trade toTrade()
  {
    Trade t = new Trade(new TradeKey(getKey(), getSequence()), null, m_side, m_size, m_price, m_time, m_commission, m_realizedPnl, m_exchange, m_time);
    t.setConid(m_conid);
    return t;
  }

  public String toString() { return "Execution[" + m_execId + " " + m_account + " " + m_side + " " + m_size + " " + m_conid + "@" + m_price + "]"; }
}

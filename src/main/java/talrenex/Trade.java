package talrenex;

/**
 * One trade (a fill) of a contract: its execution key, side, size, price, time, commission and
 * realized P&L. Trades sort by time.
 */
public class Trade implements Comparable<Trade>
{
  public static final char BUY = 'B';
  public static final char SELL = 'S';

  private final TradeKey m_execKey;
  private final TradeKey m_parentExecKey;
  private final String m_exchange;
  private char m_side;
  private double m_size;
  private double m_price;
  private long m_tradeTime;
  private Commission m_commission;
  private double m_realizedPnl;
  private long m_time;

  public Trade(TradeKey execKey, TradeKey parentExecKey, char side, double size, double price, long tradeTime,
      Commission commission, double realizedPnl, String exchange, long time)
  {
    m_execKey = execKey;
    m_parentExecKey = parentExecKey;
    m_side = side;
    m_size = size;
    m_price = price;
    m_tradeTime = tradeTime;
    m_commission = commission;
    m_realizedPnl = realizedPnl;
    m_exchange = exchange;
    m_time = time;
  }

  public TradeKey getExecKey() { return m_execKey; }

  /** The key of the execution this one corrects or belongs to; null when none. */
  public TradeKey getParentExecKey() { return m_parentExecKey; }

  public char getSide() { return m_side; }

  public boolean isBuy() { return m_side == BUY; }

  /** The size, without sign. */
  public double getSize() { return m_size; }

  /** The size with its side: positive bought, negative sold. */
  public int getQuantity() { return (int) Math.round(isBuy() ? m_size : -m_size); }

  public double getPrice() { return m_price; }

  /** What the trade cost (size times price). */
  public double getCost() { return m_size * m_price; }

  public long getTradeTime() { return m_tradeTime; }

  /** When the trade was last reported. */
  public long getTime() { return m_time; }

  public Commission getCommission() { return m_commission; }

  public void setCommission(Commission commission) { m_commission = commission; }

  public String getExchange() { return m_exchange; }

  public double getRealizedPnl() { return m_realizedPnl; }

  public void setRealizedPnl(double pnl) { m_realizedPnl = pnl; }

  /** Whether taking the other trade's figures would change the position. */
  public boolean changesPosition(Trade other) { return other.m_side != m_side || other.m_size != m_size; }

  /** Takes the figures of the other (a correction of this trade). */
  public void update(Trade other)
  {
    m_side = other.m_side;
    m_size = other.m_size;
    m_price = other.m_price;
    m_tradeTime = other.m_tradeTime;
    if (other.m_commission != null)
      m_commission = other.m_commission;
    m_realizedPnl = other.m_realizedPnl;
    m_time = other.m_time;
  }

  public Trade copy() { return recreate(m_size, m_price); }

  /** The same trade with another size and price (the figures it had before a correction). */
  public Trade recreate(double size, double price)
  {
    Trade t = new Trade(m_execKey, m_parentExecKey, m_side, size, price, m_tradeTime, m_commission, m_realizedPnl, m_exchange, m_time);
    t.setConid(m_conid);
    return t;
  }

  public int compareTo(Trade o)
  {
    int c = Long.compare(m_tradeTime, o.m_tradeTime);
    return c != 0 ? c : String.valueOf(m_execKey).compareTo(String.valueOf(o.m_execKey));
  }

  public String toString() { return "Trade[" + m_execKey + " " + m_side + " " + m_size + "@" + m_price + " " + m_exchange + "]"; }

  // ---- the contract of the trade, for the portfolio export that rebuilds positions from trades

  private volatile int m_conid;

  public int getConid() { return m_conid; }

  public void setConid(int conid) { m_conid = conid; }

  /** The key the corrections of the trade share (its execution's key). */
  public String getKey() { return m_execKey.getId(); }

  /** The sequence of the report: a correction has a higher one. */
  public int getSequence() { return m_execKey.getSequence(); }

  /** The contract of the trade as the session knows it; null before its definition came in. */
  public jclient.Record getContract() { return jclient.ClientConfig.getInstance().getContractCache().find(m_conid); }

  /** Whether the trade is priced at its contract's market price: its report gave no price of its own. */
  public boolean isPriced() { return m_price == 0 || m_price == Double.MAX_VALUE; }
}

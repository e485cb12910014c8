package app.portfolio;

/**
 * A position of an account in a contract: its size and average cost, and its realized P&L.
 */
public class Position2
{
  private final String m_account;
  private final int m_conid;
  private volatile double m_value;
  private volatile double m_avgCost = Double.MAX_VALUE;
  private volatile double m_realizedPnl = Double.MAX_VALUE;

  public Position2(String account, int conid) {
    m_account = account;
    m_conid = conid;
  }

  /** A size or value that is known: neither Double.MAX_VALUE nor NaN. */
  public static boolean isValid(double value) { return value != Double.MAX_VALUE && !Double.isNaN(value); }

  public String getAccountCode() { return m_account; }

  public int getConid() { return m_conid; }

  /** The position size (negative when short). */
  public double getValue() { return m_value; }

  public void setValue(double value) { m_value = value; }

  /** The average cost per unit; Double.MAX_VALUE while unknown. */
  public double getAvgCost() { return m_avgCost; }

  public void setAvgCost(double avgCost) { m_avgCost = avgCost; }

  public double getRealizedPnl() { return m_realizedPnl; }

  public void setRealizedPnl(double pnl) { m_realizedPnl = pnl; }
}

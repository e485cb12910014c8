package jalrotor;

import jclient.ClientConfig;
import jclient.Record;

/**
 * A position of an account in a contract, valued at the contract's last price.
 */
public class Position
{
  private final String m_account;
  private final int m_conid;
  private volatile double m_size;
  private volatile double m_avgCost;

  public Position(String account, int conid, double size, double avgCost)
  {
    m_account = account;
    m_conid = conid;
    m_size = size;
    m_avgCost = avgCost;
  }

  public String getAccount() { return m_account; }

  public int getConid() { return m_conid; }

  public double getSize() { return m_size; }

  public double getAvgCost() { return m_avgCost; }

  void set(double size, double avgCost)
  {
    m_size = size;
    m_avgCost = avgCost;
  }

  /** The contract of the position; null until its definition is known. */
  public Record getContract() { return ClientConfig.getInstance().getContractCache().find(m_conid); }

  private double multiplier()
  {
    Record r = getContract();
    return r == null || r.getMultiplier() <= 0 ? 1 : r.getMultiplier();
  }

  /** The price the position is valued at: the last price, or the average cost while there is none. */
  public double getPrice()
  {
    Record r = getContract();
    double last = r == null ? Double.MAX_VALUE : r.getLast();
    return jutils.StringUtils.isValid(last) && last > 0 ? last : m_avgCost;
  }

  public double getMarketValue() { return m_size * multiplier() * getPrice(); }

  /** The P&L of the position at its price against its average cost. */
  public double getUnrealizedPnl() { return m_size * multiplier() * (getPrice() - m_avgCost); }

  /** The kind of contract (STK, OPT, FUT ...); empty while the contract is unknown. */
  public String getSecType()
  {
    Record r = getContract();
    return r == null ? "" : String.valueOf(r.getSecType());
  }

  public String getCurrency()
  {
    Record r = getContract();
    return r == null ? null : r.getCurrency();
  }

  public String toString() { return m_account + " " + m_conid + " " + m_size + "@" + m_avgCost; }
}

/*
 * Sums a contract's holding over a set of accounts, by default every account of the log-on. Each
 * query rebuilds the members from each account's trade cache and adds one figure across them. One
 * unknown figure makes the sum unknown. Subclasses pick the accounts by overriding getAccounts.
 */
package talrenex;

import java.util.ArrayList;
import java.util.List;

import jalrotor.def.AccountSpec;

import jclient.ClientConfig;

import twslaunch.jutils.LogWriter;

/**
 * The holding of a contract summed over the accounts of the log-on.
 */
public class SummaryEntry implements PositionEntry
{
  protected final AccountSpec m_spec;
  protected final int m_conid;
  protected final boolean m_snapshotReceived;

  public SummaryEntry(AccountSpec spec, int conid, boolean snapshotReceived)
  {
    m_spec = spec;
    m_conid = conid;
    m_snapshotReceived = snapshotReceived;
  }

  /** The accounts summed. */
  protected List<String> getAccounts() { return ClientConfig.getInstance().getAccountList().getIds(); }

  /** The trades of the contract in each account summed (accounts without any are left out). */
  protected List<ContractTrades> getMembers()
  {
    List<ContractTrades> members = new ArrayList<ContractTrades>();
    TradeManager manager = ClientConfig.getInstance().getTradeManager();
    for (String account : getAccounts()) {
      // A new AccountSpec for each account selects that account's cache. An account with no trades
      // in the contract yields null and adds nothing.
      ContractTrades trades = manager.getCache(new AccountSpec(account)).findPosition(m_conid);
      if (trades != null)
        members.add(trades);
    }
    return members;
  }

  public int getConId() { return m_conid; }

  public boolean isKnown()
  {
    for (ContractTrades t : getMembers())
      if (!t.isKnown())
        return false;
    // Every member must be known. With no members at all, the entry counts as known only when a
    // snapshot was received.
    return m_snapshotReceived || !getMembers().isEmpty();
  }

  // the sum of one figure of the members; unknown (Double.MAX_VALUE) when any member's is
  private interface Figure { double of(ContractTrades t); }

  private double sum(Figure f)
  {
    double sum = 0;
    for (ContractTrades t : getMembers()) {
      double v = f.of(t);
      // One unknown member stops the loop: members 10, MAX_VALUE, 5 give MAX_VALUE, not a huge
      // sum. No members give 0.
      if (v == Double.MAX_VALUE)
        return Double.MAX_VALUE;
      sum += v;
    }
    return sum;
  }

  public double getTotal() { return sum(t -> t.getTotal()); }

  public double getQuantity() { return getTotal(); }

  public double getCount() { return sum(t -> t.getCount()); }

  /** The average price of the day's trades over the members. */
  public double getRate()
  {
    double qty = getValue('B') + getValue('S');
    // Divides summed values by summed quantities rather than averaging the members' rates: 100
    // bought at 10 and 100 sold at 12 give 2200 / 200 = 11. No trades, or an unknown sum, give
    // MAX_VALUE.
    return qty == 0 || qty == Double.MAX_VALUE ? Double.MAX_VALUE : (getValue('b') + getValue('s')) / qty;
  }

  public double getValue(char kind) { return sum(t -> t.getValue(kind)); }

  public double getRatio(char kind) { return sum(t -> t.getRatio(kind)); }

  public double scaledValue(double price, boolean estimate) { return sum(t -> t.scaledValue(price, estimate)); }

  public double scaledBy(double price) { return sum(t -> t.scaledBy(price)); }

  public double divideValue(double price) { return sum(t -> t.divideValue(price)); }

  public ItemList getItems() { return null; }

  public void dump(LogWriter writer)
  {
    writer.log(getClass().getSimpleName() + " " + m_spec + " conid=" + m_conid + " total=" + getTotal());
    for (ContractTrades t : getMembers())
      writer.log("  " + t.getAccountId() + " " + t.getTotal());
  }
}

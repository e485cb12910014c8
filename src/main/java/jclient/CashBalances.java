package jclient;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cash balances of the session's account, keyed by the contract id of the currency's cash.
 */
public class CashBalances
{
  /** The balance of one currency. */
  public static class Entry
  {
    private final double m_amount;

    public Entry(double amount) { m_amount = amount; }

    public double getAmount() { return m_amount; }
  }

  private final Map<Integer, Entry> m_entries = new ConcurrentHashMap<Integer, Entry>();

  public void update(int conid, double amount) { m_entries.put(conid, new Entry(amount)); }

  public Set<Integer> keySet() { return m_entries.keySet(); }

  public Entry getEntry(int conid) { return m_entries.get(conid); }
}

package jclient;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jalrotor.QuoteUpdateListener;

/**
 * Keeps the listeners of the account data; the session's account side calls fireAccountChanged
 * when new account data arrives.
 */
public class AccountManager
{
  private final List<QuoteUpdateListener> m_listeners = new CopyOnWriteArrayList<QuoteUpdateListener>();

  public void addListener(QuoteUpdateListener listener) { m_listeners.add(listener); }

  public void removeListener(QuoteUpdateListener listener) { m_listeners.remove(listener); }

  public void fireAccountChanged() {
    for (QuoteUpdateListener listener : m_listeners)
      listener.onAccountChanged();
  }


  // the accounts' positions (conid -> {size, average cost}) and values (key -> value), as the server sent them
  private final Map<String, Map<Integer, double[]>> m_positions = new ConcurrentHashMap<String, Map<Integer, double[]>>();
  private final Map<String, Map<String, String>> m_values = new ConcurrentHashMap<String, Map<String, String>>();

  /** Keeps the account's position in the contract (0 removes it) and tells the listeners. */
  public void updatePosition(String account, int conid, double size, double averageCost) {
    Map<Integer, double[]> positions = m_positions.computeIfAbsent(account, a -> new ConcurrentHashMap<Integer, double[]>());
    if (size == 0)
      positions.remove(conid);
    else
      positions.put(conid, new double[] { size, averageCost });
    fireAccountChanged();
  }

  /** The account's position in the contract; 0 when it has none. */
  public double getPosition(String account, int conid) {
    Map<Integer, double[]> positions = account != null ? m_positions.get(account) : null;
    double[] p = positions != null ? positions.get(conid) : null;
    return p != null ? p[0] : 0;
  }

  /** The average cost per unit of the account's position in the contract; 0 when it has none. */
  public double getAverageCost(String account, int conid) {
    Map<Integer, double[]> positions = account != null ? m_positions.get(account) : null;
    double[] p = positions != null ? positions.get(conid) : null;
    return p != null ? p[1] : 0;
  }

  /** Keeps one value of the account (e.g. NetLiquidation) and tells the listeners. */
  public void updateValue(String account, String key, String value) {
    m_values.computeIfAbsent(account, a -> new ConcurrentHashMap<String, String>()).put(key, value);
    fireAccountChanged();
  }

  /** The value of the key for the account; null when the server sent none. */
  public String getValue(String account, String key) {
    Map<String, String> values = account != null ? m_values.get(account) : null;
    return values != null ? values.get(key) : null;
  }

  /** Forgets the positions and values (a new log-on sends them again). */
  public void clear() {
    m_positions.clear();
    m_values.clear();
  }
}

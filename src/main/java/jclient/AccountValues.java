package jclient;

import java.awt.Color;
import java.awt.Component;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The values the server reports for one account (key to amount), such as its realized P&L.
 */
public class AccountValues
{
  /** The key of the realized P&L among the account values. */
  public static final String REALIZED_PNL = "RealizedPnL";

  private static final Map<String, AccountValues> s_accounts = new ConcurrentHashMap<String, AccountValues>();

  private final String m_account;
  private final Map<String, Double> m_values = new ConcurrentHashMap<String, Double>();

  private AccountValues(String account) {
    m_account = account;
  }

  /** The values of the account, created on first use. */
  public static AccountValues forAccount(String account) {
    String key = account == null ? "" : account;
    AccountValues values = s_accounts.get(key);
    if (values == null) {
      s_accounts.putIfAbsent(key, new AccountValues(key));
      values = s_accounts.get(key);
    }
    return values;
  }

  public String getAccount() { return m_account; }

  public void set(String key, double value) { m_values.put(key, value); }

  /** The value of the key; Double.MAX_VALUE while unknown. */
  public double get(String key) {
    Double v = m_values.get(key);
    return v == null ? Double.MAX_VALUE : v.doubleValue();
  }

  public double getRealized() { return get(REALIZED_PNL); }

  /** Colours a cell of the account's P&L: green for a gain, red for a loss. */
  public void decorate(Component c) {
    double v = getRealized();
    if (v != Double.MAX_VALUE && v != 0) {
      c.setForeground(v > 0 ? new Color(0, 160, 0) : Color.red);
    }
  }
}

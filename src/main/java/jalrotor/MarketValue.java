package jalrotor;

import jalrotor.def.AccountSpec;

/**
 * The market values of an account scope in one currency: cash, the positions by kind, the net
 * liquidation value and the P&L. Double.MAX_VALUE stands for no value.
 */
public class MarketValue
{
  public static final String CURRENCY = "Currency";
  public static final String CASH = "Cash";
  public static final String STOCK = "Stock";
  public static final String OPTIONS = "Options";
  public static final String FUTURES = "Futures";
  public static final String NET_LIQUIDATION = "Net_Liquidation";
  public static final String UNREALIZED = "Unrealized_PnL";
  public static final String REALIZED = "Realized_PnL";

  private final AccountSpec m_spec;
  private final String m_currency;
  private final java.util.Map<String, Double> m_values = new java.util.HashMap<String, Double>();

  public MarketValue(AccountSpec spec, String currency)
  {
    m_spec = spec;
    m_currency = currency;
  }

  public AccountSpec getSpec() { return m_spec; }

  public String getCurrency() { return m_currency; }

  /** The value of the column key; the currency's name for its column. */
  public Object getValue(String key)
  {
    if (CURRENCY.equals(key))
      return m_currency;
    Double v = m_values.get(key);
    return v == null ? Double.MAX_VALUE : v;
  }

  public double getAmount(String key)
  {
    Double v = m_values.get(key);
    return v == null ? Double.MAX_VALUE : v;
  }

  /** Adds the amount to the key's value. */
  public void add(String key, double amount)
  {
    if (amount == Double.MAX_VALUE)
      return;
    m_values.merge(key, amount, Double::sum);
  }

  public void set(String key, double amount) { m_values.put(key, amount); }

  public String toString() { return m_spec + " " + m_currency + " " + m_values; }
}

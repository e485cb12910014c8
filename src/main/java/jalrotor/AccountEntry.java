package jalrotor;

import jalrotor.def.AccountSpec;

/**
 * One value of an account (or of a model of the account) as the server reports it: its tag (e.g.
 * NetLiquidation), value text and currency.
 */
public class AccountEntry
{
  /** Whose value it is: the account, whether the account is active, and the model (null: the account). */
  public static class Key
  {
    private final String m_account;
    private final String m_model;
    private final boolean m_active;

    public Key(String account, String model, boolean active)
    {
      m_account = account;
      m_model = model;
      m_active = active;
    }

    public String getAccount() { return m_account; }

    public String getModel() { return m_model; }

    public boolean isActive() { return m_active; }
  }

  private final Key m_key;
  private final String m_tag;
  private final String m_value;
  private final String m_currency;

  public AccountEntry(Key key, String tag, String value, String currency)
  {
    m_key = key;
    m_tag = tag;
    m_value = value;
    m_currency = currency;
  }

  public Key getKey() { return m_key; }

  public String getTag() { return m_tag; }

  public String getValue() { return m_value; }

  public String getCurrency() { return m_currency; }

  /** The value as a number; Double.MAX_VALUE when it is none. */
  public double getDoubleValue()
  {
    try {
      return Double.parseDouble(m_value);
    } catch (RuntimeException e) {
      return Double.MAX_VALUE;
    }
  }

  public int getIntValue()
  {
    double v = getDoubleValue();
    return v == Double.MAX_VALUE ? 0 : (int) v;
  }

  /** The account, or the model of the account, the value belongs to. */
  public AccountSpec getSpec() { return new AccountSpec(m_key.getAccount(), m_key.getModel()); }

  public String toString() { return m_key.getAccount() + (m_key.getModel() != null ? "." + m_key.getModel() : "") + " " + m_tag + "=" + m_value + " " + m_currency; }

  /** The type of the entry's account as the server reported it (its AccountType value); null when none. */
  public String getType() { return jclient.ClientConfig.getInstance().getAccountManager().getValue(m_key.getAccount(), "AccountType"); }
}

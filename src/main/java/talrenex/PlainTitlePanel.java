package talrenex;

/**
 * A holding known by its name rather than a contract: the cash of an account scope in the currency
 * of the name.
 */
public abstract class PlainTitlePanel
{
  private final String m_name;

  protected PlainTitlePanel(String name)
  {
    m_name = name;
  }

  public String getName() { return m_name; }

  /** The amount held; 0 when there is none. */
  public abstract double getValue();

  /** The cash of the account in the currency; 0 when the account holds none in it. */
  protected static double cashOf(String account, String currency)
  {
    jclient.AccountManager manager = jclient.ClientConfig.getInstance().getAccountManager();
    if (currency == null || !currency.equals(manager.getValueCurrency(account, "TotalCashValue")))
      return 0;
    try {
      return Double.parseDouble(manager.getValue(account, "TotalCashValue"));
    } catch (RuntimeException e) {
      return 0;
    }
  }

  public String toString() { return m_name + "=" + getValue(); }
}

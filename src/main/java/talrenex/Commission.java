package talrenex;

/**
 * The commission of a trade; an amount of Double.MAX_VALUE is not known yet.
 */
public class Commission
{
  private final double m_amount;
  private final String m_currency;

  public Commission(double amount, String currency)
  {
    m_amount = amount;
    m_currency = currency;
  }

  public double getAmount() { return m_amount; }

  public String getCurrency() { return m_currency; }

  public String toString() { return (m_amount == Double.MAX_VALUE ? "?" : String.valueOf(m_amount)) + " " + m_currency; }
}

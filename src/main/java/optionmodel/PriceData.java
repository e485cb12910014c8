package optionmodel;

/**
 * A price of a contract as a price listener hears it.
 */
public final class PriceData
{
  private final int m_conid;
  private final double m_price;

  public PriceData(int conid, double price)
  {
    m_conid = conid;
    m_price = price;
  }

  public int getConid() { return m_conid; }

  public double getPrice() { return m_price; }
}

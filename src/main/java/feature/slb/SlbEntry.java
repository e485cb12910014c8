package feature.slb;

/**
 * A securities-lending entry of a position: the order that lent or borrowed, its strategy, the
 * quantity and the price.
 */
public class SlbEntry
{
  private final int m_conid;
  private final String m_orderKey;
  private final String m_strategy;
  private int m_quantity;
  private double m_price;

  public SlbEntry(int conid, String orderKey, String strategy)
  {
    m_conid = conid;
    m_orderKey = orderKey;
    m_strategy = strategy;
  }

  public int getConid() { return m_conid; }

  public String getOrderKey() { return m_orderKey; }

  public String getStrategy() { return m_strategy; }

  public int getQuantity() { return m_quantity; }

  public void setQuantity(int quantity) { m_quantity = quantity; }

  public double getPrice() { return m_price; }

  public void setPrice(double price) { m_price = price; }

  public String toString() { return m_orderKey + " " + m_strategy + " " + m_quantity + "@" + m_price; }
}

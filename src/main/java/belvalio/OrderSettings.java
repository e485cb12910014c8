package belvalio;

/**
 * The order settings of a page: the size and type its orders start with.
 */
public class OrderSettings
{
  private int m_defaultSize = 100;
  private int m_orderType = jclient.ClientOrder.LIMIT;

  public int getDefaultSize() { return m_defaultSize; }

  public int getOrderType() { return m_orderType; }

  public void setOrderType(int type) { m_orderType = type; }
}

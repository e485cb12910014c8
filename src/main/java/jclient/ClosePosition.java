package jclient;

/**
 * How positions are closed: with market orders, or with limit orders at the mid price.
 */
public class ClosePosition
{
  public static final ClosePosition MARKET = new ClosePosition(ClientOrder.MARKET);
  public static final ClosePosition LIMIT_AT_MID = new ClosePosition(ClientOrder.LIMIT);

  private final int m_orderType;

  public ClosePosition(int orderType)
  {
    m_orderType = orderType;
  }

  public int getOrderType() { return m_orderType; }
}

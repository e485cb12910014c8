package jclient;

/**
 * Builds an order for the session: its action (BUY, SELL), quantity and attributes (the trading
 * tool it comes from), made into an order request for a contract.
 */
public class OrderCreator
{
  /** The attributes the order carries besides its action and size. */
  public static class Attributes
  {
    private long m_tradingToolId;

    public void setTradingToolId(long id) { m_tradingToolId = id; }
  }

  private final Object m_source;
  private final Attributes m_attributes = new Attributes();
  private String m_action = "BUY";
  private int m_quantity;

  /** @param source what the order comes from (a window's data source, an order source) */
  public OrderCreator(Object source)
  {
    m_source = source;
  }

  public Object getSource() { return m_source; }

  public Attributes getAttributes() { return m_attributes; }

  public String getAction() { return m_action; }

  public void setAction(String action) { m_action = action; }

  public int getQuantity() { return m_quantity; }

  public void setQuantity(int quantity) { m_quantity = quantity; }

  /** The order request of a single contract. */
  public OrderRequest createRequest(Record record, OrderRequest.Callback callback)
  {
    return new OrderRequest(m_action, m_quantity, new Record[] { record }, new int[] { 1 }, callback);
  }

  private jibtypes.OrderType m_orderType = jibtypes.OrderType.MARKET;

  /** The side as a character: 'B' (or 'b') buys, anything else sells. */
  public void setSide(char side) { m_action = Character.toUpperCase(side) == 'B' ? "BUY" : "SELL"; }

  public void setAction(char side) { setSide(side); }

  public jibtypes.OrderType getOrderType() { return m_orderType; }

  public void setOrderType(jibtypes.OrderType type) { m_orderType = type; }
}

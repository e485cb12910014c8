package jccp;

import java.util.ArrayList;
import java.util.List;

import jfix.FixMessage;
import jfix.FixTags;

/**
 * The changes of one depth message (X), in order; non-API data is not passed on to API clients.
 */
public class DepthData
{
  private final List<DepthOrder> m_orders;
  private final boolean m_nonApi;

  public DepthData(List<DepthOrder> orders, boolean nonApi)
  {
    m_orders = orders;
    m_nonApi = nonApi;
  }

  public List<DepthOrder> getOrders() { return m_orders; }

  public boolean isNonApi() { return m_nonApi; }

  /**
   * The changes of a depth message: one per group from 9030 (operation, side, position, price,
   * size, market maker); prices become ticks of the given size, sizes and prices are new values.
   */
  public static DepthData decode(FixMessage message, double tick)
  {
    List<DepthOrder> orders = new ArrayList<DepthOrder>();
    for (FixMessage g : message.getGroups(FixTags.DEPTH_OPERATION)) {
      ValueChange size = g.has(FixTags.DEPTH_SIZE) ? new ValueChange(ValueChange.ABSOLUTE, g.getInt(FixTags.DEPTH_SIZE)) : null;
      ValueChange price = g.has(FixTags.DEPTH_PRICE)
        ? new ValueChange(ValueChange.ABSOLUTE, (int)Math.round(g.getDouble(FixTags.DEPTH_PRICE) / tick)) : null;
      String mm = g.get(FixTags.MARKET_MAKER);
      orders.add(new DepthOrder(g.getInt(FixTags.DEPTH_OPERATION, -1), g.getChar(FixTags.DEPTH_SIDE),
        g.getInt(FixTags.POSITION, 0), size, price, mm, mm != null));
    }
    return new DepthData(orders, false);
  }

  public String toString() { return "DepthData" + m_orders; }
}

package trader.order;

import jclient.Order;

/**
 * Facts about orders as the order columns ask them.
 */
public class OrderUtils
{
  /** An order that is working: not filled, cancelled, rejected or inactive. */
  public static boolean isActive(Order order) { return order != null && !order.isInactive(); }

  /** The order's side code (1 buy, 2 sell, 5 sell short); 0 without an order. */
  public static int getSide(Order order) { return order == null ? 0 : order.getSide(); }
}

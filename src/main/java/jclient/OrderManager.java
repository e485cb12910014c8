package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import optionmodel.OptionModelGroup;

/**
 * The session's orders as the server reports them: update adds or replaces an order, remove drops
 * it.
 */
public class OrderManager
{
  private final List<Order> m_orders = new CopyOnWriteArrayList<Order>();

  public void update(Order order) {
    if (!m_orders.contains(order))
      m_orders.add(order);
  }

  public void remove(Order order) { m_orders.remove(order); }

  /** Whether a working (not inactive) order trades a contract of the group. */
  public boolean hasOpenOrders(OptionModelGroup group) {
    for (Order order : m_orders)
      if (!order.isInactive() && group.contains(order.getContract()))
        return true;
    return false;
  }
}

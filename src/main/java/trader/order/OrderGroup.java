package trader.order;

import java.util.ArrayList;
import java.util.List;

import jclient.Order;

/**
 * Orders taken together (the working orders of one contract), under a name.
 */
public class OrderGroup
{
  private final String m_name;
  private final List<Order> m_orders = new ArrayList<Order>();

  public OrderGroup(String name) { m_name = name; }

  public String getName() { return m_name; }

  public void add(Order order) { m_orders.add(order); }

  public List<Order> getOrders() { return m_orders; }
}

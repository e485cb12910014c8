package feature.blotter.crossorder;

import jclient.OrderT;

/**
 * A cross order and its partner, as their confirmation shows them.
 */
public class CrossOrderPair
{
  private final OrderT m_order;
  private final OrderT m_partner;

  public CrossOrderPair(OrderT order, OrderT partner)
  {
    m_order = order;
    m_partner = partner;
  }

  public OrderT getOrder() { return m_order; }

  public String toString() { return m_order.getDescription() + "\n" + (m_partner == null ? "?" : m_partner.getDescription()); }
}

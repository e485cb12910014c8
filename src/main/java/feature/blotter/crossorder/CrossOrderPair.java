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

  /** The partner; null when it is not found. */
  public OrderT getPartner() { return m_partner; }

  public String toString() { return m_order.getDescription() + "\n" + (m_partner == null ? "?" : m_partner.getDescription()); }
}

package jclient;

/**
 * The order that an order ticket edits.
 */
class OrderModel
{
  private final OrderT m_order;

  OrderModel(OrderT order) { m_order = order; }

  OrderT getOrder() { return m_order; }
}

package talrenex;

import java.util.concurrent.Executor;

import jattrib.AttributeSet;

import jclient.Order;

/**
 * The order a page edits, and the executor its background loads run on.
 */
public class OrderContext
{
  private final Order m_order;
  private final Executor m_executor;

  public OrderContext(Order order, Executor executor)
  {
    m_order = order;
    m_executor = executor;
  }

  public Order getOrder() { return m_order; }

  /** The order's attributes. */
  public AttributeSet getSettings() { return m_order.getAttributes(); }

  public Executor getExecutor() { return m_executor; }
}

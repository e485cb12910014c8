package jmarketrules;

import jclient.Order;

/**
 * The sizes an order's size editor takes: from a minimum to a maximum, in lots of its contract.
 */
public class SizeStepRule
{
  private final Order m_order;
  private final int m_min;
  private final int m_max;

  public SizeStepRule(Order order, int min, int max) {
    m_order = order;
    m_min = min;
    m_max = max;
  }

  public int getMin() { return m_min; }

  public int getMax() { return m_max; }

  public boolean accepts(int size) {
    int lot = m_order.getContract() == null ? 1 : m_order.getContract().getLotSize();
    return size >= m_min && size <= m_max && size % lot == 0;
  }
}

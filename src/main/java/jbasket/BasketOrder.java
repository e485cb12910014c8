package jbasket;

import jclient.Order;
import jclient.Record;

import jfix.FixOrderState;

/**
 * An order of a basket: its sizes are bounded by the basket's size.
 */
public class BasketOrder extends Order
{
  private final int m_basketSize;

  public BasketOrder(Record contract, FixOrderState state, int basketSize) {
    super(contract, false, true, state);
    m_basketSize = basketSize;
  }

  public int getBasketSize() { return m_basketSize; }
}

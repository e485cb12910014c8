package feature.algotrader;

import jclient.Order;

/**
 * The algo trader page: for an order, or for a new algo order.
 */
public class AlgoTraderPage extends AlgoTraderTab
{
  public AlgoTraderPage()
  {
    super(null);
  }

  public AlgoTraderPage(Order order)
  {
    super(order);
    setInstrument(order.getContract());
  }
}

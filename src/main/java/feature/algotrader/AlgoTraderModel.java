package feature.algotrader;

import jclient.AlgoTarget;

/**
 * What an algo trader page works on.
 */
public class AlgoTraderModel
{
  private final AlgoTarget m_target;

  public AlgoTraderModel(AlgoTarget target)
  {
    m_target = target;
  }

  /** The order the page works on; null for a page without an order. */
  public AlgoTarget getTarget()
  {
    return m_target;
  }
}

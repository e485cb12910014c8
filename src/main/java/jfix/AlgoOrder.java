package jfix;

/**
 * An algorithmic order: the strategy that works it.
 */
public class AlgoOrder
{
  private final String m_strategy;

  public AlgoOrder(String strategy) { m_strategy = strategy; }

  public String getStrategy() { return m_strategy; }
}

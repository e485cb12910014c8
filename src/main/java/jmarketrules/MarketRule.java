package jmarketrules;

/**
 * The price rule of a contract: its minimum price increment.
 */
public class MarketRule
{
  private final double m_minTick;

  public MarketRule(double minTick)
  {
    m_minTick = minTick;
  }

  public double getMinTick() { return m_minTick; }

  /** Compares prices as equal when they are less than half a tick apart. */
  public PriceComparator getPriceComparator() { return new PriceComparator(m_minTick / 2); }

  public String toString() { return "MarketRule(" + m_minTick + ")"; }
}

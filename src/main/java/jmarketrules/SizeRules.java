package jmarketrules;

/**
 * The size rules of a contract: the step between order sizes.
 */
public class SizeRules
{
  private final IncrementRule m_increment;

  public SizeRules(int lotSize) {
    m_increment = new IncrementRule(lotSize);
  }

  public IncrementRule getIncrementRule() { return m_increment; }

  /** The step between sizes near a size: the lot size. */
  public static class IncrementRule
  {
    private final int m_lotSize;

    IncrementRule(int lotSize) {
      m_lotSize = Math.max(1, lotSize);
    }

    public double getIncrement(int size) { return m_lotSize; }
  }
}

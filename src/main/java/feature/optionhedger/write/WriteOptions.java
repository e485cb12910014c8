package feature.optionhedger.write;

/**
 * How much of a position to cover with written options: the share of it, and the contract size of
 * the options.
 */
public class WriteOptions
{
  private final double m_ratio;
  private final int m_contractSize;

  public WriteOptions(double ratio, int contractSize)
  {
    m_ratio = ratio;
    m_contractSize = contractSize;
  }

  public double getRatio() { return m_ratio; }

  public int getContractSize() { return m_contractSize; }
}

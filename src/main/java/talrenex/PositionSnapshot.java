package talrenex;

/**
 * The position and average cost that the server reported for a contract.
 */
public class PositionSnapshot
{
  private final double m_total;
  private final double m_avgCost;

  public PositionSnapshot(double total, double avgCost)
  {
    m_total = total;
    m_avgCost = avgCost;
  }

  public double getTotal() { return m_total; }

  public double getAvgCost() { return m_avgCost; }

  public String toString() { return m_total + "@" + m_avgCost; }
}

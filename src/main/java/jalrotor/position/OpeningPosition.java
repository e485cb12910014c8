package jalrotor.position;

/**
 * The position a contract was held in at the start of the day: its size, its average cost, and
 * how much of it may be lent out (the securities-lending limit).
 */
public class OpeningPosition
{
  private final int m_conid;
  private final double m_position;
  private double m_slbLimit;
  private double m_avgCost;

  public OpeningPosition(int conid, double position, double slbLimit, double avgCost)
  {
    m_conid = conid;
    m_position = position;
    m_slbLimit = slbLimit;
    m_avgCost = avgCost;
  }

  public int getConid() { return m_conid; }

  /** The position, with its sign (negative when short). */
  public double getPosition() { return m_position; }

  /** The size of the position, without its sign. */
  public double getSize() { return Math.abs(m_position); }

  /** What the position cost; Double.MAX_VALUE while the average cost is unknown. */
  public double getCost() { return m_avgCost == Double.MAX_VALUE ? Double.MAX_VALUE : m_position * m_avgCost; }

  public double getAvgCost() { return m_avgCost; }

  public void setAvgCost(double avgCost) { m_avgCost = avgCost; }

  public void setSlbLimit(double limit) { m_slbLimit = limit; }

  public String toString() { return m_position + "@" + m_avgCost; }
}

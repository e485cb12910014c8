package jcolumn.graphic;

/**
 * A range of values that a graphic cell draws, from one value to another.
 */
public class RangeValue
{
  private final double m_from;
  private final double m_to;

  public RangeValue(double from, double to) {
    m_from = from;
    m_to = to;
  }

  public double getFrom() { return m_from; }

  public double getTo() { return m_to; }

  public String toString() { return String.format("%.2f", m_to); }
}

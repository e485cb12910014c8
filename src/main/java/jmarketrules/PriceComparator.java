package jmarketrules;

/**
 * Compares prices that are never exactly equal as doubles: prices closer than the tolerance are
 * equal.
 */
public class PriceComparator
{
  private final double m_tolerance;

  public PriceComparator(double tolerance)
  {
    m_tolerance = tolerance;
  }

  public int compare(double a, double b)
  {
    if (a == b || Math.abs(a - b) < m_tolerance)
      return 0;
    return a < b ? -1 : 1;
  }
}

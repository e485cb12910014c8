package jclient.record;

import java.util.Locale;

/**
 * The change of a price against a reference price (the close); Double.MAX_VALUE while unknown.
 */
public class PriceChange
{
  private final double m_change;
  private final double m_reference;

  public PriceChange(double change, double reference)
  {
    m_change = change;
    m_reference = reference;
  }

  public double getChange() { return m_change; }

  public boolean isKnown() { return m_change != Double.MAX_VALUE; }

  /** The change as the mode shows it ("+1.25", "0.67%", "+0.67%"); null while unknown. */
  public String format(ChangeMode mode)
  {
    if (!isKnown())
      return null;
    if (mode == ChangeMode.ABSOLUTE)
      return String.format(Locale.ROOT, "%+.2f", m_change);
    if (m_reference == Double.MAX_VALUE || m_reference == 0)
      return null;
    double percent = m_change * 100 / m_reference;
    return String.format(Locale.ROOT, mode == ChangeMode.PERCENT_WITH_SIGN ? "%+.2f%%" : "%.2f%%", percent);
  }

  public String toString() { return format(ChangeMode.ABSOLUTE); }
}

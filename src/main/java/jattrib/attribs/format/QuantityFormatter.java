package jattrib.attribs.format;

import java.text.DecimalFormat;

/**
 * Formats quantities: with grouping separators when asked, and with up to two decimals that are
 * left out when zero (trimmed) or always shown.
 */
public class QuantityFormatter
{
  private final DecimalFormat m_format;

  public QuantityFormatter(boolean grouping, boolean trimZeros)
  {
    m_format = new DecimalFormat(trimZeros ? "#,##0.##" : "#,##0.00");
    m_format.setGroupingUsed(grouping);
  }

  public synchronized String format(double value)
  {
    return m_format.format(value);
  }
}

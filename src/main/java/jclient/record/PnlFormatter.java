package jclient.record;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Formats P&L amounts of one currency.
 */
public class PnlFormatter
{
  private final String m_currency;

  public PnlFormatter(String currency) {
    m_currency = currency;
  }

  public String getCurrency() { return m_currency; }

  /** The amount with the digits after the point; empty for Double.MAX_VALUE (none). */
  public String format(double value, int precision) {
    if (value == Double.MAX_VALUE || Double.isNaN(value)) {
      return "";
    }
    NumberFormat f = NumberFormat.getNumberInstance(Locale.US);
    f.setMinimumFractionDigits(precision);
    f.setMaximumFractionDigits(precision);
    return f.format(value);
  }
}

package trader.cm;

import jalrotor.MarketValue;
import jalrotor.marketvalue.MarketValueLayout;

/**
 * Formats the market values of a summary row; the attribute is the index of the value's key in
 * the standard market value layout (currency, cash, stock, options, futures, net liquidation, P&L).
 */
public final class ValueFormatter
{
  private ValueFormatter() {}

  /** The value as text, with the currency when asked; empty when there is no value. */
  public static String format(int attr, MarketValue value, boolean withCurrency)
  {
    Object v = value.getValue(MarketValueLayout.STANDARD.getKey(attr));
    if (!(v instanceof Double))
      return String.valueOf(v);
    double d = (Double) v;
    if (d == Double.MAX_VALUE)
      return "";
    return String.format("%,.2f", d) + (withCurrency ? " " + value.getCurrency() : "");
  }
}

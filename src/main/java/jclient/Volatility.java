package jclient;

/**
 * The volatility values of a record; the historical volatility comes with tick 411.
 */
public class Volatility
{
  private volatile double m_historical = Double.MAX_VALUE;

  public double getHistoricalVolatility() { return m_historical; }

  public void setHistoricalVolatility(double volatility) { m_historical = volatility; }

  // the volatility columns (added by Q2): the last value is the real-time historical volatility
  private volatile double m_close = Double.MAX_VALUE;

  /** The last (real-time historical) volatility; Double.MAX_VALUE while unknown. */
  public double getLast() { return m_historical; }

  /** The volatility at the last close; Double.MAX_VALUE while unknown. */
  public double getClose() { return m_close; }

  public String formatLast(boolean annualized) { return format(getLast(), annualized); }

  public String formatClose(boolean annualized) { return format(getClose(), annualized); }

  /** As a percentage, annualized or daily; NaN as "N/A". */
  private static String format(double value, boolean annualized) {
    if (Double.isNaN(value)) {
      return "N/A";
    }
    return VolatilityFormat.format(annualized ? value : value * optionmodel.VolatilityConstants.DAILY_FACTOR, annualized, true);
  }
}

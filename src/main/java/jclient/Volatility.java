package jclient;

/**
 * The volatility values of a record; the historical volatility comes with tick 411.
 */
public class Volatility
{
  private volatile double m_historical = Double.MAX_VALUE;

  public double getHistoricalVolatility() { return m_historical; }

  public void setHistoricalVolatility(double volatility) { m_historical = volatility; }
}

package jclient;

/**
 * The implied volatilities of a warrant (tick 391): market and bid volatility, open interest and
 * volume, and the volatilities of the lower and upper contracts; MAX_VALUE when not sent.
 */
public class ImpliedVolatilityValue
{
  private final double m_market;
  private final double m_bid;
  private final int m_openInterest;
  private final int m_volume;
  private final double m_lower;
  private final double m_upper;

  public ImpliedVolatilityValue(double market, double bid, int openInterest, int volume, double lower, double upper) {
    m_market = market;
    m_bid = bid;
    m_openInterest = openInterest;
    m_volume = volume;
    m_lower = lower;
    m_upper = upper;
  }

  public double getMarket() { return m_market; }

  public double getBid() { return m_bid; }

  public int getVolume() { return m_volume; }
}

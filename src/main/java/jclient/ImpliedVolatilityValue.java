package jclient;

/**
 * The implied volatilities of a warrant (tick 391): market and bid volatility, and the volume;
 * MAX_VALUE when not sent.
 */
public class ImpliedVolatilityValue
{
  private final double m_market;
  private final double m_bid;
  private final int m_volume;

  public ImpliedVolatilityValue(double market, double bid, int openInterest, int volume, double lower, double upper) {
    m_market = market;
    m_bid = bid;
    m_volume = volume;
  }

  public double getMarket() { return m_market; }

  public double getBid() { return m_bid; }

  public int getVolume() { return m_volume; }
}

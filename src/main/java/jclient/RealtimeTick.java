package jclient;

/**
 * A realtime trade of a contract: price, size, exchange, average price, whether it is flagged, the
 * volume so far and its time (milliseconds).
 */
public class RealtimeTick
{
  private final double m_price;
  private final int m_size;
  private final String m_exchange;
  private final double m_avgPrice;
  private final boolean m_flagged;
  private final int m_volume;
  private final long m_time;

  public RealtimeTick(double price, int size, String exchange, double avgPrice, boolean flagged, int volume, long time)
  {
    m_price = price;
    m_size = size;
    m_exchange = exchange;
    m_avgPrice = avgPrice;
    m_flagged = flagged;
    m_volume = volume;
    m_time = time;
  }

  public double getPrice() { return m_price; }

  public int getSize() { return m_size; }

  public String getExchange() { return m_exchange; }

  public double getAvgPrice() { return m_avgPrice; }

  public boolean isFlagged() { return m_flagged; }

  public int getVolume() { return m_volume; }

  public long getTime() { return m_time; }

  public String toString() { return m_size + "@" + m_price + " " + m_exchange + " vol " + m_volume + " t " + m_time; }
}

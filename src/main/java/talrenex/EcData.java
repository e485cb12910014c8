package talrenex;

/**
 * The units of a contract for the trade engine: the size of one unit (its multiplier) and the
 * divisor of its prices.
 */
public class EcData
{
  private final double m_size;
  private final double m_price;

  public EcData(double size, double price)
  {
    m_size = size;
    m_price = price;
  }

  /** The divisor of the contract's prices. */
  public double getDivisor() { return m_price; }

  /** The size of one unit of the contract; Double.MAX_VALUE while unknown. */
  public double getReferenceValue() { return m_size; }

  /** The units of value of one unit of the contract at the price. */
  double value(double price) { return price * (m_size == Double.MAX_VALUE ? 1 : m_size) / (m_price == 0 ? 1 : m_price); }

  public String toString() { return "EcData[size=" + m_size + ", divisor=" + m_price + "]"; }
}

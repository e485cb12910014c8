package talrenex;

import jutils.StringUtils;

/**
 * The P&L and values of a position at a price: unrealized P&L against the average cost, the value
 * of the opening position, the market value, and the P&L since opening (unrealized plus realized).
 */
public class PnlCalculator
{
  private final double m_opening;
  private final double m_realized;
  private final EcData m_ecData;
  private double m_total;
  private double m_avgCost;
  private double m_adjusted;

  public PnlCalculator(double total, double avgCost, double adjusted, double opening, double realized, EcData ecData)
  {
    m_opening = opening;
    m_realized = realized;
    m_ecData = ecData;
    update(total, avgCost, adjusted);
  }

  public synchronized void update(double total, double avgCost, double adjusted)
  {
    m_total = total;
    m_avgCost = avgCost;
    m_adjusted = adjusted;
  }

  private static boolean known(double v) { return StringUtils.isValid(v) && !Double.isInfinite(v); }

  /** The unrealized P&L at the price. */
  public synchronized double getEstimatedPnl(double price)
  {
    if (!known(price) || !known(m_avgCost) || !known(m_adjusted))
      return m_total == 0 && known(price) ? 0 : Double.MAX_VALUE;
    return (price - m_avgCost) * m_adjusted / m_ecData.getDivisor();
  }

  /** The value of the opening position at the price. */
  public synchronized double getOpeningValue(double price)
  {
    return known(price) && known(m_opening) ? m_opening * m_ecData.value(price) : Double.MAX_VALUE;
  }

  /** The market value of the position at the price. */
  public synchronized double getValueAt(double price)
  {
    return known(price) && known(m_total) ? m_total * m_ecData.value(price) : Double.MAX_VALUE;
  }

  /** The P&L since the position was opened: unrealized at the price plus realized. */
  public synchronized double getValueSince(double price)
  {
    double unrealized = getEstimatedPnl(price);
    return known(unrealized) ? unrealized + m_realized : Double.MAX_VALUE;
  }
}

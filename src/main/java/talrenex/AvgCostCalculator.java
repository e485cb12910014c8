package talrenex;

import java.util.ArrayList;
import java.util.List;

import jalrotor.position.OpeningPosition;

import jutils.StringUtils;

/**
 * The average cost of a position: the opening position, then each trade in time order. Adding to
 * the position averages the price in; reducing it realizes the difference to the average; crossing
 * zero starts a new average at the trade's price.
 */
public class AvgCostCalculator
{
  private final EcData m_ecData;
  private final OpeningPosition m_opening;
  private final List<Trade> m_trades = new ArrayList<Trade>();
  private double m_position;
  private double m_avgCost;
  private double m_realized;

  public AvgCostCalculator(EcData ecData, OpeningPosition opening)
  {
    m_ecData = ecData;
    m_opening = opening;
    reset();
  }

  private void reset()
  {
    m_position = m_opening.getPosition();
    m_avgCost = m_opening.getAvgCost();
    m_realized = 0;
  }

  public void addTrades(List trades)
  {
    for (Object t : trades)
      addTrade((Trade) t);
  }

  public void addTrade(Trade trade)
  {
    m_trades.add(trade);
    apply(trade);
  }

  private void apply(Trade trade)
  {
    double qty = trade.getQuantity();
    double price = trade.getPrice();
    if (qty == 0)
      return;
    if (m_position == 0 || !StringUtils.isValid(m_avgCost)) {
      m_avgCost = m_position == 0 || !StringUtils.isValid(m_avgCost) ? price : m_avgCost;
    } else if (Math.signum(qty) == Math.signum(m_position)) {
      m_avgCost = (m_position * m_avgCost + qty * price) / (m_position + qty);
    } else {
      double closed = Math.min(Math.abs(qty), Math.abs(m_position));
      m_realized += closed * Math.signum(m_position) * m_ecData.value(price - m_avgCost);
      if (Math.abs(qty) > Math.abs(m_position))
        m_avgCost = price;
    }
    m_position += qty;
    if (m_position == 0)
      m_avgCost = Double.MAX_VALUE;
  }

  /** Whether the trade's change can be taken without starting over: never, the trades are replayed. */
  public boolean applyUpdate(Trade trade)
  {
    return false;
  }

  /** A commission came in; the average is of prices, so it stays. */
  public void updateCommission(Trade trade)
  {
  }

  /** Whether the server's position agrees with the computed one (a missing snapshot agrees). */
  public boolean matchesSnapshot(PositionSnapshot snapshot)
  {
    return snapshot == null || StringUtils.nearlyEqual(snapshot.getTotal(), m_position, 0.001);
  }

  /** Takes the server's position and average cost over the computed ones. */
  public void applySnapshot(PositionSnapshot snapshot)
  {
    if (snapshot == null)
      return;
    m_position = snapshot.getTotal();
    if (StringUtils.isValid(snapshot.getAvgCost()) && snapshot.getAvgCost() != 0)
      m_avgCost = snapshot.getAvgCost();
  }

  public double getPosition() { return m_position; }

  /** The position in units of value: the position times the contract's unit size. */
  public double getAdjustedPosition()
  {
    double size = m_ecData.getReferenceValue();
    return m_position * (StringUtils.isValid(size) ? size : 1);
  }

  /** The average price paid; Double.MAX_VALUE while flat or unknown. */
  public double getAvgCost() { return m_avgCost; }

  /** The P&L realized by the trades that reduced the position. */
  public double getRealizedCost() { return m_realized; }
}

package talrenex;

/**
 * The sums of a contract's trades: the position they make and, by kind, 'B' bought and 'S' sold
 * quantity, 'b' bought and 's' sold value, 'N' number of trades, 'C' commission, 'R' realized P&L.
 */
public class TodaysTrades
{
  private double m_bought;
  private double m_sold;
  private double m_boughtValue;
  private double m_soldValue;
  private int m_count;
  private double m_commission;
  private double m_realized;

  public synchronized void add(Trade trade)
  {
    apply(trade.isBuy(), trade.getSize(), trade.getPrice(), 1);
    m_count++;
    if (trade.getCommission() != null && trade.getCommission().getAmount() != Double.MAX_VALUE)
      m_commission += trade.getCommission().getAmount();
    if (trade.getRealizedPnl() != Double.MAX_VALUE)
      m_realized += trade.getRealizedPnl();
  }

  /** Takes out the trade's old size and price and puts in its new ones. */
  public synchronized void update(Trade trade, double oldSize, double oldPriceTimesSize)
  {
    double oldPrice = oldSize == 0 ? 0 : oldPriceTimesSize / oldSize;
    apply(trade.isBuy(), oldSize, oldPrice, -1);
    apply(trade.isBuy(), trade.getSize(), trade.getPrice(), 1);
  }

  private void apply(boolean buy, double size, double price, int sign)
  {
    if (buy) {
      m_bought += sign * size;
      m_boughtValue += sign * size * price;
    } else {
      m_sold += sign * size;
      m_soldValue += sign * size * price;
    }
  }

  /** The position the trades make: bought less sold. */
  public synchronized double getPosition() { return m_bought - m_sold; }

  public synchronized double getValue(char kind)
  {
    switch (kind) {
    case 'B': return m_bought;
    case 'S': return m_sold;
    case 'b': return m_boughtValue;
    case 's': return m_soldValue;
    case 'N': return m_count;
    case 'C': return m_commission;
    case 'R': return m_realized;
    default: return Double.MAX_VALUE;
    }
  }

  /** The average price of the trades; Double.MAX_VALUE when there are none. */
  public synchronized double getRate()
  {
    double qty = m_bought + m_sold;
    return qty == 0 ? Double.MAX_VALUE : (m_boughtValue + m_soldValue) / qty;
  }

  public synchronized void reset()
  {
    m_bought = m_sold = m_boughtValue = m_soldValue = m_commission = m_realized = 0;
    m_count = 0;
  }

  public synchronized String toString() { return "bought " + m_bought + " sold " + m_sold; }
}

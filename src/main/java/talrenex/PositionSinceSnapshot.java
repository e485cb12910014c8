package talrenex;

/**
 * The sums of the trades since the server last reported the position (see TodaysTrades for the
 * kinds).
 */
public class PositionSinceSnapshot extends TodaysTrades
{
  /** Takes out the trade's old size (at its price) and puts in its new one. */
  public void update(Trade trade, double oldSize)
  {
    update(trade, oldSize, oldSize * trade.getPrice());
  }
}

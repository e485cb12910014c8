package talrenex;

import jclient.ClientConfig;

/**
 * The order side of the trade engine: it rebuilds the trades of executions it knows.
 */
public class MouseHandler
{
  /** The size the execution had at the checkpoint (its own size when there is none). */
  public static double getOriginalSize(Execution execution, Checkpoint checkpoint)
  {
    return checkpoint != null ? checkpoint.getSize() : execution.getSize();
  }

  public static double getOriginalPrice(Execution execution, Checkpoint checkpoint)
  {
    return checkpoint != null ? checkpoint.getPrice() : execution.getPrice();
  }

  /** The trade of the key, from the execution given or the one the session keeps; null when none. */
  public Trade createTrade(TradeKey key, Execution execution)
  {
    Execution e = execution != null ? execution : ClientConfig.getInstance().getTradeManager().findExecutionByKey(this, key);
    return e == null ? null : e.toTrade();
  }
}

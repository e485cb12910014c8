package trader.cm;

import jalrotor.store.PositionStore;

/**
 * The trading side of the session: its positions.
 */
public class TradingSession extends TraderModel
{
  public PositionStore getPositionStore() { return PositionStore.getInstance(); }
}

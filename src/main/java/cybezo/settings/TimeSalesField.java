package cybezo.settings;

/**
 * The parts of time and sales: what rows it lists (SHOW_*) and its columns, each column with its
 * type id (TIME is type 1).
 */
public enum TimeSalesField
{
  SHOW_TRADES(0), SHOW_BIDS(0), SHOW_ASKS(0),
  TIME(1), PRICE(2), SIZE(3), EXCHANGE(4), BID(5), BID_SIZE(6), ASK(7), ASK_SIZE(8), MID(9), VWAP(10);

  private final int type;

  TimeSalesField(int type)
  {
    this.type = type;
  }

  /** The column type id; 0 for the fields that are no column. */
  public int getType() { return type; }

  public boolean isColumn() { return type > 0; }

  /** The columns of bids and asks. */
  public boolean isBidAsk() { return this == BID || this == BID_SIZE || this == ASK || this == ASK_SIZE || this == MID; }
}

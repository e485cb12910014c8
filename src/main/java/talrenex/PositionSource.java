package talrenex;

import twslaunch.jutils.LogWriter;

/**
 * The position of a contract computed from its opening position and trades, seen as a position
 * entry: its total, values of today's trades by kind, and P&L at a price.
 */
public interface PositionSource extends PositionEntry
{
  double getTotalPosition();

  double getOpeningPosition();

  double getPositionSize();

  double getPositionRatio();

  double getTodaysCalcValue(char kind);

  double getSinceSnapshotValue(char kind);

  double getTodaysRate();

  double getRealizedPnl();

  double getCalcValue(double price, boolean estimate);

  double getCalcValueAt(double price);

  double getCalcValueSince(double price);

  /** The position the server last set; Double.MAX_VALUE when it never did. */
  default double getPositionAmount() { return getOpeningPosition(); }

  default double getTotal() { return getTotalPosition(); }

  default boolean isKnown() { return getOpeningPosition() != Double.MAX_VALUE; }

  default double getQuantity() { return getTotalPosition(); }

  default double getCount() { return getPositionSize(); }

  default double getRate() { return getTodaysRate(); }

  default double getValue(char kind) { return getTodaysCalcValue(kind); }

  default double getRatio(char kind) { return getSinceSnapshotValue(kind); }

  default double scaledValue(double price, boolean estimate) { return getCalcValue(price, estimate); }

  default double scaledBy(double price) { return getCalcValueAt(price); }

  default double divideValue(double price) { return getCalcValueSince(price); }

  default ItemList getItems() { return null; }

  default void dump(LogWriter writer) { writer.log(String.valueOf(this)); }
}

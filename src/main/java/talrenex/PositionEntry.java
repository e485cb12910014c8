package talrenex;

import twslaunch.jutils.LogWriter;

/**
 * A holding of a contract in an account scope: its total, values by kind (see TodaysTrades), P&L
 * and market value at a price. Double.MAX_VALUE stands for a value that is not known.
 */
public interface PositionEntry
{
  int getConId();

  double getTotal();

  boolean isKnown();

  double getQuantity();

  double getCount();

  double getRate();

  double getValue(char kind);

  double getRatio(char kind);

  /** The P&L at the price: unrealized (estimate) or of the opening position. */
  double scaledValue(double price, boolean estimate);

  /** The market value at the price. */
  double scaledBy(double price);

  /** The P&L since the position was opened, at the price. */
  double divideValue(double price);

  ItemList getItems();

  void dump(LogWriter writer);
}

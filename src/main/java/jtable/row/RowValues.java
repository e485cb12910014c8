package jtable.row;

import app.portfolio.Position2;

import jclient.Row;

/**
 * Values of a row's position.
 */
public class RowValues
{
  /** The realized P&L of the row's position; Double.MAX_VALUE without one. */
  public static double realizedPnl(Row row) {
    Position2 p = PositionValues.positionOf(row);
    return p == null ? Double.MAX_VALUE : p.getRealizedPnl();
  }
}

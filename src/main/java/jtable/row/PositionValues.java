package jtable.row;

import app.portfolio.Position2;

import jalrotor.store.PositionStore;

import jclient.Record;
import jclient.Row;

/**
 * The position values of a row's contract (from the session's positions).
 */
public class PositionValues
{
  /** The position of the row's contract; null when there is none. */
  public static Position2 positionOf(Row row) {
    Record r = row.getRecord();
    return Record.isPlaceholder(r) ? null : PositionStore.getInstance().getPosition(r.getConid());
  }

  /** The average cost of the row's position; Double.MAX_VALUE without one. */
  public static double avgCost(Row row) {
    Position2 p = positionOf(row);
    return p == null ? Double.MAX_VALUE : p.getAvgCost();
  }

  /** The multiplier of the row's contract. */
  public static double multiplier(Row row) {
    Record r = row.getRecord();
    return r == null ? 1 : r.getMultiplier();
  }

  /**
   * What the position in the contract cost: the average cost times the multiplier times the
   * size; Double.MAX_VALUE when a part is unknown.
   */
  public static double costBasis(Record record, double avgCost, double multiplier) {
    Position2 p = Record.isPlaceholder(record) ? null : PositionStore.getInstance().getPosition(record.getConid());
    if (p == null || !Position2.isValid(avgCost) || !Position2.isValid(p.getValue())) {
      return Double.MAX_VALUE;
    }
    return avgCost * multiplier * p.getValue();
  }
}

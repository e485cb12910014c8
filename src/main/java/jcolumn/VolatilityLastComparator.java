package jcolumn;

import jclient.Record;
import jclient.TableRow;

import jcolumn.sort.ColumnComparator;

/**
 * Orders rows by their last volatility, the close where there is no last; rows without either last.
 */
class VolatilityLastComparator extends ColumnComparator
{
  static double valueOf(TableRow row) {
    Record r = row.getRecord();
    if (Record.isUnavailable(r)) {
      return Double.MAX_VALUE;
    }
    double last = r.getMarketData().getVolatility().getLast();
    return last != Double.MAX_VALUE ? last : r.getMarketData().getVolatility().getClose();
  }

  protected int compareRows(TableRow a, TableRow b) { return compareNumbers(valueOf(a), valueOf(b)); }
}

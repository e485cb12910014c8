/*
 * Orders rows by last minus close volatility; an unavailable record, or a side that is
 * Double.MAX_VALUE or NaN, yields Double.MAX_VALUE, which compareNumbers puts last.
 */
package jcolumn;

import jclient.Record;
import jclient.TableRow;

import jcolumn.sort.ColumnComparator;

/**
 * Orders rows by last minus close volatility; rows without both last.
 */
class VolatilityChangeComparator extends ColumnComparator
{
  static double valueOf(TableRow row) {
    Record r = row.getRecord();
    if (Record.isUnavailable(r)) {
      return Double.MAX_VALUE;
    }
    double last = r.getMarketData().getVolatility().getLast();
    double close = r.getMarketData().getVolatility().getClose();
    if (last == Double.MAX_VALUE || close == Double.MAX_VALUE || Double.isNaN(last) || Double.isNaN(close)) {
      return Double.MAX_VALUE;
    }
    // Example: last 0.30 and close 0.25 give 0.05; a fall gives a negative value, which sorts
    // before any rise.
    return last - close;
  }

  protected int compareRows(TableRow a, TableRow b) { return compareNumbers(valueOf(a), valueOf(b)); }
}

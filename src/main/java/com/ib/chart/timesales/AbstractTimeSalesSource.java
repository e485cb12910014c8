package com.ib.chart.timesales;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The rows of one kind (trades, quotes, rows with volume) in the order of their keys: a row is of
 * the kind when its primary key is not 0; rows of the same primary key go by the secondary one.
 */
abstract class AbstractTimeSalesSource implements Comparator<TimeSalesRow>
{
  private final TimeSalesFilter filter;

  /** The filter takes the rows of the source (null: all of its kind). */
  AbstractTimeSalesSource(TimeSalesFilter filter)
  {
    this.filter = filter;
  }

  protected abstract long getPrimaryKey(TimeSalesRow row);

  protected abstract long getSecondaryKey(TimeSalesRow row);

  public int compare(TimeSalesRow a, TimeSalesRow b)
  {
    int c = Long.compare(getPrimaryKey(a), getPrimaryKey(b));
    return c != 0 ? c : Long.compare(getSecondaryKey(a), getSecondaryKey(b));
  }

  /** The rows of the source among the rows, in key order. */
  List<TimeSalesRow> rowsOf(List<TimeSalesRow> rows)
  {
    List<TimeSalesRow> list = new ArrayList<TimeSalesRow>();
    for (TimeSalesRow r : rows)
      if (getPrimaryKey(r) != 0 && (filter == null || filter.accept(null, r, null)))
        list.add(r);
    Collections.sort(list, this);
    return list;
  }
}

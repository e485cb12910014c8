package com.ib.chart.timesales;

import jtable.basic.TableContext;

/**
 * Fills rows with values that came later.
 */
interface RowUpdater
{
  boolean needsUpdate(TimeSalesRow row);

  /** Fills the row from the value; true when it changed. */
  boolean update(TableContext context, TimeSalesRow row, Object value);
}

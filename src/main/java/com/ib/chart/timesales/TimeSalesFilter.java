/*
 * Row predicate that the time-and-sales filters implement.
 */
package com.ib.chart.timesales;

import jtable.basic.TableContext;

interface TimeSalesFilter {
	boolean accept(TableContext context, TimeSalesRow row, Object filterObject);
}

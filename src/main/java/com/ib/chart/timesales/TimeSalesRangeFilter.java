/*
 * Filter that also reports the first and last rows it picked during a pass.
 */
package com.ib.chart.timesales;

interface TimeSalesRangeFilter extends TimeSalesFilter {
	TimeSalesRow getFirst();

	TimeSalesRow getLast();
}

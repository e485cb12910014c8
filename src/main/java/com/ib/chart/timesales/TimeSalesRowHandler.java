/*
 * Fills incomplete rows from a ResultRow's time and values; complete rows are skipped, and each
 * update reports true.
 */
package com.ib.chart.timesales;

import solleza.xml.ResultRow;

import jtable.basic.TableContext;

class TimeSalesRowHandler implements RowUpdater {

	@Override
	public boolean needsUpdate(final TimeSalesRow row) {
		return !row.isComplete();
	}

	@Override
	public boolean update(TableContext context, TimeSalesRow row, Object value) {
		final ResultRow result = (ResultRow) value;

		row.setTime(result.getTime());
		row.setValues(result.getValues());
		
		return true;
	}

}

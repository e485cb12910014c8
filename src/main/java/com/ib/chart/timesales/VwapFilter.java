/*
 * Passes only trade rows and, when MODE is 0, keeps a running volume-weighted average price over
 * trades with positive volume, writing it to each such row. Each trade's volume is multiplied by
 * factor before weighting; setVolume and setAverage seed the running totals.
 */
package com.ib.chart.timesales;

import jtable.basic.TableContext;

import jutils.StringUtils;

class VwapFilter implements TimeSalesFilter {
	private long volume = 0;
	private double average = Double.MAX_VALUE;
	private int factor = 0;

	public void setVolume(long volume) {
		this.volume = volume;
	}

	public void setAverage(double average) {
		this.average = average;
	}

	public void setFactor(int factor) {
		this.factor = factor;
	}

	@Override
	public boolean accept(TableContext context, TimeSalesRow row, Object filterObject) {
		boolean included = row.isTrade();
		if (TimeSalesRow.MODE == 0) {
			if (included) {
				if (TimeSalesRow.MODE == 0) {
					if (row.hasVolume()) {
						if (TimeSalesRow.MODE == 0) {
							if (row.getVolume() > 0) {
								long vol = factor * row.getVolume();
								if (TimeSalesRow.MODE == 0) {
									if (StringUtils.isValid( average)) {
										// Example: volume 100 at 10.0 plus a trade of 50 at 11.0
										// with factor 1 gives (1000 + 550) / 150 = 10.33.
										average = (volume * average + vol * row.getPrice()) / (volume + vol);
										if (TimeSalesRow.MODE == 0) {
											volume += vol;
										}
									} else {
										average = row.getPrice();
										volume += vol;
									}
								} else {
									volume += vol;
								}
								row.setVwap( average);
							}
						}
					}
					included = true;
				}
				return included;
			}
			included = false;
		}
		return included;
	}
}

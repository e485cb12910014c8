package com.ib.chart.charting.axis;

/**
 * How periods are counted on a trading axis.
 */
public class BaseSuppressMgr {
	/** TRADING counts trading time, DAYS trading days, CALENDAR calendar time. */
	public enum CalculationType { TRADING, DAYS, CALENDAR }
}

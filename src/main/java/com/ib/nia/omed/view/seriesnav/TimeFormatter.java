package com.ib.nia.omed.view.seriesnav;

/**
 * Formats the linear start time of the lending yield panel (days or basis points, not negative).
 */
class TimeFormatter extends RateFormatter {
	TimeFormatter(LendingYieldPanel panel) {
		super(panel);
	}
}

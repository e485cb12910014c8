package com.ib.nia.omed.view.seriesnav;

/**
 * Formats the zero time of the lending yield panel (days or basis points, not negative).
 */
class ZeroTimeFormatter extends RateFormatter {
	ZeroTimeFormatter(LendingYieldPanel panel) {
		super(panel);
	}
}

package com.ib.nia.omed.view.seriesnav;

/**
 * Formats the editable rate of the lending yield panel (days or basis points, not negative).
 */
class SecondRateFormatter extends RateFormatter {
	SecondRateFormatter(LendingYieldPanel panel) {
		super(panel);
	}
}

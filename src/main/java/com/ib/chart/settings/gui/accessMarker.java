package com.ib.chart.settings.gui;

/**
 * Selects the package constructor of a filter; it has no state.
 */
final class accessMarker {
	private accessMarker() {
	}
}

package com.ib.chart.settings.gui;

/**
 * Selects the package constructor of a table view; it has no state.
 */
final class TableAccessMarker {
	private TableAccessMarker() {
	}
}

package com.ib.chart.gui;

/**
 * Selects the package constructors of the listeners of this package; it has no state.
 */
final class AccessToken {
	private AccessToken() {
	}
}

package com.ib.chart.charting;

import com.ib.chart.ChartWindow;

/**
 * Rules of what chart windows offer: their chart tools need a window with a loaded chart.
 */
public class ChartingRules {
	public static boolean isEnabledFor(ChartWindow window) {
		return window != null && !window.isDestroyed() && window.getActiveSubchart() != null && window.getActiveSubchart().isLoaded();
	}
}

package com.ib.chart.subchart;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Tiles the subcharts of a desktop layout again when it is resized.
 */
class DesktopResizeListener extends ComponentAdapter {
	final DesktopSubChartLayout owner;

	DesktopResizeListener(DesktopSubChartLayout owner) {
		this.owner = owner;
	}

	public void componentResized(ComponentEvent e) {
		owner.retile();
	}
}

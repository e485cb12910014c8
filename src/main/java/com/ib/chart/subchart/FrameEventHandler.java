/*
 * Internal-frame listener for a desktop layout. Deiconifying a frame retiles the desktop, while
 * closing or activating a frame maps it back to its chart and asks the host to close or select
 * that chart.
 */
package com.ib.chart.subchart;

import com.ib.chart.gui.ChartContainerPanel;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

class FrameEventHandler extends InternalFrameAdapter {
	final DesktopSubChartLayout	owner;

	@Override
	public void internalFrameDeiconified(InternalFrameEvent event) {
		owner.retile();
	}

	@Override
	public void internalFrameClosed(InternalFrameEvent e) {
		ChartContainerPanel chart = owner.getChart(e.getInternalFrame());

		owner.getHost().closeChart(chart);
	}

	@Override
	public void internalFrameActivated(InternalFrameEvent e) {
		ChartContainerPanel chart = owner.getChart(e.getInternalFrame());
		owner.getHost().selectChart(chart);
	}

	FrameEventHandler(DesktopSubChartLayout owner) {
		super();
		this.owner = owner;

	}
}

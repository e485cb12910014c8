package com.ib.chart;

import java.util.List;

import javax.swing.SwingUtilities;

import com.ib.chart.gui.ChartContainerPanel;

import jutils.StringUtils;

/**
 * Restores the charts of a window after the tasks of the historical data client scheduled before it:
 * on the event thread every subchart is shown and loads its data, then the listener hears the window is
 * restored.
 */
class ChartRestoreRequest implements Runnable {
	final ChartWindow window;
	final ChartRestoreListener listener;

	ChartRestoreRequest(ChartWindow window, ChartRestoreListener listener) {
		this.window = window;
		this.listener = listener;
	}

	public void run() {
		SwingUtilities.invokeLater(() -> {
			if (window.isDestroyed())
				return;
			for (ChartContainerPanel chart : (List<ChartContainerPanel>) window.getSubcharts()) {
				try {
					chart.notifyShown();
				} catch (RuntimeException e) {
					StringUtils.logException(e);
				}
			}
			window.refreshAll();
			listener.onRestored();
		});
	}
}

package com.ib.chart.gui;

import javax.swing.SwingUtilities;

/**
 * Loads a chart's data again on the event thread.
 */
class ScheduledUpdateTask implements Runnable {
	final ChartContainerPanel owner;

	ScheduledUpdateTask(ChartContainerPanel owner) {
		this.owner = owner;
	}

	public void run() {
		SwingUtilities.invokeLater(() -> {
			if (!owner.isClosed())
				owner.reloadData();
		});
	}
}

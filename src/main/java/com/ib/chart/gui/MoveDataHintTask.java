package com.ib.chart.gui;

/**
 * Shows the move data hint of a time axis through {@link ChartTimeAxis#launchMoveDataHint}.
 */
class MoveDataHintTask implements Runnable {
	final ChartTimeAxis owner;

	MoveDataHintTask(ChartTimeAxis owner) {
		this.owner = owner;
	}

	public void run() {
		// Runs on the event thread; startDrag posts this task with invokeLater.
		ChartTimeAxis.launchMoveDataHint(owner);
	}
}

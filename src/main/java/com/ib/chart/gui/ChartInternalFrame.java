/*
 * Holds a chart panel in a resizable, closable, maximizable and iconifiable internal frame titled
 * from the chart's settings. initFrame adds the panel, releaseFrame takes it out and disposes the
 * frame, and onShow retitles the frame and tells the chart it is shown.
 */
package com.ib.chart.gui;

import java.awt.BorderLayout;
import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;

import com.ib.chart.subchart.WindowStateListener;

/**
 * A subchart in its own frame of a tiled chart window.
 */
public class ChartInternalFrame extends JInternalFrame {
	private final WindowStateListener host;
	private final ChartContainerPanel chart;

	public ChartInternalFrame(WindowStateListener host, ChartContainerPanel chart) {
		super(chart.getChartSettings().getTitle(), true, true, true, true);
		this.host = host;
		this.chart = chart;
	}

	public void initFrame() {
		getContentPane().add(chart, BorderLayout.CENTER);
		setSize(400, 300);
	}

	public void releaseFrame() {
		// Takes the chart out before dispose, so the panel no longer sits in this frame's content
		// pane once the frame is gone.
		getContentPane().remove(chart);
		dispose();
	}

	public void selectFrame() {
		try {
			setSelected(true);
		} catch (PropertyVetoException e) {
			// the frame refused the selection; it stays as it is
		}
	}

	public void onShow() {
		setTitle(chart.getChartSettings().getTitle());
		chart.notifyShown();
	}

	public void onHide() {
	}

	public ChartContainerPanel getChart() {
		return chart;
	}

	public WindowStateListener getHost() {
		return host;
	}
}

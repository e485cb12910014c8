package com.ib.chart;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JPanel;

import com.ib.chart.gui.ChartToolBar;

import veldaren.plaf.BladeRootPane;

/**
 * The root pane of a chart window: the window's toolbar goes above the content a full window shows.
 */
class ChartRootPane extends BladeRootPane {
	final ChartWindow window;

	ChartRootPane(ChartWindow window) {
		this.window = window;
	}

	@Override
	public void setContentPane(Container content) {
		ChartToolBar toolbar = window == null ? null : ChartWindow.getToolbarOf(window);
		if (toolbar == null || window.isThumbnail()) {
			super.setContentPane(content);
			return;
		}
		JPanel pane = new JPanel(new BorderLayout());
		pane.add(toolbar, BorderLayout.NORTH);
		pane.add(content, BorderLayout.CENTER);
		super.setContentPane(pane);
	}
}

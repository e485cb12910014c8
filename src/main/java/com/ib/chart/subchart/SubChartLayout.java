/*
 * Base class for the ways a window arranges its charts. activate binds a SubChartList, adds each
 * chart and then selects the host's selected chart. deactivate removes each chart and unbinds the
 * list, and the asserts require the two calls to alternate. destroy deactivates, so it must only
 * run while the layout is active. Subclasses supply the component and the per-chart hooks, while
 * the show, hide and retile hooks are empty by default.
 */
package com.ib.chart.subchart;

import com.ib.chart.gui.ChartContainerPanel;

import java.util.logging.Level;

import javax.swing.JComponent;

import jutils.ChartLogWriter$DebugArea;
import jutils.DebugLog;
import jutils.StringUtils;

abstract class SubChartLayout {
	private final WindowStateListener	host;
	private SubChartList				charts;
	private final boolean				allowsMultiple;

	public abstract JComponent getComponent();

	public abstract void addChart(ChartContainerPanel chart);

	public abstract void selectChart(ChartContainerPanel chart);

	public abstract void removeChart(ChartContainerPanel chart);

	public boolean isMultiple() {
		return allowsMultiple;
	}

	protected SubChartList getCharts() {
		return charts;
	}

	protected WindowStateListener getHost() {
		return host;
	}

	public SubChartLayout(WindowStateListener host, boolean allowsMultiple) {
		this.host = host;
		this.allowsMultiple = allowsMultiple;
	}

	public final void activate(SubChartList charts) {
		StringUtils.assertTrue(this.charts == null);

		this.charts = charts;

		DebugLog.log(ChartLogWriter$DebugArea.WINDOWS, Level.FINE, this, new Object[] { "activate", this.charts });

		for (ChartContainerPanel chart : getCharts())
			addChart(chart);

		selectChart(getHost().getSelectedChart());
	}

	public void deactivate() {
		StringUtils.assertTrue(charts != null);

		DebugLog.log(ChartLogWriter$DebugArea.WINDOWS, Level.FINE, this, new Object[] { "deactivate", charts });
		for (ChartContainerPanel chart : getCharts())
			removeChart(chart);
		charts = null;
	}

	public void onShow() {}

	public void destroy() {
		deactivate();
	}

	public void onHide() {}

	public void retile() {}
}

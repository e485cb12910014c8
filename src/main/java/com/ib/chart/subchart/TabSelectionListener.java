/*
 * Forwards tab pane selection changes to the host as a chart selection, using the selected tab
 * index directly as the chart list index, so tab order must match list order; an index of -1 (no
 * selection) is ignored.
 */
package com.ib.chart.subchart;

import com.ib.chart.gui.ChartContainerPanel;

import java.util.logging.Level;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jutils.ChartLogWriter$DebugArea;
import jutils.DebugLog;

final class TabSelectionListener implements ChangeListener {
	final TabbedSubChartLayout	owner;

	TabSelectionListener(TabbedSubChartLayout owner) {
		this.owner = owner;

	}

	public void stateChanged(ChangeEvent e) {
		int tabIndex = owner.tabs.getSelectedIndex();
		if (tabIndex != -1) {
			ChartContainerPanel chart = owner.getCharts().getChart(tabIndex);

			DebugLog.log(ChartLogWriter$DebugArea.WINDOWS, Level.FINER, this, new Object[] { "tabChange", tabIndex, owner.tabs.getTabCount(), chart });
			owner.getHost().selectChart(chart);
		}
	}
}

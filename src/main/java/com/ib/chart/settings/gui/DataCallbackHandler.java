package com.ib.chart.settings.gui;

import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;

import com.ib.chart.ChartWindow;
import com.ib.chart.gui.ChartContainerPanel;

import jclient.Record;

/**
 * The main pane of the settings of a chart panel, or of a new chart: a new chart goes into its own window
 * (standalone), into the window it was asked in (attached; an empty chart there takes it), or stays as set.
 */
public class DataCallbackHandler extends WindowRefreshTask {
	private final boolean standalone;
	private final boolean attached;

	public DataCallbackHandler(ChartSettingsWindow dialog, ChartContainerPanel chart) {
		super(dialog, chart.getChartWindow(), chart, chart.getSettings());
		this.standalone = false;
		this.attached = false;
	}

	public DataCallbackHandler(ChartSettingsWindow dialog, ChartWindow window, TwsChartSettings settings, boolean standalone, boolean attached) {
		super(dialog, window, null, settings);
		this.standalone = standalone;
		this.attached = attached;
	}

	@Override
	protected void contractApplied(Record contract) {
		if (chart != null) {
			super.contractApplied(contract);
			return;
		}
		showNewChart();
	}

	@Override
	protected void settingsApplied() {
		if (chart == null && settings.isValid())
			showNewChart();
	}

	// the new chart: shown in its window, or added to the window it was asked in
	private void showNewChart() {
		if (standalone) {
			window.getChartWindowSetting().setChartSettings(settings);
			window.replaceSetting(window.getChartWindowSetting(), window.getRestoreCallback());
		} else if (attached) {
			ChartContainerPanel active = window.getActiveSubchart();
			if (active != null && !active.getState().hasContract() && window.getSubcharts().size() == 1) {
				ChartWindowSetting setting = window.getChartWindowSetting();
				setting.setChartSettings(settings);
				window.replaceSetting(setting.copy(), window.getRestoreCallback());
			} else {
				window.getSubchartManager().addSubchart(settings).notifyShown();
			}
		}
	}
}

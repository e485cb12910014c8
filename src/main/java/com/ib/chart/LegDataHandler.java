/*
 * Collects the legs of a combo contract as they arrive: each leg is added to the
 * ChartContractData, and once the graph's leg request reports done, a LegRefreshTask is queued
 * through StringUtils.runLater to refresh the sub-chart. Rejections are only logged as warnings
 * with the contract description.
 */
package com.ib.chart;

import com.ib.chart.gui.SubChartContentPanel;

import jclient.Record;

import belvalio.chart.ChartContractData;
import belvalio.chart.TwsGraphSettings;

import jutils.StringUtils;

import trader.common.data.LegRequestListener;

public class LegDataHandler implements LegRequestListener {
	private final SubChartContentPanel chart;
	private final TwsGraphSettings settings;
	private final ChartContractData contract;

	public LegDataHandler(SubChartContentPanel chart, TwsGraphSettings settings, ChartContractData contract) {
		this.chart = chart;
		this.settings = settings;
		this.contract = contract;
	}

	@Override
	public void onLegData(Record leg) {
		contract.addLeg(leg);
		// Checked after each leg is added, so the callback that completes the request queues the
		// refresh; any leg arriving after the request is done queues another one.
		if (settings.getLegs().getRequest().isDone()) {
			StringUtils.runLater(new LegRefreshTask(this));
		}
	}

	@Override
	public void onRejected(String reason) {
		StringUtils.logWarning("leg request for " + contract.getDescription() + " is rejected, " + reason);
	}

	/**
	 * Static accessors through which LegRefreshTask reaches the graph settings and the sub-chart.
	 */
	static TwsGraphSettings getSettings(LegDataHandler instance) {
		return instance.settings;
	}

	static SubChartContentPanel getChart(LegDataHandler instance) {
		return instance.chart;
	}

}

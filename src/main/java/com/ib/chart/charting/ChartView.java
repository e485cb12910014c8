package com.ib.chart.charting;

import java.util.ArrayList;

import solleza.ChartDataModel;
import solleza.indicator.Indicator;

/**
 * The view of a chart as its menus see it: the indicators attached to it.
 */
public class ChartView {
	private final ChartDataModel model;
	private final ArrayList<AttachedIndicator> attached = new ArrayList<AttachedIndicator>();

	public ChartView(ChartDataModel model) {
		this.model = model;
		for (Indicator indicator : model.getIndicators())
			attached.add(new AttachedIndicator(indicator, model));
	}

	public ArrayList<AttachedIndicator> getIndicators() {
		return new ArrayList<AttachedIndicator>(attached);
	}
}

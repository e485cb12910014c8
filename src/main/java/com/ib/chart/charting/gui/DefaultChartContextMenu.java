package com.ib.chart.charting.gui;

import javax.swing.JPopupMenu;

import com.ib.chart.ChartPopupMenu;
import com.ib.chart.ChartWindow;

/**
 * The right-click menu of a chart: File, templates, Edit, Annotate, Accessories, the indicators, Chart
 * Trader (only with trading permission) and Adjustments.
 */
public class DefaultChartContextMenu extends ChartContextMenu {
	public DefaultChartContextMenu(ChartWindow window) {
		super(window);
	}

	@Override
	protected void build(JPopupMenu popup) {
		ChartPopupMenu builder = new ChartPopupMenu(getWindow());
		builder.addFileMenu(popup, true);
		builder.addTemplateMenu(popup);
		builder.addEditMenu(popup, true);
		builder.addAnnotateMenu(popup, true);
		builder.addAccessoriesMenu(popup, true);
		builder.addIndicatorItems(popup);
		builder.addTradingMenu(popup);
		builder.addAdjustmentsMenu(popup, true);
	}
}

package com.ib.chart;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import belvalio.chart.ChartWindowSetting;

import cybezo.settings.ChartWindowFactory;

import ji18n.Language;

import com.ib.chart.charting.gui.ChartContextMenu;

/**
 * The popup menu of a thumbnail chart: opening the chart in a full window, the file items and closing.
 */
class PortfolioController extends ChartContextMenu {
	private final ThumbnailChartWindow window;
	private final boolean trading;

	PortfolioController(ThumbnailChartWindow window, boolean trading, ThumbnailChartWindow owner) {
		super(owner);
		this.window = window;
		this.trading = trading;
	}

	// the thumbnail's chart in a full chart window of its own
	private void openFullWindow() {
		ChartWindowSetting copy = window.getChartWindowSetting().copy();
		copy.setThumbnail(false);
		ChartWindow full = ChartWindowFactory.create(copy);
		if (full != null)
			full.scheduleRestore(full.getRestoreCallback());
	}

	@Override
	protected void build(JPopupMenu popup) {
		JMenuItem open = new JMenuItem(Language.get("Open_chart"));
		open.addActionListener(e -> openFullWindow());
		popup.add(open);
		popup.addSeparator();
		ChartPopupMenu builder = new ChartPopupMenu(window);
		builder.addFileMenu(popup, false);
		if (trading)
			builder.addTradingMenu(popup);
	}
}

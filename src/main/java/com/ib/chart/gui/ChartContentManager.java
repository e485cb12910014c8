/*
 * Builds and maintains the content panel of a chart window. setContent puts the given component in
 * the centre of a BorderLayout panel, with the header above it only when the subchart manager
 * reports more than a single chart. applyChartSettings then, in single-chart mode, moves the
 * header into the chart's own top panel, and in both modes points the toolbar at the chart and
 * copies the chart's title to the window. Thumbnail windows get no header, so every header step is
 * skipped for them. setContent, and refreshStyle when there is a header, finish by asking each
 * chart that has a contract to update its info bar.
 */
package com.ib.chart.gui;

import com.ib.chart.ChartWindow;
import com.ib.chart.action.ChartActions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

import cybezo.settings.ChartWindowConfig;

import belvalio.WindowGroup;
import belvalio.chart.TwsChartSettings;

import jutils.PropertyListener;

import trader.action.TwsAction;
import trader.common.ActionIds;
import trader.common.tag.ActionScope;

/**
 * Manages the content panel of a chart window, its header and the subcharts
 * shown in it.
 */
public class ChartContentManager {
	private final ChartWindow window;
	/**
	 * One listener instance is shared by every subchart made in createSubChart.
	 */
	private final PropertyListener titleListener = new ContentTitleListener(this, null);
	private final JPanel contentPanel = new JPanel(new BorderLayout());
	private final ChartWindowHeader header;
	private final TwsAction lockAction = new RootPaneLayout(this,
			ActionScope.IN, ActionIds.CHART_LOCK);

	public AbstractAction getSettingsAction() {
		return window.getActions()
				.getSettingsAction();
	}

	public AbstractAction getLockAction() {
		return lockAction;
	}

	public ChartWindowConfig getConfig() {
		return window.getChartConfig();
	}

	public JComponent getContentPanel() {
		return contentPanel;
	}

	public ChartContentManager(ChartWindow window) {
		this.window = window;
		// The header is created once here. Later methods only move it between the content panel
		// and a chart, or restyle it.
		header = this.window.isThumbnail() ? null : new ChartWindowHeader(
				this.window);
	}

	public void refreshHeader() {
		if (header != null) {
			header.refresh();
		}
	}

	public void setContent(JComponent content) {
		// Clearing first means each call replaces the previous content rather than adding to it.
		contentPanel.removeAll();
		if (window.getSubchartManager()
				.isSingleChart()) {
			// A single chart gets no header here. applyChartSettings later gives the header to the
			// chart itself.
			contentPanel.add(content, BorderLayout.CENTER);
			contentPanel.revalidate();
			contentPanel.repaint();
		} else {
			if (header != null) {
				contentPanel.add(header, BorderLayout.NORTH);
			}
			contentPanel.add(content, BorderLayout.CENTER);
			contentPanel.revalidate();
			contentPanel.repaint();
		}
		// Runs in both modes, after the new layout is in place.
		refreshCharts();
	}

	public void applyChartSettings(ChartContainerPanel chart) {
		if (window.getSubchartManager()
				.isSingleChart()) {
			if (header != null) {
				// In single-chart mode the header leaves the content panel and becomes the chart's
				// top panel.
				contentPanel.remove(header);
				chart.setTopPanel(header);
			}
			window.getToolbar()
					.setTarget(chart.getMainContent());
			window.setTitle(chart.getChartSettings()
					.getTitle());
		} else {
			window.getToolbar()
					.setTarget(chart.getMainContent());
			window.setTitle(chart.getChartSettings()
					.getTitle());
		}
		// Lays the window out again after the header move, toolbar target and title change.
		window.validate();

		// A chart without a contract is opened for editing right away.
		if (!chart.getState()
				.hasContract()) {
			chart.editContract();
		}
	}

	public ChartContainerPanel createSubChart(TwsChartSettings settings) {
		ChartContainerPanel ccp = ChartPanelFactory.create(settings, window);
		// Charts in a window whose group is GROUP_NONE start locked; any other group leaves them
		// unlocked.
		ccp.setLocked(window.getWindowGroup() == WindowGroup.GROUP_NONE);
		ccp.registerHandler(SubChartContentPanel$ObservableProperty.TITLE, titleListener);
		return ccp;
	}

	public void refreshStyle() {
		if (header != null) {
			header.setBackground(getBackgroundColor());
			boolean autosaveEnabled = window.getChartWindowSetting().isEnabled();
			boolean linked = window.getWindowGroup().isLinked();
			// && binds tighter than ||, so a linked group always shows the lock. Otherwise the
			// lock shows only with several charts and a linked subchart manager; an unlinked
			// single chart shows none.
			boolean showLock = linked
					|| !window.getSubchartManager().isSingleChart() && window.getSubchartManager().isLinked();
			header.updateState(autosaveEnabled, showLock, linked);
			refreshCharts();
		}
	}

	private void refreshCharts() {
		// Charts without a contract are skipped and keep their info bar as it is.
		for (ChartContainerPanel chart : (List<ChartContainerPanel>) window.getSubchartManager().getCharts()) {
			if (chart.getState().hasContract()) {
				chart.updateInfoBarVisibility();
			}
		}
	}

	private Color getBackgroundColor() {
		return getConfig().getColorScheme()
				.getHeaderColors()
				.getBackgroundColor();
	}

	/** The File menu item that opens a new chart window. */
	public JMenuItem getNewWindowItem() {
		return new JMenuItem(ChartActions.newChart.findAction(window));
	}

	/** The File menu item that opens a chart definition. */
	public JMenuItem getOpenItem() {
		return new JMenuItem(ChartActions.openChart.findAction(window));
	}

	/**
	 * Static accessor that gives other classes in the package this manager's window.
	 */
	static ChartWindow getWindow(ChartContentManager manager) {
		return manager.window;
	}
}

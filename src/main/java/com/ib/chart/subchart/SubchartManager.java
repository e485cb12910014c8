package com.ib.chart.subchart;

import java.util.ArrayList;
import java.util.List;

import belvalio.WindowGroup;
import belvalio.chart.ChartSettingsFactory;
import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TileStyle;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import com.ib.chart.ChartFrame;
import com.ib.chart.ChartWindow;
import com.ib.chart.action.SubchartController;
import com.ib.chart.gui.ChartContainerPanel;
import com.ib.chart.gui.ChartContentManager;

import jclient.Record;

/**
 * The subcharts of a chart window: one chart per chart settings of the window setting, shown alone,
 * on tabs or tiled in frames (the setting's tile style), one of them selected (the active one).
 */
public class SubchartManager implements WindowStateListener, SubchartController {
	/** The most subcharts a window shows. */
	public static final int MAX_SUBCHARTS = 8;

	private final ChartContentManager owner;
	private final SubChartList charts = new SubChartList();
	private final SubChartSelection selection = new SubChartSelection(charts);
	private ChartWindowSetting setting;
	private SubChartLayout layout;

	public SubchartManager(ChartContentManager owner) {
		this.owner = owner;
	}

	// the window of the subcharts; null before the first one
	private ChartWindow window() {
		return charts.isEmpty() ? null : charts.getChart(0).getChartWindow();
	}

	/** Shows the charts of the setting, replacing those shown; a setting without charts gets an empty one. */
	public void setSetting(ChartWindowSetting setting) {
		if (this.setting != null)
			destroy(false);
		this.setting = setting;
		if (setting.getChartSettings().isEmpty())
			setting.getChartSettings().add(ChartSettingsFactory.createChartSettings(owner.getConfig()));
		List<ChartContainerPanel> list = new ArrayList<ChartContainerPanel>();
		for (Object s : setting.getChartSettings())
			list.add(owner.createSubChart((TwsChartSettings) s));
		charts.init(setting, list);
		selection.selectFirst();
		relayout();
		charts.showAll();
	}

	/** Adds a chart of the settings and selects it. */
	public ChartContainerPanel addSubchart(TwsChartSettings settings) {
		ChartContainerPanel chart = owner.createSubChart(settings);
		charts.addChart(chart);
		selection.select(chart);
		relayout();
		return chart;
	}

	// the layout for the number of charts and the tile style
	private void relayout() {
		SubChartLayout next = charts.size() <= 1 ? new SingleSubChartLayout(this)
				: setting.getTileStyle() == TileStyle.TABBED ? new TabbedSubChartLayout(this) : new DesktopSubChartLayout(this);
		if (layout != null)
			layout.destroy();
		layout = next;
		layout.activate(charts);
		owner.setContent(layout.getComponent());
		layout.onShow();
		layout.retile();
		if (selection.getSelected() != null)
			owner.applyChartSettings(selection.getSelected());
	}

	public List getSubcharts() {
		return charts.getChartsView();
	}

	public List getCharts() {
		return charts.getChartsView();
	}

	public boolean isSingleChart() {
		return charts.size() <= 1;
	}

	public ChartContainerPanel getActiveSubchart() {
		return selection.getSelected();
	}

	/** Whether the subcharts show one contract; they then take contracts together. */
	public boolean isLinked() {
		return charts.allSameContract();
	}

	/** Whether the subcharts are one above the other. */
	public boolean isStacked() {
		return layout instanceof DesktopSubChartLayout && setting.getTileStyle() == TileStyle.VERTICAL;
	}

	public boolean canAddSubchart() {
		return !charts.isLimited() && charts.size() < MAX_SUBCHARTS;
	}

	/** Whether no subchart has a graph of the contract. */
	public boolean isMissingSeries(Record contract) {
		for (ChartContainerPanel chart : charts)
			for (TwsGraphSettings g : chart.getSettings().getGraphSettingsMap().values())
				if (g.getConid() == contract.getConid())
					return false;
		return true;
	}

	/** Keeps what the subcharts show in the setting. */
	public void flushState() {
		charts.updateAll();
	}

	/** The subcharts follow the window's link group unless it has none. */
	public void updateConnections() {
		for (ChartContainerPanel chart : charts)
			chart.setUngrouped(chart.getChartWindow().getGroup() == WindowGroup.GROUP_NONE);
	}

	/** The window's toolbar follows the selected subchart. */
	public void refreshDialogs() {
		if (window() != null)
			window().getToolbar().update();
	}

	public void destroy(boolean closingWindow) {
		if (layout != null)
			layout.destroy();
		layout = null;
		charts.destroy(closingWindow);
		selection.reset();
		setting = null;
	}

	// ---- layout host

	public ChartContainerPanel getSelectedChart() {
		return selection.getSelected();
	}

	public void selectChart(ChartContainerPanel chart) {
		if (chart == null || selection.isSelected(chart))
			return;
		selection.select(chart);
		layout.selectChart(chart);
		owner.applyChartSettings(chart);
		window().refreshDisplay();
	}

	/** Closes the subchart; the last one closes the window. */
	public void closeChart(ChartContainerPanel chart) {
		if (!charts.contains(chart))
			return;
		if (charts.size() == 1) {
			window().onExit();
			return;
		}
		boolean selected = selection.isSelected(chart);
		if (selected)
			selection.selectNext();
		layout.deactivate();
		charts.removeChart(chart);
		layout = null;
		relayout();
	}

	public void deactivateTabs() {
		setTileStyle(TileStyle.GRID);
	}

	public TileStyle getTileStyle() {
		return setting == null ? TileStyle.GRID : setting.getTileStyle();
	}

	public void setTileStyle(TileStyle style) {
		boolean relayout = (style == TileStyle.TABBED) != (setting.getTileStyle() == TileStyle.TABBED);
		charts.applyStyle(style);
		if (relayout)
			relayout();
		else if (layout != null)
			layout.retile();
	}

	public void selectSubchart(ChartFrame window, int index) {
		if (index >= 0 && index < charts.size())
			selectChart(charts.getChart(index));
	}
}

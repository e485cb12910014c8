/*
 * Holds a window's chart panels together with the ChartWindowSetting that records their settings
 * and tile style. init binds a setting and the starting charts, and must come before add, remove
 * or hasChanges, which throw otherwise. destroy disposes each chart, clears the list and drops the
 * setting so init can run again. Adding or removing a chart updates both the setting and the list,
 * and outside readers iterate through the read-only view.
 */
package com.ib.chart.subchart;

import com.ib.chart.gui.ChartContainerPanel;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import jclient.Record;

import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TileStyle;

import jutils.ChartLogWriter$DebugArea;
import jutils.DebugLog;

class SubChartList implements Iterable<ChartContainerPanel> {
	/**
	 * Copy-on-write, so iterators work on a snapshot and never throw
	 * ConcurrentModificationException when charts are added or removed during a loop.
	 */
	private final List<ChartContainerPanel>	charts		= new CopyOnWriteArrayList<ChartContainerPanel>();

	/** read-only view of the charts, the same object is returned each time */
	private final List<ChartContainerPanel>	chartsView	= Collections.unmodifiableList(charts);

	private ChartWindowSetting										setting;

	public List<ChartContainerPanel> getChartsView() {
		return chartsView;
	}

	public TileStyle getStyle() {
		return setting.getTileStyle();
	}

	public boolean isLimited() {
		return setting.isLimited();
	}

	public int size() {
		return charts.size();
	}

	public boolean isEmpty() {
		return charts.isEmpty();
	}

	public boolean contains(ChartContainerPanel chart) {
		return charts.contains(chart);
	}

	public ChartContainerPanel getChart(int num) {
		return charts.get(num);
	}

	public int indexOf(ChartContainerPanel chart) {
		return charts.indexOf(chart);
	}

	public Iterator<ChartContainerPanel> iterator() {
		return chartsView.iterator();
	}

	void applyStyle(TileStyle style) {
		setting.setTileStyle(style);
	}

	void setFlag(boolean value) {
		setting.setFlag(value);
	}

	/**
	 * The guard checks only the setting, so any charts still in the list are kept and the new ones
	 * are appended after them.
	 */
	void init(ChartWindowSetting setting, List<ChartContainerPanel> charts) {
		if (this.setting != null)
			throw new IllegalStateException("destroy first");

		this.setting = setting;

		this.charts.addAll(charts);
	}

	boolean hasChanges() {
		checkInitialized();

		return !setting.isUnchanged();
	}

	void addChart(ChartContainerPanel chart) {
		checkInitialized();

		setting.addChartSetting(chart.getChartSetting());
		charts.add(chart);
		chart.notifyShown();

		DebugLog.log(ChartLogWriter$DebugArea.WINDOWS, Level.FINE, this, new Object[] { "add", chart });
	}

	void removeChart(ChartContainerPanel chart) {
		checkInitialized();

		setting.getChartSettings().removeChartSetting(chart.getChartSetting());

		charts.remove(chart);
		chart.dispose(false);

		DebugLog.log(ChartLogWriter$DebugArea.WINDOWS, Level.FINE, this, new Object[] { "remove", chart });
	}

	/**
	 * The flag is passed to each chart's dispose, whereas removeChart always passes false.
	 * Dropping the setting first makes later mutators throw until init runs again.
	 */
	void destroy(boolean fowinbut) {
		setting = null;

		for (ChartContainerPanel chart : charts) {
			chart.dispose(fowinbut);
		}
		charts.clear();
	}

	/**
	 * showAll and updateAll do nothing before init or after destroy, unlike the mutators, which
	 * throw.
	 */
	void showAll() {
		if (setting == null)
			return;

		for (ChartContainerPanel chart : charts) {
			chart.notifyShown();
		}
	}

	void updateAll() {
		if (setting == null)
			return;

		for (ChartContainerPanel chart : charts) {
			chart.saveDividerLocation();
		}
	}

	/**
	 * Compares contracts by reference. While the kept contract is empty per Record.isEmpty, the
	 * next chart's contract replaces it, so leading charts with empty contracts never cause false;
	 * an empty list returns true.
	 */
	boolean allSameContract() {
		Record contract = null;
		for (ChartContainerPanel chart : charts) {
			if (Record.isEmpty(contract)) {
				contract = chart.getContractHolder().getContract();
			} else if (contract != chart.getContractHolder().getContract()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The assignment in the condition keeps the last value checked, so the result is true once one
	 * chart is extended and false for an empty list.
	 */
	boolean anyExtended() {
		boolean incRth = false;
		for (ChartContainerPanel chart : charts) {
			if (incRth = chart.getChartSetting().isExtended()) {
				break;
			}
		}
		return incRth;
	}

	@Override
	public String toString() {
		return "subcharts[size=" + charts.size() + "]";
	}

	private void checkInitialized() {
		if (setting == null)
			throw new IllegalStateException("initialize first");
	}
}

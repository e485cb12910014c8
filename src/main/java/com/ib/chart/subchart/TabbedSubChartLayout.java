/*
 * Shows charts as tabs of a tabbed pane, one tab per chart panel, each titled from its chart's
 * descriptor. Tab selection changes reach the host through a change listener. A contract listener,
 * registered per chart in addChart and unregistered in removeChart, keeps the titles current. New
 * tabs go in before a trailing tab when the pane has one. deactivate empties the pane before the
 * base class removes each chart, and destroy also detaches the tab listener and cleans up the
 * pane.
 */
package com.ib.chart.subchart;

import com.ib.chart.gui.ChartContainerPanel;
import com.ib.chart.gui.ChartView;
import com.ib.chart.gui.SubChartContentPanel;
import com.ib.chart.gui.SubChartContentPanel$ObservableProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.swing.JComponent;
import javax.swing.event.ChangeListener;

import jclient.ApplicationMode;
import jclient.Record;

import veldaren.JtsTabbedPane;

import jutils.ChartLogWriter$DebugArea;
import jutils.DebugLog;
import jutils.PropertyListener;
import jutils.StringUtils;

import trader.action.ActionItem;
import trader.action.BasicAction;

class TabbedSubChartLayout extends SubChartLayout {

	/**
	 * Sized for one entry; the constructor adds the deactivate action item to it.
	 */
	final List					charts2			= new ArrayList(1);

	final List					emptyList		= new ArrayList(0);

	private final ActionItem					tabAction		= new ActionItem(null, new DeactivateAction(this), null, null, ApplicationMode.FINANCIAL_DATA);

	final BasicAction				selectAction	= new ActivateSelectedAction(this);

	final JtsTabbedPane							tabs			= new TabbedChartView$ChartTabbedPane(this);

	private final ChangeListener					tabListener		= new TabSelectionListener(this);

	private final PropertyListener	contractListener= new TabContractListener(this);

	public TabbedSubChartLayout(WindowStateListener host) {
		super(host, false);

		charts2.add(tabAction);

		tabs.addChangeListener(tabListener);
	}

	public void addChart(ChartContainerPanel chart) {
		// A chart that already has a tab is logged at WARNING and skipped, so a duplicate add
		// neither inserts a second tab nor registers the contract listener twice.
		int index = tabs.indexOfComponent(chart);
		if (index != -1) {
			DebugLog.log(ChartLogWriter$DebugArea.WINDOWS, Level.WARNING, this, new Object[] { "tab already present", chart, index });
			return;
		}
		chart.registerHandler(SubChartContentPanel$ObservableProperty.CONTRACT, contractListener);
		// With 3 tabs where the last is a trailing tab, num becomes 2 and the chart goes in before
		// that tab; with no tabs it is 0.
		int num = tabs.getTabCount();
		if (num > 0 && tabs.hasTrailingTab())
			--num;

		DebugLog.log(ChartLogWriter$DebugArea.WINDOWS, Level.FINER, this, new Object[] { "pre  add", chart, num, tabs.getTabCount(), getCharts(), tabs.hasTrailingTab() });
		tabs.insertTab(titleOf((ChartView) chart), null, chart, null, num);
		DebugLog.log(ChartLogWriter$DebugArea.WINDOWS, Level.FINER, this, new Object[] { "post add", tabs.getTabCount() });
	}

	public void selectChart(ChartContainerPanel chart) {
		tabs.setSelectedComponent(chart);
	}

	public void removeChart(ChartContainerPanel chart) {
		int index = tabs.indexOfComponent(chart);

		DebugLog.log(ChartLogWriter$DebugArea.WINDOWS, Level.FINER, this, new Object[] { "pre  remove", chart, index, tabs.getTabCount(), getCharts() });
		// A chart without a tab still has its contract listener removed.
		if (index != -1)
			tabs.removeTabAt(index);
		DebugLog.log(ChartLogWriter$DebugArea.WINDOWS, Level.FINER, this, new Object[] { "post remove", tabs.getTabCount() });

		chart.removeHandler(SubChartContentPanel$ObservableProperty.CONTRACT, contractListener);
	}

	@Override
	public void deactivate() {
		// Because the pane is cleared first, each removeChart call from the base class finds no
		// tab and only unregisters the contract listener.
		tabs.removeAll();

		super.deactivate();
	}

	@Override
	public void destroy() {
		tabs.removeChangeListener(tabListener);
		tabs.cleanup();

		super.destroy();
	}

	@Override
	public JComponent getComponent() {
		return tabs;
	}

	@Override
	public String toString() {
		return "tabbed";
	}

	void updateTitle(SubChartContentPanel chart) {
		int index = tabs.indexOfComponent(chart);
		if (index != -1) {
			String newTitle = titleOf((ChartView) chart);
			// Sets the title only when it differs from the current one.
			if (!StringUtils.areEqual(newTitle, tabs.getTitleAt(index)))
				tabs.setTitleAt(index, newTitle);
		}
	}

	/**
	 * The title comes from the chart setting's descriptor, and callers cast the panel to ChartView
	 * to reach it.
	 */
	private static String titleOf(ChartView chart) {
		Record.isEmpty(chart.getContractHolder().getContract());
		return chart.getChartSetting().getDescriptor().getTitle();
	}
}

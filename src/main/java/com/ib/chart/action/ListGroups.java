package com.ib.chart.action;

import java.util.Iterator;
import java.util.List;

import belvalio.chart.GraphKey;

import com.ib.chart.ChartFrame;

import ji18n.Language;

import jtoolbar.ToolbarEntry;

import trader.action.ToolbarItems;
import trader.common.IconResource;

/**
 * The Modify or Remove list of a chart window's toolbar: one action per graph of the active chart,
 * which applies the graph's settings again.
 */
public class ListGroups extends ChartActionGroup {
	/** The icon of the list. */
	public static final IconResource MODIFY_OR_REMOVE = new IconResource("modify_or_remove");

	private final ChartFrame chart;

	public ListGroups(ChartFrame chart) {
		this.chart = chart;
	}

	/** The actions of the graphs as they are now. */
	@Override
	public List getItems() {
		List items = super.getItems();
		clearItems();
		buildItems();
		return items;
	}

	protected void buildItems() {
		for (Iterator i = chart.getActiveChartModel().getGraphMap().keySet().iterator(); i.hasNext();)
			addItem(new ApplyGraphSettingsAction(this, chart, (GraphKey) i.next()));
	}

	public ToolbarEntry createToolbarItem() {
		return ToolbarItems.createButtonItem(MODIFY_OR_REMOVE, Language.get("Modify_or_Remove"), this, true);
	}
}

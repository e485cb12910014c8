package com.ib.chart.gui;

import java.awt.event.ActionEvent;
import java.util.List;

import trader.action.TwsAction;
import trader.common.ActionIds;
import trader.common.tag.ActionScope;

/**
 * The lock of a chart window: locked subcharts keep their contract when the window's link group selects
 * another.
 */
class RootPaneLayout extends TwsAction {
	final ChartContentManager owner;
	private boolean locked;

	RootPaneLayout(ChartContentManager owner, ActionScope scope, ActionIds id) {
		super(scope, id);
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		locked = !locked;
		for (ChartContainerPanel chart : (List<ChartContainerPanel>) ChartContentManager.getWindow(owner).getSubcharts())
			chart.setLocked(locked);
		owner.refreshStyle();
	}
}

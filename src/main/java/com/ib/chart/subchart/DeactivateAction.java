/*
 * Action labelled with the HeaderTags.IN tag; triggering it tells the tabbed layout's host to
 * deactivate its tabs.
 */
package com.ib.chart.subchart;

import java.awt.event.ActionEvent;

import trader.action.BasicAction;
import trader.common.tag.HeaderTags;

final class DeactivateAction extends BasicAction {
	final TabbedSubChartLayout	owner;

	DeactivateAction(TabbedSubChartLayout owner) {
		super(HeaderTags.IN);
		this.owner = owner;
	}

	@Override
	public void onAction(ActionEvent e) {
		owner.getHost().deactivateTabs();
	}
}

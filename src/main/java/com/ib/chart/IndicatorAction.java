/*
 * A popup-menu action that flips one indicator between hidden and shown in the settings of the
 * menu's chart. It applies the change at once, and it can wrap itself in a check-box menu item.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import belvalio.chart.TwsChartSettings;

import com.ib.chart.charting.AttachedIndicator;

import jutils.ActionCheckBoxMenuItem;

/**
 * Shows or hides an indicator of the chart of the popup menu.
 */
class IndicatorAction extends AbstractAction {
	private final ChartPopupMenu menu;
	private final AttachedIndicator indicator;

	IndicatorAction(ChartPopupMenu menu, String name, AttachedIndicator indicator) {
		super(name);
		this.menu = menu;
		this.indicator = indicator;
	}

	public void actionPerformed(ActionEvent e) {
		TwsChartSettings settings = ChartPopupMenu.getModel(menu).getChartSettings();
		// The new hidden flag is the opposite of the present one, so a shown indicator becomes
		// hidden and a hidden one becomes shown. The apply on the next line passes the changed
		// settings to the indicator.
		settings.setIndicatorHidden(indicator.getName(), !indicator.isHiddenIn(settings));
		indicator.apply(settings);
	}

	ActionCheckBoxMenuItem createCheckBoxItem() {
		return new ActionCheckBoxMenuItem(this);
	}
}

/*
 * Relays a check-box menu item's selection to a static desktop method, together with the settings
 * panel and action the listener was built with.
 */
package com.ib.nia.omed.view.volcurve;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/**
 * "Show chart": shows or hides the chart, and enables its settings item with it.
 */
class SettingsMenuListener implements ActionListener {
	final VolCurveDesktop desktop;
	final CurveSettingsPanel settings;
	final Action settingsAction;
	/**
	 * This must be the item the listener is added to, or the selection read below belongs to
	 * another item.
	 */
	final JCheckBoxMenuItem item;

	SettingsMenuListener(VolCurveDesktop desktop, CurveSettingsPanel settings, Action settingsAction, JCheckBoxMenuItem item) {
		this.desktop = desktop;
		this.settings = settings;
		this.settingsAction = settingsAction;
		this.item = item;
	}

	public void actionPerformed(ActionEvent e) {
		// By the time the action fires, Swing has already toggled the item, so its selection here
		// is the new state.
		VolCurveDesktop.applySettingsEnabled(desktop, settings, settingsAction, item.isSelected());
	}
}

/*
 * Opens an OK/Cancel dialog over the desktop holding one check box; on OK, it sets whether the
 * frame's chart draws a dot at each point.
 */
package com.ib.nia.omed.view.volcurve;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

/**
 * "Chart settings...": asks whether the chart marks its points.
 */
class ChartSettingsAction extends AbstractAction {
	final VolCurveDesktop desktop;
	final CurveSettingsPanel settings;

	ChartSettingsAction(VolCurveDesktop desktop, String name, CurveSettingsPanel settings) {
		super(name);
		this.desktop = desktop;
		this.settings = settings;
	}

	public void actionPerformed(ActionEvent e) {
		// The box starts at the chart's current setting, so Cancel or closing the dialog leaves
		// the chart as it was.
		JCheckBox points = new JCheckBox("Show points", settings.getChart().isShowPoints());
		if (JOptionPane.showConfirmDialog(desktop, points, "Chart settings", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION)
			settings.getChart().setShowPoints(points.isSelected());
	}
}

package com.ib.chart.settings.gui;

import javax.swing.JButton;

import trader.common.tag.Tag;

/**
 * Makes the buttons of the chart settings dialog: Apply applies every pane and keeps the dialog open.
 */
class ButtonFactory {
	private final ChartSettingsWindow dialog;
	private final Tag tag;

	ButtonFactory(ChartSettingsWindow dialog, Tag tag) {
		this.dialog = dialog;
		this.tag = tag;
	}

	JButton build() {
		JButton button = new JButton(tag.getText());
		button.addActionListener(e -> ChartSettingsWindow.applyAllOf(dialog));
		return button;
	}
}

/*
 * Builds a left-aligned panel with one localized button whose listener gets the panel itself, so
 * the static run method can execute the task.
 */
package com.ib.chart.settings.gui;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import ji18n.Language;

/**
 * A button of a settings pane that runs its task.
 */
class ActionPanel extends JPanel {
	private final Runnable task;

	ActionPanel(String key, Runnable task) {
		super(new FlowLayout(FlowLayout.LEFT));
		this.task = task;
		JButton button = new JButton(Language.get(key));
		button.addActionListener(new RunActionListener(this));
		add(button);
	}

	/**
	 * Static entry point that runs the task stored in the given panel.
	 */
	static void run(ActionPanel panel) {
		panel.task.run();
	}
}

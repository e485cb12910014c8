package com.ib.chart.gui;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import ji18n.Language;

import com.ib.chart.ChartWindow;

/**
 * The header of a window of several charts: its title, and whether it saves itself and follows a link group.
 */
class ChartWindowHeader extends JPanel {
	private final ChartWindow window;
	private final JLabel title = new JLabel();
	private final JLabel state = new JLabel();

	ChartWindowHeader(ChartWindow window) {
		super(new FlowLayout(FlowLayout.LEFT, 8, 1));
		this.window = window;
		add(title);
		add(state);
	}

	public void refresh() {
		title.setText(window.getTitle());
	}

	/** Shows the autosave and link state; the lock shows only when asked. */
	public void updateState(boolean autosave, boolean showLock, boolean linked) {
		state.setText((autosave ? Language.get("Autosave") : "") + (showLock ? "  " + Language.get(linked ? "Linked" : "Unlinked") : ""));
		refresh();
	}
}

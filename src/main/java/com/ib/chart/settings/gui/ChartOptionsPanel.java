package com.ib.chart.settings.gui;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import ji18n.Language;

import trader.common.document.EditorPanel;

/**
 * An option of the chart settings: a check box and the editor of its values, enabled while it is checked.
 */
class ChartOptionsPanel extends JPanel {
	private final JCheckBox checkBox;
	private final EditorPanel target;

	ChartOptionsPanel(String key, boolean selected, EditorPanel target) {
		super(new BorderLayout());
		this.checkBox = new JCheckBox(Language.get(key), selected);
		this.target = target;
		add(checkBox, BorderLayout.NORTH);
		add(target, BorderLayout.CENTER);
		checkBox.addChangeListener(new EnabledSyncListener(this));
		checkBox.getModel().addChangeListener(new ModelRefreshListener(this));
		refreshEnabled(this);
	}

	boolean isChecked() {
		return checkBox.isSelected();
	}

	static EditorPanel getTarget(ChartOptionsPanel panel) {
		return panel.target;
	}

	static JCheckBox getCheckBox(ChartOptionsPanel panel) {
		return panel.checkBox;
	}

	/** The editor is enabled while the box is enabled and checked. */
	static void refreshEnabled(ChartOptionsPanel panel) {
		panel.target.setEnabled(panel.checkBox.isEnabled() && panel.checkBox.isSelected());
	}
}

package com.ib.chart.settings.gui;

import javax.swing.JComponent;

import trader.common.ValidationException;

/**
 * A tab of the chart settings dialog: it checks its input, applies or drops it, and can be disabled.
 */
public interface SettingsPane {
	void apply();

	void cancel();

	JComponent getComponent();

	String getTitle();

	boolean isPaneEnabled();

	/** Whether the applied values need the chart's data loaded anew. */
	boolean needsRestart();

	void onClosed();

	/** Shows the values of the settings again. */
	void refresh();

	void setEnabledState(boolean enabled);

	void validateInput() throws ValidationException;
}

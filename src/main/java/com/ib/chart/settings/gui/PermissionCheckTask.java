package com.ib.chart.settings.gui;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.ib.chart.gui.SubChartContentPanel;

import ji18n.Language;

import jclient.Record;

import solleza.settings.SettingValue;

/**
 * The data pane of the chart settings: data outside regular trading hours and real-time bars; data of a
 * contract is taken only when it is not restricted.
 */
public class PermissionCheckTask implements SettingsPane {
	private final ChartSettingsWindow dialog;
	private final SubChartContentPanel chart;
	private final JPanel panel = new JPanel(new GridLayout(0, 1));
	private final JCheckBox extended = new JCheckBox(Language.get("Outside_regular_trading_hours"));
	private final JCheckBox realTime = new JCheckBox(Language.get("Real_time"));
	private boolean enabled = true;

	public PermissionCheckTask(ChartSettingsWindow dialog, SubChartContentPanel chart) {
		this.dialog = dialog;
		this.chart = chart;
		panel.add(new JLabel(Language.get("Data")));
		panel.add(extended);
		panel.add(realTime);
		refresh();
	}

	public boolean accepts(Record record, SettingValue value) {
		return !Record.isEmpty(record) && !Record.isRestricted(record);
	}

	public void refresh() {
		extended.setSelected(chart.getSettings().isExtended());
		realTime.setSelected(chart.getSettings().isRealTimeEnabled());
	}

	public void apply() {
		chart.getSettings().setExtended(extended.isSelected());
		chart.getSettings().setRealTimeEnabled(realTime.isSelected());
	}

	public JComponent getComponent() { return panel; }
	public String getTitle() { return Language.get("Data"); }
	public boolean isPaneEnabled() { return enabled; }
	public void setEnabledState(boolean on) { enabled = on; }
	/** The chart loads its bars anew for another choice of either box (asked before apply). */
	public boolean needsRestart() { return chart.getSettings().isExtended() != extended.isSelected() || chart.getSettings().isRealTimeEnabled() != realTime.isSelected(); }
	public void onClosed() { }
	public void cancel() { refresh(); }
	public void validateInput() { }
}

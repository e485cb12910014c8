package com.ib.chart.settings.gui;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import com.ib.chart.ChartWindow;
import com.ib.chart.gui.SubChartContentPanel;

import cybezo.settings.ChartSettingsStore;

import ji18n.Language;

import jclient.ClientContext;
import jclient.Record;

import solleza.settings.PeriodFactory;
import solleza.settings.TimePeriod;
import solleza.settings.WhatToShow;

import trader.common.ValidationException;
import trader.common.tag.HeaderTags;

/**
 * The main pane of the chart settings: the contract (a symbol), the span and bar size of its bars, the
 * prices shown, the chart type, real-time bars and volume. A new contract is looked up when the pane is
 * applied; the settings then take it.
 */
public class WindowRefreshTask implements SettingsPane {
	private static final String[] TYPES = { HeaderTags.DEFAULT_TYPE.getKey(), HeaderTags.CANDLE_TYPE.getKey(), HeaderTags.OHLC_TYPE.getKey() };

	protected final ChartSettingsWindow dialog;
	protected final ChartWindow window;
	protected final SubChartContentPanel chart;
	protected final TwsChartSettings settings;
	private final ChartSettingsStore store = new ChartSettingsStore(false);
	private final JPanel panel = new JPanel(new GridLayout(0, 2, 6, 4));
	private final JTextField symbol = new JTextField(10);
	private final JComboBox<TimePeriod> period = new JComboBox<TimePeriod>(TimePeriod.DURATIONS);
	private final JComboBox<TimePeriod> barSize = new JComboBox<TimePeriod>(TimePeriod.BAR_SIZES);
	private final JComboBox<WhatToShow> whatToShow = new JComboBox<WhatToShow>(WhatToShow.values());
	private final JComboBox<String> chartType = new JComboBox<String>();
	private final JCheckBox realTime = new JCheckBox();
	private final JCheckBox volume = new JCheckBox();
	private boolean enabled = true;
	private boolean realTimeShown;

	public WindowRefreshTask(ChartSettingsWindow dialog, ChartWindow window, SubChartContentPanel chart, TwsChartSettings settings) {
		this.dialog = dialog;
		this.window = window;
		this.chart = chart;
		this.settings = settings;
		for (String t : TYPES)
			chartType.addItem(new trader.common.tag.Tag(t).getText());
	}

	public void initControls() {
		add("Symbol", symbol);
		add("Period", period);
		add("Bar_Size", barSize);
		add("What_to_show", whatToShow);
		add("Chart_Type", chartType);
		add("Real_time", realTime);
		add("Show_hide_volume", volume);
	}

	private void add(String key, JComponent control) {
		panel.add(new JLabel(Language.get(key)));
		panel.add(control);
	}

	/** Shows the values of the settings. */
	public void loadValues() {
		TwsGraphSettings g = settings.getPrimaryGraph();
		symbol.setText(g == null || g.getSymbol() == null ? "" : g.getSymbol());
		period.setSelectedItem(settings.getTimePeriod());
		barSize.setSelectedItem(g == null ? solleza.settings.ChartFormats.defaultBarSize(settings.getTimePeriod()) : g.getBarSize());
		whatToShow.setSelectedItem(g == null ? WhatToShow.TRADES : g.getWhatToShow());
		for (int i = 0; i < TYPES.length; i++)
			if (TYPES[i].equals(settings.getChartType()))
				chartType.setSelectedIndex(i);
		realTime.setSelected(realTimeShown = settings.isRealTimeEnabled());
		volume.setSelected(settings.isShowVolume());
	}

	public JComponent getComponent() { return panel; }
	public String getTitle() { return Language.get("Chart_Settings"); }
	public boolean isPaneEnabled() { return enabled; }
	public void setEnabledState(boolean on) { enabled = on; panel.setEnabled(on); }

	/** The chart loads its bars anew for another contract, span, bar size, prices shown or real-time choice (asked before apply). */
	public boolean needsRestart() {
		TwsGraphSettings g = settings.getPrimaryGraph();
		return g == null || !period.getSelectedItem().equals(g.getDuration()) || !barSize.getSelectedItem().equals(g.getBarSize()) || g.getWhatToShow() != whatToShow.getSelectedItem()
				|| settings.isRealTimeEnabled() != realTime.isSelected() || !symbol.getText().trim().toUpperCase().equals(g.getSymbol());
	}

	public void onClosed() { }
	public void cancel() { loadValues(); }
	public void refresh() { loadValues(); }

	/** The primary contract of the settings. */
	public Record getRecord() {
		return settings.getPrimaryContract(ClientContext.getInstance());
	}

	public ChartSettingsStore getSettingsStore() { return store; }

	/** The settings shown, under the chart key. */
	public ChartSettingsStore.Entry getSettingsRecord() {
		return new ChartSettingsStore.Entry(settings.getChartKey(), settings);
	}

	/** The template the settings came from: the settings themselves. */
	public ChartSettingsStore.Entry getTemplate() {
		return getSettingsRecord();
	}

	public ChartSettingsStore.Entry getWindowSettings() {
		return getSettingsRecord();
	}

	/** A symbol is needed, and the bars must be shorter than the span. */
	public void validateInput() throws ValidationException {
		if (symbol.getText().trim().isEmpty())
			throw new ValidationException(Language.get("Enter_a_symbol"));
		TimePeriod p = (TimePeriod) period.getSelectedItem(), b = (TimePeriod) barSize.getSelectedItem();
		if (b.getMillis() >= p.getMillis())
			throw new ValidationException(Language.get("Bar_size_too_large"));
	}

	/** Writes the values into the settings; a new symbol is looked up and then made the primary contract. */
	public void apply() {
		TimePeriod p = (TimePeriod) period.getSelectedItem(), b = (TimePeriod) barSize.getSelectedItem();
		TwsGraphSettings g = settings.getPrimaryGraph();
		settings.setTimePeriod(p);
		settings.setBarSize(null);
		settings.setChartType(TYPES[chartType.getSelectedIndex()]);
		if (realTime.isSelected() != realTimeShown) // else the Data tab's box, applied before, holds
			settings.setRealTimeEnabled(realTime.isSelected());
		settings.setShowVolume(volume.isSelected());
		if (g != null) {
			for (TwsGraphSettings each : settings.getGraphSettingsMap().values()) // a compared contract's graph too
				each.setTimeSettings(PeriodFactory.create(b, p));
			g.setWhatToShow((WhatToShow) whatToShow.getSelectedItem());
		}
		String text = symbol.getText().trim().toUpperCase();
		WhatToShow shown = (WhatToShow) whatToShow.getSelectedItem();
		if (g == null || !text.equals(g.getSymbol())) {
			jclient.ClientConfig.getInstance().getContractLoader().requestSymbol(text, "chart", new jsecdef.ContractLookupListener() {
				public void onLookupFailed(String message) {
					jutils.StringUtils.showWarning(panel, message);
				}

				public void onContractsFound(Record[] contracts) {
					settings.setPrimaryContract(contracts[0], ClientContext.getInstance());
					TwsGraphSettings primary = settings.getPrimaryGraph();
					primary.setTimeSettings(PeriodFactory.create(b, p));
					primary.setWhatToShow(shown);
					contractApplied(contracts[0]);
				}
			});
		} else {
			settingsApplied();
		}
	}

	/** The new contract is in the settings: the chart takes them, and its parts follow the new contract. */
	protected void contractApplied(Record contract) {
		if (chart != null) {
			chart.updateContract(contract);
			chart.reloadData();
			chart.onSettingsApplied();
		}
	}

	/** The settings took the values: a chart updates after the dialog's parameter change. */
	protected void settingsApplied() {
	}
}

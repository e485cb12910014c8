package com.ib.chart.settings.gui;

import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import ji18n.Language;
import jclient.ClientConfig;
import jclient.ClientContext;
import jclient.Record;
import jsecdef.ContractLookupListener;
import jutils.BaseDialog;
import jutils.StringUtils;

import solleza.settings.TimeSettings;
import solleza.settings.WhatToShow;

import com.ib.chart.gui.ChartContainerPanel;

/**
 * Adds a compared contract to a chart, or edits the contract and prices of one of its graphs. A typed
 * symbol is looked up on the server; the dialog closes and the chart takes the settings once it is found.
 */
public class ChartSettingsDialog extends BaseDialog implements ContractLookupListener {
	private final boolean isNew;
	private final TwsChartSettings settings;
	private final GraphKey key;
	private final Record record;
	private final SettingsListener listener;
	private final JTextField symbol = new JTextField(10);
	private final JComboBox whatToShow = new JComboBox(WhatToShow.values());
	private boolean looking;

	ChartSettingsDialog(Window owner, boolean isNew, boolean modal, TwsChartSettings settings, GraphKey key, Record record,
			SettingsListener listener) {
		super(owner instanceof JFrame ? (JFrame) owner : null, modal);
		this.isNew = isNew;
		this.settings = settings;
		this.key = key;
		this.record = record;
		this.listener = listener;
		setTitle(Language.getText(isNew ? "Add_Contract" : "Edit_Contract"));
		TwsGraphSettings graph = key == null ? null : settings.getGraph(key);
		if (!Record.isEmpty(record))
			symbol.setText(record.getSymbol());
		if (graph != null)
			whatToShow.setSelectedItem(graph.getWhatToShow());
		JPanel panel = new JPanel(new GridLayout(2, 2, 6, 6));
		panel.add(new JLabel(Language.getText("Symbol")));
		panel.add(symbol);
		panel.add(new JLabel(Language.getText("What_To_Show")));
		panel.add(whatToShow);
		setContent(panel);
		pack();
		setLocationRelativeTo(owner);
	}

	/** Opens the dialog for the panel's chart: a new graph when isNew, else the graph of the key. */
	public static ChartSettingsDialog show(boolean isNew, boolean modal, ChartContainerPanel panel, TwsChartSettings settings,
			ClientContext context, GraphKey key, Record record, SettingsListener listener) {
		ChartSettingsDialog dialog = new ChartSettingsDialog(SwingUtilities.getWindowAncestor(panel), isNew, modal, settings, key,
				record, listener);
		dialog.setVisible(true);
		return dialog;
	}

	/** The same contract applies at once; another symbol is looked up first, and the dialog waits for it. */
	public boolean onOk() {
		String text = symbol.getText().trim().toUpperCase();
		if (text.length() == 0) {
			StringUtils.showMessage(this, Language.getText("Enter_Symbol"));
			return false;
		}
		if (!isNew && !Record.isEmpty(record) && text.equals(record.getSymbol())) {
			apply(record);
			return true;
		}
		if (!looking) {
			looking = true;
			ClientConfig.getInstance().getContractLoader().requestSymbol(text, "chart", this);
		}
		return false;
	}

	public void onContractsFound(Record[] contracts) {
		looking = false;
		apply(contracts[0]);
		dispose();
	}

	public void onLookupFailed(String message) {
		looking = false;
		StringUtils.showMessage(this, Language.getText("Symbol_Not_Found") + ": " + message);
	}

	private void apply(Record contract) {
		TwsGraphSettings graph = isNew || key == null ? null : settings.getGraph(key);
		if (graph == null) {
			TwsGraphSettings primary = settings.getPrimaryGraph();
			TimeSettings time = primary != null ? primary.getTimeSettings() : new TimeSettings();
			graph = new TwsGraphSettings(contract, time);
			settings.addGraph(graph);
		} else {
			graph.setContract(contract);
		}
		graph.setWhatToShow((WhatToShow) whatToShow.getSelectedItem());
		listener.onSettingsChanged(settings);
	}
}

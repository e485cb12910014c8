/*
 * Shows a table with one row per graph of the given chart settings: its symbol, bar size, duration
 * and what it shows. The table scrolls inside a dialog owned by the given window. The rows are
 * filled once, in the constructor. The static getters give package code the client context and the
 * table.
 */
package com.ib.chart.settings.gui;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jclient.ClientContext;

import ji18n.Language;

/**
 * A dialog listing the graphs of a chart: symbol, bar size, span and prices.
 */
class GraphTableOwner extends JDialog {
	private final ClientContext client;
	private final JTable table;
	private final GraphTableView view;

	GraphTableOwner(Window owner, ClientContext client, TwsChartSettings settings) {
		super(owner, Language.get("Graphs"));
		this.client = client;
		// The column headers are localised, and the model starts with no rows.
		DefaultTableModel model = new DefaultTableModel(new Object[] { Language.get("Symbol"), Language.get("Bar_Size"), Language.get("Period"), Language.get("What_to_show") }, 0);
		for (TwsGraphSettings g : settings.getGraphSettingsMap().values())
			model.addRow(new Object[] { g.getSymbol(), g.getBarSize(), g.getDuration(), g.getWhatToShow() });
		table = new JTable(model);
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		view = new GraphTableView(this, null);
		// Sizes the dialog to fit the table.
		pack();
	}

	GraphTableView getView() {
		return view;
	}

	static ClientContext getClientOf(GraphTableOwner owner) {
		return owner.client;
	}

	static JTable getTableOf(GraphTableOwner owner) {
		return owner.table;
	}
}

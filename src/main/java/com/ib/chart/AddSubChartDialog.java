/*
 * A modal dialog takes a symbol and asks the client's contract loader to look it up. On success,
 * it builds chart settings from the first contract found and hands them to the window's subchart
 * manager. On failure, it shows the reason in the message label and stays open. Pressing Enter in
 * the field and clicking OK both start the same lookup.
 */
package com.ib.chart;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import belvalio.chart.ChartSettingsFactory;
import belvalio.chart.GraphKey;

import ji18n.Language;

import jclient.ClientConfig;
import jclient.Record;

/**
 * Asks for the symbol of a new subchart and adds its chart to the window.
 */
class AddSubChartDialog extends JDialog {
	private final ChartWindow window;
	private final JTextField symbol = new JTextField(12);
	/**
	 * A single space keeps room in the packed layout for a failure reason shown later.
	 */
	private final JLabel message = new JLabel(" ");

	AddSubChartDialog(ChartWindow window, GraphKey key) {
		// The true flag makes the dialog modal over the chart window.
		super(window, Language.get("Add_New_Chart"), true);
		this.window = window;
		JPanel fields = new JPanel(new FlowLayout(FlowLayout.LEFT));
		fields.add(new JLabel(Language.get("Symbol")));
		fields.add(symbol);
		JButton ok = new JButton(Language.get("OK"));
		JButton cancel = new JButton(Language.get("Cancel"));
		ok.addActionListener(e -> lookUp());
		cancel.addActionListener(e -> dispose());
		symbol.addActionListener(e -> lookUp());
		JPanel buttons = new JPanel();
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().add(fields, BorderLayout.NORTH);
		getContentPane().add(message, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(window);
	}

	private void lookUp() {
		String text = symbol.getText().trim();
		// Blank or whitespace-only input sends no request.
		if (text.isEmpty())
			return;
		ClientConfig.getInstance().getContractLoader().requestSymbol(text, "chart", new jsecdef.ContractLookupListener() {
			public void onLookupFailed(String reason) {
				message.setText(reason);
			}

			public void onContractsFound(Record[] contracts) {
				// Only the first contract found becomes a subchart; any others are ignored.
				window.getSubchartManager().addSubchart(ChartSettingsFactory.create(contracts[0], window.getChartConfig()));
				dispose();
			}
		});
	}
}

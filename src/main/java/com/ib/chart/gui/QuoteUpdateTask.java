/*
 * Acts on the contract editor's action: a quote element with a record goes straight to the chart.
 * Non-blank typed text is looked up as a symbol, and the first contract found is shown. A failed
 * lookup shows its message as the chart's error.
 */
package com.ib.chart.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import jclient.Record;

import trader.configuration.data.QuoteElement;

/**
 * A symbol typed in a chart's contract editor: it is looked up and shown in the chart.
 */
class QuoteUpdateTask implements ActionListener {
	final ChartContainerPanel owner;

	QuoteUpdateTask(ChartContainerPanel owner, AccessToken token) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// Events that do not come from a combo box give no item and do nothing.
		Object item = e.getSource() instanceof JComboBox ? ((JComboBox) e.getSource()).getSelectedItem() : null;
		if (item instanceof QuoteElement && ((QuoteElement) item).getRecord() != null) {
			owner.updateContract(((QuoteElement) item).getRecord());
			return;
		}
		if (item instanceof String && !((String) item).trim().isEmpty())
			owner.getClientContext().getContractLoader().requestSymbol((String) item, "chart", new jsecdef.ContractLookupListener() {
				public void onLookupFailed(String message) {
					owner.showError(message, null);
				}

				public void onContractsFound(Record[] contracts) {
					owner.updateContract(contracts[0]);
				}
			});
	}
}

/*
 * Accepts only string data. A non-blank string is looked up as a symbol; when the lookup finds
 * contracts the chart switches to the first one, and a failed lookup shows its message as an
 * error.
 */
package com.ib.chart.gui;

import java.awt.datatransfer.DataFlavor;

import javax.swing.TransferHandler;

import jclient.Record;

/**
 * Takes a symbol dropped or pasted on a chart and shows its contract there.
 */
class ChartTransferHandler extends TransferHandler {
	final ChartContainerPanel owner;

	ChartTransferHandler(ChartContainerPanel owner) {
		this.owner = owner;
	}

	public boolean canImport(TransferSupport support) {
		return support.isDataFlavorSupported(DataFlavor.stringFlavor);
	}

	public boolean importData(TransferSupport support) {
		try {
			// A failure to read the transfer, including one that yields no string, ends in the
			// catch and refuses the import.
			String symbol = ((String) support.getTransferable().getTransferData(DataFlavor.stringFlavor)).trim();
			if (symbol.isEmpty())
				return false;
			owner.getClientContext().getContractLoader().requestSymbol(symbol, "chart", new jsecdef.ContractLookupListener() {
				public void onLookupFailed(String message) {
					owner.showError(message, null);
				}

				public void onContractsFound(Record[] contracts) {
					owner.applyContractChange(contracts[0]);
				}
			});
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}

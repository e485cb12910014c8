package com.ib.chart.gui;

import jclient.Record;

import feature.company.fundamentals.logic.QuoteRenderer;

import trader.configuration.data.ArQuoteElements;
import trader.configuration.data.QuoteElement;

import veldaren.contract.ContractComboBox;

/**
 * The contract editor of a chart: a contract combo box that offers the chart's contracts and takes a
 * typed symbol.
 */
class PropertyHandler extends ContractComboBox {
	PropertyHandler(final ChartContainerPanel chart, AccessToken token) {
		super(new QuoteRenderer() {
			public ArQuoteElements getQuoteElements() {
				ArQuoteElements elements = new ArQuoteElements();
				for (Object quote : chart.getSettings().getQuotes())
					elements.add(new QuoteElement((Record) quote));
				return elements;
			}

			public void render(Object g, Record record, int panelNumber, boolean skipBadQuotes) {
			}
		});
		// Enter in the editor looks the typed symbol up and selects its contract, which the chart shows
		addEditorActionListener(e -> forwardActionEvent(this, e));
	}
}

package com.ib.chart.gui;

import trader.common.quote.QuoteRowModel;

/**
 * Makes the model of a chart's quote table.
 */
class QuoteTableModelFactory {
	final ChartContainerPanel owner;

	QuoteTableModelFactory(ChartContainerPanel owner) {
		this.owner = owner;
	}

	QuoteRowModel createModel() {
		return new QuoteRowModel();
	}
}

package feature.rss.configure;

import jclient.Record;

import trader.common.data.ContractsCallback;

/**
 * The editor's saved contracts, resolved, become the rows of its list.
 */
class PairsResolvedCallback implements ContractsCallback {
	final TickerSymbolEditor owner;

	PairsResolvedCallback(TickerSymbolEditor owner) {
		this.owner = owner;
	}

	public void onContracts(Record[] records) {
		for (int i = 0; i < records.length; i++) {
			TickerSymbolEditor.invokeAddSymbol(owner, records[i]);
		}
	}
}

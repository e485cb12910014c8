/*
 * Takes the records a batch lookup resolved, appends to the scanner's tickers each one whose id it
 * does not yet hold, then reports the whole collection.
 */
package feature.rss.newswire;

import jclient.Record;

import jsecdef.batch.BatchListener;

class BatchTickerListener implements BatchListener
{
	final ScanSessionListener scanner;

	BatchTickerListener(ScanSessionListener scanner)
	{
		this.scanner = scanner;
	}

	public void onResolved(Record[] tickerArray)
	{
		for (Record tick : tickerArray)
		{
			// Matching uses tickerId, so a record whose underlying id is already held is skipped.
			if (!scanner.scanner.contracts.contains(scanner.scanner.tickerId(tick)))
			{
				scanner.scanner.tickers.add(tick);
			}
		}
		scanner.scanner.callback.onComplete(scanner.scanner.tickers);
	}
}

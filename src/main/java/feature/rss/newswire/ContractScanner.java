/*
 * Runs a bulk scan of related contracts seeded with a collection of tickers and reports the
 * extended collection through a ScanCallback. The constructor wires the scan content, result
 * handler, session and controller to this object, stores each seed ticker's id in contracts, and
 * starts the scan. ScanSessionListener then requests definitions for contract ids not yet stored,
 * and BatchTickerListener appends the resolved records to the same tickers collection the caller
 * passed in before calling onComplete; scan errors go to onFailure instead.
 */
package feature.rss.newswire;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import jclient.ClientConfig;
import jclient.Record;

import scanner.Instrument;
import scanner.ScanController;
import scanner.ScanResultHandler;
import scanner.ScanSession;
import scanner.ScanType;

/**
 * manages creating a bulk contracts scan to find all extra contracts
 */
public class ContractScanner {

	private static final int scanTimeout = 30000;
	final BulkRelatedContractsHandler$BulkScannerContent scannerContent;
	final ScanResultHandler scanListener;
	private final ScanSession scanSession;
	final ScanController scanController;
	final ScanCallback callback;
	final Collection contracts;
	final Collection tickers;
	boolean finished;

	static ClientConfig app() {
		return ClientConfig.instance();
	}

	public static void start(Collection tickers, ScanCallback callback) {
		ContractScanner scanner = new ContractScanner(tickers, callback);
		scanner.refreshFinished();
	}

	/**
	 * Copies the controller's completion state; start reads it right after the constructor has
	 * begun the scan, and onFinished reads it again.
	 */
	void refreshFinished() {
		finished = scanController.isComplete();
	}

	private ContractScanner(Collection tickers, ScanCallback callback) {
		this.scannerContent = new BulkRelatedContractsHandler$BulkScannerContent(this);
		this.scanListener = new ScannerListener(this);
		this.scanSession = new ScanSessionListener(this);
		this.scanController = new RootPaneLayout(this, scannerContent,
				scanSession);
		this.contracts = new HashSet();

		scannerContent.setBulk(true);
		scannerContent.setInstrument(Instrument.ANY);
		scannerContent.setScanType(ScanType.RELATED);

		this.callback = callback;
		this.tickers = tickers;
		for (Iterator iterator = tickers.iterator(); iterator.hasNext();) {
			Record tick = (Record) iterator.next();
			contracts.add(tickerId(tick));
		}

		scannerContent.setTimeout(scanTimeout);
		scanController.start();
	}

	int tickerId(Record tick) {
		// Prefers the underlying id when it is non-zero, so two records with underlying id 42 both
		// map to 42; a record without one keeps its own id.
		return ((tick.getUnderlyingConid() != 0) ? tick.getUnderlyingConid() : tick.getConid());
	}

	static Collection getContractIds(ContractScanner scanner) {
		return scanner.contracts;
	}

}
